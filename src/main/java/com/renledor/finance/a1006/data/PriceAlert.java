/*
 * A mutable bean for one price alert: a code with its name, plus three conditions (above, below
 * and change). Each condition is a threshold with its own on switch.
 */
package com.renledor.finance.a1006.data;

/** A price alert on one code, as AlertPriceDao stores it. */
public class PriceAlert {
    /**
     * Every string field starts null until it is set.
     */
    private String key;
    private String code;
    private String name;
    private String df;
    /**
     * Thresholds are kept as text and never parsed here. A threshold and its switch are set
     * separately, so a condition can be off while keeping its value.
     */
    private String alertAbove;
    /**
     * Booleans start false, so a new alert has every condition off until a setter turns one on.
     */
    private boolean alertAboveOn;
    private String alertBelow;
    private boolean alertBelowOn;
    private String alertChange;
    private boolean alertChangeOn;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDf() {
        return df;
    }

    public void setDf(String df) {
        this.df = df;
    }

    public String getAlertAbove() {
        return alertAbove;
    }

    public void setAlertAbove(String alertAbove) {
        this.alertAbove = alertAbove;
    }

    public boolean isAlertAboveOn() {
        return alertAboveOn;
    }

    public void setAlertAboveOn(boolean alertAboveOn) {
        this.alertAboveOn = alertAboveOn;
    }

    public String getAlertBelow() {
        return alertBelow;
    }

    public void setAlertBelow(String alertBelow) {
        this.alertBelow = alertBelow;
    }

    public boolean isAlertBelowOn() {
        return alertBelowOn;
    }

    public void setAlertBelowOn(boolean alertBelowOn) {
        this.alertBelowOn = alertBelowOn;
    }

    public String getAlertChange() {
        return alertChange;
    }

    public void setAlertChange(String alertChange) {
        this.alertChange = alertChange;
    }

    public boolean isAlertChangeOn() {
        return alertChangeOn;
    }

    public void setAlertChangeOn(boolean alertChangeOn) {
        this.alertChangeOn = alertChangeOn;
    }
}
