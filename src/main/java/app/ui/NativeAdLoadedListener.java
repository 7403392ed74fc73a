/*
 * Receives a loaded native ad through a(c20) and installs it. It first sets
 * NativeAdManager.adLoaded and ad availability to true. If the activity is finishing, destroyed or
 * changing configuration, it calls a() on the ad and stops. Otherwise the ad replaces
 * NativeAdManager.nativeAd and is rendered into frameNativeContainer.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.deventz.calendar.usa.g01.General;
import com.deventz.calendar.usa.g01.R;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.c20;

final class NativeAdLoadedListener implements l5.a_2 {

    final Activity activity;
    final NativeAdView adView;

    NativeAdLoadedListener(Activity activity, NativeAdView adView) {
        this.activity = activity;
        this.adView   = adView;
    }

    @Override
    public final void a(c20 loadedAd) {
        NativeAdManager.adLoaded = true;
        General.setAdAvailable(activity, true);

        // فعالیت در حال بسته شدن است: آگهی نمایش داده نمی‌شود
        if (activity.isDestroyed() || activity.isFinishing()
                || activity.isChangingConfigurations()) {
            loadedAd.a(); // آزاد کردن منبع
            return;
        }

        // از بین بردن آگهی قبلی
        if (NativeAdManager.nativeAd != null) {
            NativeAdManager.nativeAd.a();
        }
        // Kept in the static field so a later loadNativeAd call can show it again without a new
        // request, as long as its e() text is non-empty.
        NativeAdManager.nativeAd = loadedAd;

        // adView is the hidden root that loadNativeAd inflated and never attached to a layout. The
        // ad that is actually shown is a fresh inflation of ad_unified2. removeAllViews runs first
        // so repeated loads do not stack ads in the container.
        if (adView != null) {
            adView.setVisibility(View.VISIBLE);
            LinearLayout adContainer = activity.findViewById(R.id.frameNativeContainer);
            if (adContainer != null) {
                NativeAdView adInnerView = (NativeAdView) activity.getLayoutInflater()
                        .inflate(R.layout.ad_unified2, null, false);
                NativeAdManager.populateAdView(loadedAd, adInnerView);
                adContainer.removeAllViews();
                adContainer.addView(adInnerView);
            }
        }
    }
}
