/*
 * Builds all three children in code instead of inflating a layout. In the FrameLayout, back sits
 * on the start edge, the title in the centre and the right text on the end edge. The title and
 * right text start empty until setTitle and setRightText fill them.
 */
package com.altavan.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Title bar: a back button that closes its screen, the title, and a text on the right.
 */
public class CYTitleView extends FrameLayout {
    private final TextView mTitleView;
    private final TextView mRightTextView;

    public CYTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 12 dp to pixels for the padding of the tappable texts. Example: at density 3.0
        // this gives 36 px.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        TextView back = new TextView(context);
        back.setText("返回");
        back.setTextColor(Color.BLACK);
        back.setPadding(pad, pad, pad, pad);
        back.setOnClickListener(v -> {
            // Only closes the screen when the view's context is an Activity itself. With any other
            // context, such as a wrapper, a tap does nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        mTitleView = new TextView(context);
        mTitleView.setTextColor(Color.BLACK);
        mTitleView.setTextSize(17);
        // Has no padding and a centre gravity, so the title stays centred whatever the widths of
        // the side texts.
        addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mRightTextView = new TextView(context);
        mRightTextView.setTextColor(Color.BLACK);
        mRightTextView.setPadding(pad, pad, pad, pad);
        addView(mRightTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    public void setRightText(String text) {
        mRightTextView.setText(text);
    }

    /**
     * Exposes the right text view so callers can give it a click listener or change its style.
     */
    public TextView getmRightTextView() {
        return mRightTextView;
    }
}
