/*
 * Tests the shop's order confirm screen (HHOrderActivity), order list (OrderListActivity) and
 * order detail (OrderDetailsActivity) under Robolectric, against the TestBackend server. Each test
 * first starts a logged-in app. It then creates data directly through the app's Retrofit
 * SystemAPIService with addAddress and newUnpaidOrder, opens a screen, and polls with
 * TestBackend.waitFor until the asynchronous loads reach the bound views. Tabs and row buttons are
 * found by the text they show, through ShopViews. Actions are judged by the toasts they raise and
 * by how the list reloads. The detailScreen field carries the screen last opened by openDetail
 * into the waitFor lambdas.
 */
package com.altavan.zwyt.shop_mfl;

import static android.os.Looper.getMainLooper;
import static com.altavan.zwyt.shop_mfl.ShopViews.content;
import static com.altavan.zwyt.shop_mfl.ShopViews.row;
import static com.altavan.zwyt.shop_mfl.ShopViews.rows;
import static com.altavan.zwyt.shop_mfl.ShopViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.altavan.R;
import com.altavan.TestBackend;
import com.altavan.databinding.FragmentHhListBinding;
import com.altavan.databinding.FragmentHhOrderBinding;
import com.altavan.databinding.FragmentHhOrderDetailsBinding;
import com.altavan.net.RetrofitFactory;
import com.altavan.net.SystemAPIService;
import com.altavan.ui.AccountUtils;
import com.altavan.utils.dialog.EditBtnDialog;
import com.altavan.zwyt.shop_mfl.address.MyAddressActivity;
import com.altavan.zwyt.shop_mfl.address.bean.PostAddressBean;
import com.altavan.zwyt.shop_mfl.bean.PostOrderBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Order confirm, order list and order detail against the backend stand-in's orders. */
@RunWith(RobolectricTestRunner.class)
public class ShopOrderTest {

    @Test
    public void confirmWithAPickedNonDefaultAddressMakesItDefaultSubmitsAndListsTheOrderUnderPayment() throws InterruptedException {
        // Must come first, because the screens and the token read by the API helpers below depend
        // on a logged-in, started app.
        ShopViews.loggedInStart();
        // The address is saved through the API so its id is known. It is not the default, so
        // picking it on the confirm screen has to change the default.
        int picked = addAddress();
        // Goods 2 with sku "21" and no coupon. The texts expected below are what TestBackend
        // serves for it.
        HHOrderActivity screen = Robolectric.buildActivity(HHOrderActivity.class, new Intent()
                .putExtra("coupon_id", 0).putExtra("goods_id", 2).putExtra("goods_num", 1)
                .putExtra("goods_sku_id", "21")).setup().get();
        FragmentHhOrderBinding b = FragmentHhOrderBinding.bind(content(screen));

        // The title appears only after the confirm data loads in the background, so the checks
        // wait for it first.
        TestBackend.waitFor(() -> b.tvSubject.getText().toString().equals("无线降噪蓝牙耳机"));
        assertEquals("199.00", b.tv1.getText().toString());
        assertEquals("6.00", b.tv6.getText().toString());
        // The total is goods price plus freight, 199.00 + 6.00 = 205.00, with the currency sign
        // prefixed.
        assertEquals("￥205.00", b.tv14.getText().toString());

        // With no address chosen, the pay button only raises a toast and submits nothing.
        b.clPay.performClick();
        assertEquals("请选择配送地址", ShadowToast.getTextOfLatestToast());

        b.llDizhiNo.performClick();
        // Robolectric records startActivityForResult instead of launching the screen, so the
        // picker's answer is fed back by hand with receiveResult below.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MyAddressActivity.class.getName(), pick.intent.getComponent().getClassName());
        // Type 2 is the picking mode of the address list, which hands back the tapped row as JSON
        // under "data".
        assertEquals(2, pick.intent.getIntExtra("type", 0));
        // Shaped like a list row with status 0, meaning the address was not the default when it
        // was picked.
        String address = "{\"address_id\":" + picked + ",\"status\":0,\"name\":\"王五\",\"phone\":\"13700000000\","
                + "\"area\":\"上海市,上海市,浦东新区\",\"detail\":\"世纪大道100号\"}";
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("data", address));
        // Once a result arrives, the no-address prompt hides and the chosen address is shown: name
        // and phone joined by three spaces, area and detail joined by four.
        assertEquals(View.GONE, b.llDizhiNo.getVisibility());
        assertEquals("王五   13700000000", b.tvPsdzUser.getText().toString());
        assertEquals("上海市,上海市,浦东新区    世纪大道100号", b.tvPsdzAddress.getText().toString());

        // The first pay tap started the one-second double-tap guard. Without moving the looper
        // clock past it, the next tap would be ignored.
        ShopViews.waitASecond();
        b.clPay.performClick();
        // Task by task: once the order post has shown the loading dialog, it stays up until the screen closes.
        long deadline = System.currentTimeMillis() + 10_000;
        // Steps the main looper one task at a time so the dialog can be checked between tasks.
        // When the looper is idle, sleeping lets background replies post their results. The
        // ten-second deadline bounds the loop.
        while (!screen.isFinishing() && System.currentTimeMillis() < deadline) {
            if (shadowOf(getMainLooper()).isIdle()) {
                Thread.sleep(5);
            } else {
                shadowOf(getMainLooper()).runOneTask();
            }
            Dialog loading = ShadowDialog.getLatestDialog();
            // Passes only if the screen is finishing, no dialog has been shown yet, or the latest
            // dialog is still showing. A loading dialog dismissed before the screen closes fails
            // here.
            assertTrue(screen.isFinishing() || loading == null || loading.isShowing());
        }
        assertTrue(screen.isFinishing());
        // Asks the server directly, so the new default is proven on the server and not only on
        // screen.
        assertEquals(picked, api().addressList(AccountUtils.getToken()).blockingFirst().getData().getDefault_id());

        // A fresh list screen is opened so its first load already includes the order just placed.
        FragmentHhListBinding list = openList();
        // The unpaid tab lists rows in the awaiting-payment state, and the first row is expected
        // to be the order just placed.
        showTab(list, "待支付", "待付款");
        View order = rows(list.rvContentList).get(0);
        assertEquals("无线降噪蓝牙耳机", text(order, R.id.tv_1));
        // The row shows the goods price, 199.00, not the 205.00 total that includes freight.
        assertEquals("￥199.00", text(order, R.id.tv_6));
        assertEquals("去付款", text(order, R.id.tv_9));
    }

    @Test
    public void listPaysRefundsWithAReasonAndConfirmsReceiptAndItsRowsCopyAndOpen() {
        ShopViews.loggedInStart();
        // The unpaid order is created through the API so its id can be compared with the id the
        // detail intent carries.
        int created = newUnpaidOrder();
        OrderListActivity screen = Robolectric.buildActivity(OrderListActivity.class, new Intent()).setup().get();
        FragmentHhListBinding list = FragmentHhListBinding.bind(content(screen));
        // The list fills asynchronously. Waiting for rows also means the tab strip has been bound.
        TestBackend.waitFor(() -> !rows(list.rvContentList).isEmpty());
        // The tabs are a RecyclerView of their own (rvContent), separate from the order rows in
        // rvContentList.
        assertEquals(Arrays.asList("全部", "待支付", "待发货", "待收货", "已完成", "售后"),
                ShopViews.texts(list.rvContent, R.id.tv_name));

        View newest = rows(list.rvContentList).get(0);
        // tv_title shows the order number. Rows are found by it from here on, because every action
        // reloads the list and may reorder or drop rows.
        String no = text(newest, R.id.tv_title);
        // Tapping the number copies it to the clipboard, which Robolectric keeps in memory for the
        // assertion.
        newest.findViewById(R.id.tv_title).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(no, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Tapping elsewhere on the row opens the detail, passing the order id as an int extra.
        newest.performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(created, detail.getIntExtra("order_id", 0));

        showTab(list, "待支付", "待付款");
        // Paying from the list removes the order from the unpaid tab.
        act(list, no, "去付款");
        // The paid tab may show either paid-awaiting-delivery or refund-review rows, so both
        // states are accepted.
        showTab(list, "待发货", "已付款，待发货", "退款审核中");
        View refund = row(list.rvContentList, R.id.tv_title, no).findViewById(R.id.tv_9);
        assertEquals("申请退款", ((TextView) refund).getText().toString());
        refund.performClick();
        // The refund button opens an EditBtnDialog whose text field takes the reason.
        EditBtnDialog reason = (EditBtnDialog) ShadowDialog.getLatestDialog();
        assertEquals("退款原因", ((TextView) reason.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) reason.findViewById(R.id.tv_hit)).setText("尺寸不合适");
        // The toast count is read before the tap, so the wait can tell a new toast from older
        // ones.
        int toasts = ShadowToast.shownToastCount();
        reason.findViewById(R.id.cl_ok).performClick();
        // The dialog closes right away on confirm, before the request returns.
        assertFalse(reason.isShowing());
        TestBackend.waitFor(() -> ShadowToast.shownToastCount() > toasts
                && text(row(list.rvContentList, R.id.tv_title, no), R.id.tv_8).equals("退款审核中"));
        // A row under refund review hides its action button.
        assertEquals(View.GONE, row(list.rvContentList, R.id.tv_title, no).findViewById(R.id.tv_9).getVisibility());

        showTab(list, "待收货", "已发货，待收货");
        // The first shipped row is kept by its number, because confirming receipt drops it from
        // this tab.
        String shipped = text(rows(list.rvContentList).get(0), R.id.tv_title);
        act(list, shipped, "确认收货");
        showTab(list, "已完成", "已完成");
        View done = row(list.rvContentList, R.id.tv_title, shipped);
        // A completed row offers reorder. Tapping it opens the goods detail with the order's goods
        // id as a string extra, "4" here.
        assertEquals("再来一单", text(done, R.id.tv_9));
        done.findViewById(R.id.tv_9).performClick();
        Intent again = shadowOf(screen).getNextStartedActivity();
        assertEquals(HHDetailsActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("4", again.getStringExtra("goods_id"));
    }

    @Test
    public void detailButtonFollowsTheStateAndItsActionsCloseTheDetail() {
        ShopViews.loggedInStart();
        // Orders 3, 5, 6 and 7 come from TestBackend in different states. Each state sets the
        // detail button's text, and order 7's state hides the whole button area.
        assertEquals("退款中", openDetail(3).tvBtn.getText().toString());
        assertEquals("再来一单", openDetail(5).tvBtn.getText().toString());
        assertEquals("取消退款", openDetail(6).tvBtn.getText().toString());
        assertEquals(View.GONE, openDetail(7).clPay.getVisibility());

        // A newly created unpaid order shows the pay button and the address block.
        FragmentHhOrderDetailsBinding unpaid = openDetail(newUnpaidOrder());
        assertEquals("立即支付", unpaid.tvBtn.getText().toString());
        assertEquals(View.VISIBLE, unpaid.clDizhi.getVisibility());
        unpaid.clPay.performClick();
        // Paying from the detail finishes the screen, so the wait reads the screen that openDetail
        // stored.
        TestBackend.waitFor(() -> detailScreen.isFinishing());

        // Order 2 is a paid order from TestBackend, so its button offers a refund.
        FragmentHhOrderDetailsBinding paid = openDetail(2);
        // 商品金额 199.00 + 运费 6.00 = 实付款 205.00
        assertEquals("199.00", paid.tv6.getText().toString());
        assertEquals("6.00", paid.tv12.getText().toString());
        assertEquals("205.00", paid.tv14.getText().toString());
        assertEquals("申请退款", paid.tvBtn.getText().toString());
        // Asking for a refund here opens the same reason dialog as the list does.
        paid.clPay.performClick();
        EditBtnDialog reason = (EditBtnDialog) ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.tv_hit)).setText("不想要了");
        reason.findViewById(R.id.cl_ok).performClick();
        TestBackend.waitFor(() -> detailScreen.isFinishing());
        // Reopening order 2 shows the refund state, which proves the server recorded the request.
        assertEquals("退款中", openDetail(2).tvBtn.getText().toString());
    }

    @Test
    public void failedLoadsCloseTheConfirmAndTheDetailWithTheServerMessage() {
        ShopViews.loggedInStart();
        // TestBackend answers goods 5 with an error. The confirm screen then closes and toasts the
        // server's message.
        HHOrderActivity confirm = Robolectric.buildActivity(HHOrderActivity.class, new Intent()
                .putExtra("goods_id", 5).putExtra("goods_num", 1).putExtra("goods_sku_id", "51")).setup().get();
        TestBackend.waitFor(confirm::isFinishing);
        assertEquals("商品已下架", ShadowToast.getTextOfLatestToast());

        // TestBackend has no order 9999, so the detail screen closes in the same way.
        OrderDetailsActivity detail = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent().putExtra("order_id", 9999)).setup().get();
        TestBackend.waitFor(detail::isFinishing);
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
    }

    /**
     * An instance field, so the waitFor lambdas can read the screen that the latest openDetail
     * call set. JUnit makes a new instance for each test.
     */
    private OrderDetailsActivity detailScreen;

    private FragmentHhOrderDetailsBinding openDetail(int orderId) {
        detailScreen = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent().putExtra("order_id", orderId)).setup().get();
        FragmentHhOrderDetailsBinding b = FragmentHhOrderDetailsBinding.bind(content(detailScreen));
        // Waits until tv4 has text, as the sign that the order has loaded into the bound views.
        TestBackend.waitFor(() -> b.tv4.getText().length() > 0);
        return b;
    }

    private static FragmentHhListBinding openList() {
        OrderListActivity screen = Robolectric.buildActivity(OrderListActivity.class, new Intent()).setup().get();
        FragmentHhListBinding list = FragmentHhListBinding.bind(content(screen));
        // Waits for at least one row on the default tab, so callers can tap tabs straight away.
        TestBackend.waitFor(() -> !rows(list.rvContentList).isEmpty());
        return list;
    }

    /** Taps the tab and waits until every row shows one of the tab's states. */
    private static void showTab(FragmentHhListBinding list, String tab, String... states) {
        row(list.rvContent, R.id.tv_name, tab).performClick();
        List<String> allowed = Arrays.asList(states);
        // Rows are read again on every poll because the tab reloads asynchronously. An empty list
        // never satisfies the wait, so the tab must end up with at least one row.
        TestBackend.waitFor(() -> {
            List<View> rows = rows(list.rvContentList);
            for (View row : rows) {
                if (!allowed.contains(text(row, R.id.tv_8))) {
                    return false;
                }
            }
            return !rows.isEmpty();
        });
    }

    /** Taps the order's pay or receipt button; success reloads the tab, which no longer has it. */
    private static void act(FragmentHhListBinding list, String orderNo, String action) {
        View button = row(list.rvContentList, R.id.tv_title, orderNo).findViewById(R.id.tv_9);
        assertEquals(action, ((TextView) button).getText().toString());
        int toasts = ShadowToast.shownToastCount();
        button.performClick();
        // Both conditions are needed: the old rows stay until the reload arrives, and the order's
        // absence alone could also match a list that has not reloaded yet.
        TestBackend.waitFor(() -> ShadowToast.shownToastCount() > toasts
                && ShopViews.texts(list.rvContentList, R.id.tv_title).stream().noneMatch(orderNo::equals));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    private static SystemAPIService api() {
        // Goes through the app's own Retrofit singleton, so the helpers reach the same server and
        // use the same token as the screens.
        return RetrofitFactory.getInstance().systemAPI();
    }

    /** A new address of the user, not the default. */
    private static int addAddress() {
        PostAddressBean a = new PostAddressBean();
        a.setName("王五");
        a.setPhone("13700000000");
        a.setRegion("上海市,上海市,浦东新区");
        a.setDetail("世纪大道100号");
        a.setToken(AccountUtils.getToken());
        // addressSave answers with the new id as text in its data field, hence the parse.
        // blockingFirst returns only once the server has replied.
        return Integer.parseInt(api().addressSave(RetrofitFactory.getJSONRequestBodyFromObject(a))
                .blockingFirst().getData());
    }

    /** An unpaid order of the seeded goods 1, sent to the user's first address; returns its id. */
    private static int newUnpaidOrder() {
        PostOrderBean o = new PostOrderBean();
        o.setCoupon_id("0");
        o.setGoods_id(1);
        o.setGoods_num(1);
        o.setGoods_sku_id("11_12");
        o.setPay_type(10);
        o.setRemark("");
        o.setToken(AccountUtils.getToken());
        // Uses the first address in the user's list, so the user must already have at least one
        // address or get(0) throws.
        o.setAddress_id(api().addressList(AccountUtils.getToken()).blockingFirst().getData().getList().get(0)
                .getAddress_id());
        // buyNow returns the order id as a string, which is parsed to match the int extras the
        // screens use.
        return Integer.parseInt(api().buyNow(RetrofitFactory.getJSONRequestBodyFromObject(o))
                .blockingFirst().getData().getOrder_id());
    }
}
