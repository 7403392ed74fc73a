/*
 * Overrides e() of v4.d_2 for the native ad request built in NativeAdManager. It sets
 * NativeAdManager.adLoaded true whatever the outcome. It then hides the ad view when the code from
 * a() is 0, or when the code is 3 while ads are marked available, in which case it also clears
 * that mark.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import com.deventz.calendar.usa.g01.General;
import com.google.android.gms.ads.nativead.NativeAdView;

final class NativeAdFailedListener extends v4.d_2 {

    final NativeAdView adView;
    final Activity activity;

    NativeAdFailedListener(Activity activity, NativeAdView adView) {
        this.adView   = adView;
        this.activity = activity;
    }

    @Override
    public final void e(v4.n_2 loadAdError) {
        // Set even on failure, so a true adLoaded does not by itself mean an ad is ready.
        NativeAdManager.adLoaded = true;

        int errorCode = loadAdError.a();

        if (errorCode == 0) {
            if (adView != null) {
                adView.setVisibility(View.INVISIBLE);
            }
        } else if (errorCode == 3) {
            if (General.isAdAvailable(activity)) {
                General.setAdAvailable(activity, false);
                if (adView != null) {
                    adView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
