/*
 * Download callback that reports progress, then the file path on success or an error code and
 * message. The final onProgress(Progress) posts through ThreadUtil.runOnUiThread to the
 * overridable three-value form, which is empty by default.
 */
package c2.mobile.im.core.interfaces;

import c2.mobile.im.core.service.net.download.Progress;
import c2.mobile.im.core.util.ThreadUtil;

public abstract class OnFileDownloadListener {

    public void onProgress(long progress, long total, long speed){

    }

    public final void onProgress(Progress p){
        ThreadUtil.runOnUiThread(() -> onProgress(p.currentSize, p.totalSize, p.speed));
    }

    public abstract void onSuccess(String filePath);

    public abstract void onError(String errorCode, String errorMessage);
}
