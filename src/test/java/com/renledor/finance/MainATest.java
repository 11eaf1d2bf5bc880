/*
 * Checks the launcher's tab host. It must open on the "home" tab, whose content intent names
 * Tab_Home2015A. MainA's static switch methods then move between tabs; the news and strategy tabs
 * are told apart only by the "cid" extra on their content intents. The back handler must finish
 * the activity.
 */
package com.renledor.finance;

import android.widget.TabHost;

import com.renledor.finance.a0000.ui.MainA;
import com.renledor.finance.home.ui.Tab_Home2015A;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainATest {

    @Test
    public void opensWithTheHomeTab() {
        MainA main = Robolectric.buildActivity(MainA.class).setup().get();
        TabHost tabs = main.getTabHost();
        assertEquals("home", tabs.getCurrentTabTag());
        assertEquals(Tab_Home2015A.class.getName(),
                shadowOf(shadowOf(tabs).getCurrentTabSpec()).getContentAsIntent().getComponent().getClassName());
    }

    @Test
    public void switchesTabsAndLeaves() {
        MainA main = Robolectric.buildActivity(MainA.class).setup().get();
        TabHost tabs = main.getTabHost();
        MainA.switchToRankTab();
        assertEquals("rank", tabs.getCurrentTabTag());
        MainA.switchToNewsTab();
        // The news tab's intent carries cid "1" and the strategy tab's carries "2"; this extra is
        // the only difference the test sees between them.
        assertEquals("1", shadowOf(shadowOf(tabs).getCurrentTabSpec()).getContentAsIntent().getStringExtra("cid"));
        MainA.switchToStrategyTab();
        assertEquals("2", shadowOf(shadowOf(tabs).getCurrentTabSpec()).getContentAsIntent().getStringExtra("cid"));
        // The date click must land on the "live" tab, wherever the host was before.
        MainA.handleDateClick();
        assertEquals("live", tabs.getCurrentTabTag());
        MainA.handleBackPressed();
        assertTrue(main.isFinishing());
    }
}
