/*
 * Adds control of the refresh handler's delayed message 273 to the pager touch handling.
 */
package com.renledor.finance.home.ui;

import android.view.MotionEvent;
import android.view.View;

/** While a finger is on the banner, pull to refresh is off and the banner holds its turning. */
class BannerTouchListener extends PagerTouchListener {

	BannerTouchListener(final HomeListAdapter adapter) {
		super(adapter);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Every touch event cancels a pending 273, and only a release reposts it with a 5000 ms
		// delay, so it fires five seconds after the last lift.
		adapter.host.refreshHandler.removeMessages(273);
		if (isReleased(event)) {
			adapter.host.refreshHandler.sendEmptyMessageDelayed(273, 5000);
		}
		// The parent still switches refresh and returns false.
		return super.onTouch(v, event);
	}
}
