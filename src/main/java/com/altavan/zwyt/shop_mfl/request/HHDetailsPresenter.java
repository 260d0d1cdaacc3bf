/*
 * Loads goods detail for the attached view and can mark an address as the default. goodsDetail
 * reads the stored token and the view's id, then sends the HHBean to setData on a success code, or
 * toasts the server message on any other code. setDefault sends the token with an address id and
 * reports only failing codes. Both requests go through normalTrans with the view's lifecycle
 * binder, and both call hideLoading when their stream completes or fails.
 */
package com.altavan.zwyt.shop_mfl.request;

import android.content.Context;
import android.text.TextUtils;

import com.altavan.base.BasePresenter;
import com.altavan.base.CommonBaseActivity;
import com.altavan.bean.SystemBaseBean;
import com.altavan.net.HttpConfig;
import com.altavan.net.RetrofitFactory;
import com.altavan.ui.AccountUtils;
import com.altavan.zwyt.shop_mfl.bean.HHBean;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class HHDetailsPresenter extends BasePresenter<HHDetailsContract.View> implements HHDetailsContract.Presenter {
    Gson gson=new Gson();

    public HHDetailsPresenter(Context context, HHDetailsContract.View attachedView, CommonBaseActivity activity) {
        super(context, attachedView, activity);
    }

    @Override
    public void create() {

    }

    public  void  goodsDetail(){
        // With no token the method returns before any request, so the view gets neither data nor a
        // hideLoading call.
        if (TextUtils.isEmpty(AccountUtils.getToken())) {
            return;
        }
        RetrofitFactory.getInstance()
                .systemAPI()
                .goodsDetail(AccountUtils.getToken(),getAttachedView().getId())
                .compose(RetrofitFactory.<SystemBaseBean<HHBean>>normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<HHBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<HHBean> model) {
                        // Only a code equal to CODE_SUCCESS counts; any other code goes to the
                        // toast, even if data came with it.
                        if (model.getCode() == HttpConfig.CODE_SUCCESS) {
                            getAttachedView().setData(model.getData());

                        }else {
                            getAttachedView().toast(model.getMsg());
                        }
                    }

                    // hideLoading runs in both terminal callbacks, so the indicator is cleared
                    // whether the stream completes or fails.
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
     * Sends the token without checking it first. A success code changes nothing on the view, and
     * only other codes are shown as a toast.
     */
    public  void  setDefault(int address_id){
        RetrofitFactory
                .getInstance()
                .systemAPI()
                .setDefault(AccountUtils.getToken(), address_id)
                .compose(RetrofitFactory.<SystemBaseBean<String>>normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<String> model) {


                        if (model.getCode() != HttpConfig.CODE_SUCCESS) {

                            getAttachedView().toast(model.getMsg());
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



    @Override
    public void start() {

    }



    @Override
    public void destroy() {

    }
}
