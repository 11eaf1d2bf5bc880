/*
 * Pages two AdFragment views, splash then ad, swapping in a fresh fragment whenever a page is
 * instantiated so the ad is bound again from preferences; POSITION_NONE makes notifyDataSetChanged
 * recreate both pages.
 */
package com.renledor.finance.home.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

class TabPagerAdapter extends FragmentPagerAdapter {
	final Tab_Home2015A home;
	FragmentManager fragmentManager;

	public TabPagerAdapter(Tab_Home2015A home, FragmentManager fm) {
		super(fm);

		this.home = home;
		this.fragmentManager = fm;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int i) {
		Fragment fragment = new AdFragment();
		Bundle args = new Bundle();
		args.putInt("position", i);
		fragment.setArguments(args);

		try {
			// replace the cached fragment with a fresh one under the same tag
			Fragment oldFragment = (Fragment) super.instantiateItem(container, i);

			// Keeping the old tag lets the next super.instantiateItem find the replacement rather
			// than building another.
			String tag = oldFragment.getTag();

			FragmentTransaction ft = fragmentManager.beginTransaction();
			ft.remove(oldFragment);
			ft.add(container.getId(), fragment, tag);
			ft.attach(fragment);
			ft.commitAllowingStateLoss();
			// Runs the swap at once so the new fragment is in place before the pager uses it;
			// failures are swallowed and the fresh fragment is returned either way.
			fragmentManager.executePendingTransactions();
		} catch (Exception e){} 

		return fragment;
	}

	@Override
	public Fragment getItem(int i) {
		Fragment fragment = new AdFragment();

		Bundle args = new Bundle();

		args.putInt("position", i);
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public int getCount() {
		return 2;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return "" + position;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	@Override   
    public int getItemPosition(Object object) {  
        return POSITION_NONE;  
    }  
}
