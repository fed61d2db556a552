/*
 * Implements IC2UserServer by forwarding user lookups and changes to group members and admins to
 * IUserNetApi, composing each result with RxHelper.resultSchedulers(). The three Object-typed
 * calls (delSessionMembers, addGroupAdmin and delGroupAdmin) also pass errors to
 * RxHelper.httpEmptyDataErrorResume() via onErrorResumeNext. getUserInfoByUserIds and
 * addSessionMembers surface errors unchanged. No state is kept beyond the injected API.
 */
package c2.mobile.im.core.service.implement;

import c2.mobile.im.core.service.implement.bean.SessionRelationBean;
import c2.mobile.im.core.service.implement.bean.UserInfoBean;
import c2.mobile.im.core.service.net.api.IUserNetApi;
import c2.mobile.im.core.service.net.util.RxHelper;
import c2.mobile.im.core.service.server.IC2UserServer;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public final class C2UserServerImpl implements IC2UserServer {

    private final IUserNetApi mUserNetApi;

    public C2UserServerImpl(IUserNetApi netApi) {
        this.mUserNetApi = netApi;
    }

    @Override
    public Observable<List<UserInfoBean>> getUserInfoByUserIds(List<String> userIds) {
        return mUserNetApi.getUserInfoByUserIds(userIds).compose(RxHelper.resultSchedulers());
    }


    @Override
    public Observable<Object> delSessionMembers(String sessionId, List<String> memberIds) {
        return mUserNetApi.delSessionMembers(sessionId, memberIds).compose(RxHelper.resultSchedulers()).onErrorResumeNext(RxHelper.httpEmptyDataErrorResume());
    }

    @Override
    public Observable<List<SessionRelationBean>> addSessionMembers(String sessionId, List<String> memberIds) {
        // Unlike member removal, adding returns the resulting SessionRelationBean list and has no
        // error fallback.
        return mUserNetApi.addSessionMembers(sessionId, memberIds).compose(RxHelper.resultSchedulers());
    }


    @Override
    public Observable<Object> addGroupAdmin(String sessionId, List<String> mIds) {
        return mUserNetApi.addGroupAdmin(sessionId, mIds).compose(RxHelper.resultSchedulers()).onErrorResumeNext(RxHelper.httpEmptyDataErrorResume());
    }

    @Override
    public Observable<Object> delGroupAdmin(String sessionId, List<String> mIds) {
        return mUserNetApi.delGroupAdmin(sessionId, mIds).compose(RxHelper.resultSchedulers()).onErrorResumeNext(RxHelper.httpEmptyDataErrorResume());
    }

}
