/*
 * Loads and shows a rewarded video and reports each outcome. getYlhRewardVideo stores the user id
 * and type name, then requestRewardAd builds a RewardVideoAD. Its listener emits a load event and
 * shows the ad at once, signs and posts the reward, and reports close or failure through
 * EventEmit.ggRun under the stored type name. The constructor also writes the activity into the
 * static EventEmit.myContext, which every EventEmit instance shares.
 */
package com.altavan.zwyt.ylhad;

import android.app.Activity;
import android.util.ArrayMap;
import android.util.Log;

import com.altavan.ui.App;
import com.altavan.ui.MessageEventBus;
import com.altavan.zwyt.EventEmit;
import com.altavan.zwyt.HashUtil;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class YlhModule {
    public Activity mContext;
    /**
     * Set on each getYlhRewardVideo call and read only when callbacks fire. It routes the close
     * and error reports and decides whether the reward is posted.
     */
    private String mTypeName;
    private final String moduleName = "ylhad";
    private final String TAG = "优量汇广告";
    /**
     * Replaced on every requestRewardAd. The listener reads this field, not a local variable, when
     * it calls showAD and getECPM.
     */
    public RewardVideoAD mRewardVideoAd;
    private String userId;

    /**
     * Put into every emitted map under the key adType.
     */
    public final String adType = "1";
    public final String LOAD = "onLoad";// 广告加载完成

    public YlhModule(Activity context) {
        mContext = context;
        EventEmit.myContext = context;
    }

    public String getName() {
        return moduleName;
    }

    public void getYlhRewardVideo(String userId, String codeId, String typeName) {
        Log.d(TAG, "点击获取激励广告:userid:" + userId);
        // Both values are stored before the request because the callbacks read userId and
        // mTypeName later. A direct call to requestRewardAd would reuse whatever the last call
        // left, or null.
        this.mTypeName = typeName;
        this.userId = userId;
        this.requestRewardAd(codeId);
    }

    public void requestRewardAd(String codeId) {
        Log.d("优量汇广告位id", codeId);
        mRewardVideoAd = new RewardVideoAD(mContext, codeId, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                ArrayMap<String, Object> map = new ArrayMap<>();
                map.put("adType", adType);
                new EventEmit().run(LOAD, map, "广告加载完成");
                // The ad is shown as soon as it loads, right after LOAD is emitted, so callers
                // have no separate show step.
                mRewardVideoAd.showAD(mContext);
            }

            @Override
            public void onVideoCached() {
                Log.d(TAG, "激励视频广告缓存成功");
            }

            @Override
            public void onADShow() {
                Log.d(TAG, "激励视频广告展示");
            }

            @Override
            public void onADExpose() {
                Log.d(TAG, "激励视频广告曝光");
            }

            @Override
            public void onReward(Map<String, Object> extra) {
                Log.d(TAG, "激励视频广告获取激励");
                // String.valueOf turns a missing transId into the text "null", and that text then
                // goes into the signature.
                String transid = String.valueOf(extra.get("transId"));
                String ecpm = String.valueOf(mRewardVideoAd.getECPM());
                ArrayMap<String, String> map = new ArrayMap<>();
                map.put("transid", transid);
                // sha256 over userId, the app key, ecpm and transid. Only ecpm and transid are
                // preceded by colons; for example, ecpm "100" and transid "t1" give sha256(userId
                // + key + ":100:t1").
                map.put("sig", HashUtil.sha256(userId + App.ylhSignKey + ":" + ecpm + ":" + transid));
                map.put("ecpm", ecpm);
                // Only the "MainActivity广告" type posts the reward on EventBus; any other type name
                // gets no reward event.
                if ("MainActivity广告".equals(mTypeName)) {
                    EventBus.getDefault().post(new MessageEventBus("优量汇", map));
                }
            }

            @Override
            public void onADClick() {
                Log.d(TAG, "激励视频广告点击");
            }

            @Override
            public void onVideoComplete() {
                Log.d(TAG, "激励视频广告播放完成");
            }

            @Override
            public void onADClose() {
                Log.d(TAG, "激励视频广告关闭");
                ArrayMap<String, Object> map = new ArrayMap<>();
                map.put("adType", adType);
                map.put("msg", "广告整体关闭");
                // Close and error both go to ggRun under the same type name with the same adType;
                // only msg tells them apart.
                new EventEmit().ggRun(mTypeName, map);
            }

            @Override
            public void onError(AdError adError) {
                Log.d(TAG, "广告加载失败:" + adError.getErrorCode() + ":" + adError.getErrorMsg());
                ArrayMap<String, Object> map = new ArrayMap<>();
                map.put("adType", adType);
                map.put("msg", "暂无广告");
                new EventEmit().ggRun(mTypeName, map);
            }
        });
        mRewardVideoAd.loadAD();
    }
}
