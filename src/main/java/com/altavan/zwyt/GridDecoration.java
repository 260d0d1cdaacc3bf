/*
 * Gives every item the same fixed offsets, whatever its position or span.
 */
package com.altavan.zwyt;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing in px around list and grid items: left/right half of the horizontal gap, bottom the
 * vertical gap.
 */
public class GridDecoration extends RecyclerView.ItemDecoration {
    private final int horizontal;
    private final int vertical;

    public GridDecoration(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Integer halves: horizontal 20, vertical 30 give 10 on each side and 30 below, so
        // neighbours sit 20 apart and the outer edges get 10; an odd 15 gives 7 each, a 14 px gap.
        outRect.set(horizontal / 2, 0, horizontal / 2, vertical);
    }
}
