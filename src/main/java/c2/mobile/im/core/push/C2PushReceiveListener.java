/*
 * Turns each MQTT push into local IM state changes and listener notifications. receiveData parses
 * the payload as JSON into a message body, and parseMqttPush switches on its operation string to
 * choose a reactive pipeline. That pipeline writes sessions, messages or member relations to the
 * local database, in some cases after fetching fresh data from the server. Each pipeline is
 * subscribed on the RxJava io scheduler, and its helper Completables call publishSession,
 * publishMember or publishMessage as their steps finish. The subscriber then calls
 * sendMessageChange with the original body, so listeners usually hear the detailed updates before
 * the general change. Inputting, cancelAt, addPersonalExpression and any unrecognised operation
 * are forwarded unchanged with no database work.
 */
package c2.mobile.im.core.push;

import android.database.sqlite.SQLiteConstraintException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.exception.ResponseThrowable;
import c2.mobile.im.core.model.MSGBodyBean;
import c2.mobile.im.core.model.message.C2MessageState;
import c2.mobile.im.core.model.user.C2RoleType;
import c2.mobile.im.core.persistence.PersistentCenter;
import c2.mobile.im.core.persistence.database.bean.MessageReadState;
import c2.mobile.im.core.persistence.database.bean.RelationName;
import c2.mobile.im.core.persistence.database.bean.SessionReadState;
import c2.mobile.im.core.persistence.database.bean.SessionRemind;
import c2.mobile.im.core.persistence.database.bean.UserBannedUpdate;
import c2.mobile.im.core.service.ServiceCenter;
import c2.mobile.im.core.service.implement.bean.MemberInfoBean;
import c2.mobile.im.core.service.implement.bean.MessageInfoBean;
import c2.mobile.im.core.service.implement.bean.SessionInfoBean;
import c2.mobile.im.core.service.implement.bean.SessionRelationBean;
import c2.mobile.im.core.service.implement.bean.UserInfoBean;
import c2.mobile.im.core.util.RxHandleDataUpdateUtil;
import c2.mobile.msg.mqtt.bean.MqttMsgEvent;
import c2.mobile.msg.mqtt.callback.C2MqttReceiveListener;
import c2.mobile.msg.util.GsonUtil;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.DisposableCompletableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * IM推送监听
 */
public class C2PushReceiveListener implements C2MqttReceiveListener {
    /**
     * Sole sink for every notification this class emits; it is never null-checked, so it must be
     * non-null before pushes arrive.
     */
    private final IC2PublishListener publishListener;

    public C2PushReceiveListener(IC2PublishListener publishListener) {
        this.publishListener = publishListener;
    }

    /**
     * Only parsing and the switch run on the MQTT delivery thread; all database and network work
     * is subscribed on the io scheduler. Gson returns null for a null or empty message, and
     * parseMqttPush ignores a null body.
     */
    @Override
    public void receiveData(MqttMsgEvent data) {
        String message = data.getMessage();
        Log.d("hptest","mqtt " +  message);
        MSGBodyBean bodyBean = GsonUtil.getGson().fromJson(message, MSGBodyBean.class);
        parseMqttPush(bodyBean);
    }

    private void parseMqttPush(MSGBodyBean msgBean) {
        if (msgBean == null) {
            return;
        }
        // Defaulting to an empty string matters because switching on a null String throws
        // NullPointerException; an empty operation falls to the default branch and is still
        // forwarded.
        String operation = "";
        if (msgBean.getOperation() != null) {
            operation = msgBean.getOperation();
        }
        Log.i("hptest","IM Push type:[ " + operation + " ]");
        // Captured before any async work starts, so the pushSession log reports time from parsing
        // to completion, including the scheduler hops.
        long startTime = System.currentTimeMillis();
        switch (operation) {
            case "pushSession": {//接收会话
                // Without session info the push is a no-op: nothing is written and
                // sendMessageChange is not called.
                if (msgBean.getSessionInfo() != null) {
                    addAndUpdateSession(msgBean.getSessionInfo())
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribe(new DisposableCompletableObserver() {
                                @Override
                                public void onComplete() {
                                    Log.d("hptest","PUSH_SESSION指令内部操作成功，耗时：" + (System.currentTimeMillis() - startTime) + "ms");
                                    sendMessageChange(msgBean);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Log.e("hptest","预处理pushSession出错", e);
                                }
                            });
                }
                break;
            }
            case "createSession": {//新建会话
                if (msgBean.getSessionInfo() != null) {
                    // doOnComplete runs before the observer's onComplete, so publishSession
                    // reaches listeners before sendMessageChange.
                    addAndUpdateSession(msgBean.getSessionInfo())
                            .doOnComplete(() -> publishSession(msgBean.getSessionId()))
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribe(new DisposableCompletableObserver() {
                                @Override
                                public void onComplete() {
                                    sendMessageChange(msgBean);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Log.e("hptest","预处理新增会话出错", e);
                                }
                            });
                }
                break;
            }
            case "msgNew": {//新消息
                // A null or empty content decodes to an empty string, which skips this whole
                // branch, including the listener notification.
                String base64DecodeJson = getBase64DecodeJson(msgBean.getContent());
                Log.d("hptest","新消息:" + base64DecodeJson);
                if (!TextUtils.isEmpty(base64DecodeJson)) {
                    MessageInfoBean bean = GsonUtil.getGson().fromJson(base64DecodeJson, MessageInfoBean.class);
                    handleMessage(bean)
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribe(new DisposableCompletableObserver() {
                                @Override
                                public void onComplete() {
                                    sendMessageChange(msgBean);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Only insertMessage can fail this chain, because the later
                                    // session updates end in onErrorComplete. A SQLite constraint
                                    // failure, or a ResponseThrowable carrying the db_insert_error
                                    // code, ends it silently. Because the insert comes first, such
                                    // a failure also skips the session updates and
                                    // sendMessageChange.
                                    if (e instanceof SQLiteConstraintException
                                            || e instanceof ResponseThrowable && TextUtils.equals(((ResponseThrowable) e).code, "db_insert_error")) {
                                        return;
                                    }
                                    Log.e("hptest","预处理新增消息出错", e);
                                }
                            });
                    // This runs alongside handleMessage, with no ordering between the two chains.
                    // If the local session lookup errors, the session is fetched from the server
                    // and stored (its unread already counts this message). It is then announced as a
                    // synthetic "pushSession" body, so listeners treat it like a pushed session.
                    // The fallback chain has no error handler of its own.
                    PersistentCenter.getInstance().getSessionDao().getSessionInfo(bean.sessionId)
                            .subscribeOn(Schedulers.io())
                            .subscribe(session -> {
                            }, e -> ServiceCenter.getInstance().getSessionClient().getSessionInfo(bean.sessionId)
                                    .flatMap(sessionInfoBean ->
                                            PersistentCenter.getInstance().getSessionDao()
                                                    .insertSession(sessionInfoBean)
                                                    .andThen(Observable.just(sessionInfoBean)))
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(sessionInfoBean -> {
                                        // A new body is built instead of reusing msgBean, so
                                        // listeners get only the operation and session info set
                                        // below, with none of the original message fields.
                                        MSGBodyBean bodyBean = new MSGBodyBean();
                                        bodyBean.setOperation("pushSession");
                                        bodyBean.setSessionInfo(sessionInfoBean);
                                        sendMessageChange(bodyBean);
                                    }));
                }
                break;
            }
            case "msgRead": {//消息已读
                // Both ids are required because the server read-statistics request in
                // handleMessageRead is keyed by session and message.
                if (!TextUtils.isEmpty(msgBean.getMsgId())
                        && !TextUtils.isEmpty(msgBean.getSessionId())) {
                    handleMessageRead(msgBean.getMsgId(), msgBean.getSessionId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribe(new DisposableCompletableObserver() {
                                @Override
                                public void onComplete() {
                                    // Here sendMessageChange goes out before publishMessage. Other
                                    // branches publish inside the Completable, which runs before
                                    // the observer.
                                    sendMessageChange(msgBean);
                                    publishMessage(msgBean.getMsgId());
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Log.e("hptest","预处理消息已读出错", e);
                                }
                            });
                }
                break;
            }
            case "msgFallback": {//消息撤回
                if (!TextUtils.isEmpty(msgBean.getMsgId())) {
                    // A recall is applied locally only: the stored message state is rewritten
                    // without contacting the server.
                    handleMessageReCall(msgBean.getMsgId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribe(new DisposableCompletableObserver() {
                                @Override
                                public void onComplete() {
                                    sendMessageChange(msgBean);
                                    publishMessage(msgBean.getMsgId());
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Log.e("hptest","预处理消息撤回出错", e);
                                }
                            });
                }
                break;
            }
            case "addMember": {//添加成员
                // Old user infos alone are not enough; at least one new user is required. The
                // return has the same effect as break because nothing follows the switch.
                if (TextUtils.isEmpty(msgBean.getSessionId())
                        || msgBean.getNewUserInfos() == null
                        || msgBean.getNewUserInfos().isEmpty()) {
                    return;
                }
                addChatMember(msgBean.getSessionId(), msgBean.getNewUserInfos(), msgBean.getOldUserInfos())
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new DisposableCompletableObserver() {
                            @Override
                            public void onComplete() {
                                sendMessageChange(msgBean);
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.e("hptest","添加成员，成员更新出错", e);
                            }
                        });
                break;
            }
            case "quitMember": {//主动退群
                // Only the quitting user's relation is removed; the remaining members are not
                // refetched.
                if (!TextUtils.isEmpty(msgBean.getQuitUserId())
                        && !TextUtils.isEmpty(msgBean.getSessionId())) {
                    delChatMember(msgBean.getSessionId(), msgBean.getQuitUserId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribe(new DisposableCompletableObserver() {
                                @Override
                                public void onComplete() {
                                    sendMessageChange(msgBean);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Log.e("hptest","主动退群，成员更新出错", e);
                                }
                            });
                }
                break;
            }
            case "setNickname": {//设置群内昵称
                if (!TextUtils.isEmpty(msgBean.getSessionId())
                        && !TextUtils.isEmpty(msgBean.getUserId())
                        && !TextUtils.isEmpty(msgBean.getNickname())) {
                    // All three values are required, so an empty nickname is never written and
                    // this push cannot clear a nickname.
                    updateMemberName(msgBean.getSessionId(), msgBean.getUserId(), msgBean.getNickname())
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribe(new DisposableCompletableObserver() {
                                @Override
                                public void onComplete() {
                                    sendMessageChange(msgBean);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Log.e("hptest","预处理成员群昵称更新出错", e);
                                }
                            });

                }
                break;
            }
            case "updateSessionName": {//群名称变更
                if (!TextUtils.isEmpty(msgBean.getSessionId())
                        && !TextUtils.isEmpty(msgBean.getName())) {
                    // updateSessionName does not publish by itself, so publishSession is attached
                    // here.
                    updateSessionName(msgBean.getSessionId(), msgBean.getName())
                            .doOnComplete(() -> publishSession(msgBean.getSessionId()))
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribe(new DisposableCompletableObserver() {
                                @Override
                                public void onComplete() {
                                    sendMessageChange(msgBean);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Log.e("hptest","预处理会话信息更新出错", e);
                                }
                            });
                }
                break;
            }
            case "updateSession": {//会话信息变更
                if (!TextUtils.isEmpty(msgBean.getSessionId())
                        && msgBean.getSessionInfo() != null) {
                    // Both the id and the pushed session info are required; how they are merged
                    // into the stored row is decided in handleSessionInfo.
                    handleSessionInfo(msgBean.getSessionId(), msgBean.getSessionInfo())
                            .doOnComplete(() -> publishSession(msgBean.getSessionId()))
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribe(new DisposableCompletableObserver() {
                                @Override
                                public void onComplete() {
                                    sendMessageChange(msgBean);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Log.e("hptest","预处理会话信息更新出错", e);
                                }
                            });
                }
                break;
            }
            case "top": {//会话置顶
                // Applied only when the push names the signed-in user. A push about another user
                // is dropped with no notification at all. The session id is not checked in this
                // branch.
                if (TextUtils.equals(msgBean.getUserId(), C2IMClient.getInstance().getAuthInfo().getUserId())
                        && msgBean.getTop() != null) {
                    PersistentCenter.getInstance().getSessionDao()
                            .setSessionTop(msgBean.getSessionId(), msgBean.getTop())
                            .doOnComplete(() -> publishSession(msgBean.getSessionId()))
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribe(new DisposableCompletableObserver() {
                                @Override
                                public void onComplete() {
                                    sendMessageChange(msgBean);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Log.e("hptest","预处理会话置顶出错", e);
                                }
                            });
                }
                break;
            }
            case "noDisturb": {//会话免打扰
                // Same signed-in-user filter as the top branch; a null noDisturb flag also drops
                // the push.
                if (TextUtils.equals(msgBean.getUserId(), C2IMClient.getInstance().getAuthInfo().getUserId())
                        && msgBean.getNoDisturb() != null) {
                    PersistentCenter.getInstance().getSessionDao()
                            .setSessionNoDisturb(msgBean.getSessionId(), msgBean.getNoDisturb())
                            .doOnComplete(() -> publishSession(msgBean.getSessionId()))
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribe(new DisposableCompletableObserver() {
                                @Override
                                public void onComplete() {
                                    sendMessageChange(msgBean);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Log.e("hptest","预处理会话免打扰出错", e);
                                }
                            });
                }
                break;
            }
            case "disGroup": {//会话解散
                // mergeArrayDelayError runs the state update and the relation delete together and
                // reports any error only after both finish, so one failing does not stop the
                // other. Unlike most branches, there is no session id check. Members are published
                // before the session.
                Completable.mergeArrayDelayError(PersistentCenter.getInstance().getSessionDao().updateSessionState(msgBean.getSessionId(), 1),
                        PersistentCenter.getInstance().getUserDao().delRelationBySessionId(msgBean.getSessionId()))
                        .doOnComplete(() -> {
                            publishMember(msgBean.getSessionId());
                            publishSession(msgBean.getSessionId());
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new DisposableCompletableObserver() {
                            @Override
                            public void onComplete() {
                                sendMessageChange(msgBean);
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.e("hptest","预处理解散会话出错", e);
                            }
                        });
                break;
            }
            case "bannelSession":
            case "cancelBannelSession": {//会话禁言，解除会话禁言
                if (!TextUtils.isEmpty(msgBean.getSessionId())) {
                    // Ban state for the whole session is not read from the push. Session info and
                    // unread counts are fetched from the server again and written over the local
                    // row.
                    updateSessionInfo(msgBean.getSessionId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribe(new DisposableCompletableObserver() {
                                @Override
                                public void onComplete() {
                                    sendMessageChange(msgBean);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Log.e("hptest","预处理会话信息更新出错", e);
                                }
                            });
                }
                break;
            }

            case "bannelUser":
            case "cancelBannelUser":
            case "speakUser":
            case "cancelSpeakUser":
            case "addAdmin":
            case "delAdmin":
            case "kickMember":
            case "joinGroup":
            case "transfeGM":
            case "transManage": {
                if (!TextUtils.isEmpty(msgBean.getSessionId())) {
                    // All of these role and membership changes use one strategy. The full member
                    // list and user profiles of the session are fetched again, rather than
                    // applying the single change the push describes.
                    updateSessionMembers(msgBean.getSessionId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribe(new DisposableCompletableObserver() {
                                @Override
                                public void onComplete() {
                                    sendMessageChange(msgBean);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Log.e("hptest","预处理成员更新出错", e);
                                }
                            });
                }
                break;
            }
            // These events need no local storage, so they are forwarded as received. The default
            // branch does the same for unknown operations.
            case "inputting":
            case "cancelAt":
            case "addPersonalExpression":
                sendMessageChange(msgBean);
                break;
            default:
                sendMessageChange(msgBean);
                break;
        }
    }

    /**
     * Copies the speaking and ban fields of each member into one UserBannedUpdate row and writes
     * all rows in a single DAO call. Each row takes its own session id from the member; the
     * sessionId argument only chooses what to publish. A null or empty list completes at once
     * without publishing.
     */
    private Completable updateMemberState(String sessionId, List<MemberInfoBean> users) {
        if (users == null || users.isEmpty()) {
            return Completable.complete();
        }
        int size = users.size();
        UserBannedUpdate[] updates = new UserBannedUpdate[size];
        for (int i = 0; i < size; i++) {
            UserBannedUpdate update = new UserBannedUpdate();
            update.userId = users.get(i).getUserId();
            update.sessionId = users.get(i).getSessionId();
            update.toSpeak = users.get(i).isToSpeak();
            update.speakAt = users.get(i).getSpeakAt();
            update.bannedSpeak = users.get(i).isBannedSpeak();
            update.bannedAt = users.get(i).getBannedAt();
            updates[i] = update;
        }
        return PersistentCenter.getInstance().getUserDao().updateSessionBanned(updates)
                .doOnComplete(() -> publishMember(sessionId));
    }


    /**
     * Inserts or updates the pushed session through RxHandleDataUpdateUtil, then publishes both
     * session and member changes for its id. Both notifications are skipped if the write fails.
     */
    private Completable addAndUpdateSession(SessionInfoBean bean) {
        return Observable.just(bean)
                .distinctUntilChanged((bean1, bean2) -> TextUtils.equals(bean1.id, bean2.id) && (bean1.seq == bean2.seq))
                .flatMapCompletable(bean2 -> RxHandleDataUpdateUtil.updateOrInsertSession(bean2).doOnComplete(() -> {
                    publishSession(bean.id);
                    publishMember(bean.id);
                }));
    }

    /**
     * The message row is inserted first. Only after that succeeds do the remind, unread and time
     * updates run together via merge. Their failures are swallowed by onErrorComplete, so a failed
     * side update neither fails the message nor blocks sendMessageChange, but it does skip
     * publishSession.
     */
    private Completable handleMessage(MessageInfoBean messageInfo) {
        List<Completable> completables = new ArrayList<>();
        // A remind is stored when the message mentions everyone or lists the signed-in user; a
        // null atUserIds counts as no mentions. Example: atAll false, atUserIds [a, b], signed-in
        // id b gives a remind with atAll false.
        if (messageInfo.atAll || (messageInfo.atUserIds != null && messageInfo.atUserIds.contains(C2IMClient.getInstance().getAuthInfo().getUserId()))) {
            SessionRemind remind = new SessionRemind(messageInfo.sessionId, messageInfo.id, messageInfo.atAll);
            completables.add(PersistentCenter.getInstance().getSessionDao().updateSessionRemind(remind));
        }
        // Messages sent by the current user never raise the unread count, nor does one that the
        // session's unread from the server already counts (a session stored with this seq or later,
        // such as one the fallback below fetches).
        if (!TextUtils.equals(messageInfo.senderUserId, C2IMClient.getInstance().getAuthInfo().getUserId())) {
            completables.add(PersistentCenter.getInstance().getSessionDao().addUnReadNum(messageInfo.sessionId, messageInfo.seq));
        }

        // The session time is updated for every message, including ones the signed-in user sent.
        completables.add(PersistentCenter.getInstance().getSessionDao().updateSessionTime(messageInfo.sessionId, messageInfo.createTime));

        return PersistentCenter.getInstance().getMessageDao().insertMessage(messageInfo)
                .andThen(Completable.merge(completables)
                        .doOnComplete(() -> publishSession(messageInfo.sessionId))
                        .onErrorComplete());
    }

    /**
     * The server list is used twice: its relations replace the local ones, and its user ids drive
     * a profile fetch. andThen makes the delete finish before the insert, so the session ends with
     * exactly the server's relations. The profile fetch runs alongside through mergeArray. Any
     * error fails the whole update, and members are then not published.
     */
    private Completable updateSessionMembers(String sessionId) {
        return ServiceCenter.getInstance().getSessionClient()
                .getSessionRelations(Collections.singletonList(sessionId))
                .flatMapCompletable(list -> {
                    List<String> userIds = new ArrayList<>();
                    for (SessionRelationBean relationBean : list) {
                        userIds.add(relationBean.userId);
                    }
                    return Completable.mergeArray(
                            PersistentCenter.getInstance().getUserDao().delRelationBySessionId(sessionId)
                                    .andThen(PersistentCenter.getInstance().getUserDao().insertRelation(list.toArray(new SessionRelationBean[0]))),
                            ServiceCenter.getInstance().getUserClient()
                                    .getUserInfoByUserIds(userIds)
                                    .flatMapCompletable(list1 -> PersistentCenter.getInstance().getUserDao().insertUser(list1.toArray(new UserInfoBean[0])))
                    );
                }).doOnComplete(() -> publishMember(sessionId));
    }

    /**
     * Rewrites only the group nickname of one relation row, then publishes members for that
     * session.
     */
    private Completable updateMemberName(String sessionId, String userId, String nickname) {
        RelationName name = new RelationName();
        name.sessionId = sessionId;
        name.userId = userId;
        name.groupNickname = nickname;
        return PersistentCenter.getInstance().getUserDao().updateRelationName(name).doOnComplete(() -> publishMember(sessionId));
    }

    /**
     * New and old members are combined and written in one insert-or-replace, so existing rows are
     * refreshed too. Example: 2 new and 3 old users give 5 rows written. If both lists are null or
     * empty, it completes without publishing.
     */
    private Completable addChatMember(String sessionId, List<MemberInfoBean> newUsers, List<MemberInfoBean> olderUsers) {
        List<MemberInfoBean> addUsers = new ArrayList<>();
        if (newUsers != null && !newUsers.isEmpty()) {
            addUsers.addAll(newUsers);
        }
        if (olderUsers != null && !olderUsers.isEmpty()) {
            addUsers.addAll(olderUsers);
        }
        if (addUsers.isEmpty()) {
            return Completable.complete();
        }
        return PersistentCenter.getInstance().getSessionDao()
                .insertOrReplaceMember(sessionId, addUsers.toArray(new MemberInfoBean[0]))
                .doOnComplete(() -> publishMember(sessionId));
    }

    /**
     * Varargs lets the quitMember branch pass a single id, which arrives as a one-element array.
     */
    private Completable delChatMember(String sessionId, String... userId) {
        return PersistentCenter.getInstance().getUserDao().delRelation(sessionId, userId).doOnComplete(() -> publishMember(sessionId));
    }

    /**
     * zip pairs the unread list with the session fetched from the server. Example: an entry for
     * this session with numbers 3 sets unread to 3 before saving. With no matching entry, the
     * value in the fetched session is kept. If either request fails, nothing is written.
     */
    private Completable updateSessionInfo(String sessionId) {
        return Observable.zip(ServiceCenter.getInstance().getSessionClient()
                        .getSessionUnreadNos(Collections.singletonList(sessionId)),
                ServiceCenter.getInstance().getSessionClient().getSessionInfo(sessionId),
                (unReadNos, session) -> {
                    for (SessionReadState state : unReadNos) {
                        if (TextUtils.equals(state.sessionId, session.id)) {
                            session.unread = state.numbers;
                        }
                    }
                    return session;
                })
                .flatMapCompletable(bean -> PersistentCenter.getInstance().getSessionDao().updateSession(bean.transformTable())
                        .doOnComplete(() -> publishSession(sessionId)));
    }


    /**
     * No notification is sent here; the caller adds publishSession.
     */
    private Completable updateSessionName(String sessionId, String sessionName) {
        return PersistentCenter.getInstance().getSessionDao().updateSessionName(sessionId, sessionName);
    }

    /**
     * Only the name and icon are taken from the push, and only when the ids match and the pushed
     * value is non-empty. The stored row is written back even when nothing changed, including when
     * the ids differ.
     */
    private Completable handleSessionInfo(String sessionId, SessionInfoBean infoBean) {
        return PersistentCenter.getInstance().getSessionDao().getSessionInfo(sessionId)
                .flatMapCompletable(session -> {
                    if (TextUtils.equals(session.getSessionId(), infoBean.id)) {
                        if (!TextUtils.isEmpty(infoBean.name) && !TextUtils.equals(session.getName(), infoBean.name)) {
                            session.setName(infoBean.name);
                        }
                        if (!TextUtils.isEmpty(infoBean.icon) && !TextUtils.equals(session.getIcon(), infoBean.icon)) {
                            session.setIcon(infoBean.icon);
                        }
                    }
                    return PersistentCenter.getInstance().getSessionDao().updateSession(session.transform());
                });
    }

    /**
     * The new state comes from C2MessageState.RECALL; the message row is not deleted.
     */
    private Completable handleMessageReCall(String messageId) {
        return PersistentCenter.getInstance().getMessageDao().updateMessageState(messageId, C2MessageState.RECALL.getState());
    }

    /**
     * The unread count is not computed locally; the push only triggers a server query. The stored
     * msgId comes from that response, not from the push.
     */
    private Completable handleMessageRead(String messageId, String sessionId) {
        return ServiceCenter.getInstance().getMessageClient().getMessageReadStatic(sessionId, messageId)
                .flatMapCompletable(readStaticBean -> {
                    MessageReadState state = new MessageReadState();
                    state.msgId = readStaticBean.msgId;
                    state.unReadNumbers = readStaticBean.unReadNumbers;
                    return PersistentCenter.getInstance().getMessageDao().updateMessageUnreadNum(state);
                });
    }

    /**
     * Demotes the old owner to member and promotes the new one to owner. mergeArrayDelayError
     * attempts both updates even if one fails. Members are published only when both succeed.
     */
    private Completable transferSessionOwner(String sessionId, String oldOwner, String newOwner) {
        Completable release =
                PersistentCenter.getInstance().getUserDao().updateRelationRole(sessionId, C2RoleType.member, oldOwner);
        Completable change =
                PersistentCenter.getInstance().getUserDao().updateRelationRole(sessionId, C2RoleType.owner, newOwner);
        return Completable.mergeArrayDelayError(release, change)
                .doOnComplete(() -> publishMember(sessionId));
    }

    /**
     * Null or empty input yields an empty string, which callers treat as no content. Decoded bytes
     * are read as UTF-8. Malformed input makes Android's Base64.decode throw
     * IllegalArgumentException, and it is not caught here.
     */
    public static String getBase64DecodeJson(String chatJson) {
        String json = "";
        if (!TextUtils.isEmpty(chatJson)) {
            byte[] decode = Base64.decode(chatJson, Base64.DEFAULT);
            json = new String(decode, StandardCharsets.UTF_8);
        }
        return json;
    }

    /**
     * This and the three publish wrappers below call publishListener on the current thread. Inside
     * the pipelines that is an io thread; for forwarded operations it is the MQTT delivery thread.
     */
    private void sendMessageChange(MSGBodyBean msgBean) {
        publishListener.sendMessageChange(msgBean);
    }

    private void publishMessage(String msgId) {
        publishListener.publishMessage(msgId);
    }

    private void publishMember(String sessionId) {
        publishListener.publishMember(sessionId);
    }


    private void publishSession(String id) {
        publishListener.publishSession(id);
    }
}
