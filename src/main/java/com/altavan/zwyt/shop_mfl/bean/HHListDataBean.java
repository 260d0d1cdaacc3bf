/*
 * Read-only goods record whose nested types are shared: HHListDataBean1 and OrderListDataBean
 * reuse StatusBean for their own status, and SkuBean supplies the sku and price of an order.
 * Because goods_status and goods_sku can be null, callers must null-check them before reading the
 * text or prices.
 */
package com.altavan.zwyt.shop_mfl.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A goods item of the list, detail and buy-now answers. goods_id is an int because the detail
 * screen hands it on as an int extra. goods_status and goods_sku may be absent; content is HTML.
 */
public class HHListDataBean implements Serializable {

    private int goods_id;
    private String goods_name;
    private String goods_image;
    private StatusBean goods_status;
    private SkuBean goods_sku;
    private String content;
    /**
     * A list of images, unlike the single image of an order line; it is null when the answer has
     * no image key.
     */
    private List<HHImageBean> image;

    public int getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public StatusBean getGoods_status() {
        return goods_status;
    }

    public SkuBean getGoods_sku() {
        return goods_sku;
    }

    public String getContent() {
        return content;
    }

    public List<HHImageBean> getImage() {
        return image;
    }

    /**
     * A status with its display text. Goods, order lines and orders share this type.
     */
    public static class StatusBean implements Serializable {

        /**
         * Only the display text is kept, with no status code, so any screen logic on status has to
         * compare this text.
         */
        private String text;

        public String getText() {
            return text;
        }
    }

    /**
     * The goods' sku. goods_price is a String because the order screen passes it straight to
     * setText; spec_sku_id is sent back as the sku of an order.
     */
    public static class SkuBean implements Serializable {

        /**
         * Kept as text, so it can go straight into PostOrderBean.setGoods_sku_id, which also takes
         * a String.
         */
        private String spec_sku_id;
        private String goods_price;
        /**
         * Sales and line price are kept as received text, like goods_price; parse them before
         * doing any arithmetic.
         */
        private String goods_sales;
        private String line_price;

        public String getSpec_sku_id() {
            return spec_sku_id;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_sales() {
            return goods_sales;
        }

        public String getLine_price() {
            return line_price;
        }
    }
}
