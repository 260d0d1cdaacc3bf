/*
 * Wraps a data array of HHListDataBean items so that HHBean.list and the goods list view read one
 * list.
 */
package com.altavan.zwyt.shop_mfl.bean;

import java.io.Serializable;
import java.util.List;

public class HHConListBean  implements Serializable {

    private List<HHListDataBean> data;


    public List<HHListDataBean> getData() {
        return data;
    }

    public void setData(List<HHListDataBean> data) {
        this.data = data;
    }



}
