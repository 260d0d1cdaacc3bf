package com.altavan.zwyt.shop_mfl.request;

import com.altavan.base.IBasePresenter;
import com.altavan.base.IBaseView;
import com.altavan.zwyt.shop_mfl.bean.HHConListBean;
import com.altavan.zwyt.shop_mfl.bean.HHTitleBean;

import java.util.List;

/**
 * Contract for the goods list screen. getId is the category id sent to goods_lists. setData
 * receives the list wrapper and setList the category titles.
 */
public interface HHListContract {
    interface View extends IBaseView {
        void  setData(HHConListBean bean);
        void  setList(List<HHTitleBean> list);
        String  getId();
        String getParentId();
    }
    interface Presenter extends IBasePresenter {

    }
}
