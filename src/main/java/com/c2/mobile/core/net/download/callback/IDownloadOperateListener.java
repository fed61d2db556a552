package com.c2.mobile.core.net.download.callback;

/**
 * Controls a download: start (or resume), pause, cancel.
 */
public interface IDownloadOperateListener {
    void start();

    void pause();

    void cancel();
}
