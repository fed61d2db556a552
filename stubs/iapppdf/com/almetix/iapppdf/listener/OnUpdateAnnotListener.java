// Stand-in for the vendor viewer callback OnUpdateAnnotListener.
package com.almetix.iapppdf.listener;

public interface OnUpdateAnnotListener {
    void onUpdateAnnotRect(String annotId, int pageNo, float x, float y);
}
