/*
 * Base for the home list's pager touch handlers, which switch the host's refresh by the touch
 * action.
 */
package com.renledor.finance.home.ui;

import android.view.MotionEvent;
import android.view.View;

/** While a finger is on the strength pager, pull to refresh is off. */
class PagerTouchListener implements View.OnTouchListener {
	final HomeListAdapter adapter;

	PagerTouchListener(final HomeListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Down and move disable refresh, while up or cancel enables it again.
		adapter.host.setRefreshEnabled(isReleased(event));
		// Returning false leaves the event to the pager, so swiping still works.
		return false;
	}

	static boolean isReleased(MotionEvent event) {
		int action = event.getActionMasked();
		// A second finger lifting is not a release here, so refresh stays off until the last
		// finger leaves.
		return action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
	}
}
