/*
 * Converts dp and sp values to whole pixels with the display's density and font-scaled density.
 */
package c2.mobile.im.kit.utils;

import android.content.Context;

/**
 * dp/sp to pixel conversions.
 */
public class ScreenUtils {

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 rounds positive results: 3dp at density 1.5 gives 4.5, then 5.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
