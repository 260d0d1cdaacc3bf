/*
 * Renders tab titles from HHTitleBean entries, styles the checked entry apart from the rest, and
 * reports taps with position and bean to a single optional listener. Selection is not tracked
 * here: callers such as OrderListActivity build a fresh list with one bean checked and pass it to
 * setList, which redraws every tab.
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
import com.altavan.databinding.ItemHhNewsTitleListBinding;
import com.altavan.ui.AccountUtils;
import com.altavan.zwyt.shop_mfl.bean.HHTitleBean;

import java.util.List;

public class HHTitlePageAdapter extends RecyclerView.Adapter<HHTitlePageAdapter.MyViewholder> {
    List<HHTitleBean> list;
    Context myCon;
    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<HHTitleBean> onItemViewClickedListener;
    private int showRight = 0;
    /**
     * These are color resource ids, not color values, for checked and unchecked titles; they are
     * resolved through resources on each bind, so setXzColor and setWxzColor expect R.color ids.
     */
    public int xzColor = R.color.black;
    public int wxzColor = R.color.gray_zjf;

    public HHTitlePageAdapter(List<HHTitleBean> list, Context context) {
        this.list = list;
        this.myCon = context;
    }

    @NonNull
    @Override
    public HHTitlePageAdapter.MyViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHhNewsTitleListBinding binding = ItemHhNewsTitleListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new HHTitlePageAdapter.MyViewholder(binding);
    }

    public int getShowRight() {
        return showRight;
    }

    public void setShowRight(int showRight) {
        this.showRight = showRight;
    }

    public int getXzColor() {
        return xzColor;
    }

    public void setXzColor(int xzColor) {
        this.xzColor = xzColor;
    }

    public int getWxzColor() {
        return wxzColor;
    }

    public void setWxzColor(int wxzColor) {
        this.wxzColor = wxzColor;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewholder holder, int position) {
        ItemHhNewsTitleListBinding hhNewsTitleListBinding = holder.binding;
        HHTitleBean hhTitleBean = list.get(position);
        hhNewsTitleListBinding.tvName.setText(hhTitleBean.getName());
        // A checked tab gets the selected color, a setTextType call with true, and a visible
        // underline view. Unchecked tabs hide that view with INVISIBLE, which keeps its space, so
        // tab heights match in both states.
        if (hhTitleBean.isCheck()) {
            hhNewsTitleListBinding.tvName.setTextColor(myCon.getResources().getColor(xzColor));
            AccountUtils.setTextType(hhNewsTitleListBinding.tvName, true);
            hhNewsTitleListBinding.viewPage.setVisibility(View.VISIBLE);
        } else {
            hhNewsTitleListBinding.tvName.setTextColor(myCon.getResources().getColor(wxzColor));
            AccountUtils.setTextType(hhNewsTitleListBinding.tvName, false);
            hhNewsTitleListBinding.viewPage.setVisibility(View.INVISIBLE);
        }
        // Rebuilt on each bind so the captured position and bean match the row's current item.
        hhNewsTitleListBinding.clContent.setOnClickListener(new View.OnClickListener() {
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
        // The list must be non-null; it is read without a guard here and during binding.
        return list.size();
    }


    public void setOnItemViewClickedListenr(MVPBaseRecyclerViewAdapter.OnItemClickedListener<HHTitleBean> listener) {
        this.onItemViewClickedListener = listener;
    }

    public void setList(List<HHTitleBean> list) {
        // Keeps the caller's reference and does a full redraw, which is how a changed selection
        // becomes visible.
        this.list = list;
        notifyDataSetChanged();
    }

    class MyViewholder extends RecyclerView.ViewHolder {
        public ItemHhNewsTitleListBinding binding;

        public MyViewholder(ItemHhNewsTitleListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
