/*
 * Read-only record of a new account, with getters only and unset fields reading null. createdAt is
 * held as a String, so any date parsing happens in the caller.
 */
package com.c2.mobile.runtime.bean;

/**
 * The user a registration created.
 */
public class C2RegisterBean {
    private String userId;
    private String username;
    private String nickname;
    private String password;
    private String phone;
    private String createdAt;

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getCreatedAt() {
        return createdAt;
    }

}
