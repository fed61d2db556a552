// Stand-in for the vendor viewer callback OnUpdateTextAnnotContentListener.
package com.almetix.iapppdf.listener;

public interface OnUpdateTextAnnotContentListener {
    void onUpdateTextAnnotContent(String annotId, String content);
}
