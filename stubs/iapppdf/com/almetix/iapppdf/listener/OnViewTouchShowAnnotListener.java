// Stand-in for the vendor viewer callback OnViewTouchShowAnnotListener.
package com.almetix.iapppdf.listener;

import com.almetix.iapppdf.Annotation;

public interface OnViewTouchShowAnnotListener {
    void onTouchTextAnnot(Annotation annotation);

    void onTouchFreeTextAnnot(Annotation annotation);

    void onTouchSoundAnnot(Annotation annotation);
}
