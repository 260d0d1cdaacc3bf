/*
 * Shows one goods item's detail page and lets the user go on to order it. The presenter is built
 * with this activity as its view. It is asked for the detail on every resume and gets the goods id
 * from the launching intent through getId. setData copies the returned item into the shared field
 * vo and fills the title, status, price, sales, HTML content and banner images. The order button
 * reads the same vo, so it does nothing until a detail has arrived; when it works, it opens
 * HHOrderActivity with the goods id, quantity one, coupon id zero and the SKU id, then closes this
 * page.
 */
package com.altavan.zwyt.shop_mfl;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.altavan.base.MVPViewBindingBaseActivity;
import com.altavan.databinding.FragmentHhDetailsBinding;
import com.altavan.ui.AccountUtils;
import com.altavan.ui.App;
import com.altavan.zwyt.main_my.activity.CustomerServiceActivity;
import com.altavan.zwyt.shop_mfl.adapter.MainBannerAdapter;
import com.altavan.zwyt.shop_mfl.bean.HHBean;
import com.altavan.zwyt.shop_mfl.bean.HHListDataBean;
import com.altavan.zwyt.shop_mfl.request.HHDetailsContract;
import com.altavan.zwyt.shop_mfl.request.HHDetailsPresenter;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

public class HHDetailsActivity extends MVPViewBindingBaseActivity<FragmentHhDetailsBinding, HHDetailsPresenter>
        implements HHDetailsContract.View {
    /**
     * Debounce flag for the order button: a click sets it and a Handler clears it one second
     * later, so repeated taps within that second are dropped.
     */
    private boolean isButtonClicked = false;

    /**
     * Image paths shown in the banner; setData replaces this list on each detail load and the page
     * click listener reads it by index.
     */
    List<String> bannerList = new ArrayList<>();

    /**
     * Last detail item passed to setData; it stays null until the first load, and the order button
     * checks for that.
     */
    private HHListDataBean vo;

    public HHDetailsActivity() {
        super();
    }

    @Override
    protected HHDetailsPresenter createPresenter() {
        return new HHDetailsPresenter(this, this, this);
    }

    @Override
    protected FragmentHhDetailsBinding bindView() {
        return FragmentHhDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onViewBound() {
        View view = getContentView(this);
        view.setFitsSystemWindows(false);

        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBinding.llHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                App.goHome();
            }
        });
        mBinding.llKf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(getStartIntent(), CustomerServiceActivity.class);
            }
        });

        mBinding.tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

                // Falls back to "0" when the item has no SKU; otherwise the SKU's spec id is sent.
                String goods_sku_id = "0";
                if (vo.getGoods_sku() != null) {
                    goods_sku_id = vo.getGoods_sku().getSpec_sku_id();
                }
                // The order page opens with a fixed quantity of one and coupon id 0, and finish()
                // then removes this page so it is not left under the order page.
                startActivity(getStartIntent().putExtra("coupon_id", 0)
                        .putExtra("goods_id", vo.getGoods_id())
                        .putExtra("goods_num", 1)
                        .putExtra("goods_sku_id", goods_sku_id), HHOrderActivity.class);

                finish();
            }
        });


        ///////////////////////////banner///////////////////
        PageClickListener sPageClickListener = new PageClickListener();

        MainBannerAdapter resourceAdapter = new MainBannerAdapter(HHDetailsActivity.this);
        mBinding.bannerView.setAdapter(resourceAdapter);
        mBinding.bannerView.setScrollDuration(2000);
        mBinding.bannerView.setOnPageClickListener(sPageClickListener);
        // The banner is created here with no data; setData calls create again and hands it the
        // images.
        mBinding.bannerView.create();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail is requested again on every resume, so coming back to this page refreshes it.
        if (mPresenter != null) {
            mPresenter.goodsDetail();
        }
    }

    @Override
    public String getId() {
        return getIntent().getStringExtra("goods_id");
    }

    @Override
    public void setData(HHBean bean) {
        // A null bean, or one without a detail, leaves the screen and vo unchanged.
        if (bean != null && bean.getDetail() != null) {
            vo = bean.getDetail();

            mBinding.tvSubject.setText(vo.getGoods_name());

            if (vo.getGoods_status() != null) {
                mBinding.tv2.setText(vo.getGoods_status().getText());
                mBinding.tv2.setVisibility(View.VISIBLE);
            } else {
                mBinding.tv2.setVisibility(View.GONE);
            }

            // Without a SKU the price is hidden, and the sales text is not touched, so it keeps
            // whatever it showed before.
            if (vo.getGoods_sku() != null) {
                mBinding.tv4.setText("¥" + vo.getGoods_sku().getGoods_price());
                mBinding.tv4.setVisibility(View.VISIBLE);
                mBinding.tv5.setText("月销" + vo.getGoods_sku().getGoods_sales());
            } else {
                mBinding.tv4.setVisibility(View.GONE);
            }

            // The content block is shown only for non-empty HTML, which AccountUtils renders into
            // tvHtml.
            if (TextUtils.isEmpty(vo.getContent())) {
                mBinding.cl4.setVisibility(View.GONE);
            } else {
                mBinding.cl4.setVisibility(View.VISIBLE);
                AccountUtils.setHtmlView(mBinding.tvHtml, vo.getContent());
            }

            // The list is cleared first, so an item with no images leaves an empty banner instead
            // of the previous images; with images, a new list of their file paths, in order,
            // replaces it.
            bannerList.clear();
            if (vo.getImage() != null && vo.getImage().size() > 0) {
                List<String> list = new ArrayList<>();
                for (int i = 0; i < vo.getImage().size(); i++) {
                    list.add(vo.getImage().get(i).getFile_path());
                }
                bannerList = list;
            }

            mBinding.bannerView.create();
            mBinding.bannerView.refreshData(bannerList);
        }




    }

    @Override
    public void setImgUrl(String url) {


    }



    /**
     * Banner page click handler: it reads the clicked page's image path only when the index is
     * inside bannerList, and logs the index.
     */
    public class PageClickListener implements BannerViewPager.OnPageClickListener {
        /**
         * banner点击
         */
        @Override
        public void onPageClick(View view, int pageIndex) {
            String data = "";
            if (bannerList.size() > pageIndex) {
                data = bannerList.get(pageIndex);
            }
            Log.d("Banner点击", "点击了第==" + pageIndex);


        }
    }
}
