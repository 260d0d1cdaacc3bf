/*
 * setData receives the whole user bean, and setImgUrl passes a single URL string.
 */
package com.altavan.zwyt.request;

import com.altavan.base.IBasePresenter;
import com.altavan.base.IBaseView;
import com.altavan.zwyt.bean.CYLoginBean;

/**
 * Contract for the screens that show and edit the signed-in user.
 */
public interface UserInfoContract {
    interface View extends IBaseView {
        void setData(CYLoginBean bean);

        void setImgUrl(String url);
    }

    interface Presenter extends IBasePresenter {

    }
}
