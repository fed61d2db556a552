/*
 * Declares user lookup and group membership operations as RxJava Observables: fetching user info
 * for a list of ids, and adding or removing session members and admins in batches.
 */
package c2.mobile.im.core.service.server;

import c2.mobile.im.core.service.implement.bean.SessionRelationBean;
import c2.mobile.im.core.service.implement.bean.UserInfoBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * Only addSessionMembers returns the resulting relation records; the other membership calls emit
 * an untyped Object.
 */
public interface IC2UserServer {

    /**
     * @DESC 根据userId获取用户信息
     */
    Observable<List<UserInfoBean>> getUserInfoByUserIds(List<String> userIds);


    /**
     * @DESC 批量增加群成员
     */
    Observable<List<SessionRelationBean>> addSessionMembers(String sessionId, List<String> userIds);


    /**
     * @DESC 批量移除群成员
     */
    Observable<Object> delSessionMembers(String sessionId, List<String> userIds);


    /**
     * @DESC 添加群管理员
     */
    Observable<Object> addGroupAdmin(String sessionId, List<String> userIds);


    /**
     * @DESC 移除群管理员
     */
    Observable<Object> delGroupAdmin(String sessionId, List<String> userIds);
}
