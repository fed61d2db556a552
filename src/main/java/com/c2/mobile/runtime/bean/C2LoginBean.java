/*
 * Holds a login answer as read-only fields: every member has a getter and none has a setter, so
 * values stay null or 0 unless code writes the fields directly. User details sit in the nested
 * User, which may be null, so check getUser() before reading a name or email.
 */
package com.c2.mobile.runtime.bean;

/**
 * The answer of a login: user, tokens (expires in seconds) and the device the gateway registered.
 */
public class C2LoginBean {
    private String userId;
    private String token;
    private String accessToken;
    private String refreshToken;
    private String deviceToken;
    private String deviceId;
    /**
     * Both expiry fields are primitive longs, so a missing value reads 0.
     */
    private long expires;
    private long refreshExpires;
    private User user;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public long getExpires() {
        return expires;
    }

    public long getRefreshExpires() {
        return refreshExpires;
    }

    public User getUser() {
        return user;
    }

    public static class User {
        private String username;
        private String nickname;
        private String email;

        public String getUsername() {
            return username;
        }

        public String getNickname() {
            return nickname;
        }

        public String getEmail() {
            return email;
        }
    }

}
