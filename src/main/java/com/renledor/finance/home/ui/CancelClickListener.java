/*
 * Dismisses the download confirmation built by DownloadClickListener without starting the
 * download.
 */
package com.renledor.finance.home.ui;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final DownloadClickListener parent;

	CancelClickListener(DownloadClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
