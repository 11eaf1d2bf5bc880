package com.renledor.finance.home.ui;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PasswordResponseListener implements com.a.a.u<String> {
	final Tab_Home2015A home;

	PasswordResponseListener(Tab_Home2015A home) {
		this.home = home;
	}

	@Override
	public void a(String response) {
		Log.e("DEV", "getPswd()----response received");
		try {
			JSONArray array = new JSONArray(response);
			JSONObject jo = array.getJSONObject(0);
			home.pageTitle = jo.getString("password1");
			home.pageSubtitle = jo.getString("password2");
			if ((home.pageTitle != null)
					&& (!home.pageTitle.equals(""))
					&& (home.pageSubtitle != null)
					&& (!home.pageSubtitle.equals(""))) {
				Log.e("DEV", "getPswd()----passwords updated");
				home.loginEditor = home.loginPrefs.edit();
				home.loginEditor.putString("password1", home.pageTitle);
				home.loginEditor.putString("password2", home.pageSubtitle);
				home.loginEditor.commit();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
