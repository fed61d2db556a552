/*
 * Immutable share request: all twelve fields are public final and set once by the constructor.
 * Readers use the fields directly, and none of them can be reassigned afterwards.
 */
package com.c2.mobile.runtime.bean;

import android.net.Uri;

/**
 * What a C2Share shares, handed to its share interceptor.
 */
public class C2ShareBean {
    public final String contentType;
    public final String title;
    public final String desc;
    public final String icon;
    public final String cover;
    public final String appLink;
    public final String url;
    public final Uri shareFileUri;
    public final String contentText;
    public final String componentPackageName;
    public final String componentClassName;
    public final int requestCode;

    /**
     * Ten of the twelve parameters are Strings in a fixed order, so swapping two of them, such as
     * title and desc, compiles but shares the wrong text. shareFileUri is the one Uri and
     * requestCode the one int.
     */
    public C2ShareBean(String contentType, String title, String desc, String icon, String cover, String appLink, String url,
                       Uri shareFileUri, String contentText, String componentPackageName, String componentClassName,
                       int requestCode) {
        this.contentType = contentType;
        this.title = title;
        this.desc = desc;
        this.icon = icon;
        this.cover = cover;
        this.appLink = appLink;
        this.url = url;
        this.shareFileUri = shareFileUri;
        this.contentText = contentText;
        this.componentPackageName = componentPackageName;
        this.componentClassName = componentClassName;
        this.requestCode = requestCode;
    }
}
