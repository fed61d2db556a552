// Stand-in for the vendor viewer callback OnDeleteSignatureListener.
package com.almetix.iapppdf.listener;

public interface OnDeleteSignatureListener {
    void onDeleteSignature(int result);
}
