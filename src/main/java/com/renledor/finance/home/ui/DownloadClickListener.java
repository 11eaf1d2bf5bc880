/*
 * On each tap, builds a non-cancelable download confirmation from the builder XiaZaiA passes in,
 * whose confirm button starts the shared intent and whose cancel button just closes it.
 */
package com.renledor.finance.home.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

class DownloadClickListener implements View.OnClickListener {
	final XiaZaiA activity;
	final AlertDialog.Builder builder;
	final Intent intent;

	DownloadClickListener(XiaZaiA activity, AlertDialog.Builder builder, Intent intent) {
		this.activity = activity;
		this.builder = builder;
		this.intent = intent;
	}

	@Override
	public void onClick(View v) {
		builder.setTitle("下载")
				.setPositiveButton("下载", new DownloadOkListener(this))
				.setNegativeButton("取消", new CancelClickListener(this))
				.setCancelable(false).create().show();
	}
}
