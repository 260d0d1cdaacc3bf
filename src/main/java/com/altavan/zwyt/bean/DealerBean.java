/*
 * Holds a single field, the dealer's balance as text, read through getMoney.
 */
package com.altavan.zwyt.bean;

import java.io.Serializable;

/**
 * The user's dealer account. money is a String because it goes straight into setText (an int
 * would be taken as a resource id) and is later parsed back as a number.
 */
public class DealerBean implements Serializable {

    private String money;

    public String getMoney() {
        return money;
    }
}
