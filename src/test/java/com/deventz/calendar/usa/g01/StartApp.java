/*
 * Runs MainCategory under Robolectric with native graphics on a 360x640dp screen, then moves the
 * ViewPager through each page. For each page it renders the whole window into a bitmap, saves that
 * as a PNG, and prints the page title followed by every visible, non-empty TextView's text. Work
 * posted to the main looper, such as the ad stubs' callbacks, only runs when the test idles the
 * looper before drawing.
 */
package com.deventz.calendar.usa.g01;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: runs MainCategory in Robolectric, prints the texts each page shows and writes a
 * picture of each page to target/page-1.png and target/page-2.png. Run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {
    @Test
    public void start() throws Exception {
        MainCategory activity = Robolectric.buildActivity(MainCategory.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        View root = activity.getWindow().getDecorView();
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            // Passing false skips smooth scrolling, so the page is current at once without an
            // animation to wait for.
            pager.setCurrentItem(page, false);
            // Fresco fades pictures in: draw, let the clock run, draw again.
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            // Two passes each advance the clock one second before drawing, so the second draw
            // shows content that was still fading in after the first second.
            for (int pass = 0; pass < 2; pass++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                root.draw(new Canvas(picture));
            }
            // The path is relative to the working directory, which is the project root under
            // Maven, so the target folder must already exist.
            try (FileOutputStream out = new FileOutputStream("target/page-" + (page + 1) + ".png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== Page " + (page + 1) + ": " + pager.getAdapter().getPageTitle(page));
            printTexts(root);
        }
    }

    private static void printTexts(View view) {
        // isShown also checks ancestors, and getGlobalVisibleRect is false for views clipped
        // off-screen, so text on pager pages that are not in view is skipped.
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect())
                && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces so each text prints on one output line.
            System.out.println(((TextView) view).getText().toString().replace('\n', ' '));
        }
        // The recursion visits children depth-first in child order, so texts print roughly in
        // layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
