// Stand-in for the vendor layout helper.
package com.almetix.iapppdf.util;

import android.content.Context;

public class SPLayoutUtil {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
