/*
 * Answers questions about the installed app through the PackageManager. Meta-data lookups are
 * static and use the caller's context; the version and package getters use the application
 * context.
 */
package com.renledor.finance.a0000.c;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.renledor.finance.MyApplication;

/** The app's own facts: the manifest's meta-data, version and package. */
public class AppConfig {
    /**
     * Read when the instance is built, so an AppConfig created before the Application's onCreate
     * holds null and its instance methods fail.
     */
    private final Context context = MyApplication.getContext();

    /** The manifest meta-data value under key, or null when it has none. */
    public static String getMetaValue(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // A missing meta-data block gives null, and so does a key whose value is missing or
            // not a string.
            return metaData == null ? null : metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public int getVersionCode() {
        return getPackageInfo().versionCode;
    }

    public String getVersionName() {
        return getPackageInfo().versionName;
    }

    public String getPackageName() {
        return context.getPackageName();
    }

    private PackageInfo getPackageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for the app's own package, so this checked exception is wrapped rather
            // than handled.
            throw new IllegalStateException(e);
        }
    }
}
