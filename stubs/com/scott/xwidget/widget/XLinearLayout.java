// Stand-in for the XWidget library's XLinearLayout: a plain LinearLayout.
package com.scott.xwidget.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class XLinearLayout extends LinearLayout {

    public XLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
