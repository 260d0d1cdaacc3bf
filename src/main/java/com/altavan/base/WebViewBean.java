/*
 * Holder for one bridge message with getters only, no setters or constructor; the nested message
 * and data objects map to MessageBean and WebViewDetailBean.
 */
package com.altavan.base;

import java.io.Serializable;

/**
 * A message from the page's JavaScript bridge, for example
 * {"type":"wxShare","action":"","message":{"url_type":99},"data":{…}}. type picks back, saveImg or
 * wxShare; action "h5battlegame" with message.url_type 99 closes a game page.
 */
public class WebViewBean implements Serializable {

    private String type;
    private String action;
    /**
     * Null when the message has no message object, so callers check getMessage() before reading
     * getUrl_type().
     */
    private MessageBean message;
    /**
     * Null when data is absent; only the saveImg and wxShare types read it.
     */
    private WebViewDetailBean data;

    public String getType() {
        return type;
    }

    public String getAction() {
        return action;
    }

    public MessageBean getMessage() {
        return message;
    }

    public WebViewDetailBean getData() {
        return data;
    }

    /**
     * url_type is an int, so an absent value reads as 0.
     */
    public static class MessageBean implements Serializable {

        private int url_type;

        public int getUrl_type() {
            return url_type;
        }
    }
}
