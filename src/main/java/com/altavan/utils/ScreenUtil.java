/*
 * Converts dp to pixels, e.g. 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, truncated to 28.
 */
package com.altavan.utils;

import android.content.Context;

public class ScreenUtil {
    /**
     * dp to px at the context's density, rounded.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
