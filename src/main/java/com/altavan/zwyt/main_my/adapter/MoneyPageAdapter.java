/*
 * Lays out withdrawal amounts as selectable cells using the address list item layout, and forwards
 * cell clicks to the inherited listener. Selection is read from each NewsTitleBean's isSelect at
 * bind time. The adapter never changes it, so whoever handles the click must update the beans and
 * notify the adapter before the highlight moves.
 */
package com.altavan.zwyt.main_my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.altavan.R;
import com.altavan.base.MVPBaseRecyclerViewAdapter;
import com.altavan.databinding.ItemMineAddressListBinding;
import com.altavan.zwyt.bean.NewsTitleBean;

import java.util.List;

/**
 * The withdrawal amount grid: one cell per amount (the plain text row of the address picker),
 * the selected one marked in green.
 */
public class MoneyPageAdapter extends MVPBaseRecyclerViewAdapter<NewsTitleBean, MoneyPageAdapter.MyViewholder> {

    public MoneyPageAdapter(List<NewsTitleBean> list, Context context) {
        super(list, context);
    }

    @NonNull
    @Override
    public MyViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewholder(ItemMineAddressListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewholder holder, int position) {
        ItemMineAddressListBinding binding = holder.binding;
        final NewsTitleBean bean = list.get(position);
        // Appends the currency unit to the subject; for example, subject "10" shows as "10元".
        binding.tvName.setText(bean.getSubject() + "元");
        // Text color and background are both set on every bind, in both states, so a recycled cell
        // never keeps the previous row's highlight.
        binding.tvName.setTextColor(context.getResources().getColor(bean.isSelect() ? R.color.white : R.color.black));
        binding.clContent.setBackgroundResource(bean.isSelect() ? R.color.main_green : R.color.app_hh_color_off);
        binding.clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bind-time position and the bean; without a listener the click is
                // ignored.
                if (onItemViewClickedListener != null) {
                    onItemViewClickedListener.onItemClicked(position, bean);
                }
            }
        });
    }

    static class MyViewholder extends RecyclerView.ViewHolder {
        ItemMineAddressListBinding binding;

        MyViewholder(ItemMineAddressListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
