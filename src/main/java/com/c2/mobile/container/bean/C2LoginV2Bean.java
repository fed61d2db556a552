/*
 * Carries the auth code that auth.login hands to a page.
 */
package com.c2.mobile.container.bean;

/** auth.login answer: {authCode}. */
public class C2LoginV2Bean {
    private String authCode;

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
}
