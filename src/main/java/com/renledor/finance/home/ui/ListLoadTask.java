package com.renledor.finance.home.ui;

import com.renledor.finance.a0000.util.ApiUtils;

public class ListLoadTask implements UpdateTask {
	final Tab_Home2015A home;
	private String pageId = null;

	public ListLoadTask(Tab_Home2015A home, String pageId) {
		this.home = home;
		this.pageId = pageId;
	}

	@Override
	public void execute() {
		String url = ApiUtils.buildQuotesUrl(home, this.pageId);
		String json = home.store.fetch(url);
		home.newsList = home.dataLoader.parseQuotes(home.getHostContext(), json);
		if(!this.pageId.equals("0")) {
			home.refreshHandler.sendEmptyMessage(964);
		}
	}
}
