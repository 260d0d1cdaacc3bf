/*
 * Holder for the data object of a bridge message, with getters only and no setters. All six fields
 * are Strings, so each one is null when its key is missing. A saveImg message fills only url, and
 * a wxShare message leaves url unread.
 */
package com.altavan.base;

import java.io.Serializable;

/**
 * The data object of a bridge message: url for saveImg; scene ("WXSceneSession" or any other value
 * for the timeline), href, title, summary and imageUrl for wxShare. Keys are read as written,
 * including the camel-case imageUrl.
 */
public class WebViewDetailBean implements Serializable {

    private String url;
    private String scene;
    private String href;
    private String title;
    private String summary;
    private String imageUrl;

    public String getUrl() {
        return url;
    }

    public String getScene() {
        return scene;
    }

    public String getHref() {
        return href;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
