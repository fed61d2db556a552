/*
 * Message send callback that reports the message being sent, the resulting message, or an error
 * code and message.
 */
package c2.mobile.im.core.interfaces;

import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.service.net.download.Progress;
import c2.mobile.im.core.util.ThreadUtil;

public abstract class OnMessageSendCallBack {

    public abstract void onSending(C2Message message);

    public abstract void onError(String errorCode, String errorMessage);

    public abstract void onResult(C2Message msg);

    public void onProgress(long currentSize, long totalSize){

    }

    /**
     * Posts through ThreadUtil.runOnUiThread to the empty overridable two-value form, so
     * Progress.speed is not passed on.
     */
    public final void onProgress(Progress p){
        ThreadUtil.runOnUiThread(() -> onProgress(p.currentSize, p.totalSize));
    }
}
