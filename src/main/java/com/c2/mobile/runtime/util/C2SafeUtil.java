/*
 * Two bitmap helpers: a RenderScript Gaussian blur that writes its result back into the bitmap it
 * is given, and a routine that draws a View into a new ARGB_8888 bitmap shrunk by a scale factor.
 */
package com.c2.mobile.runtime.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;

public class C2SafeUtil {

   /**
    * 高斯模糊
    */
   public static Bitmap rsBlur(Context context, Bitmap bitmap, int radius){
      // A new RenderScript context is created on every call and destroyed before returning.
      RenderScript rs = RenderScript.create(context);
      Allocation input = Allocation.createFromBitmap(rs, bitmap);
      Allocation output = Allocation.createTyped(rs, input.getType());
      // The blur works on four unsigned 8-bit channels, which matches ARGB_8888 bitmaps;
      // ScriptIntrinsicBlur accepts radii greater than 0 and up to 25.
      ScriptIntrinsicBlur scriptBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
      scriptBlur.setInput(input);
      scriptBlur.setRadius(radius);
      scriptBlur.forEach(output);
      // The blurred pixels overwrite the input bitmap, so the returned object is the same bitmap
      // that was passed in.
      output.copyTo(bitmap);
      rs.destroy();
      return bitmap;
   }

   /**
    * 根据View获取缩小后的bitmap
    */
   public static Bitmap getDownscaledBitmapForView(final View view, final Rect captureArea, final float scale) {
      // The target size is truncated toward zero; for example, a 1080 by 1920 area at scale 0.25
      // gives a 270 by 480 bitmap.
      final int downscaledWidth = (int)(captureArea.width() * scale);
      final int downscaledHeight = (int)(captureArea.height() * scale);


      // A scale small enough to round either side to 0, such as 500 by 0.001, returns null instead
      // of creating an empty bitmap.
      if (downscaledWidth * downscaledHeight <= 0)
         return null;


      final Bitmap downsampledBitmap = Bitmap.createBitmap(downscaledWidth, downscaledHeight, Bitmap.Config.ARGB_8888);
      final Canvas canvas = new Canvas(downsampledBitmap);

      final Matrix matrix = new Matrix();
      matrix.preScale(scale, scale);
      // Only the capture area's width and height are used; the translation is zero, so the view is
      // drawn from its own origin.
      matrix.postTranslate(0, 0);

      canvas.setMatrix(matrix);
      view.draw(canvas);

      return downsampledBitmap;
   }
}
