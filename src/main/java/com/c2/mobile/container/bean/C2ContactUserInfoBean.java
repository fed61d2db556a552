package com.c2.mobile.container.bean;

/** A user chosen in the contact app. */
public class C2ContactUserInfoBean {
    private String userId;

    public String getUserId() {
        return userId;
    }
}
