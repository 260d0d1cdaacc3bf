/*
 * Renders a user's saved addresses with name, phone and area-plus-detail text, in one of two modes
 * chosen by the isGuanLi flag. In normal mode only the default address (status 1) shows its marker
 * and the whole row is clickable. In manage mode every row shows the extra action area and the
 * marker on each row, and the default row also shows its label. Clicks go to one listener with an
 * action code in the position slot: 0 for a row tap, 1 for a marker tap and 2 for delete. The edit
 * button does not use the listener and opens MyAddressEditActivity with the bean serialized as
 * JSON.
 */
package com.altavan.zwyt.shop_mfl.address.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.altavan.R;
import com.altavan.base.MVPBaseRecyclerViewAdapter;
import com.altavan.databinding.ItemMineAddressManagerBinding;
import com.altavan.zwyt.shop_mfl.address.MyAddressEditActivity;
import com.altavan.zwyt.shop_mfl.address.bean.MyAddressListBean;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AddressManagerAdapter extends RecyclerView.Adapter<AddressManagerAdapter.MyViewholder> {


    /**
     * Typed as Activity because the edit button starts an activity from it.
     */
    Activity myCon;
    List<MyAddressListBean> list;

    public AddressManagerAdapter(List<MyAddressListBean> list, Activity myCon) {
        this.list = list;
        this.myCon = myCon;
    }


    @Override
    public MyViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMineAddressManagerBinding binding = ItemMineAddressManagerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewholder(binding);
    }

    /**
     * Changing this flag does not redraw rows. The adapter must be notified, for example through
     * setList, before bound rows switch mode.
     */
    boolean isGuanLi = false;

    public boolean isGuanLi() {
        return isGuanLi;
    }

    public void setGuanLi(boolean guanLi) {
        isGuanLi = guanLi;
    }

    @Override
    public void onBindViewHolder(MyViewholder viewholder, final int position) {
        ItemMineAddressManagerBinding binding = viewholder.binding;
        final MyAddressListBean bean = list.get(position);
        binding.tvName.setText(bean.getName());
        binding.tvPhone.setText(bean.getPhone());
        // MyAddressPresenter builds area from the region fields. The spaces separate it from the
        // street detail.
        binding.tvAddress.setText(bean.getArea() + "    " + bean.getDetail());

        if (isGuanLi) {
            binding.cl3.setVisibility(View.VISIBLE);
            // No row click in manage mode: a listener from a normal-mode bind would fire here.
            binding.clContent.setOnClickListener(null);
            // Status 1 marks the default address. The presenter sets it when address_id equals the
            // response's default_id.
            if (bean.getStatus() == 1) {
                binding.ivSelected.setVisibility(View.VISIBLE);
                binding.ivSelected.setBackgroundResource(R.mipmap.ic_address_mr_bg);
                binding.tvDefaultAddress.setVisibility(View.VISIBLE);
            } else {
                // In manage mode non-default rows still show the marker, with an unselected shape
                // as its background, so the marker can be tapped to report code 1.
                binding.ivSelected.setVisibility(View.VISIBLE);
                binding.tvDefaultAddress.setVisibility(View.GONE);
                binding.ivSelected.setBackgroundResource(R.drawable.shape_bg_radius_10_select_no);
            }
        } else {


            // Each branch sets the visibility of every view explicitly, because a recycled holder
            // may still hold the state of a row bound in the other mode.
            if (bean.getStatus() == 1) {
                binding.ivSelected.setBackgroundResource(R.mipmap.ic_address_mr_bg);
                binding.ivSelected.setVisibility(View.VISIBLE);
            } else {
                binding.ivSelected.setVisibility(View.GONE);
            }
            binding.tvDefaultAddress.setVisibility(View.GONE);
            binding.cl3.setVisibility(View.GONE);
            // The code 0 is sent instead of the position. The listener tells the action from the
            // code and identifies the row by the bean.
            binding.clContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemViewClickedListener != null) {
                        onItemViewClickedListener.onItemClicked(0, bean);
                    }
                }
            });

        }


        // This is bound in both modes. In normal mode the marker is hidden on non-default rows, so
        // only the default row's marker can send code 1 there.
        binding.ivSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickedListener != null) {
                    onItemViewClickedListener.onItemClicked(1, bean);
                }
            }
        });


        // Code 2 passes the bean to the listener. The adapter does not remove anything from its
        // own list.
        binding.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickedListener != null) {
                    onItemViewClickedListener.onItemClicked(2, bean);
                }
            }
        });


        binding.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(myCon, MyAddressEditActivity.class);

                // The edit screen receives the whole bean as a JSON string under the addressBean
                // key.
                intent.putExtra("addressBean", new Gson().toJson(bean));
                myCon.startActivity(intent);
            }
        });

    }

    private String getDateString(long timeStamp) {
        Date date = new Date(timeStamp);
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(date) + "  ";
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewholder extends RecyclerView.ViewHolder {
        public ItemMineAddressManagerBinding binding;

        public MyViewholder(ItemMineAddressManagerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<MyAddressListBean> onItemViewClickedListener;

    public void setOnItemViewClickedListenr(MVPBaseRecyclerViewAdapter.OnItemClickedListener<MyAddressListBean> onItemViewClickedListener) {
        this.onItemViewClickedListener = onItemViewClickedListener;
    }


    /**
     * Replaces the list reference and rebinds every row. This also applies a mode change made
     * earlier with setGuanLi.
     */
    public void setList(List<MyAddressListBean> list) {
        this.list = list;
        notifyDataSetChanged();

    }
}
