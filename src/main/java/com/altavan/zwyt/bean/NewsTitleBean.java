/*
 * Mutable cell state, set field by field by whatever builds the grid.
 */
package com.altavan.zwyt.bean;

import java.io.Serializable;

/**
 * One cell of the withdrawal amount grid, built on the client: subject is the amount text, id its
 * position in the list and select whether it is the chosen one.
 */
public class NewsTitleBean implements Serializable {

    /**
     * Position in the list, e.g. 0 for the first amount.
     */
    private int id;
    private String subject;
    /**
     * Starts false; keeping only one cell selected is up to the code that calls setSelect.
     */
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
