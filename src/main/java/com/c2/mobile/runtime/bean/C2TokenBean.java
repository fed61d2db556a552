/*
 * Read-only pair of refreshed access and refresh tokens; both read null unless set directly.
 */
package com.c2.mobile.runtime.bean;

/**
 * Refreshed tokens.
 */
public class C2TokenBean {
    private String accessToken;
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

}
