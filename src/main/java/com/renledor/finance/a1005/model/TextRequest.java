/*
 * A Volley request that yields the raw response body as a String, decoded with the charset named
 * in the response headers. Volley calls parseNetworkResponse on a worker thread and
 * deliverResponse on the main thread, which hands the text through deliverText to the listener.
 */
package com.renledor.finance.a1005.model;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

public class TextRequest extends Request<String> {
    @Override
    protected void deliverResponse(String text) {
        this.deliverText(text);
    }

    private final Response.Listener<String> listener;

    public TextRequest(int method, String url, Response.Listener<String> listener,
                       Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    public TextRequest(String url, Response.Listener<String> listener,
                       Response.ErrorListener errorListener) {
        this(Method.GET, url, listener, errorListener);
    }

    /**
     * A protected hook, so a subclass can intercept the text before it reaches the listener.
     */
    protected void deliverText(String response) {
        listener.onResponse(response);
    }


    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // Uses the charset from the Content-Type header; the cache headers are kept so
            // Volley's cache can serve later requests.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            // Falls back to the platform default charset when the header names one that Java
            // cannot decode.
            parsed = new String(response.data);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }
}
