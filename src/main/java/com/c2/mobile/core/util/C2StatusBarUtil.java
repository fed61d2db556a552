/*
 * Static helpers that change an activity's window. setLightStatusBar edits the decor view's
 * system-UI flags for icon tone and for drawing under a transparent bar. setColor paints the bar
 * with a colour at a given opacity. getStatusBarHeight reads the platform dimension. A null
 * activity makes both setters do nothing.
 */
package com.c2.mobile.core.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour, icon tone and height.
 */
public class C2StatusBarUtil {

    /**
     * @param dark        dark icons (for a light background)
     * @param transparent draw the content under a transparent status bar
     */
    public static void setLightStatusBar(Activity activity, boolean dark, boolean transparent) {
        if (activity == null) return;
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        // Starts from the current flags so that other system-UI bits already set are kept; only
        // the light-status-bar bit is set or cleared.
        int flags = decor.getSystemUiVisibility();
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        if (transparent) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            // The window must draw the system bar backgrounds, otherwise setStatusBarColor has no
            // visible effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * @param alpha opacity of the colour, 0..1
     */
    public static void setColor(Activity activity, int color, float alpha) {
        if (activity == null) return;
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The 0..1 alpha is scaled to 0..255 and truncated, so 0.5 gives 127. The colour's own
        // alpha byte is ignored.
        window.setStatusBarColor(Color.argb((int) (alpha * 255), Color.red(color), Color.green(color), Color.blue(color)));
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // An identifier of 0 means the resource wasn't found, and the height is then reported as
        // 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
