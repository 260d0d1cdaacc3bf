/*
 * Wraps a single OrderConListBean. getList is its only accessor, so callers unwrap it before use.
 */
package com.altavan.zwyt.shop_mfl.bean;

import java.io.Serializable;

/**
 * Payload of the order list and pay answers. The list presenter hands only list to its view.
 */
public class HHOrderBean implements Serializable {

    private OrderConListBean list;

    public OrderConListBean getList() {
        return list;
    }
}
