/*
 * Wraps one private SharedPreferences file: every call looks the file up by its fixed name, then
 * either writes a single key with apply() or reads it with a default.
 */
package com.altavan.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file.
 */
public class PrefUtils {
    private static final String NAME = "altavan";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void setString(Context context, String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a getString
        // right after this already sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void setInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }
}
