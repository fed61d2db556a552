package com.c2.mobile.runtime.bean;

/**
 * The ad shown on the splash screen: its picture (a local path once downloaded), status (0 = show),
 * seconds to show, booth name and the page a tap opens.
 */
public class C2BoothAnalysisBean {
    public String image;
    public int status;
    public int duration;
    public String boothName;
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
