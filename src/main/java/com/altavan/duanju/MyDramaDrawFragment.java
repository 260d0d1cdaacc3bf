/*
 * Hosts the short-drama swipe feed inside fl_content of fragment_dj_content. If the SDK has not
 * started yet, it waits for a successful DJXStartEvent on Bus. Once a video completes, its drama
 * id and episode index are posted through the global EventBus inside a MessageEventBus.
 */
package com.altavan.duanju;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.altavan.R;
import com.altavan.duanju.bean.DJAdBean;
import com.altavan.duanju.bus.Bus;
import com.altavan.duanju.bus.IBusListener;
import com.altavan.duanju.bus.event.BusEvent;
import com.altavan.duanju.bus.event.DJXStartEvent;
import com.altavan.duanju.utils.DJXHolder;
import com.altavan.ui.MessageEventBus;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * 首页第二个 tab：短剧滑滑流。一集看完时发出"短剧观看完毕"，首页据此上报 visit_finish。
 */
public class MyDramaDrawFragment extends Fragment implements IBusListener {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dj_content, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The SDK may still be starting at this point. In that case the fragment registers on Bus
        // and loads the feed when the start event arrives.
        if (DJXSdk.isStartSuccess()) {
            loadDramaDraw();
        } else {
            Bus.getInstance().addListener(this);
        }
    }

    @Override
    public void onBusEvent(BusEvent event) {
        // A failed start leaves the listener registered, so a later successful start still loads
        // the feed. Removing the listener before loading makes it load once per registration.
        if (event instanceof DJXStartEvent && ((DJXStartEvent) event).isSuccess()) {
            Bus.getInstance().removeListener(this);
            loadDramaDraw();
        }
    }

    private void loadDramaDraw() {
        IDJXDramaListener dramaListener = new IDJXDramaListener() {
            @Override
            public void onDJXVideoCompletion(Map<String, Object> map) {
                // Example: a map holding drama_id 123 and index 4 becomes a bean with drama_id
                // "123" and index 4. An absent drama_id would become the text "null" through
                // String.valueOf.
                DJAdBean bean = new DJAdBean();
                bean.setDrama_id(String.valueOf(map.get("drama_id")));
                bean.setIndex(((Number) map.get("index")).intValue());
                EventBus.getDefault().post(new MessageEventBus("短剧观看完毕", bean));
            }
        };
        // replace, not add, so loading again swaps out the earlier feed instead of stacking a
        // second one. commitAllowingStateLoss lets the commit go through even when the start event
        // arrives after state was saved.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_content, DJXHolder.loadDramaDraw(dramaListener, null, null).getFragment())
                .commitAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the Bus reference to a fragment whose view is gone. If the SDK had already started
        // and nothing was registered, the remove does nothing.
        Bus.getInstance().removeListener(this);
    }
}
