/*
 * Runs a withdrawal screen that shows the user's balance and its converted value, offers a grid of
 * selectable amounts and confirms a withdrawal through dialogs. The presenter fills the screen
 * through three callbacks: setData for profile and balance, setSettingData for the exchange ratio,
 * the amount list and the upgrade prompt, and setSettingDetailData for an HTML article. The
 * settings and balance callbacks can arrive in either order, so each one recomputes the converted
 * value once the data it needs is present. The amount chosen in the grid is kept as an index into
 * mTitleList, which the confirm button and every dialog read.
 */
package com.altavan.zwyt.main_my.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.altavan.base.MVPBaseRecyclerViewAdapter;
import com.altavan.base.MVPViewBindingBaseActivity;
import com.altavan.databinding.FragmentMyInfoWithdrawalBinding;
import com.altavan.ui.AccountUtils;
import com.altavan.utils.ScreenUtil;
import com.altavan.utils.dialog.HintBtnDialog;
import com.altavan.utils.dialog.SJTXHintBtnDialog;
import com.altavan.zwyt.GridDecoration;
import com.altavan.zwyt.MainWoDeFragment;
import com.altavan.zwyt.bean.CYLoginBean;
import com.altavan.zwyt.bean.DealerBean;
import com.altavan.zwyt.bean.NewsTitleBean;
import com.altavan.zwyt.main_my.adapter.MoneyPageAdapter;
import com.altavan.zwyt.request.MyWithdrawalContract;
import com.altavan.zwyt.request.MyWithdrawalPresenter;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.djx.utils.InnerManager;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class MyWithdrawalActivity extends MVPViewBindingBaseActivity<FragmentMyInfoWithdrawalBinding, MyWithdrawalPresenter> implements MyWithdrawalContract.View {
    /**
     * Shared with the adapter: the same instance is passed in the constructor and given again to
     * setList, and it is cleared and refilled in place.
     */
    private List<NewsTitleBean> moneyList = new ArrayList<>();
    /**
     * Amount strings from the server's withdraw grades, with the tile at position i showing entry
     * i.
     */
    private List<String> mTitleList = new ArrayList<>();
    private MoneyPageAdapter myListAdapter;
    /**
     * Index into mTitleList of the selected amount, reset to 0 whenever settings arrive.
     */
    private int moneyListType = 0;
    /**
     * Exchange ratio parsed from the settings, 0 until setSettingData supplies a non-empty value,
     * which keeps setData from converting too early.
     */
    private Double dhBl = 0D;
    private ArrayList<LocalMedia> mMediaList;
    /**
     * Filled by setSettingData and passed to the upgrade dialog; both stay null if the settings
     * have no setting block.
     */
    private String upgrade_qrcode;
    private String upgrade_message;

    @Override
    protected MyWithdrawalPresenter createPresenter() {
        MyWithdrawalPresenter myWithdrawalPresenter = new MyWithdrawalPresenter(this, this, this);
        // The article is requested as soon as the presenter is built, before it is returned to
        // the base class.
        myWithdrawalPresenter.articleDetail("3");
        return myWithdrawalPresenter;
    }

    @Override
    protected FragmentMyInfoWithdrawalBinding bindView() {
        return FragmentMyInfoWithdrawalBinding.inflate(getLayoutInflater());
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
                MyWithdrawalActivity.this.finish();
            }
        });
        mBinding.cl6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the click when no amount list has loaded yet or the index falls outside
                // it.
                if (mTitleList == null || mTitleList.size() <= moneyListType) return;
                // Example: with grades ["1","5","10"] and the second tile selected, "5" parses to
                // 5.0 >= 5, so a user whose grade_id is 0 gets the upgrade dialog, while "1" goes
                // to the plain one.
                if (Double.parseDouble(mTitleList.get(moneyListType)) >= 5 && MainWoDeFragment.grade_id == 0) {
                    //升级提现
                    showTXComfirnDialog();
                } else {
                    //普通提现
                    showComfirnDialog();
                }
            }
        });
        mBinding.titleTextViewRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyWithdrawalActivity.this.startActivity(new Intent(InnerManager.getContext(),WithdrawalInfoActivity.class));
            }
        });
        myListAdapter = new MoneyPageAdapter(moneyList, MyWithdrawalActivity.this);
        myListAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<NewsTitleBean>() {
            @Override
            public void onItemClicked(int position, NewsTitleBean item) {
                try {
                    // Tile ids equal their positions in mTitleList, so the id can serve directly
                    // as the selected index.
                    moneyListType = item.getId();
                    // Rebuilds every tile so that only the clicked one is marked selected.
                    setHttpList(mTitleList, item.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Three columns, with items placed vertically.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mBinding.rvContentList3.setLayoutManager(staggeredGridLayoutManager);
        mBinding.rvContentList3.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(this, 0f), ScreenUtil.dip2px(this, 16f)));
        mBinding.rvContentList3.setAdapter(myListAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            // Runs on every resume, including the first and any return from the screen opened by
            // the right title button, so the presenter is asked for data again each time.
            mPresenter.getData();
        }
    }

    private void showComfirnDialog() {
        HintBtnDialog.showDialog(MyWithdrawalActivity.this, "提示", "请确认是否提现该金额？", "取消", "支付宝提现", new HintBtnDialog.OnButtonClicked() {
            @Override
            public void onClicked(boolean isPositive, HintBtnDialog dialog) {
                if (isPositive) {
                    // Sends the amount string at the selected index, not a parsed number.
                    mPresenter.withdraw(mTitleList.get(moneyListType), 20);
                }
                dialog.dismiss();
            }
        });
    }

    private void showTXComfirnDialog() {
        HintBtnDialog.showDialog(MyWithdrawalActivity.this, "提示", "请确认是否提现该金额？", "升级提现", "助力提现", new HintBtnDialog.OnButtonClicked() {
            @Override
            public void onClicked(boolean isPositive, HintBtnDialog dialog) {
                if (isPositive) {
                    // The positive button withdraws directly; the other button opens the upgrade
                    // dialog with the QR code and message from the settings.
                    mPresenter.withdraw(mTitleList.get(moneyListType), 20);
                } else {
                    showSJTXComfirnDialog();
                }
                dialog.dismiss();
            }
        });
    }

    private void showSJTXComfirnDialog() {
        // upgrade_message and upgrade_qrcode are read when the dialog opens, so they hold whatever
        // the last setSettingData call stored.
        SJTXHintBtnDialog.showDialog(MyWithdrawalActivity.this, upgrade_message, upgrade_qrcode, "升级提现", "助力提现", new SJTXHintBtnDialog.OnButtonClicked() {
            @Override
            public void onClicked(boolean isPositive, SJTXHintBtnDialog dialog) {
                if (isPositive) {
                    mPresenter.withdraw(mTitleList.get(moneyListType), 20);
                }
                dialog.dismiss();
            }
        });
    }


    @Override
    public void setData(CYLoginBean data) {
        if (data != null && data.getUserInfo() != null) {
            Glide.with(this).load(AccountUtils.getAvatar()).centerInside().into(mBinding.ivAvatar);
            mBinding.tvName.setText(AccountUtils.getNickname());
            mBinding.tvYqm.setText("邀请码:" + data.getUserInfo().getInvite_code());
            if (data.getUserInfo().getDealer() != null) {
                DealerBean dealerBean = data.getUserInfo().getDealer();
                // The balance is stored as label text, and setDHMoney later parses that text back
                // into a number.
                mBinding.tvRemainder.setText(dealerBean.getMoney());
                // Converts only once a ratio has arrived; if the settings come first,
                // setSettingData has already done the conversion against the balance label as it
                // stood then.
                if (dhBl > 0) {
                    setDHMoney();
                }
            }
        }
    }

    @Override
    public void setSettingData(CYLoginBean data) {
        if (data != null && data.getWithdraw_setting() != null) {
            if (!TextUtils.isEmpty(data.getWithdraw_setting().getExchange_ratio())) {
                dhBl = Double.parseDouble(data.getWithdraw_setting().getExchange_ratio());
                // Converts right away; if the balance label is still empty, the converted value
                // shows as 0 until setData runs again.
                setDHMoney();
            }
            mBinding.tvDesc.setText(data.getWithdraw_setting().getWithdraw_desc());
            moneyListType = 0;
            // Each settings callback restarts the selection at the first amount.
            setHttpList(data.getWithdraw_setting().getWithdraw_grade(), 0);
        }
        if (data != null && data.getSetting() != null) {
            upgrade_qrcode = data.getSetting().getUpgrade_qrcode();
            upgrade_message = data.getSetting().getUpgrade_message();
        }
    }

    @Override
    public void setSettingDetailData(CYLoginBean data) {
        if (data != null && data.getDetail() != null) {
            // Fills this view from the article that createPresenter requested.
            AccountUtils.setHtmlView(mBinding.tvHtml, data.getDetail().getArticle_content());
        }
    }

    private void setDHMoney() {
        double yuan = 0;
        // Leaves yuan at 0 for an empty label; any other text must parse as a double. Example: a
        // balance of "1000" with ratio 100 shows "≈ " followed by AccountUtils.divide(1000.0,
        // 100.0) and "元".
        if (!TextUtils.isEmpty(mBinding.tvRemainder.getText().toString())) {
            yuan = AccountUtils.divide(Double.parseDouble(mBinding.tvRemainder.getText().toString()), dhBl);
        }
        // yuan is a double, so concatenation prints it in Double form, e.g. 10 appears as "10.0".
        String dhMoney = "≈ " + yuan + "元";
        mBinding.tvProportion.setText(dhMoney);
    }

    private void setHttpList(List<String> titleList, int id) {
        // A null or empty list keeps the current mTitleList and tiles, but the adapter is still
        // given moneyList again.
        if (titleList != null && titleList.size() > 0) {
            mTitleList = titleList;
            moneyList.clear();
            for (int i = 0; i < mTitleList.size(); i++) {
                NewsTitleBean model = new NewsTitleBean();
                model.setSubject(mTitleList.get(i));
                model.setId(i);
                // Exactly one tile is selected when id is inside the range; an id outside it
                // leaves none selected.
                model.setSelect(id == i);
                moneyList.add(model);
            }
        }
        myListAdapter.setList(moneyList);
    }

    /**
     * Builds nine fixed tiles from "0.1" to "50" with ids 0 to 8 and marks the one whose id equals
     * select. It leaves mTitleList unchanged, so the dialogs still read amounts from the server
     * list.
     */
    private void setListData(int select) {
        moneyList.clear();
        NewsTitleBean model1 = new NewsTitleBean();
        model1.setSubject("0.1");
        model1.setId(0);
        model1.setSelect(select == 0);
        moneyList.add(model1);
        NewsTitleBean model2 = new NewsTitleBean();
        model2.setSubject("0.5");
        model2.setId(1);
        model2.setSelect(select == 1);
        moneyList.add(model2);
        NewsTitleBean model3 = new NewsTitleBean();
        model3.setSubject("1");
        model3.setId(2);
        model3.setSelect(select == 2);
        moneyList.add(model3);
        NewsTitleBean model4 = new NewsTitleBean();
        model4.setSubject("2");
        model4.setId(3);
        model4.setSelect(select == 3);
        moneyList.add(model4);
        NewsTitleBean model5 = new NewsTitleBean();
        model5.setSubject("5");
        model5.setId(4);
        model5.setSelect(select == 4);
        moneyList.add(model5);
        NewsTitleBean model6 = new NewsTitleBean();
        model6.setSubject("10");
        model6.setId(5);
        model6.setSelect(select == 5);
        moneyList.add(model6);
        NewsTitleBean model7 = new NewsTitleBean();
        model7.setSubject("20");
        model7.setId(6);
        model7.setSelect(select == 6);
        moneyList.add(model7);
        NewsTitleBean model8 = new NewsTitleBean();
        model8.setSubject("30");
        model8.setId(7);
        model8.setSelect(select == 7);
        moneyList.add(model8);
        NewsTitleBean model9 = new NewsTitleBean();
        model9.setSubject("50");
        model9.setId(8);
        model9.setSelect(select == 8);
        moneyList.add(model9);

        myListAdapter.setList(moneyList);
    }
}
