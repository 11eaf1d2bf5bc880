/*
 * Handles the server's reply to the request that clears every alert.
 */
package com.renledor.finance.a1006.ui;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/** Once the server has forgotten the alerts, the list loads again, empty. */
class RemoveCallback implements Callback<Response> {
    final MessageBoxA activity;

    RemoveCallback(MessageBoxA activity) {
        this.activity = activity;
    }

    @Override
    public void success(Response result, Response response) {
        // Reloads through the same refresh that a footer tap uses.
        activity.onRefresh();
    }

    @Override
    public void failure(RetrofitError error) {
        // On failure the alerts still shown stay in place and the footer asks for a retry.
        activity.showFooter("清空失败，请重试", false);
    }
}
