/*
 * Serializable holder for a signed PDF's local path and page list, turned into a JavaScript object
 * literal string by convertJS for the JS bridge.
 */
package com.c2.mobile.container.bean;

import com.c2.mobile.container.jsbridge.jsobject.C2JsObject;

import java.io.Serializable;

public class C2SignPdfBean implements Serializable, C2JsObject {
    private String signPages;
    private String signPdfLocalPath;

    public String getSignPdfLocalPath() {
        return this.signPdfLocalPath;
    }

    public void setSignPdfLocalPath(String signPdfLocalPath) {
        this.signPdfLocalPath = signPdfLocalPath;
    }

    public String getSignPages() {
        return this.signPages;
    }

    public void setSignPages(String signPages) {
        this.signPages = signPages;
    }

    @Override // com.c2.mobile.container.jsbridge.jsobject.C2JsObject
    public String convertJS() {
        // Both fields are single-quoted as strings, so a null field appears as 'null'. For
        // example, "/x.pdf" with pages "1,3" yields {signPdfLocalPath:'/x.pdf', signPages:'1,3'}.
        return "{signPdfLocalPath:'" + this.signPdfLocalPath + "', signPages:'" + this.signPages + "'}";
    }
}
