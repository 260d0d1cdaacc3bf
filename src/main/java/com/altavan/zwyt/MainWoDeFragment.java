/*
 * My-page fragment: initData wires six entries to their screens, and the answer to the presenter's
 * getUserInfo arrives in setData, which fills in the name and balance and updates the shared
 * grade_id. The user is fetched again whenever the fragment is shown after being hidden, and on
 * the resume that follows a return from one of its screens; opened links the click to that resume.
 */
package com.altavan.zwyt;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.altavan.base.BaseBindingFragment;
import com.altavan.databinding.FragmentMainWoDeBinding;
import com.altavan.zwyt.bean.CYLoginBean;
import com.altavan.zwyt.main_my.activity.BindingInfoActivity;
import com.altavan.zwyt.main_my.activity.CapitalInfoActivity;
import com.altavan.zwyt.main_my.activity.CustomerServiceActivity;
import com.altavan.zwyt.main_my.activity.MyWithdrawalActivity;
import com.altavan.zwyt.request.UserInfoContract;
import com.altavan.zwyt.request.UserInfoPresenter;
import com.altavan.zwyt.shop_mfl.OrderListActivity;
import com.altavan.zwyt.shop_mfl.address.MyAddressActivity;

/**
 * 我的: the user's name and balance, and the entries to orders, addresses and the money screens.
 */
public class MainWoDeFragment extends BaseBindingFragment<FragmentMainWoDeBinding, UserInfoPresenter> implements UserInfoContract.View {

    /**
     * The user's grade; MyWithdrawalActivity sends amounts of 5 or more through the upgrade
     * dialogs while it is 0.
     */
    public static int grade_id;

    /** A screen opened from here is showing; the user is reloaded when it closes. */
    private boolean opened;

    @Override
    public FragmentMainWoDeBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMainWoDeBinding.inflate(inflater, container, false);
    }

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(getContext(), this);
    }

    @Override
    protected void initData() {
        open(mBinding.tvOrder, OrderListActivity.class);
        open(mBinding.tvAddress, MyAddressActivity.class);
        open(mBinding.tvWithdrawal, MyWithdrawalActivity.class);
        open(mBinding.tvCapital, CapitalInfoActivity.class);
        open(mBinding.tvService, CustomerServiceActivity.class);
        open(mBinding.tvBinding, BindingInfoActivity.class);
    }

    /**
     * Each click sets opened before starting the screen, so the onResume after coming back sees it
     * and reloads.
     */
    private void open(View entry, final Class<?> screen) {
        entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                opened = true;
                startActivity(new Intent(getContext(), screen));
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // A fragment shown through hide/show transactions gets this call instead of onResume,
            // so the reload on a tab switch happens here.
            mPresenter.getUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset first so the reload runs once per visit; ordinary resumes, such as the first one,
        // find opened false and fetch nothing here.
        if (opened) {
            opened = false;
            mPresenter.getUserInfo();
        }
    }

    @Override
    public void setData(CYLoginBean cyLoginBean) {
        if (cyLoginBean != null && cyLoginBean.getUserInfo() != null) {
            // Written on every successful load, so MyWithdrawalActivity checks the latest grade;
            // an absent grade arrives here as 0.
            grade_id = cyLoginBean.getUserInfo().getGrade_id();
            mBinding.tvName.setText(cyLoginBean.getUserInfo().getNickname());
            // Without a dealer the balance line keeps its previous text.
            if (cyLoginBean.getUserInfo().getDealer() != null) {
                // money is a String, so this is plain concatenation, e.g. "余额: 12.50".
                mBinding.tvMoney.setText("余额: " + cyLoginBean.getUserInfo().getDealer().getMoney());
            }
        }
    }

    @Override
    public void setImgUrl(String url) {

    }
}
