/*
 * Write-only request body: it has only setters, and any field that is never set stays null.
 */
package com.altavan.zwyt.bean;

import java.io.Serializable;

/**
 * Request body of the user edit call that binds the Alipay account. The presenter adds the token.
 */
public class PostUserInfoBean implements Serializable {

    private String alipay_name;
    private String mobile;
    private String alipay_account;
    /**
     * Set by the presenter rather than by the form, so callers fill only the Alipay and mobile
     * fields.
     */
    private String token;

    public void setAlipay_name(String alipay_name) {
        this.alipay_name = alipay_name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAlipay_account(String alipay_account) {
        this.alipay_account = alipay_account;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
