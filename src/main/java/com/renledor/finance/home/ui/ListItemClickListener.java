/*
 * Maps a tap on the home list to an action: positions up to 3 are ignored, position size + 4 loads
 * the next page, and the rest open the cached item at position - 4.
 */
package com.renledor.finance.home.ui;

import android.view.View;
import android.widget.AdapterView;

import com.renledor.finance.MyApplication;
import com.renledor.finance.a0000.util.IntentHelper;
import com.renledor.finance.a1005.model.HomeItem;

class ListItemClickListener implements AdapterView.OnItemClickListener {
	final Tab_Home2015A home;

	ListItemClickListener(Tab_Home2015A home) {
		this.home = home;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (position > 3) {
			// With 30 cached items, position 34 is the row after the last one; the next page is
			// requested with the last item's type as category.
			if ((Tab_Home2015A.cachedItems.size() > 0)
					&& (position == Tab_Home2015A.cachedItems.size() + 4)) {
				/* 点击更多按钮：更新加载 */
				home.categoryId = Tab_Home2015A.cachedItems
						.get(Tab_Home2015A.cachedItems.size() - 1).type;
				home.loadQuotes(home.categoryId);
			} else {
				// Type "0" with a non-empty url opens as a web page, tracked when an advert key
				// exists; other items open through IntentHelper unless their category is 101 or
				// 201.
				HomeItem item = Tab_Home2015A.cachedItems.get(position - 4);
				/* 用type作为标识：item是对应文稿 */
				if ((item.type.equals("0")) && (item.url != null)
						&& (!"".equals(item.url))) {
					if ((item.advertKey != null)
							&& (!"".equals(item.advertKey))) {
						MyApplication.logger.debug("item.advert_key->"
								+ item.advertKey);
						IntentHelper.openTrackedWebPage(home.getHostContext(),
								item.advertKey, item.title, item.url);
					} else {
						IntentHelper.openWebPage(home.getHostContext(),
								item.title, item.url);
					}
				} else if ((!item.category.equals("101"))
						&& (!item.category.equals("201"))) {
					IntentHelper.openItem(home, item.type, item.title,
							item.time, item.summary, item.id);
				}
			}
		}
	}
}
