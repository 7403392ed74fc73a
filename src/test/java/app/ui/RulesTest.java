/*
 * Robolectric unit tests for the rules the app's features depend on. Each test first starts
 * MainCategory, so General.setup has run and General.settings is the app's default preferences
 * file, which every test writes to. The tests drive consent and no-fill checks by writing
 * TCF-style keys and dates into that file. They call ad listeners directly and check view
 * visibility and stored availability. The rest build adapters, comparators, buttons and preference
 * helpers on their own and check results traced by hand: filter counts, row heights, sort order,
 * offsets and hit areas.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.deventz.calendar.usa.g01.General;
import com.deventz.calendar.usa.g01.MainCategory;
import com.deventz.calendar.usa.g01.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import v4.n_2;

/**
 * The rules and branches that the jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private Activity activity;
    private SharedPreferences prefs;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainCategory.class).setup().get();
        prefs = General.settings;
    }

    /**
     * Builds a string of '0's with the given 1-based positions set to '1'. For example, bits(5, 2,
     * 4) gives "01010". A position above the length throws ArrayIndexOutOfBoundsException.
     */
    private static String bits(int length, int... ones) {
        char[] chars = new char[length];
        Arrays.fill(chars, '0');
        for (int one : ones) chars[one - 1] = '1';
        return new String(chars);
    }

    @Test
    public void consentNeedsEachPurposeWithTheVendorsMatchingBit() {
        // This string is 755 characters long with only the last one set, so only bit 755 is on.
        String vendor = bits(755, 755);
        // Purposes 2, 7, 9 and 10 are consented and the vendor's consent bit is set, so consent is
        // expected.
        prefs.edit().putString("IABTCF_PurposeConsents", bits(10, 2, 7, 9, 10)).putString("IABTCF_VendorConsents", vendor).commit();
        assertTrue(ConsentHelper.hasConsent(activity));
        // Purpose 9 by legitimate interest needs the vendor's legitimate-interest bit.
        prefs.edit().putString("IABTCF_PurposeConsents", bits(10, 2, 7, 10))
                .putString("IABTCF_PurposeLegitimateInterests", bits(10, 9)).commit();
        // Purpose 9 is now granted only by legitimate interest, and no vendor legitimate-interest
        // string is stored yet, so consent is refused.
        assertFalse(ConsentHelper.hasConsent(activity));
        // Setting the vendor's legitimate-interest bit 755 satisfies purpose 9 again.
        prefs.edit().putString("IABTCF_VendorLegitimateInterests", vendor).commit();
        assertTrue(ConsentHelper.hasConsent(activity));
        // A vendor string too short for bit 755 refuses.
        prefs.edit().putString("IABTCF_PurposeConsents", bits(10, 2, 7, 9, 10)).putString("IABTCF_PurposeLegitimateInterests", "")
                .putString("IABTCF_VendorConsents", bits(754)).commit();
        // The purpose legitimate interests are cleared, so the only thing left to refuse on is the
        // 754-character vendor string.
        assertFalse(ConsentHelper.hasConsent(activity));
    }

    /**
     * commit writes synchronously, so the day is in place before isNoFillExpired reads it.
     */
    private boolean expiredWithDayStored(String day) {
        prefs.edit().putString("SETTINGS_ADS_NO_FILL_LAST_UPDATE_TS", day).commit();
        return ConsentHelper.isNoFillExpired(activity);
    }

    @Test
    public void noFillExpiresAfterWholeDaysEitherWay() {
        // With no day stored, nothing has expired.
        assertFalse(ConsentHelper.isNoFillExpired(activity));
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setTimeZone(General.timeZone);
        long day = 86400000L;
        int interval = activity.getResources().getInteger(R.integer.show_consent_interval_days);
        // Days are formatted in General.timeZone, as setAdAvailable writes them. The test expects
        // interval - 1 days back not to expire, exactly interval days back to expire, interval + 1
        // days ahead to expire as well, and text that does not parse never to expire.
        assertFalse(expiredWithDayStored(format.format(new Date(System.currentTimeMillis() - (interval - 1) * day))));
        assertTrue(expiredWithDayStored(format.format(new Date(System.currentTimeMillis() - interval * day))));
        assertTrue(expiredWithDayStored(format.format(new Date(System.currentTimeMillis() + (interval + 1) * day))));
        assertFalse(expiredWithDayStored("not a day"));
    }

    @Test
    public void nativeLoadFailureHidesOnCode0AndClearsAvailabilityOnCode3() {
        // The inflated ad view starts visible.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified2, null);
        // With a first argument of 1, the view stays visible.
        new NativeAdFailedListener(activity, adView).e(new n_2(1, "test", "other"));
        assertEquals(View.VISIBLE, adView.getVisibility());
        // With 0, the view hides but availability stays true.
        new NativeAdFailedListener(activity, adView).e(new n_2(0, "test", "internal"));
        assertEquals(View.INVISIBLE, adView.getVisibility());
        assertTrue(General.isAdAvailable(activity));
        // Visibility is reset so the hide caused by the next case can be seen.
        adView.setVisibility(View.VISIBLE);
        // With 3, the view hides and availability is stored as false.
        new NativeAdFailedListener(activity, adView).e(new n_2(3, "test", "no fill"));
        assertEquals(View.INVISIBLE, adView.getVisibility());
        assertFalse(General.isAdAvailable(activity));
    }

    @Test
    public void bannerFollowsItsLastLoadAndOnlyNoFillClearsAvailability() {
        // The listener acts on the static General.bannerLayout, so the test gives it a fresh
        // layout.
        General.bannerLayout = new LinearLayout(activity);
        BannerAdListenerPrimary listener = new BannerAdListenerPrimary(activity);
        // With 0, the banner is marked not loaded and hidden, and availability is left alone.
        listener.e(new n_2(0, "test", "internal"));
        assertFalse(General.bannerLoaded);
        assertEquals(View.INVISIBLE, General.bannerLayout.getVisibility());
        assertTrue(General.isAdAvailable(activity));
        // Only 3 clears availability.
        listener.e(new n_2(3, "test", "no fill"));
        assertFalse(General.isAdAvailable(activity));
        // After h(), the banner is loaded and visible again, and availability is true once more.
        listener.h();
        assertTrue(General.bannerLoaded);
        assertEquals(View.VISIBLE, General.bannerLayout.getVisibility());
        assertTrue(General.isAdAvailable(activity));
    }

    @Test
    public void picturesFilterIgnoringCaseAndRowHeightFollowsTheDisplay() {
        String[] pictures = activity.getResources().getStringArray(R.array.pictures);
        // A null filter and a blank filter both keep all 8 pictures, and "GREEN" matches ignoring
        // case.
        assertEquals(8, new ImageAssetAdapter(activity, pictures, null).getCount());
        assertEquals(8, new ImageAssetAdapter(activity, pictures, " ").getCount());
        assertEquals("[green_circle.png, green_square.png]", Arrays.toString(new ImageAssetAdapter(activity, pictures, "GREEN").getItems()));
        assertEquals(4, new ImageAssetAdapter(activity, pictures, "square").getCount());
        GridView grid = new GridView(activity);
        // Each pair is a displaySize and the row image height the test expects for it. A display
        // size of 0 still gives 120.
        int[][] heights = {{1920, 320}, {1080, 200}, {0, 120}};
        for (int[] height : heights) {
            General.displaySize = height[0];
            View row = new ImageAssetAdapter(activity, pictures, null).getView(0, null, grid);
            assertEquals(height[1], row.findViewById(R.id.imgAsset).getLayoutParams().height);
        }
    }

    @Test
    public void zonesSortByOffsetThenIdAndFilterIgnoringCase() {
        // Tokyo and Seoul share +09:00, so the id decides their order. St_Johns has a raw offset
        // of -210 minutes, which is formatted as abs 210, giving 03:30 with a "-" sign.
        ArrayList zones = new ArrayList(Arrays.asList(new TimeZoneItem("Asia/Tokyo"), new TimeZoneItem("Asia/Seoul"),
                new TimeZoneItem("America/St_Johns")));
        Collections.sort(zones, new TimeZoneComparator());
        assertEquals("America/St_Johns", ((TimeZoneItem) zones.get(0)).getId());
        assertEquals("Asia/Seoul", ((TimeZoneItem) zones.get(1)).getId());
        assertEquals("GMT-03:30", ((TimeZoneItem) zones.get(0)).getGmtOffset());
        // A null filter keeps all 3 zones, and "TOKYO" matches one zone ignoring case.
        assertEquals(3, new TimeZoneAdapter(activity, zones, null).getCount());
        assertEquals(1, new TimeZoneAdapter(activity, zones, "TOKYO").getCount());
    }

    @Test
    public void swipeButtonTakesTapsOnlyInsideItsLastDrawing() {
        // A one-element array lets the lambda record the position it is given.
        int[] tapped = {-1};
        SwipeButton button = new SwipeButton("Delete", Color.RED, position -> tapped[0] = position);
        // Before any draw, the button has no area, so a tap is refused.
        assertFalse(button.onTap(5, 5));
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        // This draw places the button in the 0,0 to 50,50 rectangle for position 4. A tap at x 60
        // is outside it, and a tap at 5,5 is inside and passes 4 on.
        button.draw(canvas, new RectF(0, 0, 50, 50), 4);
        assertFalse(button.onTap(60, 5));
        assertTrue(button.onTap(5, 5));
        assertEquals(4, tapped[0]);
        // A button with an empty label is drawn without any area that takes taps.
        SwipeButton empty = new SwipeButton("", Color.RED, position -> tapped[0] = position);
        empty.draw(canvas, new RectF(0, 0, 50, 50), 1);
        assertFalse(empty.onTap(5, 5));

        // A second add of 2 returns false and the size stays 1.
        UniqueQueue queue = new UniqueQueue();
        queue.add(2);
        assertFalse(queue.add(2));
        assertEquals(1, queue.size());
        assertTrue(new NameComparator().compare(new SwipeItem("B", "Z"), new SwipeItem("a", "Z")) < 0);
    }

    @Test
    public void prefsHelpersReadWithAResourceDefaultAndOnlyStage() {
        // A missing key returns the resource string, "Home".
        assertEquals("Home", PrefsHelper.getStringPref(activity, R.string.home, prefs, "missing"));
        SharedPreferences.Editor editor = prefs.edit();
        // putStringAndBuild returns an empty string and only stages the pair: the key is absent
        // until the commit.
        assertEquals(0, PrefsEditorHelper.putStringAndBuild(editor, "key", "value").length());
        assertFalse(prefs.contains("key"));
        editor.commit();
        assertEquals("value", PrefsHelper.getStringPref(activity, R.string.home, prefs, "key"));
    }
}
