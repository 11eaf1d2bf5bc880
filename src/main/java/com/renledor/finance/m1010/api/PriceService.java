/*
 * An asynchronous Retrofit GET on /price whose query carries the exchange, the codes, the request
 * time, the app key and the signature. The list of prices arrives through the callback.
 */
package com.renledor.finance.m1010.api;

import com.renledor.finance.m1010.data.Price;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface PriceService {

    /** The prices of the "exchange|code" list in code, in its order. */
    @GET("/price")
    void priceResponse(@Query("excode") String exCode, @Query("code") String code, @Query("time") String time,
                       @Query("appkey") String appKey, @Query("sign") String sign,
                       Callback<ArrayList<Price>> callback);
}
