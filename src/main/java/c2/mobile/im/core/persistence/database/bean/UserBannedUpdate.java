/*
 * Booleans are stored as 1 or 0 and both times as longs; sessionId plus userId pick the row.
 */
package c2.mobile.im.core.persistence.database.bean;

/**
 * 成员禁言/发言状态的局部更新（relations_table）
 */
public class UserBannedUpdate {
    public String sessionId;
    public String userId;
    public boolean bannedSpeak;
    public long bannedAt;
    public boolean toSpeak;
    public long speakAt;
}
