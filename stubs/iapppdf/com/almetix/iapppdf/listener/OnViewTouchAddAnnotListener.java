// Stand-in for the vendor viewer callback OnViewTouchAddAnnotListener.
package com.almetix.iapppdf.listener;

public interface OnViewTouchAddAnnotListener {
    void onTouch(float x, float y);
}
