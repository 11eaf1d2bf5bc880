package com.renledor.finance.home.ui;

import android.util.Log;

class FrameErrorListener implements com.a.a.t {
	final Tab_Home2015A home;

	FrameErrorListener(Tab_Home2015A home) {
		this.home = home;
	}

	@Override
	public void a(com.a.a.z arg0) {
		Log.e("DEV", arg0.getMessage(), arg0);
	}
}
