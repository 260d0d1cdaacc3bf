/*
 * Generic holder for the backend envelope with getters only; code is an int, so a missing code
 * reads 0 and counts as failure, and data is null when absent.
 */
package com.altavan.bean;

import java.io.Serializable;

/**
 * Envelope of every backend answer: {"code":1,"msg":"","data":{…}}. Callers treat code 1 as
 * success and show msg otherwise. data is parsed as the T that the service method declares, so a
 * SystemBaseBean<String> needs a JSON string (or null) there, never an object.
 */
public class SystemBaseBean<T> implements Serializable {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
