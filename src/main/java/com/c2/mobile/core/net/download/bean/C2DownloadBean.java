package com.c2.mobile.core.net.download.bean;

/**
 * A file to download: its url and where it is saved (filePath/fileName).
 */
public class C2DownloadBean {
    private final String url;
    private final String filePath;
    private final String fileName;

    public C2DownloadBean(String url, String filePath, String fileName) {
        this.url = url;
        this.filePath = filePath;
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }
}
