package com.c2.mobile.container.bean;

/** system.request answer: {code, headers, body} with the body in base64. */
public class C2JsResponseBean {
    private int code;
    private C2JsHeadersBean headers;
    private String body;

    public void setCode(int code) {
        this.code = code;
    }

    public void setHeaders(C2JsHeadersBean headers) {
        this.headers = headers;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
