package com.altavan.zwyt.shop_mfl.bean;

import java.io.Serializable;

/**
 * The setting part of a goods answer. Nothing reads it, so it declares no fields and Gson skips
 * every key.
 */
public class HHSettingBean implements Serializable {

}
