/*
 * Wraps a FragmentSwitcherAdapter so a ViewPager can keep paging without reaching an end. It
 * reports Integer.MAX_VALUE pages and maps each position onto the delegate's pages by taking it
 * modulo the delegate's count. Transaction, state and view-matching calls pass through unchanged.
 */
package app.ui;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public final class CyclicPagerAdapter extends PagerAdapter {

	private PagerAdapter delegate;

	public CyclicPagerAdapter(FragmentSwitcherAdapter delegate) {
		this.delegate = delegate;
	}

	@Override
	public final void startUpdate(ViewGroup container) {
		delegate.startUpdate(container);
	}

	@Override
	public final void destroyItem(ViewGroup container, int i, Object object) {
		// With the delegate's 4 pages, position 9 maps to page 1.
		i %= delegate.getCount();

		delegate.destroyItem(container, i, object);
	}

	@Override
	public final void finishUpdate(ViewGroup container) {
		delegate.finishUpdate(container);
	}

	@Override
	public final void setPrimaryItem(ViewGroup container, int i, Object object) {
		// FragmentSwitcherAdapter picks the primary by the object it is given, so the mapped
		// position only keeps the argument in range.
		delegate.setPrimaryItem(container, i % delegate.getCount(), object);
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return delegate.isViewFromObject(view, object);
	}

	@Override
	public final int getCount() {
		// The huge count lets paging continue far beyond the 4 real pages.
		return Integer.MAX_VALUE;
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int i) {
		// Positions 1, 5 and 9 all become page 1, so they share one fragment tag and therefore one
		// fragment.
		i %= delegate.getCount();

		return delegate.instantiateItem(container, i);
	}

	@Override
	public final void restoreState(Parcelable state, ClassLoader loader) {
		delegate.restoreState(state, loader);
	}

	@Override
	public final Parcelable saveState() {
		return delegate.saveState();
	}

}
