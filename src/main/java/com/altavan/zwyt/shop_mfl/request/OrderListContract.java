package com.altavan.zwyt.shop_mfl.request;

import com.altavan.base.IBasePresenter;
import com.altavan.base.IBaseView;
import com.altavan.zwyt.shop_mfl.bean.HHTitleBean;
import com.altavan.zwyt.shop_mfl.bean.OrderConListBean;

import java.util.List;

public interface OrderListContract {
    /**
     * setSuccess signals that pay, cancel or receipt succeeded; setData receives one page of
     * orders.
     */
    interface View extends IBaseView {
        void setList(List<HHTitleBean> beans);
        void setData(OrderConListBean bean);
        void setSuccess();
        String getParentId();
        String getId();
    }

    interface Presenter extends IBasePresenter {

    }
}
