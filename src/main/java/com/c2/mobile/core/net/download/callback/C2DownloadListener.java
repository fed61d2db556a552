package com.c2.mobile.core.net.download.callback;

import java.io.File;
import java.io.IOException;

/**
 * An IDownListener reporting progress in percent with the download's url; the finished file comes
 * as onProgress(100, url, file).
 */
public abstract class C2DownloadListener implements IDownListener {
    private String url = "";

    public void setUrl(String url) {
        this.url = url;
    }

    public void onProgress(int progress, String downloadUrl, File file) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(float progress) {
        onProgress((int) (progress * 100), url, null);
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onIOException(IOException e) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onFinish(File file) {
        onProgress(100, url, file);
    }
}
