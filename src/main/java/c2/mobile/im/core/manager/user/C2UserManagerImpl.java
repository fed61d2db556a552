/*
 * Serves user profile and session-member lookups and membership edits by combining the local
 * database reached through PersistentCenter with remote clients reached through ServiceCenter.
 * Read methods query local tables first, fall back to the server when the local result looks
 * short, write server data back into local tables, and then deliver a result. Write methods call
 * the server first, change local relations only after it succeeds, and then call
 * publishMember(sessionId). Every chain is subscribed at once with an RxHelper scheduler
 * transformer, reports success through callBack.onSuccess when callBack is non-null, and routes
 * errors to RxHelper.handleThrowable with a code and message.
 */
package c2.mobile.im.core.manager.user;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.exception.ResponseThrowable;
import c2.mobile.im.core.interfaces.OnResultCallBack;
import c2.mobile.im.core.model.user.C2Member;
import c2.mobile.im.core.model.user.C2RoleType;
import c2.mobile.im.core.model.user.C2UserInfo;
import c2.mobile.im.core.persistence.PersistentCenter;
import c2.mobile.im.core.persistence.database.bean.RelationName;
import c2.mobile.im.core.service.ServiceCenter;
import c2.mobile.im.core.service.implement.bean.MessageMemberBean;
import c2.mobile.im.core.service.implement.bean.SessionRelationBean;
import c2.mobile.im.core.service.implement.bean.UserInfoBean;
import c2.mobile.im.core.service.net.util.RxHelper;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.observers.DisposableCompletableObserver;
import io.reactivex.rxjava3.observers.DisposableMaybeObserver;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

/**
 * Holds no fields. Each call builds its own chain from the singleton centers, so calls share only
 * the database and the network clients.
 */
public final class C2UserManagerImpl implements IC2UserManager {

  /**
   * 本地数据库不被监听，只能单次查询
   *
   * @param userIds  userId集合
   * @param callBack 回调
   */
  @Override
  public void getMemberInfoList(List<String> userIds,
      OnResultCallBack<List<C2UserInfo>> callBack) {
    // A null list throws NullPointerException on the caller's thread before any query starts. An
    // empty list still runs the local query, with zero ids.
    Objects.requireNonNull(userIds, "集合userIds不能为空");
    //查重
    Set<String> uidList = new HashSet<>(userIds);
    // Completeness is judged only by count. If the local rows match the number of distinct ids,
    // they are used as they are. Otherwise every id is refetched from the server, not only the
    // missing ones. Example: [a, b, a] becomes {a, b}; if one local row comes back, the server is
    // asked for both a and b.
    PersistentCenter.getInstance()
        .getUserDao()
        .getUserInfo(uidList.toArray(new String[0])) //获取本地存储数据
        .flatMapObservable((Function<List<C2UserInfo>, ObservableSource<List<C2UserInfo>>>) infoList -> {
          //查询数据量不足
          if (infoList.size() != uidList.size()) {
            //从线上查询全部用户数据
            return ServiceCenter.getInstance()
                .getUserClient()
                .getUserInfoByUserIds(new ArrayList<>(uidList))
                .flatMap((Function<List<UserInfoBean>, ObservableSource<List<C2UserInfo>>>) beanList -> {
                  // Result entries follow the server's order, not the order of the input ids.
                  List<C2UserInfo> dataList = new ArrayList<>();
                  // When beans arrive, they are stored first and the list is emitted only after
                  // insertUser completes, so a failed write reaches onError instead of onNext. An
                  // empty server reply skips the write and delivers an empty list.
                  if (!beanList.isEmpty()) {
                    for (UserInfoBean bean : beanList) {
                      dataList.add(new C2UserInfo(bean));
                    }
                    return PersistentCenter.getInstance().getUserDao()
                        .insertUser(beanList.toArray(new UserInfoBean[]{}))
                        .andThen(Observable.just(dataList));
                  }
                  return Observable.just(dataList);
                });
          }
          //查询数据量充足
          return Observable.just(infoList);
        })
        .compose(RxHelper.ObserverSchedulersTransformer())
        .subscribe(new DisposableObserver<List<C2UserInfo>>() {
          @Override
          public void onNext(@NonNull List<C2UserInfo> infoList) {
            // The caller receives one list, taken either wholly from the local store or wholly
            // from the server.
            if (callBack != null) {
              callBack.onSuccess(infoList);
            }
          }

          @Override
          public void onError(@NonNull Throwable e) {
            // Both local read failures and network failures arrive here under the same code.
            RxHelper.handleThrowable(e, callBack, "db_search_error", "查询用户失败");
          }

          // The result is delivered in onNext, so completion needs no action.
          @Override
          public void onComplete() {

          }
        });
  }

  /**
   * 获取会话成员列表
   *
   * @param sessionId sessionId
   * @param callBack  回调
   */
  @Override
  public void getSessionMemberList(String sessionId,
      OnResultCallBack<List<C2Member>> callBack) {
    // A non-empty local member list is returned as is, even if it is incomplete. Only an empty
    // list triggers the remote path.
    PersistentCenter.getInstance().getUserDao()
        .getMemberList(sessionId)
        .flatMapObservable((Function<List<C2Member>, ObservableSource<List<C2Member>>>) members -> {
          //查询数据不足
          if (members.isEmpty()) {
            // The onErrorResumeNext at the end of this branch turns any failure in the fallback
            // (session lookup, network, or inserts) into an empty list. The caller then sees
            // success with no members instead of an error.
            return PersistentCenter.getInstance().getSessionDao()
                .getSessionInfo(sessionId)
                .flatMapObservable(c2Session -> {
                  //会话状态为1时不获取远端数据
                  if (c2Session.getState() == 1) {
                    return Observable.<List<C2Member>>just(new ArrayList<>());
                  }
                  return ServiceCenter.getInstance().getSessionClient()
                      .getSessionRelations(Collections.singletonList(sessionId))
                      .flatMapMaybe((Function<List<SessionRelationBean>, MaybeSource<List<C2Member>>>) relationBeans -> {
                        if (relationBeans.isEmpty()) {
                          // With no relations, nothing is written locally and an empty list is
                          // emitted.
                          return Maybe.<List<C2Member>>just(new ArrayList<>());
                        } else {
                          // User ids are deduplicated in first-seen order by a linear contains
                          // check. The two inserts below run through mergeArrayDelayError, so one
                          // failing does not cancel the other. The error is raised after both
                          // finish, and the local re-read then does not run. On success, the list
                          // comes from the re-read, so the result reflects what was stored
                          // locally.
                          List<String> userIds = new ArrayList<>();
                          for (SessionRelationBean relationBean : relationBeans) {
                            if (!userIds.contains(relationBean.userId)) {
                              userIds.add(relationBean.userId);
                            }
                          }
                          // 添加会话成员关系到本地
                          return Completable.mergeArrayDelayError(
                              //查询数据插入本地DB
                              PersistentCenter.getInstance().getUserDao().insertRelation(relationBeans.toArray(new SessionRelationBean[]{})),
                              //查询用户信息插入本地DB
                              ServiceCenter.getInstance().getUserClient().
                                  getUserInfoByUserIds(userIds)
                                  .flatMapCompletable((Function<List<UserInfoBean>, CompletableSource>) beans ->
                                      PersistentCenter.getInstance()
                                          .getUserDao()
                                          .insertUser(beans.toArray(new UserInfoBean[]{}))))
                              //重新从本地获取会话成员列表
                              .andThen(PersistentCenter.getInstance().getUserDao().getMemberList(sessionId));
                        }
                      });
                })
                .onErrorResumeNext((Function<Throwable, ObservableSource<List<C2Member>>>) throwable -> Observable.just(new ArrayList<>()));
          }
          //查询数据充足
          return Observable.just(members);
        })
        .compose(RxHelper.ObserverSchedulersTransformer())
        .subscribe(new DisposableObserver<List<C2Member>>() {
          @Override
          public void onNext(@NonNull List<C2Member> c2Members) {
            // Local members, server-backed members, or the empty list from the swallowed fallback
            // all arrive here.
            if (callBack != null) {
              callBack.onSuccess(c2Members);
            }
          }

          @Override
          public void onError(@NonNull Throwable e) {
            // Failures of the fallback branch are already converted to an empty list, so errors
            // here come from the first local getMemberList.
            RxHelper.handleThrowable(e, callBack, "db_search_error", "获取会话成员失败");
          }

          @Override
          public void onComplete() {

          }
        });
  }

  /**
   * 获取会话成员详情
   *
   * @param sessionId sessionId
   * @param userId    userId
   * @param callBack  回调
   */
  @Override
  public void getSessionMemberInfo(String sessionId, String userId,
      OnResultCallBack<C2Member> callBack) {
    // The session-specific local row is tried first. Any error from it switches to the plain user
    // table, then to the server. A member built by the fallback carries only the copied profile
    // fields, with no session relation data.
    PersistentCenter.getInstance().getUserDao()
        .getSessionUser(sessionId, userId) //获取本地存储
        .onErrorResumeNext((Function<Throwable, SingleSource<C2Member>>) throwable1 -> PersistentCenter.getInstance().getUserDao()
            .getUserInfo(userId)
            .flatMap((Function<List<C2UserInfo>, MaybeSource<List<C2UserInfo>>>) localList -> localList.isEmpty()
                ? Maybe.error(new NoSuchElementException()) : Maybe.just(localList))
            .onErrorResumeNext((Function<Throwable, MaybeSource<List<C2UserInfo>>>) throwable2 -> //查单线上未查询数据
                ServiceCenter.getInstance().getUserClient()
                    .getUserInfoByUserIds(Collections.singletonList(userId))
                    .flatMap((Function<List<UserInfoBean>, ObservableSource<List<C2UserInfo>>>) beanList -> {
                      // Returning empty here makes lastElement below complete without a value
                      // instead of failing.
                      if (beanList.isEmpty()) {
                        return Observable.empty();
                      }
                      // Server profiles are converted, then emitted only after insertUser has
                      // stored the beans, so later calls can find them locally.
                      List<C2UserInfo> dataList = new ArrayList<>();
                      for (UserInfoBean bean : beanList) {
                        dataList.add(new C2UserInfo(bean));
                      }
                      return PersistentCenter.getInstance().getUserDao()
                          .insertUser(beanList.toArray(new UserInfoBean[]{}))
                          .andThen(Observable.just(dataList));
                    }).lastElement())
            .flatMapObservable((Function<List<C2UserInfo>, ObservableSource<C2Member>>) infoList -> {
              // An empty local list falls back to the server. An empty server reply emits
              // nothing, so lastOrError turns it into a NoSuchElementException. When several users
              // come back, only the first entry is used.
              C2UserInfo userInfo = infoList.get(0);
              // Only six profile fields are copied. Any other C2Member field keeps the value the
              // no-argument constructor gives it.
              C2Member c2Member = new C2Member();
              c2Member.setUserId(userInfo.getUserId());
              c2Member.setAvatar(userInfo.getAvatar());
              c2Member.setCreateTime(userInfo.getCreateTime());
              c2Member.setRemarks(userInfo.getRemarks());
              c2Member.setNickname(userInfo.getNickname());
              c2Member.setSn(userInfo.getSn());
              return Observable.just(c2Member);
            })
            .lastOrError())
        .compose(RxHelper.SingleSchedulersTransformer())
        .subscribe(new DisposableSingleObserver<C2Member>() {
          @Override
          public void onSuccess(@NonNull C2Member member) {
            // Only one member is ever delivered. Either the session row or the first user profile
            // found becomes the member.
            if (callBack != null) {
              callBack.onSuccess(member);
            }
          }

          @Override
          public void onError(@NonNull Throwable e) {
            // The NoSuchElementException raised for an unknown user ends here, together with any
            // database or network error.
            RxHelper.handleThrowable(e, callBack, "db_search_error", "获取会话成员详情失败");
          }
        });
  }

  /**
   * 根据userIds获取当前会话用户信息
   *
   * @param sessionId sessionId
   * @param userIds   userIds
   * @param callBack  回调
   */
  @Override
  public void getSessionMemberList(String sessionId, List<String> userIds,
      OnResultCallBack<List<C2Member>> callBack) {
    // A null list throws NullPointerException from the HashSet constructor before any query.
    // Duplicate ids collapse, so the result never repeats a member because of repeated input.
    Set<String> uids = new HashSet<>(userIds);
    PersistentCenter.getInstance().getUserDao()
        .getMemberList(sessionId, uids.toArray(new String[]{})) //获取本地存储数据
        .flatMapObservable((Function<List<C2Member>, ObservableSource<List<C2Member>>>) members -> {
          //查询数据充足
          if (uids.size() == members.size()) {
            // Local data is trusted when the counts match. This holds for the common case where
            // each id yields at most one member row.
            return Observable.just(members);
          }
          // userIds1 holds the requested ids that have no session row, and userIds2 the ids that
          // do. Example: requested {a, b, c} with local member a gives userIds1 = [b, c], in
          // HashSet iteration order.
          List<String> userIds1 = new ArrayList<>();
          Set<String> userIds2 = new HashSet<>();
          for (C2Member member : members) {
            userIds2.add(member.getUserId());
          }
          for (String id : uids) {
            if (!userIds2.contains(id)) {
              userIds1.add(id);
            }
          }
          // Any error in this fallback, local or remote, is caught by the onErrorReturn below.
          // That returns only the session members already found, so this method still reports
          // success.
          return PersistentCenter.getInstance().getUserDao()
              .getUserInfo(userIds1.toArray(new String[]{})) //获取本地存储数据
              .flatMapObservable((Function<List<C2UserInfo>, ObservableSource<List<C2UserInfo>>>) infoList -> {
                //查询数据充足
                if (infoList.size() == userIds1.size()) {
                  // A partial local result is discarded, and every id in userIds1 is then fetched
                  // from the server.
                  return Observable.just(infoList);
                }
                //查单线上未查询数据
                return ServiceCenter.getInstance().getUserClient()
                    .getUserInfoByUserIds(userIds1)
                    .flatMap((Function<List<UserInfoBean>, ObservableSource<List<C2UserInfo>>>) beanList -> {
                      // An empty server reply adds no entries, so only the session members
                      // already found reach the callback.
                      if (beanList.isEmpty()) {
                        return Observable.<List<C2UserInfo>>just(new ArrayList<>());
                      }
                      List<C2UserInfo> dataList = new ArrayList<>();
                      for (UserInfoBean bean : beanList) {
                        dataList.add(new C2UserInfo(bean));
                      }
                      return PersistentCenter.getInstance().getUserDao()
                          .insertUser(beanList.toArray(new UserInfoBean[]{}))
                          .andThen(Observable.just(dataList));
                    });

              })
              .flatMap((Function<List<C2UserInfo>, ObservableSource<List<C2Member>>>) infoList -> {
                // The result starts with the real session members, and profile-only entries are
                // appended after them. Example: found [a] plus profiles for b and c gives [a, b,
                // c].
                List<C2Member> c2MemberList = new ArrayList<>(members);
                for (C2UserInfo userInfo : infoList) {
                  C2Member c2Member = new C2Member();
                  c2Member.setUserId(userInfo.getUserId());
                  c2Member.setAvatar(userInfo.getAvatar());
                  c2Member.setCreateTime(userInfo.getCreateTime());
                  c2Member.setRemarks(userInfo.getRemarks());
                  c2Member.setNickname(userInfo.getNickname());
                  c2Member.setSn(userInfo.getSn());
                  c2MemberList.add(c2Member);
                }
                return Observable.just(c2MemberList);
              }).onErrorReturn((Function<Throwable, List<C2Member>>) throwable -> members);
        })
        .compose(RxHelper.ObserverSchedulersTransformer())
        .subscribe(new DisposableObserver<List<C2Member>>() {
          @Override
          public void onNext(@NonNull List<C2Member> c2Members) {
            // The list may be shorter than the requested ids when neither the local tables nor the
            // server know some of them.
            if (callBack != null) {
              callBack.onSuccess(c2Members);
            }
          }

          @Override
          public void onError(@NonNull Throwable e) {
            // Errors in the fallback are already absorbed, so only a failed first local member
            // query lands here.
            RxHelper.handleThrowable(e, callBack, "db_search_error", "获取会话用户列表失败");
          }

          @Override
          public void onComplete() {

          }
        });
  }

  /**
   * 获取消息已读列表
   *
   * @param sessionId session ID
   * @param messageId Message ID
   * @param callBack  回调
   */
  @Override
  public void getMessageReadMembers(String sessionId, String messageId,
      OnResultCallBack<List<String>> callBack) {
    // Read receipts come from the server only. Nothing is cached or written locally.
    ServiceCenter.getInstance().getMessageClient()
        .getMessageReadMembers(sessionId, messageId)
        .flatMap((Function<List<MessageMemberBean>, ObservableSource<List<String>>>) memberBeans -> {
          List<String> data = new ArrayList<>();
          // User ids keep the server's order, and duplicates from the server are kept. An empty
          // reply gives an empty list.
          if (!memberBeans.isEmpty()) {
            for (MessageMemberBean memberBean : memberBeans) {
              data.add(memberBean.userId);
            }
          }
          return Observable.just(data);
        })
        .compose(RxHelper.ObserverSchedulersTransformer())
        .subscribe(new DisposableObserver<List<String>>() {
          @Override
          public void onNext(@NonNull List<String> ids) {
            if (callBack != null) {
              callBack.onSuccess(ids);
            }
          }

          @Override
          public void onError(@NonNull Throwable e) {
            RxHelper.handleThrowable(e, callBack, "db_search_error", "获取消息已读成员列表失败");
          }

          @Override
          public void onComplete() {

          }
        });
  }

  /**
   * 获取消息未读列表
   *
   * @param sessionId session ID
   * @param messageId Message ID
   * @param callBack  回调
   */
  @Override
  public void getMessageUnreadMembers(String sessionId, String messageId,
      OnResultCallBack<List<String>> callBack) {
    // Same shape as the read list, built from the server's unread endpoint instead.
    ServiceCenter.getInstance().getMessageClient()
        .getMessageUnreadMembers(sessionId, messageId)
        .flatMap((Function<List<MessageMemberBean>, ObservableSource<List<String>>>) memberBeans -> {
          List<String> data = new ArrayList<>();
          if (!memberBeans.isEmpty()) {
            for (MessageMemberBean memberBean : memberBeans) {
              data.add(memberBean.userId);
            }
          }
          return Observable.just(data);
        })
        .compose(RxHelper.ObserverSchedulersTransformer())
        .subscribe(new DisposableObserver<List<String>>() {
          @Override
          public void onNext(@NonNull List<String> ids) {
            if (callBack != null) {
              callBack.onSuccess(ids);
            }
          }

          @Override
          public void onError(@NonNull Throwable e) {
            RxHelper.handleThrowable(e, callBack, "db_search_error", "获取消息未读成员列表失败");
          }

          @Override
          public void onComplete() {

          }
        });
  }

  /**
   * 添加会话成员
   *
   * @param sessionId sessionId
   * @param userIds   userIds
   * @param callBack  回调
   */
  @Override
  public void addSessionMemberList(String sessionId, List<String> userIds,
      OnResultCallBack<List<C2Member>> callBack) {
    // The server adds the members and returns the new relations. Relations and the profiles of
    // every requested id are then written locally through mergeArrayDelayError, and the requested
    // members are read back from the local store. publishMember runs only when that read yields a
    // value.
    ServiceCenter.getInstance().getUserClient()
        .addSessionMembers(sessionId, userIds)
        .flatMapCompletable((Function<List<SessionRelationBean>, CompletableSource>) relationBeans ->
            Completable.mergeArrayDelayError(
                PersistentCenter.getInstance().getUserDao()
                    .insertRelation(relationBeans.toArray(new SessionRelationBean[]{})),
                ServiceCenter.getInstance().getUserClient()
                    .getUserInfoByUserIds(userIds)
                    .flatMapCompletable((Function<List<UserInfoBean>, CompletableSource>) beans ->
                        PersistentCenter.getInstance()
                            .getUserDao()
                            .insertUser(beans.toArray(new UserInfoBean[]{})))
            ))
        .andThen(PersistentCenter.getInstance().getUserDao()
            .getMemberList(sessionId, userIds.toArray(new String[]{})))
        .doOnSuccess(members -> C2IMClient.getInstance().publishMember(sessionId))
        .compose(RxHelper.MaybeSchedulersTransformer())
        .subscribe(new DisposableMaybeObserver<List<C2Member>>() {
          @Override
          public void onSuccess(@NonNull List<C2Member> memberList) {
            // The list comes from the local re-read, so it contains only requested ids whose
            // relation and profile rows were stored.
            if (callBack != null) {
              callBack.onSuccess(memberList);
            }
          }

          @Override
          public void onError(@NonNull Throwable e) {
            // Network failures also arrive under the insert error code, because the whole chain
            // shares this handler.
            RxHelper.handleThrowable(e, callBack, "db_insert_error", "会话添加成员失败");
          }

          // If the local re-read yields no value, the Maybe completes here. In that case the
          // callback is not called and no member change is published.
          @Override
          public void onComplete() {

          }
        });
  }

  /**
   * The server promotes the users first. Only when that succeeds are their local relation roles
   * set to admin and the member change published.
   */
  @Override
  public void addSessionAdminList(String sessionId, List<String> userIds,
      OnResultCallBack<Object> callBack) {
    ServiceCenter.getInstance().getUserClient()
        .addGroupAdmin(sessionId, userIds)
        .flatMapCompletable((Function<Object, CompletableSource>) o -> {
          // The role update touches only the local relations of this session for the given ids.
          return PersistentCenter.getInstance().getUserDao()
              .updateRelationRole(sessionId, C2RoleType.admin, userIds.toArray(new String[]{}));
        })
        .doOnComplete(() -> C2IMClient.getInstance().publishMember(sessionId))
        .compose(RxHelper.CompletableSchedulersTransformer())
        .subscribe(new DisposableCompletableObserver() {
          @Override
          public void onComplete() {
            // Completion carries no data, so null is passed as the success value.
            if (callBack != null) {
              callBack.onSuccess(null);
            }
          }

          @Override
          public void onError(@NonNull Throwable e) {
            // A server rejection and a failed local role update both arrive here.
            RxHelper.handleThrowable(e, callBack, "db_update_error", "会话添加管理员失败");
          }
        });
  }

  /**
   * 删除会话成员
   *
   * @param sessionId sessionId
   * @param userIds   userIds
   * @param callBack  回调
   */
  @Override
  public void delSessionMemberList(String sessionId, List<String> userIds,
      OnResultCallBack<Object> callBack) {
    // Local relations are deleted only after the server confirms the removal, and members are then
    // republished.
    ServiceCenter.getInstance().getUserClient()
        .delSessionMembers(sessionId, userIds)
        .flatMapCompletable((Function<Object, CompletableSource>) o -> PersistentCenter.getInstance()
            .getUserDao()
            .delRelation(sessionId, userIds.toArray(new String[]{})))
        .doOnComplete(() -> C2IMClient.getInstance().publishMember(sessionId))
        .compose(RxHelper.CompletableSchedulersTransformer())
        .subscribe(new DisposableCompletableObserver() {
          @Override
          public void onComplete() {
            // Success is reported after the local delete and publishMember have both run.
            if (callBack != null) {
              callBack.onSuccess(null);
            }
          }

          @Override
          public void onError(@NonNull Throwable e) {
            RxHelper.handleThrowable(e, callBack, "db_del_error", "会话删除成员失败");
          }
        });
  }

  /**
   * 删除会话管理成员
   *
   * @param sessionId sessionId
   * @param userIds   userIds
   * @param callBack  回调
   */
  @Override
  public void delSessionAdminList(String sessionId, List<String> userIds,
      OnResultCallBack<Object> callBack) {
    // The server demotes the admins, then their local roles are reset to C2RoleType.member before
    // the change is published.
    ServiceCenter.getInstance().getUserClient()
        .delGroupAdmin(sessionId, userIds)
        .flatMapCompletable((Function<Object, CompletableSource>) o -> {
          return PersistentCenter.getInstance().getUserDao()
              .updateRelationRole(sessionId, C2RoleType.member, userIds.toArray(new String[]{}));
        })
        .doOnComplete(() -> C2IMClient.getInstance().publishMember(sessionId))
        .compose(RxHelper.CompletableSchedulersTransformer())
        .subscribe(new DisposableCompletableObserver() {
          @Override
          public void onComplete() {
            if (callBack != null) {
              callBack.onSuccess(null);
            }
          }

          @Override
          public void onError(@NonNull Throwable e) {
            RxHelper.handleThrowable(e, callBack, "db_update_error", "会话删除管理员失败");
          }
        });
  }

  @Override
  public void editSessionNickName(String sessionId, String nickName,
      OnResultCallBack<Object> callBack) {
    // The nickname is changed on the server first. The local relation row for the current user is
    // updated afterwards.
    ServiceCenter.getInstance().getSessionClient()
        .changeSessionNickName(sessionId, nickName)
        .flatMapCompletable((Function<Object, CompletableSource>) o -> {
          // Without auth info the local row cannot be keyed. The chain then fails with db_not_init
          // after the server change has already been made, so local data lags the server.
          if (C2IMClient.getInstance().getAuthInfo() == null) {
            ResponseThrowable responseThrowable = new ResponseThrowable();
            responseThrowable.code = "db_not_init";
            responseThrowable.message = "获取当前用户信息失败";
            return Completable.error(responseThrowable);
          } else {
            // The row is identified by session id and the current user's id, and only
            // groupNickname is set.
            RelationName relationName = new RelationName();
            relationName.sessionId = sessionId;
            relationName.userId = C2IMClient.getInstance().getAuthInfo().getUserId();
            relationName.groupNickname = nickName;
            // publishMember is chained to the local update, so it runs only if that write
            // completes.
            return PersistentCenter.getInstance().getUserDao()
                .updateRelationName(relationName)
                .doOnComplete(() -> C2IMClient.getInstance().publishMember(sessionId));
          }
        })
        .compose(RxHelper.CompletableSchedulersTransformer())
        .subscribe(new DisposableCompletableObserver() {
          @Override
          public void onComplete() {
            // Success means both the server change and the local update finished.
            if (callBack != null) {
              callBack.onSuccess(null);
            }
          }

          @Override
          public void onError(@NonNull Throwable e) {
            // The db_not_init error raised above also reaches this handler.
            RxHelper.handleThrowable(e, callBack, "db_update_error", "更新群昵称失败");
          }
        });
  }
}
