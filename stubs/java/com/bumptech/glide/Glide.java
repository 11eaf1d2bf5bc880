// Stand-in for Glide: with(context).load(url).a(placeholder).into(view) shows the placeholder, then
// the image that Volley fetches.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.a.a.a.p;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;

public class Glide {
    private final Context context;
    private String url;
    private int placeholder;

    private Glide(Context context) {
        this.context = context;
    }

    public static Glide with(Context context) {
        return new Glide(context);
    }

    public Glide load(String url) {
        this.url = url;
        return this;
    }

    public Glide a(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public void into(final ImageView view) {
        view.setImageResource(placeholder);
        p.a(context).a(new ImageRequest(url, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                view.setImageBitmap(bitmap);
            }
        }, 0, 0, view.getScaleType(), Bitmap.Config.RGB_565, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }));
    }
}
