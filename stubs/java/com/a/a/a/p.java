// Stand-in: Volley's request queue under its short name; hands on to com.android.volley.toolbox.Volley.
package com.a.a.a;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class p {
    private static p queue;
    private final RequestQueue requests;

    private p(Context context) {
        requests = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized p a(Context context) {
        if (queue == null) {
            queue = new p(context);
        }
        return queue;
    }

    public <T> Request<T> a(Request<T> request) {
        return requests.add(request);
    }
}
