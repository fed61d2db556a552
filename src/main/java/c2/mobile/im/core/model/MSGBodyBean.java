/*
 * A plain holder for one push payload, with a getter for every field and a setter for all but
 * type. Which fields are filled depends on operation, so any of them may be null. top and
 * noDisturb are boxed Booleans, so "not set" (null) stays distinct from false. equals and hashCode
 * make the bean usable as a key in hash-based collections.
 */
package c2.mobile.im.core.model;

import java.util.List;
import java.util.Objects;

import c2.mobile.im.core.service.implement.bean.MemberInfoBean;
import c2.mobile.im.core.service.implement.bean.SessionInfoBean;

/**
 * IM推送消息体：operation 指令，其余字段随指令不同而取舍（msgNew 的 content 为 Base64 编码的消息 json）
 */
public class MSGBodyBean {
    private String operation;
    /** inputting: what the member is doing, "text" or "audio". */
    private String type;
    private String sessionId;
    private String msgId;
    private String userId;
    private String name;
    private String nickname;
    private String quitUserId;
    private String content;
    private Boolean top;
    private Boolean noDisturb;
    private SessionInfoBean sessionInfo;
    /**
     * Both member lists are null until set, not empty.
     */
    private List<MemberInfoBean> newUserInfos;
    private List<MemberInfoBean> oldUserInfos;

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    /**
     * type has a getter but no setter, and nothing in this class assigns it.
     */
    public String getType() {
        return type;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getQuitUserId() {
        return quitUserId;
    }

    public void setQuitUserId(String quitUserId) {
        this.quitUserId = quitUserId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Boolean getTop() {
        return top;
    }

    public void setTop(Boolean top) {
        this.top = top;
    }

    public Boolean getNoDisturb() {
        return noDisturb;
    }

    public void setNoDisturb(Boolean noDisturb) {
        this.noDisturb = noDisturb;
    }

    public SessionInfoBean getSessionInfo() {
        return sessionInfo;
    }

    public void setSessionInfo(SessionInfoBean sessionInfo) {
        this.sessionInfo = sessionInfo;
    }

    public List<MemberInfoBean> getNewUserInfos() {
        return newUserInfos;
    }

    public void setNewUserInfos(List<MemberInfoBean> newUserInfos) {
        this.newUserInfos = newUserInfos;
    }

    public List<MemberInfoBean> getOldUserInfos() {
        return oldUserInfos;
    }

    public void setOldUserInfos(List<MemberInfoBean> oldUserInfos) {
        this.oldUserInfos = oldUserInfos;
    }

    /**
     * Compares all fourteen fields. The two lists go through List.equals, so payloads match only
     * when their member lists hold equal elements in the same order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MSGBodyBean)) return false;
        MSGBodyBean that = (MSGBodyBean) o;
        return Objects.equals(operation, that.operation) && Objects.equals(sessionId, that.sessionId)
                && Objects.equals(type, that.type) && Objects.equals(msgId, that.msgId) && Objects.equals(userId, that.userId)
                && Objects.equals(name, that.name) && Objects.equals(nickname, that.nickname)
                && Objects.equals(quitUserId, that.quitUserId) && Objects.equals(content, that.content)
                && Objects.equals(top, that.top) && Objects.equals(noDisturb, that.noDisturb)
                && sessionInfo == that.sessionInfo && Objects.equals(newUserInfos, that.newUserInfos)
                && Objects.equals(oldUserInfos, that.oldUserInfos);
    }

    /**
     * Hashes only five of the fields that equals compares, so equal beans always hash alike. Beans
     * that differ only in, say, nickname or top share a hash and are told apart by equals.
     */
    @Override
    public int hashCode() {
        return Objects.hash(operation, sessionId, msgId, userId, content);
    }
}
