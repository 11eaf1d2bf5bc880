/*
 * Closes the home screen's shared dialog, which must already exist when the view is tapped.
 */
package com.renledor.finance.home.ui;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final Tab_Home2015A home;

	DismissClickListener(Tab_Home2015A home) {
		this.home = home;
	}

	@Override
	public void onClick(View v) {
		home.dialog.dismiss();
	}
}
