/*
 * Holds a flat set of settings values as plain fields, each with a getter and a setter, and
 * nothing else: there is no validation, no defaults and no derived value. Almost every value is a
 * String, even ones whose names suggest counts, intervals, proportions, money or a forced-update
 * flag, so whoever reads them must parse and check them. Two values are lists of strings and one
 * is a nested Kuaidi100Bean. The class implements Serializable, so a whole instance can go through
 * Java serialization.
 */
package com.altavan.zwyt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Every field is null until its setter runs, so any getter can return null and a caller reading an
 * unset value must handle that. Accessors keep the underscore spelling of the fields
 * (getShop_open, not getShopOpen), so any mapping that works by accessor or field name sees
 * exactly these names.
 */
public class SettingDataBean implements Serializable {

    /**
     * Kept as text even where the name reads like an on/off switch; comparing it to a value is
     * left to the caller.
     */
    private String shop_open;
    private String kefu_qrcode;
    private String upgrade_qrcode;
    private String upgrade_message;
    /**
     * Count-like values are stored as text, so they need converting: Integer.parseInt("3") gives
     * 3, while an unset null or an empty string makes parseInt throw NumberFormatException.
     */
    private String free_visit_number;
    private String visit_ad_unlock_number;

    private String name;
    /**
     * The only field of a bean type; when it is non-null, Java serialization of this object
     * succeeds only if Kuaidi100Bean is itself serializable, otherwise writing throws
     * NotSerializableException.
     */
    private Kuaidi100Bean kuaidi100;
    private String game_url;
    private String visit_interval;
    private String android_app_number;
    private String visit_number;
    /**
     * These proportions and platform_money are strings, so arithmetic needs a parse first, for
     * example Double.parseDouble("0.3") gives 0.3.
     */
    private String csj_proportion;
    private String ylh_proportion;
    private String ks_proportion;
    private String platform_money;
    private String icp;
    private String logo_img;
    private String bg_img;
    private String bg_right_color;
    private String bg_error_color;
    private String bg_main_color;
    /**
     * Lists are stored and returned as the same reference the setter received, so editing a list
     * obtained from a getter changes this bean too; for serialization the list's runtime class
     * must be serializable, as ArrayList is.
     */
    private List<String> delivery_type;
    private String version_name;
    private String version_number;
    private String download_address;
    private List<String> ios_download_address;
    /**
     * Also plain text; no conversion to boolean happens here.
     */
    private String forced_update;
    private String hot_download_address;

    private String android_download;
    private String ios_download;
    public String getShop_open() {
        return shop_open;
    }

    public void setShop_open(String shop_open) {
        this.shop_open = shop_open;
    }
    public String getKefu_qrcode() {
        return kefu_qrcode;
    }

    public void setKefu_qrcode(String kefu_qrcode) {
        this.kefu_qrcode = kefu_qrcode;
    }

    public String getUpgrade_qrcode() {
        return upgrade_qrcode;
    }

    public void setUpgrade_qrcode(String upgrade_qrcode) {
        this.upgrade_qrcode = upgrade_qrcode;
    }
    public String getUpgrade_message() {
        return upgrade_message;
    }

    public void setUpgrade_message(String upgrade_message) {
        this.upgrade_message = upgrade_message;
    }
    public String getFree_visit_number() {
        return free_visit_number;
    }

    public void setFree_visit_number(String free_visit_number) {
        this.free_visit_number = free_visit_number;
    }
    public String getVisit_ad_unlock_number() {
        return visit_ad_unlock_number;
    }

    public void setVisit_ad_unlock_number(String visit_ad_unlock_number) {
        this.visit_ad_unlock_number = visit_ad_unlock_number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    /**
     * Returns the nested bean by reference, so changes made through it are seen by everyone
     * holding this SettingDataBean.
     */
    public Kuaidi100Bean getKuaidi100() {
        return kuaidi100;
    }

    public void setKuaidi100(Kuaidi100Bean kuaidi100) {
        this.kuaidi100 = kuaidi100;
    }

    public String getGame_url() {
        return game_url;
    }

    public void setGame_url(String game_url) {
        this.game_url = game_url;
    }

    public String getVisit_interval() {
        return visit_interval;
    }

    public void setVisit_interval(String visit_interval) {
        this.visit_interval = visit_interval;
    }

    public String getAndroid_app_number() {
        return android_app_number;
    }

    public void setAndroid_app_number(String android_app_number) {
        this.android_app_number = android_app_number;
    }

    public String getVisit_number() {
        return visit_number;
    }

    public void setVisit_number(String visit_number) {
        this.visit_number = visit_number;
    }

    public String getCsj_proportion() {
        return csj_proportion;
    }

    public void setCsj_proportion(String csj_proportion) {
        this.csj_proportion = csj_proportion;
    }

    public String getYlh_proportion() {
        return ylh_proportion;
    }

    public void setYlh_proportion(String ylh_proportion) {
        this.ylh_proportion = ylh_proportion;
    }

    public String getKs_proportion() {
        return ks_proportion;
    }

    public void setKs_proportion(String ks_proportion) {
        this.ks_proportion = ks_proportion;
    }

    public String getPlatform_money() {
        return platform_money;
    }

    public void setPlatform_money(String platform_money) {
        this.platform_money = platform_money;
    }

    public String getIcp() {
        return icp;
    }

    public void setIcp(String icp) {
        this.icp = icp;
    }

    public String getLogo_img() {
        return logo_img;
    }

    public void setLogo_img(String logo_img) {
        this.logo_img = logo_img;
    }

    public String getBg_img() {
        return bg_img;
    }

    public void setBg_img(String bg_img) {
        this.bg_img = bg_img;
    }

    public String getBg_right_color() {
        return bg_right_color;
    }

    public void setBg_right_color(String bg_right_color) {
        this.bg_right_color = bg_right_color;
    }

    public String getBg_error_color() {
        return bg_error_color;
    }

    public void setBg_error_color(String bg_error_color) {
        this.bg_error_color = bg_error_color;
    }

    public String getBg_main_color() {
        return bg_main_color;
    }

    public void setBg_main_color(String bg_main_color) {
        this.bg_main_color = bg_main_color;
    }

    /**
     * Returns the stored list itself, not a copy; null until setDelivery_type has been called.
     */
    public List<String> getDelivery_type() {
        return delivery_type;
    }

    public void setDelivery_type(List<String> delivery_type) {
        this.delivery_type = delivery_type;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public String getVersion_number() {
        return version_number;
    }

    public void setVersion_number(String version_number) {
        this.version_number = version_number;
    }

    public String getDownload_address() {
        return download_address;
    }

    public void setDownload_address(String download_address) {
        this.download_address = download_address;
    }

    public List<String> getIos_download_address() {
        return ios_download_address;
    }

    /**
     * Stores the caller's list without copying, so later edits by the caller show through
     * getIos_download_address.
     */
    public void setIos_download_address(List<String> ios_download_address) {
        this.ios_download_address = ios_download_address;
    }

    public String getForced_update() {
        return forced_update;
    }

    public void setForced_update(String forced_update) {
        this.forced_update = forced_update;
    }

    public String getHot_download_address() {
        return hot_download_address;
    }

    public void setHot_download_address(String hot_download_address) {
        this.hot_download_address = hot_download_address;
    }

    public String getAndroid_download() {
        return android_download;
    }

    public void setAndroid_download(String android_download) {
        this.android_download = android_download;
    }

    public String getIos_download() {
        return ios_download;
    }

    public void setIos_download(String ios_download) {
        this.ios_download = ios_download;
    }
}
