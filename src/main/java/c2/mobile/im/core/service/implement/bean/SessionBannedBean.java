/*
 * Holds the speaking restrictions for one user in one session: a ban flag and time, and a
 * permitted-to-speak flag and time. transformBannedUpdate turns it into a UserBannedUpdate for
 * persistence. The accessors are plain and do not check that a flag agrees with its time.
 */
package c2.mobile.im.core.service.implement.bean;

import c2.mobile.im.core.persistence.database.bean.UserBannedUpdate;

public class SessionBannedBean {

    private String sessionId;
    private String userId;
    private long bannedAt;//禁言时间
    private boolean bannedSpeak;//是否禁言
    private long speakAt;//可发言时间
    private boolean toSpeak;//是否可发言


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public long getBannedAt() {
        return bannedAt;
    }

    public void setBannedAt(long bannedAt) {
        this.bannedAt = bannedAt;
    }

    public boolean isBannedSpeak() {
        return bannedSpeak;
    }

    public void setBannedSpeak(boolean bannedSpeak) {
        this.bannedSpeak = bannedSpeak;
    }

    public long getSpeakAt() {
        return speakAt;
    }

    public void setSpeakAt(long speakAt) {
        this.speakAt = speakAt;
    }

    public boolean isToSpeak() {
        return toSpeak;
    }

    public void setToSpeak(boolean toSpeak) {
        this.toSpeak = toSpeak;
    }

    /**
     * Creates a new UserBannedUpdate and copies all six fields to same-named fields. No field is
     * defaulted or validated, so a null sessionId or userId stays null, and times of 0 are written
     * as 0.
     */
    public UserBannedUpdate transformBannedUpdate() {
        UserBannedUpdate update = new UserBannedUpdate();
        update.sessionId = this.sessionId;
        update.userId = this.userId;
        update.bannedAt = this.bannedAt;
        update.bannedSpeak = this.bannedSpeak;
        update.speakAt = this.speakAt;
        update.toSpeak = this.toSpeak;
        return update;
    }
}
