/*
 * Handles one page of the alert list: stores the result on the activity, regroups it, then updates
 * the footer and the clear button.
 */
package com.renledor.finance.a1006.ui;

import android.view.View;

import com.renledor.finance.a1006.data.AlertPrice2;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ListCallback implements Callback<ArrayList<AlertPrice2>> {
    final MessageBoxA activity;
    final String page;

    ListCallback(MessageBoxA activity, String page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void success(ArrayList<AlertPrice2> list, Response response) {
        // Page "0", or nothing stored yet, replaces the list; a later page appends, so 20 held
        // plus 20 new gives 40.
        if (page.equals("0") || activity.alertPrices == null) {
            activity.alertPrices = list;
        } else {
            activity.alertPrices.addAll(list);
        }
        // Regrouping comes after the merge, so the groups always match the full list.
        activity.groupAlerts();
        if (activity.alertPrices.isEmpty()) {
            // The footer reads "no alert messages yet".
            activity.showFooter("暂无预警消息", false);
        } else {
            activity.clearLayout.setVisibility(View.VISIBLE);
            activity.showFooter("", true);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        // On failure, alerts already loaded stay shown and the footer offers a retry.
        activity.showFooter("加载失败，点击重试", false);
    }
}
