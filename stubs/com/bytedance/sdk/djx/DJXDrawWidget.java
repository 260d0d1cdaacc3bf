// Stand-in for the DJX short-drama SDK's draw (swipe feed) widget: shows a fragment that names it
// ("短剧滑滑流") and plays nothing; getParams() hands on its params, whose detail config holds the
// drama listener that receives the episodes' callbacks.
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

public class DJXDrawWidget implements IDJXWidget {
    /**
     * This stub never calls its listeners itself; the real widget fires them while playing.
     */
    private final DJXWidgetDrawParams params;
    private Fragment fragment;

    DJXDrawWidget(DJXWidgetDrawParams params) {
        this.params = params;
    }

    public DJXWidgetDrawParams getParams() {
        return params;
    }

    @Override
    public Fragment getFragment() {
        if (fragment == null) {
            fragment = DJXWidgetFragment.newInstance("短剧滑滑流", this);
        }
        return fragment;
    }
}
