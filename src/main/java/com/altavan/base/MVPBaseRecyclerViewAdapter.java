/*
 * RecyclerView adapter base that keeps the item list, a context and one click listener for
 * subclasses to call from their view holders; getItemCount treats a null list as empty.
 */
package com.altavan.base;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * List adapter base: the items, a context and the item click listener.
 */
public abstract class MVPBaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected List<T> list;
    protected Context context;
    /**
     * Null until setOnItemViewClickedListenr is called, so subclasses check it before use.
     */
    protected OnItemClickedListener<T> onItemViewClickedListener;

    public MVPBaseRecyclerViewAdapter(List<T> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnItemViewClickedListenr(OnItemClickedListener<T> onItemViewClickedListener) {
        this.onItemViewClickedListener = onItemViewClickedListener;
    }

    /**
     * Replaces the reference, not the contents, so the caller's list object becomes the adapter's
     * own; notifyDataSetChanged then redraws every row.
     */
    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * position is the row, or an action code chosen by the adapter that calls it.
     */
    public interface OnItemClickedListener<T> {
        void onItemClicked(int position, T item);
    }
}
