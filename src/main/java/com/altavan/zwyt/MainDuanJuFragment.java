/*
 * Shows the drama home inside its own layout once the DJX SDK is ready. At view creation it either
 * loads right away or subscribes to the app Bus and loads on the first successful start event. The
 * listener is removed on success and again in onDestroyView, so the fragment stops hearing events
 * once its view is gone.
 */
package com.altavan.zwyt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.altavan.R;
import com.altavan.duanju.bus.Bus;
import com.altavan.duanju.bus.IBusListener;
import com.altavan.duanju.bus.event.BusEvent;
import com.altavan.duanju.bus.event.DJXStartEvent;
import com.altavan.duanju.utils.DJXHolder;
import com.bytedance.sdk.djx.DJXSdk;

/**
 * 首页第一个 tab：短剧首页。短剧 SDK 还没启动好时，等 DJXStartEvent 再加载。
 */
public class MainDuanJuFragment extends Fragment implements IBusListener {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dj_content, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (DJXSdk.isStartSuccess()) {
            loadDramaHome();
        } else {
            Bus.getInstance().addListener(this);
        }
    }

    @Override
    public void onBusEvent(BusEvent event) {
        // A failed start event is ignored and the fragment stays subscribed, waiting for a later
        // success.
        if (event instanceof DJXStartEvent && ((DJXStartEvent) event).isSuccess()) {
            // Unsubscribing before loading keeps a repeated success event from loading a second
            // time.
            Bus.getInstance().removeListener(this);
            loadDramaHome();
        }
    }

    private void loadDramaHome() {
        // The child manager ties the drama fragment's life to this one; allowing state loss lets
        // the replace run even if the event arrives after the state was saved.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_content, DJXHolder.loadDramaHome(null).getFragment())
                .commitAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Bus.getInstance().removeListener(this);
    }
}
