package com.renledor.finance.home.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.renledor.finance.a0000.ui.WebView_baseA;
import com.renledor.finance.a1005.model.QuoteRow;

class BannerClickListener implements View.OnClickListener {
	final BannerPagerAdapter pager;
	final int index;

	BannerClickListener(BannerPagerAdapter pager, int index) {
		this.pager = pager;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		if ((pager.home.bannerItems == null) || (pager.home.bannerItems.size() == 0)) {
			return;
		}
		if (((QuoteRow) pager.home.bannerItems.get(index)).getName().equals("#")) {
			return;
		}
		if (((QuoteRow) pager.home.bannerItems.get(index)).getTime().equals("_self")) {
			Intent i = new Intent();
			i.setClass(pager.home, WebView_baseA.class);
			i.putExtra("web_url",
					((QuoteRow) pager.home.bannerItems.get(index)).getName());
			i.putExtra("web_title",
					((QuoteRow) pager.home.bannerItems.get(index)).getPrice());
			pager.home.startActivity(i);
		} else if (((QuoteRow) pager.home.bannerItems.get(index)).getTime().equals("_blank")) {
			String web_url = ((QuoteRow) pager.home.bannerItems.get(index)).getName();
			Intent intentWeb = new Intent("android.intent.action.VIEW");
			Uri contentUrl_web = Uri.parse(web_url);
			intentWeb.setData(contentUrl_web);
			pager.home.startActivity(intentWeb);
		}
	}
}
