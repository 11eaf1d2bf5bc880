/*
 * Starts the app's screens from any context, optionally counting an analytics event first. Every
 * web page goes through WebView_baseA under the extras "web_title" and "web_url", and articles go
 * to RssNewsA.
 */
package com.renledor.finance.a0000.util;

import android.content.Context;
import android.content.Intent;

import com.renledor.finance.R;
import com.renledor.finance.a0000.ui.WebView_baseA;
import com.renledor.finance.home.ui.RssNewsA;
import com.umeng.analytics.MobclickAgent;

public class IntentHelper {

    public static void startActivity(Context context, Class<?> cls) {
        // No FLAG_ACTIVITY_NEW_TASK is added, so callers pass an activity context.
        context.startActivity(new Intent(context, cls));
    }

    /** Counts the event for analytics, then opens the screen. */
    public static void startActivity(Context context, String eventId, Class<?> cls) {
        // The event is counted before the screen starts, so it is recorded even if starting the
        // screen then fails.
        MobclickAgent.onEvent(context, eventId);
        startActivity(context, cls);
    }

    public static void openWebPage(Context context, String title, String url) {
        Intent intent = new Intent(context, WebView_baseA.class);
        intent.putExtra("web_title", title);
        intent.putExtra("web_url", url);
        context.startActivity(intent);
    }

    public static void openTrackedWebPage(Context context, String eventId, String title, String url) {
        MobclickAgent.onEvent(context, eventId);
        openWebPage(context, title, url);
    }

    /** A tracked page under the app's name. */
    public static void openTrackedWebPage(Context context, String eventId, String url) {
        // The title comes from the app_name string resource.
        openTrackedWebPage(context, eventId, context.getString(R.string.app_name), url);
    }

    /** Opens the article in RssNewsA. */
    public static void openItem(Context context, String type, String title, String time, String summary, String id) {
        Intent intent = new Intent(context, RssNewsA.class);
        // RssNewsA receives the id under "oid" and the title under "name".
        intent.putExtra("oid", id);
        intent.putExtra("name", title);
        context.startActivity(intent);
    }
}
