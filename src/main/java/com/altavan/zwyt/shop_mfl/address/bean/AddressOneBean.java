/*
 * Read-only tree node: getValue gives a region name and getChildren the next level down, so a
 * district is reached through two nested getChildren calls; check each children list for null
 * before walking it.
 */
package com.altavan.zwyt.shop_mfl.address.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A node of the region tree in assets/data/address.json: {"value":"…","children":[…]}, three
 * levels deep (province, city, district). children may be absent on the last level.
 */
public class AddressOneBean implements Serializable {

    private String value;
    private List<AddressOneBean> children;

    public String getValue() {
        return value;
    }

    public List<AddressOneBean> getChildren() {
        return children;
    }
}
