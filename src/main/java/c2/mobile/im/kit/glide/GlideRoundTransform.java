/*
 * Glide bitmap transformation that center-crops an image to the requested output size and then
 * paints it through a clamped bitmap shader onto a new ARGB_8888 bitmap with rounded corners. The
 * corner radius is fixed in pixels when the object is built, and transform runs centerCrop before
 * roundCrop so the shader covers exactly the output area.
 */
package c2.mobile.im.kit.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * 头像处理圆角类
 **/

public class GlideRoundTransform extends BitmapTransformation {

    private float radius = 0f;

    public GlideRoundTransform() {
        this(4);
    }

    public GlideRoundTransform(int dp) {
        // Converts dp to pixels with the system display density; with density 2.0 and the default
        // of 4 dp the radius becomes 8 pixels.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    //圆角处理
    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCrop(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        // Takes a pooled bitmap of the cropped size when one is available and otherwise allocates
        // one, so the result always matches the source dimensions.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // Repaints everything above the bottom 100 pixels as a plain rectangle over the rounded
        // one, so on a 300 pixel tall source the top corners end up square and only the bottom two
        // stay rounded.
        canvas.drawRect(new RectF(0f, 0f, source.getWidth(), source.getHeight() - 100f), paint);

        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
