/*
 * Binds the buy-now screen to its presenter: the view supplies goods id, coupon id, sku id and
 * quantity for the preview request, receives the resulting HHBean through setData and takes an
 * image URL through setImgUrl.
 */
package com.altavan.zwyt.shop_mfl.request;

import com.altavan.base.IBasePresenter;
import com.altavan.base.IBaseView;
import com.altavan.zwyt.shop_mfl.bean.HHBean;

public interface HHOrderContract {
    interface View extends IBaseView {
        void  setData(HHBean bean );
        void  setImgUrl(String url);
        int getId();
        int coupon_id();
        String goods_sku_id();
        int goods_num();
    }
    interface Presenter extends IBasePresenter {

    }
}
