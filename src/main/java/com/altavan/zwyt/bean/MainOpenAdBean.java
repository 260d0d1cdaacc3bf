/*
 * Read-only holder whose getters expose the ad order and reward fields as they were parsed.
 */
package com.altavan.zwyt.bean;

import java.io.Serializable;

/**
 * Ad order of the red-packet flow and, once rewarded, the reward record. proportion names the ad
 * network (0 CSJ, 1 YLH, 2 KS) and number its slot id; id and money belong to the reward.
 */
public class MainOpenAdBean implements Serializable {

    private String id;
    private String money;
    /**
     * An int, so when absent from the answer it reads as 0, which selects CSJ.
     */
    private int proportion;
    private String number;

    public String getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public int getProportion() {
        return proportion;
    }

    public String getNumber() {
        return number;
    }
}
