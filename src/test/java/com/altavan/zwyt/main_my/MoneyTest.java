/*
 * Exercises the money screens of the 我的 area against the test backend: withdrawal with its amount
 * grid, the withdrawal records, Alipay binding, the capital log, customer service and the 我的 tab
 * itself. Each test logs in and starts DJXHolder first. withdrawalScreen waits until the screen
 * has fully loaded. marked reads whether an amount entry is selected from its white text colour.
 * withdrawMarked taps withdraw and confirms it. Tests chain these helpers and then wait for the
 * balance to fall, in coins at 10 per yuan, so 3元 costs 30.
 */
package com.altavan.zwyt.main_my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.altavan.R;
import com.altavan.TestBackend;
import com.altavan.duanju.utils.DJXHolder;
import com.altavan.net.RetrofitFactory;
import com.altavan.ui.AccountUtils;
import com.altavan.utils.dialog.HintWebViewDialog;
import com.altavan.zwyt.MainWoDeFragment;
import com.altavan.utils.dialog.SJTXHintBtnDialog;
import com.altavan.zwyt.main_my.activity.BindingInfoActivity;
import com.altavan.zwyt.main_my.activity.CapitalInfoActivity;
import com.altavan.zwyt.main_my.activity.CustomerServiceActivity;
import com.altavan.zwyt.main_my.activity.MyWithdrawalActivity;
import com.altavan.zwyt.main_my.activity.WithdrawalInfoActivity;
import com.altavan.zwyt.shop_mfl.OrderListActivity;
import com.altavan.zwyt.shop_mfl.address.MyAddressActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.math.BigDecimal;
import java.net.URL;
import java.time.Duration;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class MoneyTest {

    @Before
    public void login() {
        TestBackend.login();
        // the SDK start the app runs with a token; it keeps the context MyWithdrawalActivity uses
        DJXHolder.init(RuntimeEnvironment.getApplication(), success -> { });
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits until the toast shows this text. */
    private static void toastIs(String msg) {
        // Calls equals on the expected message, so a null latest toast just keeps the wait going.
        TestBackend.waitFor(() -> msg.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static MyWithdrawalActivity withdrawalScreen() {
        return withdrawalScreen(Robolectric.buildActivity(MyWithdrawalActivity.class).setup());
    }

    private static MyWithdrawalActivity withdrawalScreen(ActivityController<MyWithdrawalActivity> c) {
        MyWithdrawalActivity a = c.get();
        RecyclerView grid = a.findViewById(R.id.rv_content_list3);
        // All three conditions must hold: the four amounts are in the grid, the balance is filled
        // and the conversion starts with ≈. Checking the balance alone could pass before the ratio
        // has loaded.
        TestBackend.waitFor(() -> grid.getChildCount() == 4 && text(a, R.id.tv_remainder).length() > 0
                && text(a, R.id.tv_proportion).startsWith("≈"));
        return a;
    }

    @Test
    public void withdrawUnderBalanceLowersItAndShowsInRecords() {
        MyWithdrawalActivity a = withdrawalScreen();
        // Read as a double, so the conversion text is built the same way, e.g. a balance of 120
        // gives ≈ 12.0元.
        double before = Double.parseDouble(text(a, R.id.tv_remainder));
        // balance / exchange_ratio 10
        assertEquals("≈ " + before / 10 + "元", text(a, R.id.tv_proportion));

        RecyclerView grid = a.findViewById(R.id.rv_content_list3);
        // Entry 1 holds 3元. The selection shows up asynchronously, hence the wait on its colour.
        grid.getChildAt(1).performClick();
        TestBackend.waitFor(() -> marked(a, 1));
        assertEquals("3元", ((TextView) grid.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());

        withdrawMarked(a);
        // 3元 at exchange_ratio 10 coins each
        TestBackend.waitFor(() -> Double.parseDouble(text(a, R.id.tv_remainder)) == before - 3 * 10);

        a.findViewById(R.id.title_text_view_right).performClick();
        // The records screen is built by hand from this intent, because Robolectric does not start
        // it.
        Intent records = shadowOf(a).getNextStartedActivity();
        assertEquals(WithdrawalInfoActivity.class.getName(), records.getComponent().getClassName());
        WithdrawalInfoActivity r = Robolectric.buildActivity(WithdrawalInfoActivity.class, records).setup().get();
        RecyclerView list = r.findViewById(R.id.rv_content_list);
        TestBackend.waitFor(() -> list.getChildCount() > 0);
        // Row 0 is expected to be this request: 3.00, still at 待审核.
        assertEquals("3.00", ((TextView) list.getChildAt(0).findViewById(R.id.tv_money)).getText().toString());
        assertEquals("待审核", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    /**
     * Selection is read only from the name's white text colour.
     */
    private static boolean marked(MyWithdrawalActivity a, int entry) {
        RecyclerView grid = a.findViewById(R.id.rv_content_list3);
        return ((TextView) grid.getChildAt(entry).findViewById(R.id.tv_name)).getCurrentTextColor()
                == a.getResources().getColor(R.color.white);
    }

    /** Withdraws the marked amount through the plain confirmation. */
    private static void withdrawMarked(MyWithdrawalActivity a) {
        a.findViewById(R.id.cl_6).performClick();
        // The latest dialog is the plain confirmation opened by cl_6, and its ok button sends the
        // request.
        ShadowDialog.getLatestDialog().findViewById(R.id.cl_ok).performClick();
        toastIs("提现申请已提交");
    }

    @Test
    public void afterAReloadTheWithdrawalTakesTheMarkedAmount() {
        // The controller is kept so the test can pause and resume the screen itself.
        ActivityController<MyWithdrawalActivity> c = Robolectric.buildActivity(MyWithdrawalActivity.class).setup();
        MyWithdrawalActivity a = withdrawalScreen(c);
        double before = Double.parseDouble(text(a, R.id.tv_remainder));
        ((RecyclerView) a.findViewById(R.id.rv_content_list3)).getChildAt(1).performClick();
        TestBackend.waitFor(() -> marked(a, 1));

        c.pause().resume(); // back from 提现记录: the reload marks 1元 again
        // The reload sets the selection back to entry 0, 1元. The withdrawal below therefore takes
        // 10 coins, not the 30 of the entry tapped earlier.
        TestBackend.waitFor(() -> marked(a, 0) && !marked(a, 1));
        withdrawMarked(a);
        TestBackend.waitFor(() -> Double.parseDouble(text(a, R.id.tv_remainder)) == before - 10);
    }

    @Test
    public void largeAmountGoesThroughUpgradeDialogsAndOverBalanceToastsBackendMessage() {
        MyWithdrawalActivity a = withdrawalScreen();
        String before = text(a, R.id.tv_remainder);
        RecyclerView grid = a.findViewById(R.id.rv_content_list3);
        grid.getChildAt(3).performClick(); // 200, grade_id 0
        TestBackend.waitFor(() -> ((TextView) grid.getChildAt(3).findViewById(R.id.tv_name)).getCurrentTextColor()
                == a.getResources().getColor(R.color.white));

        // For this entry, cl_6 first shows a dialog whose left label reads 升级提现. Its cl_cancel
        // leads on to the SJTXHintBtnDialog.
        a.findViewById(R.id.cl_6).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("升级提现", ((TextView) ask.findViewById(R.id.tv_left_name)).getText().toString());
        ask.findViewById(R.id.cl_cancel).performClick();
        Dialog upgrade = ShadowDialog.getLatestDialog();
        assertTrue(upgrade instanceof SJTXHintBtnDialog);
        assertEquals("升级会员后可提现大额金额", ((TextView) upgrade.findViewById(R.id.tv_title)).getText().toString());

        // The upgrade dialog's ok still sends the withdrawal. The backend refuses it, the toast
        // shows the backend's 余额不足, and the balance text stays as it was.
        upgrade.findViewById(R.id.cl_ok).performClick();
        toastIs("余额不足");
        assertEquals(before, text(a, R.id.tv_remainder));
    }

    @Test
    public void bindingChecksEachEmptyFieldAndSaveIsKept() {
        BindingInfoActivity a = Robolectric.buildActivity(BindingInfoActivity.class).setup().get();
        EditText name = a.findViewById(R.id.ed_name);
        EditText phone = a.findViewById(R.id.ed_phone);
        EditText zfb = a.findViewById(R.id.ed_zfb);
        // Waits until the saved binding has been loaded into the fields, so each check below
        // starts from filled values.
        TestBackend.waitFor(() -> zfb.getText().length() > 0);

        // Each field is emptied in turn while the others stay filled, so each toast belongs to
        // exactly one field: name, then phone, then account.
        name.setText("");
        a.findViewById(R.id.cl_6).performClick();
        assertEquals("请输入您的支付宝姓名", ShadowToast.getTextOfLatestToast());
        name.setText("李四");
        String mobile = phone.getText().toString();
        phone.setText("");
        a.findViewById(R.id.cl_6).performClick();
        assertEquals("请输入您的手机号码", ShadowToast.getTextOfLatestToast());
        phone.setText(mobile); // the login of the other tests uses it
        zfb.setText("");
        a.findViewById(R.id.cl_6).performClick();
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());

        zfb.setText("lisi@example.com");
        a.findViewById(R.id.cl_6).performClick();
        toastIs("保存成功");
        // Saving finishes the screen. A fresh screen then reloads the saved name and account from
        // the backend.
        TestBackend.waitFor(a::isFinishing);

        BindingInfoActivity again = Robolectric.buildActivity(BindingInfoActivity.class).setup().get();
        TestBackend.waitFor(() -> "lisi@example.com".equals(text(again, R.id.ed_zfb)));
        assertEquals("李四", text(again, R.id.ed_name));
    }

    @Test
    public void capitalLogPagesOnLoadMoreAndExplains() {
        CapitalInfoActivity a = Robolectric.buildActivity(CapitalInfoActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_content_list);
        SmartRefreshLayout srl = a.findViewById(R.id.srl);
        // Idles two virtual seconds so the refresh layout's delayed callbacks run before the test
        // waits for the first page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The first page has 10 rows, so load more has to add rows beyond those.
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 10 && text(a, R.id.tv_jifen).length() > 0);

        srl.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() > 10);

        // The title's right button opens the log's explanation in a HintWebViewDialog.
        a.findViewById(R.id.title_text_view_right).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof HintWebViewDialog);
    }

    /**
     * Native graphics give real bitmaps, so the saved file has pixels that can be compared with
     * the picture the backend serves.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void customerServiceSaveWritesTheServedPicture() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The public Pictures directory is created first, and the save writes its file there.
        pictures.mkdirs();
        CustomerServiceActivity a = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        TestBackend.waitFor(() -> "客服微信：kefu_haowu01".equals(text(a, R.id.tv_code))
                && ((ImageView) a.findViewById(R.id.iv_qr_code)).getDrawable() != null);

        // tv_copy saves the QR picture; the wait then looks for any file in Pictures.
        a.findViewById(R.id.tv_copy).performClick();
        TestBackend.waitFor(() -> pictures.listFiles().length > 0);
        BufferedImage saved = ImageIO.read(pictures.listFiles()[0]);
        BufferedImage served = ImageIO.read(new URL(TestBackend.url() + "img/kefu_qrcode.png"));
        // Only one pixel is compared: the served image's top-left colour must appear at the centre
        // of the saved image.
        assertEquals(served.getRGB(0, 0), saved.getRGB(saved.getWidth() / 2, saved.getHeight() / 2));
    }

    @Test
    public void myTabReloadsTheBalanceWhenShownAgainAndWhenAScreenItOpenedCloses() {
        // A bare FragmentActivity hosts the tab, so the test can hide, show, pause and resume it
        // directly.
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = c.get();
        MainWoDeFragment tab = new MainWoDeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        TestBackend.waitFor(() -> text(host, R.id.tv_money).startsWith("余额: "));
        // substring(4) drops the four characters of "余额: " (two characters, a colon and a space)
        // before the number is parsed.
        BigDecimal before = new BigDecimal(text(host, R.id.tv_money).substring(4));

        // another tab claims a reward of 0.50, then 我的 is shown again
        host.getSupportFragmentManager().beginTransaction().hide(tab).commitNow();
        int reward = TestBackend.server().csjReward(10001, 1000);
        // blockingFirst waits for the claim to finish, so the reload when the tab is shown sees
        // the raised balance.
        RetrofitFactory.getInstance().systemAPI().send_advertisement_money(AccountUtils.getToken(), "" + reward).blockingFirst();
        host.getSupportFragmentManager().beginTransaction().show(tab).commitNow();
        BigDecimal claimed = before.add(new BigDecimal("0.50"));
        // BigDecimal.toString keeps the scale, so 12.30 plus 0.50 must appear as 余额: 12.80.
        TestBackend.waitFor(() -> text(host, R.id.tv_money).equals("余额: " + claimed));

        // 提现 opens over it, withdraws 1元 (10 coins) and closes
        host.findViewById(R.id.tv_withdrawal).performClick();
        // Pausing the host stands for the withdrawal screen covering it. That screen is built by
        // hand, because Robolectric does not start the intent.
        c.pause();
        MyWithdrawalActivity w = withdrawalScreen();
        withdrawMarked(w);
        w.finish();
        c.resume();
        // Withdrawing 1元 costs 10, so 余额: 12.80 becomes 余额: 2.80 once the host resumes and
        // reloads.
        TestBackend.waitFor(() -> text(host, R.id.tv_money).equals("余额: " + claimed.subtract(BigDecimal.TEN)));
    }

    @Test
    public void myTabEntriesOpenTheirScreens() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainWoDeFragment()).commitNow();
        // The user's name appearing shows the tab has loaded before its entries are tapped.
        TestBackend.waitFor(() -> "小橙子".equals(text(host, R.id.tv_name)));

        // entries and screens are parallel arrays: the i-th entry must start the i-th screen.
        int[] entries = {R.id.tv_order, R.id.tv_address, R.id.tv_withdrawal, R.id.tv_capital, R.id.tv_service, R.id.tv_binding};
        Class<?>[] screens = {OrderListActivity.class, MyAddressActivity.class, MyWithdrawalActivity.class,
                CapitalInfoActivity.class, CustomerServiceActivity.class, BindingInfoActivity.class};
        for (int i = 0; i < entries.length; i++) {
            host.findViewById(entries[i]).performClick();
            // Each click's intent is taken off the queue, so the next iteration reads only its own
            // intent.
            assertEquals(screens[i].getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
