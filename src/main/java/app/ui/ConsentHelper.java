/*
 * Decides whether ads may be shown from the IAB TCF values kept in the app's default shared
 * preferences, and drives the consent request. initAds or initAdsForMain must run first, since
 * they set the static consent state that requestConsentAndShowAd and isConsentObtained read.
 * requestConsentAndShowAd asks for an update, then checks the stored values and either hides the
 * ad view or loads a native ad.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;
import android.view.View;

import com.deventz.calendar.usa.g01.General;
import com.deventz.calendar.usa.g01.MainCategory;
import com.deventz.calendar.usa.g01.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import consent.RequestParameters;
import consent.RequestParametersBuilder;
import consentinfo.ConsentProvider;
import consentinfo.ConsentState;

public final class ConsentHelper {
    /**
     * Set by initAds or initAdsForMain. While it is null, isConsentObtained returns false and
     * requestConsentAndShowAd does nothing, because the thrown exception is swallowed.
     */
    private static ConsentState consentInfo;

    /**
     * Missing keys read as empty strings, so every bit tests false and the result is false. A
     * purpose passes when its legitimate-interest bit and the vendor's legitimate-interest bit are
     * both '1', or when its consent bit and the vendor's consent bit are both '1'. For example,
     * purpose 7 with consent '0' but both legitimate-interest bits '1' still passes.
     */
    public static boolean hasConsent(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName().concat("_preferences"), Context.MODE_PRIVATE);
        String purposeConsents = prefs.getString("IABTCF_PurposeConsents", "");
        if (prefs.getString("IABTCF_PurposeConsents", "") == null) {
            purposeConsents = "";
        }
        String vendorConsents = prefs.getString("IABTCF_VendorConsents", "");
        if (prefs.getString("IABTCF_VendorConsents", "") == null) {
            vendorConsents = "";
        }
        String vendorLegitimateInterests = prefs.getString("IABTCF_VendorLegitimateInterests", "");
        if (prefs.getString("IABTCF_VendorLegitimateInterests", "") == null) {
            vendorLegitimateInterests = "";
        }
        String purposeLegitimateInterests = prefs.getString("IABTCF_PurposeLegitimateInterests", "");
        if (prefs.getString("IABTCF_PurposeLegitimateInterests", "") == null) {
            purposeLegitimateInterests = "";
        }
        boolean vendorConsent = hasConsentBit(755, vendorConsents);
        boolean vendorLegitimateInterest = hasConsentBit(755, vendorLegitimateInterests);
        // Every listed purpose needs consent or legitimate interest, together with the vendor's matching bit
        for (int purpose : Arrays.asList(2, 7, 9, 10)) {
            if ((!hasConsentBit(purpose, purposeLegitimateInterests) || !vendorLegitimateInterest) && (!hasConsentBit(purpose, purposeConsents) || !vendorConsent)) {
                return false;
            }
        }
        return true;
    }

    /**
     * True only when IABTCF_gdprApplies is stored as 1; a missing key reads as 0.
     */
    public static boolean isGdprApplicable(Context context) {
        return context.getSharedPreferences(context.getPackageName().concat("_preferences"), Context.MODE_PRIVATE).getInt("IABTCF_gdprApplies", 0) == 1;
    }

    // Positions in the consent strings are 1-based
    private static boolean hasConsentBit(int index, String str) {
        // A short string means no bit: for "101", index 3 reads charAt(2) = '1' and is true, while
        // index 4 fails the length check and is false.
        return str.length() >= index && str.charAt(index - 1) == '1';
    }

    public static boolean isConsentObtained() {
        try {
            // An unset consentInfo throws here and is reported as false.
            return consentInfo.getStatus() == 3;
        } catch (Exception e) {
            return false;
        }
    }

    public static void requestConsentAndShowAd(Activity activity) {
        try {
            RequestParametersBuilder builder = new RequestParametersBuilder();
            builder.applyDefaults();
            RequestParameters parameters = builder.build();
            consentInfo.requestUpdate(activity, parameters, new ConsentSuccessListener(activity), new ConsentFailureListener(activity));
            // This check runs right after requestUpdate returns, against whatever values are
            // stored at that moment.
            if (isGdprApplicable(activity) && !hasConsent(activity)) {
                View adView = General.nativeAdInLayout ? (NativeAdView) activity.findViewById(R.id.adatom_ad_view) : General.adView;
                if (adView == null) return;
                adView.setVisibility(View.INVISIBLE);
            } else {
                NativeAdManager.loadNativeAd(activity);
            }
        } catch (Exception ignored) { }
    }

    public static void initAdsForMain(MainCategory mainCategory) {
        try {
            consentInfo = ConsentProvider.get(mainCategory).getConsentState();
            // The main screen always clears the saved consent state before requesting it again.
            consentInfo.reset();
            requestConsentAndShowAd(mainCategory);
        } catch (Exception ignored) { }
    }

    public static void initAds(Activity activity) {
        try {
            ConsentState state = ConsentProvider.get(activity).getConsentState();
            consentInfo = state;
            // Other screens clear it only after the no-fill interval has passed.
            if (isNoFillExpired(activity)) {
                state.reset();
            }
            requestConsentAndShowAd(activity);
        } catch (Exception ignored) { }
    }

    /**
     * Counts whole days between now and the stored yyyyMMdd stamp, read in General.timeZone, and
     * compares them with the show_consent_interval_days resource. With an interval of 7, a gap of
     * 9 days gives true and 6 days gives false. An empty stamp or any lookup or parse error gives
     * false.
     */
    public static boolean isNoFillExpired(Activity activity) {
        try {
            int intervalDays = activity.getResources().getInteger(R.integer.show_consent_interval_days);
            String lastUpdate = General.settings.getString("SETTINGS_ADS_NO_FILL_LAST_UPDATE_TS", "");
            Date date = new Date();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
            simpleDateFormat.setTimeZone(General.timeZone);
            if (!lastUpdate.isEmpty()) {
                return Math.abs((date.getTime() - simpleDateFormat.parse(lastUpdate).getTime()) / DateUtils.DAY_IN_MILLIS) >= intervalDays;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }
}
