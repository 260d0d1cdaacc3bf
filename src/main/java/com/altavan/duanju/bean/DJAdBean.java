/*
 * Mutable holder filled by MyDramaDrawFragment from the SDK's completion map and carried inside a
 * MessageEventBus.
 */
package com.altavan.duanju.bean;

import java.io.Serializable;

/**
 * Payload of the "短剧观看完毕" event: the drama and the episode index watched to the end. The home
 * sends both on to visit_finish, the index as text.
 */
public class DJAdBean implements Serializable {

    private String drama_id;
    /**
     * Stays 0 until setIndex is called.
     */
    private int index;

    public String getDrama_id() {
        return drama_id;
    }

    public void setDrama_id(String drama_id) {
        this.drama_id = drama_id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
