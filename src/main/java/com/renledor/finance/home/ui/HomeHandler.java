/*
 * Runs three message loops on the home screen's thread: 273 rotates the banner, 964 merges a
 * freshly loaded list page into the shared cache, and 999 polls for a pending message to show.
 */
package com.renledor.finance.home.ui;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

class HomeHandler extends Handler {
	final Tab_Home2015A home;

	HomeHandler(Tab_Home2015A home) {
		super();
		this.home = home;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 273:
			try {
				if (home.bannerPager != null && home.listView != null
						&& home.listView.getFirstVisiblePosition() == 0) {
					// Moves one page, wrapping after three, only while the list sits at its top.
					home.bannerPager.setCurrentItem((home.bannerPager
							.getCurrentItem() + 1) % 3);
				}
			} catch (Exception e) {
			}
			if (home.bannerPager != null) {
				// Checked after the move, so landing on page 0 waits 10 s and pages 1 and 2 wait 5
				// s; the loop stops once bannerPager is null.
				if (((home.bannerPager.getCurrentItem() + 1) % 3 == 1))
					sendEmptyMessageDelayed(273, 10000);
				else {
					sendEmptyMessageDelayed(273, 5000);
				}
			}
			break;
		case 964:
			if (home.newsList == null) {
				home.setFooterState("加载失败，点击重试", false);
				return;
			}
			// An empty cache takes the new list as is; otherwise items are appended, and a full
			// page of 30 keeps the footer flag false while a shorter page sets it true.
			if ((Tab_Home2015A.cachedItems == null) || (Tab_Home2015A.cachedItems.size() <= 0)) {
				Tab_Home2015A.cachedItems = home.newsList.items;
				home.setFooterState("加载更多...", false);
			} else {
				Tab_Home2015A.cachedItems.addAll(home.newsList.items);
				if (home.newsList.items.size() == 30) {
					home.setFooterState("加载更多...", false);
				} else {
					home.setFooterState("加载更多...", true);
				}
			}
			home.listAdapter.notifyDataSetChanged();
			break;

		case 999:
			if (!Tab_Home2015A.currentTitle.equals("")) {
				new AlertDialog.Builder(home).setTitle("信息")
						.setMessage(Tab_Home2015A.currentTitle)
						.setPositiveButton("确定", new DialogOkListener(this))
						.show();
				Tab_Home2015A.currentOid = "";
				Tab_Home2015A.currentTitle = "";
			}
			Log.e("DEV", Tab_Home2015A.currentOid + "|" + Tab_Home2015A.currentTitle);
			// Polls every 3 s; a shown title and its oid are cleared first so each message appears
			// once.
			sendEmptyMessageDelayed(999, 3000L);
			break;
		}
	}
}
