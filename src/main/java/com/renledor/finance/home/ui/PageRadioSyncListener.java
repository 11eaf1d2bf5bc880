/*
 * Follows the price pager: on each selection it records the page index in the host's currentPage
 * and checks the matching indicator. It also tells the host through setRefreshEnabled whether the
 * pager is idle.
 */
package com.renledor.finance.home.ui;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

class PageRadioSyncListener implements ViewPager.OnPageChangeListener {
	
	final HomeListAdapter adapter;
	final RadioGroup group;

	PageRadioSyncListener ( final HomeListAdapter adapter, final RadioGroup group ) {
		this.adapter = adapter;
		this.group = group;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// Passes true only in SCROLL_STATE_IDLE, and false while the pager is dragging or
		// settling.
		adapter.host.setRefreshEnabled(state == ViewPager.SCROLL_STATE_IDLE);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		adapter.host.currentPage = position;
		// The indicator group must have a child for every page index, or getChildAt returns null
		// here.
		RadioButton child = (RadioButton) group.getChildAt(position);
		child.setChecked(true);
	}

}
