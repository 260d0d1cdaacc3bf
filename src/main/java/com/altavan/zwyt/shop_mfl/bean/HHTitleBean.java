/*
 * Mutable model for categories and client-built tabs. The setters let the client make tabs without
 * a backend answer, and child nests further categories of the same type.
 */
package com.altavan.zwyt.shop_mfl.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A shop category, or an order status tab built on the client. category_id is an int that the
 * screens compare as text; id is the order tab key ("all", "payment", …); check marks the selected
 * tab and is never sent by the backend.
 */
public class HHTitleBean implements Serializable {

    private int category_id;
    private String name;
    private String id;
    /**
     * False until setCheck runs. setCheck changes only this instance, so clearing the previously
     * checked tab is up to the caller.
     */
    private boolean check;
    private HHImageBean image;
    /**
     * Sub-categories of the same type. It has no setter, so only parsing fills it, and
     * client-built tabs leave it null.
     */
    private List<HHTitleBean> child;

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public HHImageBean getImage() {
        return image;
    }

    public void setImage(HHImageBean image) {
        this.image = image;
    }

    public List<HHTitleBean> getChild() {
        return child;
    }
}
