// Stand-in for the DJX short-drama SDK's IDJXDramaListener: events of a drama's episodes; map
// carries "drama_id" (long) and "index" (int, the episode).
package com.bytedance.sdk.djx.interfaces.listener;

import java.util.Map;

public abstract class IDJXDramaListener {
    public void onDJXVideoCompletion(Map<String, Object> map) {
    }
}
