// Stand-in: Volley's request queue under its short name; hands on to com.android.volley.RequestQueue.
package com.a.a.a;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

public class p {
    private static p queue;
    private final RequestQueue requests;

    private p(Context context) {
        File cacheDir = new File(context.getApplicationContext().getCacheDir(), "volley");
        requests = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
        requests.start();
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
