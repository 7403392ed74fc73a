/*
 * Handles e() and h() exactly as BannerAdListenerPrimary does, updating General.bannerLoaded, the
 * banner layout's visibility and ad availability. NativeAdManager registers it when it first
 * creates the banner and ConsentHelper.isGdprApplicable is false.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.deventz.calendar.usa.g01.General;

final class BannerAdListenerTertiary extends v4.d_2 {

    final Context context;

    BannerAdListenerTertiary(Context context) {
        this.context = context;
    }

    @Override
    public final void d() {}

    @Override
	public final void e(v4.n_2 loadAdError) {
        General.bannerLoaded = false;
        General.bannerLayout.setVisibility(View.INVISIBLE);
        // Only code 3 from a() clears availability, and only if it is currently set.
        if (loadAdError.a() == 3 && General.isAdAvailable(context)) {
            General.setAdAvailable(context, false);
        }
    }

    @Override
    public final void h() {
        General.bannerLoaded = true;
        General.bannerLayout.setVisibility(View.VISIBLE);
        General.setAdAvailable(context, true);
    }

    @Override
    public final void i() {}

    @Override
    public final void m() {}
}
