/*
 * Hosts one news fragment in newsdetail_frag, chosen in onCreate from the launching intent. An
 * "excode" extra opens NewsFragment; otherwise a "cid" extra opens NewsListFragment; otherwise the
 * "oid" article id opens NewsDetailFragment. Each fragment receives a "news_column" argument that
 * names its column. The title bar shows the "name" extra, and the page-loading callbacks do
 * nothing.
 */
package com.renledor.finance.home.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;
import android.widget.TextView;

import com.renledor.finance.R;
import com.renledor.finance.a0000.b.PageEventListener;
import com.renledor.finance.a0000.ui.BaseActivity;
import com.renledor.finance.m1010.fragment.NewsDetailFragment;
import com.renledor.finance.m1010.fragment.NewsFragment;
import com.renledor.finance.m1010.fragment.NewsListFragment;
import com.umeng.analytics.MobclickAgent;

public class RssNewsA extends BaseActivity implements PageEventListener {
    private String articleId;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newsdetail_a);

        TextView titleView = (TextView) findViewById(R.id.title_text);
        // 判断去列表或内容页
        String exchange = getIntent().getStringExtra("excode");
        title = getIntent().getStringExtra("name");
        titleView.setText(title);

        // A non-null "excode" wins over "cid" and "oid": an intent that carries both excode and
        // cid opens NewsFragment, not the list.
        if (exchange == null) {
            String cid = getIntent().getStringExtra("cid");

            if (cid != null) {

                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                NewsListFragment fragment = new NewsListFragment();
                // getExtras cannot be null here, because "cid" was just read from it. Reusing it
                // passes every launch extra to the fragment, alongside the added column.
                Bundle bundle = getIntent().getExtras();
                bundle.putString("news_column", "column_hq_news_yb");

                fragment.setArguments(bundle);
                ft.replace(R.id.newsdetail_frag, fragment);
                // replace swaps out whatever is already in newsdetail_frag, so only one news
                // fragment is ever shown.
                ft.commit();

            } else {
                articleId = getIntent().getStringExtra("oid");
                // A fresh bundle forwards only the article id, so other launch extras never reach
                // the detail fragment. If "oid" was absent, the id passed on is null.
                Bundle bundle = new Bundle();
                bundle.putString("oid", articleId);
                bundle.putString("news_column", "0");
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

                NewsDetailFragment fragment = new NewsDetailFragment();
                fragment.setArguments(bundle);
                ft.replace(R.id.newsdetail_frag, fragment);
                ft.commit();
            }

        } else {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            NewsFragment fragment = new NewsFragment();
            // As in the list branch, extras are non-null because "excode" was read from them, and
            // all launch extras go to NewsFragment.
            Bundle bundle = getIntent().getExtras();
            bundle.putString("news_column", "column_hq_news");
            fragment.setArguments(bundle);
            ft.replace(R.id.newsdetail_frag, fragment);
            ft.commit();
        }

    }

    @Override
    public void onContentReady() {

    }

    @Override
    public void onContentLoading() {

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 根据进入具体的某个应用的内部类名称进行统计
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the onResume call, so the analytics session for this page ends when it leaves
        // the foreground.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // The home arrow only finishes this activity.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
