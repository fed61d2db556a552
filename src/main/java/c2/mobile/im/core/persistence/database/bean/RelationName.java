/*
 * Field names match the columns; sessionId and userId together select the row.
 */
package c2.mobile.im.core.persistence.database.bean;

/**
 * 成员群昵称（relations_table.groupNickname）
 */
public class RelationName {
    public String sessionId;
    public String userId;
    public String groupNickname;
}
