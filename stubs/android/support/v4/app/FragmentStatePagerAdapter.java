// Stand-in for the support library's FragmentStatePagerAdapter: one fragment a page, added to the
// pager through the framework's FragmentManager and removed when the pager lets the page go.
package android.support.v4.app;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentStatePagerAdapter extends PagerAdapter {

	private final android.app.FragmentManager manager;
	private final SparseArray<Fragment> fragments = new SparseArray<Fragment>();

	public FragmentStatePagerAdapter(FragmentManager fm) {
		manager = fm.manager;
	}

	public abstract Fragment getItem(int position);

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Fragment fragment = fragments.get(position);
		if (fragment == null) {
			// A page that the framework restored with a recreated screen is taken over, not added twice.
			String tag = "page:" + position;
			fragment = (Fragment) manager.findFragmentByTag(tag);
			if (fragment == null) {
				fragment = getItem(position);
				// Each add is committed and run at once, unlike the library, which commits in
				// finishUpdate.
				manager.beginTransaction().add(container.getId(), fragment, tag).commitAllowingStateLoss();
				manager.executePendingTransactions();
			}
			fragments.put(position, fragment);
		}
		return fragment;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		fragments.remove(position);
		// No fragment state is saved here, unlike the library, which keeps it for the page's
		// return.
		manager.beginTransaction().remove((Fragment) object).commitAllowingStateLoss();
		manager.executePendingTransactions();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return ((Fragment) object).getView() == view;
	}
}
