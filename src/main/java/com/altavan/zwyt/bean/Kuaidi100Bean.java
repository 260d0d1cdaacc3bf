package com.altavan.zwyt.bean;

import java.io.Serializable;

/**
 * The kuaidi100 part of the settings. Nothing reads it, so it declares no fields; it is
 * Serializable because SettingDataBean is serialized with it.
 */
public class Kuaidi100Bean implements Serializable {

}
