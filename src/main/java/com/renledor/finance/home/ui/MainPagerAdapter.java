/*
 * Supplies four PriceFragment pages, each told its index through the "position" argument;
 * FragmentPagerAdapter calls getItem only when the manager holds no fragment for that index, so
 * each page is built once.
 */
package com.renledor.finance.home.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.renledor.finance.price.summary.PriceFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {
	final Tab_Home2015A home;

	public MainPagerAdapter(Tab_Home2015A home, FragmentManager fm) {
		super(fm);
		this.home = home;
	}

	@Override
	public Fragment getItem(int i) {
		Fragment fragment = new PriceFragment();
		Bundle args = new Bundle();
		args.putInt("position", i);
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public int getCount() {
		return 4;
	}
}
