/*
 * Lists the user's addresses in a single column and lets the title's right-hand text toggle a
 * manage mode on the adapter. Opened with extra type 2 and outside manage mode, tapping an address
 * returns it as JSON to the caller and finishes. In manage mode, taps record the tapped bean and
 * its index, and action value 2 asks for confirmation before the presenter deletes that address.
 * The presenter is started on every resume, and rows arrive through setList, which also toggles
 * the empty-state view.
 */
package com.altavan.zwyt.shop_mfl.address;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.altavan.R;
import com.altavan.base.MVPBaseRecyclerViewAdapter;
import com.altavan.base.MVPViewBindingBaseActivity;
import com.altavan.databinding.FragmentCyMineMyAddressBinding;
import com.altavan.utils.ScreenUtil;
import com.altavan.utils.dialog.HintBtnDialog;
import com.altavan.zwyt.GridDecoration;
import com.altavan.zwyt.shop_mfl.address.adapter.AddressManagerAdapter;
import com.altavan.zwyt.shop_mfl.address.bean.MyAddressListBean;
import com.altavan.zwyt.shop_mfl.address.request.MyAddressContract;
import com.altavan.zwyt.shop_mfl.address.request.MyAddressPresenter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理地址
 */
public class MyAddressActivity extends MVPViewBindingBaseActivity<FragmentCyMineMyAddressBinding,
        MyAddressPresenter> implements MyAddressContract.View {

    /**
     * Holds the same list object the adapter was last given, so clearing it here also empties the
     * adapter's rows.
     */
    private List<MyAddressListBean> myList = new ArrayList<>();
    private AddressManagerAdapter myAdapter;
    /**
     * 1 is the default for a plain management view; 2 means a caller wants an address picked and
     * returned.
     */
    private int type = 1;

    @Override
    protected MyAddressPresenter createPresenter() {
        return new MyAddressPresenter(this, this, this);
    }

    @Override
    protected FragmentCyMineMyAddressBinding bindView() {
        return FragmentCyMineMyAddressBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back, including after returning from the add-address
        // screen.
        if (mPresenter != null) {
            mPresenter.create();
        }
    }

    @Override
    protected void onViewBound() {
        type = getIntent().getIntExtra("type", 1);

        getContentView(this).setFitsSystemWindows(false);
        mBinding.ttvTitle.setRightText("管理");
        mBinding.ttvTitle.getmRightTextView().setTextColor(getResources().getColor(R.color.white));

        mBinding.ttvTitle.getmRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The adapter is created later in this method, so a tap before then is ignored.
                if (myAdapter == null) return;

                // The current title text is the mode flag: "管理" means normal mode and "完成" means
                // manage mode.
                if ("管理".equals(mBinding.ttvTitle.getmRightTextView().getText().toString())) {
                    mBinding.ttvTitle.getmRightTextView().setTextColor(getResources().getColor(R.color.main_green));
                    mBinding.ttvTitle.setRightText("完成");
                    myAdapter.setGuanLi(true);
                } else {
                    myAdapter.setGuanLi(false);
                    mBinding.ttvTitle.setRightText("管理");
                    mBinding.ttvTitle.getmRightTextView().setTextColor(getResources().getColor(R.color.white));
                    // Leaving manage mode writes the last tapped bean back into its recorded slot.
                    updateUserAddress();
                }
                // Every row is redrawn so all items pick up the new mode.
                myAdapter.notifyDataSetChanged();

            }
        });
        myAdapter = new AddressManagerAdapter(myList, this);
        myAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<MyAddressListBean>() {
            @Override
            public void onItemClicked(int position, MyAddressListBean bean) {
                // Picking only happens outside manage mode. For example, with type 2 and the title
                // reading "管理", tapping an address finishes this screen with RESULT_OK and the
                // bean's Gson JSON under "data".
                if (type == 2 && "管理".equals(mBinding.ttvTitle.getmRightTextView().getText().toString())) {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("data", new Gson().toJson(bean));
                    setResult(Activity.RESULT_OK, mIntent);
                    finish();
                } else {
                    edAddressBean = bean;
                    // In manage mode, the tapped bean and its index are kept for the later update
                    // or delete. The position argument carries an action value rather than a row
                    // index, and 2 opens the delete confirmation.
                    selectNum = myList.indexOf(bean);
                    //删除地址
                    if (position == 2) {
                        showComfirnDialog();
                    }

                }
            }
        });
        // A staggered grid with one span lays rows out as a single vertical column.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL);

        mBinding.rvContent.setLayoutManager(staggeredGridLayoutManager);
        // With no item animator, the full redraws on a mode change are not animated.
        mBinding.rvContent.setItemAnimator(null);

        // Adds 16 dp spacing between items, converted to pixels for this screen.
        mBinding.rvContent.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(this, 16), ScreenUtil.dip2px(this, 16)));
        mBinding.rvContent.setAdapter(myAdapter);

        mBinding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the add screen, forwarding whatever addressId this screen was started
                // with, which may be null.
                startActivity(getStartIntent().putExtra("addressId", getId()), MyAddressAddActivity.class);
            }
        });
    }

    @Override
    public void setList(List<MyAddressListBean> myList) {
        // The empty-state view is shown first and only swapped for the list when data arrives.
        mBinding.clDataNo.setVisibility(View.VISIBLE);
        mBinding.rvContent.setVisibility(View.GONE);

        this.myList.clear();
        // A tap remembered before this reload belongs to the old rows.
        edAddressBean = null;
        if (myList != null && myList.size() > 0) {
            mBinding.clDataNo.setVisibility(View.GONE);
            mBinding.rvContent.setVisibility(View.VISIBLE);
            // After this, the field and the adapter share the new list, so later set and clear
            // calls act on what is displayed.
            this.myList = myList;
            myAdapter.setList(myList);
        }
    }

    @Override
    public String getId() {
        // Reads the "addressId" extra from the starting intent; it is null if the extra was never
        // supplied.
        return getIntent().getStringExtra("addressId");
    }

    /**
     * Set by a manage-mode tap and cleared on every reload, so a delete or update acts only on a
     * row from the current list.
     */
    private MyAddressListBean edAddressBean;
    private int selectNum = 0;

    private void updateUserAddress() {
        // Nothing is written back unless a bean was tapped since the last reload.
        if (edAddressBean == null) return;
        //更新
        myList.set(selectNum, edAddressBean);
    }

    private void showComfirnDialog() {
        HintBtnDialog.showDialog(this, "确定要删除该地址吗?",
                "", "取消", "删除", new HintBtnDialog.OnButtonClicked() {
            @Override
            public void onClicked(boolean isOk, HintBtnDialog dialog) {
                if (isOk) {
                    // Only the confirming button deletes, sending the recorded bean's address id
                    // as a string.
                    mPresenter.delete("" + edAddressBean.getAddress_id());
                }
                // The dialog is closed on either button.
                dialog.dismiss();
            }
        });

    }

}
