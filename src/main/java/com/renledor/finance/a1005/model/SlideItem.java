/*
 * Carries one slide's title and image address, together with the MarketInfo the slide points to.
 */
package com.renledor.finance.a1005.model;

public class SlideItem {
    public String title;
    public String imageUrl;
    public MarketInfo target;
}
