/*
 * End-to-end Robolectric tests on a 360 by 640 dp screen, each driving MainCategory the way a user
 * would. start() runs the full activity lifecycle and then idles the main looper for one second,
 * so posted work and ad loads finish before any checks. Static state in General and
 * NativeAdManager outlives an activity, so reset() clears it before each test, and some tests
 * clear it again between starts. Consent, language and no-fill days are set by writing keys into
 * the app's default preferences file, then starting the activity again to see the effect.
 */
package com.deventz.calendar.usa.g01;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daimajia.androidanimations.library.Techniques;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import app.ui.ConsentHelper;
import app.ui.ImageAssetAdapter;
import app.ui.ItemDataSource;
import app.ui.NativeAdManager;
import app.ui.SwipeItem;
import v4.n_2;

/**
 * Each job from the start, MainCategory, as a user runs it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AppTest {
    private SharedPreferences settings;

    @Before
    public void reset() {
        // The file name must match the one General.setup builds from the package name plus
        // "_preferences", or the activity would not see these writes.
        settings = RuntimeEnvironment.getApplication().getSharedPreferences("com.deventz.calendar.usa.g01_preferences", Context.MODE_PRIVATE);
        // Static ad state would otherwise carry over from earlier tests and earlier starts.
        General.nativeAdsEnabled = true;
        General.bannerLayout = null;
        General.bannerLoaded = false;
        // With no cached native ad, the next start has to load one instead of reusing it.
        NativeAdManager.nativeAd = null;
    }

    private static MainCategory start() {
        MainCategory activity = Robolectric.buildActivity(MainCategory.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // Runs every main-looper task that falls due within one second of simulated time.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void storeConsent() {
        // Sets every purpose and vendor bit up to 755 and marks GDPR as applying, which is enough
        // for the consent rules in RulesTest.
        String ones = String.join("", java.util.Collections.nCopies(755, "1"));
        settings.edit().putInt("IABTCF_gdprApplies", 1).putString("IABTCF_PurposeConsents", ones)
                .putString("IABTCF_VendorConsents", ones).commit();
    }

    @Test
    public void startShowsHomeAndCalendarInTheStoredLanguage() {
        ViewPager pager = start().findViewById(R.id.pager);
        assertEquals("Home", pager.getAdapter().getPageTitle(0));
        assertEquals("Calendar", pager.getAdapter().getPageTitle(1));

        // The language is read when the next activity starts, so only the second start shows
        // German titles.
        settings.edit().putString("SETTINGS_LANGUAGE", "de").commit();
        pager = start().findViewById(R.id.pager);
        assertEquals("Kalender", pager.getAdapter().getPageTitle(1));
    }

    @Test
    public void nativeAdShowsWithoutGdprAndHidesUnderGdprUntilConsent() {
        // With no GDPR flag stored, the placeholder native ad is shown.
        TextView headline = start().findViewById(R.id.ad_headline);
        assertEquals("Placeholder ad", headline.getText().toString());
        assertTrue(headline.isShown());

        settings.edit().putInt("IABTCF_gdprApplies", 1).commit();
        // The cached ad is cleared so this start does not reuse the one loaded above.
        NativeAdManager.nativeAd = null;
        LinearLayout container = start().findViewById(R.id.frameNativeContainer);
        // Under GDPR without consent, nothing is added to the container.
        assertEquals(0, container.getChildCount());
        assertFalse(ConsentHelper.isConsentObtained());

        // Once consent is stored, the next start places the ad view as the container's first
        // child.
        storeConsent();
        container = start().findViewById(R.id.frameNativeContainer);
        assertEquals(R.id.adatom_ad_view, container.getChildAt(0).getId());
        assertTrue(ConsentHelper.isConsentObtained());
    }

    @Test
    public void noFillStoresTheDayAndConsentResetsOnlyAfterTheInterval() {
        storeConsent();
        MainCategory activity = start();
        NativeAdManager.nativeAd = null;
        // Sets up the next native load to fail with 3, the value that RulesTest shows clears
        // availability.
        n_2.failNextLoad(3);
        NativeAdManager.loadNativeAd(activity);
        idle();
        assertFalse(General.isAdAvailable(activity));
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.US);
        day.setTimeZone(General.timeZone);
        // The stored no-fill day is today, formatted in General.timeZone.
        assertEquals(day.format(new Date()), settings.getString("SETTINGS_ADS_NO_FILL_LAST_UPDATE_TS", ""));

        // A no-fill stored today keeps the consent obtained.
        ConsentHelper.initAds(activity);
        assertTrue(ConsentHelper.isConsentObtained());
        long interval = activity.getResources().getInteger(R.integer.show_consent_interval_days) * 86400000L;
        // Moving the stored day back by exactly the interval makes it expired, as RulesTest
        // expects, so the next initAds drops the consent.
        settings.edit().putString("SETTINGS_ADS_NO_FILL_LAST_UPDATE_TS", day.format(new Date(System.currentTimeMillis() - interval))).commit();
        ConsentHelper.initAds(activity);
        assertFalse(ConsentHelper.isConsentObtained());
    }

    @Test
    public void bannerIsAttachedAndShownOnceLoaded() {
        // With native ads off, start takes the banner path.
        General.nativeAdsEnabled = false;
        MainCategory activity = start();
        LinearLayout container = activity.findViewById(R.id.frameNativeContainer);
        assertSame(General.bannerLayout, container.getChildAt(0));
        assertTrue(General.bannerLoaded);
        assertTrue(General.bannerAdView.getChildAt(0).isShown());
        // The banner is kept across screens, so it must not hold this one.
        assertSame(activity.getApplicationContext(), General.bannerLayout.getContext());
    }

    @Test
    public void bannerUnderGdprWaitsForConsent() {
        // Under GDPR without consent, no banner layout is ever created, so the static stays null.
        General.nativeAdsEnabled = false;
        settings.edit().putInt("IABTCF_gdprApplies", 1).commit();
        LinearLayout container = start().findViewById(R.id.frameNativeContainer);
        assertEquals(0, container.getChildCount());
        assertNull(General.bannerLayout);

        // After consent is stored, the next start attaches the banner and loads it.
        storeConsent();
        container = start().findViewById(R.id.frameNativeContainer);
        assertSame(General.bannerLayout, container.getChildAt(0));
        assertTrue(General.bannerLoaded);
    }

    /**
     * Returns the calendar child whose left edge matches the pager's scroll position, which is the
     * page on screen. It throws if no page is laid out there.
     */
    private static GridView shownGrid(MainCategory activity) {
        ViewPager calendar = activity.findViewById(R.id.index_container);
        for (int i = 0; i < calendar.getChildCount(); i++) {
            if (calendar.getChildAt(i).getLeft() == calendar.getScrollX()) return (GridView) calendar.getChildAt(i);
        }
        throw new AssertionError("no page shown");
    }

    private static String shownPictures(MainCategory activity) {
        return Arrays.toString(((ImageAssetAdapter) shownGrid(activity).getAdapter()).getItems());
    }

    @Test
    public void calendarPagesRunEndlesslyEachWithItsWordsPictures() {
        MainCategory activity = start();
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
        ViewPager calendar = activity.findViewById(R.id.index_container);
        // The first shown page uses the red word.
        int first = calendar.getCurrentItem();
        idle();
        assertEquals("[red_circle.png, red_square.png]", shownPictures(activity));
        // One step back wraps to the last page, which uses the yellow word.
        calendar.setCurrentItem(first - 1, false);
        idle();
        assertEquals("[yellow_circle.png, yellow_square.png]", shownPictures(activity));
        // Steps forward one page at a time without animation and ends four pages past the start,
        // where the pages have come round to red again.
        for (int page = first; page <= first + 4; page++) {
            calendar.setCurrentItem(page, false);
        }
        idle();
        assertEquals("[red_circle.png, red_square.png]", shownPictures(activity));
        GridView grid = shownGrid(activity);
        // The red filter leaves two pictures, each with an image 200 pixels high at this screen
        // size.
        assertEquals(2, grid.getChildCount());
        assertEquals(200, grid.getChildAt(0).findViewById(R.id.imgAsset).getHeight());
    }

    @Test
    public void longPressChoosesTheAnimationThatATapPlays() {
        MainCategory activity = start();
        GridView grid = shownGrid(activity);
        View picture = grid.getChildAt(0);
        // A long press opens the dialog that lists every Techniques value.
        grid.getOnItemLongClickListener().onItemLongClick(grid, picture, 0, 0);
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        int count = Techniques.values().length;
        assertEquals(count, choices.getAdapter().getCount());
        assertEquals("1", ((TextView) choices.getAdapter().getView(0, null, choices)).getText().toString());
        assertEquals(String.valueOf(count), ((TextView) choices.getAdapter().getView(count - 1, null, choices)).getText().toString());
        // Picking FadeOut by its ordinal stores its name for later taps.
        choices.performItemClick(null, Techniques.FadeOut.ordinal(), 0);
        assertEquals("FadeOut", General.animationName);

        // The tap plays FadeOut, and after one idle second the picture is fully transparent.
        grid.performItemClick(picture, 0, 0);
        idle();
        assertEquals(0f, picture.getAlpha(), 0.001f);
    }

    /**
     * setText triggers afterTextChanged, so the zone list is refiltered before this returns.
     */
    private static MainCategory search(String text) {
        MainCategory activity = start();
        ((EditText) activity.findViewById(R.id.search)).setText(text);
        return activity;
    }

    @Test
    public void searchListsMatchingZonesWithTheirOffsetBadge() {
        ListView zones = search("kolk").findViewById(R.id.zones);
        assertEquals(1, zones.getAdapter().getCount());
        View row = zones.getAdapter().getView(0, null, zones);
        assertEquals("Kolkata", ((TextView) row.findViewById(R.id.title)).getText().toString());
        TextView offset = row.findViewById(R.id.offset);
        // The badge puts "GMT" and the signed offset on two lines. Its white text matches
        // General.getContrastColor for the accent #3F51B5: (0.299·63 + 0.587·81 + 0.114·181) / 255
        // ≈ 0.34, which is below 0.5.
        assertEquals("GMT\n+05:30", offset.getText().toString());
        assertEquals(General.getAccentColor(), ((GradientDrawable) offset.getBackground()).getColor().getDefaultColor());
        assertEquals(Color.WHITE, offset.getCurrentTextColor());
    }

    @Test
    public void tappedZoneIsSavedAndItsSearchListedDisabled() {
        MainCategory activity = search("kolk");
        ListView zones = activity.findViewById(R.id.zones);
        // Tapping the only match saves it and records "kolk" as a recent search.
        zones.performItemClick(null, 0, 0);
        ListView recent = activity.findViewById(R.id.recent);
        idle();
        TextView shown = (TextView) recent.getChildAt(0);
        assertEquals("kolk", shown.getText().toString());
        // The recent row cannot be selected and uses the list text colour.
        assertFalse(recent.getAdapter().isEnabled(0));
        assertEquals(General.resolveColor(General.listTextColor), shown.getCurrentTextColor());

        // A new start reads the saved row back from the file and shows its full id.
        RecyclerView saved = start().findViewById(R.id.saved);
        assertEquals("Asia/Kolkata", ((TextView) saved.getChildAt(0)).getText().toString());
    }

    /**
     * Sends one event at the current uptime straight to the window's root view, the way a real
     * touch arrives.
     */
    private static void touch(View root, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** A drag to the left as the screen shows it, drawn after each step. */
    private static void swipeLeft(View root, Rect row) {
        // Drawing after each move lets the swipe callback run its own drawing. RulesTest shows a
        // button only takes taps inside the area from its last draw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // Presses 10 px inside the row's right edge, then moves left in 10 px steps 10 ms apart,
        // then lifts at the left edge.
        touch(root, MotionEvent.ACTION_DOWN, row.right - 10, row.centerY());
        for (int x = row.right - 20; x > row.left; x -= 10) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            touch(root, MotionEvent.ACTION_MOVE, x, row.centerY());
            root.draw(canvas);
        }
        touch(root, MotionEvent.ACTION_UP, row.left, row.centerY());
        idle();
        // A last draw after the swipe has settled places the delete button where it ends up.
        root.draw(canvas);
    }

    private static void tap(View root, float x, float y) {
        touch(root, MotionEvent.ACTION_DOWN, x, y);
        // A press and a lift at the same point, then an idle, so any animation it starts can
        // finish.
        touch(root, MotionEvent.ACTION_UP, x, y);
        idle();
    }

    @Test
    public void savedRowSwipesOpenClosesOnAnOutsideTouchAndDeletes() {
        MainCategory activity = search("kolk");
        ((ListView) activity.findViewById(R.id.zones)).performItemClick(null, 0, 0);
        idle();
        View root = activity.getWindow().getDecorView();
        RecyclerView saved = activity.findViewById(R.id.saved);
        Rect row = new Rect();
        // The row's rectangle in window coordinates, which is where touches are sent.
        saved.getChildAt(0).getGlobalVisibleRect(row);

        swipeLeft(root, row);
        // A row swiped open is shifted left.
        assertTrue(saved.getChildAt(0).getTranslationX() < 0);
        // A tap just below the row, outside it, closes it again.
        tap(root, row.centerX(), row.bottom + 10);
        assertEquals(0f, saved.getChildAt(0).getTranslationX(), 0.001f);

        swipeLeft(root, row);
        // A tap near the right edge hits the delete button. The row is then gone from the adapter,
        // and a new start shows it was removed from the file as well.
        tap(root, row.right - 10, row.centerY());
        assertEquals(0, saved.getAdapter().getItemCount());
        assertEquals(0, ((RecyclerView) start().findViewById(R.id.saved)).getAdapter().getItemCount());
    }

    @Test
    public void rowsOfTypeSDontSwipe() {
        // A row of type "S" is stored directly in the file before the activity starts.
        new ItemDataSource(RuntimeEnvironment.getApplication()).addItem(new SwipeItem("Header", "S"));
        MainCategory activity = start();
        RecyclerView saved = activity.findViewById(R.id.saved);
        Rect row = new Rect();
        saved.getChildAt(0).getGlobalVisibleRect(row);
        swipeLeft(activity.getWindow().getDecorView(), row);
        // The swipe leaves an "S" row where it was.
        assertEquals(0f, saved.getChildAt(0).getTranslationX(), 0.001f);
    }
}
