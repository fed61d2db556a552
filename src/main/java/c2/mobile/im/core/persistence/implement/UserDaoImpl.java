/*
 * Forwards user and session-membership queries and updates to the DAOs held by the IMDbHelper
 * singleton, turning beans into table rows via transform before inserts. Every method wraps its
 * body in a try/catch on Throwable, so a failure while building rows or reaching the database
 * becomes an error Completable, Single or Maybe instead of an exception at call time. Reads return
 * the DAOs' reactive results unchanged, and searchUserBySql runs caller-supplied SQL after
 * rejecting an empty string.
 */
package c2.mobile.im.core.persistence.implement;

import android.text.TextUtils;

import androidx.sqlite.db.SimpleSQLiteQuery;

import c2.mobile.im.core.exception.ResponseThrowable;
import c2.mobile.im.core.model.user.C2Member;
import c2.mobile.im.core.model.user.C2RoleType;
import c2.mobile.im.core.model.user.C2UserInfo;
import c2.mobile.im.core.persistence.dao.IUserDao;
import c2.mobile.im.core.persistence.database.IMDbHelper;
import c2.mobile.im.core.persistence.database.bean.RelationName;
import c2.mobile.im.core.persistence.database.bean.RelationRole;
import c2.mobile.im.core.persistence.database.bean.UserBannedUpdate;
import c2.mobile.im.core.persistence.database.table.RelationTable;
import c2.mobile.im.core.persistence.database.table.UserTable;
import c2.mobile.im.core.service.implement.bean.SessionRelationBean;
import c2.mobile.im.core.service.implement.bean.UserInfoBean;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

public final class UserDaoImpl implements IUserDao {

    @Override
    public Completable insertRelation(SessionRelationBean... relationTable) {
        try {
            // Rows are built in argument order, one per bean; with no arguments an empty array is
            // passed to the DAO.
            RelationTable[] tables = new RelationTable[relationTable.length];
            for (int i = 0; i < relationTable.length; i++) {
                tables[i] = relationTable[i].transform();
            }
            return IMDbHelper.getInstance().getRelationDao().insertAndReplace(tables);
        } catch (Throwable throwable) {
            return Completable.error(throwable);
        }
    }

    @Override
    public Completable insertUser(UserInfoBean... userTable) {
        try {
            // Same conversion as insertRelation, producing UserTable rows for insertAndReplace.
            UserTable[] tables = new UserTable[userTable.length];
            for (int i = 0; i < userTable.length; i++) {
                tables[i] = userTable[i].transform();
            }
            return IMDbHelper.getInstance().getUserDao().insertAndReplace(tables);
        } catch (Throwable throwable) {
            return Completable.error(throwable);
        }
    }

    @Override
    public Completable delAllRelation() {
        try {
            return IMDbHelper.getInstance().getRelationDao().removeAllData();
        } catch (Throwable throwable) {
            return Completable.error(throwable);
        }
    }

    @Override
    public Completable delRelationBySessionId(String... sessionId) {
        try {
            // All given session ids go to the DAO in one call.
            return IMDbHelper.getInstance().getRelationDao().removeRelationBySession(sessionId);
        } catch (Throwable throwable) {
            return Completable.error(throwable);
        }
    }

    @Override
    public Completable delRelation(String sessionId, String... userId) {
        try {
            // Removes the given users' relations within the one session.
            return IMDbHelper.getInstance().getRelationDao().removeRelationByUser(sessionId, userId);
        } catch (Throwable throwable) {
            return Completable.error(throwable);
        }
    }

    @Override
    public Completable updateUserRemark(String userId, String remark) {
        try {
            return IMDbHelper.getInstance().getUserDao().updateUserRemark(userId, remark);
        } catch (Throwable throwable) {
            return Completable.error(throwable);
        }
    }

    @Override
    public Completable updateRelationName(RelationName... relationName) {
        try {
            // Each RelationName update is forwarded as given; the DAO defines what fields they
            // change.
            return IMDbHelper.getInstance().getRelationDao().updateRelationName(relationName);
        } catch (Throwable throwable) {
            return Completable.error(throwable);
        }
    }

    @Override
    public Completable updateRelationRole(RelationRole... relationRole) {
        try {
            return IMDbHelper.getInstance().getRelationDao().updateRelationRole(relationRole);
        } catch (Throwable throwable) {
            return Completable.error(throwable);
        }
    }

    @Override
    public Completable updateSessionBanned(UserBannedUpdate... bannedUpdates) {
        try {
            return IMDbHelper.getInstance().getRelationDao().updateRelationBanned(bannedUpdates);
        } catch (Throwable throwable) {
            return Completable.error(throwable);
        }
    }

    @Override
    public Completable updateRelationRole(String sessionId, C2RoleType role, String... userId) {
        try {
            // The role is stored by its name string; a null role throws here, which the catch
            // turns into an error Completable.
            return IMDbHelper.getInstance().getRelationDao().updateRelationRole(sessionId, role.getName(), userId);
        } catch (Throwable throwable) {
            return Completable.error(throwable);
        }
    }

    @Override
    public Maybe<List<C2UserInfo>> getUserInfo(String... userId) {
        try {
            // The DAO's Maybe is returned unchanged, so its empty and error behaviour applies.
            return IMDbHelper.getInstance().getUserDao().loadUserById(userId);
        } catch (Throwable throwable) {
            return Maybe.error(throwable);
        }
    }

    @Override
    public Single<C2Member> getSessionUser(String sessionId, String userId) {
        try {
            // Unlike the list lookups this returns a Single, carrying a single member of one
            // session.
            return IMDbHelper.getInstance().getRelationDao().loadSessionMember(sessionId, userId);
        } catch (Throwable throwable) {
            return Single.error(throwable);
        }
    }

    @Override
    public Maybe<List<C2Member>> getMemberList(String sessionId, String... userId) {
        try {
            return IMDbHelper.getInstance().getRelationDao().loadSessionMemberById(sessionId, userId);
        } catch (Throwable throwable) {
            return Maybe.error(throwable);
        }
    }

    @Override
    public Maybe<List<C2Member>> getMemberList(String sessionId) {
        try {
            // Passes only the session id to the DAO's single-argument query.
            return IMDbHelper.getInstance().getRelationDao().loadSessionMemberById(sessionId);
        } catch (Throwable throwable) {
            return Maybe.error(throwable);
        }
    }

    @Override
    public Maybe<List<C2UserInfo>> searchUserBySql(String sql) {
        try {
            // Null or empty SQL is rejected with code enter_param_error before any database
            // access.
            if (TextUtils.isEmpty(sql)) {
                ResponseThrowable throwable = new ResponseThrowable();
                throwable.code = "enter_param_error";
                throwable.message = "用户查詢sql为空";
                return Maybe.error(throwable);
            }
            // The string is wrapped in SimpleSQLiteQuery with no bind arguments, so it runs
            // exactly as written.
            return IMDbHelper.getInstance().getUserDao().queryUserList(new SimpleSQLiteQuery(sql));
        } catch (Throwable throwable) {
            return Maybe.error(throwable);
        }
    }
}
