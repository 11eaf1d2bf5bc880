/*
 * Builds the home tab: a swipe-to-refresh list, a price pager, a banner pager and a grid of
 * shortcut buttons. onCreate fires Volley text requests and, through loadData, two AsyncTasks. The
 * list result lands in newsList, and refreshList copies its items into the static cachedItems and
 * notifies the adapter at most once per load, guarded by dataLoaded. A HomeHandler receives
 * message 273, which is scheduled in onResume, onRefresh and the title-refresh button and
 * cancelled in onPause. Because cachedItems outlives the activity, hasData decides whether views
 * and adapters must be rebuilt.
 */
package com.renledor.finance.home.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.renledor.finance.R;
import com.renledor.finance.a0000.format.DecimalFormats;
import com.renledor.finance.a0000.listener.AdvertListener;
import com.renledor.finance.a0000.c.AppConfig;
import com.renledor.finance.a0000.c.DataLoader;
import com.renledor.finance.a0000.c.NetworkUtil;
import com.renledor.finance.a0000.ui.BaseActivity;
import com.renledor.finance.a0000.ui.MainA;
import com.renledor.finance.a0000.util.IntentHelper;
import com.renledor.finance.a0000.widget.MButton;
import com.renledor.finance.a1003.ui.A1003ListA;
import com.renledor.finance.a1003.ui.GoldShopListA;
import com.renledor.finance.price.summary.PriceFragment;
import com.renledor.finance.a1005.model.HomeItem;
import com.renledor.finance.a1005.model.MarketInfo;
import com.renledor.finance.a1005.model.QuoteList;
import com.renledor.finance.a1005.model.QuoteRow;
import com.renledor.finance.a1005.model.TextRequest;
import com.renledor.finance.a1006.data.ApiConfig;
import com.renledor.finance.a1006.ui.MessageBoxA;
import com.renledor.finance.a1024.ui.A1024MarketNewspaperFA;
import com.renledor.finance.m1005.ui.FreshNewsFA;
import com.renledor.finance.m2001.ui.M2001KGameTop10;
import com.renledor.finance.m2002.ui.M2002LogoView;
import com.renledor.finance.mxxxx.ui.MXXXXLoginA;
import com.renledor.finance.mxxxx.util.DeviceUtils;
import com.renledor.finance.trading.tactivitys.RankingA;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 首页展示
 */
public class Tab_Home2015A extends BaseActivity implements OnRefreshListener, AdvertListener {
    /**
     * Its spinner is started by the user's swipe and stopped by refreshList, or by loadData when
     * there is no network.
     */
    private SwipeRefreshLayout refreshLayout;

    TabPagerAdapter adPagerAdapter;

    ListView listView;

    HomeListAdapter listAdapter;

    /**
     * Holds the result of the latest list load. loadData nulls it, so refreshList never
     * republishes items from an earlier load.
     */
    QuoteList newsList;

    private ProgressBar footerProgress;
    private TextView footerText;
    /**
     * The list footer, which holds a progress bar and status text; setFooterState and showLoading
     * switch between the two.
     */
    View footerView;

    DataLoader dataLoader;
    NetworkUtil networkUtil;

    /**
     * Multi-process preferences named "pswd". The live-advice button reads them to decide between
     * opening the page and asking for a password.
     */
    SharedPreferences loginPrefs;

    SharedPreferences.Editor loginEditor;
    public Dialog dialog;
    /**
     * onAdvertUpdate replaces this value whenever it receives a non-null label.
     */
    private String liveLabel = "实时解盘";


    private ImageButton backButton;

    /**
     * loadData sets this to false, and the first refreshList that publishes items sets it to true,
     * so each load notifies the adapter at most once.
     */
    boolean dataLoaded;

    private int normalColor;
    private int selectedColor;
    MainPagerAdapter pricePagerAdapter;
    BannerPagerAdapter bannerAdapter;
    ArrayList<View> bannerViews;

    /**
     * Counts showDebugInfo calls and is never reset, so only the tenth call reacts.
     */
    private int titleTapCount;
    /**
     * While this is 0, onResume waits 10 s before posting message 273; any other value shortens
     * the wait to 5 s.
     */
    private int refreshCount = 0;
    List<QuoteRow> bannerItems;
    List<QuoteRow> pendingItems;
    JSONObject responseJson;
    JSONArray jsonItems;


    /**
     * A comma-separated list of entries, each written as market and symbol joined by a pipe.
     */
    private String quoteCodes = "CJMEX|CJAG2,CJMEX|CJOIL1,CJMEX|CJCU1,PMEC|GDAG,PMEC|GDPD,PMEC|GDPT,SGE|AUT+D,SGE|AGT+D,SGE|PT9995,TMRE|TSC,TMRE|TPA20,TMRE|TCU";
    private SharedPreferences adPrefs;
    String categoryId = "0";
    int[] rowLayoutIds = {R.layout.home_banner_item, R.layout.home_strength_item, R.layout.home_subs_item,
            R.layout.home_ad_item, R.layout.mt_news};
    String password1 = "";
    String password2 = "";
    String liveUrl = "";
    private String adUrl = "";
    private String adTitle = "";
    /**
     * The default advert target, replaced by onAdvertUpdate when a non-null link arrives.
     */
    private String adLink = "http://www.adreg.example/web/M_AdReg.aspx?kind=htcjappssjp";
    TextView titleText;
    TextView dateText;
    RadioGroup indicatorGroup;

    /**
     * Message 273 is always removed before it is re-posted, so at most one is pending at a time.
     */
    final Handler refreshHandler = new HomeHandler(this);

    /**
     * Indexed by the number of decimal places, from 0 to 4; for example, index 2 picks
     * twoDecimals.
     */
    private DecimalFormat[] priceFormats = {DecimalFormats.zeroDecimals, DecimalFormats.oneDecimal,
            DecimalFormats.twoDecimals, DecimalFormats.threeDecimals,
            DecimalFormats.fourDecimals};
    public static String currentOid = "";
    public static String currentTitle = "";
    MarketInfo marketInfo;
    /**
     * A static cache shared by every instance and kept across activity recreation. hasData reads
     * it, so a recreated screen that still has cached items skips the rebuild in onRefresh.
     */
    static List<HomeItem> cachedItems = new ArrayList<HomeItem>();
    /**
     * The price pager page that refreshPricePage asks to refresh.
     */
    int currentPage = 0;
    ViewPager pricePager;
    ViewPager bannerPager;

    boolean refreshing = false;

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 根据进入具体的某个应用的内部类名称进行统计
        MobclickAgent.onResume(this);
        // Removing first means a quick pause and resume cannot leave two refresh messages pending.
        refreshHandler.removeMessages(273);
        if (refreshCount == 0) {

            refreshHandler.sendEmptyMessageDelayed(273, 10000);
        } else {
            refreshHandler.sendEmptyMessageDelayed(273, 5000);

        }

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Stops the timed message while the screen is not visible; onResume schedules it again.
        refreshHandler.removeMessages(273);
    }

    @Override
    public void onRefresh() {
        refreshing = true;
        if (pricePager != null) {
            // Returns the price pager to its first page before reloading.
            pricePager.setCurrentItem(0);
        }

        // With no cached items the screen is rebuilt: views are looked up again, and the old
        // footer is removed before initFooter adds a new one, so the list never carries two
        // footers. A fresh adapter is then attached.
        if (!hasData()) {
            Log.e("ZXK", "hasdata");
            initViews();
            listView.removeFooterView(footerView);
            initFooter();
            initAdapter();
        }
        loadData();
        // Restarts the 10 s countdown, so a timed refresh does not land right after this manual
        // one.
        refreshHandler.removeMessages(273);
        refreshHandler.sendEmptyMessageDelayed(273, 10000);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_ui_nav_c_ptl_around_a);
        refreshHandler.sendEmptyMessage(999);
        loginPrefs = getSharedPreferences("pswd", MODE_MULTI_PROCESS);
        // These requests run alongside the rest of onCreate; their listeners receive the results
        // later, on the main thread.
        loadCodeSlides();
        loadLiveSlides();
        normalColor = getResources().getColor(R.color.tab_icon_normal);
        selectedColor = getResources().getColor(R.color.side_bg);
        findViewById(R.id.title_text).setOnClickListener(new RefreshClickListener(this));

        // Order matters here. initViews finds the list that initFooter adds its footer to, and the
        // footer is added before initAdapter sets the adapter, which older ListView versions
        // require.
        initViews();
        initFooter();
        initAdapter();
        loadAdPrefs();
        loadData();
    }


    private void initFooter() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        footerView = inflater.inflate(R.layout.listloader1, null, false);

        footerText = (TextView) footerView.findViewById(R.id.footer_text);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.footer_progress_bar);
        // The footer starts fully hidden; setFooterState or showLoading make its parts visible
        // later.
        footerProgress.setVisibility(View.GONE);
        footerView.setVisibility(View.GONE);
        listView.addFooterView(footerView);

    }

    // 第十次调用时显示包名、版本和友盟配置
    final void showDebugInfo() {
        // The counter keeps growing after 10, so the eleventh and later calls show nothing.
        titleTapCount = titleTapCount + 1;
        if (titleTapCount == 10) {
            AppConfig config = new AppConfig();
            String umengKey = AppConfig.getMetaValue(getApplicationContext(), "UMENG_APPKEY");
            String msgSecret = AppConfig.getMetaValue(getApplicationContext(), "UMENG_MESSAGE_SECRET");
            int versionCode = config.getVersionCode();
            String packageName = config.getPackageName();

            String versionName = config.getVersionName();
            // Strips the dots to form the upgrade number; for example, versionName 2.1.5 gives
            // 215.
            String update = versionName.replace(".", "");
            StringBuilder sb = new StringBuilder();
            sb.append("包名：" + packageName);
            sb.append("\n");
            sb.append("token：" + ApiConfig.getToken(""));
            sb.append("\n");
            sb.append("s：YOUR_SECRET");
            sb.append("\n");
            sb.append("版本号：" + versionName);
            sb.append("\n");
            sb.append("升级版本号：" + update);
            sb.append("\n");
            sb.append("版本code：" + versionCode);
            sb.append("\n");
            sb.append("平台：android");
            sb.append("\n");
            sb.append("友盟key：" + umengKey);
            sb.append("\n");
            sb.append("友盟secret：" + msgSecret);

            Toast.makeText(getApplicationContext(), sb.toString(), Toast.LENGTH_LONG).show();
        }
    }

    private void initViews() {
        listView = (ListView) findViewById(R.id.frg_list_view);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.frg_srl_list_refresh);
        // Registers this activity as the swipe callback. Calling initViews again re-registers it
        // on the same layout.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_btn_bg));

        backButton = (ImageButton) findViewById(R.id.im_bottom_back);
        // Creates new DataLoader and NetworkUtil instances on every call; loadData itself uses the
        // static network check.
        dataLoader = new DataLoader();
        networkUtil = new NetworkUtil();

    }

    private void initAdapter() {
        adPagerAdapter = new TabPagerAdapter(this, getSupportFragmentManager());
        listAdapter = new HomeListAdapter(this);
        // Replaces any earlier adapter, so after a rebuild the list is backed by a new
        // HomeListAdapter.
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new ListItemClickListener(this));
    }

    // get banners

    final void loadTopImages() {
        Log.d("ZXK", "initTopImg");
        // Fresh lists on each call, so rows from an earlier response never mix with new banner
        // data.
        bannerItems = new ArrayList<QuoteRow>();

        pendingItems = new ArrayList<QuoteRow>();

        if (pendingItems != null && pendingItems.size() != 0) {
            pendingItems.clear();
        }
        // Each call builds its own request queue. FrameResponseListener receives the text and
        // FrameErrorListener receives failures, both on the main thread.
        Volley.newRequestQueue(this).add(
                new TextRequest("http://www.home-portal.example/slide/appad.json", new FrameResponseListener(this),
                        new FrameErrorListener(this)));
    }

    public void loadCodeSlides() {

        // Results go to PasswordResponseListener and failures go to PasswordErrorListener.
        Volley.newRequestQueue(this).add(
                new TextRequest("http://home-portal.example/slide/code.json", new PasswordResponseListener(this),
                        new PasswordErrorListener(this)));
    }

    public void loadLiveSlides() {
        // Results go to UrlResponseListener and failures go to UrlErrorListener.
        Volley.newRequestQueue(this).add(
                new TextRequest("http://www.home-portal.example/slide/live.json", new UrlResponseListener(this),
                        new UrlErrorListener(this)));

    }

    // getItems
    void loadQuotes(String categoryId) {
        // Shows the footer spinner before the task starts. Unlike loadData, it leaves newsList and
        // dataLoaded untouched and runs only the list task, for the given category.
        showLoading();
        executeTask(new HomeDataLoadTask(this, new ListLoadTask(this, categoryId)));

    }

    void setFooterState(String text, boolean isHide) {
        if (isHide) {
            footerView.setVisibility(View.GONE);
            // A negative top padding equal to the footer's height pulls up the space of the hidden
            // footer. getHeight is 0 before the first layout, so a call made that early collapses
            // nothing.
            footerView.setPadding(0, -footerView.getHeight(), 0, 0);
        } else {
            footerView.setVisibility(View.VISIBLE);
            footerView.setPadding(0, 0, 0, 0);
        }
        // Text is shown and the spinner hidden in both branches, so this always ends a showLoading
        // state.
        footerText.setText(text);
        footerText.setVisibility(View.VISIBLE);
        footerProgress.setVisibility(View.GONE);
    }

    private void showLoading() {
        // Swaps the footer's text for its spinner, but does not make a hidden footer visible.
        footerText.setVisibility(View.GONE);
        footerProgress.setVisibility(View.VISIBLE);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            // Rebuilds and reloads only when the cache is empty; with cached items this button
            // does nothing.
            case R.id.title_refresh:
                if (!hasData()) {
                    initViews();
                    initAdapter();
                    loadAdPrefs();
                    loadData();
                    refreshHandler.removeMessages(273);
                    refreshHandler.sendEmptyMessageDelayed(273, 10000);
                }
                break;
            case R.id.home_btn_news:
                IntentHelper.startActivity(this, "STOCK", A1024MarketNewspaperFA.class);
                break;
            case R.id.home_btn_dcxx:
                // Tab switches go through static MainA methods instead of starting a new activity.
                MainA.switchToRankTab();
                break;
            case R.id.home_btn_zxzx:
                MainA.switchToNewsTab();
                break;
            case R.id.home_btn_rzht:
                IntentHelper.startActivity(this, "TOOL", A1003ListA.class);
                break;
            case R.id.home_btn_tztj:
                IntentHelper.startActivity(this, XiaZaiA.class);
                break;
            case R.id.home_btn_jbfs:
                MainA.switchToStrategyTab();
                break;
            case R.id.home_btn_hqgj:
                IntentHelper.startActivity(this, "联系我们", LianXiA.class);
                break;
            case R.id.home_btn_tjzx:
                IntentHelper.startActivity(this, "GOLD_PRICE", GoldShopListA.class);
                break;
            case R.id.home_btn_live1:
                IntentHelper.startActivity(this, "LIVE", FreshNewsFA.class);
                break;
            case R.id.home_btn_mnfx:
                IntentHelper.startActivity(this, "TOOL", A1003ListA.class);
                break;
            case R.id.home_btn_devgfj:
                IntentHelper.startActivity(this, "TOP", RankingA.class);
                break;
            case R.id.home_btn_ynzq:
                IntentHelper.startActivity(this, "EARLY", MessageBoxA.class);
                break;
            case R.id.home_btn_jszn:
                IntentHelper.openTrackedWebPage(this, "M_TOOL_FORUM", "http://my.newsfeed.example/");
                break;
            case R.id.home_btn_hsjx:
                IntentHelper.openTrackedWebPage(this, "GOLD_ANALYST", getResources().getString(R.string.app_name),
                        "http://t.newsfeed.example/index/livetrade/mobile/analyst_list.html");

                break;
            case R.id.home_btn_dstz:
                // The game screens require a login; without one, the login screen opens instead.
                if (DeviceUtils.isLoggedIn(this)) {
                    IntentHelper.startActivity(this, "GAME_KLINE", M2001KGameTop10.class);
                } else {
                    IntentHelper.startActivity(this, MXXXXLoginA.class);
                }
                break;
            case R.id.home_btn_lhqh:
                if (DeviceUtils.isLoggedIn(this)) {
                    IntentHelper.startActivity(this, "GAME_USD", M2002LogoView.class);
                } else {
                    IntentHelper.startActivity(this, MXXXXLoginA.class);
                }
                break;

            case R.id.home_btn_aixin:
                IntentHelper.openTrackedWebPage(getActivityContext(), "M_WEIPAN", "http://dymn.trade-demo.example:8092/index.html");
                break;
            case R.id.home_live_btn1:
                // Opens the advice page only when the stored "user2" equals the stored
                // "password2". With neither key stored, the differing defaults fail this check and
                // the password dialog appears.
                if (loginPrefs.getString("user2", "").equals(loginPrefs.getString("password2", " "))) {
                    IntentHelper.openWebPage(this, "操作建议", "http://www.home-portal.example/czjy.html");
                } else {
                    LayoutInflater inflater = LayoutInflater.from(this);
                    View dialogView = inflater.inflate(R.layout.layout_dialog_login, null);
                    // Cancelable, so the back key closes the dialog without a login attempt.
                    dialog = new AlertDialog.Builder(this).setView(dialogView).setCancelable(true).create();
                    dialog.show();
                    EditText editText = (EditText) dialogView.findViewById(R.id.et_login);

                    MButton noLogin = (MButton) dialogView.findViewById(R.id.btn_no_login);
                    MButton login = (MButton) dialogView.findViewById(R.id.btn_login);
                    // The no-login button closes the dialog through DismissClickListener. The
                    // login button gets the EditText, so its listener can read what was typed.
                    noLogin.setOnClickListener(new DismissClickListener(this));
                    // 登录点击
                    login.setOnClickListener(new PasswordClickListener(this, editText));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onAdvertUpdate(String label, String link) {
        // A null argument keeps the current value, so a partial update changes only what it
        // supplies.
        if (link != null)
            adLink = link;
        if (label != null)
            liveLabel = label;

    }

    protected void setRefreshEnabled(boolean enable) {
        // Ignored until initViews has found the refresh layout.
        if (refreshLayout != null)
            refreshLayout.setEnabled(enable);
    }

    private void loadData() {
        // Cleared first, so refreshList treats the next result as new.
        dataLoaded = false;
        if (NetworkUtil.isNetworkAvailable(this)) {

            // Resets to the first category and drops the previous result, so refreshList cannot
            // copy stale items while the tasks run.
            categoryId = "0";
            newsList = null;
            // Both tasks go through executeTask, so on newer Android the list and config loads run
            // at the same time.
            executeTask(new HomeDataLoadTask(this, new ListLoadTask(this, categoryId)));
            executeTask(new HomeDataLoadTask(this, new ConfigLoadTask(this)));
        } else {
            // Without a network nothing is fetched, so the swipe spinner is stopped here instead
            // of by refreshList.
            refreshLayout.setRefreshing(false);
        }

    }

    private <T extends AsyncTask> void executeTask(T task) {
        // From Honeycomb on, plain execute runs tasks one at a time on a serial executor. The
        // thread pool lets the list and config tasks overlap, and older versions already run
        // execute in parallel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Object[]) null, null);
        } else {
            task.execute((Object) null, null);
        }
    }

    final void refreshList() {
        // Does nothing once a load has been published, until the next loadData clears dataLoaded.
        if (!dataLoaded) {
            if (newsList != null) {
                // Publishes the new items into the static cache that hasData reads.
                cachedItems = newsList.items;

            }
            // Notifies only when the new list is non-empty. A null or empty item list leaves
            // dataLoaded false, so a later call can still publish.
            if (listAdapter != null && newsList != null && hasData()) {
                listAdapter.notifyDataSetChanged();
                dataLoaded = true;
            }

            // Stops the spinner on every call made before a load is published, including calls
            // with empty results.
            refreshLayout.setRefreshing(false);
        }
    }

    final boolean hasData() {
        // Returns false for a null cache as well as an empty one.
        return cachedItems != null && cachedItems.size() > 0;
    }

    public void refreshPricePage() {
        if (pricePagerAdapter != null) {
            // Requires pricePager to be set whenever pricePagerAdapter is, and the page at
            // currentPage must be a PriceFragment or the cast throws.
            PriceFragment priceFragment = (PriceFragment) pricePager.getAdapter().instantiateItem(pricePager, currentPage);
            priceFragment.refresh();
        }
    }

    public synchronized void initPagerAdapter() {
        // Synchronized together with the banner fillers. pricePager must already be assigned.
        pricePagerAdapter = new MainPagerAdapter(this, getSupportFragmentManager());
        pricePager.setAdapter(pricePagerAdapter);

    }

    public synchronized void fillBanner() {
        if (bannerPager != null) {
            // Removes the old pages and builds a new view list, so repeated calls replace the
            // banner rather than add to it.
            bannerPager.removeAllViews();
            bannerViews = new ArrayList<View>();
            // Loops over the length of jsonItems but reads bannerItems by index, so bannerItems
            // must hold at least that many rows.
            for (int i = 0; i < jsonItems.length(); i++) {
                ImageView image = new ImageView(this);
                image.setScaleType(ImageView.ScaleType.FIT_XY);

                Log.e("ZXK", "title" + bannerItems.get(i).getPrice());

                if (i == 0) {
                    if (titleText != null) {
                        // Only the first row's price string becomes the visible title.
                        titleText.setText(bannerItems.get(i).getPrice());
                        if (indicatorGroup != null) {
                            RadioButton rb = (RadioButton) indicatorGroup.getChildAt(0);
                            rb.setChecked(true);
                        }
                    }
                }
                if (indicatorGroup != null) {
                    RadioButton rb = (RadioButton) indicatorGroup.getChildAt(0);
                    rb.setChecked(true);
                }
                // The row's code is the image address; Glide shows default_banner until the image
                // loads.
                Glide.with(this).load(bannerItems.get(i).getCode())
                        .placeholder(R.drawable.default_banner)
                        .into(image);
                bannerViews.add(image);

            }
            bannerAdapter = new BannerPagerAdapter(this, bannerViews);
            bannerPager.setAdapter(bannerAdapter);
        }
    }

    public synchronized void fillPlaceholderBanner() {
        if (bannerPager != null) {
            bannerPager.removeAllViews();
            bannerViews = new ArrayList<View>();
            // A single view with the default image, which makes a one-page banner.
            ImageView image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            image.setBackgroundResource(R.drawable.default_banner);
            bannerViews.add(image);
            bannerAdapter = new BannerPagerAdapter(this, bannerViews);
            bannerPager.setAdapter(bannerAdapter);
        }
    }

    private void loadAdPrefs() {

        adPrefs = getSharedPreferences("com.fx678.finance.ad", MODE_MULTI_PROCESS);

        // The advert fields are read only when the stored key marker equals ADVERT_HOME_T1;
        // otherwise adUrl and adTitle keep their earlier values.
        if ("ADVERT_HOME_T1".equals(adPrefs.getString("keyADVERT_HOME_T1", ""))) {
            adUrl = adPrefs.getString("urlADVERT_HOME_T1", "");
            // Falls back to "jsonkey" when no title is stored.
            adTitle = adPrefs.getString("titleADVERT_HOME_T1", "jsonkey");

        }

    }

    @Override
    public void onBackPressed() {
        // Hands back presses to the enclosing parent activity, so this screen must be embedded in
        // one; getParent returns null otherwise.
        getParent().onBackPressed();
    }
}
