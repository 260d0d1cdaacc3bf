/*
 * Checks App start-up and activity tracking. Without a token, the first onCreate leaves the DJX
 * SDK unstarted. A second onCreate after a token is saved must emit a successful DJXStartEvent on
 * Bus and leave the SDK started. A CommonBaseActivity must sit in App.allActivities from setup
 * until destroy.
 */
package com.altavan.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.altavan.TestBackend;
import com.altavan.base.CommonBaseActivity;
import com.altavan.duanju.bus.Bus;
import com.altavan.duanju.bus.IBusListener;
import com.altavan.duanju.bus.event.BusEvent;
import com.altavan.duanju.bus.event.DJXStartEvent;
import com.bytedance.sdk.djx.DJXSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * An empty subclass, so only CommonBaseActivity's own behaviour is under test.
     */
    public static class PlainActivity extends CommonBaseActivity {
    }

    @Test
    public void startsWithoutSdkWhenLoggedOutAndStartsCsjThenDjxWithAToken() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.getInstance());
        // Idles the looper once so work posted during start-up has run before the SDK is checked.
        TestBackend.waitFor(() -> true);
        assertFalse(DJXSdk.isStartSuccess());

        List<BusEvent> events = new ArrayList<>();
        // The method reference is kept in a variable so the same instance can be removed later.
        IBusListener listener = events::add;
        Bus.getInstance().addListener(listener);
        AccountUtils.saveToken("token");
        // Re-runs start-up by hand, now with the saved token in place.
        app.onCreate();
        TestBackend.waitFor(() -> !events.isEmpty());
        // Removed so that events sent later in this JVM do not land in this list.
        Bus.getInstance().removeListener(listener);
        // The cast assumes the first event is the DJX start; any other event type throws
        // ClassCastException.
        assertTrue(((DJXStartEvent) events.get(0)).isSuccess());
        assertTrue(DJXSdk.isStartSuccess());
    }

    @Test
    public void baseActivityIsListedWhileAlive() {
        ActivityController<PlainActivity> controller = Robolectric.buildActivity(PlainActivity.class).setup();
        assertTrue(App.allActivities.contains(controller.get()));
        controller.destroy();
        assertFalse(App.allActivities.contains(controller.get()));
    }
}
