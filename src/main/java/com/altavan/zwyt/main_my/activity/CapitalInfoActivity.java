/*
 * Shows a paged, pull-to-refresh list of WithdrawalInfoListBean records, along with the user's
 * avatar, nickname, invite code and dealer money. A title-bar button opens a 收益说明 dialog.
 * onViewBound wires the adapter and hands the refresh layout, the adapter and moneyList to
 * initSimpleSmartRefreshLayout. getContentList returns the presenter's observable for a requested
 * page. Article "3" text arrives in setSettingDetailData and is kept in tvHtml for the dialog.
 * refresh runs at the end of onViewBound and on every onResume, and it skips when a refresh is
 * already running.
 */
package com.altavan.zwyt.main_my.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.altavan.base.MVPBaseRecyclerViewAdapter;
import com.altavan.base.MVPViewBindingBaseActivity;
import com.altavan.databinding.FragmentCapitalListBinding;
import com.altavan.ui.AccountUtils;
import com.altavan.utils.ScreenUtil;
import com.altavan.utils.dialog.HintWebViewDialog;
import com.altavan.zwyt.GridDecoration;
import com.altavan.zwyt.bean.CYLoginBean;
import com.altavan.zwyt.bean.DealerBean;
import com.altavan.zwyt.bean.WithdrawalInfoListBean;
import com.altavan.zwyt.main_my.adapter.MoneyInfoListAdapter;
import com.altavan.zwyt.request.CapitalInfoContract;
import com.altavan.zwyt.request.CapitalInfoPresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bytedance.sdk.djx.utils.InnerManager;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * 资金明细
 */
public class CapitalInfoActivity extends MVPViewBindingBaseActivity<FragmentCapitalListBinding, CapitalInfoPresenter> implements CapitalInfoContract.View {

    /**
     * The same list instance is given to both the adapter and initSimpleSmartRefreshLayout, so
     * both of them work on one collection.
     */
    private List<WithdrawalInfoListBean> moneyList = new ArrayList<>();
    private MoneyInfoListAdapter myListAdapter;
    /**
     * Stays null until setSettingDetailData receives a detail. A dialog opened before that gets
     * null content.
     */
    private String tvHtml;

    @Override
    protected CapitalInfoPresenter createPresenter() {
        CapitalInfoPresenter capitalInfoPresenter = new CapitalInfoPresenter(this, this, this);
        // The articleDetail("3") request is issued as soon as the presenter is built, before this
        // method returns it.
        capitalInfoPresenter.articleDetail("3");
        return capitalInfoPresenter;
    }

    @Override
    protected FragmentCapitalListBinding bindView() {
        return FragmentCapitalListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onViewBound() {
        getContentView(this).setFitsSystemWindows(false);
        mBinding.leftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.titleTextViewRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showComfirnDialog();
            }
        });
        myListAdapter = new MoneyInfoListAdapter(moneyList, this);
        // Item clicks are registered, but the handler does nothing.
        myListAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<WithdrawalInfoListBean>() {
            @Override
            public void onItemClicked(int position, WithdrawalInfoListBean item) {

            }
        });
        mBinding.rvContentList.setLayoutManager(new LinearLayoutManager(InnerManager.getContext()));
        //关闭条目动画
        mBinding.rvContentList.setItemAnimator(null);
        mBinding.rvContentList.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(this, 0), ScreenUtil.dip2px(this, 16)));
        mBinding.rvContentList.setAdapter(myListAdapter);
        //允许刷新
        initSimpleSmartRefreshLayout(mBinding.srl, myListAdapter, moneyList);
        // This first load runs after the adapter and the refresh layout are wired. If onResume
        // follows while it is still in progress, the state check in refresh skips the second call.
        refresh();
    }

    //获取列表数据
    @Override
    public Observable<List> getContentList(int curPage, int pageSize) {
        // Without a presenter, the returned Observable's subscribeActual is empty. It never emits,
        // completes or fails, so a subscriber simply waits.
        if (mPresenter != null) {
            return mPresenter.getContentList(curPage, pageSize, 0);
        }
        return new Observable<List>() {
            @Override
            protected void subscribeActual(Observer<? super List> observer) {

            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        //上一次刷新未结束时不再刷新
        if (!(mBinding.srl.getState() == RefreshState.None)) {
            return;
        }
        // autoRefresh starts the layout's refresh as if the user had pulled down, and that is what
        // triggers the page load.
        mBinding.srl.autoRefresh();
    }

    /**
     * 数据回调
     *
     * @param cyLoginBean
     */
    @Override
    public void setSettingData(CYLoginBean cyLoginBean) {
        if (cyLoginBean != null && cyLoginBean.getWithdraw_setting() != null) {
            cyLoginBean.getWithdraw_setting().getWithdraw_fee();
            cyLoginBean.getWithdraw_setting().getExchange_ratio();
        }
    }

    /**
     * 收益说明内容
     *
     * @param cyLoginBean
     */
    @Override
    public void setSettingDetailData(CYLoginBean cyLoginBean) {
        if (cyLoginBean != null && cyLoginBean.getDetail() != null) {
            tvHtml = cyLoginBean.getDetail().getArticle_content();
        }
    }

    /**
     * 数据回调
     *
     * @param cyLoginBean
     */
    @Override
    public void setData(CYLoginBean cyLoginBean) {
        // Avatar and nickname come from AccountUtils, not from the bean. The bean still needs
        // non-null user info before any of the header is updated.
        if (cyLoginBean != null && cyLoginBean.getUserInfo() != null) {
            Glide.with(this).load(AccountUtils.getAvatar()).centerInside().into(mBinding.ivAvatar);
            mBinding.tvName.setText(AccountUtils.getNickname());
            // Java string concatenation turns a null invite code into the text 邀请码:null.
            mBinding.tvYqm.setText("邀请码:" + cyLoginBean.getUserInfo().getInvite_code());
            if (cyLoginBean.getUserInfo().getDealer() != null) {
                DealerBean dealerBean = cyLoginBean.getUserInfo().getDealer();
                // Appending "" gives the string form of the dealer money. Without a dealer, the
                // label keeps whatever it showed before.
                mBinding.tvJifen.setText(dealerBean.getMoney() + "");
            }
        }
    }

    /**
     * 收益说明弹窗
     */
    private void showComfirnDialog() {
        // tvHtml is passed as it is at click time. Both buttons only dismiss the dialog, because
        // isOk is ignored.
        HintWebViewDialog.showDialog(
                this,
                "收益说明",
                tvHtml,
                "取消",
                "确定",
                new HintWebViewDialog.OnButtonClicked() {
                    @Override
                    public void onClicked(boolean isOk, HintWebViewDialog dialog) {
                        dialog.dismiss();//关闭dialog
                    }
                }
        );
    }
}
