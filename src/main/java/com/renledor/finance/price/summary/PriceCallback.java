/*
 * Retrofit callback for a price request: on success it hands the list to PriceFragment to
 * reformat, then has the fragment redraw its three rows.
 */
package com.renledor.finance.price.summary;

import android.util.Log;

import com.renledor.finance.m1010.data.Price;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class PriceCallback implements Callback<ArrayList<Price>> {
    final PriceFragment fragment;

    PriceCallback(PriceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(ArrayList<Price> list, Response response) {
        onPricesLoaded(list, response);
    }

    /**
     * Order matters: updatePrices must rewrite the fields before showPrices reads them.
     */
    public void onPricesLoaded(ArrayList<Price> list, Response response) {
        fragment.updatePrices(list);
        Log.e("DEV","list:"+list);
        fragment.showPrices();
    }

    @Override
    public void failure(RetrofitError error) {

    }


}
