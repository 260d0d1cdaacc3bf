/*
 * Write-mostly order request filled through setters. address_id is the only value with a getter,
 * so a caller can check it, for example to see that it is still 0 when no address was set.
 */
package com.altavan.zwyt.shop_mfl.bean;

import java.io.Serializable;

/**
 * Request body of the order submit. The ids are ints like the goods and address they come from,
 * except coupon_id and goods_sku_id, which are sent as text.
 */
public class PostOrderBean implements Serializable {

    private String coupon_id;
    private int goods_id;
    /**
     * Quantity. It stays at 0 unless setGoods_num runs.
     */
    private int goods_num;
    private String goods_sku_id;
    /**
     * An int code with no named values here; it stays at 0 unless set.
     */
    private int pay_type;
    /**
     * Like coupon_id, it stays null when never set.
     */
    private String remark;
    /**
     * Sent in the body, the same way as in PostAddressBean.
     */
    private String token;
    private int address_id;

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public void setGoods_sku_id(String goods_sku_id) {
        this.goods_sku_id = goods_sku_id;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }
}
