/*
 * Consent callback that, once run, hides the ad when GDPR applies without the needed consent and
 * otherwise loads a native ad, using a view id given by the caller.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import com.deventz.calendar.usa.g01.General;
import com.google.android.gms.ads.nativead.NativeAdView;

import consent.ConsentCallback;

public final class AdHideCallback implements ConsentCallback {
    public final Activity activity;
    public final int adViewId;

    @Override
    public final void run() {
        if (ConsentHelper.isGdprApplicable(this.activity) && !ConsentHelper.hasConsent(this.activity)) {
            // The in-layout native ad is found by adViewId, else the shared General.adView is
            // used; INVISIBLE keeps its layout space.
            View view = General.nativeAdInLayout ? (NativeAdView) this.activity.findViewById(this.adViewId) : General.adView;
            if (view == null) return;
            view.setVisibility(View.INVISIBLE);
            return;
        }
        try {
            NativeAdManager.loadNativeAd(this.activity);
        } catch (Exception ignored) {
        }
    }

    public AdHideCallback(Activity activity, int adViewId) {
        this.activity = activity;
        this.adViewId = adViewId;
    }
}
