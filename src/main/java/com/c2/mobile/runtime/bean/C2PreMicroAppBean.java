/*
 * Describes a packaged micro-app. The constructor fills id, code, appName, fileName and
 * versionCode. dark, startFile and startParams are not constructor arguments and have no setters,
 * so here they read false, null and null.
 */
package com.c2.mobile.runtime.bean;

/**
 * A micro-app shipped in assets as <fileName>.zip.
 */
public class C2PreMicroAppBean {
    private String id;
    private String code;
    private String appName;
    private String fileName;
    private int versionCode;
    private boolean dark;
    private String startFile;
    /**
     * Named startParams, in the plural, unlike startParam on C2MicroAppBean, so copying between
     * the two needs the names matched by hand.
     */
    private String startParams;

    public C2PreMicroAppBean(String id, String code, String appName, String fileName, int versionCode) {
        this.id = id;
        this.code = code;
        this.appName = appName;
        this.fileName = fileName;
        this.versionCode = versionCode;
    }

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getAppName() {
        return appName;
    }

    public String getFileName() {
        return fileName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public boolean isDark() {
        return dark;
    }

    public String getStartFile() {
        return startFile;
    }

    public String getStartParams() {
        return startParams;
    }

}
