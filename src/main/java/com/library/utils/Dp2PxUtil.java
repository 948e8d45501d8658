/*
 * Converts dp to pixels by screen density, rounding to nearest: 3dp at density 1.5 gives 5px.
 */
package com.library.utils;

import android.content.Context;

/**
 * dp转px
 */
public class Dp2PxUtil {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
