package com.free.vpn.ad.config.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * Logs ad events to the system log; the app has no analytics service.
 */
public class AdEventLogger {
    public static final String TAG = "AdEventLogger";
    private static final String KEY_FIRST_SHOW = "first_show";

    public static void logEvent(Context context, String name) {
        Log.i(TAG, name);
    }

    /**
     * True only the first time it is asked after install.
     */
    public static boolean isFirstShow(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("ad_events", Context.MODE_PRIVATE);
        boolean first = prefs.getBoolean(KEY_FIRST_SHOW, true);
        prefs.edit().putBoolean(KEY_FIRST_SHOW, false).apply();
        return first;
    }
}
