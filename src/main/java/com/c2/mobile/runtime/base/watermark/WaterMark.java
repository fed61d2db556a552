/*
 * A singleton whose methods all work on the window's decor view. A mark is found again either by
 * the view tag c2_water_mark or by a MarkDrawable foreground. show and showMarkLayout call remove
 * first, so these methods leave at most one mark of either kind. MarkDrawable tiles the text over
 * three times the view's size, so the rotated grid still covers every corner.
 */
package com.c2.mobile.runtime.base.watermark;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Draws a text watermark (tiled, turned -30 degrees, translucent) over an activity's window (so a
 * later setContentView keeps it): show adds it as a view on top, showMarkLayout as the window's
 * foreground; remove takes both away.
 */
public class WaterMark {
    private static final String TAG = "c2_water_mark";
    private static final WaterMark INSTANCE = new WaterMark();

    public static WaterMark getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity, String text) {
        FrameLayout content = (FrameLayout) activity.getWindow().getDecorView();
        remove(activity);
        View mark = new View(activity);
        mark.setTag(TAG);
        mark.setBackground(new MarkDrawable(text, activity.getResources().getDisplayMetrics().density));
        // Not clickable, so touches pass through to the content below.
        mark.setClickable(false);
        // Added last, so it is drawn above the existing content.
        content.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void showMarkLayout(Activity activity, String text) {
        FrameLayout content = (FrameLayout) activity.getWindow().getDecorView();
        remove(activity);
        // A foreground draws over all children without adding a view to the hierarchy.
        content.setForeground(new MarkDrawable(text, activity.getResources().getDisplayMetrics().density));
    }

    public void remove(Activity activity) {
        FrameLayout content = (FrameLayout) activity.getWindow().getDecorView();
        View mark = content.findViewWithTag(TAG);
        if (mark != null) {
            content.removeView(mark);
        }
        // Only a MarkDrawable foreground is cleared; any other foreground is left in place.
        if (content.getForeground() instanceof MarkDrawable) {
            content.setForeground(null);
        }
    }

    static final class MarkDrawable extends Drawable {
        final String text;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density;

        MarkDrawable(String text, float density) {
            this.text = text;
            this.density = density;
            // Black at alpha 40 of 255, which is about 16% opacity.
            paint.setColor(Color.argb(40, 0, 0, 0));
            paint.setTextSize(14 * density);
        }

        @Override
        public void draw(Canvas canvas) {
            int width = getBounds().width();
            int height = getBounds().height();
            // The horizontal step is the text width plus 60 dp of gap, and rows are 100 dp apart.
            float step = paint.measureText(text) + 60 * density;
            canvas.save();
            // Rotates about the centre, and the loops run from minus the size to twice the size.
            // For example, a 1080x1920 view draws x from -1080 up to 2160 and y from -1920 up to
            // 3840.
            canvas.rotate(-30, width / 2f, height / 2f);
            for (float y = -height; y < height * 2; y += 100 * density) {
                for (float x = -width; x < width * 2; x += step) {
                    canvas.drawText(text, x, y, paint);
                }
            }
            canvas.restore();
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
