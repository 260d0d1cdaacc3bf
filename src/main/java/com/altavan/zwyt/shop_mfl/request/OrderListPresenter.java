/*
 * Backs the order-list screen by loading the category titles and one page of orders for a status
 * key, and by running pay, cancel and receipt actions on single orders. Each method builds a
 * request through RetrofitFactory, binds it to the view's lifecycle through normalTrans, and
 * reports into the attached view from an inline Observer. Successful category and list replies are
 * logged as JSON with the shared Gson instance before being handed over. The three order actions
 * call setSuccess instead of finishing the screen. A non-success code always toasts the server
 * message, and onError or onComplete hides the loading state.
 */
package com.altavan.zwyt.shop_mfl.request;

import android.content.Context;
import android.util.Log;

import com.altavan.base.BasePresenter;
import com.altavan.base.CommonBaseActivity;
import com.altavan.bean.SystemBaseBean;
import com.altavan.net.HttpConfig;
import com.altavan.net.RetrofitFactory;
import com.altavan.ui.AccountUtils;
import com.altavan.zwyt.shop_mfl.bean.HHOrderBean;
import com.altavan.zwyt.shop_mfl.bean.HaoHuoBean;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class OrderListPresenter extends BasePresenter<OrderListContract.View> implements OrderListContract.Presenter {
    /**
     * Used only to turn reply payloads into JSON for the error-level log lines; it plays no part
     * in parsing responses.
     */
    Gson gson=new Gson();
    public OrderListPresenter(Context context, OrderListContract.View view, CommonBaseActivity activity) {
        super(context, view, activity);
    }

    /**
     * Lifecycle hooks are left empty, so nothing is set up or torn down when the presenter is
     * created, started or destroyed.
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


    /*获取分类*/
    public void category_index() {
        // The category request carries no token and no arguments.
        RetrofitFactory.getInstance()
                .systemAPI()
                .category_index()
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<HaoHuoBean>>() {
                    // Unlike the other requests here, this one shows no loading state when it
                    // starts, although its terminal callbacks still call hideLoading.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<HaoHuoBean> baseBean) {
                        if (baseBean.getCode() == HttpConfig.CODE_SUCCESS) {
                            // A success code with null data passes nothing to the view; otherwise
                            // the whole payload is logged at error level and its inner list goes
                            // to setList.
                            if (baseBean.getData() != null) {
                                Log.e("获取专题活动：","===="+  gson.toJson(baseBean.getData()));
                                    getAttachedView().setList(baseBean.getData().getList());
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
   /* 订单列表*/
    public void order_lists(String dataType) {
        // The status tab's key is sent as dataType together with a fixed goodsType "30"; there is
        // no empty-token guard here.
        RetrofitFactory.getInstance()
                .systemAPI()
                .order_lists(dataType, AccountUtils.getToken(),"30")
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<HHOrderBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading is shown at subscription, so the page request is covered from
                        // the moment it starts.
                        getAttachedView().showLoading("");
                    }

                    @Override
                    public void onNext(SystemBaseBean<HHOrderBean> baseBean) {
                        if (baseBean.getCode() == HttpConfig.CODE_SUCCESS) {

                            // Null data on success skips setData entirely; the view is not told
                            // the page was empty.
                            if ( baseBean.getData() != null) {
                                Log.e("order_lists：","===="+  gson.toJson(baseBean.getData()));
                                // The list field of the payload, not the payload itself, is what
                                // setData receives.
                                getAttachedView().setData(baseBean.getData().getList());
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
    /*订单支付*/
    public void order_pay(int id) {
        RetrofitFactory.getInstance()
                .systemAPI()
                .order_pay(id, AccountUtils.getToken())
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<HHOrderBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Pay, cancel and receipt share one shape: they show loading on subscribe,
                        // call setSuccess when the code is the success code and the data is
                        // non-null, and toast the message on any other code.
                        getAttachedView().showLoading("");
                    }

                    @Override
                    public void onNext(SystemBaseBean<HHOrderBean> baseBean) {
                        if (baseBean.getCode() == HttpConfig.CODE_SUCCESS) {

                            // A success code with null data never reaches setSuccess, so the view
                            // hears nothing in that case.
                            if ( baseBean.getData() != null) {
                                getAttachedView().setSuccess();
                            }
                        } else {
                            getAttachedView().toast(baseBean.getMsg());

                        }
                    }

                    // Only one of onError and onComplete runs per request, so the loading state is
                    // hidden once; an error shows no message.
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
        // The cancellation reason is forwarded unchanged alongside the order id and token.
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

                            // The reply data here is a string; only whether it is null is checked,
                            // not its content.
                            if ( baseBean.getData() != null) {
                                getAttachedView().setSuccess();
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
        // Receipt confirmation sends only the order id and the token.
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

                            // As with cancel, the reply needs both the success code and a non-null
                            // string payload before setSuccess is called.
                            if ( baseBean.getData() != null) {
                                getAttachedView().setSuccess();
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
