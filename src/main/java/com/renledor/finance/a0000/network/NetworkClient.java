/*
 * Retrofit turns each annotated method into an asynchronous GET. Each query carries the app key,
 * package, platform, version, device uid and signature, and results come back through the
 * callback.
 */
package com.renledor.finance.a0000.network;

import com.renledor.finance.a1006.data.AlertPrice2;
import com.renledor.finance.a1006.data.ApiConfig;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.client.Response;
import retrofit.http.GET;
import retrofit.http.Query;

/** The alert notice API, one Retrofit client for the app. */
public interface NetworkClient {
    NetworkClient INSTANCE = new RestAdapter.Builder()
            .setEndpoint(ApiConfig.getEndpoint(""))
            .build()
            .create(NetworkClient.class);

    static NetworkClient getInstance() {
        return INSTANCE;
    }

    /**
     * The page value selects which slice of the list comes back; ListCallback treats "0" as a
     * fresh load.
     */
    @GET("/alert/list")
    void listAlertNotice(@Query("appkey") String appKey, @Query("page") String page,
                         @Query("package") String packageName, @Query("platform") String platform,
                         @Query("version") String version, @Query("deviceuid") String deviceUid,
                         @Query("sign") String sign, Callback<ArrayList<AlertPrice2>> callback);

    /**
     * The raw Response is enough, because the caller only needs to know whether the removal
     * succeeded.
     */
    @GET("/alert/remove")
    void removeAlertNotice(@Query("appkey") String appKey, @Query("package") String packageName,
                           @Query("platform") String platform, @Query("version") String version,
                           @Query("deviceuid") String deviceUid, @Query("sign") String sign,
                           Callback<Response> callback);
}
