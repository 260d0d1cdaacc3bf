// Stand-in for the BannerViewPager library's BannerViewPager: a FrameLayout holding an androidx
// ViewPager2 that shows the adapter's pages; create() attaches the adapter (again on later calls is
// harmless), refreshData replaces the pages, and a tapped page goes to the page click listener.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout {
    private final ViewPager2 viewPager;
    private BaseBannerAdapter<T> adapter;
    private OnPageClickListener pageClickListener;
    private int scrollDuration;

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    /** Kept as the time a page change should take; the stand-in's pager scrolls at its own pace. */
    public BannerViewPager<T> setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        pageClickListener = listener;
        return this;
    }

    public void create() {
        adapter.setPageClickListener(pageClickListener);
        if (viewPager.getAdapter() != adapter) {
            viewPager.setAdapter(adapter);
        }
    }

    public void refreshData(List<T> list) {
        adapter.setData(list);
    }

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int pageIndex);
    }
}
