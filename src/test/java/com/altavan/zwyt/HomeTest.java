/*
 * Covers how the home screen starts and is navigated: the launcher hop from SplashActivity, the
 * bottom tabs built from the backend's shop_open setting, the version-update prompt, the redirect
 * to login and the back-press exit rule. setUp seeds default settings on the test backend. Tests
 * change those settings either before opening a screen or before a pause and resume, because the
 * home reads them again on resume. Every activity is started through open(), which records its
 * controller so tearDown can destroy it. shownTab finds the visible tab fragment in
 * main_content_holder.
 */
package com.altavan.zwyt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.altavan.R;
import com.altavan.TestBackend;
import com.altavan.ui.AccountUtils;
import com.altavan.ui.App;
import com.altavan.utils.dialog.UpdateBtnDialog;
import com.altavan.zwyt.login.PhoneLoginActivity;
import com.altavan.zwyt.login.SplashActivity;
import com.altavan.zwyt.shop_mfl.MainHaoHuoFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Holds the controllers in the order they were opened; tearDown walks this list to destroy
     * each one.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Starts an activity; each is destroyed after the test, so that App keeps no stale home. */
    private <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, so the screen has already
        // sent its first requests when this returns.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c;
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    @Before
    public void setUp() {
        TestBackend.url();
        // These defaults hold for every test. shop_open 10 gives the five-tab layout.
        // version_number 1 is the value under which no update prompt is expected, and the update
        // test raises it to 2.
        TestBackend.server().setSetting("shop_open", "10");
        TestBackend.server().setSetting("version_number", "1");
    }

    /** The class of the tab fragment now shown in the home's container. */
    private static Class<?> shownTab(MainDuanJuActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // All tabs share one container and are hidden or shown in it, so the visible tab is
            // the fragment with that container id that is not hidden.
            if (f.getId() == R.id.main_content_holder && !f.isHidden()) {
                return f.getClass();
            }
        }
        // Returning null, when no tab is shown, makes the assertEquals calls fail with a readable
        // message.
        return null;
    }

    @Test
    public void launcherOpensHomeWithFiveTabsWhenTheShopIsOnElseFour() {
        SplashActivity splash = open(SplashActivity.class, null).get();
        // The splash hands over to the home without any user action. Its intent is reused below,
        // so the home receives whatever extras the splash set.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainDuanJuActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        ActivityController<MainDuanJuActivity> c = open(MainDuanJuActivity.class, next);
        MainDuanJuActivity home = c.get();
        assertEquals(View.VISIBLE, home.findViewById(R.id.cl_2).getVisibility());
        assertEquals(MainDuanJuFragment.class, shownTab(home));

        // shop_open "10": five tabs, the shop fourth, 我的 fifth
        TestBackend.waitFor(() -> home.findViewById(R.id.btn_5).getVisibility() == View.VISIBLE);
        assertEquals("免费领", ((RadioButton) home.findViewById(R.id.btn_4)).getText().toString());
        home.findViewById(R.id.btn_4).performClick();
        assertEquals(MainHaoHuoFragment.class, shownTab(home));
        home.findViewById(R.id.btn_5).performClick();
        assertEquals(MainWoDeFragment.class, shownTab(home));

        // shop_open changes to "0": rebuilt with four tabs on the next resume
        TestBackend.server().setSetting("shop_open", "0");
        // Pausing and resuming makes the home fetch the settings again. The wait below then sees
        // btn_5 gone and 我的 moved to btn_4.
        c.pause().resume();
        TestBackend.waitFor(() -> home.findViewById(R.id.btn_5).getVisibility() == View.GONE);
        assertEquals("我的", ((RadioButton) home.findViewById(R.id.btn_4)).getText().toString());
        home.findViewById(R.id.btn_4).performClick();
        assertEquals(MainWoDeFragment.class, shownTab(home));
        home.findViewById(R.id.btn_3).performClick();
        // With four tabs, btn_3 holds MainZhuanQianFragment.
        assertEquals(MainZhuanQianFragment.class, shownTab(home));
    }

    @Test
    public void newerVersionPromptsUpdateForcedWithoutCancel() {
        // version_number 2 is above the default 1, and forced_update 10 makes the prompt forced;
        // later, forced_update 20 makes it optional.
        TestBackend.server().setSetting("version_number", "2");
        TestBackend.server().setSetting("forced_update", "10");
        ActivityController<MainDuanJuActivity> c = open(MainDuanJuActivity.class, null);
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateBtnDialog);
        Dialog forced = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, forced.findViewById(R.id.cl_cancel).getVisibility());
        assertFalse(shadowOf(forced).isCancelable());
        // The ok button starts a VIEW intent for the download link. Because the update is forced,
        // the dialog stays up afterwards.
        forced.findViewById(R.id.cl_ok).performClick();
        Intent browser = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().endsWith("download/app.apk"));
        assertTrue(forced.isShowing());

        // not forced: a cancel button that closes the prompt
        TestBackend.server().setSetting("forced_update", "20");
        c.pause().resume();
        // Compares by identity, so the wait ends only when a newly created prompt replaces the
        // forced one that is still showing.
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != forced);
        Dialog plain = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, plain.findViewById(R.id.cl_cancel).getVisibility());
        plain.findViewById(R.id.cl_cancel).performClick();
        assertFalse(plain.isShowing());
    }

    @Test
    public void redPacketWithoutTokenOpensLoginWhichChecksFieldsAndKeepsTheToken() {
        // With an empty token, the red packet sends the user to PhoneLoginActivity instead of
        // loading an ad.
        AccountUtils.saveToken("");
        MainDuanJuActivity home = open(MainDuanJuActivity.class, null).get();
        home.findViewById(R.id.image_2).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), intent.getComponent().getClassName());

        PhoneLoginActivity login = open(PhoneLoginActivity.class, intent).get();
        EditText phone = login.findViewById(R.id.ed_phone);
        EditText password = login.findViewById(R.id.ed_password);
        View button = login.findViewById(R.id.tv_login);
        // Empty fields are checked before any request, phone first, so these toasts appear at once
        // without waiting.
        button.performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        phone.setText("13800000000");
        button.performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        password.setText("000000");
        button.performClick();
        // With a wrong password the screen stays open and no token is stored; the check accepts
        // either null or empty from getToken.
        TestBackend.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertTrue(AccountUtils.getToken() == null || AccountUtils.getToken().isEmpty());

        password.setText("123456");
        button.performClick();
        // With the right password the login screen finishes itself. AccountUtils and App then hold
        // the same token, and user 10001 is the user info.
        TestBackend.waitFor(login::isFinishing);
        assertFalse(AccountUtils.getToken().isEmpty());
        assertEquals(AccountUtils.getToken(), App.getLoginData().getToken());
        assertNotNull(App.getUserInfo());
        assertEquals(10001, App.getUserInfo().getUser_id());
    }

    @Test
    public void backExitsOnlyAfterThreeWarnings() {
        MainDuanJuActivity home = open(MainDuanJuActivity.class, null).get();
        // The first three presses each warn and keep the home open; the fourth press finishes it.
        for (int i = 0; i < 3; i++) {
            home.onBackPressed();
            assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
            assertFalse(home.isFinishing());
        }
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
