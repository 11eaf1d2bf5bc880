/*
 * Shows three quotes from one group of instrument codes, chosen by the "position" argument, and
 * reloads them on every resume or refresh. loadPrices builds a Retrofit service and sends a signed
 * request. PriceCallback then calls updatePrices, which reformats the change, rate and last price
 * and sets exchange names, and then showPrices, which fills and colors the rows and attaches the
 * click listeners. The prices list is shared with the three row click listeners, which read it
 * when a row is tapped. bindViews must run in onViewCreated before any response arrives, because
 * showPrices writes to the bound views.
 */
package com.renledor.finance.price.summary;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renledor.finance.MyApplication;
import com.renledor.finance.R;
import com.renledor.finance.a0000.format.DecimalFormats;
import com.renledor.finance.a0000.util.AppUtils;
import com.renledor.finance.a0000.util.RequestSigner;
import com.renledor.finance.a1006.data.ApiConfig;
import com.renledor.finance.m1010.api.PriceService;
import com.renledor.finance.m1010.data.Price;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit.RestAdapter;

public class PriceFragment extends Fragment {
    /**
     * Copied from setUserVisibleHint only after onViewCreated has run; earlier hints go to the
     * superclass but are not stored here.
     */
    private boolean visibleToUser;
    private boolean viewCreated;
    /**
     * Index into codeGroups, read from the fragment arguments; valid values are 0 to 3.
     */
    private int position;
    private RelativeLayout row1;
    private RelativeLayout row2;
    private RelativeLayout row3;
    private TextView nameView1;
    private TextView nameView2;
    private TextView nameView3;
    private TextView lastShadow1;
    private TextView lastShadow2;
    private TextView lastShadow3;
    private TextView lastView1;
    private TextView lastView2;
    private TextView lastView3;
    private TextView changeView1;
    private TextView changeView2;
    private TextView changeView3;
    private TextView rateView1;
    private TextView rateView2;
    private TextView rateView3;
    private int upColor;
    private int downColor;
    private PriceService service;
    /**
     * Package-private so the row click listeners can read it; updatePrices replaces it wholesale.
     */
    List<Price> prices;

    /**
     * Each group holds three comma-separated EXCHANGE|CODE pairs, one per row, sent as the code
     * parameter.
     */
    private String cjCodes = "CJMEX|CJAG2,CJMEX|CJOIL1,CJMEX|CJCU1";
    private String goldCodes = "PMEC|GDAG,PMEC|GDPD,PMEC|GDPT";
    private String silverCodes = "SGE|AUT+D,SGE|AGT+D,SGE|PT9995";
    private String copperCodes = "TMRE|TSC,TMRE|TPA20,TMRE|TCU";

    /**
     * The array order sets the position mapping: 0 is CJMEX, 1 is PMEC, 2 is SGE and 3 is TMRE.
     * Any other position throws ArrayIndexOutOfBoundsException in loadPrices.
     */
    private String[] codeGroups = new String[]{cjCodes, goldCodes, silverCodes, copperCodes};

    // Indexed by the number of decimals of a price
    private DecimalFormat[] priceFormats = {
            DecimalFormats.zeroDecimals,
            DecimalFormats.oneDecimal,
            DecimalFormats.twoDecimals,
            DecimalFormats.threeDecimals,
            DecimalFormats.fourDecimals
    };

    public void refresh() {
        loadPrices();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (viewCreated) {
            this.visibleToUser = isVisibleToUser;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_prices_item, parent, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        upColor = getResources().getColor(R.color.theme_red);
        downColor = getResources().getColor(R.color.theme_green);
        // Throws if the fragment was created without arguments; a missing key gives position 0.
        position = getArguments().getInt("position", 0);
        viewCreated = true;
        bindViews(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls loadPrices on every resume, so each return to the screen issues a fresh request.
        loadPrices();
    }

    private void bindViews(View view) {
        row1 = (RelativeLayout) view.findViewById(R.id.rl_price_1);
        row2 = (RelativeLayout) view.findViewById(R.id.rl_price_2);
        row3 = (RelativeLayout) view.findViewById(R.id.rl_price_3);
        nameView1 = (TextView) view.findViewById(R.id.tv_name_1);
        nameView2 = (TextView) view.findViewById(R.id.tv_name_2);
        nameView3 = (TextView) view.findViewById(R.id.tv_name_3);
        lastShadow1 = (TextView) view.findViewById(R.id.tv_last_shadow_1);
        lastShadow2 = (TextView) view.findViewById(R.id.tv_last_shadow_2);
        lastShadow3 = (TextView) view.findViewById(R.id.tv_last_shadow_3);
        lastView1 = (TextView) view.findViewById(R.id.tv_last_1);
        lastView2 = (TextView) view.findViewById(R.id.tv_last_2);
        lastView3 = (TextView) view.findViewById(R.id.tv_last_3);
        changeView1 = (TextView) view.findViewById(R.id.tv_change_1);
        changeView2 = (TextView) view.findViewById(R.id.tv_change_2);
        changeView3 = (TextView) view.findViewById(R.id.tv_change_3);
        rateView1 = (TextView) view.findViewById(R.id.tv_rate_1);
        rateView2 = (TextView) view.findViewById(R.id.tv_rate_2);
        rateView3 = (TextView) view.findViewById(R.id.tv_rate_3);
    }

    /**
     * Needs at least three prices and bound views; with fewer entries, get throws
     * IndexOutOfBoundsException.
     */
    final void showPrices() {
        nameView1.setText(prices.get(0).getName());
        nameView2.setText(prices.get(1).getName());
        nameView3.setText(prices.get(2).getName());
        lastView1.setText(prices.get(0).getLast());
        lastView2.setText(prices.get(1).getLast());
        lastView3.setText(prices.get(2).getLast());
        changeView1.setText(prices.get(0).getUpDown());
        changeView2.setText(prices.get(1).getUpDown());
        changeView3.setText(prices.get(2).getUpDown());
        rateView1.setText(prices.get(0).getUpDownRate() + "%");
        rateView2.setText(prices.get(1).getUpDownRate() + "%");
        rateView3.setText(prices.get(2).getUpDownRate() + "%");
        // Only a rate strictly above zero counts as up. For example, "0.00" and "-1.20" both take
        // downColor. The rate string is the one updatePrices formatted.
        boolean up1 = Float.valueOf(prices.get(0).getUpDownRate()) > 0;
        boolean up2 = Float.valueOf(prices.get(1).getUpDownRate()) > 0;
        boolean up3 = Float.valueOf(prices.get(2).getUpDownRate()) > 0;
        lastView1.setTextColor(up1 ? upColor : downColor);
        lastView2.setTextColor(up2 ? upColor : downColor);
        lastView3.setTextColor(up3 ? upColor : downColor);
        lastShadow1.setTextColor(up1 ? upColor : downColor);
        lastShadow2.setTextColor(up2 ? upColor : downColor);
        lastShadow3.setTextColor(up3 ? upColor : downColor);
        changeView1.setTextColor(up1 ? upColor : downColor);
        changeView2.setTextColor(up2 ? upColor : downColor);
        changeView3.setTextColor(up3 ? upColor : downColor);
        rateView1.setTextColor(up1 ? upColor : downColor);
        rateView2.setTextColor(up2 ? upColor : downColor);
        rateView3.setTextColor(up3 ? upColor : downColor);
        // Listeners are set here, after a load, so rows do nothing when tapped until the first
        // response is shown. Each reload installs new listener objects.
        row1.setOnClickListener(new FirstPriceClickListener(this));
        row2.setOnClickListener(new SecondPriceClickListener(this));
        row3.setOnClickListener(new ThirdPriceClickListener(this));
    }

    public void loadPrices() {
        // A new RestAdapter and service are built on each load.
        createService();
        requestPrices("custom", codeGroups[position], AppUtils.getTime(getActivity()));
    }

    private void createService() {
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setEndpoint(ApiConfig.getEndpoint(""))
                .build();
        service = restAdapter.create(PriceService.class);
    }

    private void requestPrices(String exCode, String code, String time) {
        MyApplication.logger.log("--------" + ",excode:" + exCode + ",code:" + code + ",time:" + time);
        // The signature input joins the literal "custom", the formatted request time, the app key
        // and the app secret, in that order.
        service.priceResponse(exCode
                , code
                , time
                , ApiConfig.getAppKey("")
                , RequestSigner.sign("custom" + AppUtils.formatTime(time) + ApiConfig.getAppKey("") + ApiConfig.getAppSecret(""))
                , new PriceCallback(this));
    }

    /**
     * Stores the response list and rewrites each Price in place. The method is synchronized on the
     * fragment and must finish before showPrices reads the fields.
     */
    synchronized void updatePrices(ArrayList<Price> list) {
        this.prices = list;
        for (Price price : prices) {
            // The decimal count indexes priceFormats, so it must be 0 to 4.
            int decimal = price.getDecimal();
            price.setUpDown(priceFormats[decimal].format(Double.parseDouble(price.getUpDown())));
            // Rate = change / last * 100, formatted with DecimalFormats.twoDecimals. It uses the
            // change as reformatted on the previous line. For example, a change of 2.5 and a last
            // of 50 give 5.
            price.setUpDownRate(DecimalFormats.twoDecimals.format(Double.parseDouble(price.getUpDown()) / Double.parseDouble(price.getLast()) * 100));
            // Last is reformatted only after the rate is computed, so the rate divides by the
            // unformatted value.
            price.setLast(priceFormats[decimal].format(Double.parseDouble(price.getLast())));
            // Known codes get a fixed exchange name and code, and continue skips the remaining
            // checks. Codes outside all four sets keep the values from the response.
            if ("CJAG2".equals(price.getCode()) || "CJOIL1".equals(price.getCode()) || "CJCU1".equals(price.getCode())) {
                price.setExName("长江联合");
                price.setExCode("CJMEX");
                continue;
            }
            if ("TSC".equals(price.getCode()) || "TPA20".equals(price.getCode()) || "TCU".equals(price.getCode())) {
                price.setExName("天矿所");
                price.setExCode("TMRE");
                continue;
            }
            if ("GDAG".equals(price.getCode()) || "GDPD".equals(price.getCode()) || "GDPT".equals(price.getCode())) {
                price.setExName("广贵所");
                price.setExCode("PMEC");
                continue;
            }
            if ("AUT+D".equals(price.getCode()) || "AGT+D".equals(price.getCode()) || "PT9995".equals(price.getCode())) {
                price.setExName("上海黄金");
                price.setExCode("SGE");
                continue;
            }
        }
    }
}
