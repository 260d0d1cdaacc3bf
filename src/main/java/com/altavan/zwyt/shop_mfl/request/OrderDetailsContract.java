/*
 * Binds the order detail screen to its presenter: the view supplies an int id and receives an
 * OrderListDataBean through setData and an image URL through setImgUrl.
 */
package com.altavan.zwyt.shop_mfl.request;

import com.altavan.base.IBasePresenter;
import com.altavan.base.IBaseView;
import com.altavan.zwyt.shop_mfl.bean.OrderListDataBean;

public interface OrderDetailsContract {
    interface View extends IBaseView {
        void  setData(OrderListDataBean bean );
        void  setImgUrl(String url);
        int getId();
    }
    interface Presenter extends IBasePresenter {

    }
}
