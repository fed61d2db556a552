// Stand-in for the vendor viewer callback OnInsertAnnotListener.
package com.almetix.iapppdf.listener;

public interface OnInsertAnnotListener {
    void onInsertHandwriteAnnot(int pageNo, String annotId, float x, float y, float w, float h, String fillColor,
                                String lineColor, String author, String transparent, String lineWidth);

    void onInsertTextAnnot(int pageNo, String annotId, float x, float y, String text, String createTime, String subject);

    void onInsertVectorAnnot(int pageNo, String annotId, float x, float y, float w, float h, String fillColor,
                             String lineColor, String author, String transparent, String lineWidth);
}
