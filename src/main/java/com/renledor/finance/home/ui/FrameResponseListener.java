/*
 * Turns the frame response into banner items: it takes the frame array from the first object of
 * the top-level JSON array, shows as many of the three indicator buttons as there are frames, maps
 * each frame to a QuoteRow and rebuilds the banner through fillBanner.
 */
package com.renledor.finance.home.ui;

import android.util.Log;
import android.view.View;
import android.widget.RadioButton;

import com.android.volley.Response;
import com.renledor.finance.R;
import com.renledor.finance.a1005.model.QuoteRow;

import org.json.JSONArray;
import org.json.JSONObject;

class FrameResponseListener implements Response.Listener<String> {
	final Tab_Home2015A home;

	FrameResponseListener(Tab_Home2015A home) {
		this.home = home;
	}

	@Override
	public void onResponse(String response) {
		try {
			JSONArray array = new JSONArray(response);
			home.responseJson = (JSONObject) array.get(0);
			home.jsonItems = home.responseJson.getJSONArray("frame");

			final RadioButton rb1 = (RadioButton) home
					.findViewById(R.id.frame1);
			final RadioButton rb2 = (RadioButton) home
					.findViewById(R.id.frame2);
			final RadioButton rb3 = (RadioButton) home
					.findViewById(R.id.frame3);

			// One frame hides all three indicators, two show the first two, three show all; zero
			// or more than three leave them as they were.
			if (home.jsonItems.length() == 1) {
				rb1.setVisibility(View.GONE);
				rb2.setVisibility(View.GONE);
				rb3.setVisibility(View.GONE);
			}

			if (home.jsonItems.length() == 2) {
				rb1.setVisibility(View.VISIBLE);
				rb2.setVisibility(View.VISIBLE);
				rb3.setVisibility(View.GONE);
			}

			if (home.jsonItems.length() == 3) {
				rb1.setVisibility(View.VISIBLE);
				rb2.setVisibility(View.VISIBLE);
				rb3.setVisibility(View.VISIBLE);
			}

			for (int i = 0; i < home.jsonItems.length(); i++) {
				QuoteRow item = new QuoteRow();

				JSONObject jsonItem = (JSONObject) home.jsonItems.get(i);
				// QuoteRow fields are reused: src goes to code, href to name, target to time and
				// title to price, which is how BannerClickListener reads them.
				item.setCode(jsonItem.getString("src"));
				item.setName(jsonItem.getString("href"));
				item.setTime(jsonItem.getString("target"));
				item.setPrice(jsonItem.getString("title"));

				// Items are appended, so anything pendingItems already holds stays ahead of them.
				home.pendingItems.add(item);
			}

			if ((home.pendingItems == null)
					|| (home.pendingItems.size() == 0)) {
				return;
			}

			home.bannerItems = home.pendingItems;

			Log.e("DEV", "topimgnews:" + home.bannerItems);
			home.fillBanner();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
