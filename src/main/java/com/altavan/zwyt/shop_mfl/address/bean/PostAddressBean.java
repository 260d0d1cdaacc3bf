/*
 * Filled through setters and then serialized as the request. Only is_default and address_id have
 * getters, so they are the only values a caller can read back from a built bean.
 */
package com.altavan.zwyt.shop_mfl.address.bean;

import java.io.Serializable;

/**
 * Request body of the address add and edit calls. region is the picked names joined into one
 * string; is_default is 1 or 0; address_id stays 0 on add.
 */
public class PostAddressBean implements Serializable {

    private String name;
    private String phone;
    private String region;
    private String detail;
    /**
     * An int flag, so it is never null; it stays 0 unless setIs_default runs.
     */
    private int is_default;
    private int address_id;
    /**
     * Sent inside the body with the address fields; it stays null unless setToken runs.
     */
    private String token;

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public int getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
