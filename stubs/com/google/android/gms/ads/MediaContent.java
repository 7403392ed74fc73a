// Stand-in for the ads SDK's media content (not served): the placeholder ad has no video.
package com.google.android.gms.ads;

public final class MediaContent {
    private final VideoController videoController = new VideoController();

    public VideoController a() {
        return videoController;
    }

    /** Whether the media is a video. */
    public boolean b() {
        return false;
    }
}
