/*
 * Shows the home screen's debug info through showDebugInfo on tap.
 */
package com.renledor.finance.home.ui;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
	final Tab_Home2015A home;

	RefreshClickListener(Tab_Home2015A home) {
		this.home = home;
	}

	@Override
	public void onClick(View v) {
		home.showDebugInfo();
	}
}
