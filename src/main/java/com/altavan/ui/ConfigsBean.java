package com.altavan.ui;

import java.io.Serializable;

/**
 * Element type of the game-routes answer. Nothing reads its fields, so it declares none and Gson
 * skips every key.
 */
public class ConfigsBean implements Serializable {

}
