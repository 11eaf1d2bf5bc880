// Stand-in: Volley's Request under its short name; hands on to com.android.volley.Request.
package com.a.a;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public abstract class o extends Request<Object> {

    public o(int method, String url, final t errorListener) {
        super(method, url, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorListener.a(new z(error));
            }
        });
    }

    /** Delivers the parsed result on the main thread. */
    protected abstract void a(Object response);

    /** Parses the network response on a worker thread. */
    protected abstract s<?> a(m response);

    @Override
    @SuppressWarnings("unchecked")
    protected Response<Object> parseNetworkResponse(NetworkResponse response) {
        return (Response<Object>) a(new m(response)).response;
    }

    @Override
    protected void deliverResponse(Object response) {
        a(response);
    }
}
