/*
 * Carries one conversation as received: type, creator, name, counters, members, last message,
 * per-user settings, an at-mention marker and state. transformTable flattens it into a
 * SessionTable row. The row takes the at-mention and top/no-disturb data from the nested beans,
 * while users, lastMsg and toChatUser are not stored in it.
 */
package c2.mobile.im.core.service.implement.bean;

import c2.mobile.im.core.persistence.database.table.SessionTable;

import java.util.List;

public class SessionInfoBean {

    public String id;
    public String type;//会话类型
    public String creatorId;
    public String name;
    public int seq;
    public int unread;
    public List<MemberInfoBean> users;
    public String icon;
    public String ext;
    public long createTime;
    public long updateTime;
    public MessageInfoBean lastMsg;
    public SessionSettingBean mySessionSetting;
    public String toChatUser;
    public boolean bannel;// 用于判断此人是否拉黑
    public String templateCode;
    public SessionAtMsgBean atMsg;//用于维护@与被@关系
    public int state;

    public SessionTable transformTable() {
        SessionTable table = new SessionTable();
        table.id = this.id;
        table.creatorId = this.creatorId;
        table.createTime = this.createTime;
        // Makes the stored update time no earlier than the creation time. For example, createTime
        // 1000 with updateTime 0 gives 1000, while updateTime 2000 gives 2000.
        table.updateTime = Math.max(this.createTime,this.updateTime);
        table.type = this.type;
        table.name = this.name;
        // icon and ext are stored as "" rather than null, but name and templateCode keep a null.
        table.icon = this.icon == null ? "" : this.icon;
        table.ext = this.ext == null ? "" : this.ext;
        table.seq = this.seq;
        table.unread = this.unread;
        table.bannel = this.bannel;
        table.templateCode = this.templateCode;
        // When atMsg is null, atMessageIds and atAll keep the SessionTable defaults. A present
        // atMsg with a null msgId stores "".
        if (atMsg != null) {
            table.atMessageIds = atMsg.msgId != null ? atMsg.msgId : "";
            table.atAll = atMsg.atAll;
        }
        // Without mySessionSetting, isTop and isNoDisturb keep the table defaults instead of being
        // set to false here.
        if (mySessionSetting != null) {
            table.isTop = mySessionSetting.isTop;
            table.isNoDisturb = mySessionSetting.isNodisturb;
        }
        table.state = state;
        return table;
    }
}
