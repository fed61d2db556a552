/*
 * Singleton entry point of the IM core: init wires the HTTP service layer, the message client and
 * file storage, and login opens local persistence, signs the user into the message client and
 * routes its pushes back into this object. Pushed events fan out through Rx subjects for raw
 * message bodies, stored messages, sessions, member-change session ids and connection state. Most
 * listener methods filter one subject by id, many throttle it to one item per second, and each
 * returns a Cancelable or keeps the handle in a map keyed by message id. init must precede login;
 * logout leaves existing subscriptions running.
 */
package c2.mobile.im.core;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import c2.mobile.im.core.interfaces.Cancelable;
import c2.mobile.im.core.interfaces.OnDataReceiveListener;
import c2.mobile.im.core.interfaces.OnDataUpdateListener;
import c2.mobile.im.core.interfaces.OnMsgConnectStateListener;
import c2.mobile.im.core.manager.file.AndroidFileSystem;
import c2.mobile.im.core.manager.message.C2MessageManagerImpl;
import c2.mobile.im.core.manager.message.IC2MessageManager;
import c2.mobile.im.core.manager.session.C2SessionManagerImpl;
import c2.mobile.im.core.manager.session.IC2SessionManager;
import c2.mobile.im.core.manager.user.C2UserManagerImpl;
import c2.mobile.im.core.manager.user.IC2UserManager;
import c2.mobile.im.core.model.C2MsgConnectState;
import c2.mobile.im.core.model.MSGBodyBean;
import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.session.C2Session;
import c2.mobile.im.core.model.user.C2Member;
import c2.mobile.im.core.persistence.PersistentCenter;
import c2.mobile.im.core.push.C2PushReceiveListener;
import c2.mobile.im.core.push.IC2PublishListener;
import c2.mobile.im.core.service.ServiceCenter;
import c2.mobile.im.core.service.net.util.RxHelper;
import c2.mobile.msg.C2MsgClient;
import c2.mobile.msg.C2MsgConfig;
import c2.mobile.msg.interfaces.C2MsgDeviceRegisterListener;
import c2.mobile.msg.interfaces.C2MsgUserActionListener;
import c2.mobile.msg.mqtt.bean.MqttState;
import c2.mobile.msg.mqtt.callback.C2MqttStateListener;
import c2.mobile.msg.util.GsonUtil;

import com.c2.mobile.log.C2Log;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.TimeUnit;

public class C2IMClient {

    /**
     * 用户token
     */
    private volatile String mUserToken;
    /**
     * Set by a successful init; login and the file path getters read its context and storage dir,
     * so they need init to have run first.
     */
    private C2IMConfig mConfig;
    /**
     * Static prefix built in init as /Android/data/<package name>/, e.g. package com.example.app
     * gives /Android/data/com.example.app/; both file path getters append IM subfolders to it.
     */
    private static String pathPrefix;
    private C2Auth mAuth;
    /**
     * Runs after all field initializers, so MSG_SUBJECT already exists although it is declared
     * further down; this single subscription lives as long as the singleton and drops a body equal
     * to the one just before it.
     */
    private C2IMClient() {
        // 在主线程上把消息变化分发给所有已添加的监听
        MSG_SUBJECT.distinctUntilChanged().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<MSGBodyBean>() {
                    @Override
                    public void onNext(MSGBodyBean bodyBean) {
                        // The list is null before the first addIMChangeListener and again after
                        // logout, so pushes in those windows reach no global listener.
                        if (mMessageUpdateListeners != null) {
                            int size = mMessageUpdateListeners.size();
                            // Iterating a clone lets a listener add or remove listeners during its
                            // own callback without disturbing this loop; the count is taken from
                            // the live list just before the copy.
                            ArrayList<OnDataUpdateListener<MSGBodyBean>> listeners =
                                    (ArrayList<OnDataUpdateListener<MSGBodyBean>>) mMessageUpdateListeners.clone();
                            for (int i = 0; i < size; i++) {
                                // Each callback is isolated so one throwing listener neither stops
                                // the others nor terminates this subscription.
                                try {
                                    listeners.get(i).onUpdate(bodyBean);
                                } catch (Throwable throwable) {
                                    Log.e("hptest", "消息推送回调出错", throwable);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        C2Log.e("推送监听出错", throwable);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Static flags that make repeated init and login calls no-ops; each is set only after every
     * step of its method succeeds, so a call that threw can be retried.
     */
    private static volatile boolean isInit = false;
    private static volatile boolean isLogin = false;
    private AndroidFileSystem fileSystem;

    /**
     * Holder idiom: the JVM creates INSTANCE lazily and thread-safely on the first getInstance
     * call.
     */
    private static class C2IMClientHolder {
        private static final C2IMClient INSTANCE = new C2IMClient();
    }

    public static C2IMClient getInstance() {
        return C2IMClientHolder.INSTANCE;
    }

    /**
     * Synchronized together with login and logout so setup and teardown never interleave.
     */
    public synchronized void init(C2IMConfig config) {
        if (config == null || config.getContext() == null) {
            C2Log.e("IM-CORE C2IMClient init() Fail, config is " +
                    "null or context is null or clientId is null or baseUrl is null");
            return;
        }
        if (TextUtils.isEmpty(config.getClientId()) || TextUtils.isEmpty(config.getBaseUrl())){
            C2Log.e("IM-CORE C2IMClient init() Fail, config is " +
                    "null or context is null or clientId is null or baseUrl is null");
            return;
        }
        // Once initialized, any later config is ignored, even one with different URLs.
        if (!isInit) {
            try {
                mConfig = config;
                pathPrefix =  "/Android/data/" + mConfig.getContext().getPackageName() + "/";
                ServiceCenter.getInstance().init(mConfig.getBaseUrl(), mConfig.getClientId());
                // The message client's base URL falls back to the main base URL when no dedicated
                // one is configured; the MQTT URI is passed only when set, otherwise it is left to
                // the builder.
                C2MsgConfig.Builder builder = new C2MsgConfig.Builder(
                        mConfig.getClientId(),
                        TextUtils.isEmpty(mConfig.getMsgBaseUrl())?
                                mConfig.getBaseUrl(): mConfig.getMsgBaseUrl()
                );
                if (!TextUtils.isEmpty(mConfig.getMqttUrl())) {
                    builder.mqttServerURI(mConfig.getMqttUrl());
                }
                C2MsgClient.getInstance().init(mConfig.getContext(), builder.build());
                // The registration result is not passed on; the caller learns nothing of success
                // or failure.
                C2MsgClient.getInstance().register(new C2MsgDeviceRegisterListener() {
                    @Override
                    public void onFail(Throwable throwable) {
                    }
                    @Override
                    public void onSuccess() {
                    }
                });
                this.fileSystem = new AndroidFileSystem(mConfig.getContext());
                isInit = true;
                Log.i("hptest", "IM核心库初始化成功");
            } catch (Throwable throwable) {
                Log.e("hptest", "IM核心库初始化失败", throwable);
            }
        }
    }

    public synchronized void login(C2Auth auth) {
        if (auth == null || TextUtils.isEmpty(auth.getUserId()) || TextUtils.isEmpty(auth.getUserToken())) {
            C2Log.e("IM-CORE C2IMClient login() Fail, User info is null");
            return;
        }
        // Throws IllegalArgumentException if init has not completed; the auth check above runs
        // first, so a bad auth only logs, even before init.
        checkInit();
        if (!isLogin) {
            try {
                // The token is copied into the volatile field so refreshToken can later replace it
                // without touching mAuth.
                mAuth = auth;
                mUserToken = auth.getUserToken();
                PersistentCenter.getInstance().login(mConfig.getContext(), mAuth.getUserId());
                C2MsgClient.getInstance().login(mAuth.getUserId(), mAuth.getUserToken(), new C2MsgUserActionListener() {
                    @Override
                    public void onFail(Throwable throwable) {
                    }
                    @Override
                    public void onSuccess() {
                    }
                });
                // Incoming pushes go through C2PushReceiveListener and come back into this
                // client's publish methods, which feed the subjects that the listener methods
                // subscribe to.
                C2MsgClient.getInstance().setImMessageReceiveListener(new C2PushReceiveListener(new IC2PublishListener() {
                    @Override
                    public void sendMessageChange(MSGBodyBean msgBean) {
                        C2IMClient.this.sendMessageChange(msgBean);
                    }

                    @Override
                    public void publishMessage(String messageId) {
                        C2IMClient.this.publishMessage(messageId);
                    }

                    @Override
                    public void publishMember(String sessionId) {
                        C2IMClient.this.publishMember(sessionId);
                    }

                    @Override
                    public void publishSession(String sessionId) {
                        C2IMClient.this.publishSession(sessionId);
                    }
                }));
                // From here on, MQTT state changes reach CONNECT_STATE_SUBJECT through
                // ConnectListener.
                C2MsgClient.getInstance().setConnectStateListener(new ConnectListener());
                isLogin = true;
                Log.i("hptest", "IM核心库用户登录成功");
            } catch (Throwable throwable) {
                Log.e("hptest", "IM核心库用户登录失败", throwable);
            }
        }
    }

    /**
     * TextUtils.equals treats two nulls as equal, so repeating the current token, or passing null
     * while logged out, does nothing; otherwise the new token is also pushed to the message
     * client.
     */
    public void refreshToken(String token) {
        if (TextUtils.equals(token, mUserToken)) {
            return;
        }
        mUserToken = token;
        C2MsgClient.getInstance().refreshToken(token);
    }

    /**
     * Returns the bare token: null gives an empty string, and "Bearer " is removed, e.g. "Bearer
     * abc" becomes "abc"; replace drops every occurrence of that text, not only the leading one.
     */
    public String getUserToken() {
        if (mUserToken == null) {
            return "";
        }
        if (mUserToken.startsWith("Bearer ")) {
            return mUserToken.replace("Bearer ", "");
        }
        return mUserToken;
    }

    // 用户注销
    public synchronized void logout() {
        // isLogin is cleared first, so if a later step throws, the client still counts as logged
        // out and the remaining teardown steps do not run.
        if (isLogin) {
            try {
                isLogin = false;
                mAuth = null;
                mUserToken = null;
                // Dropping the list discards every global message listener; callers have to add
                // them again after the next login.
                mMessageUpdateListeners = null;
                PersistentCenter.getInstance().logout();
                C2MsgClient.getInstance().logout(new C2MsgUserActionListener() {
                    @Override
                    public void onFail(Throwable throwable) {
                    }
                    @Override
                    public void onSuccess() {
                    }
                });
                // Detaching the receive listener stops pushes from reaching the subjects; the
                // connection-state listener set at login stays in place.
                C2MsgClient.getInstance().setImMessageReceiveListener(null);
                C2Log.i("IM核心库用户登出成功");
            } catch (Throwable throwable) {
                C2Log.e("IM核心库用户登出失败", throwable);
            }
        }
    }


    public void addCustomMessageListener(final String from, OnDataReceiveListener listener) {
    }


    /**
     * Handles kept here are disposed together by clearDisposable; clear() leaves the container
     * usable for new handles, unlike dispose().
     */
    protected void addDisposable(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    protected void clearDisposable() {
        mCompositeDisposable.clear();
    }


    /**
     * Maps message-client MQTT states onto the IM state enum; every state other than the three
     * named ones is reported as Fail.
     */
    private class ConnectListener implements C2MqttStateListener {
        @Override
        public void onMqttConnectState(MqttState mqttState) {
            Log.d("hptest", "IM-CORE 接收mqtt连接状态：" + mqttState.name());
            switch (mqttState) {
                case NoNetwork:
                    CONNECT_STATE_SUBJECT.onNext(C2MsgConnectState.NoNetwork);
                    break;
                case Connecting:
                    CONNECT_STATE_SUBJECT.onNext(C2MsgConnectState.Connecting);
                    break;
                case Connected:
                    CONNECT_STATE_SUBJECT.onNext(C2MsgConnectState.Connected);
                    break;
                default:
                    CONNECT_STATE_SUBJECT.onNext(C2MsgConnectState.Fail);
                    break;
            }
        }
    }


    public IC2SessionManager getSessionManager() {
        return mSessionManager;
    }

    public IC2MessageManager getMessageManager() {
        return mMessageManager;
    }

    public IC2UserManager getUserManager() {
        return mUserManager;
    }

    public void setSessionInputStateListener(OnDataReceiveListener listener) {
    }

    /**
     * 接收到发送信息的广播
     */
    private final Subject<MSGBodyBean> MSG_SUBJECT = PublishSubject.create();
    /**
     * 接收到输入状态的广播
     */
    private final Subject<String> INPUT_SUBJECT = PublishSubject.create();
    /**
     * 消息实体
     */
    private final Subject<C2Message> MESSAGE_SUBJECT = BehaviorSubject.create();
    /**
     * 会话实体
     */
    private final Subject<C2Session> SESSION_SUBJECT = PublishSubject.create();
    /**
     * 会话成员实体
     */
    private final Subject<String> MEMBERS_SUBJECT = PublishSubject.create();

    /**
     * mqtt连接状态
     */
    private final Subject<C2MsgConnectState> CONNECT_STATE_SUBJECT = BehaviorSubject.create();

    private ArrayList<OnMsgConnectStateListener> mMsgConnectListeners;

    /**
     * Because the subject is a BehaviorSubject, a new listener immediately gets the latest known
     * state on the main thread; while no user is logged in it gets NoLogin instead of the real
     * state.
     */
    public Cancelable setMSGConnectStateListener(OnMsgConnectStateListener listener) {
        Disposable disposable = CONNECT_STATE_SUBJECT.observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> {
                    try {
                        Log.d("hptest", "mqtt连接状态" + state.name());
                        if (listener != null) {
                            if (isLogin) {
                                listener.onMsgConnectState(state);
                            } else {
                                listener.onMsgConnectState(C2MsgConnectState.NoLogin);
                            }
                        }
                    } catch (Throwable throwable) {
                        Log.e("hptest", "连接推送回调出错", throwable);
                    }
                });
        // The handle is both tracked for clearDisposable and returned so the caller can cancel
        // just this listener.
        addDisposable(disposable);
        return new C2SubscribeCancelable(disposable);
    }
    /**
     * Lazily created by addIMChangeListener and reset to null by logout; the dispatcher in the
     * constructor works on a clone of it.
     */
    private ArrayList<OnDataUpdateListener<MSGBodyBean>> mMessageUpdateListeners;

    /**
     * 所有消息监听(不需要时，必须remove)
     *
     * @param listener listener
     */
    public void addIMChangeListener(OnDataUpdateListener<MSGBodyBean> listener) {
        // Duplicates are not checked, so adding the same listener twice delivers each body to it
        // twice.
        if (mMessageUpdateListeners == null) {
            mMessageUpdateListeners = new ArrayList<>();
        }
        mMessageUpdateListeners.add(listener);
    }
    public void removeIMChangeListener(OnDataUpdateListener<MSGBodyBean> listener) {
        if (listener != null && mMessageUpdateListeners != null) {
            // Only the first equal entry is removed, undoing exactly one add call.
            int index = mMessageUpdateListeners.indexOf(listener);
            if (index != -1) {
                mMessageUpdateListeners.remove(index);
            }
        }
    }

    /**
     * 会话消息变化监听
     *
     * @param sessionId sessionId
     * @param listener  listener
     */
    public Cancelable setIMChangeListener(String sessionId, OnDataUpdateListener<MSGBodyBean> listener) {
        // A null or empty sessionId lets every body through, making this a global listener;
        // otherwise only bodies of that session are delivered, with no throttling.
        Disposable disposable = MSG_SUBJECT.filter(new Predicate<MSGBodyBean>() {
            @Override
            public boolean test(MSGBodyBean bean) throws Throwable {
                if (TextUtils.isEmpty(sessionId)) {
                    return true;
                }
                return TextUtils.equals(sessionId, bean.getSessionId());
            }
        }).compose(RxHelper.ObserverSchedulersTransformer()).subscribe(data -> {
            if (listener != null) {
                try {
                    listener.onUpdate(data);
                } catch (Throwable throwable) {
                    C2Log.e("会话变化监听回调出错", throwable);
                    throwable.printStackTrace();
                }
            }
        });
        addDisposable(disposable);
        return new C2SubscribeCancelable(disposable);
    }


    /**
     * 设置消息变化监听
     *
     * @param listener  监听事件
     */
    public void setMessageChangeListener(String messageId, OnDataUpdateListener<C2Message> listener) {
        // At most one listener per message id: any earlier subscription for the id is disposed
        // before the new one takes its place in msgDisposableMap.
        removeMessageChangeListener(messageId);
        // MESSAGE_SUBJECT is a BehaviorSubject, so if the latest published message has this id it
        // is delivered at once; throttleLast then emits only the last update of each one-second
        // window, e.g. three updates within 300 ms arrive as one callback carrying the third.
        Disposable disposable = MESSAGE_SUBJECT.filter(new Predicate<C2Message>() {
            @Override
            public boolean test(C2Message message) {
                return TextUtils.equals(messageId, message.getMessageId());
            }
        }).throttleLast(1, TimeUnit.SECONDS)
                .compose(RxHelper.ObserverSchedulersTransformer())
                .subscribe(message -> {
                    try {
                        Log.d("hptest", "接收消息变化：" + message.getReallyContent());
                        if (listener != null) {
                            listener.onUpdate(message);
                        }
                    } catch (Throwable throwable) {
                        C2Log.e("消息变化监听回调出错", throwable);
                        throwable.printStackTrace();
                    }
                });
        // Kept in the map rather than in mCompositeDisposable, so clearDisposable does not cancel
        // it; removeMessageChangeListener or clearMessageChangeListener does.
        msgDisposableMap.put(messageId, disposable);

    }

    public void removeMessageChangeListener(String messageId) {
        if (!msgDisposableMap.containsKey(messageId)) {
            return;
        }
        // remove returns null if another thread removed the entry after the containsKey check,
        // hence the null test.
        Disposable disposable = msgDisposableMap.remove(messageId);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private final ConcurrentMap<String, Disposable> msgDisposableMap = new ConcurrentHashMap<>();

    /**
     * 设置群成员变动监听
     */
    public Cancelable setSessionMembersChangeListener(String sessionId, OnDataUpdateListener<List<C2Member>> listener) {
        Log.d("hptest", "会话：" + sessionId + "，设置成员变更监听");
        // MEMBERS_SUBJECT carries only session ids; after filtering and throttling, the member
        // list is loaded fresh from the user DAO, and an empty Maybe produces no callback.
        Disposable disposable = MEMBERS_SUBJECT.filter(new Predicate<String>() {
                    @Override
                    public boolean test(String s) throws Throwable {
                        return TextUtils.equals(s, sessionId);
                    }
                })
                .throttleLast(1, TimeUnit.SECONDS)
                .flatMapMaybe(new Function<String, MaybeSource<List<C2Member>>>() {
                    @Override
                    public MaybeSource<List<C2Member>> apply(String s) throws Throwable {
                        return PersistentCenter.getInstance().getUserDao().getMemberList(s);
                    }
                })
                .compose(RxHelper.ObserverSchedulersTransformer())
                .subscribe(new Consumer<List<C2Member>>() {
                    @Override
                    public void accept(List<C2Member> members) throws Throwable {
                        try {
                            Log.d("hptest", "会话["+sessionId+"]，成员发生变化："+GsonUtil.getGson().toJson(members));
                            if (listener != null) {
                                listener.onUpdate(members);
                            }
                        } catch (Throwable throwable) {
                            C2Log.e("消息变化监听回调出错", throwable);
                            throwable.printStackTrace();
                        }
                    }
                });
        addDisposable(disposable);
        return new C2SubscribeCancelable(disposable);
    }

    public Cancelable setSessionChangeListener(String sessionId, OnDataUpdateListener<C2Session> listener) {
        // Same pattern as the member listener, but on whole session objects, keeping only the last
        // one per second.
        Disposable disposable = SESSION_SUBJECT.filter(new Predicate<C2Session>() {
                    @Override
                    public boolean test(C2Session session) {
                        return TextUtils.equals(sessionId, session.getSessionId());
                    }
                }).throttleLast(1, TimeUnit.SECONDS)
                .compose(RxHelper.ObserverSchedulersTransformer()).subscribe(session -> {
                    if (listener != null) {
                        try {
                            listener.onUpdate(session);
                        } catch (Throwable throwable) {
                            C2Log.e("会话变化监听回调出错", throwable);
                            throwable.printStackTrace();
                        }
                    }
                });
        addDisposable(disposable);
        return new C2SubscribeCancelable(disposable);
    }

    public void clearMessageChangeListener() {
        // Cheap early exit; otherwise the values are snapshotted and the map cleared under the
        // instance lock, and disposal runs after the lock is released.
        if (this.msgDisposableMap.isEmpty()) {
            return;
        }
        ConcurrentMap<String, Disposable> map;
        List<Disposable> disposables;
        synchronized (this) {
            map = this.msgDisposableMap;
            disposables = new ArrayList<>(map.values());
            map.clear();
        }
        this.dispose(disposables);
    }

    /**
     * 销毁
     * @param disposables disposables
     */
    void dispose(Iterable<Disposable> disposables) {
        // Null iterables and null entries are skipped, already disposed handles are left alone,
        // and a failure on one handle is logged without stopping the rest.
        if (disposables == null) {
            return;
        }
        for (Disposable disposable : disposables) {
            if (disposable != null) {
                try {
                    if (!disposable.isDisposed()) {
                        disposable.dispose();
                    }
                } catch (Throwable e) {
                    Log.e("hptest", "销毁句柄失败", e);
                }
            }
        }
    }

    /**
     * Adapts an Rx Disposable to the library's Cancelable; cancel delegates to dispose, which
     * RxJava makes idempotent, so cancelling after clearDisposable has no further effect.
     */
    static class C2SubscribeCancelable implements Cancelable {

        private final Disposable disposable;

        public C2SubscribeCancelable(Disposable disposable) {
            this.disposable = disposable;
        }

        @Override
        public void cancel() {
            disposable.dispose();
        }

        @Override
        public boolean isCancel() {
            return disposable.isDisposed();
        }
    }

    /**
     * 会话输入状态监听
     */
    public void setInputStateListener(String sessionId,OnDataUpdateListener<String> listener ) {

            INPUT_SUBJECT.filter(new Predicate<String>() {
                        @Override
                        public boolean test(String s) {
                            return TextUtils.equals(s, sessionId);
                        }
                    })
                    .compose(RxHelper.ObserverSchedulersTransformer())
                    .subscribe(new DisposableObserver<String>() {
                        @Override
                        public void onError(Throwable e) {

                        }


                        @Override
                        public void onNext(String s) {
                        }

                        @Override
                        public void onComplete() {

                        }
                    });


    }

    public C2IMConfig getConfig() {
        return mConfig;
    }

    public C2Auth getAuthInfo() {
        return mAuth;
    }

    private File mEmojiPath = null;
    private File mTempPath = null;

    /**
     * Lazily builds the storage dir plus pathPrefix plus IM/emoji/, e.g.
     * /Android/data/<package>/IM/emoji/ under the configured storage dir, and recreates the
     * folders on any call that finds them missing.
     */
    public File getPublicEmojiPath() {
        if (mEmojiPath == null) {
            final String partNodeAndroid = pathPrefix + "IM/emoji/";
            mEmojiPath = new File(mConfig.getStorageDir(), partNodeAndroid);
        }
        if (!mEmojiPath.exists()) {
            mEmojiPath.mkdirs();
        }
        return mEmojiPath;
    }

    /**
     * Same scheme as the emoji path but ending in IM/temp/; both need init to have set mConfig and
     * pathPrefix.
     */
    public File getTempFilePath() {
        if (mTempPath == null) {
            final String partNodeAndroid = pathPrefix + "IM/temp/";
            mTempPath = new File(mConfig.getStorageDir(), partNodeAndroid);
        }
        if (!mTempPath.exists()) {
            mTempPath.mkdirs();
        }
        return mTempPath;
    }

    /**
     * Throws IllegalArgumentException, a RuntimeException, while init has not succeeded.
     */
    private void checkInit() throws RuntimeException {
        if (!isInit) {
            throw new IllegalArgumentException("You should call C2MsgClient.init() first.");
        }
    }

    public AndroidFileSystem getFileSystem() {
        return this.fileSystem;
    }

    /**
     * Called by the push listener wired in login; it feeds the constructor's dispatcher and every
     * setIMChangeListener subscription.
     */
    private void sendMessageChange(MSGBodyBean bodyBean) {
        MSG_SUBJECT.onNext(bodyBean);
    }

    /**
     * 根据消息id查询消息，并且发起消息变化广播
     *
     * @param messageIds 消息id
     */
    public void publishMessage(String... messageIds) {
        // Each id is loaded from the message DAO and the result republished through the object
        // overload; flatMapSingle does not keep input order, so messages may be published in the
        // order their lookups finish.
        Observable.fromArray(messageIds).flatMapSingle(new Function<String, SingleSource<C2Message>>() {
            @Override
            public SingleSource<C2Message> apply(String messageId) throws Throwable {
                return PersistentCenter.getInstance().getMessageDao().getMessageById(messageId);
            }
        }).subscribe(message -> publishMessage(message));
    }

    /**
     * 发起消息变化广播
     *
     * @param message 消息实体
     */
    public void publishMessage(C2Message message) {

        Log.d("hptest", "消息:"+message.getReallyContent()+"，发送变化广播");
        MESSAGE_SUBJECT.onNext(message);
    }

    /**
     * 会话列表消息更新
     */
    public void publishSession(String... sessionIds) {
        // For each id the session and its last message are loaded and zipped, and the session gets
        // that message as lastMsg before publishing; if the last-message Maybe is empty, zip emits
        // nothing and that session is not published.
        Observable.fromArray(sessionIds)
                .flatMapMaybe(session -> Maybe.zip(PersistentCenter.getInstance().getSessionDao().getSessionInfo(session).toMaybe(),
                        PersistentCenter.getInstance().getMessageDao().getLastMessage(session), (session1, message) -> {
                            session1.setLastMsg(message);
                            return session1;
                        }))
                .subscribe(session -> publishSession(session));
    }

    /**
     * Publishes the object as given; session listeners receive it subject to their id filter and
     * one-second throttle.
     */
    public void publishSession(C2Session session) {
        SESSION_SUBJECT.onNext(session);
    }

    /**
     * 会话成员变化通知
     *
     * @param sessionId 会话id
     */
    public void publishMember(String sessionId) {
        // Only the id travels through the subject; each member listener for that session reloads
        // the list from storage.
        Log.d("hptest", "会话:"+sessionId+"，成员发送变化广播");
        MEMBERS_SUBJECT.onNext(sessionId);
    }

    private void sendInputState(String sessionId) {
        INPUT_SUBJECT.onNext(sessionId);
    }


    /**
     * Null or empty input yields an empty string; otherwise the text is Base64-decoded with
     * Android's DEFAULT flags and read as UTF-8, and malformed Base64 makes Base64.decode throw
     * IllegalArgumentException.
     */
    public static String getBase64DecodeJson(String json) {
        if (!TextUtils.isEmpty(json)) {
            byte[] bytes = Base64.decode(json, Base64.DEFAULT);
            json = new String(bytes, StandardCharsets.UTF_8);
        } else {
            json = "";
        }
        return json;
    }

    // ================================== manager =====================================
    private final IC2SessionManager mSessionManager = new C2SessionManagerImpl();
    /**
     * The managers are created once with the singleton, before init runs.
     */
    private final IC2MessageManager mMessageManager = new C2MessageManagerImpl();
    private final IC2UserManager mUserManager = new C2UserManagerImpl();

}
