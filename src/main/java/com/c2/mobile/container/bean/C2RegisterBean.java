/*
 * Holds the account auth.register returns, as six strings set one by one through setters that have
 * no matching getters.
 */
package com.c2.mobile.container.bean;

/** auth.register answer: the account the gateway made. */
public class C2RegisterBean {
    private String nickname;
    private String password;
    private String phone;
    private String userId;
    private String username;
    /**
     * Kept exactly as received; no date parsing happens here.
     */
    private String createdAt;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
