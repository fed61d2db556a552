/*
 * Holds one member's data within a session: profile fields, session flags such as top and
 * no-disturb, role, and speaking restrictions. transform converts it to a SessionRelationBean,
 * which in turn produces a RelationTable row, so this bean is the first step of a two-step
 * mapping. Getters and setters are plain field access with no checks. The userNickname field is
 * reachable through two accessor pairs that differ only in letter case.
 */
package c2.mobile.im.core.service.implement.bean;

public class MemberInfoBean {

    private String clientId;
    private long createTime;
    private String id;
    private long lastReadtime;
    private String avatar;
    private String name;
    private int sex;
    private String userNickname;
    private String noticeMsgId;
    private int ranking;
    private String sessionId;
    /**
     * Session-level settings kept per member; transform does not carry these two flags, so they
     * are lost in the SessionRelationBean.
     */
    private boolean sessionIsnodisturb;
    private boolean sessionIstop;

    private String sessionType;
    private String userId;
    private String role;
    private String sn;
    private boolean bannedSpeak;// 是否被禁言
    private long bannedAt; // 禁言截止时间
    private boolean toSpeak;// 是否被赋予某项功能
    /**
     * Paired with toSpeak just as bannedAt is paired with bannedSpeak; it is copied unchanged by
     * transform, and its unit is not set here.
     */
    private long speakAt;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getLastReadtime() {
        return lastReadtime;
    }

    public void setLastReadtime(long lastReadtime) {
        this.lastReadtime = lastReadtime;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * This pair and getUserNickname/setUserNickname below read and write the same userNickname
     * field, so a value set through either one is returned by both getters.
     */
    public String getUserNickName() {
        return userNickname;
    }

    public void setUserNickName(String userNickName) {
        this.userNickname = userNickName;
    }

    public String getNoticeMsgId() {
        return noticeMsgId;
    }

    public void setNoticeMsgId(String noticeMsgId) {
        this.noticeMsgId = noticeMsgId;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public boolean isSessionIsnodisturb() {
        return sessionIsnodisturb;
    }

    public void setSessionIsnodisturb(boolean sessionIsnodisturb) {
        this.sessionIsnodisturb = sessionIsnodisturb;
    }

    public boolean isSessionIstop() {
        return sessionIstop;
    }

    public void setSessionIstop(boolean sessionIstop) {
        this.sessionIstop = sessionIstop;
    }

    public String getSessionType() {
        return sessionType;
    }

    public void setSessionType(String sessionType) {
        this.sessionType = sessionType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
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

    /**
     * Builds a new SessionRelationBean on each call by copying fourteen fields one-to-one. avatar,
     * sex, noticeMsgId, ranking, sn and the two session flags are dropped. Null strings are copied
     * as null here; SessionRelationBean.transform later replaces a null nickname or role with "",
     * so an unset nickname ends up as an empty groupNickname.
     */
    public SessionRelationBean transform() {
        SessionRelationBean bean = new SessionRelationBean();
        bean.id = this.id;
        bean.clientId = this.clientId;
        bean.sessionId = this.sessionId;
        bean.userId = this.userId;
        bean.sessionType = this.sessionType;
        bean.lastReadtime = this.lastReadtime;
        bean.createTime = this.createTime;
        bean.userNickname = this.userNickname;
        bean.name = this.name;
        bean.role = this.role;
        bean.bannedSpeak = this.bannedSpeak;
        bean.bannedAt = this.bannedAt;
        bean.toSpeak = this.toSpeak;
        bean.speakAt = this.speakAt;
        return bean;
    }
}
