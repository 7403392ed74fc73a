// Stand-in for the ads SDK's banner view (not served): a load shows a plain placeholder banner, or
// fails as a test asked, and calls the listener back later on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import v4.d_2;
import v4.i_2;
import v4.n_2;

public final class AdView extends FrameLayout {
    private d_2 listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner for the request. */
    public void c(i_2 request) {
        n_2 failure = n_2.takeFailure();
        // With no listener set through f, the posted task throws; the real AdView loads without
        // one.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failure != null) {
                listener.e(failure);
                return;
            }
            if (getChildCount() == 0) {
                TextView banner = new TextView(getContext());
                banner.setText("Placeholder banner");
                banner.setBackgroundColor(0xFFFFF8E1);
                addView(banner);
            }
            listener.h();
        });
    }

    /** Sets the listener for the banner's events. */
    public void f(d_2 listener) {
        this.listener = listener;
    }
}
