/*
 * Shows a list of AddressOneBean values as RecyclerView rows, each row displaying the bean's value
 * text. The caller supplies the list and can later replace it with setList, which rebinds every
 * row. Tapping a row's content area passes the adapter position and bean to the listener
 * registered through setOnItemViewClickedListenr, if one is set.
 */
package com.altavan.zwyt.shop_mfl.address.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.altavan.base.MVPBaseRecyclerViewAdapter;
import com.altavan.databinding.ItemMineAddressListBinding;
import com.altavan.zwyt.shop_mfl.address.bean.AddressOneBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.MyViewholder> {


    /**
     * Kept from the constructor, but onCreateViewHolder inflates rows with the parent's context
     * instead.
     */
    Context myCon;
    List<AddressOneBean> list;

    public AddressListAdapter(List<AddressOneBean> list, Context myCon) {
        this.list = list;
        this.myCon = myCon;
    }


    @Override
    public MyViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMineAddressListBinding binding = ItemMineAddressListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewholder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewholder viewholder, final int position) {
        ItemMineAddressListBinding binding = viewholder.binding;
        // getItemCount returns list.size(), which keeps position inside the list.
        final AddressOneBean bean = list.get(position);
        binding.tvName.setText(bean.getValue());

        // The listener is replaced on each bind, so a recycled holder reports the current row's
        // position and bean instead of those of an earlier row.
        binding.clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that arrive before a listener is registered are ignored.
                if (onItemViewClickedListener != null) {
                    onItemViewClickedListener.onItemClicked(position, bean);
                }
            }
        });

    }

    private String getDateString(long timeStamp) {
        Date date = new Date(timeStamp);
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(date) + "  ";
    }

    @Override
    public int getItemCount() {
        // The list must be non-null by the time the RecyclerView asks for a count.
        return list.size();
    }

    class MyViewholder extends RecyclerView.ViewHolder {
        public ItemMineAddressListBinding binding;

        public MyViewholder(ItemMineAddressListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<AddressOneBean> onItemViewClickedListener;

    public void setOnItemViewClickedListenr(MVPBaseRecyclerViewAdapter.OnItemClickedListener<AddressOneBean> onItemViewClickedListener) {
        this.onItemViewClickedListener = onItemViewClickedListener;
    }


    /**
     * Stores the given list reference and redraws every row. Later changes made to that same list
     * show only after another notify.
     */
    public void setList(List<AddressOneBean> list) {
        this.list = list;
        notifyDataSetChanged();

    }
}
