package c2.mobile.im.kit.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * View measures read from the theme.
 */
public class C2ViewToolUtils {

    /**
     * The theme's action bar height in pixels, 0 when the theme has none.
     */
    public static int getActionBarHeight(Context context) {
        TypedValue tv = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            return TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
        return 0;
    }
}
