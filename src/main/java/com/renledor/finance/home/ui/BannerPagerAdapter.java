/*
 * Pages a fixed list of prebuilt banner views, adding each to the ViewPager when needed and wiring
 * a click listener that remembers its index.
 */
package com.renledor.finance.home.ui;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {
	final Tab_Home2015A home;

	private List<View> views;

	public BannerPagerAdapter(Tab_Home2015A home, List<View> views) {
		super();
		this.home = home;
		this.views = views;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page's key object is the view itself, so identity is enough.
		return view == object;
	}

	@Override
	public Object instantiateItem(View container, int index) {
		((ViewPager) container).addView(views.get(index));
		views.get(index).setOnClickListener(new BannerClickListener(this, index));
		return views.get(index);
	}

	@Override
	public void destroyItem(ViewGroup container, int index, Object object) {
		// The view stays in the list, so it can be added again when the pager returns to that
		// index.
		container.removeView(views.get(index));
	}
}
