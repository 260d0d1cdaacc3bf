// Stand-in for the DJX short-drama SDK's DJXWidgetDramaHomeParams: the drama-home widget's settings.
package com.bytedance.sdk.djx.params;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;

public final class DJXWidgetDramaHomeParams {
    private final DJXDramaDetailConfig detailConfig;
    private boolean showBackBtn = true;
    private IDJXDramaHomeListener listener;

    private DJXWidgetDramaHomeParams(DJXDramaDetailConfig detailConfig) {
        this.detailConfig = detailConfig;
    }

    public static DJXWidgetDramaHomeParams obtain(DJXDramaDetailConfig detailConfig) {
        return new DJXWidgetDramaHomeParams(detailConfig);
    }

    public DJXWidgetDramaHomeParams showBackBtn(boolean showBackBtn) {
        this.showBackBtn = showBackBtn;
        return this;
    }

    public DJXWidgetDramaHomeParams listener(IDJXDramaHomeListener listener) {
        this.listener = listener;
        return this;
    }
}
