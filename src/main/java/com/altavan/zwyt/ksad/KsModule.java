/*
 * Requests a rewarded video from the kwad ad SDK for a numeric position id, plays the first
 * returned ad in portrait and reports the outcome through EventEmit and EventBus. A request clears
 * any previous ad and loads a new one. The load listener either reports "no ad" or hands the list
 * to showRewardVideoAd, which attaches the reward listeners and starts playback. The ecpm field
 * links the reward-verify callback to the page-dismiss callback, so a completion report with a
 * signature is sent only for a video whose reward was verified.
 */
package com.altavan.zwyt.ksad;

import android.app.Activity;
import android.util.ArrayMap;
import android.util.Log;

import com.altavan.ui.App;
import com.altavan.ui.MessageEventBus;
import com.altavan.zwyt.EventEmit;
import com.altavan.zwyt.HashUtil;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInnerAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class KsModule {
    public Activity mContext;
    /**
     * Chooses where results go: ggRun receives it as a target, and the dismiss handler uses it to
     * pick an EventBus tag.
     */
    private String mTypeName;
    private final String moduleName = "ksad";
    private final String TAG = "快手广告";
    public KsRewardVideoAd mRewardVideoAd;
    private String userId;
    /**
     * Holds the eCPM as a string once the reward is verified; null means no reward is pending. It
     * is reset after the completion report is sent.
     */
    private String ecpm = null;

    public final String adType = "2";
    public final String SCUUESS = "onSuccess";
    public final String ERROR = "onError";
    public final String LOAD = "onLoad";// 广告加载完成
    public final String FAIL = "onFail";

    public KsModule(Activity context) {
        mContext = context;
        // Writes a static field, so every EventEmit sees the Activity of the last KsModule built.
        EventEmit.myContext = context;
    }

    public String getName() {
        return moduleName;
    }

    /**
     * This overload leaves mTypeName as an earlier call set it, which is null if none did.
     */
    public void getKsRewardVideo(String userId, String ksId) {
        Log.d(TAG, "点击获取激励广告:userid:" + userId);
        this.userId = userId;
        this.requestRewardAd(ksId);
    }
    public void getKsRewardVideo(String userId, String ksId,String typeName) {
        Log.d(TAG, "点击获取激励广告:userid:" + userId);
        this.mTypeName=typeName;
        this.userId = userId;
        this.requestRewardAd(ksId);
    }



    public void requestRewardAd(String ksId) {
        Log.d("快手广告位id",ksId);
        // Drops the previous ad first, so a failed or empty load never leaves a stale ad in place.
        mRewardVideoAd = null;
        HashMap<String, String> extraData = new HashMap<>();
        // A non-numeric ksId throws NumberFormatException here, before any request is sent.
        long positionId = Long.parseLong(ksId);
        KsScene scene = new KsScene.Builder(positionId) // 此为快手平台上获取的激励视频广告的posid
                .rewardCallbackExtraData(extraData)
                .build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.d(TAG, "广告加载失败:" + code + ":" + msg);
                ArrayMap<String, Object> map = new ArrayMap<>();
                map.put("adType", adType);
                map.put("msg", "暂无广告");
                // The failure is sent through ggRun to mTypeName with the same "no ad" message as
                // an empty result.
                new EventEmit().ggRun(mTypeName, map);

            }

            @Override
            public void onRewardVideoResult(List<KsRewardVideoAd> adList) {
                ArrayMap<String, Object> map = new ArrayMap<>();
                map.put("adType", adType);
                // Only the load notice is emitted here; playback starts from onRewardVideoAdLoad.
                new EventEmit().run(LOAD,map,"广告加载完成");
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> adList) {

                // A null or empty list is reported as "no ad" instead of being shown.
                if (adList != null && adList.size() > 0) {
                    Log.d(TAG, "激励视频广告数据请求且资源缓存成功");
                    mRewardVideoAd = adList.get(0);
                    showRewardVideoAd(adList);
                } else {
                    ArrayMap<String, Object> map = new ArrayMap<>();
                    map.put("adType", adType);
                    map.put("msg", "暂无广告");
                    new EventEmit().ggRun(mTypeName, map);
                }
            }
        });
    }

    private void showRewardVideoAd(List<KsRewardVideoAd> adList) {
        if (adList != null && !adList.isEmpty()) {
            KsRewardVideoAd rewardVideoAd = adList.get(0);
            // The listeners are attached before showRewardVideoAd is called.
            setRewardListener(rewardVideoAd);
            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();
            rewardVideoAd.showRewardVideoAd(mContext, videoPlayConfig);
        }
    }

    private void setRewardListener(KsRewardVideoAd rewardVideoAd) {
        rewardVideoAd.setInnerAdInteractionListener(new KsInnerAd.KsInnerAdInteractionListener() {

            @Override
            public void onAdClicked(KsInnerAd ad) {
                Log.d(TAG, "广告被点击");
            }

            @Override
            public void onAdShow(KsInnerAd ad) {
                Log.d(TAG, "激励视频内部广告曝光：" + ad.getType());
            }
        });

        rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdClicked() {
                Log.d(TAG, "激励视频广告点击");
            }

            @Override
            public void onPageDismiss() {
                Log.d(TAG, "激励视频广告关闭");
                ArrayMap<String, Object> map = new ArrayMap<>();

                map.put("adType", adType);
                // Dismissal emits nothing unless onRewardVerify ran first, so closing the video
                // before the reward sends no report.
                if (ecpm != null) {
                    long timestamp = System.currentTimeMillis();
                    // The signature hashes userId, the sign key, ecpm and the time joined with
                    // colons; for example, "u1", key K, ecpm "150" and time t hash "u1K:150:t".
                    // The receiver gets ecpm and the timestamp so it can rebuild this string.
                    String sig = HashUtil.sha256(userId + App.ksSignKey + ":" + ecpm + ":" + timestamp);
                    map.put("sig",sig);
                    map.put("ecpm",ecpm);
                    map.put("timestamp",String.valueOf(timestamp));

                    Log.d(TAG, "激励广告===" + App.getOneActivity().getComponentName().getClassName());
                    // Only these two type names post to EventBus, each with its own tag; any other
                    // name still gets the ggRun call below.
                    if ("MainActivity广告".equals(mTypeName)) {
                        EventBus.getDefault().post(new MessageEventBus("快手", map));
                    } else if ("DramaDetailActivity广告".equals(mTypeName)) {
                        EventBus.getDefault().post(new MessageEventBus("短剧快手", map));
                    }
                    // The same map, including sig, is reused for ggRun after "msg" is added.
                    map.put("msg", "广告观看完成");
                    new EventEmit().ggRun(mTypeName, map);
                    // Clearing ecpm stops a later dismissal from reporting this reward a second
                    // time.
                    ecpm = null;
                }

            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                Log.d(TAG, "激励视频广告播放出错" + code + ":" + extra);
            }

            @Override
            public void onVideoPlayEnd() {
                Log.d(TAG, "激励视频广告播放完成");
            }

            @Override
            public void onVideoSkipToEnd(long playDuration) {
                Log.d(TAG, "激励视频广告跳过播放完成");
            }

            @Override
            public void onVideoPlayStart() {
                Log.d(TAG, "激励视频广告播放开始");
            }

            @Override
            public void onRewardVerify() {
                Log.d(TAG, "激励视频广告获取激励");
                // The captured eCPM is what arms the report in onPageDismiss.
                ecpm = String.valueOf(rewardVideoAd.getECPM());
            }

            @Override
            public void onRewardStepVerify(int taskType, int currentTaskStep) {
                Log.d(TAG, "激励视频广告分阶段获取激励，当前任务类型为：");
            }

            @Override
            public void onExtraRewardVerify(int rewardType) {
                Log.d(TAG, "激励视频广告获取额外奖励：" + rewardType);
            }
        });
    }
}
