/*
 * Links a page to an opened micro-app. The constructor looks the app up once by appId and copies
 * its paths and start settings, so later changes to the stored record do not reach an existing
 * entry.
 */
package com.c2.mobile.runtime.bean;

import android.app.Activity;

import com.c2.mobile.runtime.database.C2AppDbHelper;

import java.lang.ref.WeakReference;

/**
 * A micro-app open in a page: the page, the app (its local files, online address, start file and
 * parameters as recorded when it was opened), a tag and the kind of page.
 */
public class C2MicroStackBean {

    public enum ActivityType {
        MAIN, LOGIN, CONTACT
    }

    /**
     * The page is held weakly, so getActivity() returns null once the page has been collected, and
     * callers must check before use.
     */
    private final WeakReference<Activity> activity;
    private final String appId;
    private String appLocalPath;
    private String appServerPath;
    private String startFile;
    private String startParam;
    private String tag;
    private ActivityType pageType;

    public C2MicroStackBean(Activity activity, String appId) {
        this.activity = new WeakReference<>(activity);
        this.appId = appId;
        // The lookup returns its record directly, so the caller waits for it. With no match, the
        // four copied fields stay null.
        C2MicroAppBean app = C2AppDbHelper.getInstance().getMicroAppDao().queryByAppIdFirst(appId);
        if (app != null) {
            appLocalPath = app.getLocalPath();
            // Example: type 5 gives the url field as the server path, while type 6 or an unset 0
            // gives onlineAddress.
            appServerPath = app.getType() == 5 ? app.getUrl() : app.getOnlineAddress();
            startFile = app.getStartFile();
            startParam = app.getStartParam();
        }
    }

    public Activity getActivity() {
        return activity.get();
    }

    public String getAppId() {
        return appId;
    }

    public String getAppLocalPath() {
        return appLocalPath;
    }

    public String getAppServerPath() {
        return appServerPath;
    }

    public String getStartFile() {
        return startFile;
    }

    public String getStartParam() {
        return startParam;
    }

    public String getTag() {
        return tag;
    }

    public C2MicroStackBean setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public ActivityType getPageType() {
        return pageType;
    }

    public void setPageType(ActivityType pageType) {
        this.pageType = pageType;
    }
}
