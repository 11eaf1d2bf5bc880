package com.renledor.finance.home.ui;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {
	final Tab_Home2015A home;

	private List<View> views;

	public BannerPagerAdapter(Tab_Home2015A home, List views) {
		super();
		this.home = home;
		this.views = views;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public Object instantiateItem(View arg0, int index) {
		((ViewPager) arg0).addView(views.get(index));
		views.get(index).setOnClickListener(new BannerClickListener(this, index));
		return views.get(index);
	}

	@Override
	public void destroyItem(ViewGroup arg0, int paramInt, Object arg2) {
		arg0.removeView(views.get(paramInt));
	}
}
