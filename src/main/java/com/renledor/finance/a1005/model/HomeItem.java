/*
 * Gson fills these public fields by name from the home feed JSON.
 */
package com.renledor.finance.a1005.model;

import com.google.gson.annotations.SerializedName;

/** One row of the home feed. */
public class HomeItem {
    public String id;
    public String type;
    public String category;
    public String title;
    public String time;
    public String summary;
    public String url;
    /**
     * These two keys use underscores in the JSON, so they are mapped explicitly; every other field
     * matches its key exactly.
     */
    @SerializedName("advert_key")
    public String advertKey;
    @SerializedName("image_url")
    public String imageUrl;
    public String code;
}
