package c2.mobile.im.core.persistence.database.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.room.Update;
import androidx.sqlite.db.SupportSQLiteQuery;

import c2.mobile.im.core.model.session.C2Session;
import c2.mobile.im.core.persistence.database.bean.SessionReadState;
import c2.mobile.im.core.persistence.database.bean.SessionRemind;
import c2.mobile.im.core.persistence.database.table.SessionTable;

import com.c2.mobile.core.database.C2BaseDao;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * getAllSession returns only sessions whose state is 0, pinned (isTop) ones first, then newest
 * updateTime first. Changing state, isTop or updateTime therefore moves or hides a session in that
 * list. The id-list updates and deletes do nothing when given no ids.
 */
@Dao
public interface SessionDao extends C2BaseDao<SessionTable> {


    /**
     * 获取所有的Session会话
     *
     * @return Session 队列
     */
    @Query("SELECT * FROM sessions_table WHERE state = 0 ORDER BY isTop DESC, updateTime DESC")
    Maybe<List<C2Session>> getAllSession();


    /**
     * 通过session_id删除对应的session
     *
     * @param sessionIds session id
     */
    @Query("DELETE FROM sessions_table WHERE id IN (:sessionIds)")
    Completable deleteSession(final String... sessionIds);


    /**
     * 删除所有的session数据
     */
    @Query("DELETE FROM sessions_table")
    Completable deleteAllSession();


    /**
     * 查询SessionId
     *
     * @param sessionId SessionId
     * @return C2Session
     */
    @Query("SELECT * FROM sessions_table WHERE id = :sessionId")
    Single<C2Session> loadSessionById(final String sessionId);


    /**
     * 查询SessionId
     *
     * @param sessionId SessionId
     * @return SessionTable
     */
    @Query("SELECT * FROM sessions_table WHERE id = :sessionId")
    Single<SessionTable> getSession(final String sessionId);


    /**
     * query()需要传递{@link androidx.sqlite.db.SimpleSQLiteQuery},其效果和其它的dal里面带@Query注解的方法一样
     *
     * @param query
     * @return
     */
    @RawQuery
    Maybe<List<C2Session>> querySessionList(SupportSQLiteQuery query);

    /**
     * 将消息免打扰信息存进本地数据库
     *
     * @param id  ：会话 ID
     * @param isNoDisturb 设置免打扰状态
     * @return
     */
    @Query("UPDATE sessions_table SET isNoDisturb = :isNoDisturb WHERE id = :id")
    Completable updateSessionNoDisturb(final String id, final boolean isNoDisturb);


    /**
     * 将所有新消息设置为已读
     *
     * @param id :会话 ID
     * @return
     */
    @Query("UPDATE sessions_table SET unread = 0 WHERE id IN (:id)")
    Completable clearSessionUnreadNum(final String... id);

    /**
     * 向指定指定会话的新消息数加一
     */
    @Query("UPDATE sessions_table SET unread = unread + 1 WHERE id = :id")
    Completable addReadNumBySessionId(final String id);

    /**
     * 向指定会话的新消息数加一，会话已按该消息的 seq（或更新的）存储时不加
     */
    @Query("UPDATE sessions_table SET unread = unread + 1 WHERE id = :id AND seq < :seq")
    Completable addReadNumBySessionId(final String id, final long seq);


    /**
     * 更新sessions的unreadNum
     *
     * @param sessions 消息数组
     */
    @Update(entity = SessionTable.class)
    Completable updateSessionReadNum(final SessionReadState... sessions);


    /**
     * 更新Session的消息提示
     *
     * @param sessions Session表
     */
    @Update(entity = SessionTable.class)
    Completable updateSessionRemind(final SessionRemind... sessions);


    /**
     * 更改session的状态
     *
     * @param id    会话id
     * @param state 状态
     */
    @Query("UPDATE sessions_table SET state = :state WHERE id = :id")
    Completable updateSessionState(final String id, final int state);

    /**
     * 更改Session的name
     *
     * @param id   会话Id
     * @param name 会话名称
     * @return
     */
    @Query("UPDATE sessions_table SET name = :name WHERE id = :id")
    Completable updateSessionName(final String id, final String name);


    /**
     * 更改Session的icon
     *
     * @param id   会话Id
     * @param icon 图标
     * @return
     */
    @Query("UPDATE sessions_table SET icon = :icon WHERE id = :id")
    Completable updateSessionIcon(final String id, final String icon);

    /**
     * 更新Session置顶状态
     *
     * @param id 会话Id
     * @param top 置顶
     */
    @Query("UPDATE sessions_table SET isTop = :top WHERE id = :id")
    Completable updateSessionTop(final String id, final boolean top);


    /**
     * 更新 session 的不可用状态
     *
     * @param id 会话Id
     * @param disable
     */
    @Query("UPDATE sessions_table SET bannel = :disable WHERE id = :id")
    Completable updateSessionDisable(final String id, final boolean disable);


    /**
     * updateTime is the second sort key of getAllSession, so this reorders the session list.
     */
    @Query("UPDATE sessions_table SET updateTime = :time WHERE id = :id")
    Completable updateSessionTime(final String id, final long time);

    /**
     * Clears the @-reminder (atMessageIds, atAll) of every listed session. Ids with no row are ignored.
     */
    @Query("UPDATE sessions_table SET atMessageIds = '', atAll = 0 WHERE id IN (:sessionId)")
    Completable clearSessionRemind(final String... sessionId);
}
