/*
 * Takes liveurl from the first object of the JSON array response into home.liveUrl and saves it
 * under the liveurl preference key, the same key name WebView_ZhiBoA reads.
 */
package com.renledor.finance.home.ui;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class UrlResponseListener implements Response.Listener<String> {
	final Tab_Home2015A home;

	UrlResponseListener(Tab_Home2015A home) {
		this.home = home;
	}

	@Override
	public void onResponse(String response) {
		Log.e("DEV", "getPswd()----response:" + response);
		try {
			JSONArray array = new JSONArray(response);
			JSONObject jo = array.getJSONObject(0);
			home.liveUrl = jo.getString("liveurl");
			// home.liveUrl is overwritten even when empty, but only a non-empty value is
			// persisted.
			if ((home.liveUrl != null)
					&& (!home.liveUrl.equals(""))) {
				Log.e("DEV", "geturl()----liveurl:" + home.liveUrl);
				home.loginEditor = home.loginPrefs.edit();
				home.loginEditor.putString("liveurl", home.liveUrl);
				home.loginEditor.commit();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
