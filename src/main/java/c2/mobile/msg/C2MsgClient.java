/*
 * Single process-wide client that starts and binds a separate push service, forwards app requests
 * to it over AIDL, and passes the service's callbacks on to the app's listeners. Public calls such
 * as register, login, logout and refreshToken post Message codes to a main-looper Handler. The
 * handler runs broadcast helpers that, under mLock, call every server interface held in
 * remoteCallbackList. When the service connects, it is linked to deathRecipient and sent INIT_MQTT
 * with the config, the stored user token and the persisted device JWS. The service calls back
 * through the client stub built in the constructor, and notification clicks read from intents are
 * replayed to listeners through a BehaviorSubject.
 */
package c2.mobile.msg;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.text.TextUtils;

import c2.mobile.msg.base.C2MqttInitBean;
import c2.mobile.msg.base.DeviceInfo;
import c2.mobile.msg.base.OnResultCallBack;
import c2.mobile.msg.binder.IC2ClientAidlInterface;
import c2.mobile.msg.binder.IC2ServerAidlInterface;
import c2.mobile.msg.constant.C2PushServiceConstant;
import c2.mobile.msg.exception.ResponseThrowable;
import c2.mobile.msg.interfaces.C2MsgAbsDeviceCmdListener;
import c2.mobile.msg.interfaces.C2MsgDeviceCmdListener;
import c2.mobile.msg.interfaces.C2MsgDeviceRegisterListener;
import c2.mobile.msg.interfaces.C2MsgPushClickDataListener;
import c2.mobile.msg.interfaces.C2MsgUserActionListener;
import c2.mobile.msg.mqtt.bean.MqttMsgEvent;
import c2.mobile.msg.mqtt.bean.MqttState;
import c2.mobile.msg.mqtt.callback.C2MqttReceiveListener;
import c2.mobile.msg.mqtt.callback.C2MqttStateListener;
import c2.mobile.msg.net.NetHelper;
import c2.mobile.msg.push.C2PushHelper;
import c2.mobile.msg.push.C2PushType;
import c2.mobile.msg.push.IPushRegisterCallBack;
import c2.mobile.msg.push.service.C2OffLinePushService;
import c2.mobile.msg.util.RxUtil;
import c2.mobile.persistent.C2PersistentLoader;

import com.c2.mobile.core.application.C2ApplicationWrapper;
import com.c2.mobile.core.lifecycle.application.C2LifeCycleListenerAdapter;
import com.c2.mobile.log.C2Log;
import com.google.gson.Gson;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.xiaomi.mipush.sdk.MiPushMessage;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class C2MsgClient {

    /**
     * Holder idiom: INSTANCE is built when getInstance first touches this class, and JVM class
     * initialisation ensures it is constructed once.
     */
    private static class C2MsgClientHolder{
        private static final C2MsgClient INSTANCE = new C2MsgClient();
    }

    public static C2MsgClient getInstance() {
        return C2MsgClientHolder.INSTANCE;
    }

    /**
     * The stub built here is passed to the server in initMqtt. Its methods are invoked by the
     * remote side on binder threads, so they update fields and call listeners on those threads
     * rather than on the main looper.
     */
    private C2MsgClient() {
        Logger.addLogAdapter(new AndroidLogAdapter());
        ic2ClientAidlInterface = new IC2ClientAidlInterface.Stub() {
            @Override
            public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString) throws RemoteException {

            }

            @Override
            public void connectState(int statue) throws RemoteException {
                C2Log.d("c2push客户端 接到mqtt连接状态更新 state = " + statue);

                // A state code not matched below leaves mqttState at its previous value, which is
                // null if no state has arrived yet, and that value is still passed to the
                // listener.
                switch (statue){
                    case C2PushServiceConstant.MQTT_STATE_CONNECTED:
                        mqttState = MqttState.Connected;
                        break;
                    case C2PushServiceConstant.MQTT_STATE_CONNECTING:
                        mqttState = MqttState.Connecting;
                        break;
                    case C2PushServiceConstant.MQTT_STATE_DISCONNECT:
                        mqttState = MqttState.Disconnect;
                        break;
                    case C2PushServiceConstant.MQTT_STATE_NONETWORK:
                        mqttState = MqttState.NoNetwork;
                        break;
                }
                if (c2MqttStateListener != null) {
                    c2MqttStateListener.onMqttConnectState(mqttState);
                }
            }

            @Override
            public void onReceiveCmd(String operation, String userID) throws RemoteException {
                C2Log.d("c2push客户端 接到mqtt系统消息 operation = " + operation + " userId = " + userID);
                if (null != mCmdListener) {
                    mCmdListener.onReceiveCMD(operation, userID);
                }
            }

            @Override
            public void onAbsReceiveCmd(String operation, String userID, String loginTime, String deviceModel) throws RemoteException {
                C2Log.d("c2push客户端 接到mqtt连接状态更新 operation = " + operation + " userId = " + userID
                        + " loginTime = " + loginTime + " deviceModel = " + deviceModel);
                if (null != msgAbsDeviceCmdListener) {
                    msgAbsDeviceCmdListener.onReceiveCMD(operation, userID, loginTime, deviceModel);
                }
            }

            @Override
            public void onReceiveNewMessage(String topic, String message) throws RemoteException {
                C2Log.d("c2push客户端 接到mqtt新消息 topic = " + topic);
                C2Log.d("c2push客户端 接到mqtt新消息 message = " + message);
                if (c2IMMqttReceiveListener != null) {
                    MqttMsgEvent mqttMsgEvent = new MqttMsgEvent(topic, message);
                    c2IMMqttReceiveListener.receiveData(mqttMsgEvent);
                }
            }

            @Override
            public void onInitMqttFinish() throws RemoteException {
                // Reads the persisted device info, which may be null, and queues REGISTER_DEVICE
                // behind any messages already on the main looper; with null info the handler
                // registers with an empty id and token.
                DeviceInfo deviceInfo = C2MsgClient.getInstance().getDeviceInfo();
                Message msg2 = Message.obtain();
                msg2.what = REGISTER_DEVICE;
                msg2.obj = deviceInfo;
                mHandler.sendMessage(msg2);
            }

            @Override
            public void saveDeviceJws(String jws) throws RemoteException {
                C2Log.d("c2push客户端 接到保存绑定用户返回的设备凭证 deviceJws");
                // Writes under the same key that getDeviceToken and onServiceConnected read, so a
                // reconnect passes this JWS back to the service.
                C2PersistentLoader.getInstance().put("c2.mobile.msgapp_device_jws", jws);
            }

            @Override
            public void saveDeviceInfo(String deviceInfo) throws RemoteException {
                // Only logs here; persisting device info happens through the public saveDeviceInfo
                // method.
                C2Log.d("c2push客户端 接到保存绑定用户返回的设备信息 deviceInfo" + deviceInfo);
            }

            @Override
            public void onBundUserSuccess() throws RemoteException {
                C2Log.d("c2push客户端 接到绑定成功回调");
                if (binderListener != null) {
                    binderListener.onSuccess();
                }
            }

            @Override
            public void onBundUserFail() throws RemoteException {
                C2Log.d("c2push客户端 接到绑定失败回调");
                // login sets isLogin before the server answers, so this reset lets the next login
                // call send BINDER_USER again instead of reporting success straight away.
                C2MsgClient.this.isLogin = false;
                if (binderListener != null) {
                    binderListener.onFail(null);
                }
            }

            @Override
            public void onUnBundUserSuccess() throws RemoteException {
                C2Log.d("c2push客户端 接到解绑成功回调");
                if (unBinderlistener != null) {
                    unBinderlistener.onSuccess();
                }
            }

            @Override
            public void onUnBundUserFail() throws RemoteException {
                C2Log.d("c2push客户端 接到解绑失败回调");
                if (C2MsgClient.this.unBinderlistener != null) {
                    C2MsgClient.this.unBinderlistener.onFail(null);
                }
            }

            @Override
            public void registerPush(String deviceId) throws RemoteException {
                C2Log.d("c2push客户端 接到绑定厂商推送渠道回调");
                // Subscribed with no error consumer, so a failure from the vendor SDK or the token
                // upload goes to RxJava's global error handler rather than to any listener.
                registerThirdPush(mContext, deviceId).subscribe();
            }

            @Override
            public void onRegisterSuccess() throws RemoteException {
                // Once true, register() answers immediately and login() is allowed; a later
                // onRegisterFail clears it again.
                C2MsgClient.this.isRegister = true;
                if (C2MsgClient.this.listener != null) {
                    C2MsgClient.this.listener.onSuccess();
                }
            }

            @Override
            public void onRegisterFail() throws RemoteException {
                C2MsgClient.this.isRegister = false;
                if (C2MsgClient.this.listener != null) {
                    C2MsgClient.this.listener.onFail(null);
                }
            }

            @Override
            public void setBadge(int i) throws RemoteException {
                C2MsgClient.this.setBadge(i);
            }
        };
    }

    /**
     * 初始化
     *
     * @param clientId   客户端标识
     * @param apiGateway 网关api
     */
    public void init(Context context, String clientId, String apiGateway) {
        // Empty arguments are only logged, so isInit stays false and every later call that runs
        // checkInit will throw.
        if (TextUtils.isEmpty(clientId) || TextUtils.isEmpty(apiGateway)) {
            C2Log.e("C2MsgClient init() Fail, clientId is null or apiGateway is null");
            return;
        }
        // Builds a config whose MQTT URI is the class constant mqttServer; callers that need
        // another server use the config overload.
        init(context, new C2MsgConfig.Builder(clientId, apiGateway).mqttServerURI(mqttServer).build());
    }

    /**
     * 初始化
     *
     * @param config      配置
     */
    public synchronized void init(Context context, C2MsgConfig config) {
        if (context == null || config == null) {
            C2Log.e("C2MsgClient init() Fail, config is null or context is null");
            return;
        }
        // A second call returns silently, so a different config passed later is ignored.
        if (isInit) {
            return;
        }
        try {
            // The persistent store must be ready before anything reads it, including the device
            // JWS lookup in onServiceConnected.
            C2PersistentLoader.initialize(context);
            // Set before binding; onServiceConnected sends INIT_MQTT only when config is non-null.
            this.config = config;
            NetHelper.setApiGateway(config.getApiGateway());
            bindService(context);

            mBadgeManager = new BadgeManager(context, config.getClientId());
            clientId = config.getClientId();
            mContext = context;
            // 初始化推送，失败不影响IM 初始化。
            try {
                // Vendor push setup has its own catch, so a failure here does not stop the rest of
                // init.
                C2PushHelper.getInstance().init(context);
            } catch (Exception e) {
                C2Log.e("C2Push init() error.", e);
            }
            //设置RxJava全局错误处理
            RxUtil.setRxJavaErrorHandler();

            // Reached only if the steps above did not throw; an earlier throw is logged by the
            // outer catch and leaves isInit false, so init can be called again.
            isInit = true;
            // Foreground tracking is installed only for an Application context; with any other
            // context the service never receives FOREGROUND messages.
            if (context instanceof Application) {
                C2ApplicationWrapper.initApplicationLifeCycle((Application) context, new C2LifeCycleListenerAdapter() {
                    @Override
                    public void onForeground(boolean isForeground) {
                        super.onForeground(isForeground);
                        Message msg2 = Message.obtain();
                        msg2.what = FOREGROUND;
                        // Boxed as Boolean here and unboxed by the FOREGROUND case in the handler.
                        msg2.obj = isForeground;
                        mHandler.sendMessage(msg2);
                    }
                });
            }
            C2Log.i("消息中心初始化成功");
        } catch (Throwable e) {
            C2Log.e("消息中心初始化失败：", e);
            e.printStackTrace();
        }
    }

    private void bindService(Context context) {
        // A new connection object is made on each call; the CHECK_SERVER_ALIVE case unbinds the
        // old one before calling this again.
        serviceConnection = new MyServiceConnection();
        // Starting the service as well as binding keeps it running under Android's rules for
        // started services even after the binding is released.
        context.startService(new Intent(context, C2OffLinePushService.class));
        context.bindService(new Intent(context, C2OffLinePushService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 注册消息推送服务
     *
     * @param listener 注册监听
     */
    public synchronized void register(C2MsgDeviceRegisterListener listener) {
        checkInit();
        this.listener = listener;
        this.isNeedRegister = true;
        C2Log.i("c2push客户端 开始设备注册");
        //已经注册，直接回调
        if (isRegister) {
            if (listener != null) {
                listener.onSuccess();
            }
            return;
        }

        try {
            // The outcome comes later through onRegisterSuccess or onRegisterFail on the stub,
            // which call the listener stored above; this catch only covers failures in reading the
            // device info or posting the message.
            DeviceInfo deviceInfo = C2MsgClient.getInstance().getDeviceInfo();
            Message msg2 = Message.obtain();
            msg2.what = REGISTER_DEVICE;
            msg2.obj = deviceInfo;
            mHandler.sendMessage(msg2);
            C2Log.i("消息中心设备注册成功");
        } catch (Throwable e) {
            if (listener != null) {
                listener.onFail(e);
            }
            C2Log.e("消息中心设备注册失败", e);
        }

    }

    /**
     * 获取第三方推送id，并绑定
     *
     * @param context  上下文
     * @param deviceId 设备ID
     */
    private Completable registerThirdPush(Context context, String deviceId) {
        // Bridges the callback-based vendor registration into an Observable that emits one token
        // and completes; flatMapCompletable then reports that token together with the current push
        // type's name.
        return Observable.<String>create(emitter -> C2PushHelper.getInstance().register(context, new IPushRegisterCallBack() {
            @Override
            public void pushRegisterSuccess(C2PushType pushType, String pushToken) {
                C2Log.d("c2push registerPush pushRegisterSuccess");
                emitter.onNext(pushToken);
                emitter.onComplete();
            }

            @Override
            public void pushRegisterError(C2PushType pushType, Throwable t) {
                emitter.onError(t);
            }
        })).flatMapCompletable(pushToken -> bindThirdPushToken(deviceId,
                C2PushHelper.getInstance().getPushType().getName(),
                pushToken));
    }

    /**
     * 上报第三方平台推送id
     *
     * @param deviceId  设备id
     * @param pushType  推送类型
     * @param pushToken 推送令牌
     */
    private Completable bindThirdPushToken(String deviceId, String pushType, String pushToken) {
        // Adapts NetHelper's callback: success completes, and an error is carried as a
        // ResponseThrowable holding the server's code and message.
        return Completable.create(emitter ->
                NetHelper.bindThirdPushToken(clientId, deviceId, pushType, pushToken, new OnResultCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(String code, String message) {
                        ResponseThrowable throwable = new ResponseThrowable();
                        throwable.code = code;
                        throwable.message = message;
                        emitter.onError(throwable);
                    }
                }));
    }

    /**
     * 设置用户标识符
     *
     * @param userId   用户ID
     * @param userToken     用户Token
     * @param binderListener 用户绑定监听
     */
    public synchronized void login(String userId, String userToken, C2MsgUserActionListener binderListener) {
        checkInit();
        //如果没有注册直接失败
        if (!isRegister){
            C2Log.e("C2MsgClient login() Fail, You should call C2MsgClient.register() first.");
            if (binderListener != null) {
                binderListener.onFail(new IllegalArgumentException("C2MsgClient login() Fail, You should call C2MsgClient.register() first."));
            }
            return;
        }
        Logger.d("消息中心登录：isLogin->%b, userId->%s,userToken->%s", isLogin, userId,
                TextUtils.isEmpty(userToken) ? "" : "******");
        //如果已登录，直接回调成功
        if (!isLogin) {
            try {
                this.mUserId = userId;
                this.mUserToken = userToken;
                // Both messages go to the same handler with no delay, so the token refresh is
                // processed before BINDER_USER.
                sendUserTokenRefresh(mUserToken);
                this.binderListener = binderListener;
                Message msg2 = Message.obtain();
                msg2.what = BINDER_USER;
                msg2.obj = userId;
                mHandler.sendMessage(msg2);
                // Set before the server confirms; onBundUserFail resets it if binding fails.
                this.isLogin = true;
                C2Log.i("消息中心用户登录成功");
            } catch (Throwable e) {
                if (binderListener != null) {
                    binderListener.onFail(e);
                }
                C2Log.e("消息中心用户登录失败", e);
            }
        } else {
            if (binderListener != null) {
                binderListener.onSuccess();
            }
        }
    }

    public void checkRemoteServiceAlive(){
        // The handler checks whether any registered binder is alive and rebinds the service if
        // none is.
        mHandler.sendEmptyMessage(CHECK_SERVER_ALIVE);
    }

    public void refreshToken(String userToken){
        // TextUtils.equals treats two nulls as equal, so an unchanged token, null included, sends
        // nothing.
        if (TextUtils.equals(mUserToken,userToken)) {
            return;
        }

        mUserToken = userToken;
        sendUserTokenRefresh(mUserToken);
    }

    private void sendUserTokenRefresh(String userToken){
        Message refresh = Message.obtain();
        refresh.what = REFRESH_USER_TOKEN;
        refresh.obj = userToken;
        mHandler.sendMessage(refresh);
    }

    /**
     * 解绑用户
     *
     * @param unBinderlistener 用户解绑监听
     */
    public synchronized void logout(C2MsgUserActionListener unBinderlistener) {
        //已经解绑直接回调成功
        if (!isLogin) {
            // Needs no init check: when not logged in the listener succeeds immediately and
            // nothing is posted.
            if (unBinderlistener != null) {
                unBinderlistener.onSuccess();
            }
            return;
        }
        try {
            this.unBinderlistener = unBinderlistener;
            // The server's answer comes later through onUnBundUserSuccess or onUnBundUserFail,
            // while local user state is cleared right away without waiting for it.
            mHandler.sendEmptyMessage(UNBIND_USER);
            C2Log.i("消息中心用户登出成功");
            this.mUserId = null;
            this.mUserToken = null;
            this.isLogin = false;
        } catch (Throwable e) {
            if (unBinderlistener != null) {
                unBinderlistener.onFail(e);
            }
            C2Log.e("消息中心用户登出失败", e);
        }
    }

    public void setSplashClass(String simpleName) {
        // Read into the init bean in onServiceConnected, so a value set after the service connects
        // reaches the service only on a later reconnect.
        C2PushServiceConstant.SPLASH_CLASS = simpleName;
    }

    /**
     * 当推送消息从通知到达时，将消息点击从intent中恢复出来。
     *
     * @param intent intent
     */
    public void handlePushData(Intent intent) {
        C2Log.d("预处理通知栏消息");
        checkInit();
        // Intents with no extras are ignored, and so is any push type not matched below.
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        switch (C2PushHelper.getInstance().getPushType()) {
            case MIPUSH:
                try {
                    MiPushMessage miPushMessage = (MiPushMessage) intent.getSerializableExtra("key_message");
                    // When the message object is missing or its extras are empty, all intent
                    // extras are copied into the event instead.
                    if (miPushMessage == null || miPushMessage.getExtra().isEmpty()) {
                        try {
                            Bundle bundle = intent.getExtras();
                            if (bundle != null && bundle.size() > 0) {
                                Map<String, Object> map = new HashMap<>();
                                for (String key : bundle.keySet()) {
                                    map.put(key, bundle.get(key));
                                }
                                sendClickPush(C2PushType.MIPUSH, map);
                            }
                        } catch (Throwable ee) {
                            C2Log.e("华为通知点击消息解析失败", ee);
                        }
                        return;
                    }
                    // 对Map做浅Copy
                    Map<String, Object> miExtra = new HashMap<>(miPushMessage.getExtra());
                    sendClickPush(C2PushType.MIPUSH, miExtra);
                } catch (Throwable e) {
                    C2Log.e("小米通知点击消息解析失败", e);
                }
                break;
            case HMSPUSH:
                try {
                    Bundle bundle = intent.getExtras();
                    // HMS and OPPO clicks carry their data in the plain intent extras, so every
                    // extra is copied as it is.
                    if (bundle == null || bundle.size() <= 0) {
                        return;
                    }
                    Map<String, Object> map = new HashMap<>();
                    for (String key : bundle.keySet()) {
                        map.put(key, bundle.get(key));
                    }
                    sendClickPush(C2PushType.HMSPUSH, map);
                } catch (Throwable e) {
                    C2Log.e("华为通知点击消息解析失败", e);
                }
                break;
            case OPPOPUSH:
                try {
                    Bundle bundle = intent.getExtras();
                    if (bundle == null || bundle.size() <= 0) {
                        return;
                    }
                    Map<String, Object> map = new HashMap<>();
                    for (String key : bundle.keySet()) {
                        map.put(key, bundle.get(key));
                    }
                    sendClickPush(C2PushType.OPPOPUSH, map);
                } catch (Throwable e) {
                    C2Log.e("Oppo通知点击消息解析失败", e);
                }
                break;
            case VIVOPUSH:
                try {
                    Bundle bundle = intent.getExtras();
                    // Only intents carrying the vivo_push_messageId key are treated as
                    // notification clicks; others return without an event.
                    if (bundle == null || !(bundle.size() > 0) || !bundle.containsKey("vivo_push_messageId")) {
                        return;
                    }
                    Map<String, Object> map = new HashMap<>();
                    for (String key : bundle.keySet()) {
                        map.put(key, bundle.get(key));
                    }
                    sendClickPush(C2PushType.VIVOPUSH, map);
                } catch (Throwable e) {
                    C2Log.e("VIVO通知点击消息解析失败", e);
                }
                break;
        }

    }

    /**
     * Static BehaviorSubject: each new subscriber first receives the latest event, so a listener
     * set after the click still gets it.
     */
    private static final Subject<C2PushEvent> PUSH_CLICK_EVENT = BehaviorSubject.create();
    /**
     * Holds the last click event for callers that poll through getPushEvent.
     */
    private C2PushEvent mPushEvent;

    @Deprecated
    public void unregister() {

    }

    private void sendClickPush(C2PushType type, Map<String, Object> map) {
        C2PushEvent pushClickEvent = new C2PushEvent(type, map);
        // Stored before emitting, so a listener that calls getPushEvent inside its callback sees
        // this event.
        mPushEvent = pushClickEvent;
        PUSH_CLICK_EVENT.onNext(pushClickEvent);
    }

    public C2PushEvent getPushEvent() {
        return mPushEvent;
    }

    public void setPushClickListener(C2MsgPushClickDataListener listener) {
        // A null listener is ignored and the existing subscription is kept.
        if (listener == null) {
            return;
        }
        // The previous subscription is disposed first, so at most one listener is attached at a
        // time.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }

        // distinctUntilChanged drops an event that equals the one just before it, as judged by
        // C2PushEvent.equals.
        mDisposable = PUSH_CLICK_EVENT.distinctUntilChanged().subscribe(pushClickEvent -> {
            try {
                // The exception is caught here so that a failing listener does not end the
                // subscription.
                listener.onNotificationClick(pushClickEvent.getType(), pushClickEvent.getExtra());
            } catch (Throwable e) {
                C2Log.e("消息中心离线消息点击回调出错", e);
            }
        });
    }

    /**
     * 获取设备凭证
     *
     * @return 设备凭证
     */
    public String getDeviceToken() {
        // Looks in the persisted JWS first and then in the cached DeviceInfo token.
        String deviceJws = C2PersistentLoader.getInstance().getString("c2.mobile.msgapp_device_jws");
        if(TextUtils.isEmpty(deviceJws)) {
            deviceJws = (getDeviceInfo() == null) ? null : getDeviceInfo().getDeviceToken();
        }

        // When both are empty, a REGISTER_DEVICE retry is queued, but the empty or null value is
        // still returned; a later call can pick up the token the service saves.
        if(TextUtils.isEmpty(deviceJws)) {
            //获取设备token为空，补偿调用一次
            C2Log.d("获取设备token为空，补偿调用一次");
            DeviceInfo deviceInfo = C2MsgClient.getInstance().getDeviceInfo();
            Message msg2 = Message.obtain();
            msg2.what = REGISTER_DEVICE;
            msg2.obj = deviceInfo;
            mHandler.sendMessage(msg2);
        }
        return deviceJws;
    }

    /**
     * 获取设备ID
     *
     * @return 设备ID
     */
    public String getDeviceId() {
        return (getDeviceInfo() == null) ? null : getDeviceInfo().getDeviceId();
    }

    /**
     * 获取设备信息
     *
     * @return 设备信息
     */
    public DeviceInfo getDeviceInfo() {
        // Lazily parsed once and then cached. A parse failure leaves the cache null so the next
        // call retries, while a later saveDeviceInfo does not refresh an already filled cache.
        if (mDeviceInfo == null) {
            try {
                String str = C2PersistentLoader.getInstance().getString("c2.mobile.msgc2_device_info");
                if(TextUtils.isEmpty(str)) {
                    return null;
                }
                Gson gson = new Gson();
                DeviceInfo deviceInfo =
                        gson.fromJson(str, DeviceInfo.class);
                mDeviceInfo = deviceInfo;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mDeviceInfo;
    }

    /**
     * 手动保存凭证
     *
     * @param deviceJws 设备凭证
     */
    public void saveDeviceToken(String deviceJws) {
        // Empty input is ignored so an existing JWS is never overwritten with nothing.
        if (!TextUtils.isEmpty(deviceJws)) {
            C2PersistentLoader.getInstance().put("c2.mobile.msgapp_device_jws", deviceJws);
        }
    }

    public void saveDeviceInfo(String deviceInfo) {
        C2Log.d("c2push客户端 接到保存绑定用户返回的设备信息 deviceInfo" + deviceInfo);
        // Stores the raw JSON that getDeviceInfo parses and that initMqtt sends to the service.
        C2PersistentLoader.getInstance().put("c2.mobile.msgc2_device_info", deviceInfo);
    }

    /**
     * mqtt连接状态通知
     *
     * @param c2MqttStateListener 通知监听
     */
    public void setConnectStateListener(C2MqttStateListener c2MqttStateListener) {
        checkInit();
        this.c2MqttStateListener = c2MqttStateListener;
        // Replays the last known state to the new listener straight away; nothing is replayed
        // before the first connectState callback.
        if (mqttState != null && c2MqttStateListener != null) {
            c2MqttStateListener.onMqttConnectState(mqttState);
        }
    }

    /**
     * mqtt离线消息通知
     *
     * @param c2IMMqttReceiveListener 通知监听
     */
    public void setImMessageReceiveListener(C2MqttReceiveListener c2IMMqttReceiveListener) {
        checkInit();
        this.c2IMMqttReceiveListener = c2IMMqttReceiveListener;
    }

    /**
     * mqtt系统消息通知
     *
     * @param listener 通知监听
     */
    public void setCMDReceiveListener(C2MsgDeviceCmdListener listener) {
        // The two overloads store separate listeners, both may be set at once, and neither checks
        // init.
        mCmdListener = listener;
    }

    public void setCMDReceiveListener(C2MsgAbsDeviceCmdListener listener) {
        msgAbsDeviceCmdListener = listener;
    }

    /**
     * mqtt自定义topic消息通知
     *
     * @param topic    订阅的topic
     * @param listener 通知监听
     */
    public void setCustomReceiveListener(String topic, C2MqttReceiveListener listener) {
        checkInit();
    }


    public int getBadge() {
        checkInit();
        // All badge methods depend on init, since mBadgeManager is created there.
        return mBadgeManager.getBadge();
    }

    public void setBadge(int i) {
        checkInit();
        mBadgeManager.setBadge(i);
    }

    public void syncBadge() {
        checkInit();
        // Passes the current user id, which is null after logout or before login.
        mBadgeManager.syncBadge(mUserId);
    }

    public void resetBadge() {
        checkInit();
        mBadgeManager.resetBadge();
    }

    /**
     * Throws IllegalArgumentException whenever init has not completed successfully.
     */
    private void checkInit() throws RuntimeException {
        if (!isInit) {
            throw new IllegalArgumentException("You should call C2MsgClient.init() first.");
        }
    }

    public interface PushLauncherListener {
        void onLaunch(PushClickEvent pushClickEvent);
    }

    public static class PushClickEvent {
        private final C2PushType type;
        private final Map<String, Object> extra;

        public PushClickEvent(C2PushType type, Map<String, Object> extra) {
            this.type = type;
            // The map is copied so later changes to the caller's map do not affect the event; a
            // null map makes the HashMap constructor throw.
            this.extra = new HashMap<>(extra);
        }

        public C2PushType getType() {
            return type;
        }

        public Map<String, Object> getExtra() {
            return extra;
        }
    }

    public String getUserToken() {
        // No token gives "", and the Bearer prefix is added only when missing: "abc" becomes
        // "Bearer abc" while "Bearer abc" is returned unchanged.
        if(mUserToken == null) {
            return "";
        }
        if(mUserToken.startsWith("Bearer ")) {
            return mUserToken;
        }
        return "Bearer " + mUserToken;
    }

    public String getSplashClazz() {
        return splashClazz;
    }

    public void setSplashClazz(String splashClazz) {
        this.splashClazz = splashClazz;
    }

    private class MyServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            C2Log.d("c2push客户端 接接上服务端 ComponentName = " + name);
            // Every broadcast helper iterates this list; RemoteCallbackList drops an entry whose
            // binder dies, and after a rebind the new interface is added.
            ic2PushAidlInterface = IC2ServerAidlInterface.Stub.asInterface(service);
            remoteCallbackList.register(ic2PushAidlInterface);
            if(config != null) {
                try {
                    // Links the binder to deathRecipient so each death of the service process is
                    // counted.
                    service.linkToDeath(deathRecipient, 0);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                C2MqttInitBean bean = new C2MqttInitBean();
                bean.setClientId(config.getClientId());
                bean.setMqttServerURI(config.getMqttServerURI());
                // Sends the token in its Bearer form, or "" before any login.
                bean.setUserToken(getUserToken());
                bean.setDeviceJws(C2PersistentLoader.getInstance().getString("c2.mobile.msgapp_device_jws"));
                bean.setSplashClass(C2PushServiceConstant.SPLASH_CLASS);
                Message msg = Message.obtain();
                msg.what = INIT_MQTT;
                msg.obj = bean;
                mHandler.sendMessage(msg);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }

    /**
     * Message codes the main-looper handler dispatches on.
     */
    private static final int INIT_MQTT = 10001;
    private static final int REGISTER_DEVICE = 10002;
    private static final int FOREGROUND = 10003;
    private static final int BINDER_USER = 10004;
    private static final int UNBIND_USER = 10005;
    private static final int REFRESH_USER_TOKEN = 10006;
    private static final int CHECK_SERVER_ALIVE = 10007;
    private static final String mqttServer = "ws://172.18.0.1:31600";

    private Context mContext;
    private C2MsgConfig config;
    private String clientId;
    private BadgeManager mBadgeManager;
    private C2MsgDeviceRegisterListener listener;
    private C2MqttReceiveListener c2IMMqttReceiveListener;
    private C2MqttStateListener c2MqttStateListener;
    private C2MsgDeviceCmdListener mCmdListener;
    private C2MsgAbsDeviceCmdListener msgAbsDeviceCmdListener;
    private C2MsgUserActionListener binderListener;
    private C2MsgUserActionListener unBinderlistener;
    private DeviceInfo mDeviceInfo;

    private IC2ServerAidlInterface ic2PushAidlInterface;
    private IC2ClientAidlInterface ic2ClientAidlInterface;
    private MyServiceConnection serviceConnection;
    /**
     * Server interfaces reached by the broadcast helpers, filled by onServiceConnected.
     */
    private RemoteCallbackList<IC2ServerAidlInterface> remoteCallbackList = new RemoteCallbackList<>();
    /**
     * Serialises the helpers, because RemoteCallbackList allows only one active broadcast at a
     * time and throws if beginBroadcast is nested.
     */
    private Lock mLock = new ReentrantLock();
    /**
     * Null until the service first reports a connection state.
     */
    private MqttState mqttState;
    private String splashClazz;
    private volatile String mUserId;
    private volatile String mUserToken;
    private volatile boolean isInit = false;
    private volatile boolean isLogin = false;
    private volatile boolean isRegister = false;
    private volatile boolean isNeedRegister = false;
    private Disposable mDisposable;

    /**
     * Counts binder deaths across every rebind for the life of this instance.
     */
    private int countServiceDie;

    /**
     * Bound to the main looper, so every broadcast runs on the main thread in the order its
     * message was posted.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case INIT_MQTT:
                    C2MqttInitBean bean = (C2MqttInitBean) msg.obj;
                    initMqtt(bean.getClientId(), bean.getMqttServerURI(), bean.getUserToken(), bean.getDeviceJws(), bean.getSplashClass());
                    break;
                case REGISTER_DEVICE:
                    // Empty strings stand in when no device info was attached to the message.
                    String deviceId = "";
                    String deviceJws = "";
                    if(msg.obj != null) {
                        DeviceInfo deviceInfo = (DeviceInfo) msg.obj;
                        deviceId = deviceInfo.getDeviceId();
                        deviceJws = deviceInfo.getDeviceToken();
                    }
                    registerDevice(deviceId, deviceJws);
                    break;
                case FOREGROUND:
                    boolean isForeground = (boolean) msg.obj;
                    onForeground(isForeground);
                    break;
                case BINDER_USER:
                    String userId = (String) msg.obj;
                    binderUser(userId);
                    break;
                case UNBIND_USER:
                    unBinderUser();
                    break;
                case REFRESH_USER_TOKEN:
                    String userToken = (String) msg.obj;
                    refreshUserToken(userToken);
                    break;
                case CHECK_SERVER_ALIVE:
                    // With no live binder, the old connection is unbound (an
                    // IllegalArgumentException means it was not bound and is ignored), then the
                    // service is started and bound again.
                    if(!remoteServerAlive()) {
                        //判断独立进程已经断开连接，再重启一次远程独立进程并绑定独立进程
                        C2Log.d("判断独立进程已经断开连接，再重启一次远程独立进程并绑定独立进程");
                        if (serviceConnection != null) {
                            try {
                                mContext.unbindService(serviceConnection);
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                            }
                        }
                        bindService(mContext);
                    }else {
                        //判断独立进程还保持着连接...
                        C2Log.d("判断独立进程还保持着连接...");
                    }
                default:
            }
        }
    };

    private IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            countServiceDie++;
            C2Log.d("c2push客户端 当前绑定的binder异常断开连接 deathRecipient 次数：" + countServiceDie);
            //独立进程断开达到5次时，停止并解绑独立进程服务
            if(countServiceDie >= 5 && null != serviceConnection) {
                C2ApplicationWrapper.getContext().stopService(new Intent(C2ApplicationWrapper.getContext(), C2OffLinePushService.class));
                C2ApplicationWrapper.getContext().unbindService(serviceConnection);
            }
        }
    };

    /**
     * For each registered server, registers the client stub, starts MQTT with the persisted device
     * info JSON, then sets the splash class; the stub is registered before initMqtt is called.
     */
    private void initMqtt(String clientId, String mqttServerURI, String userToken, String deviceJws, String splashClass) {
        mLock.lock();
        try {
            remoteCallbackList.beginBroadcast();
            for(int i = 0; i < remoteCallbackList.getRegisteredCallbackCount();i++) {
                IC2ServerAidlInterface anInterface = remoteCallbackList.getBroadcastItem(i);
                // Each server's failure is caught separately so the loop goes on to the rest and
                // finishBroadcast is still reached.
                try {

                    anInterface.registerClientAidlListener(ic2ClientAidlInterface);
                    anInterface.initMqtt(clientId, mqttServerURI, userToken, deviceJws, C2PersistentLoader.getInstance().getString("c2.mobile.msgc2_device_info"));
                    anInterface.setSplashClazz(splashClass);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            remoteCallbackList.finishBroadcast();
        } catch (Exception e) {
            e.printStackTrace();
            C2Log.e("c2push error: " + e.getMessage());
        }finally {
            mLock.unlock();
        }
    }

    /**
     * Passes the id and token to every registered server; the result comes back through the
     * onRegister callbacks on the stub.
     */
    private void registerDevice(String deviceId, String deviceToken) {
        mLock.lock();
        try {
            remoteCallbackList.beginBroadcast();
            for(int i = 0; i < remoteCallbackList.getRegisteredCallbackCount();i++) {
                IC2ServerAidlInterface anInterface = remoteCallbackList.getBroadcastItem(i);
                try {
                    anInterface.registerDevice(deviceId, deviceToken);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            remoteCallbackList.finishBroadcast();
        } catch (Exception e) {
            e.printStackTrace();
            C2Log.e("c2push error: " + e.getMessage());
        }finally {
            mLock.unlock();
        }
    }

    /**
     * Reports app foreground changes from the lifecycle listener set up in init.
     */
    private void onForeground(boolean isForeground) {
        mLock.lock();
        try {
            remoteCallbackList.beginBroadcast();
            for(int i = 0; i < remoteCallbackList.getRegisteredCallbackCount();i++) {
                IC2ServerAidlInterface anInterface = remoteCallbackList.getBroadcastItem(i);
                try {
                    C2Log.d("c2push onForeground = " + isForeground);
                    anInterface.onForeground(isForeground);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            remoteCallbackList.finishBroadcast();
        } catch (Exception e) {
            e.printStackTrace();
            C2Log.e("c2push error: " + e.getMessage());
        }finally {
            mLock.unlock();
        }
    }

    /**
     * Asks each server to bind the user; the result comes back through onBundUserSuccess or
     * onBundUserFail.
     */
    private void binderUser(String userId) {
        mLock.lock();
        try {
            remoteCallbackList.beginBroadcast();
            for(int i = 0; i < remoteCallbackList.getRegisteredCallbackCount();i++) {
                IC2ServerAidlInterface anInterface = remoteCallbackList.getBroadcastItem(i);
                try {
                    C2Log.d("c2push onForeground = " + anInterface.isRegister());
                    anInterface.bindUser(userId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            remoteCallbackList.finishBroadcast();
        } catch (Exception e) {
            e.printStackTrace();
            C2Log.e("c2push error: " + e.getMessage());
        }finally {
            mLock.unlock();
        }
    }

    private void unBinderUser() {
        mLock.lock();
        try {
            remoteCallbackList.beginBroadcast();
            for(int i = 0; i < remoteCallbackList.getRegisteredCallbackCount();i++) {
                IC2ServerAidlInterface anInterface = remoteCallbackList.getBroadcastItem(i);
                try {
                    // Always passes true to the server's unbind.
                    anInterface.unBindUser(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            remoteCallbackList.finishBroadcast();
        } catch (Exception e) {
            e.printStackTrace();
            C2Log.e("c2push error: " + e.getMessage());
        }finally {
            mLock.unlock();
        }
    }

    /**
     * Pushes the new raw token, without the Bearer prefix, to every server.
     */
    private void refreshUserToken(String userToken) {
        mLock.lock();
        try {
            remoteCallbackList.beginBroadcast();
            for(int i = 0; i < remoteCallbackList.getRegisteredCallbackCount();i++) {
                IC2ServerAidlInterface anInterface = remoteCallbackList.getBroadcastItem(i);
                try {
                    anInterface.refreshUserToken(userToken);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            remoteCallbackList.finishBroadcast();
        } catch (Exception e) {
            e.printStackTrace();
            C2Log.e("c2push error: " + e.getMessage());
        }finally {
            mLock.unlock();
        }
    }

    //判断远程独立进程是否存活。
    private boolean remoteServerAlive() {
        // Starts false, so an empty list or an exception during the check counts as not alive and
        // leads the handler to rebind.
        boolean isLive = false;
        mLock.lock();
        try {
            remoteCallbackList.beginBroadcast();
            for(int i = 0; i < remoteCallbackList.getRegisteredCallbackCount();i++) {
                IC2ServerAidlInterface anInterface = remoteCallbackList.getBroadcastItem(i);
                // Any single live binder is enough to treat the service as alive.
                if(anInterface.asBinder().isBinderAlive()) {
                    isLive = true;
                }
            }
            remoteCallbackList.finishBroadcast();
        } catch (Exception e) {
            e.printStackTrace();
            C2Log.e("c2push error: " + e.getMessage());
        }finally {
            mLock.unlock();
        }
        return isLive;
    }
}
