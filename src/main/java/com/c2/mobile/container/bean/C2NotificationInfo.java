/*
 * Four public flags for new message, details, sound and alert, exchanged by
 * util.get/setMessageNotification.
 */
package com.c2.mobile.container.bean;

/** util.get/setMessageNotification answer. */
public class C2NotificationInfo {
    public boolean newMessage;
    public boolean detailMessage;
    public boolean sound;
    public boolean alert;
}
