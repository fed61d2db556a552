/*
 * Downloads a URL into the app's download folder under the given file name, relays its progress
 * and end to a runtime C2DownloadListener, and opens the system picker for any openable file.
 */
package com.c2.mobile.runtime.filemanager;

import android.app.Activity;
import android.content.Intent;

import com.c2.mobile.core.application.C2ApplicationWrapper;
import com.c2.mobile.core.net.C2NetApi;
import com.c2.mobile.runtime.constant.C2AppConstant;
import com.c2.mobile.runtime.net.base.C2DownloadListener;

import java.io.File;
import java.io.IOException;

/**
 * Files of the app: downloads into the download folder (through C2NetApi's multi-thread download)
 * and picking a local file.
 */
public class C2FileManager {

    /**
     * listener is called without a null check, so it must not be null.
     */
    public static void downLoad(String url, String fileName, final C2DownloadListener listener) {
        C2NetApi.download(url, C2AppConstant.getDownloadPath(C2ApplicationWrapper.getContext()), fileName,
                new com.c2.mobile.core.net.download.callback.C2DownloadListener() {
                    @Override
                    public void onProgress(float progress) {
                        // Progress arrives as a fraction and is truncated to whole percent: 0.456
                        // gives 45 and "45%".
                        int percent = (int) (progress * 100);
                        listener.onProgress(percent, percent + "%");
                    }

                    @Override
                    public void onFinish(File file) {
                        // Only onFinish reports success with the file; onSuccess and onCancel both
                        // end with onComplete(false, null).
                        listener.onComplete(true, file);
                    }

                    @Override
                    public void onSuccess() {
                        listener.onComplete(false, null);
                    }

                    @Override
                    public void onCancel() {
                        listener.onComplete(false, null);
                    }

                    @Override
                    public void onIOException(IOException e) {
                        listener.onError(e);
                    }
                });
    }

    /** Lets the user pick a file; the result comes to the activity's onActivityResult(requestCode). */
    public static void readLocalFile(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Any MIME type, narrowed by CATEGORY_OPENABLE to content that can be opened as a stream.
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(Intent.createChooser(intent, null), requestCode);
    }
}
