/*
 * Describes a user's membership in a session: role, nickname, read time and speaking restrictions.
 * transform turns it into a RelationTable row.
 */
package c2.mobile.im.core.service.implement.bean;

import c2.mobile.im.core.persistence.database.table.RelationTable;

public class SessionRelationBean {

    public String id;
    public String clientId;
    public String sessionId;
    public String userId;
    public long lastReadtime;//最后一次已读时间
    public long createTime;
    public String role;
    public String userNickname;
    public String name;
    public String sessionType;

    public boolean bannedSpeak;// 是否被禁言
    public long bannedAt; // 禁言截止时间
    public boolean toSpeak;// 是否被赋予某项功能
    public long speakAt;

    /**
     * Returns a new RelationTable holding the session, user, creation time and the four
     * restriction fields. userNickname goes into groupNickname, and a null nickname or role
     * becomes "". id, clientId, lastReadtime, name and sessionType are not copied into the row.
     */
    public RelationTable transform() {
        RelationTable table = new RelationTable();
        table.sessionId = this.sessionId;
        table.userId = this.userId;
        table.createTime = this.createTime;
        table.groupNickname = this.userNickname == null ? "" : this.userNickname;
        table.role = this.role == null ? "" : this.role;
        table.bannedSpeak = this.bannedSpeak;
        table.bannedAt = this.bannedAt;
        table.toSpeak = this.toSpeak;
        table.speakAt = this.speakAt;
        return table;
    }

}
