// Stand-in: Volley's NetworkResponse under its short name (data b, headers c); hands on to com.android.volley.
package com.a.a;

import com.android.volley.NetworkResponse;

import java.util.Map;

public class m extends NetworkResponse {
    public final byte[] b;
    public final Map<String, String> c;

    public m(NetworkResponse response) {
        super(response.statusCode, response.data, response.notModified, response.networkTimeMs, response.allHeaders);
        b = response.data;
        c = response.headers;
    }
}
