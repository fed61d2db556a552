// Stand-in for the vendor viewer callback OnLongPressAnnotListener.
package com.almetix.iapppdf.listener;

import android.graphics.RectF;
import android.view.ViewGroup;

public interface OnLongPressAnnotListener {
    void onLongPress(ViewGroup container, Object annot, RectF viewRect);

    void onRemove(ViewGroup container);
}
