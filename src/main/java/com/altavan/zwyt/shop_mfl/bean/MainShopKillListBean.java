/*
 * Read-only record of one goods entry, used for display.
 */
package com.altavan.zwyt.shop_mfl.bean;

import java.io.Serializable;

/**
 * An itemList entry of the category answer, named after its keys, for example
 * {"goods_id":2,"goods_name":"测试商品二","goods_no":"","total_sales":10001,"market_price":9999,"goods_price":9.99}.
 * The prices are kept as text, since goods_price has decimals.
 */
public class MainShopKillListBean implements Serializable {

    private int goods_id;
    private String goods_name;
    /**
     * Can be an empty string, as in the example, so don't treat an empty value as missing data.
     */
    private String goods_no;
    private int total_sales;
    /**
     * Both prices are text, for example "9999" and "9.99". Parse them before comparing
     * market_price with goods_price.
     */
    private String market_price;
    private String goods_price;

    public int getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_no() {
        return goods_no;
    }

    public int getTotal_sales() {
        return total_sales;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getGoods_price() {
        return goods_price;
    }
}
