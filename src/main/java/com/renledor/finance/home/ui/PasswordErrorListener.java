package com.renledor.finance.home.ui;

import android.util.Log;

class PasswordErrorListener implements com.a.a.t {
	final Tab_Home2015A home;

	PasswordErrorListener(Tab_Home2015A home) {
		this.home = home;
	}

	@Override
	public void a(com.a.a.z arg0) {
		Log.e("DEV", arg0.getMessage(), arg0);
	}
}
