package com.altavan.bean;

import java.io.Serializable;

/**
 * Answer type of the avatar upload. Nothing reads its fields, so it declares none and Gson skips
 * every key.
 */
public class BaseRespBean implements Serializable {

}
