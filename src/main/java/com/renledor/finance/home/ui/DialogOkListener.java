/*
 * OK handler for the message dialog HomeHandler shows; it does nothing itself, since the
 * AlertDialog button dismisses the dialog.
 */
package com.renledor.finance.home.ui;

import android.content.DialogInterface;

class DialogOkListener implements DialogInterface.OnClickListener {
	final HomeHandler parent;

	DialogOkListener(HomeHandler parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
