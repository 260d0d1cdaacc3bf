/*
 * Defines the home-screen callbacks the presenter drives. User data and settings both arrive as
 * CYLoginBean, the ad slot arrives through openAd, and a reward record arrives through
 * openAdReward.
 */
package com.altavan.zwyt.login.request;

import com.altavan.base.IBasePresenter;
import com.altavan.base.IBaseView;
import com.altavan.zwyt.bean.CYLoginBean;
import com.altavan.zwyt.bean.MainOpenAdBean;

/**
 * 首页：用户信息、设置、激励广告（visit_over 的广告位，收益记录和通知的奖励）。
 */
public interface ZWYTMainContract {
    interface View extends IBaseView {
        void setData(CYLoginBean cyLoginBean);

        void setSettingData(CYLoginBean cyLoginBean);

        // null 表示没有拿到广告，首页会按秒重试
        void openAd(MainOpenAdBean mainOpenAdBean);

        void openAdReward(MainOpenAdBean mainOpenAdBean);
    }

    interface Presenter extends IBasePresenter {

    }
}
