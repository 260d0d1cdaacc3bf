/*
 * Shows the user's shop orders as a vertical list under a horizontal row of status tabs, and turns
 * row and button taps into presenter calls. Each resume rebuilds six fixed tabs and selects
 * category 0. Selecting a tab, by a tap or through the presenter, runs setList(String), which
 * marks the matching tab and asks the presenter for that tab's orders by its string id. The
 * presenter answers through setData, which fills the order list, and through setSuccess, which
 * reloads the tab kept in titleId.
 */
package com.altavan.zwyt.shop_mfl;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.altavan.base.MVPBaseRecyclerViewAdapter;
import com.altavan.base.MVPViewBindingBaseActivity;
import com.altavan.databinding.FragmentHhListBinding;
import com.altavan.utils.ScreenUtil;
import com.altavan.utils.dialog.EditBtnDialog;
import com.altavan.zwyt.GridDecoration;
import com.altavan.zwyt.shop_mfl.adapter.HHTitlePageAdapter;
import com.altavan.zwyt.shop_mfl.adapter.ShopOrderContentListAdapter;
import com.altavan.zwyt.shop_mfl.bean.HHTitleBean;
import com.altavan.zwyt.shop_mfl.bean.OrderConListBean;
import com.altavan.zwyt.shop_mfl.bean.OrderListDataBean;
import com.altavan.zwyt.shop_mfl.request.OrderListContract;
import com.altavan.zwyt.shop_mfl.request.OrderListPresenter;
import com.bytedance.sdk.djx.utils.InnerManager;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends MVPViewBindingBaseActivity<FragmentHhListBinding, OrderListPresenter>
        implements OrderListContract.View {
    /**
     * Backing list handed to the order adapter when it is built; setData later passes new lists
     * through the adapter's setList instead of touching this field.
     */
    List<OrderListDataBean> shopList = new ArrayList<>();
    private ShopOrderContentListAdapter myListAdapter;
    private HHTitlePageAdapter myAdapter;
    /**
     * Full tab set; setList(String) never shows these beans directly but builds checked copies
     * from them, so this class leaves their own check flags unset.
     */
    private List<HHTitleBean> lTitleList = new ArrayList<>();
    private String lId = "";
    /**
     * Category id string last passed to setList(String); setSuccess reloads this tab after an
     * action.
     */
    private String titleId = "";

    @Override
    protected OrderListPresenter createPresenter() {
        return new OrderListPresenter(this, this, this);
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
        getContentView(this).setFitsSystemWindows(false);
        myListAdapter = new ShopOrderContentListAdapter(shopList, this);
        myListAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<OrderListDataBean>() {
            @Override
            public void onItemClicked(int position, OrderListDataBean listData) {
                if (listData != null) {
                    // Positions of 0 and up are rows and open the details screen with order_id as
                    // an extra; negative positions are action codes: -1 pays, -2 opens the cancel
                    // dialog asking for a reason, -3 confirms receipt, and any other negative
                    // value is ignored.
                    if (position >= 0) {
                        startActivity(getStartIntent().putExtra("order_id", listData.getOrder_id()),
                                OrderDetailsActivity.class);
                    } else if (position == -1) {//支付
                        mPresenter.order_pay(listData.getOrder_id());
                    } else if (position == -2) {//取消
                        setEditDialog("退款原因", "", "确定", OrderListActivity.this, listData.getOrder_id());
                    } else if (position == -3) {//确认收货
                        mPresenter.order_receipt(listData.getOrder_id());
                    }
                }
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(InnerManager.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvContentList.setLayoutManager(linearLayoutManager);
        mBinding.rvContentList.setAdapter(myListAdapter);
        mBinding.rvContentList.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(InnerManager.getContext(), 0), ScreenUtil.dip2px(InnerManager.getContext(), 12)));
        myAdapter = new HHTitlePageAdapter(lTitleList, InnerManager.getContext());
        myAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<HHTitleBean>() {
            @Override
            public void onItemClicked(int position, HHTitleBean data) {
                if (data != null) {
                    try {
                        // The numeric category_id becomes a string so setList(String) can compare
                        // it in the same form; any exception from the reload is printed and
                        // swallowed, so the tap does not crash the screen.
                        lId = data.getCategory_id() + "";
                        setList(lId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
        LinearLayoutManager titleLayoutManager = new LinearLayoutManager(InnerManager.getContext());
        titleLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvContent.setLayoutManager(titleLayoutManager);
        mBinding.rvContent.setItemAnimator(null);
        mBinding.rvContent.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(InnerManager.getContext(), 0), ScreenUtil.dip2px(InnerManager.getContext(), 0)));
        mBinding.rvContent.setAdapter(myAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            // Runs on every resume, so coming back to this screen rebuilds the tabs, reselects
            // category 0 and fetches its orders again, replacing any tab the user had picked.
            addTitleString();
        }
    }

    @Override
    public void setList(List<HHTitleBean> sList) {
        // Takes the presenter's tab list and selects the tab whose category id matches the
        // parent_id extra; if none matches, no tab is checked and no orders are requested.
        lTitleList = sList;
        setList(getParentId());

    }


    @Override
    public void setData(OrderConListBean orderConListBean) {
        // A null response or null data leaves the list unchanged; an empty one clears it by giving
        // the adapter a fresh empty list.
        if (orderConListBean != null && orderConListBean.getData() != null) {
            if (orderConListBean.getData().size() > 0) {
                myListAdapter.setList(orderConListBean.getData());
            } else {
                myListAdapter.setList(new ArrayList<>());
            }
        }
    }

    @Override
    public void setSuccess() {
        toast("操作成功");
        setList(titleId);
    }

    @Override
    public String getParentId() {
        return getIntent().getStringExtra("parent_id");
    }

    @Override
    public String getId() {
        return getIntent().getStringExtra("categoryId");
    }

    /**
     * Checks the tab whose category_id, as a string, equals str, and requests that tab's orders by
     * its string id. For example, "3" matches category 3, sends order_lists("received") and checks
     * only that copy. Each call builds new beans, so the adapter gets a new list. With a null or
     * empty tab set, only titleId is recorded. str must not be null, because equals is called on
     * it.
     */
    private void setList(String str) {
        titleId = str;
        if (lTitleList != null && lTitleList.size() > 0) {
            List<HHTitleBean> ssList = new ArrayList<>();
            for (int i = 0; i < lTitleList.size(); i++) {
                HHTitleBean hhTitleBean = new HHTitleBean();
                hhTitleBean.setCategory_id(lTitleList.get(i).getCategory_id());
                hhTitleBean.setName(lTitleList.get(i).getName());
                if (str.equals(lTitleList.get(i).getCategory_id() + "")) {
                    if (mPresenter != null) {
                        mPresenter.order_lists(lTitleList.get(i).getId());
                    }
                    hhTitleBean.setCheck(true);
                } else {
                    hhTitleBean.setCheck(false);
                }
                ssList.add(hhTitleBean);
            }
            myAdapter.setList(ssList);
        }
    }

    private void addTitleString() {
        // Clears whatever list lTitleList points to, which after setList(List) is the list the
        // presenter handed in.
        lTitleList.clear();
        HHTitleBean hhTitleBean = new HHTitleBean();
        // Tab taps and setList(String) match on category ids 0 to 5; order_lists receives the
        // string ids.
        hhTitleBean.setCategory_id(0);
        hhTitleBean.setId("all");
        hhTitleBean.setName("全部");
        lTitleList.add(hhTitleBean);
        hhTitleBean = new HHTitleBean();
        hhTitleBean.setCategory_id(1);
        hhTitleBean.setId("payment");
        hhTitleBean.setName("待支付");
        lTitleList.add(hhTitleBean);
        hhTitleBean = new HHTitleBean();
        hhTitleBean.setCategory_id(2);
        hhTitleBean.setId("delivery");
        hhTitleBean.setName("待发货");
        lTitleList.add(hhTitleBean);
        hhTitleBean = new HHTitleBean();
        hhTitleBean.setCategory_id(3);
        hhTitleBean.setId("received");
        hhTitleBean.setName("待收货");
        lTitleList.add(hhTitleBean);
        hhTitleBean = new HHTitleBean();
        hhTitleBean.setCategory_id(4);
        hhTitleBean.setId("comment");
        hhTitleBean.setName("已完成");
        lTitleList.add(hhTitleBean);
        hhTitleBean = new HHTitleBean();
        hhTitleBean.setCategory_id(5);
        hhTitleBean.setId("refund");
        hhTitleBean.setName("售后");
        lTitleList.add(hhTitleBean);

        // Selects the first tab, which also fetches its orders.
        setList("0");
    }

    private void setEditDialog(String title, String hint, String rightBtnName, Context context, int orderId) {
        EditBtnDialog.showDialog(context, title, hint, "取消", rightBtnName, new EditBtnDialog.OnButtonClicked() {
            @Override
            public void onClicked(boolean sure, EditBtnDialog dialog) {
                // Only the confirm button cancels, sending the order id with the text typed in the
                // dialog; both buttons close it.
                if (sure) {
                    mPresenter.order_cancel(orderId, dialog.getHitString());
                }
                dialog.dismiss();
            }
        });
    }
}
