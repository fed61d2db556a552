// Stand-in for the TEE registration callback.
package com.almetix.tee.net;

public interface NetCallBack {
    void onSuccess(String result);

    void onFailed(int code);
}
