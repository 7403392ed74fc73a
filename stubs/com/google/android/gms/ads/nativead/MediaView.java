// Stand-in for the ads SDK's media view (not served): it shows a plain grey block for the media.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MediaContent;

public final class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the media to show. */
    public void a(MediaContent mediaContent) {
        setMinimumHeight(mediaContent == null ? 0 : 32);
        setBackgroundColor(mediaContent == null ? 0 : 0xFF90A4AE);
    }
}
