/*
 * Read-only order line. Its status reuses HHListDataBean.StatusBean, and its money fields stay as
 * text, so views show them exactly as received.
 */
package com.altavan.zwyt.shop_mfl.bean;

import java.io.Serializable;

/**
 * A goods line of an order. Unlike HHListDataBean, image is a single object, not a list.
 */
public class HHListDataBean1 implements Serializable {

    private int goods_id;
    private String goods_name;
    private HHImageBean image;
    private HHListDataBean.StatusBean goods_status;
    /**
     * Kept as text like total_pay_price; parse it before any sums or comparisons.
     */
    private String second_money;
    private String total_pay_price;

    public int getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public HHImageBean getImage() {
        return image;
    }

    public HHListDataBean.StatusBean getGoods_status() {
        return goods_status;
    }

    public String getSecond_money() {
        return second_money;
    }

    public String getTotal_pay_price() {
        return total_pay_price;
    }
}
