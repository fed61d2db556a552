package com.c2.mobile.core.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * Image sizes for chat bubbles and bitmap scaling.
 */
object C2BitmapUtil {

    /** Bounds (outWidth/outHeight) of an image file, without decoding its pixels. */
    @JvmStatic
    fun getBitmapOptions(context: Context, path: String): BitmapFactory.Options {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        return options
    }

    /**
     * Display size for an image of width x height: the longer side is fitted into 60..150 dp,
     * keeping the aspect ratio; [0, 0] becomes a 150 dp square.
     */
    @JvmStatic
    fun getImageViewSize(width: Int, height: Int, context: Context): IntArray {
        val density = context.resources.displayMetrics.density
        val max = 150 * density
        val min = 60 * density
        if (width <= 0 || height <= 0) return intArrayOf(max.toInt(), max.toInt())
        val longer = maxOf(width, height).toFloat()
        val scale = when {
            longer > max -> max / longer
            longer < min -> min / longer
            else -> 1f
        }
        return intArrayOf((width * scale).toInt().coerceAtLeast(1), (height * scale).toInt().coerceAtLeast(1))
    }

    fun resize(bitmap: Bitmap, width: Int, height: Int): Bitmap =
        Bitmap.createScaledBitmap(bitmap, width, height, true)
}
