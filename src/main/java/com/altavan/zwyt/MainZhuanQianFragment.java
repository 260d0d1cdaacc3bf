/*
 * Has no layout of its own: it fetches the settings through MyWithdrawalPresenter and, when the
 * answer carries a setting, opens its game_url in WebClientActivity. The fetch runs in initData
 * and again each time the tab is shown, so every visit opens the page anew; the presenter's other
 * callbacks are left empty.
 */
package com.altavan.zwyt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.altavan.base.BaseBindingFragment;
import com.altavan.base.CommonBaseActivity;
import com.altavan.ui.WebClientActivity;
import com.altavan.zwyt.bean.CYLoginBean;
import com.altavan.zwyt.request.MyWithdrawalContract;
import com.altavan.zwyt.request.MyWithdrawalPresenter;

/**
 * 赚钱 tab: each time it is shown it loads the settings and opens their game page.
 */
public class MainZhuanQianFragment extends BaseBindingFragment<ViewBinding, MyWithdrawalPresenter> implements MyWithdrawalContract.View {

    @Override
    public ViewBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        // The root is a bare FrameLayout wrapped in an anonymous ViewBinding, because the base
        // class needs a binding but there is nothing to show.
        final View root = new FrameLayout(inflater.getContext());
        return new ViewBinding() {
            @Override
            public View getRoot() {
                return root;
            }
        };
    }

    @Override
    protected MyWithdrawalPresenter createPresenter() {
        // The host activity must be a CommonBaseActivity, or this cast throws.
        return new MyWithdrawalPresenter(getContext(), this, (CommonBaseActivity) getActivity());
    }

    @Override
    protected void initData() {
        mPresenter.getData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mPresenter.getData();
        }
    }

    @Override
    public void setData(CYLoginBean bean) {
    }

    @Override
    public void setSettingData(CYLoginBean bean) {
        if (bean != null && bean.getSetting() != null) {
            // Without a setting nothing opens and the tab stays blank.
            WebClientActivity.open(getContext(), bean.getSetting().getGame_url(), "游戏");
        }
    }

    @Override
    public void setSettingDetailData(CYLoginBean bean) {
    }
}
