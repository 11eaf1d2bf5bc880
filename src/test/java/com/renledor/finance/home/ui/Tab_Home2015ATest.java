/*
 * Drives the home tab against the stub server: the feed, pull to refresh, the load-more footer,
 * row taps, the banner, the function buttons, the password-gated advice page, the live tab, the
 * debug toast, a pending message and back handling. A shadow of the analytics agent records event
 * ids. The tall screen qualifier leaves room to lay out many feed rows. setUp resets the static
 * cachedItems, and openLoaded waits until the feed, the three banner views and the second password
 * have all arrived.
 */
package com.renledor.finance.home.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renledor.finance.R;
import com.renledor.finance.TestServer;
import com.renledor.finance.a0000.ui.MainA;
import com.renledor.finance.a0000.ui.WebView_baseA;
import com.renledor.finance.a1024.ui.A1024MarketNewspaperFA;
import com.renledor.finance.m2001.ui.M2001KGameTop10;
import com.renledor.finance.mxxxx.ui.MXXXXLoginA;
import com.renledor.finance.mxxxx.util.DeviceUtils;
import com.umeng.analytics.MobclickAgent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1500dp", shadows = Tab_Home2015ATest.ShadowMobclickAgent.class,
        instrumentedPackages = "com.umeng.analytics")
public class Tab_Home2015ATest {
    /** Records the analytics events that the app reports. */
    @Implements(MobclickAgent.class)
    public static class ShadowMobclickAgent {
        /**
         * Static and never cleared, so it grows across tests; checks use contains rather than
         * exact lists.
         */
        static final List<String> events = new ArrayList<>();

        @Implementation
        protected static void onEvent(Context context, String eventId) {
            events.add(eventId);
        }
    }

    @Rule
    public final TestServer server = new TestServer();
    private Tab_Home2015A home;

    @Before
    public void setUp() {
        // cachedItems is static on the activity class; a fresh list keeps feed items from earlier
        // tests out of this one.
        Tab_Home2015A.cachedItems = new ArrayList<>();
    }

    private void openLoaded() {
        home = TestServer.openHome();
        // Waits for all four conditions, because each can become true at a different time; tests
        // then start from a fully loaded screen.
        TestServer.idleUntil(() -> home.hasData() && home.bannerViews != null && home.bannerViews.size() == 3
                && !home.password2.isEmpty());
    }

    private static Intent nextStarted() {
        // Reads the started intents from the application rather than from one activity, so a start
        // made by either the tab or its parent MainA is seen.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private void click(int id) {
        // performClick returns true only when a click listener ran, so this also checks that the
        // view is wired up.
        assertTrue(home.findViewById(id).performClick());
    }

    @Test
    public void feedShowsNewsResourceAndActivityRows() {
        openLoaded();
        // Only visible texts are collected; the tall screen keeps the rows below the banner on
        // screen. The leading tab character is part of the shown text.
        List<String> shown = TestServer.shownTexts(home.listView, new ArrayList<String>());
        assertTrue(shown.contains("美联储按兵不动 金价小幅走高"));
        assertTrue(shown.contains("交易见解 SGE"));
        assertTrue(shown.contains("金价在410上方企稳，短线关注413一线压力。"));
        assertTrue(shown.contains("资源推荐"));
        assertTrue(shown.contains("\t分析师在线答疑"));
        assertTrue(shown.contains("铜价受库存下降提振"));
    }

    @Test
    public void refreshLoadsAgainAndStopsWithoutNetwork() {
        openLoaded();
        SwipeRefreshLayout layout = (SwipeRefreshLayout) home.findViewById(R.id.frg_srl_list_refresh);
        // Kept by reference: a reload replaces the list object, so an identity change shows that a
        // new answer has arrived.
        List<?> before = Tab_Home2015A.cachedItems;
        layout.setRefreshing(true);
        home.onRefresh();
        home.refreshList(); // the config answer comes before the list's
        TestServer.idleUntil(() -> Tab_Home2015A.cachedItems != before && !layout.isRefreshing());

        ConnectivityManager network = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, onRefresh must stop the spinner at once rather than wait for an
        // answer.
        shadowOf(network).setActiveNetworkInfo(null);
        layout.setRefreshing(true);
        home.onRefresh();
        assertFalse(layout.isRefreshing());
    }

    @Test
    public void footerLoadsTheLastItemsCategoryOrShowsTheFailure() {
        openLoaded();
        TextView footer = (TextView) home.footerView.findViewById(R.id.footer_text);
        assertEquals("加载更多...", footer.getText().toString());
        // Tapping the footer loads more items; cachedItems reaching 15 shows the extra page has
        // arrived.
        home.listView.performItemClick(home.footerView, 14, 14);
        TestServer.idleUntil(() -> Tab_Home2015A.cachedItems.size() == 15);
        // Scrolls down so the newly loaded row is on screen, where shownTexts can find it.
        home.listView.setSelection(18);
        TestServer.idleUntil(() -> TestServer.shownTexts(home.listView, new ArrayList<String>()).contains("钯金需求预期下调"));

        // With the last item's type set to "9", the next footer tap must fail, leaving the footer
        // visible with the retry text.
        Tab_Home2015A.cachedItems.get(14).type = "9";
        home.listView.performItemClick(home.footerView, 19, 19);
        TestServer.idleUntil(() -> footer.getText().toString().equals("加载失败，点击重试"));
        assertEquals(View.VISIBLE, home.footerView.getVisibility());
    }

    @Test
    public void rowTapOpensTheTrackedPageThePageOrTheArticle() {
        openLoaded();
        // Row 4 opens the web page screen with its URL and reports its analytics event; row 5
        // opens a page known by its title; row 6 opens an article in RssNewsA with its oid.
        home.listView.performItemClick(null, 4, 4);
        Intent page = nextStarted();
        assertEquals(WebView_baseA.class.getName(), page.getComponent().getClassName());
        assertEquals("http://www.home-portal.example/act/open.html", page.getStringExtra("web_url"));
        assertTrue(ShadowMobclickAgent.events.contains("ADVERT_HOME_L1"));

        home.listView.performItemClick(null, 5, 5);
        assertEquals("行情直播间", nextStarted().getStringExtra("web_title"));

        home.listView.performItemClick(null, 6, 6);
        Intent article = nextStarted();
        assertEquals(RssNewsA.class.getName(), article.getComponent().getClassName());
        assertEquals("1003", article.getStringExtra("oid"));
    }

    @Test
    public void bannerShowsSlidesTurnsAndOpensThem() {
        openLoaded();
        assertEquals("黄金早评", home.titleText.getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.frame3).getVisibility());
        // Advancing the main looper by ten seconds lets the banner's timer turn one slide, which
        // also updates the title text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(1, home.bannerPager.getCurrentItem());
        assertEquals("原油周报", home.titleText.getText().toString());

        // The first slide opens inside the app's web screen, while the second goes out through
        // ACTION_VIEW; each slide picks how it opens.
        home.bannerViews.get(0).performClick();
        Intent inApp = nextStarted();
        assertEquals(WebView_baseA.class.getName(), inApp.getComponent().getClassName());
        assertEquals("http://www.home-portal.example/news/1.html", inApp.getStringExtra("web_url"));
        home.bannerViews.get(1).performClick();
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.home-portal.example/news/2.html", browser.getDataString());
    }

    @Test
    public void bannerKeepsItsSlidesWhenTwoLoadsOverlap() {
        openLoaded();
        for (int bind = 0; bind < 2; bind++) {
            // Binding row 0 twice starts overlapping banner loads. The test waits for their logged
            // answers, then checks that the banner still has three slides, is shown and still
            // opens the first slide's page.
            home.listView.getAdapter().getView(0, home.listView.getChildAt(0), home.listView);
        }
        TestServer.idleUntil(() -> ShadowLog.getLogsForTag("DEV").stream()
                .filter(l -> l.msg.startsWith("topimgnews:")).count() == 3);
        assertEquals(3, home.bannerPager.getAdapter().getCount());
        assertTrue(home.bannerViews.get(0).isShown());
        assertEquals("黄金早评", home.titleText.getText().toString());
        home.bannerViews.get(0).performClick();
        assertEquals("http://www.home-portal.example/news/1.html", nextStarted().getStringExtra("web_url"));
    }

    @Test
    public void fingerOnTheBannerHoldsItAndTurnsPullToRefreshOff() {
        openLoaded();
        View layout = home.findViewById(R.id.frg_srl_list_refresh);
        for (int x : new int[]{10, 150, 200}) {
            // A down event at x 10 followed by moves to 150 and 200 makes a horizontal drag on the
            // banner.
            home.bannerPager.dispatchTouchEvent(MotionEvent.obtain(0, 0, x == 10 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, 10, 0));
        }
        // While the finger is down, pull to refresh is disabled and refreshHandler has no message
        // 273 queued; lifting the finger restores both.
        assertFalse(layout.isEnabled());
        assertFalse(home.refreshHandler.hasMessages(273));
        home.bannerPager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 200, 10, 0));
        assertTrue(layout.isEnabled());
        assertTrue(home.refreshHandler.hasMessages(273));
    }

    @Test
    public void bannerShowsThePlaceholderWithoutFeedAndARefreshKeepsOneFooter() {
        // With no server, the banner falls back to one placeholder view and no feed data arrives.
        TestServer.stop();
        home = TestServer.openHome();
        TestServer.idleUntil(() -> home.bannerAdapter != null);
        assertEquals(1, home.bannerViews.size());
        assertFalse(home.hasData());
        home.onRefresh();
        // Two refreshes in a row must still leave exactly one footer on the list.
        home.onRefresh();
        assertEquals(1, home.listView.getFooterViewsCount());
    }

    @Test
    public void functionButtonsOpenTheirScreensTabsAndPages() {
        // Preloads the ad preferences, whose stored title the ad row must show once the screen has
        // loaded.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.fx678.finance.ad", Context.MODE_PRIVATE).edit()
                .putString("keyADVERT_HOME_G9", "ADVERT_HOME_G9").putString("titleADVERT_HOME_G9", "开户有礼")
                .putString("urlADVERT_HOME_G9", "http://www.promo.example/g9").commit();
        openLoaded();
        assertEquals("开户有礼", ((TextView) home.findViewById(R.id.ad_title)).getText().toString());

        click(R.id.home_btn_news);
        assertEquals(A1024MarketNewspaperFA.class.getName(), nextStarted().getComponent().getClassName());
        click(R.id.home_btn_dcxx);
        // This button switches MainA's tab to "rank" instead of starting an activity, which is why
        // openHome gives the tab a parent.
        assertEquals("rank", ((MainA) home.getParent()).getTabHost().getCurrentTabTag());
        click(R.id.home_btn_jszn);
        assertEquals("http://my.newsfeed.example/", nextStarted().getStringExtra("web_url"));
        click(R.id.home_btn_dstz);
        // Both game buttons need sign-in: while signed out they open MXXXXLoginA, and once
        // setLoggedIn stores the flag the same button opens M2001KGameTop10.
        assertEquals(MXXXXLoginA.class.getName(), nextStarted().getComponent().getClassName());
        click(R.id.home_btn_lhqh);
        assertEquals(MXXXXLoginA.class.getName(), nextStarted().getComponent().getClassName());
        DeviceUtils.setLoggedIn(home);
        click(R.id.home_btn_dstz);
        assertEquals(M2001KGameTop10.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void advicePageRefusesAWrongOrEmptyPasswordAndRemembersTheRightOne() throws Exception {
        // Opens home with the server down, then restarts the server and refreshes until the live
        // buttons exist.
        TestServer.stop();
        home = TestServer.openHome();
        TestServer.start();
        home.onRefresh();
        TestServer.idleUntil(() -> home.findViewById(R.id.home_live_btn1) != null);
        // Feeds an answer with an empty second password straight to the listener; with that,
        // submitting the empty field must start nothing.
        new PasswordResponseListener(home).onResponse("[{\"password1\": \"8888\", \"password2\": \"\"}]");
        click(R.id.home_live_btn1);
        home.dialog.findViewById(R.id.btn_login).performClick();
        assertNull(nextStarted());

        // start restarts the server from scratch before a full load.
        TestServer.start();
        openLoaded();
        click(R.id.home_live_btn1);
        EditText password = (EditText) home.dialog.findViewById(R.id.et_login);
        password.setText("1234");
        home.dialog.findViewById(R.id.btn_login).performClick();
        // A wrong password shows the error toast, clears the field and starts nothing.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", password.getText().toString());
        assertNull(nextStarted());
        new PasswordResponseListener(home).onResponse("[{\"password1\": \"8888\", \"password2\": \"\"}]");

        password.setText("6666");
        home.dialog.findViewById(R.id.btn_login).performClick();
        // A correct password opens the advice page. The next tap on the button goes straight to
        // the page's URL without asking again, so the accepted password is remembered.
        assertEquals("操作建议", nextStarted().getStringExtra("web_title"));
        click(R.id.home_live_btn1);
        assertEquals("http://www.home-portal.example/czjy.html", nextStarted().getStringExtra("web_url"));
    }

    @Test
    public void liveTabLoadsTheStoredLiveUrl() {
        openLoaded();
        // liveUrl is filled from the loaded data; a WebView_ZhiBoA built afterwards must load that
        // stored URL.
        TestServer.idleUntil(() -> !home.liveUrl.isEmpty());
        WebView_ZhiBoA live = Robolectric.buildActivity(WebView_ZhiBoA.class).setup().get();
        assertEquals("http://live.home-portal.example/room/1.html",
                shadowOf((android.webkit.WebView) live.findViewById(R.id.webView_content)).getLastLoadedUrl());
    }

    @Test
    public void tenthTitleTapShowsDebugInfo() {
        openLoaded();
        // Nine taps must show no toast; only the tenth shows the debug toast with the package name
        // and the analytics key.
        for (int i = 0; i < 9; i++) {
            click(R.id.title_text);
        }
        assertNull(ShadowToast.getTextOfLatestToast());
        click(R.id.title_text);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("包名：com.renledor.finance"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("友盟key：5f1a2b3c4d5e6f7a8b9c0d1e"));
    }

    @Test
    public void pendingMessageShowsAsDialog() {
        // A static currentTitle set before opening is shown as a dialog message and then cleared,
        // so the message appears only once.
        Tab_Home2015A.currentTitle = "新的预警消息";
        home = TestServer.openHome();
        assertEquals("新的预警消息", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("", Tab_Home2015A.currentTitle);
    }

    @Test
    public void backFromHomeOrLiveLeavesThroughMainA() {
        home = TestServer.openHome();
        Activity main = home.getParent();
        // Back on the home tab must finish its parent MainA; the second half checks that back on
        // the live tab does the same through the home tab's parent.
        home.onBackPressed();
        assertTrue(main.isFinishing());

        home = TestServer.openHome();
        Robolectric.buildActivity(WebView_ZhiBoA.class).setup().get().onBackPressed();
        assertTrue(home.getParent().isFinishing());
    }
}
