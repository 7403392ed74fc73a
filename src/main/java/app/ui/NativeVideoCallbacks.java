package app.ui;

import com.google.android.gms.ads.VideoController;

/**
 * Video callbacks for a native ad with video. Nothing follows the video's events.
 */
final class NativeVideoCallbacks extends VideoController.VideoLifecycleCallbacks {
}
