/*
 * Each getInstance call wraps the preferences file "qq_library"; getString gives an empty string
 * for a missing key, so callers test for empty rather than null, and apply returns before the
 * write reaches disk.
 */
package com.midemex.qq_library;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values kept in the app's SharedPreferences, so they outlive the process.
 */
public class SPUtils {
    private final SharedPreferences sp;

    private SPUtils(Context context) {
        this.sp = context.getSharedPreferences("qq_library", Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance(Context context) {
        // The application context is used so that holding an instance never keeps an activity
        // alive.
        return new SPUtils(context.getApplicationContext());
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
