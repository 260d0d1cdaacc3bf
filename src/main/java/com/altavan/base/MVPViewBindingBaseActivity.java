/*
 * Activity base that sets its content from a view binding instead of getLayoutId. It then creates
 * the presenter, runs onViewBound and calls presenter.create(), and destroys the presenter in
 * onDestroy. It can also wire a SmartRefreshLayout to page through getContentList. Refresh and
 * load-more share a one-element page counter and the caller's list, which loadPage fills before it
 * tells the adapter to redraw.
 */
package com.altavan.base;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Screen with a view binding and a presenter: binds first, then creates the presenter (which may
 * start requests at once), then onViewBound, then presenter.create() once.
 */
public abstract class MVPViewBindingBaseActivity<VB extends ViewBinding, P extends BasePresenter> extends CommonBaseActivity {
    protected VB mBinding;
    protected P mPresenter;

    protected abstract VB bindView();

    protected abstract P createPresenter();

    protected abstract void onViewBound();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate sees getLayoutId return 0 and skips setContentView and init, so the
        // binding root below is the only content.
        super.onCreate(savedInstanceState);
        mBinding = bindView();
        setContentView(mBinding.getRoot());
        // Created before onViewBound so onViewBound may use mPresenter.
        mPresenter = createPresenter();
        onViewBound();
        if (mPresenter != null) {
            mPresenter.create();
        }
    }

    /**
     * One page of the list that initSimpleSmartRefreshLayout shows; screens with a paged list
     * override it.
     */
    public Observable<List> getContentList(int curPage, int pageSize) {
        // An empty source completes without onNext, so the list and page stay as they are and the
        // layout only ends its refresh or load animation.
        return Observable.empty();
    }

    /**
     * Pull to refresh loads page 1 into list, load more the next page; the adapter is told each
     * time and the layout learns when no more data comes.
     */
    protected void initSimpleSmartRefreshLayout(SmartRefreshLayout srl, RecyclerView.Adapter adapter, List list) {
        // page[0] is the last page loaded; a one-element array lets both listener lambdas change
        // it, since lambdas capture only effectively final locals.
        final int pageSize = 10;
        final int[] page = {1};
        srl.setOnRefreshListener(layout -> loadPage(srl, adapter, list, page, 1, pageSize));
        // Asks for page[0] + 1, and page[0] moves only when data arrives, so a failed load asks
        // for the same page again. For example, after pages 1 and 2 have loaded, page[0] is 2 and
        // load more asks for page 3.
        srl.setOnLoadMoreListener(layout -> loadPage(srl, adapter, list, page, page[0] + 1, pageSize));
    }

    private void loadPage(SmartRefreshLayout srl, RecyclerView.Adapter adapter, List list, int[] page, int want, int pageSize) {
        // No scheduler is applied here, so these callbacks run on whatever thread getContentList
        // emits on.
        getContentList(want, pageSize).subscribe(new Observer<List>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(List data) {
                // A refresh replaces the list contents; any later page is appended to them.
                if (want == 1) {
                    list.clear();
                }
                list.addAll(data);
                page[0] = want;
                adapter.notifyDataSetChanged();
                // A page shorter than pageSize marks the end. With pageSize 10, a page of 7 items
                // turns load more off, while a full page of 10 leaves it on.
                srl.setNoMoreData(data.size() < pageSize);
            }

            @Override
            public void onError(Throwable e) {
                // Both finish calls are made because this one observer serves both refresh and
                // load more and does not track which of them started it.
                srl.finishRefresh(false);
                srl.finishLoadMore(false);
            }

            @Override
            public void onComplete() {
                srl.finishRefresh();
                srl.finishLoadMore();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.destroy();
        }
        super.onDestroy();
    }
}
