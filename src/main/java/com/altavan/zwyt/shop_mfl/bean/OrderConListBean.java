/*
 * Wraps a data array of OrderListDataBean entries as one serializable list holder.
 */
package com.altavan.zwyt.shop_mfl.bean;

import java.io.Serializable;
import java.util.List;

public class OrderConListBean  implements Serializable {

    private List<OrderListDataBean> data;


    public List<OrderListDataBean> getData() {
        return data;
    }

    public void setData(List<OrderListDataBean> data) {
        this.data = data;
    }


}
