/*
 * A mutable holder of notification settings. Each property is a plain field with a getter and
 * setter and no checks, so unset values read as false, null or 0.
 */
package c2.mobile.msg.base;

import android.app.PendingIntent;

/**
 * The parts of a status-bar notification, read by C2NotificationUtils.
 */
public class C2NotificationBean {
    private boolean autoCancel;
    /**
     * Title and text are CharSequence, so styled text with spans can be passed as well as plain
     * strings.
     */
    private CharSequence contentTitle;
    private CharSequence contentText;
    /**
     * Held as given and null until set.
     */
    private PendingIntent contentIntent;
    private boolean ongoing;
    /**
     * Stays 0 until set; no range is enforced here.
     */
    private int progress;
    private int smallIcon;

    public boolean isAutoCancel() {
        return autoCancel;
    }

    public void setAutoCancel(boolean autoCancel) {
        this.autoCancel = autoCancel;
    }

    public CharSequence getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(CharSequence contentTitle) {
        this.contentTitle = contentTitle;
    }

    public CharSequence getContentText() {
        return contentText;
    }

    public void setContentText(CharSequence contentText) {
        this.contentText = contentText;
    }

    public PendingIntent getContentIntent() {
        return contentIntent;
    }

    public void setContentIntent(PendingIntent contentIntent) {
        this.contentIntent = contentIntent;
    }

    public boolean isOngoing() {
        return ongoing;
    }

    public void setOngoing(boolean ongoing) {
        this.ongoing = ongoing;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getSmallIcon() {
        return smallIcon;
    }

    public void setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
    }
}
