/*
 * Stores the application context in a static field at startup, so classes with no context of their
 * own can reach it. It also provides one logger shared across the app.
 */
package com.renledor.finance;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public class MyApplication extends Application {
    /**
     * Both logging methods write under the tag "finance": log at info level and debug at debug
     * level.
     */
    public static final Logger logger = new Logger();
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set when the process's Application is created, so getContext returns null before this
        // runs.
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static class Logger {
        public void log(String msg) {
            Log.i("finance", msg);
        }

        public void debug(String msg) {
            Log.d("finance", msg);
        }
    }
}
