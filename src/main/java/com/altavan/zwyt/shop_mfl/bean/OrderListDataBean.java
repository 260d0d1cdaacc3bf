/*
 * Read-only order record that ties together money fields, a status, its goods lines and a delivery
 * address. The goods lines are HHListDataBean1 and the address is MyAddressListBean.
 */
package com.altavan.zwyt.shop_mfl.bean;

import com.altavan.zwyt.shop_mfl.address.bean.MyAddressListBean;

import java.io.Serializable;
import java.util.List;

/**
 * An order. order_id is an int because the list hands it on as an int extra. state_text drives
 * the buttons and must not be null; order_status.text "待取消" marks a pending refund.
 */
public class OrderListDataBean implements Serializable {

    private int order_id;
    private String order_no;
    /**
     * The three amounts stay as text as received; parse them before doing sums.
     */
    private String order_price;
    private String express_price;
    private String total_price;
    private String state_text;
    private HHListDataBean.StatusBean order_status;
    private List<HHListDataBean1> goods;
    /**
     * A MyAddressListBean whose status and area are normally set on the client. Here they stay at
     * 0 and null unless a caller sets them.
     */
    private MyAddressListBean address;

    public int getOrder_id() {
        return order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getOrder_price() {
        return order_price;
    }

    public String getExpress_price() {
        return express_price;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getState_text() {
        return state_text;
    }

    public HHListDataBean.StatusBean getOrder_status() {
        return order_status;
    }

    public List<HHListDataBean1> getGoods() {
        return goods;
    }

    public MyAddressListBean getAddress() {
        return address;
    }
}
