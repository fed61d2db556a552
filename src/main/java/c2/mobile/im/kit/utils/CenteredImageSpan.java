/*
 * Draws an image span centred vertically on the text line rather than resting on the baseline.
 */
package c2.mobile.im.kit.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.style.ImageSpan;

/**
 * 使图片与文字垂直居中对齐的ImageSpan
 */
public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Context context, Bitmap b) {
        super(context, b);
    }

    public CenteredImageSpan(Context context, Uri uri) {
        super(context, uri);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The midpoint of ascent and descent around baseline y is the text centre, and subtracting
        // half of the drawable's bottom bound centres the image. For example, y 100, ascent -30
        // and descent 10 give a centre of 90, so a 40-pixel image starts at 70.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;
        canvas.save();
        canvas.translate(x, transY);//绘制图片位置
        b.draw(canvas);
        canvas.restore();
    }
}
