package com.c2.mobile.container.bean;

/** The message settings the gateway keeps for a user (/msg/api/users/setting). */
public class C2NotificationBean {
    private boolean disturb;
    private boolean defMsg;

    public boolean isDisturb() {
        return disturb;
    }

    public boolean isDefMsg() {
        return defMsg;
    }
}
