/*
 * Binds HHTitleBean entries into item_haohuo_item_list rows, each showing a name and an image
 * loaded with Glide, and passes row taps with their position and bean to a single optional
 * listener. setList swaps in the whole list and redraws every row, and a null list gives zero
 * rows.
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
import com.altavan.zwyt.shop_mfl.bean.HHTitleBean;
import com.bumptech.glide.Glide;

import java.util.List;

public class HHContentItemListAdapter extends RecyclerView.Adapter<HHContentItemListAdapter.MyViewholder> {
    List<HHTitleBean> list;
    int selectType = 2;
    int level = 2;
    Context myCon;
    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<HHTitleBean> onItemViewClickedListener;

    public HHContentItemListAdapter(List<HHTitleBean> list, Context context) {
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
        if (list == null) {
            itemHaohuoItemListBinding.tvCon.setText("暂无消息");
        } else {
            HHTitleBean hhTitleBean = list.get(position);
            itemHaohuoItemListBinding.tvCon.setText(hhTitleBean.getName());
            // When an item has no image, ivImg is cleared of what an earlier item put there.
            if (hhTitleBean.getImage() != null) {
                // The image path comes from the bean's nested image object; centerInside fits it
                // inside ivImg, keeping its aspect ratio and not cropping it.
                Glide.with(myCon).load(hhTitleBean.getImage().getFile_path()).centerInside().into(itemHaohuoItemListBinding.ivImg);
            } else {
                Glide.with(myCon).clear(itemHaohuoItemListBinding.ivImg);
            }
            // A new listener is set on every bind and captures that bind's position and bean, so a
            // recycled row reports its current item; taps made before setOnItemViewClickedListenr
            // is called are dropped.
            itemHaohuoItemListBinding.clContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemViewClickedListener != null) {
                        onItemViewClickedListener.onItemClicked(position, hhTitleBean);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView binds no rows.
        return list == null ? 0 : list.size();
    }

    public void setOnItemViewClickedListenr(MVPBaseRecyclerViewAdapter.OnItemClickedListener<HHTitleBean> listener) {
        this.onItemViewClickedListener = listener;
    }

    public void setList(List<HHTitleBean> list) {
        // Keeps the given reference rather than a copy and refreshes all rows; later changes to
        // that list show only after another notify.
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

        /**
         * Holds the binding so onBindViewHolder reaches the row's views directly.
         */
        public MyViewholder(ItemHaohuoItemListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
