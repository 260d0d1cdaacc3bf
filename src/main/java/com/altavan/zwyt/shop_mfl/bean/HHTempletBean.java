package com.altavan.zwyt.shop_mfl.bean;

import java.io.Serializable;

/**
 * The templetl part of the category answer. Nothing reads it, so it declares no fields and Gson
 * skips every key.
 */
public class HHTempletBean implements Serializable {

}
