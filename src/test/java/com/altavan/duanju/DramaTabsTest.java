/*
 * Exercises the drama tabs end to end under Robolectric. A MyDramaDrawFragment added before the
 * SDK starts must attach its widget once DJXHolder.init reports the start through a DJXStartEvent
 * on Bus. The home activity must then show a DJXDramaHomeWidget in its first tab and a
 * DJXDrawWidget after btn_2. Finally, a completion callback on the draw widget's listener must
 * reach the backend as a finished visit. The initial isStartSuccess check only holds if nothing
 * has started the SDK earlier in this JVM.
 */
package com.altavan.duanju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.altavan.R;
import com.altavan.TestBackend;
import com.altavan.duanju.bus.Bus;
import com.altavan.duanju.bus.event.DJXStartEvent;
import com.altavan.duanju.utils.DJXHolder;
import com.altavan.ui.App;
import com.altavan.zwyt.MainDuanJuActivity;
import com.altavan.zwyt.MainDuanJuFragment;
import com.bytedance.sdk.djx.DJXDramaHomeWidget;
import com.bytedance.sdk.djx.DJXDrawWidget;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.DJXWidgetFragment;
import com.bytedance.sdk.djx.IDJXWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DramaTabsTest {

    /** The widget whose fragment the tab fragment of this class holds. */
    private static IDJXWidget widgetOf(MainDuanJuActivity home, Class<?> tab) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // The class must match exactly, so subclasses are skipped, and a tab whose child at
            // fl_content has not attached yet is skipped too.
            if (f.getClass() == tab && f.getChildFragmentManager().findFragmentById(R.id.fl_content) != null) {
                return ((DJXWidgetFragment) f.getChildFragmentManager().findFragmentById(R.id.fl_content)).getWidget();
            }
        }
        // null means the widget is not loaded yet; waitFor polls until it is.
        return null;
    }

    @Test
    public void tabsShowTheirWidgetsOnceTheSdkStartsAndAFinishedEpisodeIsReported() {
        // a tab made before the SDK has started loads its widget when DJXStartEvent comes
        assertFalse(DJXSdk.isStartSuccess());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyDramaDrawFragment early = new MyDramaDrawFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, early).commitNow();
        assertNull(early.getChildFragmentManager().findFragmentById(R.id.fl_content));
        // Forwards the SDK start result to Bus as a DJXStartEvent, which is what the early
        // fragment reacts to.
        DJXHolder.init(App.getInstance(), ok -> Bus.getInstance().sendEvent(new DJXStartEvent(ok)));
        TestBackend.waitFor(() -> early.getChildFragmentManager().findFragmentById(R.id.fl_content) != null);

        // Starts the backend and sets api.host before login and before the home activity is built.
        TestBackend.url();
        TestBackend.login();
        MainDuanJuActivity home = Robolectric.buildActivity(MainDuanJuActivity.class).setup().get();
        // The SDK start and the home tab's widget arrive asynchronously, so the wait covers both.
        TestBackend.waitFor(() -> DJXSdk.isStartSuccess() && widgetOf(home, MainDuanJuFragment.class) != null);
        assertTrue(widgetOf(home, MainDuanJuFragment.class) instanceof DJXDramaHomeWidget);

        home.findViewById(R.id.btn_2).performClick();
        TestBackend.waitFor(() -> widgetOf(home, MyDramaDrawFragment.class) != null);
        DJXDrawWidget draw = (DJXDrawWidget) widgetOf(home, MyDramaDrawFragment.class);

        // the SDK reports episode 3 of drama 7001 watched to its end
        Map<String, Object> map = new HashMap<>();
        // drama_id is boxed as a Long and index as an Integer.
        map.put("drama_id", 7001L);
        map.put("index", 3);
        draw.getParams().getDetailConfig().getListener().onDJXVideoCompletion(map);
        TestBackend.waitFor(() -> !TestBackend.server().finishedVisits().isEmpty());
        // Exactly one visit, written as drama/index, so a duplicate or missing report fails the
        // test.
        assertEquals("[7001/3]", TestBackend.server().finishedVisits().toString());
    }
}
