package com.c2.mobile.core.net.download;

import android.net.Uri;
import android.text.TextUtils;

import com.c2.mobile.core.net.download.bean.C2DownloadBean;
import com.c2.mobile.core.net.download.callback.C2DownloadListener;
import com.c2.mobile.core.net.download.callback.IDownListener;
import com.c2.mobile.core.net.download.callback.IDownloadOperateListener;
import com.c2.mobile.core.net.download.kit.DownloadOperateListenerImpl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Makes the download task for a file; a file already being downloaded gets the new listener on
 * its running task.
 */
public class DownloadFactory {
    private static final Map<String, DownloadOperateListenerImpl> TASKS = new ConcurrentHashMap<>();

    public static synchronized IDownloadOperateListener download(C2DownloadBean bean, IDownListener listener) {
        if (listener instanceof C2DownloadListener) {
            ((C2DownloadListener) listener).setUrl(bean.getUrl());
        }
        String key = bean.getFilePath() + "/" + bean.getFileName();
        DownloadOperateListenerImpl task = TASKS.get(key);
        if (task == null) {
            task = new DownloadOperateListenerImpl(bean);
            task.setComplete(done -> {
                TASKS.remove(key);
                return kotlin.Unit.INSTANCE;
            });
            TASKS.put(key, task);
        }
        task.addCallBack(listener);
        return task;
    }

    /** The last path segment of the url, without its query. */
    public static String getFileNameByUrl(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        return TextUtils.isEmpty(name) ? String.valueOf(url.hashCode()) : name;
    }
}
