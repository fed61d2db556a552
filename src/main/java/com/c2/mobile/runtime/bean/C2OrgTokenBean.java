/*
 * Read-only holder of an organisation's tokens and user names, with getters but no setters, so
 * fields keep null or 0 unless written directly. expires and refreshExpires are longs and read 0
 * when absent.
 */
package com.c2.mobile.runtime.bean;

/**
 * The tokens for an organisation (expires in seconds).
 */
public class C2OrgTokenBean {
    private String userId;
    private String accessToken;
    private String refreshToken;
    private String username;
    private String nickname;
    private long expires;
    private long refreshExpires;

    public String getUserId() {
        return userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public long getExpires() {
        return expires;
    }

    public long getRefreshExpires() {
        return refreshExpires;
    }

}
