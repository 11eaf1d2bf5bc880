/*
 * Builds the five-tab main screen, each tab hosting its own activity, and exposes static methods
 * that switch tabs or close the screen. The static fields are filled in onCreate, so every static
 * method needs this screen created first.
 */
package com.renledor.finance.a0000.ui;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import com.renledor.finance.home.ui.RssNewsA;
import com.renledor.finance.home.ui.Tab_Home2015A;
import com.renledor.finance.home.ui.WebView_ZhiBoA;
import com.renledor.finance.trading.tactivitys.RankingA;

public class MainA extends TabActivity {
    private static MainA instance;
    private static TabHost tabHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        tabHost = getTabHost();
        // The tag strings given here are the ones the static switch methods select by; renaming a
        // tag breaks its switch.
        addTab("home", "首页", new Intent(this, Tab_Home2015A.class));
        addTab("rank", "排行", new Intent(this, RankingA.class));
        // The news and strategy tabs both host RssNewsA and differ only in their cid and name
        // extras.
        addTab("news", "资讯", new Intent(this, RssNewsA.class).putExtra("cid", "1").putExtra("name", "资讯"));
        addTab("strategy", "策略", new Intent(this, RssNewsA.class).putExtra("cid", "2").putExtra("name", "策略"));
        addTab("live", "直播", new Intent(this, WebView_ZhiBoA.class));
    }

    private void addTab(String tag, String label, Intent intent) {
        tabHost.addTab(tabHost.newTabSpec(tag).setIndicator(label).setContent(intent));
    }

    public static void switchToRankTab() {
        tabHost.setCurrentTabByTag("rank");
    }

    public static void switchToNewsTab() {
        tabHost.setCurrentTabByTag("news");
    }

    public static void switchToStrategyTab() {
        tabHost.setCurrentTabByTag("strategy");
    }

    public static void handleDateClick() {
        tabHost.setCurrentTabByTag("live");
    }

    public static void handleBackPressed() {
        // Closes the most recently created instance together with the tab activities it hosts.
        instance.finish();
    }
}
