/*
 * Checks the shop's category tab, goods list and goods detail against the catalogue the test
 * backend seeds: three top categories with children, goods with prices, and details with a SKU.
 * Screens are built directly with the extras a real tap would pass. Their views are reached
 * through generated view bindings, bound either to the fragment's view or to ShopViews.content.
 * The ShopViews helpers read RecyclerView rows and their texts, so assertions check what is on
 * screen. The list and detail tests call ShopViews.loggedInStart first.
 */
package com.altavan.zwyt.shop_mfl;

import static com.altavan.zwyt.shop_mfl.ShopViews.row;
import static com.altavan.zwyt.shop_mfl.ShopViews.rows;
import static com.altavan.zwyt.shop_mfl.ShopViews.text;
import static com.altavan.zwyt.shop_mfl.ShopViews.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.altavan.R;
import com.altavan.TestBackend;
import com.altavan.databinding.FragmentHhDetailsBinding;
import com.altavan.databinding.FragmentHhListBinding;
import com.altavan.databinding.FragmentMainTabMflBinding;
import com.altavan.zwyt.main_my.activity.CustomerServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Shop tab, goods list and goods detail against the backend stand-in's seeded catalogue. */
@RunWith(RobolectricTestRunner.class)
public class ShopGoodsTest {

    @Test
    public void categoriesTabShowsTheTappedCategorysChildrenAndAChildOpensItsList() {
        // Only the backend is needed here; the category tab is shown without logging in.
        TestBackend.url();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MainHaoHuoFragment tab = new MainHaoHuoFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        FragmentMainTabMflBinding b = FragmentMainTabMflBinding.bind(tab.requireView());

        // Waits for the three category rows. The first is selected by default, shown by its
        // v_check, and its children are listed straight away.
        TestBackend.waitFor(() -> rows(b.rvContent).size() == 3);
        assertEquals(Arrays.asList("数码家电", "居家生活", "服饰鞋包"), texts(b.rvContent, R.id.tv_con));
        assertEquals(View.VISIBLE, rows(b.rvContent).get(0).findViewById(R.id.v_check).getVisibility());
        assertEquals(Arrays.asList("手机", "耳机"), texts(b.rvContentList, R.id.tv_con));

        // The assertions follow the click with no wait, so the child list and the check mark must
        // change within the click itself.
        rows(b.rvContent).get(1).performClick();
        assertEquals(Arrays.asList("厨房用品", "收纳整理"), texts(b.rvContentList, R.id.tv_con));
        assertEquals(View.GONE, rows(b.rvContent).get(0).findViewById(R.id.v_check).getVisibility());
        assertEquals(View.VISIBLE, rows(b.rvContent).get(1).findViewById(R.id.v_check).getVisibility());

        rows(b.rvContentList).get(0).performClick();
        Intent list = shadowOf(host).getNextStartedActivity();
        assertEquals(HHListActivity.class.getName(), list.getComponent().getClassName());
        // The child's id and its parent's id travel as strings, 201 and 200, for 厨房用品 under 居家生活.
        assertEquals("201", list.getStringExtra("categoryId"));
        assertEquals("200", list.getStringExtra("parent_id"));

        // A child without a picture, bound where one with a picture was, shows none.
        ImageView picture = rows(b.rvContentList).get(0).findViewById(R.id.iv_img);
        // Waits for the first child's picture, so the reused row is tested with an image already
        // set in it.
        TestBackend.waitFor(() -> picture.getDrawable() != null);
        rows(b.rvContent).get(2).performClick();
        assertEquals(Arrays.asList("男装"), texts(b.rvContentList, R.id.tv_con));
        assertNull(((ImageView) rows(b.rvContentList).get(0).findViewById(R.id.iv_img)).getDrawable());
    }

    @Test
    public void goodsListMarksTheParentShowsTheChildsGoodsAndATitleLoadsItsOwn() {
        ShopViews.loggedInStart();
        HHListActivity screen = Robolectric.buildActivity(HHListActivity.class, new Intent()
                .putExtra("categoryId", "201").putExtra("parent_id", "200")).setup().get();
        FragmentHhListBinding b = FragmentHhListBinding.bind(ShopViews.content(screen));

        // Three titles and one goods row: the list opens on child 201's goods, with the parent
        // 居家生活 marked.
        TestBackend.waitFor(() -> rows(b.rvContent).size() == 3 && rows(b.rvContentList).size() == 1);
        assertEquals(View.VISIBLE, mark(b, "居家生活"));
        assertEquals(View.INVISIBLE, mark(b, "数码家电"));
        View pan = rows(b.rvContentList).get(0);
        assertEquals("不粘炒锅 32cm", text(pan, R.id.tv_1));
        assertEquals("89.90", text(pan, R.id.tv_4));
        assertEquals("129.00", text(pan, R.id.tv_5));

        // Tapping a title loads that category's own goods, three here, and moves the mark onto it.
        row(b.rvContent, R.id.tv_name, "数码家电").performClick();
        TestBackend.waitFor(() -> rows(b.rvContentList).size() == 3);
        assertEquals(Arrays.asList("青春版智能手机 8+128G", "无线降噪蓝牙耳机", "老人手机 4G"),
                texts(b.rvContentList, R.id.tv_1));
        assertEquals(View.VISIBLE, mark(b, "数码家电"));

        row(b.rvContentList, R.id.tv_1, "无线降噪蓝牙耳机").performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(HHDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // goods_id leaves the list as the string "2".
        assertEquals("2", detail.getStringExtra("goods_id"));

        // A category without goods empties the grid.
        row(b.rvContent, R.id.tv_name, "服饰鞋包").performClick();
        TestBackend.waitFor(() -> rows(b.rvContentList).isEmpty());
    }

    @Test
    public void goodsDetailShowsTheGoodsAndBuyHandsItToTheOrderWithTheIntIdAndTheSku() {
        ShopViews.loggedInStart();
        HHDetailsActivity screen = Robolectric.buildActivity(HHDetailsActivity.class,
                new Intent().putExtra("goods_id", "1")).setup().get();
        FragmentHhDetailsBinding b = FragmentHhDetailsBinding.bind(ShopViews.content(screen));

        // The subject appearing shows the detail has loaded, and the fields checked below come
        // from the same load.
        TestBackend.waitFor(() -> b.tvSubject.getText().toString().equals("青春版智能手机 8+128G"));
        assertEquals("出售中", b.tv2.getText().toString());
        assertEquals("¥999.00", b.tv4.getText().toString());
        assertEquals("月销326", b.tv5.getText().toString());
        assertEquals(View.VISIBLE, b.cl4.getVisibility());
        // The banner's first child is its ViewPager2; two items means goods 1 has two pictures.
        assertEquals(2, ((ViewPager2) b.bannerView.getChildAt(0)).getAdapter().getItemCount());

        b.llKf.performClick();
        assertEquals(CustomerServiceActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Buy starts the order with goods_id as an int, even though it arrived as a string,
        // quantity 1, coupon 0 and the SKU ids joined by an underscore, and it finishes the detail
        // screen.
        b.tvBtn.performClick();
        Intent order = shadowOf(screen).getNextStartedActivity();
        assertEquals(HHOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(1, order.getIntExtra("goods_id", 0));
        assertEquals(1, order.getIntExtra("goods_num", 0));
        // A default of -1 makes a missing coupon_id fail this check, rather than pass on a default
        // of 0.
        assertEquals(0, order.getIntExtra("coupon_id", -1));
        assertEquals("11_12", order.getStringExtra("goods_sku_id"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void goodsWithoutContentHideTheDetailBlock() {
        ShopViews.loggedInStart();
        HHDetailsActivity screen = Robolectric.buildActivity(HHDetailsActivity.class,
                new Intent().putExtra("goods_id", "3")).setup().get();

        FragmentHhDetailsBinding b = FragmentHhDetailsBinding.bind(ShopViews.content(screen));

        TestBackend.waitFor(() -> b.tvSubject.getText().toString().equals("不粘炒锅 32cm"));
        // Goods 3 has no content, so cl4 is gone.
        assertEquals(View.GONE, b.cl4.getVisibility());
    }

    /** The visibility of the title's underline, which marks the selected title. */
    private static int mark(FragmentHhListBinding b, String title) {
        // Finds the row whose tv_name equals the title and returns its view_page visibility:
        // VISIBLE when marked, INVISIBLE otherwise.
        return row(b.rvContent, R.id.tv_name, title).findViewById(R.id.view_page).getVisibility();
    }
}
