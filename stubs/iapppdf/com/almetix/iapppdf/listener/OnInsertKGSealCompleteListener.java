// Stand-in for the vendor viewer callback OnInsertKGSealCompleteListener.
package com.almetix.iapppdf.listener;

public interface OnInsertKGSealCompleteListener {
    void onResult(boolean success, int errorCode);
}
