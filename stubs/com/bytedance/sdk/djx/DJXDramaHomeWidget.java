// Stand-in for the DJX short-drama SDK's drama-home widget: keeps its params and shows a fragment
// that names it ("短剧首页").
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams;

public class DJXDramaHomeWidget implements IDJXWidget {
    /**
     * Never read, so its listener and back-button settings do nothing here.
     */
    private final DJXWidgetDramaHomeParams params;
    private Fragment fragment;

    DJXDramaHomeWidget(DJXWidgetDramaHomeParams params) {
        this.params = params;
    }

    @Override
    public Fragment getFragment() {
        if (fragment == null) {
            fragment = DJXWidgetFragment.newInstance("短剧首页", this);
        }
        return fragment;
    }
}
