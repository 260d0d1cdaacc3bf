/*
 * Shows a horizontal row of categories above a two-column staggered grid of goods, and opens the
 * detail page when a goods item is tapped. setList(List) stores the categories given to the view
 * and checks the one that matches the parent_id extra. Tapping a category checks it, remembers its
 * id in lId and asks the presenter for that category's goods. setData then hands the returned
 * goods to the grid adapter. Both adapters are created in onViewBound over their starting lists,
 * and later changes go through their setList methods.
 */
package com.altavan.zwyt.shop_mfl;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.altavan.base.MVPBaseRecyclerViewAdapter;
import com.altavan.base.MVPViewBindingBaseActivity;
import com.altavan.databinding.FragmentHhListBinding;
import com.altavan.utils.ScreenUtil;
import com.altavan.zwyt.GridDecoration;
import com.altavan.zwyt.shop_mfl.adapter.HHTitlePageAdapter;
import com.altavan.zwyt.shop_mfl.adapter.ShopContentListAdapter;
import com.altavan.zwyt.shop_mfl.bean.HHConListBean;
import com.altavan.zwyt.shop_mfl.bean.HHListDataBean;
import com.altavan.zwyt.shop_mfl.bean.HHTitleBean;
import com.altavan.zwyt.shop_mfl.request.HHListContract;
import com.altavan.zwyt.shop_mfl.request.HHListPresenter;
import com.bytedance.sdk.djx.utils.InnerManager;

import java.util.ArrayList;
import java.util.List;

public class HHListActivity extends MVPViewBindingBaseActivity<FragmentHhListBinding, HHListPresenter>
        implements HHListContract.View {
    private HHTitlePageAdapter myAdapter;
    private ShopContentListAdapter myListAdapter;
    /**
     * Starting backing list for the grid adapter; goods loaded later reach the adapter through its
     * setList, not through this field.
     */
    List<HHListDataBean> shopList = new ArrayList<>();
    /**
     * Category list as last received; setList(String) shows copies of it, so the check marks are
     * never set on these beans.
     */
    private List<HHTitleBean> lTitleList = new ArrayList<>();

    public HHListActivity() {
        super();
    }

    @Override
    protected HHListPresenter createPresenter() {
        return new HHListPresenter(this, this, this);
    }

    @Override
    protected FragmentHhListBinding bindView() {
        return FragmentHhListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    protected void onViewBound() {
        View view = getContentView(this);
        view.setFitsSystemWindows(false);

        myListAdapter = new ShopContentListAdapter(shopList, HHListActivity.this);
        myListAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<HHListDataBean>() {
            @Override
            public void onItemClicked(int position, HHListDataBean data) {
                if (data != null) {
                    // The goods id is passed as a string, which HHDetailsActivity reads back with
                    // getStringExtra.
                    startActivity(getStartIntent().putExtra("goods_id", "" + data.getGoods_id()), HHDetailsActivity.class);

                }
            }
        });
        // Two columns stacked vertically, so cards of different heights fill each column
        // independently.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        //设置layoutmanager
        mBinding.rvContentList.setLayoutManager(manager);
        mBinding.rvContentList.setAdapter(myListAdapter);
        // Spacing values of 0 dp and 8 dp, turned into pixels, are passed to GridDecoration.
        mBinding.rvContentList.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(InnerManager.getContext(), 0), ScreenUtil.dip2px(InnerManager.getContext(), 8)));


        //左顶部菜单
        myAdapter = new HHTitlePageAdapter(lTitleList, InnerManager.getContext());
        myAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<HHTitleBean>() {
            @Override
            public void onItemClicked(int position, HHTitleBean data) {
                try {
                    if (data != null) {
                        // The check marks are rebuilt from the tapped id before the goods request,
                        // so the highlight moves to the tapped category first.
                        lId = "" + data.getCategory_id();
                        setList(lId);
                        mPresenter.goods_lists(lId);
                    }
                } catch (Exception e) {
                    // Any exception from marking or from the request is printed, and the tap then
                    // has no further effect.
                    e.printStackTrace();
                }
            }
        });

        LinearLayoutManager clayoutManager = new LinearLayoutManager(InnerManager.getContext());
        clayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //设置layoutmanager
        mBinding.rvContent.setLayoutManager(clayoutManager);
        // Item animations are turned off, so replacing the whole category list on each tap does
        // not animate.
        mBinding.rvContent.setItemAnimator(null);
        mBinding.rvContent.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(InnerManager.getContext(), 0), ScreenUtil.dip2px(InnerManager.getContext(), 0)));

        mBinding.rvContent.setAdapter(myAdapter);


    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
        }
    }

    @Override
    public String getId() {
        return getIntent().getStringExtra("categoryId");
    }

    @Override
    public String getParentId() {
        return getIntent().getStringExtra("parent_id");
    }

    /**
     * Id of the last tapped category; it starts empty and only the category click handler sets it.
     */
    private String lId = "";

    @Override
    public void setList(List<HHTitleBean> list) {
        // The first check mark goes to the category whose id equals the parent_id extra.
        lTitleList = list;
        setList(getParentId());

    }

    @Override
    public void setData(HHConListBean bean) {
        // Null data keeps the goods already shown; an empty list clears them.
        if (bean != null && bean.getData() != null) {
            myListAdapter.setList(bean.getData());
        }
    }

    /**
     * Builds new HHTitleBean copies that hold only the id and name, and checks each one whose id,
     * as a string, equals id. For example, id "5" checks the category with id 5 and leaves all the
     * others unchecked. A null or empty category list leaves the adapter as it is.
     */
    private void setList(String id) {
        if (lTitleList != null && lTitleList.size() > 0) {
            List<HHTitleBean> list = new ArrayList<>();
            for (int i = 0; i < lTitleList.size(); i++) {
                HHTitleBean b = new HHTitleBean();
                b.setCategory_id(lTitleList.get(i).getCategory_id());
                b.setName(lTitleList.get(i).getName());
                if (id.equals("" + lTitleList.get(i).getCategory_id())) {
                    b.setCheck(true);
                } else {
                    b.setCheck(false);
                }
                list.add(b);
            }
            myAdapter.setList(list);
        }
    }


}
