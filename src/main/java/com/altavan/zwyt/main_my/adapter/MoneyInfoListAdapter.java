/*
 * Binds capital-log entries to rows showing the description, creation time and amount, and reports
 * row clicks to the listener inherited from the base adapter. The list, context and listener all
 * live in MVPBaseRecyclerViewAdapter; this class only inflates and fills the item layout.
 */
package com.altavan.zwyt.main_my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.altavan.base.MVPBaseRecyclerViewAdapter;
import com.altavan.databinding.ItemMoneyInfoListBinding;
import com.altavan.zwyt.bean.WithdrawalInfoListBean;

import java.util.List;

/**
 * Rows of the capital log: what the entry was for, when, and the signed amount.
 */
public class MoneyInfoListAdapter extends MVPBaseRecyclerViewAdapter<WithdrawalInfoListBean, MoneyInfoListAdapter.MyViewholder> {

    public MoneyInfoListAdapter(List<WithdrawalInfoListBean> list, Context context) {
        super(list, context);
    }

    @NonNull
    @Override
    public MyViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewholder(ItemMoneyInfoListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewholder holder, int position) {
        ItemMoneyInfoListBinding binding = holder.binding;
        // bean is final so the click listener captures this row's item. The position handed to the
        // listener is the one from this bind.
        final WithdrawalInfoListBean bean = list.get(position);
        binding.tvTitle.setText(bean.getDescribe());
        binding.tvTime.setText(bean.getCreate_time());
        binding.tvMoney.setText(bean.getMoney());
        binding.clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; with none set, clicks do nothing.
                if (onItemViewClickedListener != null) {
                    onItemViewClickedListener.onItemClicked(position, bean);
                }
            }
        });
    }

    /**
     * Keeps the inflated binding so onBindViewHolder reuses it instead of looking the views up
     * again.
     */
    static class MyViewholder extends RecyclerView.ViewHolder {
        ItemMoneyInfoListBinding binding;

        MyViewholder(ItemMoneyInfoListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
