// Stand-in for the vendor viewer callback OnClickSignatureListener.
package com.almetix.iapppdf.listener;

import com.almetix.ireader.core.KgOfdSignature;
import com.istyle.pdf.core.SPAnnotation;

public interface OnClickSignatureListener {
    void onClickSignature(SPAnnotation signature);

    void onClickOFDSignature(KgOfdSignature signature);
}
