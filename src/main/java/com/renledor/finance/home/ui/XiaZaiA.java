/*
 * Shows the download info screen; tapping its info layout opens a confirmation dialog, and
 * confirming opens the download address through the ACTION_VIEW intent built here.
 */
package com.renledor.finance.home.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.renledor.finance.R;
import com.renledor.finance.a0000.ui.BaseActivity;

public class XiaZaiA extends BaseActivity {

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		default:
			handled = super.onOptionsItemSelected(item);
			break;
		}
		return handled;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info_download);

		// Builder and intent are made once and shared by every tap, so each dialog reuses them.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		LinearLayout infoLayout = (LinearLayout) findViewById(R.id.info_layout);
		infoLayout.setOnClickListener(new DownloadClickListener(this, builder, intent));
	}

}
