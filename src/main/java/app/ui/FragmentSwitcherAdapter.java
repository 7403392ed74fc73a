package app.ui;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * Pager over four GridFragment pages that are created once and found again by tag in the
 * FragmentManager. No pager state is saved or restored.
 */
public final class FragmentSwitcherAdapter extends PagerAdapter {

	private final FragmentManager fragmentManager;
	private FragmentTransaction currentTransaction = null;
	private Fragment currentPrimary = null;

	private ArrayList cachedFragments;

	private boolean inProgress;

	public FragmentSwitcherAdapter(FragmentManager fragmentManager) {
		this.fragmentManager = fragmentManager;
	}

	@Override
	public final void A(ViewGroup container) {
		// Pages are added into the container by its id and tagged with it, so the container needs
		// an id.
		if (container.getId() == View.NO_ID) {
			throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
		}
	}

	@Override
	public final void a(ViewGroup container, int position, Object object) {
		final Fragment fragment = (Fragment) object;

		// One transaction collects every page change until h() runs it.
		if (currentTransaction == null) {
			currentTransaction = fragmentManager.h();
		}

		currentTransaction.j(fragment);

		// Clearing the reference makes y() treat this fragment as new if it becomes primary again.
		if (fragment.equals(currentPrimary)) {
			currentPrimary = null;
		}
	}

	@Override
	public final void h(ViewGroup container) {
		if (currentTransaction != null) {
			// inProgress stops a nested run of the same transaction. The reference is cleared
			// anyway, so the next change starts a fresh transaction.
			if (!inProgress) {
				try {
					inProgress = true;
					currentTransaction.i();
				}
				finally {
					inProgress = false;
				}
			}
			currentTransaction = null;
		}
	}

	public final ArrayList getFragments() {
		// The list is built lazily and only once. i() is 4, so it always holds four fragments for
		// the adapter's lifetime.
		if (cachedFragments == null) {
			cachedFragments = new ArrayList();

			for (int i = 0; i < i(); i++) {
				cachedFragments.add(new GridFragment());
			}
		}

		return cachedFragments;
	}

	@Override
	public final int i() {
		return 4;
	}

	@Override
	public final boolean t(View view, Object object) {
		return ((Fragment) object).w() == view;
	}

	@Override
	public final void w(Parcelable state, ClassLoader loader) {
		// No state has to be restored!
	}

	@Override
	public final Parcelable x() {
		return null;
	}

	@Override
	public final void y(Object object) {
		final Fragment fragment = (Fragment) object;

		if (fragment != currentPrimary) {
			if (currentPrimary != null) {
				currentPrimary.k0(false);
				currentPrimary.q0(false);
			}
			fragment.k0(true);
			fragment.q0(true);
			currentPrimary = fragment;
		}
	}

	@Override
	public final Object s(ViewGroup container, int position) {
		if (currentTransaction == null) {
			currentTransaction = fragmentManager.h();
		}

		// Do we already have this fragment?
		String name = "android:switcher:" + container.getId() + ":" + position;
		Fragment fragment = fragmentManager.T(name);
		if (fragment != null) {
			currentTransaction.e(fragment);
		}
		else {
			fragment = (GridFragment) getFragments().get(position);
			currentTransaction.b(container.getId(), fragment, "android:switcher:" + container.getId() + ":" + position);
		}

		// Pages other than the primary get k0(false) and q0(false). y() sets both true on the new
		// primary and false on the old one.
		if (fragment != currentPrimary) {
			fragment.k0(false);
			fragment.q0(false);
		}

		return fragment;
	}

}
