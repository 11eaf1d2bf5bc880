/*
 * Reads password1 and password2 from the first object of the JSON array response and, only when
 * both are non-empty, copies them into the home screen and persists them in the login preferences.
 */
package com.renledor.finance.home.ui;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PasswordResponseListener implements Response.Listener<String> {
	final Tab_Home2015A home;

	PasswordResponseListener(Tab_Home2015A home) {
		this.home = home;
	}

	@Override
	public void onResponse(String response) {
		Log.e("DEV", "getPswd()----response received");
		try {
			JSONArray array = new JSONArray(response);
			JSONObject jo = array.getJSONObject(0);
			String password1 = jo.getString("password1");
			String password2 = jo.getString("password2");
			if ((password1 != null)
					&& (!password1.equals(""))
					&& (password2 != null)
					&& (!password2.equals(""))) {
				Log.e("DEV", "getPswd()----passwords updated");
				home.password1 = password1;
				home.password2 = password2;
				home.loginEditor = home.loginPrefs.edit();
				home.loginEditor.putString("password1", home.password1);
				home.loginEditor.putString("password2", home.password2);
				home.loginEditor.commit();
			}
		} catch (JSONException e) {
			// A missing key or an empty array throws before any change, so neither fields nor
			// preferences are touched.
			e.printStackTrace();
		}
	}
}
