/*
 * Carries the content length and type of a response that system.request hands back.
 */
package com.c2.mobile.container.bean;

/** The response headers system.request hands back. */
public class C2JsHeadersBean {
    private int contentLength;
    private String contentType;

    public void setContentLength(int contentLength) {
        this.contentLength = contentLength;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
