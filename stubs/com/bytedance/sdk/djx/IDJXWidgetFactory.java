// Stand-in for the DJX short-drama SDK's IDJXWidgetFactory: creates the drama-home and draw widgets.
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

public interface IDJXWidgetFactory {
    IDJXWidget createDramaHome(DJXWidgetDramaHomeParams params);

    IDJXWidget createDraw(DJXWidgetDrawParams params);
}
