/*
 * Adds paging to the withdrawal presenter. create loads user and settings through the inherited
 * getData, and getContentList turns one capitalList response into a plain List for the caller to
 * subscribe to.
 */
package com.altavan.zwyt.request;

import android.content.Context;

import com.altavan.base.CommonBaseActivity;
import com.altavan.bean.SystemBaseBean;
import com.altavan.net.HttpConfig;
import com.altavan.net.RetrofitFactory;
import com.altavan.ui.AccountUtils;
import com.altavan.zwyt.bean.WithdrawalInfoBean;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Capital log: the user header and settings are loaded on create, the article through
 * articleDetail, and the log one page at a time through getContentList.
 */
public class CapitalInfoPresenter extends MyWithdrawalPresenter implements CapitalInfoContract.Presenter {

    public CapitalInfoPresenter(Context context, CapitalInfoContract.View view, CommonBaseActivity commonBaseActivity) {
        super(context, view, commonBaseActivity);
    }

    @Override
    public void create() {
        // Runs both inherited requests at creation, so the header fills without the screen asking.
        getData();
    }

    /* 资金明细, 一页 */
    public Observable<List> getContentList(int page, int size, int type) {
        // Nothing is subscribed here; the caller subscribes to the returned Observable and
        // receives the page's rows.
        return RetrofitFactory.getInstance()
                .systemAPI()
                .capitalList(page, type, AccountUtils.getToken())
                .map(new Function<SystemBaseBean<WithdrawalInfoBean>, List>() {
                    @Override
                    public List apply(SystemBaseBean<WithdrawalInfoBean> baseBean) {
                        // A failure code toasts the msg but still falls through, so any list data
                        // that came back is returned anyway.
                        if (baseBean.getCode() != HttpConfig.CODE_SUCCESS) {
                            getAttachedView().toast(baseBean.getMsg());
                        }
                        // Missing data or a missing list yields an empty list. For example, a
                        // failure with null data gives the caller zero rows rather than an error.
                        if (baseBean.getData() == null || baseBean.getData().getList() == null) {
                            return new ArrayList();
                        }
                        return baseBean.getData().getList().getData();
                    }
                })
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()));
    }
}
