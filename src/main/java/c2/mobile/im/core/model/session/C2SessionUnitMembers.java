/*
 * Bundles a session's display fields with its member list so both can pass together through an
 * Android Parcel. It is either built from a C2Session, which copies the session fields but leaves
 * members null until setMembers is called, or rebuilt from a Parcel. The Parcel constructor and
 * writeToParcel share one fixed field order. Only part of C2Session is carried: creatorId, the
 * at-message fields, seq and state have no place here.
 */
package c2.mobile.im.core.model.session;

import android.os.Parcel;
import android.os.Parcelable;

import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.user.C2Member;

import java.util.List;

/**
 * @Description C2会话以及群成员信息
 */
public class C2SessionUnitMembers implements Parcelable {


    /**
     * 会话ID 服务器生成的唯一ID。
     */
    private String sessionId;

    /**
     * 会话名称
     */
    private String name;

    /**
     * 会话图标
     */
    private String icon;

    /**
     * 会话类型 {@link c2.mobile.im.core.model.session.C2SessionType}
     */
    private String type;

    /**
     * 会话创建时间
     */
    public long createTime;

    /**
     * 会话更新时间
     */
    private long updateTime;

    /**
     * 未读数量
     */
    private int unread;

    /**
     * 是否封禁
     */
    private boolean bannel;

    /**
     * 垂直通道服务编码
     */
    private String templateCode;

    /**
     * 是否免打扰
     */
    private boolean isNoDisturb;

    /**
     * 是否置顶
     */
    private boolean isTop;

    /**
     * 最后一条消息
     */
    private C2Message lastMsg;

    /**
     * 会话所有成员
     */
    private List<C2Member> members;

    /**
     * 会话扩展字段
     */
    private String ext;

    /**
     * Empty holder; fields stay null, 0 or false until the setters fill them.
     */
    public C2SessionUnitMembers() {
    }

    /**
     * Copies a session's fields. session must not be null, since it is dereferenced on the first
     * line. members stays null.
     */
    public C2SessionUnitMembers(C2Session session) {
        this.sessionId = session.getSessionId();
        this.name = session.getName();
        this.icon = session.getIcon();
        // The type string is normalised through the enum, so a raw type not in C2SessionType, such
        // as "GROUP", is stored as "UNKNOWN", and a null type also becomes "UNKNOWN".
        this.type = session.getType().getName();
        this.createTime = session.getCreateTime();
        this.updateTime = session.getUpdateTime();
        this.unread = session.getUnread();
        this.bannel = session.isBannel();
        this.templateCode = session.getTemplateCode();
        this.isNoDisturb = session.isNoDisturb();
        this.isTop = session.isTop();
        // Shares the same C2Message object with the session rather than copying it, so changes
        // made through one are seen through the other.
        this.lastMsg = session.getLastMsg();
        this.ext = session.getExt();
    }

    /**
     * Reads in the exact order writeToParcel writes. members comes before lastMsg, and reordering
     * only one side misreads every later field.
     */
    protected C2SessionUnitMembers(Parcel in) {
        sessionId = in.readString();
        name = in.readString();
        icon = in.readString();
        type = in.readString();
        createTime = in.readLong();
        updateTime = in.readLong();
        unread = in.readInt();
        bannel = in.readByte() != 0;
        templateCode = in.readString();
        isNoDisturb = in.readByte() != 0;
        isTop = in.readByte() != 0;
        // Rebuilds the list with C2Member.CREATOR, because writeTypedList stores no class names. A
        // list written as null comes back null.
        members = in.createTypedArrayList(C2Member.CREATOR);
        lastMsg = in.readParcelable(C2Message.class.getClassLoader());
        ext = in.readString();
    }

    /**
     * Writes 14 values matching the Parcel constructor's reads; each boolean is one byte, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sessionId);
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeString(type);
        dest.writeLong(createTime);
        dest.writeLong(updateTime);
        dest.writeInt(unread);
        dest.writeByte((byte) (bannel ? 1 : 0));
        dest.writeString(templateCode);
        dest.writeByte((byte) (isNoDisturb ? 1 : 0));
        dest.writeByte((byte) (isTop ? 1 : 0));
        // Writes each member through its own writeToParcel without a class name, so every element
        // must be read back as C2Member.
        dest.writeTypedList(members);
        dest.writeParcelable(lastMsg, flags);
        dest.writeString(ext);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static creator the Parcelable mechanism requires. It delegates to the protected constructor
     * and allocates arrays of the requested size.
     */
    public static final Creator<C2SessionUnitMembers> CREATOR = new Creator<C2SessionUnitMembers>() {
        @Override
        public C2SessionUnitMembers createFromParcel(Parcel in) {
            return new C2SessionUnitMembers(in);
        }

        @Override
        public C2SessionUnitMembers[] newArray(int size) {
            return new C2SessionUnitMembers[size];
        }
    };

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public boolean isBannel() {
        return bannel;
    }

    public void setBannel(boolean bannel) {
        this.bannel = bannel;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public boolean isNoDisturb() {
        return isNoDisturb;
    }

    public void setNoDisturb(boolean noDisturb) {
        isNoDisturb = noDisturb;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    /**
     * Returns the stored list itself, so edits made by the caller change this object. Returns null
     * if it was never set.
     */
    public List<C2Member> getMembers() {
        return members;
    }

    /**
     * Keeps the caller's list reference without copying it.
     */
    public void setMembers(List<C2Member> members) {
        this.members = members;
    }

    public C2Message getLastMsg() {
        return lastMsg;
    }

    public void setLastMsg(C2Message lastMsg) {
        this.lastMsg = lastMsg;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    @Override
    public String toString() {
        // Prints members through List.toString, which calls each C2Member's toString.
        return "{" +
                "sessionId='" + sessionId + '\'' +
                ", name='" + name + '\'' +
                ", icon='" + icon + '\'' +
                ", type='" + type + '\'' +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", unread=" + unread +
                ", bannel=" + bannel +
                ", templateCode='" + templateCode + '\'' +
                ", isNoDisturb=" + isNoDisturb +
                ", isTop=" + isTop +
                ", members=" + members +
                ", lastMsg=" + lastMsg +
                ", ext='" + ext + '\'' +
                '}';
    }
}
