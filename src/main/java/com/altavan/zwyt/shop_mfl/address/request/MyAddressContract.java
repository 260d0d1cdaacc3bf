/*
 * Declares the roles for the address list screen. The presenter pushes prepared MyAddressListBean
 * rows to the view through setList, and the view can supply an id through getId.
 */
package com.altavan.zwyt.shop_mfl.address.request;

import com.altavan.base.IBasePresenter;
import com.altavan.base.IBaseView;
import com.altavan.zwyt.shop_mfl.address.bean.MyAddressListBean;

import java.util.List;

public interface MyAddressContract {
    interface View extends IBaseView{
        void setList(List<MyAddressListBean> list);
        String getId();
    }
    interface Presenter extends IBasePresenter{

    }
}
