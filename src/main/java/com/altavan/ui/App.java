/*
 * Application subclass that keeps process-wide state in static fields: the singleton instance, the
 * logged-in user and login result, the last location, SDK ids and endpoints, and a hand-maintained
 * list of open activities. onCreate sets the instance first, installs a default TLS socket
 * factory, and starts foreground tracking. It also registers a lifecycle callback that remembers
 * the latest created and resumed activities. Only when a token is already stored does it chain the
 * ad SDK, the short-drama SDK and AppLog start-up. Static helpers read device and package info and
 * finish activities from the tracked list.
 */
package com.altavan.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.altavan.zwyt.bean.UserInfoBean;
import com.altavan.duanju.bus.Bus;
import com.altavan.duanju.bus.event.DJXStartEvent;
import com.altavan.duanju.utils.CsjAdHolder;
import com.altavan.duanju.utils.DJXHolder;
import com.altavan.utils.ForegroundCallbacks;
import com.altavan.utils.PrefUtils;
import com.altavan.zwyt.bean.CYLoginBean;
import com.baidu.location.BDLocation;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.lang.ref.WeakReference;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class App extends Application {

    public static String isCIDOnLine = "";
    public static boolean isAppForeground;

    /**
     * Set in onCreate and null before that, so any static helper that calls getInstance needs the
     * application to have started.
     */
    private static App instance;

    public static UserInfoBean getUserInfo() {
        return userInfo;
    }

    private static UserInfoBean userInfo;

    /**
     * Keeps the user in memory and hands it to DataCenter.saveUser. The two copies stay in step
     * only when this setter is used.
     */
    public static void setUserInfo(Context context, UserInfoBean info) {
        userInfo = info;
        DataCenter.saveUser(context, info);
    }


    public static App getInstance() {
        return instance;
    }


    /**
     * Persists the result as fastjson text under the key "loginResult" through PrefUtils, using
     * the application context from getInstance.
     */
    public static void saveLoginResult(CYLoginBean loginResult) {
        loginData = loginResult;
        //保存
        PrefUtils.setString(App.getInstance().getApplicationContext(), "loginResult", JSON.toJSONString(loginData));
    }

    public static CYLoginBean getLoginData() {
        return loginData;
    }

    private static CYLoginBean loginData;

    public static BDLocation getCurrentBDLocation() {
        return currentLocation;
    }

    public static void setCurrentBDLocation(BDLocation location) {
        App.currentLocation = location;
    }

    public static double currentLon;
    public static double currentLat;
    private static BDLocation currentLocation;

    public static String cid = "";

    public static String fwUrl = "https://api.example/service";
    public static String ysUrl = "https://api.example/";

    public static String csjAppId = "YOUR_CSJ_APP_ID";
    public static String csjJiLi = "";
    public static String csjKaiPing = "YOUR_CSJ_SPLASH_AD_ID";
    public static String csjXinXiLiu = "YOUR_CSJ_FEED_AD_ID";

    public static String ylhAppId = "YOUR_YLH_APP_ID";
    public static String ylhSignKey = "YOUR_YLH_SIGN_KEY";

    public static String ksAppId = "YOUR_KS_APP_ID";
    public static String ksSignKey = "YOUR_KS_SIGN_KEY";

    public static StringBuilder payloadData = new StringBuilder();

    /**
     * Tracked activities in insertion order, and goHome treats index 0 as the home page. Entries
     * leave this list only through delActivity(Activity).
     */
    public static ArrayList<Activity> allActivities = new ArrayList<>();
    public static List<Activity> list = new ArrayList<>();
    public static boolean isSignError = false;

    /**
     * Weak references let the callback remember activities without keeping destroyed ones from
     * being collected; volatile makes a newly stored reference visible to other threads.
     */
    private static volatile WeakReference<Activity> weakTopActivity;
    private static volatile WeakReference<Activity> weakTopRunningActivity;

    public static Activity topRunningActivity;

    //主页名称
    public static String mainName = "com.altavan.zwyt.MainDuanJuActivity";

    @Override
    public void onCreate() {
        super.onCreate();

        // Must run before anything that calls getInstance, such as saveLoginResult.
        instance = App.this;

        mContext = getApplicationContext();

        initSdk();

        allowAllSSL();

        ForegroundCallbacks.init(this);

        registerActivityLifecycleCallbacks(new DemoLife());



        // The ad, short-drama and AppLog SDKs start only when a token already exists at launch.
        if(!TextUtils.isEmpty(AccountUtils.getToken())) {
            // 短剧
            CsjAdHolder.init(csjAppId, this, new TTAdSdk.Callback() {
                @Override
                public void success() {
                    // The short-drama SDK starts only after the ad SDK reports success. Its
                    // result, true or false, is broadcast as a DJXStartEvent through Bus.
                    DJXHolder.init(App.this, new DJXHolder.Callback() {
                        @Override
                        public void onSuccess(boolean success) {
                            Bus.getInstance().sendEvent(new DJXStartEvent(success));
                        }
                    });
                }


                @Override
                public void fail(int code, String msg) {
                    // On this path DJXHolder is never initialised and no DJXStartEvent is sent.
                    Log.e(TAG, "CsjAdHolder init fail: " + code + ", " + msg);
                }
            });

            InitConfig config = new InitConfig(csjAppId, "SDK_Setting_5650480.json");
            config.setUriConfig(0);
            AppLog.setEncryptAndCompress(true);
            config.setAutoStart(true);
            config.setAutoStart(true);
            AppLog.init(this, config);
        }
    }

    /**
     * Records only creation and resume; the other callbacks are empty. A paused or destroyed
     * activity therefore stays recorded until another one replaces it or it is garbage-collected.
     */
    private static class DemoLife implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            weakTopActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            weakTopRunningActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }

    }

    // 使用系统默认的证书校验
    public static void allowAllSSL() {
        try {
            // Null key and trust managers make init use the platform defaults. Any failure is only
            // printed, and the previous default factory stays in place.
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Activity getTopActivity() {
        // Null when no activity has been created yet or the last one recorded has been collected.
        return weakTopActivity != null ? weakTopActivity.get() : null;
    }

    public static Activity getTopRunningActivity() {
        return weakTopRunningActivity != null ? weakTopRunningActivity.get() : null;
    }

    private static final String TAG = "ChaiyouActivity";
    private static Context mContext;

    /**
     * 手机品牌
     */
    public static String getDeviceBrand() {
        return android.os.Build.BRAND;
    }

    /**
     * 手机型号
     */
    public static String getDeviceModel() {
        return android.os.Build.MODEL;
    }

    /**
     * 当前应用的版本号
     */
    public static int getAppVersion(Context context) {
        int version = 0;
        try {
            // Returns 0 if the package lookup fails.
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 当前应用的版本名称
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // Prefixes "v", so versionName 1.2 becomes "v1.2"; a failed lookup returns an empty
            // string.
            versionName = "v" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }


    /**
     * 系统构建ID
     */
    public static String getBuildId() {
        return android.os.Build.ID;
    }


    /**
     * Any activity other than the home class is always appended. For the home class, each copy
     * already tracked sets flag to false, and copies past the second are finished. For example,
     * with one copy tracked, num goes from 0 to 1, nothing is finished, and the new activity is
     * finished instead of added. Finished copies stay in the list.
     */
    public static void addActivity(Activity activity) {
        boolean flag = true;
        if ("com.altavan.zwyt.MainDuanJuActivity".equals(activity.getComponentName().getClassName())) {
            flag = true;
            int num = 0;
            for (int i = 0; i < allActivities.size(); i++) {
                if (allActivities.get(i).getComponentName().getClassName().equals(activity.getComponentName().getClassName())) {
                    if (num > 1) {
                        allActivities.get(i).finish();
                    }
                    num++;
                    flag = false;
                }
            }
        }

        if (flag)
            allActivities.add(activity);
        else {
            activity.finish();
        }

    }

    /**
     * Returns the most recently added activity. On an empty list the index stays 0 and get throws
     * IndexOutOfBoundsException, so callers need at least one tracked activity.
     */
    public static Activity getOneActivity() {
        int index = allActivities.size();
        if (allActivities.size() > 0)
            index = allActivities.size() - 1;
        return allActivities.get(index);
    }

    public static void delActivity(Activity activity) {
        allActivities.remove(activity);
    }

    //关闭指定名称的Activity
    public static void delActivity(String acitivityName) {
        // Finishes every tracked activity with that class name, but leaves the list itself
        // unchanged.
        for (int i = 0; i < allActivities.size(); i++) {
            if (allActivities.get(i).getComponentName().getClassName().equals(acitivityName)) {
                allActivities.get(i).finish();
            }
        }
    }

    //关闭所有Activity且不包括首页
    public static void goHome() {
        // Keeps only the first tracked activity alive; the others are finished but not removed
        // here.
        for (int i = 0; i < allActivities.size(); i++) {
            if (i != 0) {
                allActivities.get(i).finish();
            }
        }
    }

    public void exitApp() {
        for (Activity activity : allActivities) {
            activity.finish();
        }
        // Finishing the activities alone would leave the process running, so exit ends it right
        // after.
        System.exit(0);
    }

    private void initSdk() {

    }

    public static void initWx(Context context, String appId) {
    }
}
