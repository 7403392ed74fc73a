// Stand-in for the ads SDK's native ad view (not served): a frame that keeps the ad's asset views.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public final class NativeAdView extends FrameLayout {
    private View advertiserView;
    private View bodyView;
    private View callToActionView;
    private View headlineView;
    private View iconView;
    private MediaView mediaView;
    private View priceView;
    private View starRatingView;
    private View storeView;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View a() { return advertiserView; }
    public View b() { return bodyView; }
    public View c() { return callToActionView; }
    public View d() { return headlineView; }
    public View e() { return iconView; }
    public MediaView f() { return mediaView; }
    public View g() { return priceView; }
    public View h() { return starRatingView; }
    public View i() { return storeView; }

    /**
     * These setters only keep the view in a field, whereas the SDK's NativeAdView also registers
     * each asset view for its own tracking.
     */
    public void j(View view) { priceView = view; }
    public void k(View view) { headlineView = view; }
    public void l(View view) { bodyView = view; }
    public void m(View view) { iconView = view; }
    public void n(View view) { callToActionView = view; }
    public void o(MediaView view) { mediaView = view; }
    public void q(View view) { advertiserView = view; }
    public void r(View view) { starRatingView = view; }
    public void s(View view) { storeView = view; }

    /** Registers the ad shown; the stand-in tracks no clicks. */
    public void p(NativeAd nativeAd) {}
}
