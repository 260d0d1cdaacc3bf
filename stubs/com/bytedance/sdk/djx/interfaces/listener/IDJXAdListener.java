// Stand-in for the DJX short-drama SDK's IDJXAdListener: events of the ads inside a widget.
package com.bytedance.sdk.djx.interfaces.listener;

import java.util.Map;

public abstract class IDJXAdListener {
    public void onDJXAdShow(Map<String, Object> map) {
    }
}
