/*
 * Shows one order and offers a single action button whose meaning depends on the order's state. On
 * each resume the presenter is asked for data, with getId() supplying the order id from the
 * launching intent. It answers through setData, which fills the views, caches the order, the first
 * item's goods id and the address, and sets the button label from the state text. The click
 * handler then chooses pay, refund request, receipt confirmation or reorder by comparing that
 * label, so the labels written in setData must match the strings tested there. A picked address
 * can also come back through onActivityResult.
 */
package com.altavan.zwyt.shop_mfl;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.altavan.base.MVPViewBindingBaseActivity;
import com.altavan.databinding.FragmentHhOrderDetailsBinding;
import com.altavan.utils.dialog.EditBtnDialog;
import com.altavan.zwyt.shop_mfl.address.bean.MyAddressListBean;
import com.altavan.zwyt.shop_mfl.bean.HHListDataBean1;
import com.altavan.zwyt.shop_mfl.bean.OrderListDataBean;
import com.altavan.zwyt.shop_mfl.request.OrderDetailsContract;
import com.altavan.zwyt.shop_mfl.request.OrderDetailsPresenter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

public class OrderDetailsActivity extends MVPViewBindingBaseActivity<FragmentHhOrderDetailsBinding, OrderDetailsPresenter> implements OrderDetailsContract.View {


    private OrderListDataBean myBean;
    /**
     * Set on a tap and cleared 1000 ms later by a posted runnable, so further taps within that
     * second are ignored.
     */
    private boolean isButtonClicked = false; // 防止重复点击
    /**
     * Goods id of the order's first item, kept for the reorder action; stays empty when the order
     * has no items.
     */
    private String goodsId = "";
    private MyAddressListBean addressListBean;
    Gson gson = new Gson();


    @Override
    protected FragmentHhOrderDetailsBinding bindView() {
        return FragmentHhOrderDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected OrderDetailsPresenter createPresenter() {
        return new OrderDetailsPresenter(this, this, this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onViewBound() {
        getContentView(this).setFitsSystemWindows(false);

        mBinding.clPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 检查是否正在处理点击事件
                if (myBean != null && !isButtonClicked) {
                    // 将标志位设置为true，防止重复点击
                    isButtonClicked = true;

                    // 设置一个延迟，例如1000毫秒，然后将标志位重置为false
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isButtonClicked = false;
                        }
                    }, 1000); // 这里设置了1000毫秒的延迟

                    // The action is chosen from the visible label; the labels "退款中" and "取消退款"
                    // match none of these branches, so tapping them only starts the one-second
                    // lock.
                    if (mBinding.tvBtn.getText().toString().equals("立即支付")) {
                        mPresenter.order_pay(myBean.getOrder_id());
                    } else if (mBinding.tvBtn.getText().toString().contains("申请退款")) {
                        // Matched with contains, unlike the other labels; the refund reason typed
                        // into the dialog is sent as an order cancel.
                        setEditDialog("退款原因", "", "确定", OrderDetailsActivity.this, myBean.getOrder_id());
                    } else if (mBinding.tvBtn.getText().toString().equals("确认收货")) {
                        mPresenter.order_receipt(myBean.getOrder_id());
                    } else if (mBinding.tvBtn.getText().toString().equals("再来一单")) {
                        startActivity(getStartIntent().putExtra("goods_id", goodsId), HHDetailsActivity.class);
                    }
                }


            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.getData();
        }
    }

    @Override
    public void setData(OrderListDataBean myBean) {
        // Stored even when null, which is why the click handler checks myBean before acting.
        this.myBean = myBean;

        if (myBean != null) {
            // The order price fills two views, here and in tv6.
            mBinding.tv1.setText(myBean.getOrder_price());
            mBinding.tv4.setText(myBean.getOrder_no());
            mBinding.tv6.setText(myBean.getOrder_price());
            // Concatenating with an empty string turns the value into text before it reaches
            // setText.
            mBinding.tv12.setText("" + myBean.getExpress_price());
            mBinding.tv14.setText("" + myBean.getTotal_price());
            if (myBean.getGoods() != null && myBean.getGoods().size() > 0) {
                // Only the first item of the order is displayed.
                HHListDataBean1 bean = myBean.getGoods().get(0);
                goodsId = bean.getGoods_id() + "";
                if (bean.getImage() != null && !TextUtils.isEmpty(bean.getImage().getFile_path())) {
                    Glide.with(this).load(bean.getImage().getFile_path()).into(mBinding.ivLogo);
                }
                mBinding.tvSubject.setText(bean.getGoods_name());
                if (bean.getGoods_status() != null) {
                    mBinding.tv2.setText(bean.getGoods_status().getText());
                    mBinding.tv2.setVisibility(View.VISIBLE);
                } else {
                    mBinding.tv2.setVisibility(View.GONE);
                }
            }
            if (myBean.getAddress() != null) {
                addressListBean = myBean.getAddress();
                mBinding.clDizhi.setVisibility(View.VISIBLE);
                mBinding.tvPsdzUser.setText(addressListBean.getName() + "   " + addressListBean.getPhone());
                // When an address is present its region must be non-null, because province, city
                // and region are read without a check.
                mBinding.tvPsdzAddress.setText(addressListBean.getRegion().getProvince() + "," + addressListBean.getRegion().getCity() + "," + addressListBean.getRegion().getRegion() + "   " + addressListBean.getDetail());
            } else {
                mBinding.clDizhi.setVisibility(View.GONE);
            }


            // This first test is null-safe, but the later branches call contains on the state
            // text, so they need it to be non-null.
            if ("待付款".equals(myBean.getState_text())) {
                mBinding.tvBtn.setText("立即支付");
            } else if (myBean.getState_text().contains("待发货")) {
                mBinding.tvBtn.setText("申请退款");
                // A pending-cancel sub-status overrides the refund label; e.g. state 待发货 with
                // order status 待取消 shows 退款中.
                if (myBean.getOrder_status() != null) {
                    if ("待取消".equals(myBean.getOrder_status().getText())) {
                        mBinding.tvBtn.setText("退款中");
                    }
                }
            } else if (myBean.getState_text().contains("待收货")) {
                mBinding.tvBtn.setText("确认收货");
            } else if ("退款中".equals(myBean.getState_text())) {
                mBinding.tvBtn.setText("取消退款");
            } else if ("已完成".equals(myBean.getState_text())) {
                mBinding.tvBtn.setText("再来一单");
            } else if ("已取消".equals(myBean.getState_text())) {
                // Cancelled orders hide the whole button area, and no branch here makes it visible
                // again.
                mBinding.clPay.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getId() {
        // Falls back to 0 when the extra is missing.
        return getIntent().getIntExtra("order_id", 0);
    }

    @Override
    public void setImgUrl(String url) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 returns a picked address as JSON in the "data" extra; this display
        // uses the area text instead of the region fields used in setData.
        if (requestCode == 1000 && data != null) {
            String addressJson = data.getStringExtra("data");
            if (!TextUtils.isEmpty(addressJson)) {
                Log.e("地址选择", addressJson);
                addressListBean = gson.fromJson(addressJson, MyAddressListBean.class);
                mBinding.clDizhi.setVisibility(View.VISIBLE);
                mBinding.tvPsdzUser.setText(addressListBean.getName() + "   " + addressListBean.getPhone());
                mBinding.tvPsdzAddress.setText(addressListBean.getArea() + "    " + addressListBean.getDetail());
            }
        }
    }


    //输入弹窗

    private void setEditDialog(String title, String hint, String rightBtnName, Context context, int order_id) {
        // The order id is captured by the callback, so the cancel goes to the order that was shown
        // when the dialog opened.
        EditBtnDialog.showDialog(context, title, hint, "取消", rightBtnName, new EditBtnDialog.OnButtonClicked() {
            @Override
            public void onClicked(boolean isOk, EditBtnDialog dialog) {
                // The cancel request with the typed text is sent only for the confirm button.
                // The dialog closes in both cases.
                if (isOk) {
                    mPresenter.order_cancel(order_id, dialog.getHitString());
                }
                dialog.dismiss();

            }
        });
    }
}
