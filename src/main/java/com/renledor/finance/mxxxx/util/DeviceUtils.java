/*
 * Static helpers for app and device state: the sign-in flag, kept as a boolean in the private
 * "login" preferences file; the version name from AppConfig; and whether the current configuration
 * is in night mode.
 */
package com.renledor.finance.mxxxx.util;

import android.content.Context;
import android.content.res.Configuration;

import com.renledor.finance.a0000.c.AppConfig;

public class DeviceUtils {
    private static final String LOGIN_PREFS = "login";
    private static final String LOGGED_IN = "logged_in";

    public static boolean isLoggedIn(Context context) {
        // Defaults to false, so a fresh install or cleared data counts as signed out.
        return context.getSharedPreferences(LOGIN_PREFS, Context.MODE_PRIVATE).getBoolean(LOGGED_IN, false);
    }

    /** Records the sign-in that isLoggedIn reads. */
    public static void setLoggedIn(Context context) {
        context.getSharedPreferences(LOGIN_PREFS, Context.MODE_PRIVATE).edit().putBoolean(LOGGED_IN, true).commit();
    }

    public static String getVersion(Context context) {
        return new AppConfig().getVersionName();
    }

    public static boolean isNightMode(Context context) {
        // The mask keeps only the night bits of uiMode; any value other than NIGHT_YES, including
        // undefined, reads as day.
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }
}
