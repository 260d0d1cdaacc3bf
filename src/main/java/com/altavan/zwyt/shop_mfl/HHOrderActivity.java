/*
 * Confirms and submits an order for one goods item. The goods id, coupon id, quantity and SKU id
 * come from the launching intent, and the getters of the presenter's contract return them. The
 * presenter is asked for the order summary on every resume. setData shows shipping, coupon, total
 * and the first goods item, and stores that item in vo. The delivery address is picked in
 * MyAddressActivity, comes back as JSON and is parsed into addressListBean. Paying needs both vo
 * and an address, and the address's status chooses between the presenter's postPay and buyNow.
 */
package com.altavan.zwyt.shop_mfl;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.altavan.base.MVPViewBindingBaseActivity;
import com.altavan.databinding.FragmentHhOrderBinding;
import com.altavan.ui.AccountUtils;
import com.altavan.zwyt.shop_mfl.address.MyAddressActivity;
import com.altavan.zwyt.shop_mfl.address.bean.MyAddressListBean;
import com.altavan.zwyt.shop_mfl.bean.HHBean;
import com.altavan.zwyt.shop_mfl.bean.HHListDataBean;
import com.altavan.zwyt.shop_mfl.bean.PostOrderBean;
import com.altavan.zwyt.shop_mfl.request.HHOrderContract;
import com.altavan.zwyt.shop_mfl.request.HHOrderPresenter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

public class HHOrderActivity extends MVPViewBindingBaseActivity<FragmentHhOrderBinding, HHOrderPresenter>
        implements HHOrderContract.View {
    /**
     * Parser reused for the address JSON returned by the picker.
     */
    Gson gson = new Gson();

    /**
     * Chosen delivery address; it is null until a pick returns, and the pay button will not submit
     * without it.
     */
    private MyAddressListBean addressListBean;

    private HHListDataBean vo;
    private boolean isButtonClicked = false;

    public HHOrderActivity() {
        super();
    }

    @Override
    protected HHOrderPresenter createPresenter() {
        return new HHOrderPresenter(this, this, this);
    }

    @Override
    protected FragmentHhOrderBinding bindView() {
        return FragmentHhOrderBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    protected void onViewBound() {
        View view = getContentView(this);
        view.setFitsSystemWindows(false);

        // The empty-address row and the filled address card both open the same picker with type 2
        // and request code 1000, which onActivityResult handles.
        mBinding.llDizhiNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HHOrderActivity.this, MyAddressActivity.class);
                intent.putExtra("type",2);

                startActivityForResult(intent, 1000);
            }
        });
        mBinding.clDizhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HHOrderActivity.this, MyAddressActivity.class);
                intent.putExtra("type",2);

                startActivityForResult(intent, 1000);
            }
        });

        mBinding.clPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent before setData has supplied vo. Taps within one second of an
                // accepted tap are dropped, the same way as on the detail page.
                if (vo == null || isButtonClicked) {
                    return;
                }
                isButtonClicked = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isButtonClicked = false;  // 将标记设置为false，允许下一次点击
                    }
                }, 1000);  // 1秒后

                PostOrderBean rootBean = new PostOrderBean();
                // The coupon id is sent as a string. Missing int extras read as 0, and a missing
                // SKU id reads as null.
                rootBean.setCoupon_id(""+coupon_id());
                rootBean.setGoods_id(vo.getGoods_id());
                rootBean.setGoods_num(goods_num());
                rootBean.setGoods_sku_id(goods_sku_id());
                // Payment type is fixed at 10 and the remark is empty.
                rootBean.setPay_type(10);
                rootBean.setRemark("");
                rootBean.setToken(AccountUtils.getToken());

                Log.d("订单提交==", "" + vo.getGoods_id());

                if (addressListBean != null) {
                    rootBean.setAddress_id(addressListBean.getAddress_id());

                    // The address id is set first; an address with status 1 then goes to postPay,
                    // and any other status goes to buyNow.
                    if(addressListBean.getStatus()==1){
                        mPresenter.postPay(rootBean);
                    }else{
                        mPresenter.buyNow(rootBean);
                    }

                } else {
                    // Without a chosen address, nothing is sent and the user is asked to pick one.
                    toast("请选择配送地址");
                }
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs on every resume, the summary also reloads after returning from the
        // address picker.
        if (mPresenter != null) {
            mPresenter.getData();
        }
    }


    @Override
    public int getId() {
        return getIntent().getIntExtra("goods_id", 0);
    }

    @Override
    public int coupon_id() {
        return getIntent().getIntExtra("coupon_id", 0);
    }

    @Override
    public int goods_num() {
        return getIntent().getIntExtra("goods_num", 0);
    }

    @Override
    public String goods_sku_id() {
        return getIntent().getStringExtra("goods_sku_id");
    }


    @Override
    public void setData(HHBean bean) {
        if (bean != null) {

            mBinding.tv6.setText(bean.getExpress_price());
            // Coupon money is shown as it is, and with a minus sign in front when above zero: 5
            // shows "-5" and 0 shows "0".
            mBinding.tv12.setText(bean.getCoupon_money() + "");

            if(bean.getCoupon_money()>0){
                mBinding.tv12.setText("-"+bean.getCoupon_money());
            }

            mBinding.tv14.setText("￥" + bean.getOrder_pay_price());

            if (bean.getGoods_list() != null && bean.getGoods_list().size() > 0) {

                // Only the first goods item is shown and used for paying; a missing or empty list
                // leaves vo as it was.
                vo = bean.getGoods_list().get(0);

                if (!TextUtils.isEmpty(vo.getGoods_image())) {
                    Glide.with(this)
                            .load(vo.getGoods_image())
                            .centerInside()
                            .into(mBinding.ivLogo);
                }
                mBinding.tvSubject.setText(vo.getGoods_name());

                if (vo.getGoods_status() != null) {
                    mBinding.tv2.setText(vo.getGoods_status().getText());
                    mBinding.tv2.setVisibility(View.VISIBLE);
                } else {
                    mBinding.tv2.setVisibility(View.GONE);
                }

                // The SKU price is written to both tv1 and tv4. Without a SKU, tv4 keeps its space
                // but is invisible, and tv1 keeps its earlier text.
                if (vo.getGoods_sku() != null) {

                    mBinding.tv1.setText(vo.getGoods_sku().getGoods_price());


                    mBinding.tv4.setText(vo.getGoods_sku().getGoods_price());
                    mBinding.tv4.setVisibility(View.VISIBLE);
                } else {
                    mBinding.tv4.setVisibility(View.INVISIBLE);
                }

            }

        }


    }

    @Override
    public void setImgUrl(String url) {


    }


    /**
     * Only request code 1000 is handled, and the result code is not consulted: any returned intent
     * with a non-empty "data" string is parsed as the chosen address.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1000:
                if (data != null) {
                    String addressJson = data.getStringExtra("data");

                    if (!TextUtils.isEmpty(addressJson)) {
                        Log.e("地址选择", addressJson);

                        addressListBean = gson.fromJson(addressJson, MyAddressListBean.class);

                        // The empty-address row is swapped for the filled card, with name and
                        // phone on one line and area and detail on the next.
                        mBinding.llDizhiNo.setVisibility(View.GONE);
                        mBinding.clDizhi.setVisibility(View.VISIBLE);

                        mBinding.tvPsdzUser.setText(addressListBean.getName() + "   " + addressListBean.getPhone());
                        mBinding.tvPsdzAddress.setText(addressListBean.getArea() + "    " + addressListBean.getDetail());


                    }
                }
                break;
        }

    }

}
