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
	public final void startUpdate(ViewGroup container) {
		// Pages are added into the container by its id and tagged with it, so the container needs
		// an id.
		if (container.getId() == View.NO_ID) {
			throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
		}
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		final Fragment fragment = (Fragment) object;

		// One transaction collects every page change until finishUpdate() runs it.
		if (currentTransaction == null) {
			currentTransaction = fragmentManager.beginTransaction();
		}

		currentTransaction.detach(fragment);

		// Clearing the reference makes setPrimaryItem() treat this fragment as new if it becomes primary again.
		if (fragment.equals(currentPrimary)) {
			currentPrimary = null;
		}
	}

	@Override
	public final void finishUpdate(ViewGroup container) {
		if (currentTransaction != null) {
			// inProgress stops a nested run of the same transaction. The reference is cleared
			// anyway, so the next change starts a fresh transaction.
			if (!inProgress) {
				try {
					inProgress = true;
					currentTransaction.commitNowAllowingStateLoss();
				}
				finally {
					inProgress = false;
				}
			}
			currentTransaction = null;
		}
	}

	public final ArrayList getFragments() {
		// The list is built lazily and only once. getCount() is 4, so it always holds four fragments for
		// the adapter's lifetime.
		if (cachedFragments == null) {
			cachedFragments = new ArrayList();

			for (int i = 0; i < getCount(); i++) {
				cachedFragments.add(new GridFragment());
			}
		}

		return cachedFragments;
	}

	@Override
	public final int getCount() {
		return 4;
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return ((Fragment) object).getView() == view;
	}

	@Override
	public final void restoreState(Parcelable state, ClassLoader loader) {
		// No state has to be restored!
	}

	@Override
	public final Parcelable saveState() {
		return null;
	}

	@Override
	public final void setPrimaryItem(ViewGroup container, int position, Object object) {
		final Fragment fragment = (Fragment) object;

		if (fragment != currentPrimary) {
			if (currentPrimary != null) {
				currentPrimary.setMenuVisibility(false);
				currentPrimary.setUserVisibleHint(false);
			}
			fragment.setMenuVisibility(true);
			fragment.setUserVisibleHint(true);
			currentPrimary = fragment;
		}
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		if (currentTransaction == null) {
			currentTransaction = fragmentManager.beginTransaction();
		}

		// Do we already have this fragment?
		String name = "android:switcher:" + container.getId() + ":" + position;
		Fragment fragment = fragmentManager.findFragmentByTag(name);
		if (fragment != null) {
			currentTransaction.attach(fragment);
		}
		else {
			fragment = (GridFragment) getFragments().get(position);
			currentTransaction.add(container.getId(), fragment, name);
		}

		// Pages other than the primary lose menu visibility and the user-visible hint.
		// setPrimaryItem() sets both true on the new primary and false on the old one.
		if (fragment != currentPrimary) {
			fragment.setMenuVisibility(false);
			fragment.setUserVisibleHint(false);
		}

		return fragment;
	}

}
