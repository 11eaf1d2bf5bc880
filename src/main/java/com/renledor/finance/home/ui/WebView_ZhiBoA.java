/*
 * Shows the live page in a WebView, reading its address from the "pswd" preferences on every
 * resume, so a URL saved while the activity was away loads on return. onCreate must open the
 * preferences before onResume uses them; the back key walks web history first, then defers to
 * MainA.
 */
package com.renledor.finance.home.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import com.renledor.finance.R;
import com.renledor.finance.a0000.ui.BaseActivity;
import com.renledor.finance.a0000.ui.MainA;
import com.umeng.analytics.MobclickAgent;

public class WebView_ZhiBoA extends BaseActivity {

	private WebView webView;
	private TextView titleView;
	private SharedPreferences prefs;
	
	boolean enabled = true;
	boolean visible = true;
	boolean pending = false;
	
	private String title;
	private String liveUrl;
	
	@Override
	public void onResume() {
		super.onResume();
        // Paired with the onPause call so the analytics agent sees each visit.
        MobclickAgent.onResume(this);
		
		liveUrl = prefs.getString("liveurl", "") ;
		Log.e("DEV","url:"+liveUrl); 
		
		title = "直播";
		titleView = (TextView) findViewById(R.id.webview_title);
		try {
			if(title.length()>10){
				titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
			}
		} catch (Exception e) {}
		titleView.setText(title);

		webView = (WebView) findViewById(R.id.webView_content);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		// The page is loaded again on every resume.
		this.webView.loadUrl(liveUrl);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before content is set, or the platform rejects the window feature.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_biz);
		// MODE_MULTI_PROCESS rereads the file, so values saved by another process are seen.
		prefs = getSharedPreferences("pswd", Context.MODE_MULTI_PROCESS);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

  		boolean handled = true;
  		// With no history left, super.onKeyDown passes the back key to onBackPressed, which hands
  		// over to MainA instead of finishing.
  		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
  			this.webView.goBack();
  		} else {
  			handled = super.onKeyDown(keyCode, event);
  		}
		return handled;
	}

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
	public void onBackPressed() {
		MainA.handleBackPressed();
	}

}
