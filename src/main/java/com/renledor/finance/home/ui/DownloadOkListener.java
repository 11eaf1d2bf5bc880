/*
 * Puts a fixed APK download address on the ACTION_VIEW intent held by DownloadClickListener and
 * starts it, so another app on the device fetches the file.
 */
package com.renledor.finance.home.ui;

import android.content.DialogInterface;
import android.net.Uri;

class DownloadOkListener implements DialogInterface.OnClickListener {
	final DownloadClickListener parent;

	DownloadOkListener(DownloadClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Uri url = Uri
				.parse("https://res.download.example:8088/uploads/20151211/client_Android.apk");

		parent.intent.setData(url);
		parent.activity.startActivity(parent.intent);
	}
}
