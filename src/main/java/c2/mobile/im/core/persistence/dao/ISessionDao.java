package c2.mobile.im.core.persistence.dao;

import c2.mobile.im.core.model.session.C2Session;
import c2.mobile.im.core.persistence.database.bean.SessionReadState;
import c2.mobile.im.core.persistence.database.bean.SessionRemind;
import c2.mobile.im.core.persistence.database.table.SessionTable;
import c2.mobile.im.core.service.implement.bean.MemberInfoBean;
import c2.mobile.im.core.service.implement.bean.SessionInfoBean;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * 会话相关接口
 */
public interface ISessionDao {
    /**
     * 插入对话
     */
    Completable insertSession(SessionTable... session);

    /**
     * 更新对话
     */
    Completable updateSession(SessionTable session);

    /**
     * 获取对话
     */
    Single<SessionTable> getSessionTable(String sessionId);

    /**
     * 插入对话 json对象
     */
    Completable insertSession(final SessionInfoBean... sessionBeans);

    /**
     * 插入用户关系
     */
    Completable insertOrReplaceMember(String sessionId, MemberInfoBean... memberInfos);

    /**
     * 获取对话列表
     */
    Maybe<List<C2Session>> getSessionList();

    /**
     * 获取会话
     */
    Single<C2Session> getSessionInfo(final String sessionId);

    /**
     * 会话未读数+1
     */
    Completable addUnReadNum(String sessionId);

    /**
     * Adds one to the session's unread count unless the session is stored with this message seq or a
     * later one (its unread, as the server gave it, already counts the message).
     */
    Completable addUnReadNum(String sessionId, long seq);

    /**
     * 设置会话已读
     */
    Completable setSessionRead(final String... sessionId);

    /**
     * 设置会话未读数
     */
    Completable updateSessionUnreadNum(final SessionReadState... state);

    /**
     * 清除会话at信息
     */
    Completable clearSessionRemind(String... sessionId);

    /**
     * 更新会话at信息
     */
    Completable updateSessionRemind(SessionRemind... sessionRemind);

    /**
     * 更新会话状态（删除，离开群聊）
     */
    Completable updateSessionState(String sessionId, int state);

    /**
     * 更新会话名称
     */
    Completable updateSessionName(final String sessionId, final String sessionName);

    /**
     * 更新会话头像
     */
    Completable updateSessionIcon(final String sessionId, final String sessionIcon);

    /**
     * 更新会话时间（发消息后更新）
     */
    Completable updateSessionTime(final String sessionId, long time);

    /**
     * 根据sql语句查询会话
     */
    Maybe<List<C2Session>> searchSessionBySql(final String sql);

    /**
     * 设置会话置顶
     */
    Completable setSessionTop(final String sessionId, final boolean isTop);

    /**
     * 设置群禁言
     */
    Completable setSessionDisable(final String sessionId, final boolean bannel);

    /**
     * 设置群消息免打扰
     */
    Completable setSessionNoDisturb(final String sessionId, final boolean noDisturb);

    /**
     * 删除会话
     */
    Completable delSession(final String... sessionId);

    /**
     * 删除所有会话
     */
    Completable delAllSession();
}
