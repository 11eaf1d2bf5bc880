/*
 * Fetches the config JSON from the URL ApiUtils builds, parses it and stores its info part in the
 * home screen's marketInfo; fetch returns the body directly, so execute waits for it.
 */
package com.renledor.finance.home.ui;

import com.renledor.finance.a0000.util.ApiUtils;

public class ConfigLoadTask implements UpdateTask {
	final Tab_Home2015A home;

	public ConfigLoadTask(Tab_Home2015A home) {
		this.home = home;
	}

	@Override
	public void execute() {
		String url = ApiUtils.buildConfigUrl(home);
		String json = home.networkUtil.fetch(url);
		home.marketInfo = home.dataLoader.parseConfig(json).info;
	}
}
