package com.c2.mobile.runtime.net.base;

import java.io.File;
import java.io.IOException;

/**
 * Events of a C2FileManager download: progress in percent ("n%"), the end (the file, or null when
 * there is none) and errors.
 */
public abstract class C2DownloadListener {

    public void onProgress(int progress, String fraction) {
    }

    public void onComplete(boolean isSuccess, File file) {
    }

    public void onError(IOException exception) {
    }
}
