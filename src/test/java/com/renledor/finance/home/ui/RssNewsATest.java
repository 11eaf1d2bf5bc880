/*
 * Opens RssNewsA with different extras and checks which fragment fills newsdetail_frag: "cid" or
 * "excode" gives a news list, and "oid" gives the article text. The "name" extra becomes the
 * screen title. A row tap starts another RssNewsA with that row's "oid" and title. Content comes
 * from the stub server, so each check waits through idleUntil.
 */
package com.renledor.finance.home.ui;

import android.content.Intent;
import android.support.v4.app.ListFragment;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renledor.finance.R;
import com.renledor.finance.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RssNewsATest {
    @Rule
    public final TestServer server = new TestServer();

    private static RssNewsA open(String key, String value) {
        return Robolectric.buildActivity(RssNewsA.class,
                new Intent().putExtra(key, value).putExtra("name", "资讯")).setup().get();
    }

    /**
     * Waits for an adapter, which the list fragment sets only after a successful answer, and then
     * checks the row count.
     */
    private static ListView list(RssNewsA news, int rows) {
        ListView list = ((ListFragment) news.getSupportFragmentManager().findFragmentById(R.id.newsdetail_frag))
                .getListView();
        TestServer.idleUntil(() -> list.getAdapter() != null);
        assertEquals(rows, list.getCount());
        return list;
    }

    @Test
    public void columnAndExchangeListsOpenTheirArticles() {
        RssNewsA news = open("cid", "1");
        assertEquals("资讯", ((TextView) news.findViewById(R.id.title_text)).getText().toString());
        ListView list = list(news, 3);
        assertEquals("美国国债收益率回落", list.getItemAtPosition(1));
        // A null view is enough here; the click reaches the fragment's onListItemClick by position
        // alone.
        list.performItemClick(null, 1, 1);
        Intent next = shadowOf(news).getNextStartedActivity();
        assertEquals(RssNewsA.class.getName(), next.getComponent().getClassName());
        assertEquals("3002", next.getStringExtra("oid"));
        assertEquals("美国国债收益率回落", next.getStringExtra("name"));
        // Opening with "excode" runs the NewsFragment query, which returns a different, shorter
        // list.
        assertEquals("上金所调整保证金比例", list(open("excode", "SGE"), 2).getItemAtPosition(0));
    }

    @Test
    public void columnThatFailsToLoadSaysSo() {
        // Column "99" fails to load from the stub server, so the list's empty view must appear.
        ListFragment fragment = (ListFragment) open("cid", "99").getSupportFragmentManager()
                .findFragmentById(R.id.newsdetail_frag);
        ListView list = fragment.getListView();
        TestServer.idleUntil(() -> list.getEmptyView() != null && list.getEmptyView().isShown());
        assertEquals("加载失败", ((TextView) list.getEmptyView()).getText().toString());
    }

    @Test
    public void articleShowsItsText() {
        RssNewsA news = open("oid", "3001");
        ScrollView view = (ScrollView) news.getSupportFragmentManager().findFragmentById(R.id.newsdetail_frag).getView();
        TextView text = (TextView) view.getChildAt(0);
        // Waits until any text is set. The expected string is title, time, a blank line and then
        // the body, in the order onResponse joins them.
        TestServer.idleUntil(() -> text.length() > 0);
        assertEquals("伦敦金早盘窄幅震荡\n2026-12-16 09:10:00\n\n" + "伦敦金早盘在窄幅区间内震荡，成交量偏低。", text.getText().toString());
    }
}
