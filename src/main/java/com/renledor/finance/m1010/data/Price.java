/*
 * Gson fills these private fields by name from the price JSON; every value stays as text except
 * decimal, which is an int.
 */
package com.renledor.finance.m1010.data;

/** One price as the price API sends it. */
public class Price {
    /**
     * A field missing from the JSON stays null, and decimal stays 0.
     */
    private String code;
    private String name;
    private String exName;
    private String exCode;
    /**
     * Parsed as an int, so a non-integer JSON value makes parsing fail.
     */
    private int decimal;
    private String last;
    private String open;
    private String high;
    private String low;
    private String lastClose;
    private String upDown;
    private String upDownRate;
    private String quoteTime;
    private String start;
    private String middle;
    private String end;
    private String draw;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getExName() {
        return exName;
    }

    /**
     * Only exchange name, exchange code, last, change and change rate have setters, so only those
     * can be overwritten after parsing. The rest keep the values the server sent.
     */
    public void setExName(String exName) {
        this.exName = exName;
    }

    public String getExCode() {
        return exCode;
    }

    public void setExCode(String exCode) {
        this.exCode = exCode;
    }

    public int getDecimal() {
        return decimal;
    }

    public String getLast() {
        return last;
    }

    public void setLast(String last) {
        this.last = last;
    }

    public String getOpen() {
        return open;
    }

    public String getHigh() {
        return high;
    }

    public String getLow() {
        return low;
    }

    public String getLastClose() {
        return lastClose;
    }

    public String getUpDown() {
        return upDown;
    }

    public void setUpDown(String upDown) {
        this.upDown = upDown;
    }

    public String getUpDownRate() {
        return upDownRate;
    }

    public void setUpDownRate(String upDownRate) {
        this.upDownRate = upDownRate;
    }

    public String getQuoteTime() {
        return quoteTime;
    }

    public String getStart() {
        return start;
    }

    public String getMiddle() {
        return middle;
    }

    public String getEnd() {
        return end;
    }

    public String getDraw() {
        return draw;
    }
}
