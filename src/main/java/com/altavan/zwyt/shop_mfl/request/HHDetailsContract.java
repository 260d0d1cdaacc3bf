/*
 * Binds the goods detail screen to its presenter: the view supplies the goods id, receives the
 * decoded HHBean through setData and takes an image URL through setImgUrl.
 */
package com.altavan.zwyt.shop_mfl.request;

import com.altavan.base.IBasePresenter;
import com.altavan.base.IBaseView;
import com.altavan.zwyt.shop_mfl.bean.HHBean;

public interface HHDetailsContract  {
    interface View extends IBaseView {
        String getId();
        void  setData(HHBean bean );
        void  setImgUrl(String url);
    }
    interface Presenter extends IBasePresenter {

    }
}
