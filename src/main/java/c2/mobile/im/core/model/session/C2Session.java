/*
 * Holds one chat session's state and moves it between three forms: it is filled from a server
 * SessionInfoBean, turned into a SessionTable row by transform, and written to or read from an
 * Android Parcel. The Parcel constructor and writeToParcel share one fixed field order, so the two
 * must change together. The type is kept as the raw string and is only mapped to C2SessionType
 * when read. clone gives a shallow copy, and deepCopy builds on it to also copy the last message.
 */
package c2.mobile.im.core.model.session;

import android.os.Parcel;
import android.os.Parcelable;

import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.persistence.database.table.SessionTable;
import c2.mobile.im.core.service.implement.bean.SessionInfoBean;

import java.io.Serializable;

/**
 * @Description c2 会话实体模型
 */
public class C2Session implements Parcelable, Serializable, Cloneable {

    /**
     * 会话ID 服务器生成的唯一ID。
     */
    private String sessionId;

    /**
     * 会话关联的可视组件编码
     */
    private String templateCode;

    /**
     * 垂直通道服务编码
     */
    private String creatorId;

    /**
     * 会话类型 {@link c2.mobile.im.core.model.session.C2SessionType}
     */
    private String type;

    /**
     * 会话名称 比如群名。
     */
    private String name;

    /**
     * 会话图标 比如群头像 单聊时是对方的头像。
     */
    private String icon;

    /**
     * 会话创建时间，时间戳，毫秒数。
     */
    private long createTime;

    /**
     * 未读数量
     */
    private int unread;

    /**
     * 修改时间
     */
    private long updateTime;

    /**
     * 最后一条消息
     */
    private C2Message lastMsg;

    /**
     * 是否封禁
     */
    private boolean bannel;

    /**
     * 是否置顶
     */
    private boolean isTop;

    /**
     * 是否免打扰
     */
    private boolean isNoDisturb;

    /**
     * 是否为@所有人的消息
     */
    private boolean atAll;

    /**
     * @消息ID 多个以','隔开
     */
    private String atMessageIds;

    /**
     * 会话的扩展内容
     */
    private String ext;

    /**
     * 消息的序列号
     */
    private int seq;

    /**
     * 状态 {@link c2.mobile.im.core.common.constant.Constant.SessionState}
     */
    private int state;

    /**
     * Leaves every field at its default: strings and lastMsg null, numbers 0, flags false. Callers
     * fill it through the setters.
     */
    public C2Session() {
    }

    /**
     * Copies a server bean. A null bean gives the same empty object as the no-argument
     * constructor. creatorId and templateCode are not taken from the bean and stay null.
     */
    public C2Session(SessionInfoBean bean) {
        if (bean != null) {
            this.sessionId = bean.id;
            this.name = bean.name;
            this.icon = bean.icon;
            this.type = bean.type;
            this.unread = bean.unread;
            this.createTime = bean.createTime;
            // updateTime is never earlier than createTime. For example, createTime 1000 with
            // updateTime 0 gives 1000, so a bean with no update time falls back to its creation
            // time.
            this.updateTime = Math.max(bean.createTime, bean.updateTime);
            this.bannel = bean.bannel;
            this.seq = bean.seq;
            this.ext = bean.ext;
            // Without an at-message block, atMessageIds stays null and atAll stays false.
            if (bean.atMsg != null) {
                this.atMessageIds = bean.atMsg.msgId;
                this.atAll = bean.atMsg.atAll;
            }
            if (bean.lastMsg != null) {
                setLastMsg(new C2Message(bean.lastMsg));
            }
            // Without personal settings, isTop and isNoDisturb stay false.
            if(bean.mySessionSetting != null){
                this.isTop = bean.mySessionSetting.isTop;
                this.isNoDisturb = bean.mySessionSetting.isNodisturb;
            }
            this.state = bean.state;
        }
    }

    /**
     * Builds a new SessionTable from this object's fields. lastMsg is the one field not copied
     * into the row, and type is stored as the raw string rather than the mapped enum.
     */
    public SessionTable transform(){
        SessionTable bean = new SessionTable();
        bean.id = this.sessionId;
        bean.creatorId = this.creatorId;
        bean.templateCode = this.templateCode;
        bean.type = this.type;
        bean.name = this.name;
        bean.icon = this.icon;
        bean.createTime = this.createTime;
        bean.updateTime = this.updateTime;
        bean.unread = this.unread;
        bean.bannel = this.bannel;
        bean.isTop = this.isTop;
        bean.isNoDisturb = this.isNoDisturb;
        bean.atMessageIds = this.atMessageIds;
        bean.atAll = this.atAll;
        bean.ext = this.ext;
        bean.seq = this.seq;
        bean.state = this.state;
        return bean;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Changing either order without
     * the other shifts every later value into the wrong field. Each boolean arrives as one byte,
     * and any nonzero byte reads as true.
     */
    protected C2Session(Parcel in) {
        sessionId = in.readString();
        creatorId = in.readString();
        templateCode = in.readString();
        type = in.readString();
        name = in.readString();
        icon = in.readString();
        createTime = in.readLong();
        unread = in.readInt();
        updateTime = in.readLong();
        atMessageIds = in.readString();
        atAll = in.readByte() != 0;
        // Uses C2Message's class loader to rebuild the nested message. A null lastMsg written by
        // writeParcelable comes back as null.
        lastMsg = in.readParcelable(C2Message.class.getClassLoader());
        bannel = in.readByte() != 0;
        isTop = in.readByte() != 0;
        isNoDisturb = in.readByte() != 0;
        ext = in.readString();
        seq = in.readInt();
        state = in.readInt();
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    /**
     * Maps the stored string through C2SessionType.fromType on each call. A null or unrecognised
     * string reads as UNKNOWN, while transform and writeToParcel still store the raw value.
     */
    public C2SessionType getType() {
        return C2SessionType.fromType(type);
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * 获取最后一条消息
     */
    public C2Message getLastMsg() {
        return lastMsg;
    }

    /**
     * 设置最后一条消息
     */
    public void setLastMsg(C2Message lastMsg) {
        this.lastMsg = lastMsg;
    }

    /**
     * 该会话是否是封禁的会话
     */
    public boolean isBannel() {
        return bannel;
    }

    /**
     * 设置封禁会话
     */
    public void setBannel(boolean bannel) {
        this.bannel = bannel;
    }

    /**
     * 会话是否置顶
     */
    public boolean isTop() {
        return isTop;
    }

    /**
     * 设置会话置顶
     */
    public void setTop(boolean top) {
        isTop = top;
    }

    /**
     * 会话是否开启免打扰模式
     */
    public boolean isNoDisturb() {
        return isNoDisturb;
    }

    /**
     * 设置会话免打扰模式
     */
    public void setNoDisturb(boolean noDisturb) {
        isNoDisturb = noDisturb;
    }

    /**
     * 是否是@所有人
     */
    public boolean isAtAll() {
        return atAll;
    }

    public void setAtAll(boolean atAll) {
        this.atAll = atAll;
    }

    /**
     * 获取@的消息ID 多个消息ID以','分割
     */
    public String getAtMessageIds() {
        return atMessageIds;
    }

    /**
     * 设置@的消息ID 多个消息ID以','分割
     */
    public void setAtMessageIds(String remind) {
        this.atMessageIds = remind;
    }


    /**
     * 获取会话的扩展数据
     */
    public String getExt() {
        return ext;
    }

    /**
     * 设置会话的扩展数据
     */
    public void setExt(String ext) {
        this.ext = ext;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Writes the 18 fields in the order the Parcel constructor reads them back. flags is passed on
     * to the nested message.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sessionId);
        dest.writeString(creatorId);
        dest.writeString(templateCode);
        dest.writeString(type);
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeLong(createTime);
        dest.writeInt(unread);
        dest.writeLong(updateTime);
        dest.writeString(atMessageIds);
        // Each flag is written as a byte, 1 for true and 0 for false, matching the readByte() != 0
        // checks.
        dest.writeByte((byte) (atAll ? 1 : 0));
        dest.writeParcelable(lastMsg, flags);
        dest.writeByte((byte) (bannel ? 1 : 0));
        dest.writeByte((byte) (isTop ? 1 : 0));
        dest.writeByte((byte) (isNoDisturb ? 1 : 0));
        dest.writeString(ext);
        dest.writeInt(seq);
        dest.writeInt(state);
    }

    /**
     * Returns 0, reporting no special contents such as file descriptors for this object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static creator the Parcelable mechanism requires. createFromParcel hands the parcel to the
     * protected constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<C2Session> CREATOR = new Creator<C2Session>() {
        @Override
        public C2Session createFromParcel(Parcel in) {
            return new C2Session(in);
        }

        @Override
        public C2Session[] newArray(int size) {
            return new C2Session[size];
        }
    };

    /**
     * Shallow copy through Object.clone, allowed because the class implements Cloneable.
     * Primitives are copied and Strings are immutable, but lastMsg is the same C2Message object in
     * both.
     */
    @Override
    protected C2Session clone() throws CloneNotSupportedException {
        return (C2Session) super.clone();
    }

    /**
     * 获取一个新对象
     */
    public C2Session deepCopy() throws CloneNotSupportedException {
        // Starts from the shallow clone, then swaps in the result of C2Message.deepCopy, so the
        // copy no longer holds this session's message object. A null lastMsg is left null.
        C2Session c2Session = this.clone();
        if (c2Session.getLastMsg() != null) {
            c2Session.setLastMsg(c2Session.getLastMsg().deepCopy());
        }
        return c2Session;
    }

    @Override
    public String toString() {
        // atMessageIds is printed under the label remind, and state is not printed.
        return "C2Session{" +
                "sessionId='" + sessionId + '\'' +
                ", creatorId='" + creatorId + '\'' +
                ", templateCode='" + templateCode + '\'' +
                ", type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", icon='" + icon + '\'' +
                ", createTime=" + createTime +
                ", unread=" + unread +
                ", updateTime=" + updateTime +
                ", remind='" + atMessageIds + '\'' +
                ", atAll=" + atAll +
                ", lastMsg=" + lastMsg +
                ", bannel=" + bannel +
                ", isTop=" + isTop +
                ", isNoDisturb=" + isNoDisturb +
                ", ext='" + ext + '\'' +
                ", seq=" + seq +
                '}';
    }
}
