/*
 * Pager adapter for the main screen's two pages, titled home and calendar, backed by views already
 * in the layout.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.deventz.calendar.usa.g01.MainCategory;
import com.deventz.calendar.usa.g01.R;

public final class ViewPagerAdapter extends PagerAdapter {
    private Context context;

    public ViewPagerAdapter(MainCategory mainCategory) {
        this.context = mainCategory;
    }

    @Override
    public final int getCount() {
        return 2;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        Context context;
        int titleId;
        if (position == 0) {
            context = this.context;
            titleId = R.string.home;
        } else {
            if (position != 1) return null;
            context = this.context;
            titleId = R.string.calendar;
        }
        return context.getString(titleId);
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int position) {
        // No view is created here. Page 0 returns the home_container child and page 1 the
        // index_container child found in the container, so both must already be present.
        return viewGroup.findViewById(position != 0 ? position != 1 ? 0 : R.id.index_container : R.id.home_container);
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // The page object is the view itself, so the test is identity.
        return view == obj;
    }
}
