package c2.mobile.im.core.persistence.dao;

import c2.mobile.im.core.model.user.C2Member;
import c2.mobile.im.core.model.user.C2RoleType;
import c2.mobile.im.core.model.user.C2UserInfo;
import c2.mobile.im.core.persistence.database.bean.RelationName;
import c2.mobile.im.core.persistence.database.bean.RelationRole;
import c2.mobile.im.core.persistence.database.bean.UserBannedUpdate;
import c2.mobile.im.core.service.implement.bean.SessionRelationBean;
import c2.mobile.im.core.service.implement.bean.UserInfoBean;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * 用户数据库操作
 */
public interface IUserDao {

    /**
     * 获取会话成员
     */
    Single<C2Member> getSessionUser(String sessionId, String userId);

    /**
     * 获取用户信息
     */
    Maybe<List<C2UserInfo>> getUserInfo(String... userId);

    /**
     * 获取群会话成员，包含群昵称等
     */
    Maybe<List<C2Member>> getMemberList(String sessionId);

    /**
     * 获取群会话成员，包含群昵称等
     */
    Maybe<List<C2Member>> getMemberList(String sessionId, String... userId);

    /**
     * 插入用户
     */
    Completable insertUser(UserInfoBean... userInfoBean);

    /**
     * 更新用户备注
     */
    Completable updateUserRemark(String userId, String remark);

    /**
     * 插入用户关系
     */
    Completable insertRelation(SessionRelationBean... sessionRelation);

    /**
     * 更改用户角色
     */
    Completable updateRelationRole(String sessionId, C2RoleType role, String... userIds);

    /**
     * 更改成员角色
     */
    Completable updateRelationRole(RelationRole... relationRoles);

    /**
     * 更改用户名称
     */
    Completable updateRelationName(RelationName... relationNames);

    /**
     * 更新会话禁言状态
     */
    Completable updateSessionBanned(UserBannedUpdate... banned);

    /**
     * 根据sql语句查询用户
     */
    Maybe<List<C2UserInfo>> searchUserBySql(final String sql);

    /**
     * 删除用户关系
     */
    Completable delRelation(String sessionId, String... userIds);

    /**
     * 删除对话相关用户关系
     */
    Completable delRelationBySessionId(String... sessionIds);

    /**
     * 删除全部用户相关用户关系
     */
    Completable delAllRelation();
}
