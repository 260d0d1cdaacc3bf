/*
 * Feeds a RecyclerView with one row per HHListDataBean goods entry, inflating a view-binding
 * layout for each holder and filling it from the bean at bind time. The list reference given to
 * the constructor or setList is read directly by onBindViewHolder and getItemCount, so edits to
 * that list appear only after a notify. Row taps go to a single optional listener set through
 * setOnItemViewClickedListenr.
 */
package com.altavan.zwyt.shop_mfl.adapter;

import android.app.Activity;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.altavan.base.MVPBaseRecyclerViewAdapter;
import com.altavan.databinding.ItemMainShopContentListBinding;
import com.altavan.zwyt.shop_mfl.bean.HHListDataBean;
import com.bumptech.glide.Glide;

import java.util.List;

public class ShopContentListAdapter extends RecyclerView.Adapter<ShopContentListAdapter.MyViewholder> {


    /**
     * Optional; while it is null, row taps do nothing.
     */
    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<HHListDataBean> onItemViewClickedListener;

    Activity myCon;

    List<HHListDataBean> list;


    public ShopContentListAdapter(List<HHListDataBean> list, Activity context) {
        this.list = list;
        this.myCon = context;
    }


    @Override
    public ShopContentListAdapter.MyViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMainShopContentListBinding binding = ItemMainShopContentListBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ShopContentListAdapter.MyViewholder(binding);
    }

    @Override
    public void onBindViewHolder(ShopContentListAdapter.MyViewholder holder, final int position) {
        final ItemMainShopContentListBinding binding = holder.binding;
        final HHListDataBean bean = list.get(position);

        Glide.with(myCon).load(bean.getGoods_image()).into(binding.ivLogo);
        binding.tv1.setText(bean.getGoods_name());
        // The status label is hidden rather than left alone when there is no status, so a recycled
        // holder never shows the previous row's status.
        if (bean.getGoods_status() != null) {
            binding.tv2.setText(bean.getGoods_status().getText());
            binding.tv2.setVisibility(View.VISIBLE);
        } else {
            binding.tv2.setVisibility(View.GONE);
        }

        if (bean.getGoods_sku() != null) {
            // Appending an empty string turns the price into text before it reaches setText.
            binding.tv4.setText(bean.getGoods_sku().getGoods_price() + "");
            binding.tv5.setText(bean.getGoods_sku().getLine_price() + "");
            // Strike-through is turned on in the view's paint, and those flags are then written
            // back so the line price is drawn crossed out.
            TextPaint paint = binding.tv5.getPaint();
            paint.setStrikeThruText(true);
            binding.tv5.setPaintFlags(paint.getFlags());
            binding.tv5.setVisibility(View.VISIBLE);
        } else {
            binding.tv5.setVisibility(View.GONE);
        }

        binding.clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemViewClickedListener != null) {
                    // The position is the one captured when this row was bound, passed along with
                    // its bean.
                    onItemViewClickedListener.onItemClicked(position, bean);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class MyViewholder extends RecyclerView.ViewHolder {
        public ItemMainShopContentListBinding binding;

        public MyViewholder(ItemMainShopContentListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    public void setOnItemViewClickedListenr(MVPBaseRecyclerViewAdapter.OnItemClickedListener<HHListDataBean> onItemViewClickedListener) {
        this.onItemViewClickedListener = onItemViewClickedListener;
    }


    /**
     * Swaps in the new list and redraws every row; there is no diffing.
     */
    public void setList(List<HHListDataBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

}
