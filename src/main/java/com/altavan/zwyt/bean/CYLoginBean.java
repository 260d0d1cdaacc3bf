/*
 * Getter-only response model whose fields are named after the answer's keys, snake_case included,
 * with the nested setting and article types declared inside it. Callers null-check each part
 * before use, since which parts are filled depends on the request.
 */
package com.altavan.zwyt.bean;

import com.altavan.zwyt.shop_mfl.bean.HHImageBean;

import java.io.Serializable;
import java.util.List;

/**
 * Payload of the login, user, settings and article answers. Each answer fills only its own part
 * (token and userInfo, setting and withdraw_setting, or detail); the rest stay null. App also
 * stores it with fastjson, which writes what the getters return.
 */
public class CYLoginBean implements Serializable {

    /**
     * Filled by the login answer; null on the other answers.
     */
    private String token;
    private UserInfoBean userInfo;
    private SettingDataBean setting;
    /**
     * fastjson writes this under the key derived from its getter, withdraw_setting, so renaming
     * the getter changes the stored key.
     */
    private WithdrawSettingBean withdraw_setting;
    private DetailBean detail;

    public String getToken() {
        return token;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public SettingDataBean getSetting() {
        return setting;
    }

    public WithdrawSettingBean getWithdraw_setting() {
        return withdraw_setting;
    }

    public DetailBean getDetail() {
        return detail;
    }

    /**
     * exchange_ratio is numeric text that the withdrawal screen parses with Double.parseDouble;
     * withdraw_grade holds the offered amounts as numeric text.
     */
    public static class WithdrawSettingBean implements Serializable {

        private String withdraw_fee;
        private String exchange_ratio;
        private String withdraw_desc;
        /**
         * One amount per entry in the answer's order, e.g. ["5","10","20"]; absent means null, not
         * an empty list.
         */
        private List<String> withdraw_grade;

        public String getWithdraw_fee() {
            return withdraw_fee;
        }

        public String getExchange_ratio() {
            return exchange_ratio;
        }

        public String getWithdraw_desc() {
            return withdraw_desc;
        }

        public List<String> getWithdraw_grade() {
            return withdraw_grade;
        }
    }

    /**
     * An article: article_content is HTML, jump_url is shown as plain text, image is the QR code
     * of the customer-service article.
     */
    public static class DetailBean implements Serializable {

        private String article_content;
        private String jump_url;
        private HHImageBean image;

        public String getArticle_content() {
            return article_content;
        }

        public String getJump_url() {
            return jump_url;
        }

        public HHImageBean getImage() {
            return image;
        }
    }
}
