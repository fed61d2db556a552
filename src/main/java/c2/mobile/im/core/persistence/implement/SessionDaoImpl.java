/*
 * Maps the session persistence interface onto the session, relation and user DAOs from the
 * IMDbHelper singleton. Most methods forward one call. insertSession converts beans to rows,
 * insertOrReplaceMember rebuilds a session's member list across the user and relation tables, and
 * updateSessionTime reads the stored row before deciding to write. Synchronous failures while
 * building a chain are returned as an error of the method's reactive type, so callers see every
 * failure through subscription.
 */
package c2.mobile.im.core.persistence.implement;

import android.text.TextUtils;

import androidx.sqlite.db.SimpleSQLiteQuery;

import c2.mobile.im.core.exception.ResponseThrowable;
import c2.mobile.im.core.model.session.C2Session;
import c2.mobile.im.core.persistence.dao.ISessionDao;
import c2.mobile.im.core.persistence.database.IMDbHelper;
import c2.mobile.im.core.persistence.database.bean.SessionReadState;
import c2.mobile.im.core.persistence.database.bean.SessionRemind;
import c2.mobile.im.core.persistence.database.table.RelationTable;
import c2.mobile.im.core.persistence.database.table.SessionTable;
import c2.mobile.im.core.persistence.database.table.UserTable;
import c2.mobile.im.core.service.implement.bean.MemberInfoBean;
import c2.mobile.im.core.service.implement.bean.SessionInfoBean;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

public final class SessionDaoImpl implements ISessionDao {

    /**
     * Converts each bean with transformTable into an array of the same size and writes all rows in
     * one insertAndReplace call. An empty argument gives an empty array.
     */
    @Override
    public Completable insertSession(SessionInfoBean... sessionInfoBean) {
        try {
            SessionTable[] temp = new SessionTable[sessionInfoBean.length];
            for (int i = 0, length = sessionInfoBean.length; i < length; i++) {
                temp[i] = sessionInfoBean[i].transformTable();
            }
            return IMDbHelper.getInstance().getSessionDao().insertAndReplace(temp);
        } catch (Throwable e) {
            return Completable.error(e);
        }
    }

    /**
     * Row form of the call above, for callers that already hold SessionTable objects.
     */
    @Override
    public Completable insertSession(SessionTable... sessionTable) {
        try {
            return IMDbHelper.getInstance().getSessionDao().insertAndReplace(sessionTable);
        } catch (Throwable e) {
            return Completable.error(e);
        }
    }

    /**
     * Goes through the DAO's update call with a single row, not insertAndReplace.
     */
    @Override
    public Completable updateSession(SessionTable sessionTable) {
        try {
            return IMDbHelper.getInstance().getSessionDao().update(sessionTable);
        } catch (Throwable e) {
            return Completable.error(e);
        }
    }

    /**
     * Replaces the whole member list of a session. Relations for sessionId are removed first, and
     * new rows are written only afterwards, because andThen subscribes to the member stream once
     * the removal completes. With a null or empty array the session is left with no relations.
     * User rows are replaced but never removed here, so users dropped from this session stay in
     * users_table.
     */
    @Override
    public Completable insertOrReplaceMember(String sessionId, MemberInfoBean... member) {
        try {
            if (null == member || member.length == 0)
                return IMDbHelper.getInstance().getRelationDao().removeRelationBySession(sessionId);
            return IMDbHelper.getInstance().getRelationDao().removeRelationBySession(sessionId)
                    .andThen(Observable.fromArray(member))
                    .flatMapCompletable(memberInfoBean -> {
                        UserTable userTable = new UserTable();
                        userTable.id = memberInfoBean.getUserId();
                        userTable.nickname = memberInfoBean.getName();
                        userTable.avatar = memberInfoBean.getAvatar();
                        userTable.createTime = memberInfoBean.getCreateTime();
                        userTable.sex = memberInfoBean.getSex();
                        userTable.sn = memberInfoBean.getSn();
                        RelationTable table = new RelationTable();
                        // The relation takes its session id from the member bean, not from the
                        // sessionId argument used for the removal above.
                        table.sessionId = memberInfoBean.getSessionId();
                        table.userId = memberInfoBean.getUserId();
                        // getName feeds users_table.nickname, while getUserNickName feeds the
                        // per-session group nickname.
                        table.groupNickname = memberInfoBean.getUserNickName();
                        table.createTime = memberInfoBean.getCreateTime();
                        table.role = memberInfoBean.getRole();
                        table.bannedSpeak = memberInfoBean.isBannedSpeak();
                        table.bannedAt = memberInfoBean.getBannedAt();
                        table.toSpeak = memberInfoBean.isToSpeak();
                        table.speakAt = memberInfoBean.getSpeakAt();
                        // The user row and the relation row are written together. If either write
                        // fails, this member's Completable fails, and with it the whole operation.
                        return Completable.mergeArray(
                                IMDbHelper.getInstance().getUserDao().insertAndReplace(userTable),
                                IMDbHelper.getInstance().getRelationDao().insertAndReplace(table));
                    });
        } catch (Throwable e) {
            return Completable.error(e);
        }
    }

    /**
     * Any number of ids go to the DAO in one call.
     */
    @Override
    public Completable delSession(String... sessionId) {
        try {
            return IMDbHelper.getInstance().getSessionDao().deleteSession(sessionId);
        } catch (Throwable e) {
            return Completable.error(e);
        }
    }

    @Override
    public Completable updateSessionState(String sessionId, int state) {
        try {
            return IMDbHelper.getInstance().getSessionDao().updateSessionState(sessionId, state);
        } catch (Throwable e) {
            return Completable.error(e);
        }
    }

    @Override
    public Completable delAllSession() {
        try {
            return IMDbHelper.getInstance().getSessionDao().deleteAllSession();
        } catch (Throwable e) {
            return Completable.error(e);
        }
    }

    /**
     * The whole SessionReadState array is handed to updateSessionReadNum in one call.
     */
    @Override
    public Completable updateSessionUnreadNum(SessionReadState... sessionId) {
        try {
            return IMDbHelper.getInstance().getSessionDao().updateSessionReadNum(sessionId);
        } catch (Throwable e) {
            return Completable.error(e);
        }
    }

    @Override
    public Completable updateSessionRemind(SessionRemind... sessionId) {
        try {
            return IMDbHelper.getInstance().getSessionDao().updateSessionRemind(sessionId);
        } catch (Throwable e) {
            return Completable.error(e);
        }
    }

    @Override
    public Completable addUnReadNum(String sessionId) {
        try {
            return IMDbHelper.getInstance().getSessionDao().addReadNumBySessionId(sessionId);
        } catch (Throwable e) {
            return Completable.error(e);
        }
    }

    @Override
    public Completable addUnReadNum(String sessionId, long seq) {
        try {
            return IMDbHelper.getInstance().getSessionDao().addReadNumBySessionId(sessionId, seq);
        } catch (Throwable e) {
            return Completable.error(e);
        }
    }

    @Override
    public Completable setSessionRead(String... sessionId) {
        try {
            return IMDbHelper.getInstance().getSessionDao().clearSessionUnreadNum(sessionId);
        } catch (Throwable e) {
            return Completable.error(e);
        }
    }

    @Override
    public Completable clearSessionRemind(String... sessionId) {
        try {
            return IMDbHelper.getInstance().getSessionDao().clearSessionRemind(sessionId);
        } catch (Throwable e) {
            return Completable.error(e);
        }
    }

    /**
     * Only moves the session's update time forward: the stored row is read, and updateSessionTime
     * runs only when time is greater. With stored 1000, a time of 1200 writes, while 900 or 1000
     * completes with no write. If the lookup fails, for example because no row has this id, the
     * Completable fails without writing.
     */
    @Override
    public Completable updateSessionTime(String sessionId, long time) {
        try {
            return IMDbHelper.getInstance().getSessionDao().getSession(sessionId)
                    .flatMapCompletable(sessionTable -> {
                        if (time > sessionTable.updateTime) {
                            return IMDbHelper.getInstance().getSessionDao().updateSessionTime(sessionId, time);
                        }else{
                            return Completable.complete();
                        }
                    });
        } catch (Throwable e) {
            return Completable.error(e);
        }
    }

    @Override
    public Completable updateSessionName(String sessionId, String name) {
        try {
            return IMDbHelper.getInstance().getSessionDao().updateSessionName(sessionId, name);
        } catch (Throwable e) {
            return Completable.error(e);
        }
    }

    @Override
    public Completable updateSessionIcon(String sessionId, String icon) {
        try {
            return IMDbHelper.getInstance().getSessionDao().updateSessionIcon(sessionId, icon);
        } catch (Throwable e) {
            return Completable.error(e);
        }
    }

    @Override
    public Completable setSessionDisable(String sessionId, boolean disable) {
        try {
            return IMDbHelper.getInstance().getSessionDao().updateSessionDisable(sessionId, disable);
        } catch (Throwable e) {
            return Completable.error(e);
        }
    }

    @Override
    public Completable setSessionNoDisturb(String sessionId, boolean disturb) {
        try {
            return IMDbHelper.getInstance().getSessionDao().updateSessionNoDisturb(sessionId, disturb);
        } catch (Throwable e) {
            return Completable.error(e);
        }
    }

    @Override
    public Completable setSessionTop(String sessionId, boolean isTop) {
        try {
            return IMDbHelper.getInstance().getSessionDao().updateSessionTop(sessionId, isTop);
        } catch (Throwable e) {
            return Completable.error(e);
        }
    }

    @Override
    public Maybe<List<C2Session>> getSessionList() {
        try {
            return IMDbHelper.getInstance().getSessionDao().getAllSession();
        } catch (Throwable e) {
            return Maybe.error(e);
        }
    }

    @Override
    public Single<C2Session> getSessionInfo(String sessionId) {
        try {
            return IMDbHelper.getInstance().getSessionDao().loadSessionById(sessionId);
        } catch (Throwable e) {
            return Single.error(e);
        }
    }

    /**
     * Returns the raw SessionTable row from the same lookup updateSessionTime uses, rather than
     * the C2Session model that loadSessionById gives.
     */
    @Override
    public Single<SessionTable> getSessionTable(String sessionId) {
        try {
            return IMDbHelper.getInstance().getSessionDao().getSession(sessionId);
        } catch (Throwable e) {
            return Single.error(e);
        }
    }

    /**
     * Unlike the message search, an empty statement is returned directly as an error Maybe instead
     * of being thrown; callers see the same enter_param_error either way. Otherwise the text runs
     * as given, with no bound arguments, and its columns must map onto C2Session.
     */
    @Override
    public Maybe<List<C2Session>> searchSessionBySql(String sql) {
        try {
            if (TextUtils.isEmpty(sql)) {
                ResponseThrowable e = new ResponseThrowable();
                e.code = "enter_param_error";
                e.message = "会话詢sql为空";
                return Maybe.error(e);
            }
            return IMDbHelper.getInstance().getSessionDao().querySessionList(new SimpleSQLiteQuery(sql));
        } catch (Throwable e) {
            return Maybe.error(e);
        }
    }
}
