/*
 * Wraps an ad SDK's TTAdNative to load and show two kinds of ad from one Activity: a rewarded
 * video, and a native express ad placed at the bottom of the Activity's content view. Every public
 * load path first calls Init, which creates the shared TTAdNative; if that failed, the load
 * methods skip the request or report that there is no ad. Rewarded-video outcomes go out through
 * EventEmit calls keyed by mTypeName, plus an EventBus post for two specific type names. The
 * express ad lives in frameLayout, which the load, render and dislike callbacks clear or refill.
 * startActivity ends the flow by opening SplashActivity and finishing the host Activity.
 */
package com.altavan.zwyt.csjad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.altavan.ui.App;
import com.altavan.ui.MessageEventBus;
import com.altavan.zwyt.EventEmit;
import com.altavan.zwyt.login.SplashActivity;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CsjModule {
    /**
     * The host Activity: it is the SDK context, the parent of the express-ad container, the
     * Activity that shows the video, and the one finished by startActivity.
     */
    public Activity mContext;
    private TTAdNative mTTAdNative;
    /**
     * Replaced on each createExpressAd call, and callbacks read the field rather than a captured
     * copy, so callbacks from an earlier load act on whichever container is current when they
     * fire.
     */
    private FrameLayout frameLayout;
    private TTNativeExpressAd mTTAd;

    private String TAG = "激励";
    private final String moduleName ="csjad";
    /**
     * The event name passed to every ggRun call and compared against two fixed strings in
     * onRewardArrived; only the three-argument getRewardVideo sets it, so the two-argument form
     * reuses the last value, or null if none was ever set.
     */
    private String mTypeName;

    /**
     * Also publishes the Activity through the static EventEmit.myContext, which makes it shared
     * state; startActivity clears it only if it still holds this Activity.
     */
    public CsjModule(Activity activity) {
        mContext=activity;
        EventEmit.myContext= mContext;

    }

    // 获取插件名称
    public String getName() {
        return moduleName;
    }

    public void Init(){
        try{
            Log.d(TAG, "开始判断是否初始化");
            // The isInit guard makes the SDK objects get created once per module. The flag is set
            // only after createAdNative returns, so a thrown exception leaves it false and the
            // next call tries again.
            if(isInit) {
                Log.d(TAG, "已经初始化过");
                return;
            }
            // 获取TTAdManager
            TTAdManager ttAdManager = TTAdManagerHolder.get();

            // 申请部分权限
            TTAdManagerHolder.get().requestPermissionIfNecessary(mContext);

            // 创建TTAdNative对象,用于调用广告请求接口
            mTTAdNative = ttAdManager.createAdNative(mContext);
            isInit=true;
        }catch (Exception e){
            Log.e(TAG, "初始化失败", e);
        }


    }

//    激励广告获取
    public void getRewardVideo(String userId,String codeId){

            Log.d(TAG, "getRewardVideo: "+userId);
            // 初始化
            Init();
            // 加载广告
            loadAd(codeId,userId);


    }
    //    激励广告获取
    public void getRewardVideo(String userId,String codeId,String ggMsg){
            // Set before loadAd because the load callbacks read mTypeName when they fire, not when
            // the request is made.
            this.mTypeName =ggMsg;

            Log.d(TAG, "getRewardVideo: "+userId);
            // 初始化
            Init();
            // 加载广告
            loadAd(codeId,userId);


    }
    /**
     * Of these, only LOAD and adType are read in this class.
     */
    public final String SCUUESS="onSuccess";
    public final String ERROR="onError";
    public final String LOAD="onLoad";
    /**
     * Written under the "adType" key into every map this class emits.
     */
    public final String adType="0";



    /**
     * Builds the container first, then adds it inside a post on the content view that runs on the
     * UI thread; the ad request starts only after the container is attached, so every callback
     * finds it in the hierarchy. Each call adds another container and leaves earlier ones in
     * place.
     */
    public void createExpressAd() {
        Log.d(TAG, "开始加载信息流");
        // 初始化
        Init();
        Activity currentActivity=mContext;
        Log.d(TAG,currentActivity+"");
        // A null Activity stops here, after Init has already run; no container is created and no
        // request is made.
        if (currentActivity == null) {
            return;
        }
        Log.d(TAG,"当前的activity不为null");
        // 创建一个帧布局
        frameLayout = new FrameLayout(currentActivity);
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // MATCH_PARENT width, WRAP_CONTENT height and BOTTOM gravity pin the container to the
        // bottom edge of android.R.id.content.
        frameParams.gravity = Gravity.BOTTOM;
        frameLayout.setLayoutParams(frameParams);
        // setPadding takes pixels, so this is 16 px on each side whatever the screen density.
        frameLayout.setPadding(16, 16, 16, 16);
        // 在主线程中运行
        currentActivity.runOnUiThread(() -> {
            // 获取当前Activity的根视图
            View rootView = currentActivity.getWindow().getDecorView().getRootView();

            // 将视图添加到其父容器中
            rootView.findViewById(android.R.id.content).post(() -> {
                FrameLayout container = currentActivity.findViewById(android.R.id.content);

                // 将帧布局添加到容器中
                container.addView(frameLayout);
                loadExpressAd(App.csjXinXiLiu);
            });
        });

    }
    /**
     * 加载信息流广告
     */
    private void loadExpressAd(String codeId) {
        int expressViewWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        // Asks for a single ad, so the load callback only ever needs the first element of the
        // list.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                // 期望的模板广告大小
                .setExpressViewAcceptedSize(400, 0)
                .build();

        Log.d(TAG,"开始加载广告信息流");

        // When Init failed, this returns with the empty container already attached to the content
        // view.
        if (mTTAdNative == null) {
            return;
        }
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG,"信息流加载失败");
                // The container is emptied but stays in the view hierarchy, keeping its padding.
                frameLayout.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Log.d(TAG,"信息流加载成功");
                if (ads == null || ads.size() == 0){
                    return;
                }
                // Kept in a field so onRenderSuccess can fall back to getExpressAdView when the
                // SDK passes a null view; the listeners are bound before render() so the render
                // callbacks reach them.
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                mTTAd.render();
            }
        });
    }

    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.d(TAG,"信息流广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.d(TAG,"信息流广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.d(TAG,"信息流广告渲染失败");
                frameLayout.removeAllViews();
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.d(TAG,"信息流广告渲染成功");
                // Clearing first keeps at most one ad view in the container, even across repeated
                // render callbacks.
                frameLayout.removeAllViews();
                if (view != null){
                    frameLayout.addView(view);
                }else {
                    if (mTTAd != null) {
                        View adView = mTTAd.getExpressAdView();
                        frameLayout.addView(adView);
                    }
                }
            }
        });

        // The dislike callback is bound for every ad; the download listener below is bound only
        // for ads whose interaction type is download, and all of its callbacks do nothing.
        bindDislike(ad);

        // 仅下载类广告设置下载监听
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }

        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
    }

    /**
     * 设置广告的不喜欢回调
     */
    private void bindDislike(TTNativeExpressAd ad) {
        ad.setDislikeCallback(mContext, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                Log.d(TAG,"用户点击不惜喜欢");
                //用户选择不喜欢原因后，移除广告展示
                frameLayout.removeAllViews();
            }

            @Override
            public void onCancel() {
                Log.d(TAG,"用户迪点击取消");
                // Cancel empties the container too, so closing the dislike dialog hides the ad
                // just as choosing a reason does.
                frameLayout.removeAllViews();
            }

            @Override
            public void onShow() {

            }
        });
    }

    // 是否已初始化
    public boolean isInit;

    /**
     * Reset to empty on each loadAd and set to the getEcpm string of the shown ad when a reward
     * arrives; it stays empty if the mediation manager reports no shown eCPM.
     */
    private String payMoney = "" ;

    private void loadAd(String codeId, String userId) {
        Log.d(TAG, "激励广告位id"+codeId);
        payMoney = "";
        // The slot ties the request to userId and names the reward; the image size is fixed at 414
        // by 890 whatever the screen.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(414, 890)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setUserID(userId) // 用户id
                .setRewardName("金币") // 奖励的名称
                .build();
        // onError emits a "no ad" message under mTypeName. A successful load emits LOAD and shows
        // the video at once. Close and completion each emit their own ggRun event under mTypeName.
        // Without an ad native (Init failed) there is no ad: the same message as onError.
        if (mTTAdNative == null) {
            ArrayMap map = new ArrayMap<>();
            map.put("adType", adType);
            map.put("msg", "暂无广告");
            new EventEmit().ggRun(mTypeName,map);
            return;
        }
        // The listener runs asynchronously, so mTypeName and mContext are read when each callback
        // fires, not when loadAd was called.
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("激励报错",code+message);
                ArrayMap map = new ArrayMap<>();
                map.put("adType", adType);
                map.put("msg", "暂无广告");
                new EventEmit().ggRun(mTypeName,map);

            }

            @Override
            public void onRewardVideoCached() {
                Log.e(TAG,"Callback --> onRewardVideoCached");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {


                Log.e(TAG,"Callback --> onRewardVideoCached");
                Log.d(TAG, ttRewardVideoAd.getExpirationTimestamp()+"");
            }
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                ArrayMap map = new ArrayMap<>();
                map.put("adType", adType);


                // LOAD goes through run rather than ggRun, so it is not keyed by mTypeName; this
                // same map, holding only adType, is the payload later posted to EventBus in
                // onRewardArrived.
                new EventEmit().run(LOAD,map,"success");

                // 展示激励视频
                ad.showRewardVideoAd(mContext);
                //监听激励视频广告行为
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    // 广告展示
                    @Override
                    public void onAdShow() {
                        Log.d(TAG,"广告显示");
                    }
                    // 广告点击
                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG,"广告中产生了点击行为");
                    }
                    // 广告整体关闭
                    @Override
                    public void onAdClose() {
                        Log.d(TAG,"广告整体关闭");
                        // Close and completion each build a fresh map with the same adType, so
                        // listeners tell them apart only by the msg text.
                        ArrayMap eventMap = new ArrayMap<>();
                        eventMap.put("adType", adType);
                        eventMap.put("msg", "广告整体关闭");
                        new EventEmit().ggRun(mTypeName,eventMap);


                    }
                    // 视频播完
                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG,"广告播放完成");
                        ArrayMap eventMap = new ArrayMap<>();
                        eventMap.put("adType", adType);
                        // The current Activity's class name is read only for the log line below.
                        String currentClassName =App.getOneActivity().getComponentName().getClassName();
                        Log.d(TAG,"激励广告==="+currentClassName);
                        eventMap.put("msg", "广告播放完成");
                        new EventEmit().ggRun(mTypeName,eventMap);


                    }
                    // 播放失败
                    @Override
                    public void onVideoError() {
                        Log.d(TAG,"广告播放时出错");
                    }
                    // 验证奖励
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        Log.d(TAG,"验证奖励");
                    }
                    // 跳过视频
                    @Override
                    public void onSkippedVideo() {

                    }
                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle bundle) {
                        new RewardBundleModel(bundle);
                        Log.i(TAG, "reward onRewardArrived");
                        // Read before the eCPM block and used only to decide whether the
                        // server-verification details further down are logged.
                        boolean isServerSideVerify = bundle.getBoolean("isGroMoreServerSideVerify");

                        // 透出 ecpm & adn
                        MediationBaseManager baseManager = ad.getMediationManager();
                        // Capturing the eCPM and posting to EventBus both depend on the mediation
                        // manager reporting a shown eCPM; without one, nothing is stored or
                        // posted.
                        if(baseManager != null && baseManager.getShowEcpm() != null) {
                            MediationAdEcpmInfo showEcpm = baseManager.getShowEcpm();
                            String ecpm = showEcpm.getEcpm();
                            String sdkName = showEcpm.getSdkName();
                            String ritId = showEcpm.getSlotId();
                            payMoney = ecpm;
                            Log.d(TAG, "展示广告的代码位ID=="+ritId+"展示广告的adn名称=="+sdkName+"展示广告的价格=="+ecpm);
                            // Only these two exact type names lead to a post, each with its own
                            // event label; any other mTypeName, null included, posts nothing.
                            if("MainActivity广告".equals(mTypeName)){
                                EventBus.getDefault().post(new MessageEventBus("穿山甲",map));
                            }else if("DramaDetailActivity广告".equals(mTypeName)){
                                EventBus.getDefault().post(new MessageEventBus("短剧穿山甲",map));
                            }
                        }

                        // gromore服务端验证的回调信息
                        if (isServerSideVerify) {
                            Integer reason = bundle.getInt("reason");
                            if (reason != null) {
                                Log.d("Demo", "onRewardArrived，开发者服务器回传的reason，开发者不传时为空");
                            }
                            Integer errorCode = (Integer) bundle.get("errorCode");
                            if (errorCode != null) {
                                String errMsg = (String) bundle.get("errorMsg");
                                Log.d("Demo", "onRewardArrived, gromore服务端验证异常时的错误信息，未发生异常时为0或20000：errorCode:" + errorCode + ", errMsg: " + errMsg);
                            }
                            String gromoreExtra = (String) bundle.get("gromoreExtra");
                            Log.d("Demo", "rewardItem, 开发者通过AdSlot传入的extra信息，会透传给媒体的服务器。开发者不传时为空，extra:" + gromoreExtra);
                            String transId = (String) bundle.get("transId");
                            Log.d("Demo", "rewardItem, gromore服务端验证产生的transId，一次广告播放会产生的唯一的transid: " + transId);
                            System.out.println();
                        }



                    }
                });

            }
        });
    }




    /**
     * Opens SplashActivity and finishes the host Activity; any exception is printed and swallowed,
     * so a failed start can leave the host Activity open.
     */
    public void startActivity(){
        try {
            Log.d(TAG, "开始跳转");
            Intent intent = new Intent(mContext, SplashActivity.class);
            mContext.startActivity(intent);
            mContext.finish(); // 关闭当前页面
            // The identity check clears the static reference only while it still points at this
            // module's Activity, so a context set later by another CsjModule is kept.
            if (EventEmit.myContext == mContext) {
                EventEmit.myContext = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
