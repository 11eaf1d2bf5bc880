/*
 * A single static helper passes a URL, a placeholder resource and a target view to Glide, which
 * fills the view once the image has loaded.
 */
package com.renledor.finance.m1010.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {

    /** Shows placeholder in view until the image at url arrives. */
    public static void load(Context context, String url, ImageView view, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).into(view);
    }
}
