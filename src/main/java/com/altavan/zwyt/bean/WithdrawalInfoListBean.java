/*
 * Read-only entry with three text fields and no parsing of its own.
 */
package com.altavan.zwyt.bean;

import java.io.Serializable;

/**
 * One capital-log entry: the signed amount, what it was for and when, all kept as the raw text of
 * the answer.
 */
public class WithdrawalInfoListBean implements Serializable {

    private String money;
    private String describe;
    private String create_time;

    public String getMoney() {
        return money;
    }

    public String getDescribe() {
        return describe;
    }

    public String getCreate_time() {
        return create_time;
    }
}
