// Stand-in: Volley's Response (a parsed result) under its short name; hands on to com.android.volley.Response.
package com.a.a;

import com.android.volley.Cache;
import com.android.volley.Response;

public class s<T> {
    final Response<T> response;

    private s(Response<T> response) {
        this.response = response;
    }

    public static <T> s<T> a(T result, Cache.Entry cacheEntry) {
        return new s<T>(Response.success(result, cacheEntry));
    }
}
