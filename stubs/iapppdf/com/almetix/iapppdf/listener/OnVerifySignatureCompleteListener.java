// Stand-in for the vendor viewer callback OnVerifySignatureCompleteListener.
package com.almetix.iapppdf.listener;

public interface OnVerifySignatureCompleteListener {
    void onVerifySignatureComplete(boolean success, String info, int errorCode);
}
