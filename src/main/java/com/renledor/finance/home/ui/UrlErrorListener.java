/*
 * Logs a failed live URL request under the DEV tag; the saved live URL stays as it was.
 */
package com.renledor.finance.home.ui;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UrlErrorListener implements Response.ErrorListener {
	final Tab_Home2015A home;

	UrlErrorListener(Tab_Home2015A home) {
		this.home = home;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.e("DEV", error.getMessage(), error);
	}
}
