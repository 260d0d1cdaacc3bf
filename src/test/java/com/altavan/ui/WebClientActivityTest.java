/*
 * Drives WebClientActivity under Robolectric. open builds it with url and title extras, webView
 * finds the WebView inside ll_container, and bridge fetches the JavaScript interface registered
 * under a given name from the WebView's shadow. The tests cover the loaded URL and the token
 * pushes, bridge messages (back, saveImg, share, h5battlegame), release of the EventBus
 * subscription and download receiver on destroy, and the shop home's btn_3 tab opening this page
 * with the backend's game URL.
 */
package com.altavan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import org.robolectric.RuntimeEnvironment;

import com.altavan.R;
import com.altavan.TestBackend;
import com.altavan.zwyt.MainDuanJuActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WebClientActivityTest {

    private WebClientActivity open(String url, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebClientActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // setup runs create, start, resume and visible, so the page has already been loaded when
        // this returns.
        return Robolectric.buildActivity(WebClientActivity.class, intent).setup().get();
    }

    private WebView webView(WebClientActivity activity) {
        LinearLayout container = activity.findViewById(R.id.ll_container);
        // Assumes the WebView is the container's first child; any other view there makes the cast
        // throw.
        return (WebView) container.getChildAt(0);
    }

    private AndroidInterface bridge(WebClientActivity activity, String name) {
        // Returns whatever was registered under that name; the cast fails if it is not an
        // AndroidInterface.
        return (AndroidInterface) shadowOf(webView(activity)).getJavascriptInterface(name);
    }

    @Test
    public void pageGetsPlatformAndTokenFourTimes() {
        AccountUtils.saveToken("tok-1");
        WebClientActivity activity = open("http://127.0.0.1/page?id=1", "活动");
        WebView webView = webView(activity);
        // The URL already has a query, so both parameters are appended with &: platform=android,
        // then statusHeight=40.
        assertEquals("http://127.0.0.1/page?id=1&platform=android&statusHeight=40", shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ttv_title).getVisibility());
        // The bridge must return the token that was saved before the page opened.
        assertEquals("tok-1", bridge(activity, "android").getToken());

        for (int i = 0; i < 4; i++) {
            // mark() works as a sentinel. If the last evaluated script is the token call
            // afterwards, a new push happened after it.
            webView.evaluateJavascript("mark()", null);
            // Pushes are expected at 500 ms and then every 1000 ms after load: 500, 1500, 2500 and
            // 3500 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(i == 0 ? 500 : 1000));
            assertEquals("AndroidCaller('AndroidLoginToken','tok-1')", shadowOf(webView).getLastEvaluatedJavascript());
        }
        webView.evaluateJavascript("mark()", null);
        // A further 3000 ms passes with no push, so after four pushes there is no fifth and mark()
        // stays last.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals("mark()", shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void backThroughTheBridgeClosesThePage() {
        WebClientActivity activity = open("http://127.0.0.1/page", "活动");
        // A back message must finish the activity.
        bridge(activity, "android").nativeHandler("{\"type\":\"back\"}");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveImgDownloadsIntoPictures() {
        WebClientActivity activity = open("http://127.0.0.1/page", "活动");
        // data.url names the image to download.
        bridge(activity, "android").nativeHandler("{\"type\":\"saveImg\",\"data\":{\"url\":\"http://127.0.0.1/img/a.png\"}}");

        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager sdm = shadowOf(dm);
        // Exactly one request, so the message must not enqueue the download twice.
        assertEquals(1, sdm.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(sdm.getRequest(0));
        assertEquals("http://127.0.0.1/img/a.png", request.getUri().toString());
        File saved = new File(request.getDestination().getPath());
        // The file goes into the public Pictures directory and keeps the .png extension of the
        // source URL.
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".png"));
        // Saving must not close the page, unlike back.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void closingThePageReleasesItsReceiverAndSubscription() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebClientActivity.class).putExtra("url", "http://127.0.0.1/page");
        ActivityController<WebClientActivity> page = Robolectric.buildActivity(WebClientActivity.class, intent).setup();
        // Subscribed while alive; the destroy step below must undo this.
        assertTrue(EventBus.getDefault().isRegistered(page.get()));
        page.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(page.get()));
        // After destroy, no receiver for ACTION_DOWNLOAD_COMPLETE may remain registered with the
        // application.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .noneMatch(r -> r.getIntentFilter().hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)));
    }

    @Test
    public void bridgeWithoutAListenerIgnoresOtherMessages() {
        WebClientActivity activity = open("http://127.0.0.1/page", "活动");
        // The cast selects the AgentWeb constructor overload for the null. With no listener
        // attached, a share message is dropped and the page stays open.
        new AndroidInterface((com.just.agentweb.AgentWeb) null, activity).nativeHandler("{\"type\":\"share\"}");
        assertFalse(activity.isFinishing());
    }

    @Test
    public void gameClosesOnlyOnUrlType99() {
        WebClientActivity stays = open("http://127.0.0.1/game", "游戏");
        // The game title hides the title bar.
        assertEquals(View.GONE, stays.findViewById(R.id.ttv_title).getVisibility());
        // url_type 1 must leave the page open; only 99 closes it.
        bridge(stays, "AndroidCaller").postMessage("{\"action\":\"h5battlegame\",\"message\":{\"url_type\":1}}");
        assertFalse(stays.isFinishing());

        // A separate page, so the first case cannot affect the second.
        WebClientActivity closes = open("http://127.0.0.1/game", "游戏");
        bridge(closes, "AndroidCaller").postMessage("{\"action\":\"h5battlegame\",\"message\":{\"url_type\":99}}");
        assertTrue(closes.isFinishing());
    }

    @Test
    public void zhuanQianTabOpensTheGamePage() {
        // Starts the backend before the home is built, so its settings request reaches it.
        TestBackend.url();
        MainDuanJuActivity home = Robolectric.buildActivity(MainDuanJuActivity.class).setup().get();
        // The home rebuilds its tabs once its settings arrive (the shop tab shows); tap after that.
        TestBackend.waitFor(() -> home.findViewById(R.id.btn_5).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.btn_3).performClick();

        // A one-element array lets the lambda store the matching intent.
        Intent[] game = new Intent[1];
        TestBackend.waitFor(() -> {
            // getNextStartedActivity removes each intent it returns, so every poll sees the next
            // one and other started activities are skipped.
            Intent next = shadowOf(home).getNextStartedActivity();
            if (next != null && WebClientActivity.class.getName().equals(next.getComponent().getClassName())) {
                game[0] = next;
            }
            return game[0] != null;
        });
        // The game URL is the backend base URL plus game/index.html, not a fixed host.
        assertEquals(TestBackend.url() + "game/index.html", game[0].getStringExtra("url"));
        assertEquals("游戏", game[0].getStringExtra("title"));
    }
}
