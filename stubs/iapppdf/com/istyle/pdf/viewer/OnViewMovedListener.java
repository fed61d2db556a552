// Stand-in for the vendor zoom/scroll callback.
package com.istyle.pdf.viewer;

public interface OnViewMovedListener {
    void onViewZoomChanged(float zoom, float oldZoom);

    void onViewMoved(int x, int y);
}
