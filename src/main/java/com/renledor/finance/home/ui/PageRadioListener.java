/*
 * Keeps a row's radio indicator group in step with a ViewPager by checking the button at the
 * selected page index. It also passes to the host's setRefreshEnabled whether the pager is idle,
 * so the value is false while the user drags or the pager settles.
 */
package com.renledor.finance.home.ui;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

class PageRadioListener implements ViewPager.OnPageChangeListener {
	
	final HomeListAdapter adapter;
	final RadioGroup group;

	PageRadioListener ( final HomeListAdapter adapter, final RadioGroup group ) {
		this.adapter = adapter;
		this.group = group;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		adapter.host.setRefreshEnabled(state == ViewPager.SCROLL_STATE_IDLE);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// The group needs at least as many children as the pager has pages; otherwise getChildAt
		// returns null and setChecked throws.
		RadioButton child = (RadioButton) group.getChildAt(position);
		child.setChecked(true);
	}

}
