/*
 * Collects an Alipay name, a phone number and an Alipay account from three text fields and submits
 * them as a PostUserInfoBean through the presenter's user_edit. The activity is the
 * UserInfoContract view for UserInfoPresenter. setData fills the same three fields from a
 * CYLoginBean's user info, and the submit handler reads them back at click time. setImgUrl belongs
 * to the contract and does nothing here.
 */
package com.altavan.zwyt.main_my.activity;

import android.text.TextUtils;
import android.view.View;

import com.altavan.base.MVPViewBindingBaseActivity;
import com.altavan.databinding.FragmentBindingInfoBinding;
import com.altavan.zwyt.bean.CYLoginBean;
import com.altavan.zwyt.bean.PostUserInfoBean;
import com.altavan.zwyt.request.UserInfoContract;
import com.altavan.zwyt.request.UserInfoPresenter;

/**
 * 绑定支付宝
 */
public class BindingInfoActivity extends MVPViewBindingBaseActivity<FragmentBindingInfoBinding, UserInfoPresenter> implements UserInfoContract.View {

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this, this, this);
    }

    @Override
    protected FragmentBindingInfoBinding bindView() {
        return FragmentBindingInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onViewBound() {
        // With false, the content view does not pad itself for system window insets, so the layout
        // can draw under the status bar.
        getContentView(this).setFitsSystemWindows(false);
        mBinding.leftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // cl6 acts as the submit button. The checks run in the order name, phone, account, and the
        // first empty field shows its toast and stops. Only emptiness is tested, so text made only
        // of spaces passes.
        mBinding.cl6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mBinding.edName.getText().toString())) {
                    toast("请输入您的支付宝姓名");
                    return;
                }
                if (TextUtils.isEmpty(mBinding.edPhone.getText().toString())) {
                    toast("请输入您的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(mBinding.edZfb.getText().toString())) {
                    toast("请输入支付宝账号");
                    return;
                }
                // The values are read from the fields again here, so they match what is on screen
                // at the moment of the click.
                PostUserInfoBean postUserInfoBean = new PostUserInfoBean();
                postUserInfoBean.setAlipay_name(mBinding.edName.getText().toString());
                postUserInfoBean.setMobile(mBinding.edPhone.getText().toString());
                postUserInfoBean.setAlipay_account(mBinding.edZfb.getText().toString());

                mPresenter.user_edit(postUserInfoBean);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 数据回调
     *
     * @param cyLoginBean
     */
    @Override
    public void setData(CYLoginBean cyLoginBean) {
        // Both the bean and its user info must be non-null. Name and account are always
        // overwritten, and a null value shows as empty text. The phone is replaced only by a
        // non-empty server value, so a number already typed is kept when the server has none.
        if (cyLoginBean != null && cyLoginBean.getUserInfo() != null) {
            mBinding.edName.setText(cyLoginBean.getUserInfo().getAlipay_name());
            mBinding.edZfb.setText(cyLoginBean.getUserInfo().getAlipay_account());
            if (!TextUtils.isEmpty(cyLoginBean.getUserInfo().getMobile())) {
                mBinding.edPhone.setText(cyLoginBean.getUserInfo().getMobile());
            }
        }
    }

    /**
     * 上传图片回调
     *
     * @param url
     */
    @Override
    public void setImgUrl(String url) {

    }


}
