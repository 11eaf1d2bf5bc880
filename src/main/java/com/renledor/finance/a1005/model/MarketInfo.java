/*
 * Plain holder for one market quote, with every figure kept as a string.
 */
package com.renledor.finance.a1005.model;

public class MarketInfo {
    public String code;
    public String name;
    public String price;
    public String change;
    public String high;
    public String low;
}
