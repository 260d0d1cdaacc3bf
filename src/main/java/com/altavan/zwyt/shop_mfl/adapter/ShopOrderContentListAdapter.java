/*
 * Binds one row per OrderListDataBean order, showing the order number, its status, and the first
 * goods item's image, name, status and total. The order's state text chooses the labels and
 * visibility of two action views, tv9 and tv10. Taps go to one optional listener: a row tap passes
 * the real position (zero or more), while action taps pass negative codes that the listener must
 * tell apart using the order's state. For completed orders, the tv9 action instead opens
 * HHDetailsActivity itself, using the first goods item's id.
 */
package com.altavan.zwyt.shop_mfl.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.altavan.base.MVPBaseRecyclerViewAdapter;
import com.altavan.databinding.ItemMainShopOrderListBinding;
import com.altavan.ui.AccountUtils;
import com.altavan.zwyt.shop_mfl.HHDetailsActivity;
import com.altavan.zwyt.shop_mfl.bean.HHListDataBean1;
import com.altavan.zwyt.shop_mfl.bean.OrderListDataBean;
import com.bumptech.glide.Glide;

import java.util.List;

public class ShopOrderContentListAdapter extends RecyclerView.Adapter<ShopOrderContentListAdapter.MyViewholder> {


    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<OrderListDataBean> onItemViewClickedListener;

    Activity myCon;

    List<OrderListDataBean> list;


    public ShopOrderContentListAdapter(List<OrderListDataBean> list, Activity context) {
        this.list = list;
        this.myCon = context;
    }


    @Override
    public ShopOrderContentListAdapter.MyViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMainShopOrderListBinding binding = ItemMainShopOrderListBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ShopOrderContentListAdapter.MyViewholder(binding);
    }

    @Override
    public void onBindViewHolder(final ShopOrderContentListAdapter.MyViewholder holder, final int position) {
        final ItemMainShopOrderListBinding binding = holder.binding;
        final OrderListDataBean vo = list.get(position);

        // Appending an empty string makes the order number text; tapping the title copies that
        // text through AccountUtils.
        binding.tvTitle.setText(vo.getOrder_no()+"");
        binding.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AccountUtils.CopyText(binding.tvTitle.getText().toString());
            }
        });

        if (vo.getOrder_status() != null) {
            binding.tvTitleType.setText(vo.getOrder_status().getText());
        } else {
            binding.tvTitleType.setText("");
        }

        String goods_id="";
        // Clears any image a recycled holder still shows, so a row whose first goods item has no
        // image path is left blank and does not show another order's picture.
        Glide.with(myCon).clear(binding.ivLogo);

        // Only the first goods item is shown; an order with a null or empty goods list keeps
        // goods_id empty, and its goods fields are not rebound.
        if (vo.getGoods() != null && vo.getGoods().size() > 0) {
            HHListDataBean1 hhListDataBean1 = vo.getGoods().get(0);
            // Kept as text for the details screen started from the completed-order action.
            goods_id=hhListDataBean1.getGoods_id()+"";

            if (hhListDataBean1.getImage() != null && !TextUtils.isEmpty(hhListDataBean1.getImage().getFile_path())) {
                Glide.with(myCon).load(hhListDataBean1.getImage().getFile_path()).into(binding.ivLogo);
            }
            binding.tv1.setText(hhListDataBean1.getGoods_name());
            if (hhListDataBean1.getGoods_status() != null) {
                binding.tv2.setText(hhListDataBean1.getGoods_status().getText());
                binding.tv2.setVisibility(View.VISIBLE);
            } else {
                binding.tv2.setVisibility(View.GONE);
            }
            binding.tv5.setText(hhListDataBean1.getSecond_money());
            // The goods total is shown with a yuan sign, so 12.5 becomes ￥12.5.
            binding.tv6.setText("￥" + hhListDataBean1.getTotal_pay_price());

            binding.tv8.setText(vo.getState_text());

            TextPaint paint = binding.tv5.getPaint();
            paint.setStrikeThruText(true);
            binding.tv5.setPaintFlags(paint.getFlags());
        }

        binding.tv5.setVisibility(View.GONE);

        // Awaiting payment is matched exactly, but the shipment and receipt states are matched by
        // substring, so "已付款，待发货" falls into the second branch.
        if ("待付款".equals(vo.getState_text())) {
            binding.tv9.setVisibility(View.VISIBLE);
            binding.tv10.setVisibility(View.GONE);
            binding.tv9.setText("去付款");
            binding.tv10.setText("取消订单");
        } else if (vo.getState_text().contains("待发货")) {
            binding.tv9.setVisibility(View.VISIBLE);
            binding.tv10.setVisibility(View.GONE);
            binding.tv9.setText("申请退款");

            if (vo.getOrder_status() != null && "待取消".equals(vo.getOrder_status().getText())) {
                binding.tv9.setVisibility(View.GONE);
                binding.tv8.setText("退款审核中");
            }
        } else if (vo.getState_text().contains("待收货")) {
            binding.tv9.setVisibility(View.VISIBLE);
            binding.tv10.setVisibility(View.GONE);
            binding.tv9.setText("确认收货");
            binding.tv10.setText("查看物流");
        } else if ("退款中".equals(vo.getState_text())) {
            binding.tv9.setVisibility(View.GONE);
            binding.tv10.setVisibility(View.GONE);
        } else if ("已完成".equals(vo.getState_text())) {
            binding.tv9.setVisibility(View.VISIBLE);
            binding.tv10.setVisibility(View.GONE);
            binding.tv9.setText("再来一单");
            binding.tv10.setText("快去评价");
        } else if ("已取消".equals(vo.getState_text())) {
            binding.tv9.setVisibility(View.GONE);
            binding.tv10.setVisibility(View.GONE);
            binding.tv9.setText("");
        } else {
            binding.tv9.setVisibility(View.GONE);
            binding.tv10.setVisibility(View.GONE);
        }

        binding.clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemViewClickedListener != null) {
                    // A tap on the whole row passes the real adapter position, which is never
                    // negative, so it cannot be mistaken for the action codes below.
                    onItemViewClickedListener.onItemClicked(position, vo);
                }
            }
        });

        // A final copy is needed because the anonymous click listener can only capture effectively
        // final locals.
        final String finalGoods_id = goods_id;
        // Action codes: -1 is "go pay" for awaiting payment, -2 is "refund" for paid and awaiting
        // shipment, and -3 is "confirm receipt" for awaiting receipt. The checks run in order, so
        // the first matching substring wins.
        binding.tv9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemViewClickedListener != null) {
                    if (vo.getState_text().contains("待付款")) {
                        onItemViewClickedListener.onItemClicked(-1, vo);
                    } else if (vo.getState_text().contains("已付款，待发货")) {
                        onItemViewClickedListener.onItemClicked(-2, vo);
                    } else if (vo.getState_text().contains("待收货")) {
                        onItemViewClickedListener.onItemClicked(-3, vo);
                    } else if (vo.getState_text().contains("已完成")) {
                        // A completed order does not go through the listener. It starts the
                        // details activity with the goods_id string from the first goods item,
                        // which is empty if the order had none; this only runs when a listener is
                        // set.
                        Intent intent=new Intent(myCon, HHDetailsActivity.class);
                        intent.putExtra("goods_id", finalGoods_id);
                        myCon.startActivity(intent);
                    }
                }
            }
        });

        // tv10 reports -2 for an order awaiting payment, the same code tv9 sends for awaiting
        // shipment; the order's state text is what separates a cancel from a refund.
        binding.tv10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemViewClickedListener != null) {
                    if ("待付款".equals(vo.getState_text())) {
                        onItemViewClickedListener.onItemClicked(-2, vo);
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class MyViewholder extends RecyclerView.ViewHolder {
        public ItemMainShopOrderListBinding binding;

        public MyViewholder(ItemMainShopOrderListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    public void setOnItemViewClickedListenr(MVPBaseRecyclerViewAdapter.OnItemClickedListener<OrderListDataBean> onItemViewClickedListener) {
        this.onItemViewClickedListener = onItemViewClickedListener;
    }


    /**
     * Replaces the list reference and redraws every row.
     */
    public void setList(List<OrderListDataBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

}
