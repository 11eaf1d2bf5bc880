/*
 * The public fields keep the JSON key names, underscores included, so they are filled without
 * annotations.
 */
package com.renledor.finance.a1006.data;

/** An alert notice as the API sends it. */
public class AlertPrice2 {
    public String id;
    public String timestamp;
    public String content;
    public String excode_name;
    public String code_name;
}
