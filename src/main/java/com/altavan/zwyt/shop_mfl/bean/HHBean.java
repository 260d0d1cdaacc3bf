/*
 * Holds a response payload that several shop requests share. Goods detail, the buy-now preview,
 * the order post and the goods list are all typed as this bean. Fields that a response leaves
 * unset keep Java defaults: null for objects and strings, and 0 for the int and the doubles.
 * Nested beans carry the list wrapper, a single item, an order, the goods list and the settings.
 * The flat fields carry the cart count, coupon, prices, order number and pay type.
 */
package com.altavan.zwyt.shop_mfl.bean;

import java.io.Serializable;
import java.util.List;

/**
 * As it is Serializable, serializing an instance also needs each non-null nested bean and each
 * list element to be serializable.
 */
public class HHBean  implements Serializable {

    /**
     * goods_lists reads only this wrapper: HHListPresenter passes getList, not the whole bean, to
     * its view.
     */
    private HHConListBean list;
    private String express_price;
    private OrderListDataBean order;
    private HHListDataBean detail;
    /**
     * An int, so it reads 0 when unset, the same as a real count of zero.
     */
    private int cart_total_num;//商品总数
    private List<HHListDataBean> goods_list;
    private HHSettingBean setting;
    /**
     * Amounts come in mixed types: coupon_money and order_total_price are doubles, while
     * order_pay_price, order_price and express_price are strings that must be parsed before any
     * arithmetic or comparison.
     */
    private double coupon_money;//优惠价
    private double order_total_price ;//订单金额
    private String order_pay_price ;//支付金额
    private String order_price ;//订单实价

    public OrderListDataBean getOrder() {
        return order;
    }

    public void setOrder(OrderListDataBean order) {
        this.order = order;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    /**
     * These fields are declared below the accessors that use them; Java field access does not
     * depend on declaration order.
     */
    private String order_id ;//订单号
    private String pay_type ;//支付方式
    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }


    public String getOrder_pay_price() {
        return order_pay_price;
    }

    public void setOrder_pay_price(String order_pay_price) {
        this.order_pay_price = order_pay_price;
    }

    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public double getCoupon_money() {
        return coupon_money;
    }

    public void setCoupon_money(double coupon_money) {
        this.coupon_money = coupon_money;
    }

    public double getOrder_total_price() {
        return order_total_price;
    }

    public void setOrder_total_price(double order_total_price) {
        this.order_total_price = order_total_price;
    }

    public HHSettingBean getSetting() {
        return setting;
    }

    public void setSetting(HHSettingBean setting) {
        this.setting = setting;
    }

    public List<HHListDataBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<HHListDataBean> goods_list) {
        this.goods_list = goods_list;
    }

    public String getExpress_price() {
        return express_price;
    }

    public void setExpress_price(String express_price) {
        this.express_price = express_price;
    }


    public int getCart_total_num() {
        return cart_total_num;
    }

    public void setCart_total_num(int cart_total_num) {
        this.cart_total_num = cart_total_num;
    }


    /**
     * A single item of the same type as each goods_list element and each element of list.data.
     */
    public HHListDataBean getDetail() {
        return detail;
    }

    public void setDetail(HHListDataBean detail) {
        this.detail = detail;
    }

    public HHConListBean getList() {
        return list;
    }

    public void setList(HHConListBean list) {
        this.list = list;
    }




}
