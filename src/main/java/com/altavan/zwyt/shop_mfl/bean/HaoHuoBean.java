/*
 * Carries the category index response. list holds the category titles that both presenters pass to
 * their views' setList. itemList holds goods entries, and templetl holds a nested template bean.
 * name and id sit beside these as plain strings.
 */
package com.altavan.zwyt.shop_mfl.bean;

import java.io.Serializable;
import java.util.List;

public class HaoHuoBean  implements Serializable {

    /**
     * list : [{"name":"全部好货","id":0},{"name":"同城专区","id":1},{"name":"美妆护肤","id":4},{"name":"男人世界","id":8},{"name":"汽车用品","id":2},{"name":"智能生活","id":5},{"name":"居家生活","id":6},{"name":"营养保健","id":3},{"name":"母婴用品","id":7},{"name":"特产中心","id":9},{"name":"好物清单","id":10},{"name":"","id":11},{"name":"","id":12},{"name":"","id":13},{"name":"","id":14},{"name":"","id":15}]
     * itemList : [{"goods_id":2,"goods_name":"测试商品二","goods_no":"","total_sales":10001,"market_price":9999,"goods_price":9.99},{"goods_id":3,"goods_name":"测试商品三","goods_no":"","total_sales":10001,"market_price":9999,"goods_price":9.99},{"goods_id":4,"goods_name":"测试商品四","goods_no":"","total_sales":10001,"market_price":9999,"goods_price":9.99},{"goods_id":5,"goods_name":"测试商品五","goods_no":"","total_sales":10001,"market_price":9999,"goods_price":9.99},{"goods_id":6,"goods_name":"测试商品六","goods_no":"","total_sales":10001,"market_price":9999,"goods_price":9.99}]
     */

    private List<HHTitleBean> list;
    /**
     * Elements are MainShopKillListBean; neither presenter shown reads this list.
     */
    private List<MainShopKillListBean> itemList;
    /**
     * The spelling templetl runs through the field and its accessors, and Gson's default naming
     * reads and writes the field under that exact key, so renaming it changes the JSON mapping.
     */
    private HHTempletBean templetl;



    private  String name;
    /**
     * A String here, while the sample entries in the comment above carry numeric ids.
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public HHTempletBean getTempletl() {
        return templetl;
    }

    public void setTempletl(HHTempletBean templetl) {
        this.templetl = templetl;
    }



    public List<HHTitleBean> getList() {
        return list;
    }

    public void setList(List<HHTitleBean> list) {
        this.list = list;
    }

    public List<MainShopKillListBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<MainShopKillListBean> itemList) {
        this.itemList = itemList;
    }


}
