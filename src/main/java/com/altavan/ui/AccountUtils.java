/*
 * Gives the account's saved values (token, balance and counts) one place, keyed in PrefUtils under
 * the application context. It also holds small helpers for WebView, TextView, the clipboard and
 * two-decimal division. User fields are read from the in-memory user first, then from the copy
 * DataCenter saved.
 */
package com.altavan.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.webkit.WebView;
import android.widget.TextView;

import com.altavan.utils.PrefUtils;
import com.altavan.zwyt.bean.UserInfoBean;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The account's kept values (token, balance, counts) and small view helpers shared by the screens.
 */
public class AccountUtils {

    private static Context context() {
        return App.getInstance().getApplicationContext();
    }

    public static String getToken() {
        // Returns an empty string, not null, when no token was saved.
        return PrefUtils.getString(context(), "token", "");
    }

    public static void saveToken(String token) {
        PrefUtils.setString(context(), "token", token);
    }

    public static void saveMoney(String money) {
        PrefUtils.setString(context(), "money", money);
    }

    public static String getMoney() {
        // The balance is stored as text, and the default is "0" when nothing was saved.
        return PrefUtils.getString(context(), "money", "0");
    }

    /**
     * Write-only here: no getter reads this key.
     */
    public static void saveToday_residue_csj_advertisement(int number) {
        PrefUtils.setInt(context(), "today_residue_csj_advertisement", number);
    }

    public static void saveFree_visit_number(int number) {
        PrefUtils.setInt(context(), "free_visit_number", number);
    }

    public static int getFree_visit_number() {
        return PrefUtils.getInt(context(), "free_visit_number", 0);
    }

    public static void saveVisit_ad_unlock_number(int number) {
        PrefUtils.setInt(context(), "visit_ad_unlock_number", number);
    }

    public static int getVisit_ad_unlock_number() {
        return PrefUtils.getInt(context(), "visit_ad_unlock_number", 0);
    }

    private static UserInfoBean user() {
        // The in-memory user comes first. The saved copy is parsed only when App holds none, e.g.
        // after the process restarted.
        UserInfoBean user = App.getUserInfo();
        return user != null ? user : DataCenter.getUser(context());
    }

    public static String getAvatar() {
        UserInfoBean user = user();
        // Empty string when no user is known in memory or in preferences.
        return user == null ? "" : user.getAvatar();
    }

    public static String getNickname() {
        UserInfoBean user = user();
        return user == null ? "" : user.getNickname();
    }

    //显示富文本
    public static void setHtmlView(WebView webView, String html) {
        // No base URL and no history URL are given, so the page renders from the html string
        // alone.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    //文字加粗
    public static void setTextType(TextView textView, boolean bold) {
        // Example: bold false sets the normal style, so the same view can be switched back after
        // being made bold.
        textView.setTypeface(Typeface.DEFAULT, bold ? Typeface.BOLD : Typeface.NORMAL);
    }

    //复制到剪贴板
    public static void CopyText(String text) {
        ClipboardManager cm = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's label is the fixed "text"; only the text itself is meant to be pasted.
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    //两位小数的除法
    public static double divide(double a, double b) {
        // Rounds half up to two decimals: divide(10, 3) gives 3.33 and divide(2, 3) gives 0.67. A
        // b of 0 makes BigDecimal throw ArithmeticException.
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), 2, RoundingMode.HALF_UP).doubleValue();
    }
}
