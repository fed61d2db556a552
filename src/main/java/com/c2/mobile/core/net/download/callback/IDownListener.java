package com.c2.mobile.core.net.download.callback;

import java.io.File;
import java.io.IOException;

/**
 * Events of one download (delivered on the main thread); progress is 0..1.
 */
public interface IDownListener {
    void onStart();

    void onProgress(float progress);

    /** The server had no file to give (the download ends without one). */
    void onSuccess();

    void onIOException(IOException e);

    void onCancel();

    void onPause();

    void onFinish(File file);
}
