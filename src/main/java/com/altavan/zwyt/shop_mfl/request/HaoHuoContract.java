/*
 * Binds the category screen to HaoHuoPresenter: the presenter sends category titles through
 * setList, setData takes a list wrapper, and getName supplies a name from the view.
 */
package com.altavan.zwyt.shop_mfl.request;

import com.altavan.base.IBasePresenter;
import com.altavan.base.IBaseView;
import com.altavan.zwyt.shop_mfl.bean.HHConListBean;
import com.altavan.zwyt.shop_mfl.bean.HHTitleBean;

import java.util.List;

public interface HaoHuoContract {
    interface View extends IBaseView {
        void  setData(HHConListBean bean);
        void  setList(List<HHTitleBean> list);
        String  getName();

    }
    interface Presenter extends IBasePresenter {

    }
}
