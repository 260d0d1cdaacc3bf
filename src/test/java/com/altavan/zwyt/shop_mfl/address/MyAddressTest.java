/*
 * Tests the address list, add and edit screens against TestBackend under Robolectric. Tests seed
 * addresses through the API service with api(), which subscribes on the io scheduler and blocks
 * for the first reply. They then open the list (type 1 manages, type 2 picks) or the add or edit
 * form and drive it by taps. The region picker is a dialog with a single RecyclerView whose items
 * change with each level; pickRegion and click find items by the text they show. Rows are found by
 * laying the list out on a tall area and scanning its attached children, so row returns null for a
 * name not shown, and the waits poll on that.
 */
package com.altavan.zwyt.shop_mfl.address;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altavan.R;
import com.altavan.TestBackend;
import com.altavan.net.RetrofitFactory;
import com.altavan.ui.AccountUtils;
import com.altavan.ui.view.CYTitleView;
import com.altavan.zwyt.shop_mfl.address.bean.MyAddressListBean;
import com.altavan.zwyt.shop_mfl.address.bean.PostAddressBean;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

/** The address list, add and edit screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyAddressTest {

    @Before
    public void login() {
        // Runs before every test, so each test starts logged in.
        TestBackend.url();
        TestBackend.login();
    }

    @Test
    public void addChecksFieldsInOrderThenSavesIntoTheList() {
        Activity add = Robolectric.buildActivity(MyAddressAddActivity.class).setup().get();
        // Save validates the fields in this order. The loop fills exactly the field each message
        // names before the next tap, so every tap raises the next message.
        String[] messages = {"请填写收货人姓名", "请填写收货人手机号码", "请选择所在地区", "请输入详细地址，如道路、门牌号、小区、楼栋号"};
        for (String message : messages) {
            add.findViewById(R.id.cl_save).performClick();
            // Runs the posted work so the toast just raised is the latest one.
            shadowOf(getMainLooper()).idle();
            assertEquals(message, ShadowToast.getTextOfLatestToast());
            // The last message has no branch here; the detail field is filled after the loop.
            if (message.equals(messages[0])) {
                text(add, R.id.ed_1).setText("王五");
            } else if (message.equals(messages[1])) {
                text(add, R.id.ed_2).setText("13700000000");
            } else if (message.equals(messages[2])) {
                pickRegion(add, "广东省", "广州市", "天河区");
            }
        }
        text(add, R.id.ed_address2).setText("体育西路1号");
        add.findViewById(R.id.cl_save).performClick();
        // Saving posts to the server, and the screen finishes only on success.
        TestBackend.waitFor(add::isFinishing);

        RecyclerView rv = openList(1).findViewById(R.id.rv_content);
        // The list loads asynchronously, and row returns null until the name appears.
        TestBackend.waitFor(() -> row(rv, "王五") != null);
        View row = row(rv, "王五");
        assertEquals("13700000000", text(row, R.id.tv_phone).getText().toString());
        // The address column joins the region and the detail with four spaces.
        assertEquals("广东省,广州市,天河区    体育西路1号", text(row, R.id.tv_address).getText().toString());
    }

    @Test
    public void pickerWalksThreeLevelsAndTheProvinceTabStartsOver() {
        Activity add = Robolectric.buildActivity(MyAddressAddActivity.class).setup().get();
        pickRegion(add, "浙江省", "杭州市", "西湖区");
        assertEquals("浙江省,杭州市,西湖区", text(add, R.id.ed_3).getText().toString());

        // Reopening the sheet keeps the earlier choice, so the city tab tv_2 still shows the
        // chosen city.
        add.findViewById(R.id.cl_content3).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("杭州市", ((TextView) sheet.findViewById(R.id.tv_2)).getText().toString());
        // cl_1 is the province tab, which lists provinces again.
        sheet.findViewById(R.id.cl_1).performClick();
        click(sheet, "四川省");
        // A new province clears the city and district and hides the district tab.
        assertEquals("", ((TextView) sheet.findViewById(R.id.tv_2)).getText().toString());
        assertEquals(View.GONE, sheet.findViewById(R.id.cl_3).getVisibility());
        click(sheet, "成都市");
        click(sheet, "武侯区");
        // The third level closes the sheet and writes the three levels, comma-joined, into ed_3.
        assertFalse(sheet.isShowing());
        assertEquals("四川省,成都市,武侯区", text(add, R.id.ed_3).getText().toString());
    }

    @Test
    public void pickingInType2ReturnsTheRowAsJson() {
        // Two addresses are seeded and b is made the default, so a is a non-default row.
        MyAddressListBean a = seed("赵六", "北京市,北京市,东城区");
        MyAddressListBean b = seed("钱七", "北京市,北京市,西城区");
        api(RetrofitFactory.getInstance().systemAPI().setDefault(AccountUtils.getToken(), b.getAddress_id()));

        Activity list = openList(2);
        RecyclerView rv = list.findViewById(R.id.rv_content);
        TestBackend.waitFor(() -> row(rv, "赵六") != null && row(rv, "钱七") != null);
        // In pick mode, only the default row shows the selected icon.
        assertEquals(View.GONE, row(rv, "赵六").findViewById(R.id.iv_selected).getVisibility());
        assertEquals(View.VISIBLE, row(rv, "钱七").findViewById(R.id.iv_selected).getVisibility());

        row(rv, "赵六").performClick();
        // The screen is already finishing right after the tap, with no wait.
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        MyAddressListBean picked = new Gson().fromJson(shadowOf(list).getResultIntent().getStringExtra("data"),
                MyAddressListBean.class);
        assertEquals(a.getAddress_id(), picked.getAddress_id());
        assertEquals("北京市,北京市,东城区", picked.getArea());
        // Status 0 marks the picked row as not the default.
        assertEquals(0, picked.getStatus());
    }

    @Test
    public void manageModeDeletesAfterConfirmAndOpensEditAndAdd() {
        seed("孙八", "四川省,成都市,锦江区");
        Activity list = openList(1);
        RecyclerView rv = list.findViewById(R.id.rv_content);
        TestBackend.waitFor(() -> row(rv, "孙八") != null);
        // The title's right text toggles manage mode and switches between its two labels.
        TextView right = ((CYTitleView) list.findViewById(R.id.ttv_title)).getmRightTextView();
        right.performClick();
        assertEquals("完成", right.getText().toString());
        // Manage mode shows cl_3, which holds the edit and delete controls.
        assertEquals(View.VISIBLE, row(rv, "孙八").findViewById(R.id.cl_3).getVisibility());
        // A row that is not the default offers its select icon in manage mode.
        assertEquals(View.VISIBLE, row(rv, "孙八").findViewById(R.id.iv_selected).getVisibility());

        row(rv, "孙八").findViewById(R.id.iv_edit).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(MyAddressEditActivity.class.getName(), edit.getComponent().getClassName());
        // The edit screen receives the row as JSON under the addressBean extra.
        assertEquals("孙八", new Gson().fromJson(edit.getStringExtra("addressBean"), MyAddressListBean.class).getName());
        list.findViewById(R.id.btn_add).performClick();
        assertEquals(MyAddressAddActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // The left button only closes the dialog.
        row(rv, "孙八").findViewById(R.id.tv_del).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定要删除该地址吗?", ((TextView) ask.findViewById(R.id.tv_title)).getText().toString());
        ask.findViewById(R.id.cl_cancel).performClick();
        assertFalse(ask.isShowing());

        // This time the confirm button deletes the address, and the list reloads without the row.
        row(rv, "孙八").findViewById(R.id.tv_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cl_ok).performClick();
        TestBackend.waitFor(() -> row(rv, "孙八") == null);
        // find asks the server, so the delete is proven beyond the screen.
        assertNull(find("孙八"));

        // A row tapped in manage mode after the reload, then 完成: the list stays as reloaded.
        List<String> reloaded = names(rv);
        // Child 0 is whichever row comes first after the reload.
        rv.getChildAt(0).performClick();
        right.performClick();
        assertEquals(reloaded, names(rv));
    }

    @Test
    public void addingAsDefaultMakesTheNewAddressTheDefaultWithoutAFailure() {
        Activity add = Robolectric.buildActivity(MyAddressAddActivity.class).setup().get();
        text(add, R.id.ed_1).setText("冯二");
        text(add, R.id.ed_2).setText("13500000000");
        pickRegion(add, "广东省", "广州市", "天河区");
        text(add, R.id.ed_address2).setText("天河路2号");
        // iv_default toggles the default flag before the save.
        add.findViewById(R.id.iv_default).performClick();
        add.findViewById(R.id.cl_save).performClick();
        TestBackend.waitFor(add::isFinishing);
        // A further half second lets any follow-up request after finishing complete and raise a
        // toast if it fails.
        long end = System.currentTimeMillis() + 500;
        TestBackend.waitFor(() -> System.currentTimeMillis() > end);

        assertEquals(find("冯二").getAddress_id(), api(RetrofitFactory.getInstance().systemAPI()
                .addressList(AccountUtils.getToken())).getData().getDefault_id());
        // Robolectric resets the toast count between tests, so any toast raised during this test
        // fails the check.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void leavingManageModeKeepsTheRowsAsTheyWere() {
        seed("周九", "浙江省,宁波市,海曙区");
        seed("吴十", "浙江省,宁波市,江北区");
        Activity list = openList(1);
        RecyclerView rv = list.findViewById(R.id.rv_content);
        TestBackend.waitFor(() -> row(rv, "周九") != null && row(rv, "吴十") != null);
        List<String> before = names(rv);

        // Asking to delete a row and declining it taps that row; leaving manage mode then writes it back.
        TextView right = ((CYTitleView) list.findViewById(R.id.ttv_title)).getmRightTextView();
        // Enters manage mode. The same right text leaves it again below.
        right.performClick();
        row(rv, "吴十").findViewById(R.id.tv_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cl_cancel).performClick();
        right.performClick();
        assertEquals("管理", right.getText().toString());
        // Compares names in layout order, so a reordered list fails as well.
        assertEquals(before, names(rv));
    }

    @Test
    public void editFillsTheFormAndSavesANewDistrictFromTheDistrictTab() {
        MyAddressListBean c = seed("郑一", "浙江省,杭州市,西湖区");
        // c is made the default, so the edit form should open with the default box ticked.
        api(RetrofitFactory.getInstance().systemAPI().setDefault(AccountUtils.getToken(), c.getAddress_id()));
        Activity list = openList(1);
        RecyclerView rv = list.findViewById(R.id.rv_content);
        TestBackend.waitFor(() -> row(rv, "郑一") != null);
        ((CYTitleView) list.findViewById(R.id.ttv_title)).getmRightTextView().performClick();
        row(rv, "郑一").findViewById(R.id.iv_edit).performClick();

        Activity edit = Robolectric.buildActivity(MyAddressEditActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("郑一", text(edit, R.id.ed_1).getText().toString());
        assertEquals("浙江省,杭州市,西湖区", text(edit, R.id.ed_3).getText().toString());
        // ic_order_check as the background is how the form shows the default as ticked.
        assertEquals(R.mipmap.ic_order_check,
                shadowOf(edit.findViewById(R.id.iv_default).getBackground()).getCreatedFromResId());

        // Picks the same region first, so the sheet holds all three levels before the district tab
        // is used.
        pickRegion(edit, "浙江省", "杭州市", "西湖区");
        edit.findViewById(R.id.cl_content3).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.cl_3).performClick();
        // Choosing from the district tab closes the sheet and keeps the province and city.
        click(sheet, "滨江区");
        assertFalse(sheet.isShowing());
        assertEquals("浙江省,杭州市,滨江区", text(edit, R.id.ed_3).getText().toString());

        edit.findViewById(R.id.cl_save).performClick();
        TestBackend.waitFor(edit::isFinishing);
        MyAddressListBean saved = find("郑一");
        // getRegion returns a nested object whose region field holds the district alone.
        assertEquals("滨江区", saved.getRegion().getRegion());
        // Saving the edit leaves this address as the default.
        assertEquals(c.getAddress_id(), api(RetrofitFactory.getInstance().systemAPI()
                .addressList(AccountUtils.getToken())).getData().getDefault_id());
    }

    // --- helpers ---

    private static Activity openList(int type) {
        // Type 1 opens the manage list. Type 2 picks a row and returns it as the result.
        return Robolectric.buildActivity(MyAddressActivity.class,
                new Intent().putExtra("type", type)).setup().get();
    }

    /** Opens the region sheet and taps province, city and district. */
    private static void pickRegion(Activity activity, String... levels) {
        // cl_content3 is the region field, and the sheet it opens is the latest dialog.
        activity.findViewById(R.id.cl_content3).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        for (String level : levels) {
            click(sheet, level);
        }
        // The sheet closes only after the last level, so callers must give all three levels.
        assertFalse(sheet.isShowing());
    }

    private static void click(Dialog sheet, String value) {
        RecyclerView rv = sheet.findViewById(R.id.rv_content);
        View item = row(rv, value);
        // When no item shows the value, the assertion fails with the value as its message.
        assertNotNull(value, item);
        item.performClick();
    }

    /** The laid-out row whose tv_name shows name, or null. */
    private static View row(RecyclerView rv, String name) {
        // Only attached children are scanned. The 20000-pixel height lets long lists attach every
        // row.
        layout(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (name.equals(text(rv.getChildAt(i), R.id.tv_name).getText().toString())) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    private static List<String> names(RecyclerView rv) {
        layout(rv);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(text(rv.getChildAt(i), R.id.tv_name).getText().toString());
        }
        return names;
    }

    private static void layout(RecyclerView rv) {
        // Drains posted main-looper work so adapter updates apply, then measures and lays out the
        // list on a tall, fixed area.
        shadowOf(getMainLooper()).idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
    }

    private static TextView text(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static TextView text(View view, int id) {
        return view.findViewById(id);
    }

    /** Adds an address through the app's API service and returns it as the list gives it. */
    private static MyAddressListBean seed(String name, String region) {
        // All seeded addresses share a phone number and a detail, so tests tell them apart by name
        // alone.
        PostAddressBean bean = new PostAddressBean();
        bean.setName(name);
        bean.setPhone("13600000000");
        bean.setRegion(region);
        bean.setDetail("测试路1号");
        bean.setToken(AccountUtils.getToken());
        api(RetrofitFactory.getInstance().systemAPI().addressSave(RetrofitFactory.getJSONRequestBodyFromObject(bean)));
        return find(name);
    }

    private static MyAddressListBean find(String name) {
        // Lists the addresses from the server on every call and returns the first entry with that
        // name, or null if there is none.
        for (MyAddressListBean a : api(RetrofitFactory.getInstance().systemAPI()
                .addressList(AccountUtils.getToken())).getData().getList()) {
            if (name.equals(a.getName())) {
                return a;
            }
        }
        return null;
    }

    private static <T> T api(io.reactivex.Observable<T> call) {
        // subscribeOn moves the call onto the io scheduler. blockingFirst then makes the test
        // thread wait for the first item and throws if the observable errors.
        return call.subscribeOn(Schedulers.io()).blockingFirst();
    }
}
