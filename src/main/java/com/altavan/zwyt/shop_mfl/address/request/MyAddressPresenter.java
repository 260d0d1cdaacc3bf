/*
 * Loads and deletes the signed-in user's addresses for the address list view. getList fetches the
 * list with the account token, builds each entry's display area from its region, and sets status 1
 * on the entry whose address_id equals the response's default_id. It then hands the result to the
 * view. delete removes one address by id and, on success, calls getList again so the view is
 * refreshed. create starts the first load, so the view must be attached by the time create is
 * called.
 */
package com.altavan.zwyt.shop_mfl.address.request;

import android.content.Context;
import android.util.Log;

import com.altavan.base.BasePresenter;
import com.altavan.base.CommonBaseActivity;
import com.altavan.bean.SystemBaseBean;
import com.altavan.net.HttpConfig;
import com.altavan.net.RetrofitFactory;
import com.altavan.ui.AccountUtils;
import com.altavan.zwyt.shop_mfl.address.bean.AddressBean;
import com.altavan.zwyt.shop_mfl.address.bean.MyAddressListBean;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MyAddressPresenter extends BasePresenter<MyAddressContract.View> implements MyAddressContract.Presenter {
    Gson gson = new Gson();
    public MyAddressPresenter(Context context, MyAddressContract.View view, CommonBaseActivity commonBaseActivity) {
        super(context, view, commonBaseActivity);
    }

    @Override
    public void create() {

        // The first load happens when the hosting view calls create. start does not reload.
        getList();

    }

    @Override
    public void start() {
    }

    public void getList() {
        RetrofitFactory.getInstance().systemAPI().addressList(AccountUtils.getToken())
                .compose(RetrofitFactory.<SystemBaseBean<AddressBean>>normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<AddressBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<AddressBean> systemBaseBean) {
                        if (systemBaseBean.getCode() == HttpConfig.CODE_SUCCESS) {
                            // A success response with null data or an empty list still produces an
                            // empty list, so the view is told to clear its rows instead of keeping
                            // old ones.
                            List<MyAddressListBean> list = new ArrayList<>();
                            if(systemBaseBean.getData()!=null&&systemBaseBean.getData().getList()!=null&& systemBaseBean.getData().getList().size()>0) {
                                for (int i = 0; i < systemBaseBean.getData().getList().size(); i++) {
                                    MyAddressListBean bean = systemBaseBean.getData().getList().get(i);
                                    // Entries without a region keep whatever area value the
                                    // response gave them.
                                    if (bean.getRegion() != null) {
                                        // For example, province A, city B and region C give the
                                        // area "A,B,C", which the manager adapter shows before the
                                        // detail.
                                        bean.setArea(bean.getRegion().getProvince() + "," + bean.getRegion().getCity() + "," + bean.getRegion().getRegion());
                                    }

                                    // An entry gets status 1 only when its address_id equals
                                    // default_id. If no entry matches, every entry gets status 0
                                    // and no default marker is shown in normal mode.
                                    if(systemBaseBean.getData().getDefault_id()==bean.getAddress_id()){
                                        bean.setStatus(1);
                                    }else{
                                        bean.setStatus(0);
                                    }
                                    list.add(bean);
                                }
                            }
                            // Logs the response data as JSON after the area and status fields have
                            // been filled in.
                            Log.e("个人地址数据",gson.toJson(systemBaseBean.getData()));
                            getAttachedView().setList(list);
                        } else {
                            // On a failure code the view's current rows stay as they are and only
                            // the server message is shown.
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
     * Deletes the address with this id using the current token. The row leaves the view only
     * through the getList refresh on success, because no local list is edited here.
     */
    public void delete(String id) {
        RetrofitFactory.getInstance().systemAPI().addressDelete(id,AccountUtils.getToken())
                .compose(RetrofitFactory.<SystemBaseBean<String>>normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<String> systemBaseBean) {
                        if (systemBaseBean.getCode() == HttpConfig.CODE_SUCCESS) {
                            getList();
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





    @Override
    public void destroy() {

    }
}
