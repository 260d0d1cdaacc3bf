/*
 * Renders HHTitleBean entries as item_haohuo_title_list rows in which the checked entry stands
 * out, and passes row taps with position and bean to a single optional listener. The checked state
 * comes from the beans themselves. setList swaps the list and redraws all rows, so a caller
 * changes the selection by updating the beans' check flags and passing a list in.
 */
package com.altavan.zwyt.shop_mfl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.altavan.R;
import com.altavan.base.MVPBaseRecyclerViewAdapter;
import com.altavan.databinding.ItemHaohuoTitleListBinding;
import com.altavan.zwyt.shop_mfl.bean.HHTitleBean;

import java.util.List;

public class HaoHuoContentAdapter extends RecyclerView.Adapter<HaoHuoContentAdapter.MyViewholder> {
    List<HHTitleBean> list;
    int selectType = 2;
    int level = 2;
    Context myCon;
    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<HHTitleBean> onItemViewClickedListener;

    /**
     * The list is kept by reference, not copied, and must be non-null before the first layout.
     */
    public HaoHuoContentAdapter(List<HHTitleBean> list, Context context) {
        this.list = list;
        this.myCon = context;
    }

    @NonNull
    @Override
    public MyViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHaohuoTitleListBinding binding = ItemHaohuoTitleListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewholder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewholder holder, int position) {
        ItemHaohuoTitleListBinding itemHaohuoTitleListBinding = holder.binding;
        HHTitleBean hhTitleBean = list.get(position);
        itemHaohuoTitleListBinding.tvCon.setText(hhTitleBean.getName());
        // Checked rows get black text, a white background and a visible vCheck marker; other rows
        // get black_er text, the app_hh_color_off background and a vCheck set to GONE, so the
        // marker takes no space.
        if (hhTitleBean.isCheck()) {
            itemHaohuoTitleListBinding.tvCon.setTextColor(myCon.getResources().getColor(R.color.black));
            itemHaohuoTitleListBinding.clContent.setBackgroundResource(R.color.white);
            itemHaohuoTitleListBinding.vCheck.setVisibility(View.VISIBLE);
        } else {
            itemHaohuoTitleListBinding.tvCon.setTextColor(myCon.getResources().getColor(R.color.black_er));
            itemHaohuoTitleListBinding.clContent.setBackgroundResource(R.color.app_hh_color_off);
            itemHaohuoTitleListBinding.vCheck.setVisibility(View.GONE);
        }
        // Set on every bind with that bind's position and bean; if no listener is set, taps are
        // ignored.
        itemHaohuoTitleListBinding.clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickedListener != null) {
                    onItemViewClickedListener.onItemClicked(position, hhTitleBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Needs a non-null list, since size is read without a guard.
        return list.size();
    }

    public void setOnItemViewClickedListenr(MVPBaseRecyclerViewAdapter.OnItemClickedListener<HHTitleBean> listener) {
        this.onItemViewClickedListener = listener;
    }

    public void setList(List<HHTitleBean> list) {
        // Stores the reference as given and refreshes all rows.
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
        public ItemHaohuoTitleListBinding binding;

        public MyViewholder(ItemHaohuoTitleListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
