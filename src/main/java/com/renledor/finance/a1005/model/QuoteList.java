/*
 * Groups HomeItem rows under a code, name, url and text. The home screen copies its items into its
 * list cache.
 */
package com.renledor.finance.a1005.model;

import java.util.List;

public class QuoteList {
    public String code;
    public String name;
    public String url;
    public String text;
    public List<HomeItem> items;
}
