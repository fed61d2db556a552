/*
 * Implements the session manager by chaining RxJava streams across three singletons: ServiceCenter
 * for server requests, PersistentCenter for the local database, and C2IMClient for the signed-in
 * user, the emoji folder and change notifications. Most write operations call the server first,
 * and only after it succeeds do they apply the same change to the database, publish the session or
 * member id, and report through the callback after RxHelper's scheduler transformer. Read
 * operations combine local DAO queries in memory, for example sessions joined with their last
 * messages. Emoticon packs go from download to unzip through the shared unZipEmoticonMap function
 * and then to one path row per emoji, while collected emojis are diffed against the server list.
 */
package c2.mobile.im.core.manager.session;

import android.database.sqlite.SQLiteConstraintException;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.exception.ResponseThrowable;
import c2.mobile.im.core.interfaces.OnResultCallBack;
import c2.mobile.im.core.manager.file.FileMetaData;
import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.session.C2Session;
import c2.mobile.im.core.model.session.C2SessionType;
import c2.mobile.im.core.model.session.C2SessionUnitMembers;
import c2.mobile.im.core.model.session.emoji.C2AssetEmoji;
import c2.mobile.im.core.model.session.emoji.C2AssetEmoticon;
import c2.mobile.im.core.model.session.emoji.C2Emoticon;
import c2.mobile.im.core.model.user.C2Member;
import c2.mobile.im.core.model.user.C2RoleType;
import c2.mobile.im.core.persistence.PersistentCenter;
import c2.mobile.im.core.persistence.database.bean.SessionReadState;
import c2.mobile.im.core.persistence.database.bean.UserBannedUpdate;
import c2.mobile.im.core.persistence.database.table.SessionTable;
import c2.mobile.im.core.service.ServiceCenter;
import c2.mobile.im.core.service.base.BaseDisposableObserver;
import c2.mobile.im.core.service.implement.bean.CollectEmojiBean;
import c2.mobile.im.core.service.implement.bean.EmoticonItemBean;
import c2.mobile.im.core.service.implement.bean.InputState;
import c2.mobile.im.core.service.implement.bean.MessageInfoBean;
import c2.mobile.im.core.service.implement.bean.SessionAtMsgBean;
import c2.mobile.im.core.service.implement.bean.SessionBannedBean;
import c2.mobile.im.core.service.implement.bean.SessionBannelBean;
import c2.mobile.im.core.service.implement.bean.SessionInfoBean;
import c2.mobile.im.core.service.implement.bean.SessionPostParams;
import c2.mobile.im.core.service.implement.bean.UserInfoBean;
import c2.mobile.im.core.service.net.download.Progress;
import c2.mobile.im.core.service.net.util.RxHelper;
import c2.mobile.im.core.util.FileUtil;
import c2.mobile.im.core.util.IOUtils;
import c2.mobile.im.core.util.RxHandleDataUpdateUtil;
import c2.mobile.msg.util.GsonUtil;

import com.c2.mobile.log.C2Log;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.observers.DisposableCompletableObserver;
import io.reactivex.rxjava3.observers.DisposableMaybeObserver;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Apart from the three final fields it keeps no instance state, so each public method builds and
 * subscribes its own independent stream. Success paths null-check the callback, so a null callback
 * still runs the server and database work. Failures are passed to RxHelper.handleThrowable
 * together with a fallback code and message chosen per operation.
 */
public final class C2SessionManagerImpl implements IC2SessionManager {
    /**
     * Server error codes after which cleanSessionReadState still clears the local unread state.
     * Matching is String.contains against this comma-joined text, so a ResponseThrowable whose
     * code is IM_A0105 counts as listed.
     */
    final String errCodeArr = "IM_A0102,IM_A0103,IM_A0104,IM_A0105,IM_A0406";

    /**
     * Name of the index file expected at the root of each unzipped pack. Its content is a JSON
     * array that is read into C2AssetEmoji objects.
     */
    private static final String JSON_FILE = "emoticon.json";

    /**
     * Turns one downloaded pack record into a stored C2AssetEmoticon. If the stored entry is
     * current it is reused. Otherwise the zip is extracted to <emoji root>/<pack id>, the index is
     * parsed, and the pack and its emoji paths are saved through saveEmoticonData. Both
     * loadEmoticons and getEmoticonList use this function. It blocks on a DAO read inside the
     * stream. Unzip and parse failures do not end the stream: the pack is stored with an empty
     * emoji array instead.
     */
    private final Function<C2Emoticon, ObservableSource<C2AssetEmoticon>> unZipEmoticonMap = (item) -> {
        // Only used for the elapsed-time log lines, both on the reuse path and after saving.
        long startTime = System.currentTimeMillis();
        //查询本地是否存在相同版本表情包数据
        C2AssetEmoticon oldEmoticon = PersistentCenter.getInstance().getStorageDao().getEmoticon(item.getId()).blockingGet();

        //当本地无数据，或者本地数据文件不存在，或版本号低于服务器时，解压文件并重新存储表情信息
        if (oldEmoticon != null && (TextUtils.isEmpty(oldEmoticon.getDirectory()) || new File(oldEmoticon.getDirectory()).exists()) && oldEmoticon.getVersion() >= item.getVersionNumber()) {
            // Reached when a stored pack exists, its version is at least the server's, and either
            // no directory was recorded or the recorded directory still exists on disk. Example:
            // stored version 3 against server version 3 with its folder present returns the stored
            // object without extracting. Server version 4 falls through and rebuilds the pack.
            Log.d("hptest", "获取已保存的表情包[" + oldEmoticon.getName() + "]信息,耗时：" + (System.currentTimeMillis() - startTime) + "ms");
            return Observable.just(oldEmoticon);
        }

        // Before extracting again, the old folder of a stale or broken pack is deleted, so files
        // from the previous version do not sit beside the new ones. This is skipped when no
        // directory was recorded.
        if (oldEmoticon != null && !TextUtils.isEmpty(oldEmoticon.getDirectory())) {
            //删除旧文件
            IOUtils.delFileOrFolder(oldEmoticon.getDirectory());
        }
        //表情包解压路径
        String unzipPath = C2IMClient.getInstance().getPublicEmojiPath() + "/" + item.getId();
        // The new record points at the fixed unzip folder whether or not extraction succeeds.
        // saveEmoticonData builds each emoji path from this directory.
        C2AssetEmoticon emoticon = new C2AssetEmoticon(item);
        emoticon.setDirectory(unzipPath);
        try {
            File zipFile = new File(item.getFilePath());
            // A missing zip is raised as an exception so that it lands in the catch below. The
            // pack is then saved with no emojis instead of failing the whole stream.
            if (!zipFile.exists()) {
                throw new ResponseThrowable("file_open_fail", "表情包zip文件不存在");
            }
            //解压文件至固定目录
            FileUtil.unzipFile(item.getFilePath(), unzipPath);
            //判断服务器是否返回表情个数，如果表情为0可判断无表情，避免尝试获取json文件
            if (item.getCount() != 0) {
                // The index file is only required when the server reported a non-zero emoji count.
                // A pack with count 0 takes the else branch and gets an empty array without
                // touching the disk.
                File jsonFile = new File(unzipPath + "/" + JSON_FILE);
                if (!jsonFile.exists()) {
                    throw new ResponseThrowable("file_open_fail", "json文件不存在");
                }
                // A null element is treated the same as a missing file: it is thrown and then
                // caught as a broken pack.
                JsonElement element = FileUtil.getAliJsonObject(jsonFile.getPath());
                //判断json格式
                if (element == null) {
                    throw new ResponseThrowable("file_open_fail", "json对象不能为空");
                }
                // The anonymous TypeToken subclass keeps the generic ArrayList<C2AssetEmoji> type
                // at runtime. This lets Gson build C2AssetEmoji elements instead of generic maps.
                TypeToken<ArrayList<C2AssetEmoji>> typeToken = new TypeToken<ArrayList<C2AssetEmoji>>() {
                };
                Type type = typeToken.getType();
                ArrayList<C2AssetEmoji> emojis = GsonUtil.getGson().fromJson(element, type);
                // Stored on the pack as an array. saveEmoticonData iterates this array to write
                // one path row per emoji.
                emoticon.setEmoji(emojis.toArray(new C2AssetEmoji[0]));
            } else {
                emoticon.setEmoji(new C2AssetEmoji[0]);
            }
        } catch (Throwable e) {
            //解压缩抛异常，或json不正确，视为表情包数据异常，不抛异常，避免后续操作流程出现问题
            Log.e("hptest", "表情包[" + item.getName() + "],本地路径： " + item.getFilePath() + "解压失败", e);
            // Catching Throwable covers I/O errors, JSON errors and the ResponseThrowables thrown
            // above alike. In every one of these cases the pack record is still saved, with zero
            // emojis.
            emoticon.setEmoji(new C2AssetEmoji[0]);
        }
        // The pack is emitted only after all of its emoji rows and the pack row have been written.
        // A failed save is not caught here, so it ends this inner stream with that error.
        return saveEmoticonData(emoticon).doOnComplete(() -> {
            Log.d("hptest", "解压及保存表情包[" + item.getName() + "]包含" + item.getCount() + "个表情,耗时：" + (System.currentTimeMillis() - startTime) + "ms");
        }).andThen(Observable.just(emoticon));
    };

    @Override
    public void createSingleSession(String userId, OnResultCallBack<C2Session> callBack) {
        // The member list is the peer first, then the signed-in user. Both ids are sent, so the
        // caller supplies only the other party.
        List<String> userIds = new ArrayList<>();
        userIds.add(userId);
        userIds.add(C2IMClient.getInstance().getAuthInfo().getUserId());
        // The name is empty and the type is P2P. The returned bean is written to the database
        // before the C2Session is emitted, so the callback only sees a session that is already
        // stored.
        ServiceCenter.getInstance().getSessionClient().createSession("", "P2P", userIds)
                .flatMap((session) -> {
                    return RxHandleDataUpdateUtil.updateOrInsertSession(session)
                            .andThen(Observable.just(new C2Session(session)));
                })
                .compose(RxHelper.ObserverSchedulersTransformer())
                .subscribe(new BaseDisposableObserver<C2Session>() {
                    @Override
                    public void onSuccess(C2Session session) {
                        if (callBack != null) {
                            // Disposing on the first result stops any later events of this stream
                            // from arriving. When callBack is null, this block is skipped and the
                            // subscription is not disposed here.
                            dispose();
                            callBack.onSuccess(session);
                        }
                    }

                    @Override
                    public void onFault(String code, String message) {
                        // The base class handling runs first, then the code and message are
                        // forwarded unchanged to the caller.
                        super.onFault(code, message);
                        if (callBack != null) {
                            callBack.onError(code, message);
                        }
                    }
                });
    }

    @Override
    public void createGroupSession(List<String> userIds, String sessionName, OnResultCallBack<C2Session> callBack) {
        // Copied so that adding the current user below does not change the caller's list.
        List<String> memberIds = new ArrayList<>(userIds);
        // The name check is wrapped in Observable.just so the membership check and the extra
        // requests run inside the stream. A thrown ResponseThrowable then reaches onError instead
        // of escaping the method.
        Observable.just(TextUtils.isEmpty(sessionName)).flatMap(isEmptyStr -> {
            // This check runs before the own id is added. Otherwise a list containing only the
            // current user would pass.
            if (memberIds.isEmpty()) {
                throw new ResponseThrowable("http_parse_error", "群成员列表为空");
            }
            memberIds.add(C2IMClient.getInstance().getAuthInfo().getUserId());
            if (!isEmptyStr) {
                return ServiceCenter.getInstance().getSessionClient().createSession(sessionName, "P2G", memberIds);
            }
            //表示名称为空，先获取用户信息再创建群聊，使用用户名作为群名
            return ServiceCenter.getInstance().getUserClient().getUserInfoByUserIds(memberIds).flatMap((beans) -> {
                // ids is rebuilt from the profile response, so only users the server returned a
                // profile for are put into the group.
                List<String> ids = new ArrayList<>();
                StringBuffer stringBuffer = new StringBuffer();
                for (UserInfoBean bean : beans) {
                    // Appending stops once the buffer is longer than 50 characters. The nickname
                    // that crosses the limit is still appended whole, so the buffer can exceed 50
                    // before it is trimmed.
                    if (stringBuffer.length() <= 50) {
                        stringBuffer.append(bean.nickname).append(",");
                    }
                    ids.add(bean.userId);
                }
                String name;
                // Example: nicknames A and B build "A,B," of length 4, and the trailing comma is
                // cut to give "A,B". A 57-character buffer is cut to its first 50 characters,
                // which may end in the middle of a name or with a comma. If no profiles come back,
                // "群聊" followed by the current millisecond time is used.
                if (stringBuffer.length() > 50) {
                    name = stringBuffer.substring(0, 50);
                } else if (stringBuffer.length() > 0) {
                    name = stringBuffer.substring(0, (stringBuffer.length() - 1));
                } else {
                    name = "群聊" + System.currentTimeMillis();
                }
                return ServiceCenter.getInstance().getSessionClient().createSession(name, "P2G", ids);
            });
        }).flatMap((session) -> {
            // Both naming paths end here. The server bean is upserted first, then wrapped for the
            // callback.
            return RxHandleDataUpdateUtil.updateOrInsertSession(session)
                    .andThen(Observable.just(new C2Session(session)));
        }).compose(RxHelper.ObserverSchedulersTransformer())
                .subscribe(new DisposableObserver<C2Session>() {
                    @Override
                    public void onNext(C2Session session) {
                        if (callBack != null) {
                            callBack.onSuccess(session);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from any step go through handleThrowable with a generic
                        // create-failure fallback. This includes the empty-member
                        // ResponseThrowable and profile or create request failures.
                        RxHelper.handleThrowable(e, callBack, "http_error", "创建群聊失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadSession(OnResultCallBack<Object> callBack) {
        long startTime = System.currentTimeMillis();
        C2Log.i("IM-CORE loadSession 开始");
        ServiceCenter.getInstance().getSessionClient().getSessionList()
                .flatMapCompletable(new Function<List<SessionInfoBean>, CompletableSource>() {
                    @Override
                    public CompletableSource apply(List<SessionInfoBean> sessionInfoBeans) throws Throwable {
                        C2Log.i(String.format("IM-CORE loadSession 网络请求耗时：%s", System.currentTimeMillis() - startTime + "ms"));
                        // An empty server list completes immediately. Local sessions are left as
                        // they are and none are removed.
                        if (sessionInfoBeans.isEmpty()) {
                            return Completable.complete();
                        }
                        // A single pass fills three collections: messages to insert, ids of
                        // sessions that have a last message, and a map of every session by id.
                        // Only the sessions in sessionIds are sent to the reminder and unread
                        // endpoints.
                        List<MessageInfoBean> messages = new ArrayList<>();
                        ConcurrentMap<String, SessionInfoBean> sessionMap = new ConcurrentHashMap<>();
                        List<String> sessionIds = new ArrayList<>();
                        //遍历会话列表，获取最新消息并使用二者最大更新时间作为会话排序依据
                        for (SessionInfoBean infoBean : sessionInfoBeans) {
                            if (infoBean.lastMsg != null) {
                                messages.add(infoBean.lastMsg);
                                sessionIds.add(infoBean.id);
                                // Sort time is the later of the last message time and the creation
                                // time. Example: created at 1000 and last message at 5000 gives
                                // 5000. A session without a last message keeps the updateTime the
                                // server sent.
                                infoBean.updateTime = Math.max(infoBean.lastMsg.createTime, infoBean.createTime);
                            }
                            // Keyed by id, so if the response contains the same id twice, the
                            // later entry wins.
                            sessionMap.put(infoBean.id, infoBean);
                        }

                        //获取会话强提醒，会话本地未读及存储会话数据
                        return Completable.mergeArrayDelayError(
                                Observable.zip(ServiceCenter.getInstance().getSessionClient().getSessionRemind(sessionIds).onErrorReturnItem(new ArrayList<>()),   //强提醒接口处理异常时返回空集合
                                                ServiceCenter.getInstance().getSessionClient().getSessionUnreadNos(sessionIds).onErrorReturnItem(new ArrayList<>()),   //未读数接口处理异常时返回空集合
                                                (atMsgBeans, readStateBeans) -> {
                                                    //会话未读赋值
                                                    for (SessionReadState readState : readStateBeans) {
                                                        // Unread numbers are applied only to sessions
                                                        // present in the map. Ids for unknown sessions are
                                                        // ignored. The put stores back the same mutated
                                                        // object.
                                                        if (sessionMap.containsKey(readState.sessionId)) {
                                                            SessionInfoBean sessionInfoBean = sessionMap.get(readState.sessionId);
                                                            sessionInfoBean.unread = readState.numbers;
                                                            sessionMap.put(readState.sessionId, sessionInfoBean);
                                                        }
                                                    }

                                                    //强提醒赋值
                                                    for (SessionAtMsgBean sessionAtMsgBean : atMsgBeans) {
                                                        // The reminder bean is attached as received, and
                                                        // only to sessions the map already holds.
                                                        if (sessionMap.containsKey(sessionAtMsgBean.sessionId)) {
                                                            SessionInfoBean sessionInfoBean = sessionMap.get(sessionAtMsgBean.sessionId);
                                                            sessionInfoBean.atMsg = sessionAtMsgBean;
                                                            sessionMap.put(sessionAtMsgBean.sessionId, sessionInfoBean);
                                                        }
                                                    }
                                                    // A fresh list of the enriched beans. Its order
                                                    // follows the map's iteration, not the server
                                                    // response.
                                                    return new ArrayList<>(sessionMap.values());
                                                }
                                        )
                                        .onErrorReturnItem(new ArrayList<>(sessionMap.values()))  //该组合请求处理异常时只返回会话列表
                                        .flatMapCompletable(new Function<List<SessionInfoBean>, CompletableSource>() {
                                            @Override
                                            public CompletableSource apply(List<SessionInfoBean> sessionBeanList) throws Throwable {
                                                // The list is not empty here, because the earlier
                                                // check returned for an empty response and the error
                                                // fallback also holds every session.
                                                if (sessionBeanList.isEmpty()) return Completable.complete();
                                                // One upsert per session. They are merged so that
                                                // one failed write does not stop the others. Errors
                                                // are reported only after all of them finish.
                                                Completable[] completables = new Completable[sessionBeanList.size()];
                                                for (int i = 0; i < sessionBeanList.size(); i++) {
                                                    SessionInfoBean sessionInfoBean = sessionBeanList.get(i);
                                                    //以本地与服务端更新时间较大的值为排序依据
                                                    completables[i] = PersistentCenter.getInstance().getSessionDao().getSessionTable(sessionInfoBean.id)
                                                            .flatMapCompletable(new Function<SessionTable, CompletableSource>() {
                                                                @Override
                                                                public CompletableSource apply(SessionTable sessionTable) throws Throwable {
                                                                    // Keeps whichever time is later, the server-derived
                                                                    // one or the stored one, so a session bumped locally
                                                                    // keeps its place after a sync. Example: server 5000
                                                                    // and local 7000 gives 7000.
                                                                    sessionInfoBean.updateTime = Math.max(sessionInfoBean.updateTime, sessionTable.updateTime);
                                                                    return PersistentCenter.getInstance().getSessionDao().updateSession(sessionInfoBean.transformTable());
                                                                }
                                                            })
                                                            .onErrorResumeNext(e -> {
                                                                // Any error from the lookup or the update falls back
                                                                // to inserting the bean as a new row.
                                                                return PersistentCenter.getInstance().getSessionDao().insertSession(sessionInfoBean);
                                                            });
                                                }
                                                return Completable.mergeArrayDelayError(completables);
                                            }
                                        }),

                                PersistentCenter.getInstance().getMessageDao()
                                        .insertMessage(messages.toArray(new MessageInfoBean[0]))
                                        .onErrorResumeNext(e -> {
                                            // Message insertion runs alongside the session writes.
                                            // Its error is ignored only when every cause is a
                                            // SQLiteConstraintException. A mix of constraint
                                            // errors and any other error still fails the sync.
                                            boolean isKnowException = false;
                                            //如果异常为CompositeException，则遍历判断异常列表是否皆为SQLiteConstraintException
                                            if (e instanceof CompositeException) {
                                                isKnowException = true;
                                                for (Throwable t : ((CompositeException) e).getExceptions()) {
                                                    if (!(t instanceof SQLiteConstraintException)) {
                                                        isKnowException = false;
                                                        break;
                                                    }
                                                }
                                            } else if (e instanceof SQLiteConstraintException) {
                                                isKnowException = true;
                                            }
                                            //消息存储异常为主键重复，认为是消息已存储，其余异常正常抛出
                                            if (isKnowException) {
                                                return Completable.complete();
                                            } else {
                                                return Completable.error(e);
                                            }
                                        })
                        );

                    }
                })
                .compose(RxHelper.CompletableSchedulersTransformer())
                .subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        C2Log.i(String.format("IM-CORE loadSession 网络请求及数据库入库耗时：%s", System.currentTimeMillis() - startTime + "ms"));
                        if (callBack != null) {
                            callBack.onSuccess(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Because both merges delay errors, this runs only after every sibling
                        // write has finished. A single failure arrives as itself, while several
                        // failures arrive as a CompositeException.
                        RxHelper.handleThrowable(e, callBack, "db_insert_error", "会话信息初始化失败");
                    }

                });
    }

    @Override
    public void loadMySession(OnResultCallBack<Object> callBack) {
        long startTime = System.currentTimeMillis();
        //获取本地会话列表
        PersistentCenter.getInstance().getSessionDao().getSessionList()
                .flatMapObservable(sessions -> {
                    // One SessionPostParams per stored session, built from its id and seq.
                    List<SessionPostParams> list = new ArrayList<>();
                    for (C2Session session : sessions) {
                        list.add(new SessionPostParams(session.getSessionId(), session.getSeq()));
                    }
                    Log.d("hptest", "获取本地会话seq集合，耗时：" + (System.currentTimeMillis() - startTime) + "ms");
                    return ServiceCenter.getInstance().getSessionClient().postSessionList(list);
                })
                .compose(RxHelper.ObserverSchedulersTransformer())
                .subscribe(new BaseDisposableObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        Log.d("hptest", "获取服务端会话成功，耗时:" + (System.currentTimeMillis() - startTime) + "ms");
                        if (callBack != null) {
                            callBack.onSuccess(o);
                        }
                    }

                    @Override
                    public void onFault(String code, String message) {
                        // Unlike createSingleSession, this does not call super.onFault before
                        // reporting.
                        if (callBack != null) {
                            callBack.onError(code, message);
                        }
                    }
                });
    }

    @Override
    public void getAllSessionList(OnResultCallBack<List<C2Session>> callBack) {
        long startTime = System.currentTimeMillis();
        //查询会话及最新消息并返回结果
        Maybe.zip(PersistentCenter.getInstance().getSessionDao().getSessionList(), PersistentCenter.getInstance().getMessageDao().getLastMessage(),
                        (sessions, messages) -> {
                            // Runs only if both queries emitted. If either Maybe completes empty,
                            // zip completes without calling this function.
                            Log.d("hptest", "获取会话列表及最新消息成功，耗时：" + (System.currentTimeMillis() - startTime) + "ms");
                            //组合会话及最新消息并返回
                            Map<String, C2Session> sessionMap = new HashMap<>();
                            for (C2Session session : sessions) {
                                sessionMap.put(session.getSessionId(), session);
                            }
                            for (C2Message message : messages) {
                                C2Session session = sessionMap.get(message.getSessionId());
                                if (session != null) {
                                    session.setLastMsg(message);
                                }
                            }
                            // The list is in HashMap iteration order, not sorted by updateTime.
                            return new ArrayList<>(sessionMap.values());
                        }
                )
                .compose(RxHelper.MaybeSchedulersTransformer())
                .subscribe(new DisposableMaybeObserver<List<C2Session>>() {
                    @Override
                    public void onSuccess(List<C2Session> sessions) {
                        Log.d("hptest", "获取会话列表组合数据成功，耗时：" + (System.currentTimeMillis() - startTime) + "ms");
                        if (callBack != null) {
                            callBack.onSuccess(sessions);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxHelper.handleThrowable(e, callBack, "db_search_error", "查询会话列表失败");
                    }

                    // Reached when zip completes empty. The callback is not called in that case.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getAvailableSessionList(OnResultCallBack<List<C2Session>> callBack) {
        long startTime = System.currentTimeMillis();
        // Read once before the stream, so every check uses the user who was signed in at call
        // time.
        String currentUserId = C2IMClient.getInstance().getAuthInfo().getUserId();
        PersistentCenter.getInstance().getSessionDao().getSessionList()
                .flatMapSingle(new Function<List<C2Session>, SingleSource<List<C2Session>>>() {
                    @Override
                    public SingleSource<List<C2Session>> apply(List<C2Session> c2Sessions) throws Throwable {

                        //过滤掉非指定类型的对象
                        List<C2Session> list = new ArrayList<>();
                        // Only P2G and P2P sessions are kept. All other types are dropped before
                        // any member lookup.
                        for (C2Session session : c2Sessions) {
                            if (session.getType() == C2SessionType.P2G || session.getType() == C2SessionType.P2P) {
                                list.add(session);
                            }
                        }

                        // Each kept session emits either itself or nothing. collect then gathers
                        // the sessions that pass into one list.
                        return Observable.fromIterable(list).flatMap(new Function<C2Session, ObservableSource<C2Session>>() {
                            @Override
                            public ObservableSource<C2Session> apply(C2Session session) throws Throwable {
                                //获取当前用户与会话的关系，并判断当前用户允许发言，则不过滤该会话
                                C2Member member = null;
                                try {
                                    // A lookup error is swallowed and leaves member null. The
                                    // session is then filtered out, the same as when the user has
                                    // no membership row.
                                    member = PersistentCenter.getInstance().getUserDao().getSessionUser(session.getSessionId(), currentUserId).blockingGet();
                                } catch (Throwable e) {

                                }
                                // A member with role admin or owner keeps the session whatever the
                                // ban flags say. Other members are excluded in two cases: the
                                // session has no session-wide ban but the member is flagged
                                // banned-speak, or the session is banned and the member lacks the
                                // to-speak flag. Example: an ordinary member in a banned session
                                // with isToSpeak false is excluded.
                                if (member == null || (member.getRole() != C2RoleType.admin && member.getRole() != C2RoleType.owner &&
                                        ((!session.isBannel() && member.isBannedSpeak()) ||
                                                (session.isBannel() && !member.isToSpeak())))) {
                                    //过滤掉禁言会话或禁言用户
                                    return Observable.empty();
                                } else {
                                    return Observable.just(session);
                                }
                            }
                        }).collect(ArrayList::new, List::add);
                    }
                })
                .compose(RxHelper.MaybeSchedulersTransformer())
                .subscribe(new DisposableMaybeObserver<List<C2Session>>() {
                    @Override
                    public void onSuccess(List<C2Session> sessions) {
                        Log.d("hptest", "获取过滤后会话列表成功，耗时：" + (System.currentTimeMillis() - startTime) + "ms");
                        if (callBack != null) {
                            callBack.onSuccess(sessions);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxHelper.handleThrowable(e, callBack, "db_search_error", "查询会话列表失败");
                    }

                    // Reached when the session query is empty. No callback is made in that case.
                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void searchAllSessionData(List<C2SearchType> types, String searchKey, int numberEntries, int offset, OnResultCallBack callBack) {
    }


    @Override
    public void searchSessionMemberList(String sessionId, String searchKey, int numberEntries, int offset, OnResultCallBack callBack) {
    }

    @Override
    public void getUnitSessionList(OnResultCallBack<List<C2SessionUnitMembers>> callBack) {
        long startTime = System.currentTimeMillis();
        //查询会话及最新消息并组装
        Maybe.zip(PersistentCenter.getInstance().getSessionDao().getSessionList(), PersistentCenter.getInstance().getMessageDao().getLastMessage(),
                        (sessions, messages) -> {
                            //组合会话及最新消息并返回
                            Map<String, C2Session> sessionMap = new HashMap<>();
                            // Other session types are left out of the map, so their last messages
                            // find no entry and are skipped below.
                            for (C2Session session : sessions) {
                                if (session.getType() == C2SessionType.P2G || session.getType() == C2SessionType.P2P) {
                                    sessionMap.put(session.getSessionId(), session);
                                }
                            }
                            for (C2Message message : messages) {
                                C2Session session = sessionMap.get(message.getSessionId());
                                if (session != null) {
                                    session.setLastMsg(message);
                                }
                            }
                            return new ArrayList<>(sessionMap.values());
                        }
                )
                //查询成员列表并组合
                .flatMapSingle(new Function<List<C2Session>, SingleSource<List<C2SessionUnitMembers>>>() {
                    @Override
                    public SingleSource<List<C2SessionUnitMembers>> apply(List<C2Session> sessions) throws Throwable {

                        // Each session's member query is mapped into a C2SessionUnitMembers. If a
                        // query completes empty, flatMapMaybe emits nothing, and that session is
                        // missing from the result.
                        return Observable.fromIterable(sessions)
                                .flatMapMaybe(new Function<C2Session, MaybeSource<C2SessionUnitMembers>>() {
                                    @Override
                                    public MaybeSource<C2SessionUnitMembers> apply(C2Session session) throws Throwable {
                                        return PersistentCenter.getInstance().getUserDao().getMemberList(session.getSessionId())
                                                .map(new Function<List<C2Member>, C2SessionUnitMembers>() {
                                                    @Override
                                                    public C2SessionUnitMembers apply(List<C2Member> c2Members) throws Throwable {
                                                        C2SessionUnitMembers unitMembers = new C2SessionUnitMembers(session);
                                                        unitMembers.setMembers(c2Members);
                                                        return unitMembers;
                                                    }
                                                });
                                    }
                                })
                                .collect(ArrayList::new, List::add);
                    }
                })
                .compose(RxHelper.MaybeSchedulersTransformer())
                .subscribe(new DisposableMaybeObserver<List<C2SessionUnitMembers>>() {
                    @Override
                    public void onSuccess(List<C2SessionUnitMembers> unitMembers) {
                        Log.d("hptest", "获取会话列表及成员信息成功，耗时：" + (System.currentTimeMillis() - startTime) + "ms");
                        if (callBack != null) {
                            callBack.onSuccess(unitMembers);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxHelper.handleThrowable(e, callBack, "db_search_error", "查询会话列表及用户数据失败");
                    }

                    // Reached when either zip source is empty. The callback is not called.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getSessionInfo(String sessionId, OnResultCallBack<C2Session> callBack) {
        // Any error from the local query switches to a server fetch. The fetched bean is inserted,
        // and the wrapped session is emitted.
        PersistentCenter.getInstance().getSessionDao().getSessionInfo(sessionId)
                .onErrorResumeNext(throwable -> {
                    // lastOrError turns the server Observable back into a Single. If the
                    // Observable completes without an item, it fails with NoSuchElementException.
                    return ServiceCenter.getInstance().getSessionClient().getSessionInfo(sessionId)
                            .flatMap((sessionInfoBean -> {
                                return PersistentCenter.getInstance().getSessionDao().insertSession(sessionInfoBean)
                                        .andThen(Observable.just(new C2Session(sessionInfoBean)));
                            }))
                            .lastOrError();
                })
                .compose(RxHelper.SingleSchedulersTransformer())
                .subscribe(new DisposableSingleObserver<C2Session>() {
                    @Override
                    public void onSuccess(C2Session c2Session) {
                        if (callBack != null) {
                            callBack.onSuccess(c2Session);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxHelper.handleThrowable(e, callBack, "db_search_error", "查询会话详情失败");
                    }
                });
    }

    @Override
    public void setSessionName(String sessionId, String name, OnResultCallBack<Object> callBack) {
        // The local rename and publishSession run only after the server accepts the new name, so a
        // rejected request leaves the database unchanged. publishSession fires only if the local
        // write completes.
        ServiceCenter.getInstance().getSessionClient().updateSessionName(sessionId, name)
                .flatMapCompletable((o) -> {
                    return PersistentCenter.getInstance().getSessionDao().updateSessionName(sessionId, name)
                            .doOnComplete(() -> {
                                C2IMClient.getInstance().publishSession(sessionId);
                            });
                })
                .compose(RxHelper.CompletableSchedulersTransformer())
                .subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        if (callBack != null) {
                            callBack.onSuccess(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxHelper.handleThrowable(e, callBack, "db_update_error", "更新会话名称失败");
                    }

                });
    }


    @Override
    public void setSessionIcon(String sessionId, String sessionIcon, OnResultCallBack<Object> callBack) {
        //上传聊天文件
        ServiceCenter.getInstance().getFileClient().uploadChatFile(sessionId, "image", sessionIcon)
                .flatMap((uploadFileBean -> {
                    // The upload counts as successful only when errorCode equals the literal
                    // compared here and data is present. The same fileUrl is then sent to the
                    // server and written locally before being emitted.
                    if (TextUtils.equals("00000", uploadFileBean.errorCode) && uploadFileBean.data != null) {
                        return ServiceCenter.getInstance().getSessionClient().updateSessionIcon(sessionId, uploadFileBean.data.fileUrl)
                                .flatMapCompletable(new Function<Object, CompletableSource>() {
                                    @Override
                                    public CompletableSource apply(Object o) throws Throwable {
                                        return PersistentCenter.getInstance().getSessionDao().updateSessionIcon(sessionId, uploadFileBean.data.fileUrl);
                                    }
                                })
                                .andThen(Observable.just(uploadFileBean.data.fileUrl));

                    } else {
                        // Any other upload result becomes a ResponseThrowable carrying the
                        // server's code and message.
                        ResponseThrowable throwable = new ResponseThrowable();
                        throwable.code = uploadFileBean.errorCode;
                        throwable.message = uploadFileBean.errorMessage;
                        return Observable.error(throwable);
                    }
                }))
                .compose(RxHelper.ObserverSchedulersTransformer())
                .subscribe(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String url) {
                        if (callBack != null) {
                            callBack.onSuccess(url);
                        }
                        // Disposed after the first URL arrives. Unlike the other setters, no
                        // session notification is published here.
                        dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxHelper.handleThrowable(e, callBack, "db_update_error", "更新会话图标失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void uploadCollectionEmoji(String filePath, OnResultCallBack<Object> callBack) {
    }

    @Override
    public void setSessionTop(String sessionId, boolean isTop, OnResultCallBack<Object> callBack) {
        // Uses the same order as setSessionName: server, then local, then publishSession. The
        // error text starts with 设置 or 取消 depending on isTop.
        ServiceCenter.getInstance().getSessionClient().setSessionTop(sessionId, isTop)
                .flatMapCompletable((o) -> {
                    return PersistentCenter.getInstance().getSessionDao().setSessionTop(sessionId, isTop)
                            .doOnComplete(() -> C2IMClient.getInstance().publishSession(sessionId));
                })
                .compose(RxHelper.CompletableSchedulersTransformer())
                .subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        if (callBack != null) {
                            callBack.onSuccess(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxHelper.handleThrowable(e, callBack, "db_update_error", (isTop ? "设置" : "取消") + "会话置顶失败");
                    }

                });
    }

    @Override
    public void setSessionNoDisturb(String sessionId, boolean isNoDisturb, OnResultCallBack<Object> callBack) {
        // The same server, local, publish sequence as setSessionTop. Only the DAO method and the
        // flag differ.
        ServiceCenter.getInstance().getSessionClient().setSessionNoDisturb(sessionId, isNoDisturb)
                .flatMapCompletable((o) -> {
                    return PersistentCenter.getInstance().getSessionDao().setSessionNoDisturb(sessionId, isNoDisturb)
                            .doOnComplete(() -> C2IMClient.getInstance().publishSession(sessionId));
                })
                .compose(RxHelper.CompletableSchedulersTransformer())
                .subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        if (callBack != null) {
                            callBack.onSuccess(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxHelper.handleThrowable(e, callBack, "db_update_error", (isNoDisturb ? "设置" : "取消") + "会话勿扰失败");
                    }

                });
    }

    @Override
    public void cleanSessionReadState(String sessionId, OnResultCallBack<Object> callBack) {
        // Marks the session read on the server, then locally, then publishes the session.
        ServiceCenter.getInstance().getSessionClient().setSessionRead(sessionId)
                .onErrorResumeNext((throwable) -> {
                    // For a listed code, the local unread state is cleared anyway, but the error
                    // is then raised again. The caller gets onError, and no publish happens.
                    // Example: the server fails with IM_A0406, the local row is cleared, and the
                    // failure is reported.
                    if (throwable instanceof ResponseThrowable && errCodeArr.contains(((ResponseThrowable) throwable).code)) {
                        return PersistentCenter.getInstance().getSessionDao().setSessionRead(sessionId)
                                .andThen(Observable.error(throwable));
                    } else {
                        // Any other error leaves the local read state untouched. This includes
                        // exceptions that are not ResponseThrowables.
                        return Observable.error(throwable);
                    }
                })
                .flatMapCompletable(new Function<Object, CompletableSource>() {
                    @Override
                    public CompletableSource apply(Object o) throws Throwable {
                        return PersistentCenter.getInstance().getSessionDao().setSessionRead(sessionId)
                                .doOnComplete(() -> C2IMClient.getInstance().publishSession(sessionId));
                    }
                })
                .compose(RxHelper.CompletableSchedulersTransformer())
                .subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        if (callBack != null) {
                            callBack.onSuccess(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxHelper.handleThrowable(e, callBack, "db_update_error", "清除会话未读数失败");
                    }

                });
    }

    @Override
    public void delSession(String sessionId, OnResultCallBack<Object> callBack) {
        //删除会话与用户的关联关系、删除会话、删除会话消息
        Completable.mergeArrayDelayError(
                PersistentCenter.getInstance().getUserDao().delRelationBySessionId(sessionId),
                PersistentCenter.getInstance().getSessionDao().delSession(sessionId),
                PersistentCenter.getInstance().getMessageDao().delMessageBySessionId(sessionId))
                .compose(RxHelper.CompletableSchedulersTransformer())
                .subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        if (callBack != null) {
                            callBack.onSuccess(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxHelper.handleThrowable(e, callBack, "db_del_error", "删除本地会话失败");
                    }

                });
    }

    @Override
    public void delRelation(String sessionId, String userId, OnResultCallBack<Object> callBack) {
        PersistentCenter.getInstance().getUserDao().delRelation(sessionId, userId)
                .compose(RxHelper.CompletableSchedulersTransformer())
                .subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        if (callBack != null) {
                            callBack.onSuccess(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxHelper.handleThrowable(e, callBack, "db_del_error", "删除本地成员关系失败");
                    }

                });
    }

    @Override
    public void quitSession(String sessionId, OnResultCallBack<Object> callBack) {
        ServiceCenter.getInstance().getSessionClient().quitSession(sessionId)
                .flatMapCompletable((o) -> {
                    return PersistentCenter.getInstance().getSessionDao().delSession(sessionId);
                })
                .compose(RxHelper.CompletableSchedulersTransformer())
                .subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        if (callBack != null) {
                            callBack.onSuccess(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxHelper.handleThrowable(e, callBack, "db_del_error", "退出会话失败");
                    }

                });
    }

    @Override
    public void dismissSession(String sessionId, OnResultCallBack<Object> callBack) {
        ServiceCenter.getInstance().getSessionClient().dismissSession(sessionId)
                .flatMapCompletable((o) -> {

                    //更新本地会话状态，并删除成员关系
                    return Completable.mergeArrayDelayError(
                                    PersistentCenter.getInstance().getSessionDao().updateSessionState(sessionId, 1),
                                    PersistentCenter.getInstance().getUserDao().delRelationBySessionId(sessionId))
                            .doOnComplete(() -> {
                                //发布通知：成员列表、会话列表
                                C2IMClient.getInstance().publishMember(sessionId);
                                C2IMClient.getInstance().publishSession(sessionId);
                            });
                })
                .compose(RxHelper.CompletableSchedulersTransformer())
                .subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        if (callBack != null) {
                            callBack.onSuccess(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxHelper.handleThrowable(e, callBack, "db_del_error", "解散会话失败");
                    }

                });
    }

    @Override
    public void cleanSessionRemindState(String sessionId, String processor, OnResultCallBack<Object> callBack) {
        ServiceCenter.getInstance().getSessionClient().clearSessionRemind(sessionId, processor)
                .flatMapCompletable(new Function<Object, CompletableSource>() {
                    @Override
                    public CompletableSource apply(Object o) throws Throwable {
                        return PersistentCenter.getInstance().getSessionDao().clearSessionRemind(sessionId)
                                .doOnComplete(() -> C2IMClient.getInstance().publishSession(sessionId));
                    }
                })
                .compose(RxHelper.CompletableSchedulersTransformer())
                .subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        if (callBack != null) {
                            callBack.onSuccess(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxHelper.handleThrowable(e, callBack, "db_update_error", "清除会话强提醒失败");
                    }

                });
    }

    @Override
    public void updateSessionTime(String sessionId, OnResultCallBack<Object> callBack) {
        PersistentCenter.getInstance().getSessionDao().updateSessionTime(sessionId, System.currentTimeMillis())
                .compose(RxHelper.CompletableSchedulersTransformer())
                .subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        if (callBack != null) {
                            callBack.onSuccess(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxHelper.handleThrowable(e, callBack, "db_update_error", "更新会话时间失败");
                    }

                });
    }

    @Override
    public void updateSessionInputState(String sessionId, OnResultCallBack<Object> callBack) {
        ServiceCenter.getInstance().getSessionClient().sessionInputState(sessionId, InputState.TEXT)
                .compose(RxHelper.ObserverSchedulersTransformer())
                .subscribe(new BaseDisposableObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        if (callBack != null) {
                            callBack.onSuccess(o);
                        }
                    }

                    @Override
                    public void onFault(String code, String message) {
                        if (callBack != null) {
                            callBack.onError(code, message);
                        }
                    }
                });
    }

    @Override
    public void updateSessionSpeakState(String sessionId, OnResultCallBack<Object> callBack) {
        ServiceCenter.getInstance().getSessionClient().sessionInputState(sessionId, InputState.AUDIO)
                .compose(RxHelper.ObserverSchedulersTransformer())
                .subscribe(new BaseDisposableObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        if (callBack != null) {
                            callBack.onSuccess(o);
                        }
                    }

                    @Override
                    public void onFault(String code, String message) {
                        if (callBack != null) {
                            callBack.onError(code, message);
                        }
                    }
                });
    }

    @Override
    public void getSessionFirstTime(String sessionId, OnResultCallBack<String> callBack) {
        PersistentCenter.getInstance().getMessageDao().getMessageFirstTime(sessionId)
                .compose(RxHelper.MaybeSchedulersTransformer())
                .subscribe(new DisposableMaybeObserver<String>() {
                    @Override
                    public void onSuccess(String firstTime) {
                        if (callBack != null) {
                            callBack.onSuccess(firstTime);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxHelper.handleThrowable(e, callBack, "db_search_error", "查询会话[" + sessionId + "]本地最早的聊天日期失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadEmoticons(OnResultCallBack<Object> callBack) {
        long startTime = System.currentTimeMillis();
        // Zips are downloaded into the root emoji folder. getPath gives the same text that
        // unZipEmoticonMap gets by concatenating the File, since File.toString returns its path.
        getEmoticonZipInfoList(C2IMClient.getInstance().getPublicEmojiPath().getPath())
                .flatMap(unZipEmoticonMap)
                .ignoreElements()
                .compose(RxHelper.CompletableSchedulersTransformer())
                .subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        Log.d("hptest", "表情包加载成功，耗时：" + (System.currentTimeMillis() - startTime) + "ms");
                        if (callBack != null) {
                            callBack.onSuccess(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxHelper.handleThrowable(e, callBack, "http_download_error", "表情包加载失败");
                    }
                });
    }

    @Override
    public void getEmoticonList(OnResultCallBack<List<C2AssetEmoticon>> callBack) {
        long startTime = System.currentTimeMillis();
        // Rebuilds the pack list from the stored zip records. Records with an empty zip path or a
        // missing file are skipped. The rest pass through unZipEmoticonMap, which reuses packs
        // that are already extracted and current.
        PersistentCenter.getInstance().getStorageDao().getAllEmoticonZip()
                .flatMapObservable(new Function<List<C2Emoticon>, ObservableSource<C2Emoticon>>() {
                    @Override
                    public ObservableSource<C2Emoticon> apply(List<C2Emoticon> c2Emoticons) throws Throwable {
                        // Both branches produce a stream, and for an empty list collect yields an
                        // empty list for the callback.
                        if (c2Emoticons.isEmpty()) {
                            return Observable.empty();
                        } else {
                            return Observable.fromIterable(c2Emoticons);
                        }
                    }
                })
                .filter(new Predicate<C2Emoticon>() {
                    @Override
                    public boolean test(C2Emoticon c2Emoticon) throws Throwable {
                        return !TextUtils.isEmpty(c2Emoticon.getFilePath()) && new File(c2Emoticon.getFilePath()).exists();
                    }
                })
                .flatMap(unZipEmoticonMap)
                .collect(ArrayList<C2AssetEmoticon>::new, List::add)
                .compose(RxHelper.SingleSchedulersTransformer())
                .subscribe(new DisposableSingleObserver<List<C2AssetEmoticon>>() {
                    @Override
                    public void onSuccess(List<C2AssetEmoticon> c2Emoticons) {
                        Log.d("hptest", "查询本地表情包信息成功，耗时：" + (System.currentTimeMillis() - startTime) + "ms");
                        if (callBack != null) {
                            callBack.onSuccess(c2Emoticons);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxHelper.handleThrowable(e, callBack, "db_search_error", "查询本地表情包信息失败");
                    }
                });
    }

    @Override
    public void getEmojiPath(String emojiId, OnResultCallBack<String> callBack) {
        Observable.just(emojiId)
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(String emojiId) throws Throwable {
                        // A null or empty path, or a path whose file is gone, goes to the download
                        // branch. The new path is saved before it is emitted.
                        String path = PersistentCenter.getInstance().getStorageDao().getEmojiPath(emojiId).blockingGet();
                        //如果本地文件存在，则返回地址，否则联网下载
                        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                            return Observable.just(path);
                        } else {
                            // blockingSingle expects exactly one Progress emission. Zero or
                            // several emissions, or a download error, throw inside flatMap and
                            // reach onError.
                            String filePath = ServiceCenter.getInstance().getFileClient().downloadEmoji(C2IMClient.getInstance().getPublicEmojiPath().getPath(), emojiId)
                                    .blockingSingle().filePath;
                            return PersistentCenter.getInstance().getStorageDao().saveEmoji(emojiId, filePath)
                                    .andThen(Observable.just(filePath));
                        }
                    }
                })
                .compose(RxHelper.ObserverSchedulersTransformer())
                .subscribe(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String path) {
                        if (callBack != null) {
                            callBack.onSuccess(path);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxHelper.handleThrowable(e, callBack, "http_download_error", "表情emoji下载失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void collectEmoji(String emojiId, OnResultCallBack<C2AssetEmoji> callBack) {
        ServiceCenter.getInstance().getSessionClient().collectEmoji(emojiId)
                .flatMapSingle(new Function<CollectEmojiBean, SingleSource<C2AssetEmoji>>() {
                    @Override
                    public SingleSource<C2AssetEmoji> apply(CollectEmojiBean collectEmojiBean) throws Throwable {
                        //本地表情文件存在则直接保存收藏，否则联网下载
                        String path = PersistentCenter.getInstance().getStorageDao().getEmojiPath(collectEmojiBean.getEmtFileId()).blockingGet();
                        // When the file exists, the collection row is written straight away.
                        // Otherwise the result comes from getNetEmoji, which downloads into the
                        // collection folder and saves only the file path.
                        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                            C2AssetEmoji assetEmoji = new C2AssetEmoji(collectEmojiBean);
                            return PersistentCenter.getInstance().getStorageDao().collectEmoji(assetEmoji.getCollectionId(), assetEmoji)
                                    .andThen(Single.just(assetEmoji));
                        } else {
                            return getNetEmoji(collectEmojiBean);
                        }
                    }
                })
                .compose(RxHelper.ObserverSchedulersTransformer())
                .subscribe(new DisposableObserver<C2AssetEmoji>() {
                    @Override
                    public void onNext(C2AssetEmoji assetEmoji) {
                        if (callBack != null) {
                            callBack.onSuccess(assetEmoji);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxHelper.handleThrowable(e, callBack, "db_insert_error", "表情收藏失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void uploadCollectionEmoji(Uri filUri, OnResultCallBack<C2AssetEmoji> callBack) {
        Single.just(filUri)
                .map(new io.reactivex.rxjava3.functions.Function<Uri, FileMetaData>() {
                    @Override
                    public FileMetaData apply(Uri uri) throws Throwable {
                        //将资源文件复制到表情目录下的collection文件夹
                        return C2IMClient.getInstance().getFileSystem().copy(uri, C2IMClient.getInstance().getPublicEmojiPath().getPath() + "/collection");
                    }
                })
                .flatMap(c2File -> {
                    String path = c2File.getFilePath();
                    // blockingLast waits for the final upload emission. An upload that emits
                    // nothing throws NoSuchElementException and fails the Single.
                    CollectEmojiBean bean = ServiceCenter.getInstance().getFileClient().uploadEmojiFile(path).blockingLast();
                    C2AssetEmoji assetEmoji = new C2AssetEmoji(bean);
                    // Uses plain mergeArray, so the first failing write disposes the other one and
                    // the error is delivered at once.
                    return Completable.mergeArray(
                            PersistentCenter.getInstance().getStorageDao().saveEmoji(assetEmoji.getId(), c2File.getFilePath()),
                            PersistentCenter.getInstance().getStorageDao().collectEmoji(assetEmoji.getCollectionId(), assetEmoji))
                            .andThen(Single.just(assetEmoji));
                })
                .compose(RxHelper.SingleSchedulersTransformer())
                .subscribe(new DisposableSingleObserver<C2AssetEmoji>() {
                    @Override
                    public void onSuccess(C2AssetEmoji assetEmoji) {
                        if (callBack != null) {
                            callBack.onSuccess(assetEmoji);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxHelper.handleThrowable(e, callBack, "db_insert_error", "表情收藏失败");
                    }
                });
    }

    @Override
    public void removeCollectionEmoji(List<String> collectEmojiIds, OnResultCallBack<Object> callBack) {
        //调用移除接口，成功后依次删除本地收藏信息
        ServiceCenter.getInstance().getSessionClient().removeCollectionEmoji(collectEmojiIds)
                .flatMap(o -> {
                    // The local rows removed are the ids the caller passed, not ids taken from the
                    // server response.
                    return Observable.fromIterable(collectEmojiIds);
                })
                .flatMapCompletable(new Function<String, CompletableSource>() {
                    @Override
                    public CompletableSource apply(String s) throws Throwable {
                        return PersistentCenter.getInstance().getStorageDao().removeCollection(s);
                    }
                })
                .compose(RxHelper.CompletableSchedulersTransformer())
                .subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        if (callBack != null) {
                            callBack.onSuccess(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxHelper.handleThrowable(e, callBack, "db_del_error", "移除收藏表情失败");
                    }
                });
    }

    @Override
    public void sortCollectionEmoji(List<String> sortList, OnResultCallBack<List<C2AssetEmoji>> callBack) {
        //调用排序接口，成功后依次保存本地收藏信息并返回收藏列表
        ServiceCenter.getInstance().getSessionClient().collectionEmojiSort(sortList)
                .flatMap(new Function<List<CollectEmojiBean>, ObservableSource<CollectEmojiBean>>() {
                    @Override
                    public ObservableSource<CollectEmojiBean> apply(List<CollectEmojiBean> collectEmojiBeans) throws Throwable {
                        if (collectEmojiBeans.isEmpty()) {
                            return Observable.empty();
                        } else {
                            return Observable.fromIterable(collectEmojiBeans);
                        }
                    }
                })
                .flatMapCompletable(new Function<CollectEmojiBean, CompletableSource>() {
                    @Override
                    public CompletableSource apply(CollectEmojiBean collectEmojiBean) throws Throwable {
                        // Each bean goes through the private collectEmoji, so a missing file is
                        // downloaded before its row is written. The full local list is read only
                        // after every write completes.
                        return collectEmoji(collectEmojiBean);
                    }
                })
                .andThen(PersistentCenter.getInstance().getStorageDao().getCollectionEmoji())
                .compose(RxHelper.SingleSchedulersTransformer())
                .subscribe(new DisposableSingleObserver<List<C2AssetEmoji>>() {
                    @Override
                    public void onSuccess(List<C2AssetEmoji> c2AssetEmojis) {
                        if (callBack != null) {
                            callBack.onSuccess(c2AssetEmojis);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxHelper.handleThrowable(e, callBack, "db_update_error", "收藏表情排序失败");
                    }
                });
    }

    @Override
    public void loadCollectionEmoji(OnResultCallBack<Object> callBack) {
        long startTime = System.currentTimeMillis();
        ServiceCenter.getInstance().getSessionClient().getCollectionEmoticon()
                //比较两组列表，添加新增表情，删除废弃表情
                .flatMapCompletable(new Function<List<CollectEmojiBean>, CompletableSource>() {
                    @Override
                    public CompletableSource apply(List<CollectEmojiBean> collectEmojiBeans) throws Throwable {
                        Log.d("hptest", "同步表情收藏，接口耗时：" + (System.currentTimeMillis() - startTime) + "ms");
                        //如果服务器数据为空，则清空本地所有数据，无需删除本地单条数据
                        if (collectEmojiBeans.isEmpty()) {
                            return PersistentCenter.getInstance().getStorageDao().clearCollections();
                        }
                        List<String> createIds = new ArrayList<>();
                        List<String> deleteIds = new ArrayList<>();
                        //用于聚合更新任务的列表
                        List<Completable> completableList = new ArrayList<>();
                        //获取本地收藏id集合，与服务端比较后添加新增表情，移除废弃表情
                        long serverTime = System.currentTimeMillis();
                        // Blocks for the stored id set. The diff compares it with the bean.getId()
                        // values from the server.
                        Set<String> oldIds = PersistentCenter.getInstance().getStorageDao().getCollectionSet().blockingGet();
                        Log.d("hptest", "同步表情收藏，获取本地收藏耗时：" + (System.currentTimeMillis() - serverTime) + "ms");

                        serverTime = System.currentTimeMillis();
                        Set<String> newIds = new HashSet<>();
                        for (CollectEmojiBean bean : collectEmojiBeans) {
                            String id = bean.getId();
                            newIds.add(id);

                            //本地无数据，服务器存在数据，判断为新增
                            if (!oldIds.contains(id)) {
                                // Example: server {a,b,c} and local {b,d}. a and c are collected,
                                // downloading if needed, d is removed, and b is left untouched.
                                // This means an existing entry is not rewritten even if its server
                                // data changed.
                                completableList.add(collectEmoji(bean));
                                createIds.add(id);
                            }
                        }

                        //遍历本地id数据，判断在服务端不存在的数据，判断为移除
                        for (String id : oldIds) {
                            if (!newIds.contains(id)) {
                                completableList.add(PersistentCenter.getInstance().getStorageDao().removeCollection(id));
                                deleteIds.add(id);
                            }
                        }

                        Log.d("hptest", "同步表情收藏，表情数据比对耗时：" + (System.currentTimeMillis() - serverTime) + "ms");
                        // With no differences, nothing is written. Otherwise all adds and removals
                        // run together, and an error is delivered only after the rest finish.
                        if (completableList.isEmpty()) {
                            return Completable.complete();
                        } else {
                            //日志统计新增及移除的表情id
                            Log.d("hptest", "同步表情收藏，具体操作：");
                            if (!createIds.isEmpty()) {
                                Log.d("hptest", "新增收藏(" + createIds.size() + "):" + createIds);
                            }
                            if (!deleteIds.isEmpty()) {
                                Log.d("hptest", "移除收藏(" + deleteIds.size() + "):" + deleteIds);
                            }

                            //遍历更新集合，将其组合
                            return Completable.mergeDelayError(completableList);
                        }
                    }
                })
                .compose(RxHelper.CompletableSchedulersTransformer())
                .subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        Log.d("hptest", "同步表情收藏完成，耗时：" + (System.currentTimeMillis() - startTime) + "ms");
                        if (callBack != null) {
                            callBack.onSuccess(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxHelper.handleThrowable(e, callBack, "db_update_error", "收藏表情同步失败");
                    }
                });
    }

    @Override
    public void getCollectionEmojiList(OnResultCallBack<List<C2AssetEmoji>> callBack) {
        long startTime = System.currentTimeMillis();
        PersistentCenter.getInstance().getStorageDao().getCollectionEmoji()
                .compose(RxHelper.SingleSchedulersTransformer())
                .subscribe(new DisposableSingleObserver<List<C2AssetEmoji>>() {
                    @Override
                    public void onSuccess(List<C2AssetEmoji> c2AssetEmojis) {
                        Log.d("hptest", "获取收藏表情列表成功，耗时：" + (System.currentTimeMillis() - startTime) + "ms");
                        if (callBack != null) {
                            callBack.onSuccess(c2AssetEmojis);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxHelper.handleThrowable(e, callBack, "db_search_error", "查询收藏表情失败");
                    }
                });
    }

    @Override
    public void setSessionBanned(String sessionId, OnResultCallBack<Boolean> callBack) {
        ServiceCenter.getInstance().getSessionClient().setSessionBanned(sessionId)
                .concatMap(new Function<SessionBannelBean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(SessionBannelBean bannelBean) throws Throwable {
                        return PersistentCenter.getInstance().getSessionDao().setSessionDisable(sessionId, bannelBean.isBannel())
                                .doOnComplete(() -> C2IMClient.getInstance().publishSession(sessionId))
                                .andThen(Observable.just(bannelBean.isBannel()));
                    }
                })
                .compose(RxHelper.ObserverSchedulersTransformer())
                .subscribe(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean currentState) {
                        if (callBack != null) {
                            callBack.onSuccess(currentState);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxHelper.handleThrowable(e, callBack, "db_update_error", "设置会话禁言失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setSessionUnbanned(String sessionId, OnResultCallBack<Boolean> callBack) {
        ServiceCenter.getInstance().getSessionClient().setSessionUnbanned(sessionId)
                .concatMap(new Function<SessionBannelBean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(SessionBannelBean bannelBean) throws Throwable {
                        return PersistentCenter.getInstance().getSessionDao().setSessionDisable(sessionId, bannelBean.isBannel())
                                .doOnComplete(() -> C2IMClient.getInstance().publishSession(sessionId))
                                .andThen(Observable.just(bannelBean.isBannel()));
                    }
                })
                .compose(RxHelper.ObserverSchedulersTransformer())
                .subscribe(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean currentState) {
                        if (callBack != null) {
                            callBack.onSuccess(currentState);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxHelper.handleThrowable(e, callBack, "db_update_error", "设置会话禁言失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void addSessionBanned(String sessionId, List<String> userIds, OnResultCallBack<List<C2Member>> callBack) {
        ServiceCenter.getInstance().getSessionClient().addSessionBanned(sessionId, userIds)
                .concatMapMaybe((args) -> {
                    if (args.isEmpty()) {
                        return Maybe.just(new ArrayList<C2Member>());
                    } else {
                        UserBannedUpdate[] userBannedUpdates = new UserBannedUpdate[args.size()];
                        for (int i = 0; i < args.size(); i++) {
                            SessionBannedBean bannedBean = args.get(i);
                            userBannedUpdates[i] = bannedBean.transformBannedUpdate();
                        }
                        return PersistentCenter.getInstance().getUserDao().updateSessionBanned(userBannedUpdates)
                                .doOnComplete(() -> C2IMClient.getInstance().publishMember(sessionId))
                                .andThen(PersistentCenter.getInstance().getUserDao().getMemberList(sessionId));
                    }
                })
                .compose(RxHelper.ObserverSchedulersTransformer())
                .subscribe(new DisposableObserver<List<C2Member>>() {
                    @Override
                    public void onNext(List<C2Member> currentState) {
                        if (callBack != null) {
                            callBack.onSuccess(currentState);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxHelper.handleThrowable(e, callBack, "db_update_error", "添加禁言成员失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void removeSessionBanned(String sessionId, List<String> userIds, OnResultCallBack<List<C2Member>> callBack) {
        ServiceCenter.getInstance().getSessionClient().removeSessionBanned(sessionId, userIds)
                .concatMapMaybe((args) -> {
                    if (args.isEmpty()) {
                        return Maybe.just(new ArrayList<C2Member>());
                    } else {
                        UserBannedUpdate[] userBannedUpdates = new UserBannedUpdate[args.size()];
                        for (int i = 0; i < args.size(); i++) {
                            SessionBannedBean bannedBean = args.get(i);
                            userBannedUpdates[i] = bannedBean.transformBannedUpdate();
                        }
                        return PersistentCenter.getInstance().getUserDao().updateSessionBanned(userBannedUpdates)
                                .doOnComplete(() -> C2IMClient.getInstance().publishMember(sessionId))
                                .andThen(PersistentCenter.getInstance().getUserDao().getMemberList(sessionId));
                    }
                })
                .compose(RxHelper.ObserverSchedulersTransformer())
                .subscribe(new DisposableObserver<List<C2Member>>() {
                    @Override
                    public void onNext(List<C2Member> currentState) {
                        if (callBack != null) {
                            callBack.onSuccess(currentState);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxHelper.handleThrowable(e, callBack, "db_update_error", "移除禁言成员失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void addSessionSpeaker(String sessionId, List<String> userIds, OnResultCallBack<List<C2Member>> callBack) {
        ServiceCenter.getInstance().getSessionClient().addSessionSpeaker(sessionId, userIds)
                .concatMapMaybe((args) -> {
                    if (args.isEmpty()) {
                        return Maybe.just(new ArrayList<C2Member>());
                    } else {
                        UserBannedUpdate[] userBannedUpdates = new UserBannedUpdate[args.size()];
                        for (int i = 0; i < args.size(); i++) {
                            SessionBannedBean bannedBean = args.get(i);
                            userBannedUpdates[i] = bannedBean.transformBannedUpdate();
                        }
                        return PersistentCenter.getInstance().getUserDao().updateSessionBanned(userBannedUpdates)
                                .doOnComplete(() -> C2IMClient.getInstance().publishMember(sessionId))
                                .andThen(PersistentCenter.getInstance().getUserDao().getMemberList(sessionId));
                    }
                })
                .compose(RxHelper.ObserverSchedulersTransformer())
                .subscribe(new DisposableObserver<List<C2Member>>() {
                    @Override
                    public void onNext(List<C2Member> currentState) {
                        if (callBack != null) {
                            callBack.onSuccess(currentState);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxHelper.handleThrowable(e, callBack, "db_update_error", "添加可发言成员失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void removeSessionSpeaker(String sessionId, List<String> userIds, OnResultCallBack<List<C2Member>> callBack) {
        ServiceCenter.getInstance().getSessionClient().removeSessionSpeaker(sessionId, userIds)
                .concatMapMaybe((args) -> {
                    if (args.isEmpty()) {
                        return Maybe.just(new ArrayList<C2Member>());
                    } else {
                        UserBannedUpdate[] userBannedUpdates = new UserBannedUpdate[args.size()];
                        for (int i = 0; i < args.size(); i++) {
                            SessionBannedBean bannedBean = args.get(i);
                            userBannedUpdates[i] = bannedBean.transformBannedUpdate();
                        }
                        return PersistentCenter.getInstance().getUserDao().updateSessionBanned(userBannedUpdates)
                                .doOnComplete(() -> C2IMClient.getInstance().publishMember(sessionId))
                                .andThen(PersistentCenter.getInstance().getUserDao().getMemberList(sessionId));
                    }
                })
                .compose(RxHelper.ObserverSchedulersTransformer())
                .subscribe(new DisposableObserver<List<C2Member>>() {
                    @Override
                    public void onNext(List<C2Member> users) {
                        if (callBack != null) {
                            callBack.onSuccess(users);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxHelper.handleThrowable(e, callBack, "db_update_error", "移除禁言成员失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void transferSessionOwner(String sessionId, String userId, OnResultCallBack<Object> callBack) {
        ServiceCenter.getInstance().getSessionClient().transferSessionOwner(sessionId, userId)
                .concatMapCompletable(new Function<Object, CompletableSource>() {
                    @Override
                    public CompletableSource apply(Object o) throws Throwable {
                        return Completable.mergeArrayDelayError(
                                        PersistentCenter.getInstance().getUserDao().updateRelationRole(sessionId, C2RoleType.owner, userId),
                                        PersistentCenter.getInstance().getUserDao().updateRelationRole(sessionId, C2RoleType.member, C2IMClient.getInstance().getAuthInfo().getUserId()))
                                .doOnComplete(() -> C2IMClient.getInstance().publishMember(sessionId));
                    }
                })
                .compose(RxHelper.CompletableSchedulersTransformer())
                .subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        if (callBack != null) {
                            callBack.onSuccess(new Object());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxHelper.handleThrowable(e, callBack, "db_update_error", "群主转让失败");
                    }
                });
    }

    /**
     * Completable form used by the collection sync and sort. It makes sure the emoji file exists
     * locally and then writes the collection row keyed by getCollectionId.
     */
    private Completable collectEmoji(CollectEmojiBean collectEmojiBean) {
        return Observable.just(collectEmojiBean)
                .flatMapSingle(new Function<CollectEmojiBean, SingleSource<C2AssetEmoji>>() {
                    @Override
                    public SingleSource<C2AssetEmoji> apply(CollectEmojiBean collectEmojiBean) throws Throwable {
                        //本地表情文件存在则直接使用，否则联网下载
                        String path = PersistentCenter.getInstance().getStorageDao().getEmojiPath(collectEmojiBean.getEmtFileId()).blockingGet();
                        // A stored path whose file still exists avoids the network. A null or
                        // empty path, or a missing file, goes through getNetEmoji.
                        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                            return Single.just(new C2AssetEmoji(collectEmojiBean));
                        } else {
                            return getNetEmoji(collectEmojiBean);
                        }
                    }
                })
                .flatMapCompletable(new Function<C2AssetEmoji, CompletableSource>() {
                    @Override
                    public CompletableSource apply(C2AssetEmoji assetEmoji) throws Throwable {
                        return PersistentCenter.getInstance().getStorageDao().collectEmoji(assetEmoji.getCollectionId(), assetEmoji);
                    }
                });
    }

    /**
     * 依次执行获取表情信息及表情文件下载
     */
    private Single<C2AssetEmoji> getNetEmoji(String emojiId) {
        // Fetches emoji metadata and downloads the file into a folder named after its pack id
        // under the emoji root. The path is saved under the requested id. lastOrError turns the
        // stream back into a Single.
        return ServiceCenter.getInstance().getSessionClient().getEmojiInfo(emojiId)
                .flatMap((emojiInfoBean -> {
                    //此处需使用阻塞式方法，避免当方法执行结束后还未执行文件下载完成
                    Progress progress = ServiceCenter.getInstance().getFileClient().downloadEmoji(C2IMClient.getInstance().getPublicEmojiPath().getPath() + "/" + emojiInfoBean.getEmoticonId(), emojiInfoBean.getId())
                            .blockingLast();
                    // blockingLast above returns the final Progress, whose filePath is the file
                    // stored in the path row.
                    C2AssetEmoji assetEmoji = new C2AssetEmoji(emojiInfoBean);
                    return PersistentCenter.getInstance().getStorageDao().saveEmoji(emojiId, progress.filePath)
                            .andThen(Observable.just(assetEmoji));
                }))
                .lastOrError();
    }

    private Single<C2AssetEmoji> getNetEmoji(CollectEmojiBean collectEmojiBean) {
        return Observable.just(collectEmojiBean)
                .flatMap(new Function<CollectEmojiBean, ObservableSource<C2AssetEmoji>>() {
                    @Override
                    public ObservableSource<C2AssetEmoji> apply(CollectEmojiBean collectEmojiBean) throws Throwable {
                        // Downloads into the collection folder by file id and saves the path under
                        // the asset's getId. Any failure here is wrapped in a ResponseThrowable
                        // with http_download_error, including a download error or a problem
                        // building the asset.
                        try {
                            //此处需使用阻塞式方法，避免当方法执行结束后还未执行文件下载完成
                            Progress progress = ServiceCenter.getInstance().getFileClient().downloadEmoji(C2IMClient.getInstance().getPublicEmojiPath().getPath() + "/collection", collectEmojiBean.getEmtFileId())
                                    .blockingLast();
                            C2AssetEmoji assetEmoji = new C2AssetEmoji(collectEmojiBean);
                            return PersistentCenter.getInstance().getStorageDao().saveEmoji(assetEmoji.getId(), progress.filePath)
                                    .andThen(Observable.just(assetEmoji));
                        } catch (Throwable e) {
                            return Observable.error(new ResponseThrowable(e, "http_download_error"));
                        }
                    }
                }).lastOrError();
    }

    /**
     * 联网获取表情zip基本信息
     */
    private Observable<C2Emoticon> getEmoticonZipInfoList(String folderPath) {
        long startTime = System.currentTimeMillis();
        // Works in two stages. First it reconciles the stored pack set with the server list and
        // emits every server pack. Then each pack either reuses its stored zip record or downloads
        // the zip and saves a new record.
        return ServiceCenter.getInstance().getSessionClient().getAllEmoticons()
                .flatMap(new Function<List<EmoticonItemBean>, ObservableSource<EmoticonItemBean>>() {
                    @Override
                    public ObservableSource<EmoticonItemBean> apply(List<EmoticonItemBean> list) throws Throwable {
                        Log.d("hptest", "获取服务端自定义表情信息成功，耗时：" + (System.currentTimeMillis() - startTime) + "ms");
                        if (list.isEmpty()) {
                            //服务端数据为空，清除本地所有数据
                            return PersistentCenter.getInstance().getStorageDao().clearEmoticonZip()
                                    .andThen(Observable.empty());
                        } else {
                            //获取本地idSet，并与服务器对比，删除服务器无、本地有的数据
                            Set<String> newIds = new HashSet<>();
                            for (EmoticonItemBean bean : list) {
                                newIds.add(bean.getId());
                            }
                            //获取本地表情id集合数据，如本地无数据，直接返回服务器集合，否则对比删除
                            Set<String> oldIds = PersistentCenter.getInstance().getStorageDao().getAllEmoticonIds().blockingGet();
                            // With nothing stored, every server pack is passed on without any
                            // removal.
                            if (oldIds.isEmpty()) {
                                return Observable.fromIterable(list);
                            } else {
                                List<Completable> completableList = new ArrayList<>();
                                //遍历本地集合，移除服务端不存在的数据
                                for (String id : oldIds) {
                                    if (!newIds.contains(id)) {
                                        completableList.add(PersistentCenter.getInstance().getStorageDao().removeEmoticonZip(id));
                                    }
                                }
                                //如果待移除数据与原数据大小一致，说明无相同表情包，清空即可，否则正常组合执行
                                if (completableList.size() == oldIds.size()) {
                                    // Example: stored {p1,p2} and server {p3} makes both stored
                                    // ids stale. 2 equals 2, so one clear replaces two removals.
                                    // With stored {p1,p2} and server {p2,p3}, only p1 is removed.
                                    return PersistentCenter.getInstance().getStorageDao().clearEmoticonZip()
                                            .andThen(Observable.fromIterable(list));
                                } else {
                                    // onErrorComplete drops removal failures, so the packs are
                                    // still processed. A failed clear in the branches above ends
                                    // the stream instead.
                                    return Completable.mergeDelayError(completableList)
                                            .onErrorComplete()
                                            .andThen(Observable.fromIterable(list));
                                }
                            }
                        }
                    }
                })
                .flatMap((item) -> {
                    long itemTime = System.currentTimeMillis();
                    //查询本地是否存在相同版本表情包数据
                    String id = item.getId();
                    // A stored record is reused when its version is at least the server's and its
                    // file path is either empty or an existing file ending in .zip, compared
                    // case-insensitively. Example: stored version 2 at a present .ZIP file against
                    // server version 2 is reused without a download.
                    C2Emoticon old = PersistentCenter.getInstance().getStorageDao().getEmoticonZip(id).blockingGet();
                    if (old != null && (TextUtils.isEmpty(old.getFilePath()) || (old.getFilePath().toLowerCase().endsWith(".zip") && new File(old.getFilePath()).exists()))
                            && old.getVersionNumber() >= item.getVersionNumber()) {
                        Log.d("hptest", "获取已保存的表情包信息,耗时：" + (System.currentTimeMillis() - itemTime) + "ms");
                        return Observable.just(old);
                    }
                    //请求下载表情包zip文件
                    try {
                        // blockingSingle requires exactly one Progress. The new record takes the
                        // file name, path and total size from that Progress.
                        Progress progress = ServiceCenter.getInstance().getFileClient().downloadEmoticon(folderPath, id).blockingSingle();
                        C2Emoticon emoticon = new C2Emoticon(item);
                        emoticon.setFileName(progress.fileName);
                        emoticon.setFilePath(progress.filePath);
                        emoticon.setSize(progress.totalSize);
                        return PersistentCenter.getInstance().getStorageDao().saveEmoticonZip(id, emoticon)
                                .doOnComplete(() -> {
                                    Log.d("hptest", "下载并保存表情包[" + item.getName() + "]信息成功，耗时：" + (System.currentTimeMillis() - itemTime) + "ms");
                                })
                                .andThen(Observable.just(emoticon));
                    } catch (Throwable e) {
                        //下载异常判定为表情包异常，不会抛异常，避免后续操作流程出现问题
                        Log.e("hptest", "表情包[" + item.getName() + "],表情包id： " + item.getId() + "下载失败", e);
                        // A failed download drops only this pack from the stream. The other packs
                        // still go on to unzip and save.
                        return Observable.empty();
                    }
                });
    }

    /**
     * 批量保存表情包内的表情信息及表情文件路径
     */
    private Completable saveEmoticonData(C2AssetEmoticon emoticon) {
        //用于聚合更新任务的列表
        List<Completable> completableList = new ArrayList<>();
        // One path row per emoji, built as directory + "/" + file name. Example: directory /x/p1
        // and file a.png give /x/p1/a.png.
        for (int i = 0; i < emoticon.getEmoji().length; i++) {
            C2AssetEmoji assetEmoji = emoticon.getEmoji()[i];
            String emojiPath = emoticon.getDirectory() + "/" + assetEmoji.getFileName();
            // A pack with zero emojis writes only the pack row. All writes are merged, and an
            // error is delivered after the others finish.
            completableList.add(PersistentCenter.getInstance().getStorageDao().saveEmoji(assetEmoji.getId(), emojiPath));
        }
        //保存表情信息
        completableList.add(PersistentCenter.getInstance().getStorageDao().saveEmotion(emoticon.getId(), emoticon));

        //遍历更新集合，将其组合
        return Completable.mergeDelayError(completableList);
    }
}
