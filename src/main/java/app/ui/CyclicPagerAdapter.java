package app.ui;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Makes the wrapped adapter endless. It reports Integer.MAX_VALUE pages and maps each position
 * back with modulo.
 */
public final class CyclicPagerAdapter extends PagerAdapter {

	private PagerAdapter delegate;

	public CyclicPagerAdapter(FragmentSwitcherAdapter delegate) {
		this.delegate = delegate;
	}

	@Override
	public final void A(ViewGroup container) {
		delegate.A(container);
	}

	@Override
	public final void a(ViewGroup container, int i, Object object) {
		// With 4 pages, position 9 maps to 1. The delegate count must not be 0, or the modulo
		// throws ArithmeticException.
		i %= delegate.i();

		delegate.a(container, i, object);
	}

	@Override
	public final void h(ViewGroup container) {
		delegate.h(container);
	}

	@Override
	public final boolean t(View view, Object object) {
		return delegate.t(view, object);
	}

	@Override
	public final int i() {
		return Integer.MAX_VALUE;
	}

	@Override
	public final Object s(ViewGroup container, int i) {
		i %= delegate.i();

		return delegate.s(container, i);
	}

	@Override
	public final void w(Parcelable p, ClassLoader c) {
		delegate.w(p, c);
	}

	@Override
	public final Parcelable x() {
		return delegate.x();
	}

}
