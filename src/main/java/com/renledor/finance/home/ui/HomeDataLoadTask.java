/*
 * Runs an UpdateTask's execute off the UI thread through AsyncTask. Back on the UI thread, it
 * refreshes the host tab's list when the host's categoryId is "0". Exceptions from the loader are
 * swallowed, so this check also runs after a failed load.
 */
package com.renledor.finance.home.ui;

import android.os.AsyncTask;

public class HomeDataLoadTask extends AsyncTask<Object, Object, Void> {
	
	private UpdateTask loader;
	
	final Tab_Home2015A host;
	
	public HomeDataLoadTask(Tab_Home2015A host, UpdateTask loader) {
		this.host = host;
		this.loader = loader;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	@Override
	protected Void doInBackground(Object... params) {
		return runLoad(params);
	}
	
	@Override
	protected void onPostExecute(Void result) {
		onLoadFinished(result);
	}
	
	protected Void runLoad(Object... params) {
		try {
			loader.execute();
		} catch (Exception e) {
		}
		return null;
	}
	
	protected void onLoadFinished(Void result) {
		super.onPostExecute(result);
		// categoryId must be non-null when the task finishes, since equals is called on it.
		if (host.categoryId.equals("0")) {
			host.refreshList();
		}
	}
}
