/*
 * Drives the order-details screen by reading the current token from AccountUtils and the order id
 * from the attached view, calling the shop API through RetrofitFactory, and pushing results back
 * into the view. Every request is composed with normalTrans and the view's lifecycle binder, then
 * handled by an inline Observer whose onError and onComplete both hide the loading indicator.
 * orderDetail fills the screen with the fetched order. order_pay, order_cancel and order_receipt
 * close the screen once the server reports success with a non-null payload. Any other response
 * code is shown as a toast of the returned message.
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
import com.altavan.zwyt.shop_mfl.bean.HHOrderBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class OrderDetailsPresenter extends BasePresenter<OrderDetailsContract.View> implements OrderDetailsContract.Presenter {

    public OrderDetailsPresenter(Context context, OrderDetailsContract.View view, CommonBaseActivity commonBaseActivity) {
        super(context, view, commonBaseActivity);
    }

    /**
     * The lifecycle hooks required by the presenter contract do nothing here; all work starts from
     * the public request methods.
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
     * Entry point for loading the screen; it only delegates to orderDetail, so callers get the
     * same token check and callbacks.
     */
    public void getData(){
        orderDetail();
    }
   /* 订单详情*/
   public void orderDetail() {
       // With no stored token the method returns before any request is made, so the view gets
       // neither data nor a hideLoading call from here.
       if (TextUtils.isEmpty(AccountUtils.getToken())) {
           return;
       }
       // The view's id is turned into a string by concatenation before it is sent, so an id of 12
       // goes out as "12".
       RetrofitFactory.getInstance()
               .systemAPI()
               .orderDetail(AccountUtils.getToken(),getAttachedView().getId()+"")
               .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
               .subscribe(new Observer<SystemBaseBean<HHBean>>() {
                   // No loading indicator is shown when this request starts, yet both terminal
                   // callbacks below still call hideLoading.
                   @Override
                   public void onSubscribe(Disposable d) {
                   }

                   @Override
                   public void onNext(SystemBaseBean<HHBean> baseBean) {
                       // Only the success code hands data to the view, and what it passes is the
                       // order nested inside the payload, not the payload itself.
                       if (baseBean.getCode() == HttpConfig.CODE_SUCCESS) {
                          getAttachedView().setData(baseBean.getData().getOrder());
                       } else {
                           // On a non-success code the screen is finished first and the server
                           // message is toasted afterwards.
                           getAttachedView().finish();
                           getAttachedView().toast(baseBean.getMsg());
                       }
                   }

                   @Override
                   public void onError(Throwable e) {
                       // RxJava delivers either onError or onComplete, not both, so exactly one of
                       // them hides the loading state; a network error shows no message.
                       getAttachedView().hideLoading();
                   }

                   @Override
                   public void onComplete() {
                       getAttachedView().hideLoading();

                   }
               });
   }
    /*订单支付*/
    public void order_pay(int id) {
        RetrofitFactory.getInstance()
                .systemAPI()
                .order_pay(id, AccountUtils.getToken())
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<HHOrderBean>>() {
                    // Loading is shown as soon as the pay request is subscribed, before any
                    // response arrives.
                    @Override
                    public void onSubscribe(Disposable d) {
                        getAttachedView().showLoading("");
                    }

                    @Override
                    public void onNext(SystemBaseBean<HHOrderBean> baseBean) {
                        if (baseBean.getCode() == HttpConfig.CODE_SUCCESS) {

                            // A success code with a null payload leaves the screen open and shows
                            // nothing; only a non-null payload closes it.
                            if ( baseBean.getData() != null) {
                                getAttachedView().finish();
                            }
                        } else {
                            // On a non-success code the screen stays open and only the server
                            // message is shown.
                            getAttachedView().toast(baseBean.getMsg());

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

    /*订单取消*/
    public void order_cancel(int id,String reason) {
        // Cancellation sends the order id, the token and the reason text as given; the reply
        // payload is a string and only its presence is checked.
        RetrofitFactory.getInstance()
                .systemAPI()
                .order_cancel(id, AccountUtils.getToken(),reason)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getAttachedView().showLoading("");
                    }

                    @Override
                    public void onNext(SystemBaseBean<String> baseBean) {
                        if (baseBean.getCode() == HttpConfig.CODE_SUCCESS) {

                            if ( baseBean.getData() != null) {
                                getAttachedView().finish();
                            }
                        } else {
                            getAttachedView().toast(baseBean.getMsg());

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
    /*确认收货*/
    public void order_receipt(int id) {
        // Confirming receipt follows the same pattern as cancel: a non-null string payload with
        // the success code finishes the screen, and any other code toasts the message.
        RetrofitFactory.getInstance()
                .systemAPI()
                .order_receipt(id, AccountUtils.getToken())
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getAttachedView().showLoading("");
                    }

                    @Override
                    public void onNext(SystemBaseBean<String> baseBean) {
                        if (baseBean.getCode() == HttpConfig.CODE_SUCCESS) {

                            if ( baseBean.getData() != null) {
                                getAttachedView().finish();
                            }
                        } else {
                            getAttachedView().toast(baseBean.getMsg());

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
