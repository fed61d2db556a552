// Stand-in for the vendor viewer callback OnViewGestureListener.
package com.almetix.iapppdf.listener;

import android.view.MotionEvent;

import com.almetix.iapppdf.Annotation;

public interface OnViewGestureListener {
    boolean onFling(MotionEvent down, MotionEvent move, float velocityX, float velocityY, int pageIndex);

    boolean onSingleTapUp(MotionEvent event, int pageIndex, Annotation annotation);
}
