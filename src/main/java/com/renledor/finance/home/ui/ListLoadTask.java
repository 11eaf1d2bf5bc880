/*
 * Fetches one page of list data for a category, parses it into the home screen's newsList and,
 * unless the category is "0", posts message 964 so HomeHandler merges it into the cache.
 */
package com.renledor.finance.home.ui;

import com.renledor.finance.a0000.util.ApiUtils;

public class ListLoadTask implements UpdateTask {
	final Tab_Home2015A home;
	private String categoryId = null;

	public ListLoadTask(Tab_Home2015A home, String categoryId) {
		this.home = home;
		this.categoryId = categoryId;
	}

	@Override
	public void execute() {
		String url = ApiUtils.buildQuotesUrl(home, this.categoryId);
		String json = home.networkUtil.fetch(url);
		home.newsList = home.dataLoader.parseQuotes(home.getHostContext(), json);
		if(!this.categoryId.equals("0")) {
			home.refreshHandler.sendEmptyMessage(964);
		}
	}
}
