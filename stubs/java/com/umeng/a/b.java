// Stand-in for the Umeng analytics SDK under its short name: page and event calls go to the log only.
package com.umeng.a;

import android.content.Context;
import android.util.Log;

public class b {
    public static void b(Context context) {
        Log.d("umeng", "resume " + context.getClass().getSimpleName());
    }

    public static void a(Context context) {
        Log.d("umeng", "pause " + context.getClass().getSimpleName());
    }

    public static void a(Context context, String eventId) {
        Log.d("umeng", "event " + eventId);
    }
}
