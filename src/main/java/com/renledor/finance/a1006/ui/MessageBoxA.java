/*
 * Shows alert messages in an expandable list, with one group per date. The list is loaded on
 * resume and on pull-to-refresh through loadAlerts("0"), which clears the old data and sends a
 * signed request whose reply goes to ListCallback. groupAlerts rebuilds groups from alertPrices,
 * and refreshAdapter then redraws the list and expands every group. The clear bar opens a
 * confirmation dialog, and removeAllAlerts sends a signed request to delete all alerts on the
 * server. The callbacks and listeners are separate classes, each built with this activity.
 */
package com.renledor.finance.a1006.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renledor.finance.R;
import com.renledor.finance.a0000.network.NetworkClient;
import com.renledor.finance.a0000.ui.BaseActivity;
import com.renledor.finance.a0000.util.AppUtils;
import com.renledor.finance.a0000.util.IntentHelper;
import com.renledor.finance.a1006.data.AlertEntry;
import com.renledor.finance.a1006.data.AlertPrice2;
import com.renledor.finance.mxxxx.util.DeviceUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the pull-to-refresh listener, so a swipe calls onRefresh.
 */
public class MessageBoxA extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private TextView footerText;                            //底部显示文字
    private ProgressBar progressBar;                            //圆形进度条
    private View footerView;                                //底部布局
    LinearLayout clearLayout;
    SwipeRefreshLayout refreshLayout;              //下拉刷新
    private ExpandableListView listView;//数据列表

    private LayoutInflater inflater;                    //将xml布局文件转为View

    List<AlertPrice2> alertPrices;
    List<AlertGroup> groups;
    AlertAdapter adapter;

    private Handler handler = new MessageHandler(this);

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Reloads from the first page on every resume, so the list is fresh after returning from
        // the settings screen or another app.
        loadAlerts("0");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

//创建加载选项菜单
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.a1006_activity_message_box, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for the two items handled here; any other item is passed to the base class.
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_settings:
                IntentHelper.startActivity(getContext(),AlertBoxA.class);
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this call comes before
        // setContentView; the title is shown by the layout's own text view.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a1006_activity_message_box);

        clearLayout = (LinearLayout) findViewById(R.id.li_clear);
        TextView titleText = (TextView) findViewById(R.id.title_textview);
        titleText.setText("预警消息");
        inflater = LayoutInflater.from(this);
        initViews();
        clearLayout.setOnClickListener(new ClearClickListener(this));
    }

    /**
     * Each dialog listener gets this activity; the dialog can also be dismissed with back because
     * it is cancelable.
     */
    public void showClearConfirm() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("提示").setMessage("您是否要清空所有预警消息？").setCancelable(true).setPositiveButton("确定", new ConfirmClearListener(this)).setNegativeButton("取消", new CancelClearListener(this));
        builder.show();
    }


    /**
     * 初始化所有控件
     */
    private void initViews() {
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
        refreshLayout.setOnRefreshListener(this);
        // Passing the same color four times keeps the refresh spinner a single color.
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.sui_appstyle), getResources().getColor(R.color.sui_appstyle),
                getResources().getColor(R.color.sui_appstyle), getResources().getColor(R.color.sui_appstyle));
        //补位--正在加载更多
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the list adds it as a footer; its text and spinner stay
        // hidden until showLoading or showFooter runs.
        footerView = inflater.inflate(R.layout.a0000_listview_item_loadview, null, false);
        footerText = (TextView) footerView.findViewById(R.id.footer_text);
        progressBar = (ProgressBar) footerView.findViewById(R.id.progress_bar);
        footerText.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);

        listView = (ExpandableListView) findViewById(R.id.alert_list);
        // The footer is added before setAdapter, which older ListView versions require.
        listView.addFooterView(footerView);
        adapter = new AlertAdapter(this, getContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickListener(this));
    }

    //统计分组数与各组子消息数之和
    public int countItems() {
        // Counts one row per group plus one per alert: two groups holding 3 and 1 alerts give 2 +
        // 3 + 1 = 6. groups must be non-null.
        int sum = 0;
        for (int i = 0; i < groups.size(); i++) {
            sum ++;
            for(int j = 0;j<groups.get(i).alerts.size();j++){
                sum ++;
            }
        }
        return sum;
    }


    private void loadAlerts(String page) {
        // The clear bar is hidden at the start of every load.
        clearLayout.setVisibility(View.GONE);
        // Page "0" is the first page, so the old lists are emptied in place and the adapter is
        // notified; this removes the stale rows before the reply arrives. Later pages show the
        // footer spinner instead.
        if(page.equals("0")) {
            if(alertPrices != null)
                alertPrices.clear();
            if(groups!=null)
                groups.clear();
            adapter.notifyDataSetChanged();
        }else {
            showLoading();
        }
        String deviceUid = AppUtils.getDeviceUid(getContext());
        String packageName=getPackageName();
        // Falls back to a fixed package name if the platform returns null or an empty one.
        if (packageName == null || "".equals(packageName)){
            packageName="com.renledor.finance";
        }
        String version= DeviceUtils.getVersion(getContext());
        // Signs the request values joined with no separator, in the order page, package, platform,
        // version, device id.
        String sign= AppUtils.sign(page+packageName+"android"+version+deviceUid);
        // The callback keeps the page so the reply can be tied to the request that caused it.
        NetworkClient.getInstance().listAlertNotice("YOUR_APP_KEY", page, packageName, "android", version, deviceUid, sign, new ListCallback(this,page));
    }

    private void showLoading() {
        footerText.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * 刷新加载完成
     */
    final void showFooter(String text,boolean hide) {
        // When hide is true, the footer is hidden and a negative top padding equal to its
        // height collapses it, so no gap is left. The refresh spinner is always stopped.
        if(hide) {
            footerView.setVisibility(View.GONE);
            footerView.setPadding(0,-footerView.getHeight(),0,0);
        }else {
            footerView.setVisibility(View.VISIBLE);
            footerView.setPadding(0,0, 0, 0);
        }
        refreshLayout.setRefreshing(false);
        footerText.setText(text);
        footerText.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);

    }

    @Override
    public void onRefresh() {
        loadAlerts("0");
    }

    /**
     * Synchronized on the activity, so two rebuilds cannot interleave on the shared groups list.
     */
    final synchronized void groupAlerts() {
        if (groups == null)
            groups = new ArrayList<>();
        else
            groups.clear();
        String date = null;
        AlertGroup group = null;
        // Each timestamp is split on a space into a date part and a time part. A timestamp without
        // a space makes parts[1] throw. Only consecutive entries with the same date share a group,
        // so the list must already be sorted by date.
        for(int i = 0; i < alertPrices.size();i ++) {
            String[] parts=alertPrices.get(i).timestamp.split(" ");
            // A new group starts whenever the date part changes. For example, "D1 10:00", "D1
            // 11:00", "D2 09:00" give group D1 with two alerts and group D2 with one.
            if(date == null || !parts[0].equals(date)) {
                group = new AlertGroup(this);
                group.date = parts[0];
                date = parts[0];
                group.alerts = new ArrayList<>();
                groups.add(group);
            }
            // Here date always equals parts[0], because it was just set or already matched, so
            // every entry joins the current group.
            if(date.equals(parts[0])) {
                AlertEntry alert = new AlertEntry();
                alert.setId(alertPrices.get(i).id);
                alert.setContent(alertPrices.get(i).content);
                alert.setTime(parts[1]);
                // The display name joins the two name fields with a hyphen.
                alert.setName(alertPrices.get(i).excode_name +"-"+alertPrices.get(i).code_name);
                group.alerts.add(alert);
            }
        }
        refreshAdapter();
    }


    public void refreshAdapter(){
        adapter.notifyDataSetChanged();
        // Expands every group so the child alerts are visible without tapping; the null check
        // covers calls made before the first grouping.
        if(groups != null)
            for(int i = 0 ; i < groups.size(); i ++ )
                listView.expandGroup(i);
    }


    /**
     * Uses the same parameters as loadAlerts but without a page, so the signed string starts at
     * the package name.
     */
    final void removeAllAlerts() {
        String deviceUid = AppUtils.getDeviceUid(getContext());
        String packageName=getPackageName();
        if (packageName == null || "".equals(packageName)){
            packageName="com.renledor.finance";
        }
        String version= DeviceUtils.getVersion(getContext());
        String sign= AppUtils.sign(packageName+"android"+version+deviceUid);
        NetworkClient.getInstance().removeAlertNotice("YOUR_APP_KEY", packageName, "android", version, deviceUid, sign, new RemoveCallback(this));
    }
}
