// Stand-in for the vendor viewer callback OnClickLocateViewOkBtnListener.
package com.almetix.iapppdf.listener;

public interface OnClickLocateViewOkBtnListener {
    void clickOkBtn(int pageIndex, float x, float y, float w, float h);

    void clickCancelBtn(int pageIndex, float x, float y, float w, float h);
}
