/*
 * Builds request URLs by appending paths and query strings to ApiConfig's endpoint, adding the
 * device uid where the server expects one.
 */
package com.renledor.finance.a0000.util;

import android.content.Context;

import com.renledor.finance.a1006.data.ApiConfig;

public class ApiUtils {

    /** The home feed of one category; "0" is the home page. */
    public static String buildQuotesUrl(Context context, String categoryId) {
        return ApiConfig.getEndpoint("/home/list?cid=" + categoryId + "&deviceuid=" + AppUtils.getDeviceUid(context));
    }

    public static String buildConfigUrl(Context context) {
        return ApiConfig.getEndpoint("/home/config?deviceuid=" + AppUtils.getDeviceUid(context));
    }

    /** A news list: key "cid" with a column, or "excode" with an exchange. */
    public static String buildNewsListUrl(String key, String value) {
        // Key and value are inserted as given, so callers pass them ready for a URL;
        // buildNewsListUrl("cid", "1") ends in "/news/list?cid=1".
        return ApiConfig.getEndpoint("/news/list?" + key + "=" + value);
    }

    public static String buildNewsUrl(String oid) {
        return ApiConfig.getEndpoint("/news/detail?oid=" + oid);
    }
}
