/*
 * Tells a page whether a user is logged in.
 */
package com.c2.mobile.container.bean;

/** auth.checkLogin answer: {logined}. */
public class C2CustomLoginInfo {
    private boolean logined;

    public void setLogined(boolean logined) {
        this.logined = logined;
    }
}
