/*
 * Describes one group member, holding identity, display names, role text and speaking-restriction
 * state. It can be sent through a Parcel and is also Serializable. The role is kept as raw text
 * and only turned into a C2RoleType when read through getRole. The Parcel constructor and
 * writeToParcel must keep the same field order, with the two booleans stored as single bytes.
 */
package c2.mobile.im.core.model.user;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;

/**
 * 群成员
 */

public class C2Member implements Parcelable,Serializable {
    public static final Creator<C2Member> CREATOR = new Creator<C2Member>() {
        @Override
        public C2Member createFromParcel(Parcel in) {
            return new C2Member(in);
        }

        @Override
        public C2Member[] newArray(int size) {
            return new C2Member[size];
        }
    };
    private String sessionId;//session的ID
    private String userId;//用户Id
    private String nickname;//用户昵称
    private String remarks;//用户在群中的昵称
    private String groupName;//用户在群中的名称
    private long createTime;//创建时间
    private String avatar;//头像
    private String role;//角色
    private String sn;
    private boolean bannedSpeak;//true:禁言 false:未禁言
    private long bannedAt;
    private boolean toSpeak;//true:被开启说话功能 false:未被开启说话功能
    private long speakAt;// 开启说话

    public C2Member() {
    }

    /**
     * Field order here must match writeToParcel exactly; a mismatch shifts every later read.
     */
    protected C2Member(Parcel in) {
        sessionId = in.readString();
        userId = in.readString();
        nickname = in.readString();
        remarks = in.readString();
        groupName = in.readString();
        createTime = in.readLong();
        avatar = in.readString();
        role = in.readString();
        sn = in.readString();
        // Any nonzero byte reads as true, and writeToParcel only ever writes 1 or 0.
        bannedSpeak = in.readByte() != 0;
        bannedAt = in.readLong();
        toSpeak = in.readByte() != 0;
        speakAt = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sessionId);
        dest.writeString(userId);
        dest.writeString(nickname);
        dest.writeString(remarks);
        dest.writeString(groupName);
        dest.writeLong(createTime);
        dest.writeString(avatar);
        dest.writeString(role);
        dest.writeString(sn);
        // Written as a byte to pair with the readByte in the Parcel constructor.
        dest.writeByte((byte) (bannedSpeak ? 1 : 0));
        dest.writeLong(bannedAt);
        dest.writeByte((byte) (toSpeak ? 1 : 0));
        dest.writeLong(speakAt);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Matches by substring, not equality, and checks owner before admin. Role text "group_admin"
     * gives admin, and text containing both words gives owner. Null, empty or unmatched text gives
     * member. The raw string set by setRole is never returned, only this mapped value.
     */
    public C2RoleType getRole() {
        if (!TextUtils.isEmpty(role) && role.contains(C2RoleType.owner.getName())) {
            return C2RoleType.owner;
        } else if (!TextUtils.isEmpty(role) && role.contains(C2RoleType.admin.getName())) {
            return C2RoleType.admin;
        }
        return C2RoleType.member;
    }

    /**
     * Stores the text unchanged with no check, so any value is accepted and only interpreted later
     * by getRole.
     */
    public void setRole(String role) {
        this.role = role;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public boolean isBannedSpeak() {
        return bannedSpeak;
    }

    public void setBannedSpeak(boolean bannedSpeak) {
        this.bannedSpeak = bannedSpeak;
    }

    public long getBannedAt() {
        return bannedAt;
    }

    public void setBannedAt(long bannedAt) {
        this.bannedAt = bannedAt;
    }

    public boolean isToSpeak() {
        return toSpeak;
    }

    public void setToSpeak(boolean toSpeak) {
        this.toSpeak = toSpeak;
    }

    public long getSpeakAt() {
        return speakAt;
    }

    public void setSpeakAt(long speakAt) {
        this.speakAt = speakAt;
    }
}
