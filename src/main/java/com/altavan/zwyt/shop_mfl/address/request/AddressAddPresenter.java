/*
 * Saves a new or edited address for the attached editing view and can mark an address as the
 * default. Each save adds the current account token, shows a loading indicator while it runs,
 * closes the view on a success code and shows the server message as a toast otherwise. When the
 * bean asks to be the default, a separate setDefault request runs alongside the save. Every
 * request goes through normalTrans with the view's lifecycle binder, and getAttachedView() is read
 * both when the request is built and in each callback.
 */
package com.altavan.zwyt.shop_mfl.address.request;

import android.content.Context;

import com.altavan.base.BasePresenter;
import com.altavan.base.CommonBaseActivity;
import com.altavan.bean.SystemBaseBean;
import com.altavan.net.HttpConfig;
import com.altavan.net.RetrofitFactory;
import com.altavan.ui.AccountUtils;
import com.altavan.zwyt.shop_mfl.address.bean.PostAddressBean;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AddressAddPresenter extends BasePresenter<MyAddressAddContract.View> implements MyAddressAddContract.Presenter {
    Gson gson = new Gson();
    public AddressAddPresenter(Context context, MyAddressAddContract.View view, CommonBaseActivity commonBaseActivity) {
        super(context, view, commonBaseActivity);

    }

    /**
     * These lifecycle hooks are empty. Requests start only when the view calls one of the methods
     * below.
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

    /**
     * Fills in the token before sending. A new address has no id yet, so setDefault is fired only
     * for one that has; the save itself carries is_default. The two requests run independently,
     * and neither waits for the other's result.
     */
    public void createUserAddress(PostAddressBean postAddressBean) {
        postAddressBean.setToken(AccountUtils.getToken());
        // For example, is_default 1 with address_id 0 skips setDefault and sends only the save.
        if(postAddressBean.getIs_default()==1 && postAddressBean.getAddress_id() > 0){
            setDefault(postAddressBean.getAddress_id());
        }
        RetrofitFactory.getInstance().systemAPI().addressSave(RetrofitFactory.getJSONRequestBodyFromObject(postAddressBean))
                .compose(RetrofitFactory.<SystemBaseBean<String>>normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading starts on subscribe and is hidden in onError or onComplete, so
                        // either ending clears it.
                        getAttachedView().showLoading("正在请求中");
                    }

                    @Override
                    public void onNext(SystemBaseBean<String> systemBaseBean) {
                        if (systemBaseBean.getCode() == HttpConfig.CODE_SUCCESS) {
                            // Only a success code closes the view. Any other code leaves it open
                            // and shows the server's message.
                            getAttachedView().finish();
                        } else {
                            getAttachedView().toast(systemBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getAttachedView().hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        getAttachedView().hideLoading();
                    }
                });


    }



    /**
     * Marks the given address id as the user's default, passing the token as a separate argument
     * instead of in a JSON body. It shows no loading indicator on subscribe. Success is silent,
     * and only a failure code produces a toast.
     */
    public void setDefault(int id) {
        RetrofitFactory.getInstance().systemAPI().setDefault(AccountUtils.getToken(),id)
                .compose(RetrofitFactory.<SystemBaseBean<String>>normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<String> systemBaseBean) {
                        if (systemBaseBean.getCode() == HttpConfig.CODE_SUCCESS) {

                        } else {
                            getAttachedView().toast(systemBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getAttachedView().hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        getAttachedView().hideLoading();
                    }
                });

    }

    /**
     * Updates an existing address with the same token, loading and finish handling as
     * createUserAddress. Unlike there, setDefault is sent whenever is_default is 1, with whatever
     * address_id the bean carries.
     */
    public void addressEdit(PostAddressBean postAddressBean) {
        postAddressBean.setToken(AccountUtils.getToken());
        if(postAddressBean.getIs_default()==1){
            setDefault(postAddressBean.getAddress_id());
        }
        RetrofitFactory.getInstance().systemAPI().addressEdit(RetrofitFactory.getJSONRequestBodyFromObject(postAddressBean))
                .compose(RetrofitFactory.<SystemBaseBean<String>>normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getAttachedView().showLoading("正在请求中");
                    }

                    @Override
                    public void onNext(SystemBaseBean<String> systemBaseBean) {
                        if (systemBaseBean.getCode() == HttpConfig.CODE_SUCCESS) {
                            getAttachedView().finish();
                        } else {
                            getAttachedView().toast(systemBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getAttachedView().hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        getAttachedView().hideLoading();
                    }
                });


    }


}
