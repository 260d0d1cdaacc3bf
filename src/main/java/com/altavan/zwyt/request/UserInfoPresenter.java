/*
 * Loads the signed-in user into the attached view and saves edits to the user's details. create
 * starts the user-info request immediately, so a screen gets setData without calling anything
 * else. user_edit posts the given bean with the current token, toasts the server msg, and closes
 * the view on success. The two constructors differ only in whether an activity is passed to the
 * base presenter.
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
import com.altavan.zwyt.bean.PostUserInfoBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Loads the signed-in user on create and saves the Alipay details.
 */
public class UserInfoPresenter extends BasePresenter<UserInfoContract.View> implements UserInfoContract.Presenter {

    public UserInfoPresenter(Context context, UserInfoContract.View view, CommonBaseActivity commonBaseActivity) {
        super(context, view, commonBaseActivity);
    }

    /**
     * For the 我的 tab, which has no activity of its own to pass.
     */
    public UserInfoPresenter(Context context, UserInfoContract.View view) {
        super(context, view);
    }

    @Override
    public void create() {
        getUserInfo();
    }

    @Override
    public void start() {

    }

    @Override
    public void destroy() {

    }

    /* 用户信息 */
    public void getUserInfo() {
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
                        // Failure codes toast the msg; on success the data goes to the view as is.
                        if (baseBean.getCode() == HttpConfig.CODE_SUCCESS) {
                            getAttachedView().setData(baseBean.getData());
                        } else {
                            getAttachedView().toast(baseBean.getMsg());
                        }
                    }

                    // Network errors are silent here.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /* 绑定支付宝 */
    public void user_edit(PostUserInfoBean bean) {
        // Writes the token into the caller's bean before serializing it, so the bean passed in is
        // changed.
        bean.setToken(AccountUtils.getToken());
        RetrofitFactory.getInstance()
                .systemAPI()
                .user_edit(RetrofitFactory.getJSONRequestBodyFromObject(bean))
                .compose(RetrofitFactory.<SystemBaseBean<String>>normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading spans the whole request and is closed in onError or onComplete.
                        getAttachedView().showLoading("正在请求中");
                    }

                    @Override
                    public void onNext(SystemBaseBean<String> baseBean) {
                        getAttachedView().toast(baseBean.getMsg());
                        if (baseBean.getCode() == HttpConfig.CODE_SUCCESS) {
                            // Closes the screen only on success. On failure it stays open with the
                            // msg shown, so the input can be corrected and sent again.
                            getAttachedView().finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error shows no message; only the loading indicator closes.
                        getAttachedView().hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        getAttachedView().hideLoading();
                    }
                });
    }
}
