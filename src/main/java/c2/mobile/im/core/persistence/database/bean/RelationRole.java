/*
 * The row is matched on sessionId plus userId; only role is rewritten.
 */
package c2.mobile.im.core.persistence.database.bean;

/**
 * 成员角色（relations_table.role）
 */
public class RelationRole {
    public String sessionId;
    public String userId;
    public String role;
}
