/*
 * Wraps one page of the capital log; the entries are reached through getList().getData().
 */
package com.altavan.zwyt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the capital log: {"list":{"data":[…]}}. An empty or absent data array ends the
 * paging.
 */
public class WithdrawalInfoBean implements Serializable {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        /**
         * Check getList() for null as well before reading this list.
         */
        private List<WithdrawalInfoListBean> data;

        public List<WithdrawalInfoListBean> getData() {
            return data;
        }
    }
}
