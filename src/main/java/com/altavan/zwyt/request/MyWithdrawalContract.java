/*
 * Three callbacks share one bean type, so each receiver reads only the fields its own request
 * fills: user info, settings, or article detail.
 */
package com.altavan.zwyt.request;

import com.altavan.base.IBasePresenter;
import com.altavan.base.IBaseView;
import com.altavan.zwyt.bean.CYLoginBean;

/**
 * Contract for the withdrawal and customer-service screens: the user, the settings and one
 * article each arrive as a CYLoginBean.
 */
public interface MyWithdrawalContract {
    interface View extends IBaseView {
        void setData(CYLoginBean bean);

        void setSettingData(CYLoginBean bean);

        void setSettingDetailData(CYLoginBean bean);
    }

    interface Presenter extends IBasePresenter {

    }
}
