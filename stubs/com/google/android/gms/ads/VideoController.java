// Stand-in for the ads SDK's video controller (not served): the stand-in plays no video, so it
// never calls the callbacks back.
package com.google.android.gms.ads;

public final class VideoController {
    /** Sets the callbacks for the video's events. */
    public void a(VideoLifecycleCallbacks callbacks) {}

    public abstract static class VideoLifecycleCallbacks {}
}
