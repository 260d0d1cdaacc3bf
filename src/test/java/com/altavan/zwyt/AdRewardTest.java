/*
 * Drives the home screen's red-packet reward flow end to end under Robolectric. Each test opens
 * MainDuanJuActivity, posts the ad-network choice on EventBus and taps the red packet, then waits
 * on the banner, the toast and the money that AccountUtils holds. Two clocks are in play. until()
 * idles the main looper in 100 ms steps inside TestBackend.waitFor. setUp swaps the RxJava
 * computation scheduler for a TestScheduler, so the home's periodic timer moves only when a test
 * calls timer.advanceTimeBy. tearDown destroys any open home before it resets the scheduler hooks.
 */
package com.altavan.zwyt;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.altavan.R;
import com.altavan.TestBackend;
import com.altavan.ui.AccountUtils;
import com.altavan.ui.MessageEventBus;
import com.altavan.zwyt.csjad.CsjModule;
import com.altavan.zwyt.login.SplashActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * The home's red packet through the three ad networks (ad SDK and backend stand-ins), the feed-ad
 * strip and the splash jump. The home's one-second timer runs on a TestScheduler.
 */
@RunWith(RobolectricTestRunner.class)
public class AdRewardTest {
    /**
     * Installed as the computation scheduler in setUp. Its virtual time moves only through
     * advanceTimeBy, so polls and retries happen exactly one per tick the test issues.
     */
    private final TestScheduler timer = new TestScheduler();
    /**
     * Left null, or set back to null by a test that destroys the home itself, when tearDown has
     * nothing to destroy.
     */
    private ActivityController<MainDuanJuActivity> controller;
    private MainDuanJuActivity home;

    @Before
    public void setUp() {
        // Must run before any activity is built, so that the timer the home subscribes picks up
        // this scheduler rather than a real thread.
        RxJavaPlugins.setComputationSchedulerHandler(s -> timer);
        // Runs before any screen is built, so the backend is ready for the home's first requests.
        // Its return value is unused here.
        TestBackend.url();
    }

    @After
    public void tearDown() {
        // The home is destroyed while its timer still sits on the test scheduler. Only after that
        // does reset restore the default schedulers for the next test.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        RxJavaPlugins.reset();
    }

    /** Opens the home logged in and waits for its user (and money). */
    private void openHomeWithUser() {
        TestBackend.login();
        // Clearing the saved money makes the wait below depend on a fresh value from the backend,
        // not on one left over from an earlier test.
        AccountUtils.saveMoney("");
        controller = Robolectric.buildActivity(MainDuanJuActivity.class).setup();
        home = controller.get();
        // A non-empty money string marks the user as loaded. Callers then parse it as a
        // BigDecimal, so it must be numeric.
        until(() -> !TextUtils.isEmpty(AccountUtils.getMoney()));
    }

    /** Like TestBackend.waitFor, also letting the main looper's clock run (delayed posts). */
    private static void until(BooleanSupplier condition) {
        // Each poll first advances the looper's virtual clock by 100 ms, so postDelayed callbacks
        // fire while waitFor keeps polling. A 500 ms delay therefore passes within about five
        // polls.
        TestBackend.waitFor(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Idles the main looper for some real time, letting backend answers land. */
    private static void settle(long millis) {
        // Uses wall-clock time because backend answers arrive on real threads. The looper is still
        // idled 100 ms per poll in the meantime.
        long end = System.currentTimeMillis() + millis;
        until(() -> System.currentTimeMillis() > end);
    }

    private void tapRedPacket(String network) {
        // The event's text names the ad network and its second field is empty. It is posted before
        // the tap, so the tests differ only by this text.
        EventBus.getDefault().post(new MessageEventBus(network, ""));
        home.findViewById(R.id.image_2).performClick();
    }

    private String bannerText() {
        return ((TextView) home.findViewById(R.id.tv_hit)).getText().toString();
    }

    /** Red packet, the network's ad, the notify answer in the banner, claim; the money grows by it. */
    private void rewardIsNotifiedShownAndClaimed(String network) {
        openHomeWithUser();
        // Parsed as a BigDecimal so the checks below compare by value through compareTo, whatever
        // the scale.
        BigDecimal before = new BigDecimal(AccountUtils.getMoney());

        tapRedPacket(network);
        View banner = home.findViewById(R.id.cl_1);
        // cl_1 becomes visible once the notify answer has been shown, and tv_hit then holds the
        // reward amount.
        until(() -> banner.getVisibility() == View.VISIBLE);
        assertEquals("0.50", bannerText());

        banner.performClick();
        // Waits for any change in the money rather than the exact sum, so a wrong amount still
        // reaches the assertion below.
        until(() -> new BigDecimal(AccountUtils.getMoney()).compareTo(before) != 0);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // compareTo ignores scale. For example, a before of 12.30 plus 0.50 is 12.80, which equals
        // a saved 12.8.
        assertEquals(0, before.add(new BigDecimal("0.50")).compareTo(new BigDecimal(AccountUtils.getMoney())));
    }

    @Test
    public void ksRewardIsNotifiedShownAndClaimed() {
        rewardIsNotifiedShownAndClaimed("获取快手广告");
    }

    @Test
    public void ylhRewardIsNotifiedShownAndClaimed() {
        rewardIsNotifiedShownAndClaimed("获取优量汇广告");
    }

    @Test
    public void csjRewardIsPolledFromTheBackend() {
        openHomeWithUser();
        tapRedPacket("获取穿山甲广告");
        // The ad has played once the loading dialog is closed; the home starts polling 500 ms later.
        until(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        // Runs the looper past the home's delay, so its poll is set up on the test scheduler
        // before the reward exists.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        // The CSJ server callback: the backend now holds an unclaimed reward for the user.
        TestBackend.server().csjReward(10001, 1000);

        View banner = home.findViewById(R.id.cl_1);
        // One virtual second fires one poll, which then finds the reward the backend now holds.
        timer.advanceTimeBy(1, TimeUnit.SECONDS);
        until(() -> banner.getVisibility() == View.VISIBLE);
        assertEquals("0.50", bannerText());
        banner.performClick();
        // Waits only on the toast; this test does not check the money.
        until(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens the home with a token the backend refuses, so visit_over brings no ad, and taps the red packet. */
    private void tapRedPacketWithoutAnAd() {
        AccountUtils.saveToken("no-such-token");
        controller = Robolectric.buildActivity(MainDuanJuActivity.class).setup();
        home = controller.get();
        // The 请先登录 toast shows that the home's first request has already failed before the red
        // packet is tapped.
        until(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        home.findViewById(R.id.image_2).performClick();
        // Gives the tap's backend call 300 ms of real time before the tests start ticking the
        // timer.
        settle(300);
    }

    @Test
    public void noAdRetriesThirtyTimesThenToasts() {
        tapRedPacketWithoutAnAd();

        int ticks = 0;
        // Each loop advances one virtual second, then lets 50 ms of real time pass for that
        // retry's answer. The cap of 60 ticks ends the loop if the toast never comes.
        while (!"暂无广告，请稍后再试".equals(ShadowToast.getTextOfLatestToast()) && ticks < 60) {
            timer.advanceTimeBy(1, TimeUnit.SECONDS);
            ticks++;
            settle(50);
        }
        assertEquals("暂无广告，请稍后再试", ShadowToast.getTextOfLatestToast());
        // Fewer than 31 ticks would mean the toast appeared before thirty retries were spent.
        assertTrue("toast after " + ticks + " ticks", ticks >= 31);
    }

    @Test
    public void closedHomeStopsItsTimer() {
        tapRedPacketWithoutAnAd();
        // The test destroys the home itself and clears controller, so tearDown does not destroy it
        // a second time.
        controller.pause().stop().destroy();
        controller = null;

        // 40 seconds is more than the 31 ticks after which a live home toasts, so the absence of
        // that toast shows the timer ended with the activity.
        timer.advanceTimeBy(40, TimeUnit.SECONDS);
        settle(300);
        assertNotEquals("暂无广告，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedAdStripHoldsTheRenderedAd() {
        controller = Robolectric.buildActivity(MainDuanJuActivity.class).setup();
        home = controller.get();
        FrameLayout content = home.findViewById(android.R.id.content);
        // Counts the existing children, so the strip can be found as the first child added after
        // them.
        int before = content.getChildCount();

        new CsjModule(home).createExpressAd();
        // Waits for both the strip added to the content frame and the single rendered ad view
        // inside it.
        until(() -> content.getChildCount() == before + 1
                && ((FrameLayout) content.getChildAt(before)).getChildCount() == 1);
        FrameLayout strip = (FrameLayout) content.getChildAt(before);
        assertEquals("广告", ((TextView) strip.getChildAt(0)).getText().toString());
    }

    @Test
    public void splashJumpOpensSplashAndFinishes() {
        controller = Robolectric.buildActivity(MainDuanJuActivity.class).setup();
        home = controller.get();
        new CsjModule(home).startActivity();
        // getNextStartedActivity takes the recorded intent off Robolectric's queue; Robolectric
        // does not actually start SplashActivity.
        assertEquals(SplashActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }
}
