/*
 * Saves the logged-in user as one JSON string under a fixed preference key and turns it back into
 * a UserInfoBean on read. AccountUtils falls back to this copy when App holds no user.
 */
package com.altavan.ui;

import android.content.Context;

import com.altavan.utils.PrefUtils;
import com.altavan.zwyt.bean.UserInfoBean;
import com.google.gson.Gson;

/**
 * Keeps the logged-in user in preferences.
 */
public class DataCenter {
    private static final String KEY_USER = "userInfo";
    private static final Gson gson = new Gson();

    public static void saveUser(Context context, UserInfoBean user) {
        // A null user is passed on as a null string rather than "null" JSON.
        PrefUtils.setString(context, KEY_USER, user == null ? null : gson.toJson(user));
    }

    public static UserInfoBean getUser(Context context) {
        String json = PrefUtils.getString(context, KEY_USER, null);
        // Returns null when nothing was saved under the key.
        return json == null ? null : gson.fromJson(json, UserInfoBean.class);
    }
}
