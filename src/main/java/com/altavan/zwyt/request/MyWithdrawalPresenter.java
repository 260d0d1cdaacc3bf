/*
 * Backs the withdrawal and customer-service screens. getData fires two independent requests for
 * user info and settings, and articleDetail fetches one article by id. withdraw posts a JSON body
 * and reloads both on success. All requests read the token from AccountUtils at call time and bind
 * to the view's lifecycle binder. The lifecycle hooks are empty, so subclasses or screens decide
 * when to load; CapitalInfoPresenter, for one, calls getData from create.
 */
package com.altavan.zwyt.request;

import android.content.Context;

import com.altavan.base.BasePresenter;
import com.altavan.base.CommonBaseActivity;
import com.altavan.bean.SystemBaseBean;
import com.altavan.net.HttpConfig;
import com.altavan.net.RetrofitFactory;
import com.altavan.ui.AccountUtils;
import com.altavan.zwyt.bean.CYLoginBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the user, the settings and an article for the withdrawal and customer-service screens,
 * and sends withdrawals.
 */
public class MyWithdrawalPresenter extends BasePresenter<MyWithdrawalContract.View> implements MyWithdrawalContract.Presenter {

    public MyWithdrawalPresenter(Context context, MyWithdrawalContract.View view, CommonBaseActivity commonBaseActivity) {
        super(context, view, commonBaseActivity);
    }

    @Override
    public void create() {

    }

    @Override
    public void start() {

    }

    @Override
    public void destroy() {

    }

    /* 用户信息和设置 */
    public void getData() {
        // The two requests are independent, so setData and setSettingData may arrive in either
        // order, and a screen must not rely on one coming first.
        RetrofitFactory.getInstance()
                .systemAPI()
                .getUserInfo(AccountUtils.getToken())
                .compose(RetrofitFactory.<SystemBaseBean<CYLoginBean>>normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<CYLoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SystemBaseBean<CYLoginBean> baseBean) {
                        // User-info failures toast the server msg, while settings failures below
                        // are dropped silently.
                        if (baseBean.getCode() == HttpConfig.CODE_SUCCESS) {
                            getAttachedView().setData(baseBean.getData());
                        } else {
                            getAttachedView().toast(baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        RetrofitFactory.getInstance()
                .systemAPI()
                .getSetting(AccountUtils.getToken())
                .compose(RetrofitFactory.<SystemBaseBean<CYLoginBean>>normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<CYLoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SystemBaseBean<CYLoginBean> baseBean) {
                        // Only a success code reaches the view; any other code shows nothing.
                        if (baseBean.getCode() == HttpConfig.CODE_SUCCESS) {
                            getAttachedView().setSettingData(baseBean.getData());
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

    /* 文章详情 (3 收益说明, 5 客服) */
    public void articleDetail(String articleId) {
        RetrofitFactory.getInstance()
                .systemAPI()
                .articleDetail(articleId, AccountUtils.getToken())
                .compose(RetrofitFactory.<SystemBaseBean<CYLoginBean>>normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<CYLoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SystemBaseBean<CYLoginBean> baseBean) {
                        // Same silent rule as settings: a failure code for this id leaves the view
                        // untouched.
                        if (baseBean.getCode() == HttpConfig.CODE_SUCCESS) {
                            getAttachedView().setSettingDetailData(baseBean.getData());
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

    /* 提现, type 20 = 支付宝; 成功后重新加载余额 */
    public void withdraw(String amount, int type) {
        // Unlike the other calls, the token travels inside the JSON body next to money and
        // pay_type. The amount is sent as the string it arrived as.
        Map<String, Object> body = new HashMap<>();
        body.put("money", amount);
        body.put("pay_type", type);
        body.put("token", AccountUtils.getToken());
        RetrofitFactory.getInstance()
                .systemAPI()
                .withdraw(RetrofitFactory.getJSONRequestBodyFromObject(body))
                .compose(RetrofitFactory.<SystemBaseBean<String>>normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading starts at subscription and ends in onError or onComplete, so it
                        // covers the whole request.
                        getAttachedView().showLoading("正在请求中");
                    }

                    @Override
                    public void onNext(SystemBaseBean<String> baseBean) {
                        // Shown for success and failure alike, before the code is checked.
                        getAttachedView().toast(baseBean.getMsg());
                        if (baseBean.getCode() == HttpConfig.CODE_SUCCESS) {
                            // Reloads user and settings so the new balance appears; hiding the
                            // loading is still left to onComplete.
                            getData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error path has no toast; closing the loading indicator is the only
                        // feedback.
                        getAttachedView().hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        getAttachedView().hideLoading();
                    }
                });
    }
}
