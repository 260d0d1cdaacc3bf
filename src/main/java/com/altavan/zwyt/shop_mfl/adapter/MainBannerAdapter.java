/*
 * Feeds image strings into a banner view: each page inflates item_banner_list, and Glide loads the
 * string into its banner_image, fitted with centerInside.
 */
package com.altavan.zwyt.shop_mfl.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.altavan.R;
import com.bumptech.glide.Glide;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class MainBannerAdapter extends BaseBannerAdapter<String> {
    private Context myCon;

    public MainBannerAdapter(Context myCon) {
        this.myCon = myCon;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_banner_list;
    }

    @Override
    protected void bindData(BaseViewHolder<String> holder, String data, int position, int pageSize) {
        ImageView bannerImage = holder.findViewById(R.id.banner_image);
        Glide.with(myCon).load(data).centerInside().into(bannerImage);
        // Logs each bound page position at error level.
        Log.e("banner", "加载" + position);
    }
}
