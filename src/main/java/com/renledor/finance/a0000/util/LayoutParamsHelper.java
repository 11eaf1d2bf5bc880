/*
 * Sizes the home banner pager from the screen width.
 */
package com.renledor.finance.a0000.util;

import android.content.Context;
import android.widget.FrameLayout;

public class LayoutParamsHelper {

    /** The banner pager fills the width at a height of 2/5 of it. */
    public static FrameLayout.LayoutParams createPagerParams(Context context) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // Multiplying before dividing keeps precision: a width of 1080 gives 2160 / 5 = 432, and a
        // width of 1079 gives 431 after truncation.
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, width * 2 / 5);
    }
}
