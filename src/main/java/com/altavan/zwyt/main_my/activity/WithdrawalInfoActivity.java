/*
 * Shows the signed-in user's withdrawal records in a vertical list. A single request for the first
 * page fills a local list, and an inline adapter binds state text, creation time and amount for
 * each row. There is no paging or refresh; the records load once, when init runs.
 */
package com.altavan.zwyt.main_my.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altavan.R;
import com.altavan.base.CommonBaseActivity;
import com.altavan.bean.SystemBaseBean;
import com.altavan.databinding.ItemMoneyInfoListBinding;
import com.altavan.net.HttpConfig;
import com.altavan.net.RetrofitFactory;
import com.altavan.ui.AccountUtils;
import com.altavan.zwyt.bean.MyWithdrawalInfoBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录: the first page of the user's withdrawals (amount, state, time).
 */
public class WithdrawalInfoActivity extends CommonBaseActivity {
    /**
     * Backing list for the adapter. It is filled only by the request in init, and appended to
     * rather than replaced.
     */
    private List<MyWithdrawalInfoBean.DataBean> list = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal_info;
    }

    @Override
    protected void init() {
        findViewById(R.id.left_image_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The anonymous view holders keep no binding, so onBindViewHolder re-binds the item view
        // every time a row is shown.
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(ItemMoneyInfoListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ItemMoneyInfoListBinding binding = ItemMoneyInfoListBinding.bind(holder.itemView);
                binding.tvTitle.setText(list.get(position).getState_text());
                binding.tvTime.setText(list.get(position).getCreate_time());
                binding.tvMoney.setText(list.get(position).getMoney());
            }

            @Override
            public int getItemCount() {
                return list.size();
            }
        };
        RecyclerView rvContentList = findViewById(R.id.rv_content_list);
        rvContentList.setLayoutManager(new LinearLayoutManager(this));
        rvContentList.setAdapter(adapter);

        // Requests page 1 with the fixed second argument 0 and the current token; no later page is
        // ever requested from this screen.
        RetrofitFactory.getInstance()
                .systemAPI()
                .withdrawList(1, 0, AccountUtils.getToken())
                .compose(RetrofitFactory.<SystemBaseBean<MyWithdrawalInfoBean>>normalTrans(this))
                .subscribe(new Observer<SystemBaseBean<MyWithdrawalInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SystemBaseBean<MyWithdrawalInfoBean> baseBean) {
                        // All three checks must pass before the list is touched. Otherwise the
                        // server msg is toasted, even when the code was success but the data or
                        // its list was null.
                        if (baseBean.getCode() == HttpConfig.CODE_SUCCESS && baseBean.getData() != null && baseBean.getData().getList() != null) {
                            list.addAll(baseBean.getData().getList().getData());
                            // A full refresh is enough because rows are added only once, to a list
                            // that starts empty.
                            adapter.notifyDataSetChanged();
                        } else {
                            toast(baseBean.getMsg());
                        }
                    }

                    // Failures leave the list empty and show no message.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
