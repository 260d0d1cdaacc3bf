/*
 * Declares the view and presenter roles for the address-editing screen. The view must also supply
 * an id through getId.
 */
package com.altavan.zwyt.shop_mfl.address.request;

import com.altavan.base.IBasePresenter;
import com.altavan.base.IBaseView;

public interface MyAddressAddContract {
    interface View extends IBaseView{
        String getId();
    }
    interface Presenter extends IBasePresenter{

    }
}
