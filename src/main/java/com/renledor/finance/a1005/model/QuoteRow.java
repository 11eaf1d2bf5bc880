/*
 * A mutable row of four strings, with getters and setters. The home banner reuses it loosely:
 * fillBanner loads the code as an image address and shows the price as the banner title.
 */
package com.renledor.finance.a1005.model;

public class QuoteRow {
    private String code;
    private String name;
    private String time;
    private String price;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    @Override
    public String toString() {
        // Joins the fields with pipes, for example code "AU", name "Gold", time "10:00" and price
        // "1.2" give "AU|Gold|10:00|1.2"; a null field prints as "null".
        return code + "|" + name + "|" + time + "|" + price;
    }
}
