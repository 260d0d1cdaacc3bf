/*
 * Holds the address list response: the user's addresses, plus default_id. MyAddressPresenter
 * compares default_id with each entry's address_id to set that entry's status.
 */
package com.altavan.zwyt.shop_mfl.address.bean;

import java.io.Serializable;
import java.util.List;

public class AddressBean implements Serializable {

    private int default_id;
    private List<MyAddressListBean> list;

    public List<MyAddressListBean> getList() {
        return list;
    }

    public void setList(List<MyAddressListBean> list) {
        this.list = list;
    }

    public int getDefault_id() {
        return default_id;
    }

    public void setDefault_id(int default_id) {
        this.default_id = default_id;
    }


}
