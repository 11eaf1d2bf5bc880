/*
 * Turns a tap on a number into a dialer request.
 */
package com.renledor.finance.home.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

/** Dials the number that the button shows. */
class ContactClickListener implements View.OnClickListener {
	final LianXiA activity;

	ContactClickListener(LianXiA activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The view must be a TextView, and its text is used exactly as shown, after "tel:".
		Uri number = Uri.parse("tel:" + ((TextView) v).getText());
		// ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
		// needed and the user places the call.
		activity.startActivity(new Intent(Intent.ACTION_DIAL, number));
	}
}
