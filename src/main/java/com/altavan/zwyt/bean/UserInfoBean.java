/*
 * Read-only view of the user answer, with a nested dealer account that holds the balance.
 */
package com.altavan.zwyt.bean;

import java.io.Serializable;

/**
 * The logged-in user. user_id, grade_id and today_residue_csj_advertisement are ints, so an absent
 * value reads as 0; the ad flow needs user_id to be set.
 */
public class UserInfoBean implements Serializable {

    private int user_id;
    private String nickname;
    private String avatar;
    private String mobile;
    private String invite_code;
    /**
     * Copied into MainWoDeFragment.grade_id on every user load.
     */
    private int grade_id;
    private String alipay_name;
    private String alipay_account;
    private int today_residue_csj_advertisement;
    /**
     * May be null; MainWoDeFragment then leaves the balance text unchanged.
     */
    private DealerBean dealer;

    public int getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public int getGrade_id() {
        return grade_id;
    }

    public String getAlipay_name() {
        return alipay_name;
    }

    public String getAlipay_account() {
        return alipay_account;
    }

    public int getToday_residue_csj_advertisement() {
        return today_residue_csj_advertisement;
    }

    public DealerBean getDealer() {
        return dealer;
    }
}
