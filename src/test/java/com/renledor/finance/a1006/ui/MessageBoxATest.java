/*
 * Drives MessageBoxA against the stub server. It covers loading alerts and grouping them by day,
 * clearing them behind a confirmation dialog, the grouping logic alone on hand-built data, and
 * retry from the failure footer. The tests read the activity's package-visible fields adapter,
 * groups, alertPrices and clearLayout directly. The sample data yields two day groups, so a group
 * count of 2 is how the tests know loading has finished.
 */
package com.renledor.finance.a1006.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.renledor.finance.R;
import com.renledor.finance.TestServer;
import com.renledor.finance.a1006.data.AlertEntry;
import com.renledor.finance.a1006.data.AlertPrice2;
import com.renledor.finance.home.ui.Tab_Home2015A;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageBoxATest {
    @Rule
    public final TestServer server = new TestServer();

    /**
     * Returns only once both day groups are in the adapter, so callers start from a filled screen.
     */
    private static MessageBoxA loaded() {
        MessageBoxA box = Robolectric.buildActivity(MessageBoxA.class).setup().get();
        TestServer.idleUntil(() -> box.adapter.getGroupCount() == 2);
        return box;
    }

    /**
     * button is an AlertDialog button constant. The click on the clear row raises the dialog, and
     * the latest dialog is the one that click just showed.
     */
    private static void clear(MessageBoxA box, int button) {
        box.findViewById(R.id.li_clear).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
    }

    @Test
    public void listsAlertsByDateFromTheHomeButton() {
        Tab_Home2015A home = TestServer.openHome();
        home.findViewById(R.id.home_btn_ynzq).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        MessageBoxA box = Robolectric.buildActivity(MessageBoxA.class, intent).setup().get();
        ExpandableListView list = box.findViewById(R.id.alert_list);
        TestServer.idleUntil(() -> box.adapter.getGroupCount() == 2);
        // Groups are ordered with the newest day first.
        assertEquals("2026-12-16", box.adapter.getGroup(0).date);
        assertEquals("2026-12-15", box.adapter.getGroup(1).date);
        // Both groups must already be open after loading, without any tap.
        assertTrue(list.isGroupExpanded(0) && list.isGroupExpanded(1));
        assertEquals(2, box.adapter.getChildrenCount(1));
        assertEquals("粤贵银 突破 4110", box.adapter.getChild(1, 1).getContent());
        assertEquals(View.VISIBLE, box.clearLayout.getVisibility());
        // The settings menu item must start AlertBoxA.
        shadowOf(box).clickMenuItem(R.id.action_settings);
        assertEquals(AlertBoxA.class.getName(), shadowOf(box).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clearsAllAlertsOnlyAfterConfirming() {
        MessageBoxA box = loaded();
        // Cancelling must leave the alerts alone. onRefresh then reloads, and getting two groups
        // again shows that nothing was deleted.
        clear(box, AlertDialog.BUTTON_NEGATIVE);
        TestServer.idleUntil(() -> !ShadowAlertDialog.getLatestAlertDialog().isShowing());
        box.onRefresh();
        TestServer.idleUntil(() -> box.adapter.getGroupCount() == 2);
        clear(box, AlertDialog.BUTTON_POSITIVE);
        // After confirming, the footer shows the no-alerts text and the adapter holds no groups.
        TestServer.idleUntil(() -> "暂无预警消息".equals(footerText(box)));
        assertEquals(0, box.adapter.getGroupCount());
    }

    @Test
    public void groupsAlertsByDate() {
        MessageBoxA box = Robolectric.buildActivity(MessageBoxA.class).setup().get();
        // Replaces whatever loading stored. groupAlerts works only from alertPrices, so no server
        // answer is needed.
        box.alertPrices = new ArrayList<>();
        // Worked example: two timestamps on one day and one on the day before give two groups. The
        // later day comes first with two entries, kept in input order, so its second entry is the
        // earlier time on that day.
        for (String t : new String[] {"2026-12-16 08:30:00", "2026-12-16 07:10:00", "2026-12-15 22:45:00"}) {
            AlertPrice2 p = new AlertPrice2();
            p.id = t;
            p.timestamp = t;
            p.content = "c";
            p.excode_name = "上海黄金";
            p.code_name = "黄金T+D";
            box.alertPrices.add(p);
        }
        box.groupAlerts();
        assertEquals(2, box.groups.size());
        assertEquals("2026-12-15", box.groups.get(1).date);
        assertEquals(2, box.groups.get(0).alerts.size());
        AlertEntry second = box.groups.get(0).alerts.get(1);
        // getTime is the part of the timestamp after the space; getName joins the exchange name
        // and the code name with a hyphen.
        assertEquals("07:10:00", second.getTime());
        assertEquals("上海黄金-黄金T+D", second.getName());
        // The entry's id comes from the price record's id, which this test sets equal to the
        // timestamp.
        assertEquals("2026-12-16 07:10:00", second.getId());
    }

    @Test
    public void failedLoadRetriesOnFooterTap() throws Exception {
        // With the server down, the first load must fail and put the retry text in the footer.
        TestServer.stop();
        MessageBoxA box = Robolectric.buildActivity(MessageBoxA.class).setup().get();
        TestServer.idleUntil(() -> "加载失败，点击重试".equals(footerText(box)));
        TestServer.start();
        ExpandableListView list = box.findViewById(R.id.alert_list);
        // The footer is the last row of the list's wrapping adapter, so its position is the count
        // minus one.
        int footer = list.getAdapter().getCount() - 1;
        // Tapping the footer retries. The server is running again, so the two groups must arrive.
        list.performItemClick(list.getAdapter().getView(footer, null, list), footer, footer);
        TestServer.idleUntil(() -> box.adapter.getGroupCount() == 2);
    }

    /**
     * Builds the footer row fresh from the adapter rather than finding it on screen, so it works
     * even if the list has not been laid out.
     */
    private static String footerText(MessageBoxA box) {
        ListAdapter adapter = ((ExpandableListView) box.findViewById(R.id.alert_list)).getAdapter();
        View footer = adapter.getView(adapter.getCount() - 1, null, null);
        return ((TextView) footer.findViewById(R.id.footer_text)).getText().toString();
    }
}
