/*
 * Binds HHListDataBean goods into item_haohuo_item_list rows, showing the goods name and a goods
 * image loaded with Glide, and forwards row taps with position and bean to a single optional
 * listener. Unlike the HHTitleBean adapter, it has no null handling, so the list must stay
 * non-null from construction on.
 */
package com.altavan.zwyt.shop_mfl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.altavan.base.MVPBaseRecyclerViewAdapter;
import com.altavan.databinding.ItemHaohuoItemListBinding;
import com.altavan.zwyt.shop_mfl.bean.HHListDataBean;
import com.bumptech.glide.Glide;

import java.util.List;

public class HHContentItemListAdapter2 extends RecyclerView.Adapter<HHContentItemListAdapter2.MyViewholder> {
    List<HHListDataBean> list;
    int selectType = 2;
    int level = 2;
    Context myCon;
    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<HHListDataBean> onItemViewClickedListener;

    /**
     * Stores the list reference as given; a null list fails at the first getItemCount.
     */
    public HHContentItemListAdapter2(List<HHListDataBean> list, Context context) {
        this.list = list;
        this.myCon = context;
    }

    @NonNull
    @Override
    public MyViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHaohuoItemListBinding binding = ItemHaohuoItemListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewholder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewholder holder, int position) {
        ItemHaohuoItemListBinding itemHaohuoItemListBinding = holder.binding;
        HHListDataBean hhListDataBean = list.get(position);
        itemHaohuoItemListBinding.tvCon.setText(hhListDataBean.getGoods_name());
        // Every bind starts a new image request, so a recycled row's old picture is replaced by
        // this row's goods image; centerInside fits it inside ivImg without cropping.
        Glide.with(myCon).load(hhListDataBean.getGoods_image()).centerInside().into(itemHaohuoItemListBinding.ivImg);
        // The listener is rebuilt on each bind with this position and bean; if no listener is set,
        // taps do nothing.
        itemHaohuoItemListBinding.clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickedListener != null) {
                    onItemViewClickedListener.onItemClicked(position, hhListDataBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the list is null; the size decides how many rows are
        // bound.
        return list.size();
    }

    public void setOnItemViewClickedListenr(MVPBaseRecyclerViewAdapter.OnItemClickedListener<HHListDataBean> listener) {
        this.onItemViewClickedListener = listener;
    }

    public void setList(List<HHListDataBean> list) {
        // Swaps in the caller's list reference and redraws all rows.
        this.list = list;
        notifyDataSetChanged();
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    class MyViewholder extends RecyclerView.ViewHolder {
        public ItemHaohuoItemListBinding binding;

        public MyViewholder(ItemHaohuoItemListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
