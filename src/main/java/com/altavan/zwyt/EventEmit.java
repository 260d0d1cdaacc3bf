/*
 * Posts MessageEventBus events on the default EventBus for whatever subscribers are registered;
 * run differs from ggRun only by writing msg into the map first.
 */
package com.altavan.zwyt;

import android.app.Activity;
import android.util.ArrayMap;

import com.altavan.ui.MessageEventBus;

import org.greenrobot.eventbus.EventBus;

/**
 * Hands the ad modules' outcomes to the screens: each call posts a MessageEventBus whose type is the
 * given name and whose message is the given ArrayMap itself.
 */
public class EventEmit {
    // The Activity of the ad module created last.
    public static Activity myContext;

    public void ggRun(String name, ArrayMap map) {
        EventBus.getDefault().post(new MessageEventBus(name, map));
    }

    public void run(String name, ArrayMap map, String msg) {
        // Writes into the caller's own map and replaces any earlier "msg" entry; a null map throws
        // here.
        map.put("msg", msg);
        EventBus.getDefault().post(new MessageEventBus(name, map));
    }
}
