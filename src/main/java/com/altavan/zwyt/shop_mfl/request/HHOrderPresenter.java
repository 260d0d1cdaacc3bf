/*
 * Runs the buy-now flow in two stages. getData reads the goods id, coupon id, quantity and sku id
 * from the view and requests an order preview. It shows the returned HHBean, or on a failing code
 * closes the screen with the server message. Submitting takes a PostOrderBean: setDefault first
 * marks its address_id as the default and, only on a success code, calls postPay. postPay posts
 * the bean as a JSON body and closes the screen on success. The two buyNow overloads start these
 * two different stages.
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
import com.altavan.zwyt.shop_mfl.bean.PostOrderBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class HHOrderPresenter extends BasePresenter<HHOrderContract.View> implements HHOrderContract.Presenter {

    public HHOrderPresenter(Context context, HHOrderContract.View attachedView, CommonBaseActivity activity) {
        super(context, attachedView, activity);
    }

    @Override
    public void create() {

    }

    /**
     * Argument order matters: buyNow takes coupon_id before goods_id, so the view's getId goes in
     * second place.
     */
    public  void  getData(){
        buyNow(getAttachedView().coupon_id(),getAttachedView().getId(),getAttachedView().goods_num(),getAttachedView().goods_sku_id());
    }

    public  void  buyNow(int coupon_id,int goods_id,int goods_num,String goods_sku_id){
        // Returns with no token before any request, so the view gets no data, no finish and no
        // hideLoading.
        if (TextUtils.isEmpty(AccountUtils.getToken())) {
            return;
        }
        RetrofitFactory.getInstance()
                .systemAPI()
                .buyNow(AccountUtils.getToken(),coupon_id,goods_id,goods_num,goods_sku_id)
                .compose(RetrofitFactory.<SystemBaseBean<HHBean>>normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<HHBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<HHBean> model) {
                        if (model.getCode() == HttpConfig.CODE_SUCCESS) {
                            getAttachedView().setData(model.getData());

                        }else {
                            // finish is called before toast, so the message is requested while the
                            // screen is already closing.
                            getAttachedView().finish();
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
    // Sets the chosen address as default first, then submits the order
    public  void  buyNow(PostOrderBean postOrderBean){
        setDefault(postOrderBean);
    }




    /**
     * Calls the systemAPI buyNow overload that takes a JSON request body built from the whole
     * bean, rather than separate parameters.
     */
    public  void  postPay(PostOrderBean postOrderBean){
        RetrofitFactory.getInstance()
                .systemAPI()
                .buyNow(RetrofitFactory.getJSONRequestBodyFromObject(postOrderBean))
                .compose(RetrofitFactory.<SystemBaseBean<HHBean>>normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<HHBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The indicator is first shown here, because setDefault, which runs before
                        // this, shows none.
                        getAttachedView().showLoading("正在请求中");

                    }

                    @Override
                    public void onNext(SystemBaseBean<HHBean> model) {
                        if (model.getCode() == HttpConfig.CODE_SUCCESS) {
                            // On success the screen closes without a toast, and the returned
                            // HHBean is not read.
                            getAttachedView().finish();
                        }else {
                            getAttachedView().toast(model.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getAttachedView().hideLoading();
                        getAttachedView().toast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onComplete() {
                        getAttachedView().hideLoading();
                    }
                });



    }
    public  void  setDefault(PostOrderBean postOrderBean){
        RetrofitFactory
                .getInstance()
                .systemAPI()
                .setDefault(AccountUtils.getToken(), postOrderBean.getAddress_id())
                .compose(RetrofitFactory.<SystemBaseBean<String>>normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<String> model) {


                        if (model.getCode() == HttpConfig.CODE_SUCCESS) {
                            // Chaining the post here means that a failing code or an error from
                            // the default-address request never submits the order.
                            postPay(postOrderBean);
                        } else {

                            getAttachedView().toast(model.getMsg());
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        getAttachedView().hideLoading();
                        getAttachedView().toast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onComplete() {
                        // The order post started in onNext shows the indicator and hides it.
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
