/*
 * The nested holders mirror the JSON nesting, so a record is reached as
 * getList().getData().get(i).
 */
package com.altavan.zwyt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's withdrawal records: {"list":{"data":[{money, state_text, create_time}]}}.
 */
public class MyWithdrawalInfoBean implements Serializable {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        /**
         * Null when the answer has no data, so callers check both getList() and getData() before
         * looping.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }
    }

    /**
     * A withdrawal: amount, its state as display text (for example 待审核) and the apply time.
     */
    public static class DataBean implements Serializable {

        /**
         * All three stay as text, just as in the answer.
         */
        private String money;
        private String state_text;
        private String create_time;

        public String getMoney() {
            return money;
        }

        public String getState_text() {
            return state_text;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
