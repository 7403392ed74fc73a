package com.deventz.calendar.usa.g01;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The app's shared state and helpers: settings, language, display, colours and ads.
 */
public final class General {
    /** The default preferences, where the consent values are stored too. */
    public static SharedPreferences settings;
    /**
     * Read once when the class loads; no-fill days are written as dates in this zone.
     */
    public static TimeZone timeZone = TimeZone.getDefault();
    public static Locale appLocale;
    /** The Techniques value played on a tapped picture. */
    public static String animationName = Techniques.Bounce.name();
    /** The screen's longer side in pixels. */
    public static int displaySize;

    public static String gridBackground = "#FFFFFF";
    public static String listTextColor = "#424242";
    public static String listBackgroundColor = "#F5F5F5";
    public static String accentColor = "#3F51B5";

    public static boolean adsRemoved;
    public static boolean nativeAdsEnabled = true;
    /** The native ad is shown in the layout; otherwise adView holds the ad. */
    public static boolean nativeAdInLayout = true;
    public static View adView;
    public static LinearLayout bannerLayout;
    public static AdView bannerAdView;
    public static boolean bannerLoaded;

    public static void setup(Context context) {
        // The name of Android's default preferences file, so the IABTCF_ consent values stored
        // there are read through this field.
        settings = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The longer side, so turning the screen leaves it unchanged.
        displaySize = Math.max(metrics.widthPixels, metrics.heightPixels);
    }

    /** The stored language, or the device's when none is stored. */
    public static String getLanguage() {
        return settings.getString("SETTINGS_LANGUAGE", Locale.getDefault().getLanguage());
    }

    public static Locale getLocale(String language) {
        return Locale.forLanguageTag(language);
    }

    public static boolean isAdAvailable(Context context) {
        // True until a no-fill stores false, so ads are tried on a first run.
        return settings.getBoolean("SETTINGS_ADS_AVAILABLE", true);
    }

    /** An ad that is not available also stores the day (yyyyMMdd) of that no-fill. */
    public static void setAdAvailable(Context context, boolean available) {
        SharedPreferences.Editor editor = settings.edit().putBoolean("SETTINGS_ADS_AVAILABLE", available);
        if (!available) {
            // Locale.US keeps the digits ASCII, so the stored day has the same form in every
            // language.
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
            // RulesTest and AppTest format with this zone too; another zone can move the day
            // across midnight.
            format.setTimeZone(timeZone);
            editor.putString("SETTINGS_ADS_NO_FILL_LAST_UPDATE_TS", format.format(new Date()));
        }
        editor.apply();
    }

    public static int resolveColor(String color) {
        // Color.parseColor throws IllegalArgumentException on a string it can't parse.
        return Color.parseColor(color);
    }

    public static int getAccentColor() {
        return resolveColor(accentColor);
    }

    /** Black on light colours, white on dark ones. */
    public static int getContrastColor(int color) {
        // Weighted brightness on 0..1: the accent #3F51B5 gives about 0.34, so its text is white.
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return luminance > 0.5 ? Color.BLACK : Color.WHITE;
    }

    /** A rounded badge in the given colour. */
    public static void setBadgeBackground(TextView view, int color) {
        GradientDrawable badge = new GradientDrawable();
        // 6dp in pixels: 18px at density 3.
        badge.setCornerRadius(6 * view.getResources().getDisplayMetrics().density);
        badge.setColor(color);
        view.setBackground(badge);
    }
}
