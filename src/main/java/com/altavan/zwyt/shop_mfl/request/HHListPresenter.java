/*
 * Drives the goods list screen with two requests. goods_lists fetches goods for the view's
 * category id, and category_index fetches the category titles. goods_lists shows the loading
 * indicator on subscribe, hides it when the stream ends, and passes HHBean.list to setData.
 * category_index passes HaoHuoBean.list to setList. Each success path checks the response code and
 * a non-null payload; a failing code toasts the server message.
 */
package com.altavan.zwyt.shop_mfl.request;

import android.content.Context;
import android.util.Log;

import com.altavan.base.BasePresenter;
import com.altavan.base.CommonBaseActivity;
import com.altavan.bean.SystemBaseBean;
import com.altavan.net.HttpConfig;
import com.altavan.net.RetrofitFactory;
import com.altavan.zwyt.shop_mfl.bean.HHBean;
import com.altavan.zwyt.shop_mfl.bean.HaoHuoBean;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class HHListPresenter extends BasePresenter<HHListContract.View> implements HHListContract.Presenter {
    /**
     * Used only to turn payloads into JSON text for the log lines.
     */
    Gson gson=new Gson();

    public HHListPresenter(Context context, HHListContract.View attachedView, CommonBaseActivity activity) {
        super(context, attachedView, activity);
    }

    /**
     * Both requests start at once and may finish in either order. The view must handle setData and
     * setList arriving either way round.
     */
    @Override
    public void create() {
        goods_lists(getAttachedView().getId());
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
                                // Writes the whole payload as JSON at error log level on every
                                // successful response.
                                Log.e("获取专题活动：","===="+gson.toJson(model.getData()));
                                getAttachedView().setList(model.getData().getList());
                            }

                        }else {
                            getAttachedView().toast(model.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only goods_lists, which shows the indicator, hides it.
                    }

                    @Override
                    public void onComplete() {
                    }
                });


    }
    /**
     * Takes the category id as a parameter, so it can be called again to load another category
     * without going through create.
     */
    public  void  goods_lists(String id){
        RetrofitFactory.getInstance()
                .systemAPI()
                .goods_lists(id)
                .compose(RetrofitFactory.<SystemBaseBean<HHBean>>normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<HHBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Paired with hideLoading in both onError and onComplete below.
                        getAttachedView().showLoading("");
                    }

                    @Override
                    public void onNext(SystemBaseBean<HHBean> model) {
                        if (model.getCode() == HttpConfig.CODE_SUCCESS) {
                            if(model.getData()!=null){
                                Log.e("获取专题活动1：","===="+gson.toJson(model.getData()));
                                // Passes only the list wrapper; if the payload has no list,
                                // setData receives null.
                                getAttachedView().setData(model.getData().getList());
                            }

                        }else {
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
