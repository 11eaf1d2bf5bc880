/*
 * Small helpers for building requests and rows: the device uid, signatures, time strings and
 * news-row comments.
 */
package com.renledor.finance.a0000.util;

import android.content.Context;
import android.provider.Settings;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppUtils {

    public static String getDeviceUid(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID can be null; it becomes an empty string, so callers can concatenate it
        // without a null check.
        return id == null ? "" : id;
    }

    public static String sign(String text) {
        return RequestSigner.sign(text);
    }

    /** The comment under a news row: the list's text, then the item's code when it has one. */
    public static String buildComment(String text, String code) {
        String comment = text == null ? "" : text;
        // ("Gold", "XAU") gives "Gold XAU", ("Gold", "") gives "Gold", and a null text with a null
        // code gives an empty string.
        return code == null || code.equals("") ? comment : comment + " " + code;
    }

    /** The time of a request, "yyyy-MM-dd HH:mm:ss". */
    public static String getTime(Context context) {
        // Locale.US keeps the digits ASCII whatever the device language; the clock is read in the
        // device's time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** The time as it is signed: its digits alone. */
    public static String formatTime(String time) {
        // "12:34:56" becomes "123456".
        return time.replaceAll("[^0-9]", "");
    }
}
