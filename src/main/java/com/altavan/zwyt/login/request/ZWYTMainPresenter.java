/*
 * Sends the home screen's requests and hands each parsed response to the attached view. The
 * requests cover user info and settings, the ad slot lookup, reward records and notifications,
 * reward claims, and episode reports. Every request reads the token from AccountUtils at call time
 * and is composed with normalTrans on the view's lifecycle binder. Most callbacks forward data or
 * toast the server msg and swallow errors, except visit_over, which turns any failure into
 * openAd(null) so the view can retry. A successful reward claim chains back into getData so the
 * balance refreshes.
 */
package com.altavan.zwyt.login.request;

import android.content.Context;
import android.text.TextUtils;

import com.altavan.base.BasePresenter;
import com.altavan.base.CommonBaseActivity;
import com.altavan.bean.SystemBaseBean;
import com.altavan.net.HttpConfig;
import com.altavan.net.RetrofitFactory;
import com.altavan.ui.AccountUtils;
import com.altavan.zwyt.bean.CYLoginBean;
import com.altavan.zwyt.bean.MainOpenAdBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 首页的请求。加载提示由首页自己控制，这里不显示也不关闭。
 */
public class ZWYTMainPresenter extends BasePresenter<ZWYTMainContract.View> implements ZWYTMainContract.Presenter {

    public ZWYTMainPresenter(Context context, ZWYTMainContract.View attachedView, CommonBaseActivity activity) {
        super(context, attachedView, activity);
    }

    /**
     * 每次回到首页：有 token 时刷新用户信息，设置每次都取。
     */
    public void getData() {
        // Without a token the user-info call is skipped entirely. Settings are still requested,
        // passing whatever getToken returns.
        if (!TextUtils.isEmpty(AccountUtils.getToken())) {
            getUserInfo();
        }
        getSetting();
    }

    //登录后或广告结束时还没有用户信息：重新取用户信息
    public void loginSuccess() {
        // Unlike getData, this neither checks the token first nor reloads settings.
        getUserInfo();
    }

    private void getUserInfo() {
        RetrofitFactory.getInstance()
                .systemAPI()
                .getUserInfo(AccountUtils.getToken())
                .compose(RetrofitFactory.<SystemBaseBean<CYLoginBean>>normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<CYLoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<CYLoginBean> model) {
                        // A failure code toasts the server msg. On success the data is passed to
                        // setData as is, even when it is null.
                        if (model.getCode() == HttpConfig.CODE_SUCCESS) {
                            getAttachedView().setData(model.getData());
                        } else {
                            getAttachedView().toast(model.getMsg());
                        }
                    }

                    // Network or parse failures are dropped, so the view receives neither data nor
                    // a toast.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void getSetting() {
        RetrofitFactory.getInstance()
                .systemAPI()
                .getSetting(AccountUtils.getToken())
                .compose(RetrofitFactory.<SystemBaseBean<CYLoginBean>>normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<CYLoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<CYLoginBean> model) {
                        // Same rule as user info: success forwards the data unchecked, and any
                        // other code toasts the msg.
                        if (model.getCode() == HttpConfig.CODE_SUCCESS) {
                            getAttachedView().setSettingData(model.getData());
                        } else {
                            getAttachedView().toast(model.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 取广告位。失败或没有数据时 openAd(null)，首页据此按秒重试。
     */
    public void visit_over(String type) {
        RetrofitFactory.getInstance()
                .systemAPI()
                .visit_over(AccountUtils.getToken(), type)
                .compose(RetrofitFactory.<SystemBaseBean<MainOpenAdBean>>normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<MainOpenAdBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<MainOpenAdBean> model) {
                        // A success code with null data also reaches the view as null. For
                        // example, code success with data null is handled by the view exactly like
                        // a failure code.
                        getAttachedView().openAd(model.getCode() == HttpConfig.CODE_SUCCESS ? model.getData() : null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors also map to null, so the view's per-second retry keeps running
                        // after a dropped connection.
                        getAttachedView().openAd(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 穿山甲广告结束后每秒查一次收益记录，有记录时交给首页显示奖励。
     */
    public void get_advertisement_log() {
        // The observer is created with false, so an empty or failed poll stays silent instead of
        // toasting once per second.
        RetrofitFactory.getInstance()
                .systemAPI()
                .get_advertisement_log(AccountUtils.getToken())
                .compose(RetrofitFactory.<SystemBaseBean<MainOpenAdBean>>normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(rewardObserver(false));
    }

    /**
     * Reports a reward callback with its transaction id, user id, extra, signature and ecpm. A
     * returned record goes to openAdReward, and a failure code toasts the msg.
     */
    public void notify_ylh(String transid, int user_id, String extra, String sig, int ecpm) {
        RetrofitFactory.getInstance()
                .systemAPI()
                .notify_ylh(AccountUtils.getToken(), transid, user_id, extra, sig, ecpm)
                .compose(RetrofitFactory.<SystemBaseBean<MainOpenAdBean>>normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(rewardObserver(true));
    }

    public void notify_ks(String transid, int user_id, String extra, String sig, int ecpm, String timestamp) {
        // Same as notify_ylh, with an extra timestamp string sent last.
        RetrofitFactory.getInstance()
                .systemAPI()
                .notify_ks(AccountUtils.getToken(), transid, user_id, extra, sig, ecpm, timestamp)
                .compose(RetrofitFactory.<SystemBaseBean<MainOpenAdBean>>normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(rewardObserver(true));
    }

    /**
     * 有数据时交给 openAdReward。轮询（get_advertisement_log）时没有记录是常态，不提示；
     * 通知（notify_*）失败时提示服务器的 msg。
     */
    private Observer<SystemBaseBean<MainOpenAdBean>> rewardObserver(final boolean toastError) {
        // A new observer is built for each request, so the toastError flag belongs to that one
        // subscription only.
        return new Observer<SystemBaseBean<MainOpenAdBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SystemBaseBean<MainOpenAdBean> model) {
                // A success code with null data does nothing at all, so the view gets no signal
                // that the request finished.
                if (model.getCode() == HttpConfig.CODE_SUCCESS) {
                    if (model.getData() != null) {
                        getAttachedView().openAdReward(model.getData());
                    }
                } else if (toastError) {
                    getAttachedView().toast(model.getMsg());
                }
            }

            // Errors are silent in both modes, so even a failed notify shows no message.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
    }

    /**
     * 领取奖励：提示服务器的 msg，成功后刷新用户信息（余额）。
     */
    public void send_advertisement_money(String id) {
        RetrofitFactory.getInstance()
                .systemAPI()
                .send_advertisement_money(AccountUtils.getToken(), id)
                .compose(RetrofitFactory.<SystemBaseBean<CYLoginBean>>normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<CYLoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<CYLoginBean> model) {
                        // The msg is toasted before the code is checked, so both success and
                        // failure show it.
                        getAttachedView().toast(model.getMsg());
                        if (model.getCode() == HttpConfig.CODE_SUCCESS) {
                            // getData reloads settings every time and reloads user info only while
                            // a token is present.
                            getData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 短剧一集看完：上报剧和集数，不回调界面。
     */
    public void visit_finish(String drama_id, String index) {
        // Argument order differs from the other calls here: the drama id and index come before the
        // token.
        RetrofitFactory.getInstance()
                .systemAPI()
                .visit_finish(drama_id, index, AccountUtils.getToken())
                .compose(RetrofitFactory.<SystemBaseBean<CYLoginBean>>normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<CYLoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // The response is ignored whatever its code, so the view is never told about
                    // it.
                    @Override
                    public void onNext(SystemBaseBean<CYLoginBean> model) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The lifecycle hooks do nothing; requests start only when the home screen calls them.
     */
    @Override
    public void create() {

    }

    @Override
    public void start() {

    }

    @Override
    public void destroy() {

    }
}
