// Stand-in for the vendor viewer callback OnLongPressDeleteListener.
package com.almetix.iapppdf.listener;

import com.almetix.iapppdf.Annotation;

public interface OnLongPressDeleteListener {
    void onDelete(Annotation annotation);
}
