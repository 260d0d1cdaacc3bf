// Stand-in for the DJX short-drama SDK's IDJXDrawListener: events of the draw (swipe) feed.
package com.bytedance.sdk.djx.interfaces.listener;

import java.util.Map;

public abstract class IDJXDrawListener {
    public void onDJXPageChange(int position, Map<String, Object> map) {
    }
}
