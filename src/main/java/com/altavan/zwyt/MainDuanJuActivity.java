/*
 * Hosts the main tabbed screen: it builds a tab set whose size depends on the server's shop_open
 * setting, starts the drama and ad SDKs, and runs a rewarded-ad flow driven by EventBus messages.
 * Presenter callbacks setData and setSettingData store the user and the settings. openAd then
 * launches a reward video from one of three providers, and the ad modules report back through
 * events that EventBusListen turns into delayed server notifications. A one-second RxTimer polls
 * the server while codeStart or ggStart is set, giving up after 30 ticks.
 */
package com.altavan.zwyt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.altavan.R;
import com.altavan.base.MVPViewBindingBaseActivity;
import com.altavan.databinding.ActivityMainZwytDjBinding;
import com.altavan.duanju.MyDramaDrawFragment;
import com.altavan.duanju.bean.DJAdBean;
import com.altavan.duanju.bus.Bus;
import com.altavan.duanju.bus.event.DJXStartEvent;
import com.altavan.duanju.utils.CsjAdHolder;
import com.altavan.duanju.utils.DJXHolder;
import com.altavan.ui.AccountUtils;
import com.altavan.ui.App;
import com.altavan.ui.MessageEventBus;
import com.altavan.utils.FirUpdateUtils;
import com.altavan.utils.ForegroundCallbacks;
import com.altavan.utils.RxTimer;
import com.altavan.utils.dialog.UpdateBtnDialog;
import com.altavan.zwyt.bean.CYLoginBean;
import com.altavan.zwyt.bean.MainOpenAdBean;
import com.altavan.zwyt.bean.UserInfoBean;
import com.altavan.zwyt.csjad.CsjModule;
import com.altavan.zwyt.ksad.KsModule;
import com.altavan.zwyt.login.PhoneLoginActivity;
import com.altavan.zwyt.login.request.ZWYTMainContract;
import com.altavan.zwyt.login.request.ZWYTMainPresenter;
import com.altavan.zwyt.shop_mfl.MainHaoHuoFragment;
import com.altavan.zwyt.ylhad.YlhModule;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, receives tab-shown callbacks from MainTabAdapter, and listens for
 * app foreground/background changes through ForegroundCallbacks.
 */
public class MainDuanJuActivity extends MVPViewBindingBaseActivity<ActivityMainZwytDjBinding, ZWYTMainPresenter>
        implements ZWYTMainContract.View, MainTabAdapter.OnTabFragmentShowListener, ForegroundCallbacks.Listener {

    private MainTabAdapter mTabAdapter;

    private RadioGroup mTabGroup;
    /**
     * Provider codes 0, 1 and 2 are compared both with adType (set from event names) and with
     * MainOpenAdBean.getProportion() (set by the server).
     */
    private int tabType;
    private String shop_open = "0";
    private int csjType = 0;
    private int ylhType = 1;
    private int ksType = 2;
    /**
     * Ad category sent to visit_over: "20", "21" or "22", chosen by which "获取…" event last showed
     * cl2; empty until one arrives.
     */
    private String ggType = "";
    FirUpdateUtils firUpdateUtils;
    Gson gson = new Gson();

    //广告回调
    private int adType;
    /**
     * Reward parameters (transid, sig, ecpm, timestamp) posted by the ad modules; read later by
     * runnable.
     */
    private ArrayMap<String, String> paramsMap;
    private int backPressCount = 0;
    private Handler handler = new Handler();
    /**
     * Fires 3 s after each counted back press. If three presses happened by then the app exits,
     * otherwise the count restarts. Example: two presses, then a pause, resets to 0. Three quick
     * presses make the first runnable see 3 and call exitApp.
     */
    private Runnable backRunnable = new Runnable() {
        @Override
        public void run() {
            if (backPressCount >= 3) {
                App.getInstance().exitApp();
            } else {
                backPressCount=0;
            }
        }
    };
    /**
     * Set only by setData; while null, openAd launches nothing and the ylh/ks events post no
     * notification.
     */
    private UserInfoBean userBean;

    private String moneyId = "";
    /**
     * Controls whether the ggStart countdown shows the "no ad" toast on timeout; openAd clears it
     * so a successful launch ends the countdown silently.
     */
    private boolean ggZw = true;

    @Override
    protected ActivityMainZwytDjBinding bindView() {
        return ActivityMainZwytDjBinding.inflate(this.getLayoutInflater());
    }

    /**
     * Posted 500 ms after an ad-result event. It hides cl2 and then reports the reward for the
     * provider in adType. The ylh/ks paths parse ecpm with Integer.parseInt, so a missing or
     * non-numeric value throws and is swallowed by the catch below. The csj path only starts log
     * polling through the timer. With no user loaded it asks the presenter to redo the login
     * instead.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mBinding.cl2.setVisibility(View.GONE);
            try {
                if (mPresenter != null) {
                    if (userBean != null) {
                        if (adType == ylhType) {
                            mPresenter.notify_ylh(paramsMap.get("transid"), userBean.getUser_id(), extra, paramsMap.get("sig"), Integer.parseInt(paramsMap.get("ecpm")));
                        } else if (adType == ksType) {
                            mPresenter.notify_ks(paramsMap.get("transid"), userBean.getUser_id(), extra, paramsMap.get("sig"), Integer.parseInt(paramsMap.get("ecpm")), paramsMap.get("timestamp"));
                        } else if (adType == csjType) {
                            // Makes startAdTimer call get_advertisement_log once per second until
                            // openAdReward zeroes codeNum or 30 ticks pass.
                            codeStart = true;
                        }
                    } else {
                        mPresenter.loginSuccess();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    @Override
    protected void onViewBound() {
       
        // cl2 is the ad prompt shown by the "获取…" events; tapping outside image2 just dismisses
        // it.
        mBinding.cl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.cl2.setVisibility(View.GONE);
            }
        });
        mBinding.image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHongBao();
            }
        });
        // Claims the reward whose id openAdReward stored in moneyId; an empty id is sent if no
        // reward has been received since getHongBao cleared it.
        mBinding.cl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.cl1.setVisibility(View.GONE);
                mPresenter.send_advertisement_money(moneyId);
            }
        });
        ForegroundCallbacks.get(this).addListener(this);
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            Log.e("注册EventBus", "=====");
        }
        // setMain must run before startAdTimer, because the timer's callbacks use mPresenter and
        // the loading dialog and assume the screen is set up.
        setMain();
        getContentView(this).setFitsSystemWindows(false);
        startAdTimer();
    }

    /**
     * Called here and again from setSettingData whenever shop_open changes. Each call builds a new
     * MainTabAdapter and repeats the SDK start checks. With "10" there are five tabs and btn5 is
     * shown. Otherwise there are four tabs, btn5 is hidden, and btn4 takes the last tab's label
     * and icon.
     */
    private void setMain() {
        mTabGroup = findViewById(R.id.main_tab_group);
        if ("10".equals(shop_open)) {
            mBinding.btn5.setVisibility(View.VISIBLE);
            mBinding.btn4.setText("免费领");
            mTabAdapter = new MainTabAdapter(this, R.id.main_content_holder, mTabGroup,
                    new Class[]{MainDuanJuFragment.class, MyDramaDrawFragment.class, MainZhuanQianFragment.class, MainHaoHuoFragment.class, MainWoDeFragment.class});

            setDT(R.drawable.selector_tab_4, mBinding.btn4);
        } else {
            mBinding.btn4.setText("我的");
            mBinding.btn5.setVisibility(View.GONE);
            mTabAdapter = new MainTabAdapter(this, R.id.main_content_holder, mTabGroup,
                    new Class[]{MainDuanJuFragment.class, MyDramaDrawFragment.class, MainZhuanQianFragment.class, MainWoDeFragment.class});

            setDT(R.drawable.selector_tab_5, mBinding.btn4);
        }
        mTabAdapter.setOnTabFragmentShowListener(this);
        setDT(R.drawable.selector_tab_1, mBinding.btn1);
        setDT(R.drawable.selector_tab_2, mBinding.btn2);
        setDT(R.drawable.selector_tab_3, mBinding.btn3);
        // btn5 gets its icon even when hidden, so it is ready if a later settings response
        // switches to five tabs.
        setDT(R.drawable.selector_tab_5, mBinding.btn5);

        //是否初始化成功
        if (!DJXSdk.isStartSuccess()) {
            CsjAdHolder.init(DJXHolder.SITE_ID, App.getInstance(), new TTAdSdk.Callback() {
                @Override
                public void success() {
                    DJXHolder.init(App.getInstance(), new DJXHolder.Callback() {
                        @Override
                        public void onSuccess(boolean isSuccess) {
                            Bus.getInstance().sendEvent(new DJXStartEvent(isSuccess));
                        }
                    });
                }

                @Override
                public void fail(int code, String msg) {
                }
            });
        }

        // Checked right after the first init call returns, so the second attempt with App.csjAppId
        // runs unless the DJX SDK already reports a successful start at that moment.
        if (!DJXSdk.isStartSuccess()) {
            setCsjDj();
        }

        // AppLog is initialised only for a logged-in user, i.e. when a token is stored.
        if (!TextUtils.isEmpty(AccountUtils.getToken())) {
            InitConfig config = new InitConfig(App.csjAppId, "SDK_Setting_5650480.json");
            config.setUriConfig(0);
            AppLog.setEncryptAndCompress(true);
            config.setAutoStart(true);
            config.setAutoStart(true);
            AppLog.init(this, config);
        }

        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
    }


    //穿山甲短剧初始化
    private void setCsjDj() {
        CsjAdHolder.init(App.csjAppId, App.getInstance(), new TTAdSdk.Callback() {
            @Override
            public void success() {
                DJXHolder.init(App.getInstance(), new DJXHolder.Callback() {
                    @Override
                    public void onSuccess(boolean isSuccess) {
                        Bus.getInstance().sendEvent(new DJXStartEvent(isSuccess));
                        Log.e("穿山甲激励", "初始化成功");
                    }
                });
            }

            @Override
            public void fail(int code, String msg) {
                Log.e("穿山甲激励", "CsjAdHolder init fail: " + code + ", " + msg);
            }
        });
    }

    /**
     * Places the icon above the button text, sized to the drawable's own intrinsic width and
     * height.
     */
    private void setDT(int iconId, RadioButton button) {
        Drawable drawable = getResources().getDrawable(iconId);
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        button.setCompoundDrawables(null, drawable, null, null);//只放上面
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.getData();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rxTimer != null) {
            rxTimer.cancel();
        }
        ForegroundCallbacks.get(this).removeListener(this);
        if (EventBus.getDefault().isRegistered(this)) {
            Log.e("注册EventBus", "注销");
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected ZWYTMainPresenter createPresenter() {
        return new ZWYTMainPresenter(this, this, this);
    }

    /**
     * Delivered on the main thread, so the view changes below need no extra posting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusListen(MessageEventBus bus) {
        switch (bus.getMessageType()) {
            case "homeSetPage":
                // The message must be an Integer. Positions 0, 2 and 3 also check the matching
                // radio button; other positions only switch the shown tab.
                int position = (int) bus.getMessage();
                if (position == 0) {
                    mTabGroup.check(R.id.btn_1);
                } else if (position == 2) {
                    mTabGroup.check(R.id.btn_3);
                } else if (position == 3) {
                    mTabGroup.check(R.id.btn_4);
                }
                mTabAdapter.showTab(position);
                break;
            // Each "获取…" event shows the ad prompt and records which category getHongBao will
            // request.
            case "获取广告":
                ggType = "20";
                mBinding.cl2.setVisibility(View.VISIBLE);
                break;
            case "获取穿山甲广告":
                mBinding.cl2.setVisibility(View.VISIBLE);
                ggType = "20";
                break;
            case "获取优量汇广告":
                mBinding.cl2.setVisibility(View.VISIBLE);
                ggType = "21";
                break;
            case "获取快手广告":
                mBinding.cl2.setVisibility(View.VISIBLE);
                ggType = "22";
                break;
            case "穿山甲":
                adType = csjType;
                // Unlike the ylh and ks cases, this posts the runnable without checking paramsMap
                // or userBean, because the csj path needs neither.
                handler.postDelayed(runnable, 500);
                break;
            case "优量汇":
                adType = ylhType;
                paramsMap = (ArrayMap<String, String>) bus.getMessage();
                if (paramsMap != null && paramsMap.size() > 0) {
                    if (userBean != null) {
                        handler.postDelayed(runnable, 500);
                    }
                }
                break;
            case "快手":
                adType = ksType;
                paramsMap = (ArrayMap<String, String>) bus.getMessage();
                if (paramsMap != null && paramsMap.size() > 0) {
                    if (userBean != null) {
                        handler.postDelayed(runnable, 500);
                    }
                }
                break;
            // Posted by openAdReward with the reward amount as text, which is shown in cl1.
            case "首页激励奖励":
                mBinding.cl1.setVisibility(View.VISIBLE);
                mBinding.tvHit.setText((String) bus.getMessage());
                break;
            // "MainActivity广告" is the tag openAd passes to each ad module, so their status
            // messages arrive here. "暂无广告" triggers a fresh visit_over request. Any message other
            // than the two handled ones hides the loading dialog.
            case "MainActivity广告":
                ArrayMap msgMap = (ArrayMap) bus.getMessage();
                if (msgMap != null && msgMap.size() > 0) {
                    if ("初始化成功".equals(msgMap.get("msg"))) {
                        if (tipDialog != null && !tipDialog.isShowing()) {
                            showLoading("正在拉起广告，请稍等");
                        }
                    } else if ("暂无广告".equals(msgMap.get("msg"))) {
                        if (tipDialog != null && !tipDialog.isShowing()) {
                            showLoading("正在加载广告，请稍等");
                        }
                        mPresenter.visit_over(ggType);
                    } else {
                        hideLoading();
                    }
                }
                break;
            case "短剧观看完毕":
                DJAdBean adBean = (DJAdBean) bus.getMessage();
                // The episode index is sent as a string.
                mPresenter.visit_finish(adBean.getDrama_id(), "" + adBean.getIndex());
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // The first three presses are only counted, and each one schedules backRunnable. A fourth
        // press within the window goes to the default back handling.
        if (backPressCount < 3) {
            backPressCount++;
            toast("再按一次退出应用");
            // 延迟重置点击次数
            handler.postDelayed(backRunnable, 3000); // 3秒后执行
        } else {
            super.onBackPressed(); // 调用基类方法以触发应用退出流程
        }
    }

    @Override
    public void onTabFragmentShow(Fragment fragment, int index) {
        Log.d("点击事件", "按钮为===" + index);
    }

    @Override
    public void onBackground() {
        Log.d("桌面图标", "===");
    }

    @Override
    public void onForeground() {
    }

    @Override
    public void setData(CYLoginBean cyLoginBean) {
        if (cyLoginBean != null) {
            if (cyLoginBean.getUserInfo() != null) {
                userBean = cyLoginBean.getUserInfo();
                if (cyLoginBean.getUserInfo().getDealer() != null) {
                    AccountUtils.saveMoney(cyLoginBean.getUserInfo().getDealer().getMoney());
                    AccountUtils.saveToday_residue_csj_advertisement(cyLoginBean.getUserInfo().getToday_residue_csj_advertisement());
                }
            }
        }
    }

    @Override
    public void setSettingData(CYLoginBean cyLoginBean) {
        // These two parses sit outside the try block below, so only the version check has its
        // parse errors swallowed.
        if (cyLoginBean != null) {
            if (cyLoginBean.getSetting() != null) {
                if (!TextUtils.isEmpty(cyLoginBean.getSetting().getFree_visit_number())) {
                    AccountUtils.saveFree_visit_number(Integer.parseInt(cyLoginBean.getSetting().getFree_visit_number()));
                }
                if (!TextUtils.isEmpty(cyLoginBean.getSetting().getVisit_ad_unlock_number())) {
                    AccountUtils.saveVisit_ad_unlock_number(Integer.parseInt(cyLoginBean.getSetting().getVisit_ad_unlock_number()));
                }
                try {
                    if (!TextUtils.isEmpty(cyLoginBean.getSetting().getVersion_number())) {
                        // Example: installed versionCode 5 and server version "6" show the dialog.
                        // Forced update "10" passes an empty left label, so no cancel option is
                        // offered.
                        if (getAppVersion(this) < Integer.parseInt(cyLoginBean.getSetting().getVersion_number())) {
                            showUpdateDialog("提示", "有新版本需要更新", ("10".equals(cyLoginBean.getSetting().getForced_update())) ? "" : "取消", "立即更新", cyLoginBean.getSetting().getDownload_address(), MainDuanJuActivity.this);
                        }
                    }
                } catch (Exception e) {

                }


            }
        }
        // Rebuild happens only on change. The first response with "10" differs from the default
        // "0" and switches to five tabs; a later identical response does nothing.
        if (cyLoginBean != null && cyLoginBean.getSetting() != null
                && !shop_open.equals(cyLoginBean.getSetting().getShop_open())) {
            shop_open = cyLoginBean.getSetting().getShop_open();
            setMain();
        }
    }

    /**
     * The right button opens appUrl in a browser. The dialog is dismissed only when a left label
     * exists, so a forced update keeps it on screen after a tap.
     */
    private void showUpdateDialog(String title, String msg, String leftContent, String rightContent, String appUrl, Context mContext) {
        UpdateBtnDialog.showDialog(mContext, title, msg, leftContent, rightContent, new UpdateBtnDialog.OnButtonClicked() {
            @Override
            public void onClicked(boolean isOk, UpdateBtnDialog dialog) {
                if (isOk) {
                    openBrowserUpdate(appUrl);
                }
                if (!TextUtils.isEmpty(leftContent)) {
                    dialog.dismiss();
                }
            }
        });
    }

    private void openBrowserUpdate(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);
    }

    /**
     * Returns the integer versionCode of the installed package, or 0 if the package cannot be
     * found.
     */
    public int getAppVersion(Context context) {
        int appCode = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException ignored) {
            ignored.printStackTrace();
        }
        return appCode;
    }

    /**
     * Ad number from the last openAd call, passed as extra in the ylh/ks reward notifications.
     */
    private String extra;

    @Override
    public void openAd(MainOpenAdBean mainOpenAdBean) {
        if (mainOpenAdBean != null && userBean != null) {
            // Setting ggNum to 0 and ggZw to false means a running retry countdown stops on its
            // next tick, hiding the loading dialog without the "no ad" toast.
            ggNum = 0;
            ggZw = false;
            // Ad modules are built on the activity returned by App.getOneActivity rather than on
            // this one.
            Activity oneActivity = App.getOneActivity();
            if (mainOpenAdBean.getProportion() == ylhType) {
                YlhModule ylhModule = new YlhModule(oneActivity);
                extra = mainOpenAdBean.getNumber();
                ylhModule.getYlhRewardVideo(userBean.getUser_id() + "", mainOpenAdBean.getNumber(), "MainActivity广告");
            } else if (mainOpenAdBean.getProportion() == csjType) {
                CsjModule csjModule = new CsjModule(oneActivity);
                extra = mainOpenAdBean.getNumber();
                csjModule.getRewardVideo(userBean.getUser_id() + "", mainOpenAdBean.getNumber(), "MainActivity广告");
            } else if (mainOpenAdBean.getProportion() == ksType) {
                KsModule ksModule = new KsModule(oneActivity);
                extra = mainOpenAdBean.getNumber();
                ksModule.getKsRewardVideo(userBean.getUser_id() + "", mainOpenAdBean.getNumber(), "MainActivity广告");
            }
        } else {
            ggStart = true;
        }
        if (tipDialog != null && !tipDialog.isShowing()) {
            showLoading("正在加载广告，请稍等");
        }

    }

    /**
     * Set by runnable after a csj reward; while true the timer polls get_advertisement_log.
     */
    private boolean codeStart = false;

    @Override
    public void openAdReward(MainOpenAdBean mainOpenAdBean) {
        if (mainOpenAdBean != null) {
            if (codeStart) {
                codeNum = 0;
            }
            moneyId = mainOpenAdBean.getId() + "";
            EventBus.getDefault().post(new MessageEventBus("首页激励奖励", mainOpenAdBean.getMoney()+""));
        }
    }

    /**
     * Starts at 1000 ms since the epoch, so the first tap always passes the one-second debounce.
     */
    private long lastClickTime = 1000;

    /**
     * Without a token it opens login. Otherwise taps closer than 1000 ms apart are ignored, and an
     * accepted tap clears the previous reward id and requests an ad for ggType; the response
     * arrives in openAd.
     */
    private void getHongBao() {
        if (TextUtils.isEmpty(AccountUtils.getToken())) {
            startActivity(new Intent(this, PhoneLoginActivity.class));
        } else {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - lastClickTime) > 1000) {
                lastClickTime = currentTime;
                moneyId = "";
                showLoading("正在加载广告，请稍等");
                mPresenter.visit_over(ggType);
                mBinding.cl2.setVisibility(View.GONE);
            }
        }
    }

    private RxTimer rxTimer;
    /**
     * Remaining poll ticks; both counters start at 30 and are reset to 30 whenever a countdown
     * ends.
     */
    private long codeNum = 30;
    private long ggNum = 30;
    private boolean ggStart = false;

    /**
     * Each one-second tick advances the two countdowns independently. Example for ggStart: ggNum
     * runs 30 to 0, calling visit_over on 30 ticks. The next tick resets it, stops, hides loading,
     * and shows the toast unless openAd cleared ggZw in between.
     */
    private void startAdTimer() {
        rxTimer = new RxTimer();
        rxTimer.interval(1000, new RxTimer.RxAction() {
            @Override
            public void action(long number) {
                if (codeStart) {
                    if (codeNum == 0) {
                        codeNum = 30;
                        codeStart = false;
                        hideLoading();
                    } else {
                        codeNum--;
                        // The loading dialog is re-shown only when tipDialog exists and is hidden,
                        // so repeated ticks do not stack dialogs.
                        if (tipDialog != null && !tipDialog.isShowing()) {
                            showLoading("正在获取收益，请稍等");
                        }
                        mPresenter.get_advertisement_log();
                    }
                }
                if (ggStart) {
                    if (ggNum == 0) {
                        ggNum = 30;
                        ggStart = false;
                        hideLoading();
                        if (ggZw) {
                            toast("暂无广告，请稍后再试");
                        }
                    } else {
                        ggNum--;
                        if (tipDialog != null && !tipDialog.isShowing()) {
                            showLoading("正在加载广告，请稍等");
                        }
                        mPresenter.visit_over(ggType);
                        ggZw = true;
                    }
                }
            }
        });
    }
}
