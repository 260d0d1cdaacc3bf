// Stand-in for the DJX short-drama SDK's DJXWidgetDrawParams: the draw widget's settings;
// getDetailConfig() hands on the detail config (with its drama listener).
package com.bytedance.sdk.djx.params;

import android.view.View;

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;

public final class DJXWidgetDrawParams {
    /**
     * Of these settings the stub reads only detailConfig, so the others leave its fragment
     * unchanged.
     */
    private int adOffset;
    private int drawContentType;
    private int drawChannelType;
    private boolean hideClose;
    /**
     * Never invoked here, since the stub's fragment draws no close button.
     */
    private View.OnClickListener closeListener;
    private boolean hideChannelName;
    private DJXDramaDetailConfig detailConfig;
    private IDJXDrawListener listener;
    private IDJXAdListener adListener;

    private DJXWidgetDrawParams() {
    }

    public static DJXWidgetDrawParams obtain() {
        return new DJXWidgetDrawParams();
    }

    public DJXWidgetDrawParams adOffset(int adOffset) {
        this.adOffset = adOffset;
        return this;
    }

    public DJXWidgetDrawParams drawContentType(int drawContentType) {
        this.drawContentType = drawContentType;
        return this;
    }

    public DJXWidgetDrawParams drawChannelType(int drawChannelType) {
        this.drawChannelType = drawChannelType;
        return this;
    }

    public DJXWidgetDrawParams hideClose(boolean hideClose, View.OnClickListener closeListener) {
        this.hideClose = hideClose;
        this.closeListener = closeListener;
        return this;
    }

    public DJXWidgetDrawParams hideChannelName(boolean hideChannelName) {
        this.hideChannelName = hideChannelName;
        return this;
    }

    public DJXWidgetDrawParams detailConfig(DJXDramaDetailConfig detailConfig) {
        this.detailConfig = detailConfig;
        return this;
    }

    public DJXWidgetDrawParams listener(IDJXDrawListener listener) {
        this.listener = listener;
        return this;
    }

    public DJXWidgetDrawParams adListener(IDJXAdListener adListener) {
        this.adListener = adListener;
        return this;
    }

    public DJXDramaDetailConfig getDetailConfig() {
        return detailConfig;
    }
}
