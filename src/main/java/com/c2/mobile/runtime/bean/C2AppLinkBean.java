/*
 * A plain holder filled by setters. Scheme and host can only be written, while path and the query
 * map can also be read back.
 */
package com.c2.mobile.runtime.bean;

/**
 * A parsed app link: scheme, host, path (client/...) and its Base64-decoded query values.
 */
public class C2AppLinkBean {
    private String scheme;
    private String host;
    private String path;
    /**
     * Stored as given, without copying, and null until setParam is called.
     */
    private java.util.HashMap<String,String> param;

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public java.util.HashMap<String,String> getParam() {
        return param;
    }

    public void setParam(java.util.HashMap<String,String> param) {
        this.param = param;
    }

}
