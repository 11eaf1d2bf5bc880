// Stand-in: Volley's HttpHeaderParser under its short name; hands on to com.android.volley.toolbox.
package com.a.a.a;

import com.a.a.m;
import com.android.volley.Cache;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;

public class f {
    public static String a(Map<String, String> headers) {
        return HttpHeaderParser.parseCharset(headers);
    }

    public static Cache.Entry a(m response) {
        return HttpHeaderParser.parseCacheHeaders(response);
    }
}
