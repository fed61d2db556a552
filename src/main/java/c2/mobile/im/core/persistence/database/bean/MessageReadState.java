/*
 * Field names differ from the columns: msgId maps to id, and unReadNumbers maps to unRead.
 */
package c2.mobile.im.core.persistence.database.bean;

import androidx.room.ColumnInfo;

/**
 * 消息未读人数的局部更新（messages_table.unRead）
 */
public class MessageReadState {
    @ColumnInfo(name = "id")
    public String msgId;

    @ColumnInfo(name = "unRead")
    public int unReadNumbers;
}
