/*
 * Fetches the category index for the category screen. getData is the entry point and calls
 * category_index. On a success code with a non-null payload, category_index logs the payload as
 * JSON and passes HaoHuoBean.list to setList; any other code toasts the server message.
 * hideLoading runs on completion or error. create, start and destroy are empty, so nothing loads
 * until getData is called.
 */
package com.altavan.zwyt.shop_mfl.request;

import android.content.Context;
import android.util.Log;

import com.altavan.base.BasePresenter;
import com.altavan.bean.SystemBaseBean;
import com.altavan.net.HttpConfig;
import com.altavan.net.RetrofitFactory;
import com.altavan.zwyt.shop_mfl.bean.HaoHuoBean;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class HaoHuoPresenter extends BasePresenter<HaoHuoContract.View> implements HaoHuoContract.Presenter {
    Gson gson=new Gson();

    /**
     * Uses the two-argument BasePresenter constructor, while the other presenters also pass a
     * CommonBaseActivity.
     */
    public HaoHuoPresenter(Context context, HaoHuoContract.View attachedView) {
        super(context, attachedView);
    }

    public  void  getData(){
        category_index();
    }
    public  void  category_index(){
        RetrofitFactory.getInstance()
                .systemAPI()
                .category_index()
                .compose(RetrofitFactory.<SystemBaseBean<HaoHuoBean>>normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<HaoHuoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<HaoHuoBean> model) {
                        if (model.getCode() == HttpConfig.CODE_SUCCESS) {
                            // A success code with a null payload sends nothing to the view.
                            if(model.getData()!=null){
                                Log.e("获取专题活动：","===="+gson.toJson(model.getData()));
                                getAttachedView().setList(model.getData().getList());
                            }

                        }else {
                            getAttachedView().toast(model.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getAttachedView().  hideLoading();

                    }

                    @Override
                    public void onComplete() {
                        getAttachedView().  hideLoading();
                    }
                });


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
}
