/*
 * Handles a tap on one banner page by looking up the item at its index in the home screen's
 * bannerItems, where name holds the link, time holds the target and price holds the title.
 */
package com.renledor.finance.home.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.renledor.finance.a0000.ui.WebView_baseA;

class BannerClickListener implements View.OnClickListener {
	final BannerPagerAdapter adapter;
	final int index;

	BannerClickListener(BannerPagerAdapter adapter, int index) {
		this.adapter = adapter;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		if ((adapter.home.bannerItems == null) || (adapter.home.bannerItems.size() == 0)) {
			return;
		}
		// A "#" link means the banner has no destination.
		if (adapter.home.bannerItems.get(index).getName().equals("#")) {
			return;
		}
		// _self opens the link in the app's own web view with its title; _blank hands it to any
		// app handling ACTION_VIEW; any other target does nothing.
		if (adapter.home.bannerItems.get(index).getTime().equals("_self")) {
			Intent i = new Intent();
			i.setClass(adapter.home, WebView_baseA.class);
			i.putExtra("web_url",
					adapter.home.bannerItems.get(index).getName());
			i.putExtra("web_title",
					adapter.home.bannerItems.get(index).getPrice());
			adapter.home.startActivity(i);
		} else if (adapter.home.bannerItems.get(index).getTime().equals("_blank")) {
			Intent intentWeb = new Intent(Intent.ACTION_VIEW);
			intentWeb.setData(Uri.parse(adapter.home.bannerItems.get(index).getName()));
			adapter.home.startActivity(intentWeb);
		}
	}
}
