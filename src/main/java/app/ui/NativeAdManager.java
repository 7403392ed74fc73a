/*
 * Shows either a native ad or a shared banner in the activity's frameNativeContainer, chosen by
 * General.nativeAdsEnabled, and does nothing once General.adsRemoved is set. In native mode a
 * cached nativeAd is rendered at once, and otherwise a request is started that
 * NativeAdLoadedListener or NativeAdFailedListener completes. In banner mode one banner layout
 * held in General is created once, requested again only while General.bannerLoaded is false, and
 * moved into the current screen's container. populateAdView copies an ad's fields into an
 * ad_unified2 layout. All state is static, so every activity shares it.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.deventz.calendar.usa.g01.General;
import com.deventz.calendar.usa.g01.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdManager {

	/**
	 * Set by NativeAdLoadedListener, which calls a() on the previous ad before replacing it.
	 */
	public static NativeAd nativeAd;
	/**
	 * Reset to false when a native request is started. Set true when a cached ad is used or when
	 * either native listener runs, including on failure.
	 */
	public static boolean adLoaded;

	public static void loadNativeAd(Activity activity) {
		// Any Exception from the whole flow is printed and swallowed, so the method returns
		// normally.
		try {
			if (General.adsRemoved) return;

			if (General.nativeAdsEnabled) {
				adLoaded = false;
				NativeAdView rootAdView = (NativeAdView) activity.getLayoutInflater()
						.inflate(R.layout.ad_unified2, null, false);
				// rootAdView is never attached here. It only carries visibility and is passed to
				// the listeners, which show it on success or hide it on some failures.
				if (rootAdView != null) rootAdView.setVisibility(View.INVISIBLE);

				// A cached ad is reused only when e() returns a non-empty string. Otherwise, for
				// example while nativeAd is still null, a new request is made.
				if (nativeAd != null && !nativeAd.e().isEmpty()) {
					if (rootAdView != null) {
						// Under consent rules the cached ad is shown only with consent. Without
						// consent nothing is shown, yet adLoaded is still set true below.
						if (ConsentHelper.isGdprApplicable(activity)) {
							if (ConsentHelper.hasConsent(activity)) {
								rootAdView.setVisibility(View.VISIBLE);
								LinearLayout adContainer = activity.findViewById(R.id.frameNativeContainer);
								if (adContainer != null) {
									NativeAdView adInnerView = (NativeAdView) activity.getLayoutInflater()
											.inflate(R.layout.ad_unified2, adContainer, false);
									populateAdView(nativeAd, adInnerView);
									adContainer.removeAllViews();
									adContainer.addView(adInnerView);
								}
							}
						} else {
							rootAdView.setVisibility(View.VISIBLE);
							LinearLayout adContainer = activity.findViewById(R.id.frameNativeContainer);
							if (adContainer != null) {
								NativeAdView adInnerView = (NativeAdView) activity.getLayoutInflater()
										.inflate(R.layout.ad_unified2, adContainer, false);
								populateAdView(nativeAd, adInnerView);
								adContainer.removeAllViews();
								adContainer.addView(adInnerView);
							}
						}
					}
					adLoaded = true;
				} else {
					// Both listeners receive the same activity and the hidden rootAdView. The ad
					// unit id comes from the ad_unit_id_native string resource.
					v4.f_2 adLoaderBuilder = new v4.f_2(activity,
							activity.getResources().getString(R.string.ad_unit_id_native));
					adLoaderBuilder.b(new NativeAdLoadedListener(activity, rootAdView));
					adLoaderBuilder.c(new NativeAdFailedListener(activity, rootAdView));
					adLoaderBuilder.a().b(new w4.a_2().f());
				}
			} else {
				// Without ConsentHelper.hasConsent the method returns before the banner is
				// created, requested again or attached.
				if (ConsentHelper.isGdprApplicable(activity)) {
					if (!ConsentHelper.hasConsent(activity)) return;
					LinearLayout container = activity.findViewById(R.id.frameNativeContainer);

					// The banner layout is created once and kept in General, on the application
					// context so that it outlives no screen. Later calls request again only if the
					// last load did not succeed.
					if (General.bannerLayout == null) {
						General.bannerLayout = (LinearLayout) LayoutInflater.from(activity.getApplicationContext())
								.inflate(R.layout.admob_platzhalter, null, false);
						General.bannerAdView = General.bannerLayout.findViewById(R.id.adView);
						v4.i_2 adRequest = new v4.h_2().f();
						General.bannerAdView.c(adRequest);
						General.bannerAdView.f(new BannerAdListenerPrimary(activity.getApplicationContext()));
					} else if (!General.bannerLoaded) {
						v4.i_2 adRequest = new v4.h_2().f();
						General.bannerAdView.c(adRequest);
						General.bannerAdView.f(new BannerAdListenerSecondary(activity.getApplicationContext()));
					}
					// With no container on this screen, the banner is still created or requested
					// but not attached.
					if (container == null) return;
					// A view can have only one parent, so the shared layout is removed from the
					// previous screen first. Otherwise addView throws IllegalStateException.
					if (General.bannerLayout.getParent() != null)
						((ViewGroup) General.bannerLayout.getParent()).removeView(General.bannerLayout);
					container.addView(General.bannerLayout);

				} else {
					// Matches the consent branch above, except that descendant focus is blocked on
					// the banner view and the listeners are BannerAdListenerTertiary and
					// BannerAdListenerQuaternary.
					LinearLayout container = activity.findViewById(R.id.frameNativeContainer);
					if (General.bannerLayout == null) {
						General.bannerLayout = (LinearLayout) LayoutInflater.from(activity.getApplicationContext())
								.inflate(R.layout.admob_platzhalter, null, false);
						General.bannerAdView = General.bannerLayout.findViewById(R.id.adView);
						v4.i_2 adRequest = new v4.h_2().f();
						// FOCUS_BLOCK_DESCENDANTS stops the banner view's children from taking
						// focus. It is set again before each request in this branch.
						General.bannerAdView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
						General.bannerAdView.c(adRequest);
						General.bannerAdView.f(new BannerAdListenerTertiary(activity.getApplicationContext()));
					} else if (!General.bannerLoaded) {
						v4.i_2 adRequest = new v4.h_2().f();
						General.bannerAdView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
						General.bannerAdView.c(adRequest);
						General.bannerAdView.f(new BannerAdListenerQuaternary(activity.getApplicationContext()));
					}
					if (container == null) return;
					if (General.bannerLayout.getParent() != null)
						((ViewGroup) General.bannerLayout.getParent()).removeView(General.bannerLayout);
					container.addView(General.bannerLayout);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Hands each child view found by id to adView, reads the views back through adView's accessors
	 * and fills them from the ad. It passes nativeAd to p() only after every view is filled and
	 * shown or hidden. The view must come from ad_unified2, since each id is looked up there.
	 */
	static void populateAdView(NativeAd nativeAd, NativeAdView adView) {
		adView.o(adView.findViewById(R.id.ad_media));
		
		adView.m(adView.findViewById(R.id.ad_app_icon));
		
		adView.k(adView.findViewById(R.id.ad_headline));
		adView.l(adView.findViewById(R.id.ad_body));
		adView.n(adView.findViewById(R.id.ad_call_to_action));
		adView.q(adView.findViewById(R.id.ad_advertiser));
		adView.r(adView.findViewById(R.id.ad_stars));
		adView.s(adView.findViewById(R.id.ad_store));
		adView.j(adView.findViewById(R.id.ad_price));

		((TextView) adView.d()).setText(nativeAd.e());
		adView.f().a(nativeAd.g());

		// Each optional field follows the same rule: null makes its view INVISIBLE, keeping its
		// space, and otherwise the view is made VISIBLE and filled.
		if (nativeAd.c() == null) {
			adView.b().setVisibility(View.INVISIBLE);
		} else {
			adView.b().setVisibility(View.VISIBLE);
			((TextView) adView.b()).setText(nativeAd.c());
		}

		if (nativeAd.d() == null) {
			adView.c().setVisibility(View.INVISIBLE);
		} else {
			adView.c().setVisibility(View.VISIBLE);
			((Button) adView.c()).setText(nativeAd.d());
		}

		// Unlike the other fields, a null f() uses GONE, so the view takes no space and the layout
		// closes the gap.
		if (nativeAd.f() == null) {
			adView.e().setVisibility(View.GONE);
		} else {
			((ImageView) adView.e()).setImageDrawable(nativeAd.f().Y());
			adView.e().setVisibility(View.VISIBLE);
		}

		if (nativeAd.h() == null) {
			adView.g().setVisibility(View.INVISIBLE);
		} else {
			adView.g().setVisibility(View.VISIBLE);
			((TextView) adView.g()).setText(nativeAd.h());
		}

		if (nativeAd.k() == null) {
			adView.i().setVisibility(View.INVISIBLE);
		} else {
			adView.i().setVisibility(View.VISIBLE);
			((TextView) adView.i()).setText(nativeAd.k());
		}

		if (nativeAd.j() == null) {
			adView.h().setVisibility(View.INVISIBLE);
		} else {
			((RatingBar) adView.h()).setRating(nativeAd.j().floatValue());
			adView.h().setVisibility(View.VISIBLE);
		}

		if (nativeAd.b() == null) {
			adView.a().setVisibility(View.INVISIBLE);
		} else {
			((TextView) adView.a()).setText(nativeAd.b());
			adView.a().setVisibility(View.VISIBLE);
		}

		adView.p(nativeAd);

		// NativeVideoCallbacks is registered only when g() is non-null and its b() is true. g() is
		// the same value given to f().a() near the top.
		if ((nativeAd.g() != null) && nativeAd.g().b()) {
			nativeAd.g().a().a(new NativeVideoCallbacks());
		}
	}
}
