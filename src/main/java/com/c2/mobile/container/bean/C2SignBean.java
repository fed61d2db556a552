/*
 * Serializable value holder for a signature picture: its local file path, orientation flag and
 * pixel size, which convertJS renders as a JavaScript object literal string for the JS bridge.
 */
package com.c2.mobile.container.bean;

import com.c2.mobile.container.jsbridge.jsobject.C2JsObject;

import java.io.Serializable;

public class C2SignBean implements Serializable, C2JsObject {
    private int height;
    private String signPictureLocalPath;
    private boolean verticalScreen;
    private int width;

    public String getSignPictureLocalPath() {
        return this.signPictureLocalPath;
    }

    public void setSignPictureLocalPath(String signPictureLocalPath) {
        this.signPictureLocalPath = signPictureLocalPath;
    }

    public boolean isVerticalScreen() {
        return this.verticalScreen;
    }

    public void setVerticalScreen(boolean verticalScreen) {
        this.verticalScreen = verticalScreen;
    }

    public int getWidth() {
        return this.width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override // com.c2.mobile.container.jsbridge.jsobject.C2JsObject
    public String convertJS() {
        // Only the path is wrapped in single quotes, while the flag and sizes go in bare. For
        // example, path "/a.png", vertical, 300 by 200 gives {signPictureLocalPath:'/a.png',
        // verticalScreen:true, width:300, height:200}, and a null path is written as 'null'.
        return "{signPictureLocalPath:'" + this.signPictureLocalPath + "', verticalScreen:" + this.verticalScreen + ", width:" + this.width + ", height:" + this.height + "}";
    }
}
