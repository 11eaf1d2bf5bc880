/*
 * Drives the banner row. On each page selection it shows that banner item's price text in the
 * host's titleText, checks the matching indicator, and removes and resends the host's delayed
 * handler message, so the 8000 ms delay counts from the latest selection. Like the other pager
 * listeners, it also enables the host's refresh only while the pager is idle.
 */
package com.renledor.finance.home.ui;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

class PageSelectListener implements ViewPager.OnPageChangeListener {
	
	final HomeListAdapter adapter;

	PageSelectListener ( final HomeListAdapter adapter ) {
		this.adapter = adapter;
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
		// bannerItems must hold an entry for every banner page, since get(position) throws for a
		// missing index.
		adapter.host.titleText.setText(adapter.host.bannerItems.get(position)
				.getPrice());
		RadioButton child = (RadioButton) adapter.host.indicatorGroup.getChildAt(position);
		child.setChecked(true);
		// restart the delayed handler message
		adapter.host.refreshHandler.removeMessages(273);
		adapter.host.refreshHandler.sendEmptyMessageDelayed(273, 8000L);
	}

}
