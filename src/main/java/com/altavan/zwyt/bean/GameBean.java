package com.altavan.zwyt.bean;

import java.io.Serializable;

/**
 * Element type of two unused lists in the shop tab. Nothing reads its fields, so it declares
 * none.
 */
public class GameBean implements Serializable {

}
