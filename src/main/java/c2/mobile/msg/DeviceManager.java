/*
 * Runs a device's session with the message service. registerDevice builds or reuses a DeviceInfo,
 * hands the device token to the push listener and opens an MQTT connection. bindUser exchanges the
 * device token and user token for a deviceJws and reconnects MQTT with user credentials, and
 * unBindUser clears it and reconnects as the device. The flags isRegister and isLogin let bindUser
 * arrive before registration; registration's onNext then finishes the bind. Bind results and
 * notification clicks travel through static PublishSubjects shared by every instance, so a
 * listener sees only events emitted after it subscribes.
 */
package c2.mobile.msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import c2.mobile.msg.base.DeviceInfo;
import c2.mobile.msg.base.OnResultCallBack;
import c2.mobile.msg.exception.ResponseThrowable;
import c2.mobile.msg.mqtt.MqttConfig;
import c2.mobile.msg.mqtt.MqttManager;
import c2.mobile.msg.mqtt.callback.C2MqttReceiveListener;
import c2.mobile.msg.mqtt.callback.C2MqttStateListener;
import c2.mobile.msg.mqtt.callback.C2NotificationListener;
import c2.mobile.msg.mqtt.callback.C2RegisterPushListener;
import c2.mobile.msg.net.NetHelper;
import c2.mobile.msg.push.C2PushHelper;
import c2.mobile.msg.push.C2PushType;
import c2.mobile.msg.push.PushListener;
import c2.mobile.msg.util.ToolUtil;

import com.c2.mobile.log.C2Log;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.xiaomi.mipush.sdk.MiPushMessage;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.observers.DisposableCompletableObserver;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DeviceManager {

    private static final String PUSH_TYPE_KEY = "pushType";
    private static final String DEVICE_TOKEN_KEY = "deviceToken";
    private static final String PUSH_TOKEN__KEY = "thirdToken";
    /**
     * Static, so bind results from any DeviceManager reach every current subscriber; a
     * PublishSubject does not replay, so a result emitted before setUserBindListener runs is lost.
     */
    private static final Subject<BindUserResult> USER_BINDING_SUBJECT =PublishSubject.create();
    /**
     * Notification clicks parsed by handlePushData; static and non-replaying, so a click sent
     * before setPushLauncherListener is lost.
     */
    private static final Subject<PushClickEvent> PUSH_DATA_SUBJECT =PublishSubject.create();
    private final Context mContext;
    private final MqttManager mMqttManager;
    /**
     * Set true as soon as bindUser accepts a user id, before the server bind; bindUser() resets it
     * on any failure and unBindUser clears it.
     */
    private volatile boolean isLogin = false;
    /**
     * Set only after registration succeeds; once true, later registerDevice calls report success
     * without doing anything.
     */
    private boolean isRegister = false;

    private final String clientId;
    /**
     * User id from bindUser; cleared by unBindUser before the server unbind runs.
     */
    private String mUserId;
    /**
     * Credential returned by the server bind; used as the MQTT password while a user is bound and
     * cleared on unbind.
     */
    private String deviceJws;
    /**
     * JSON form of a DeviceInfo supplied by the caller, parsed lazily by getDeviceInfo.
     */
    private String deviceInfo;
    private String userToken;
    private DeviceInfo mDeviceInfo;
    /**
     * This instance's subscription of its bind listener to USER_BINDING_SUBJECT; replaced on each
     * accepted bindUser.
     */
    private Disposable mBindDisposable;
    private Disposable mPushMessageDisposable;
    private SaveDeviceJwsListener saveDeviceJwsListener;
    private SaveDeviceInfoListener saveDeviceInfoListener;
    private C2RegisterPushListener c2RegisterPushListener;

    public DeviceManager(Context context, String clientId, String mqttHost, String userToken, String deviceJws, String deviceInfo) {

        // clientId and mqttHost are needed at once for the MQTT config below, so they are checked
        // here rather than on use.
        if (context == null || TextUtils.isEmpty(clientId) || TextUtils.isEmpty(mqttHost))
            throw new IllegalArgumentException("Null parameters, context= " + context + " ,clientId= " + clientId + " ,mqttHost= " + mqttHost);
        this.clientId = clientId;
        this.userToken = userToken;
        this.deviceJws = deviceJws;
        this.deviceInfo = deviceInfo;
        // Only the application context is kept, so the manager does not hold on to an Activity.
        this.mContext = context.getApplicationContext();

        mMqttManager = new MqttManager(context);
        // Connect success and failure are ignored here.
        mMqttManager.setConnectListener(new MqttManager.IMqttConnectListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Throwable e) {
            }
        });

        // Values are handed to MqttConfig as given. The MQTT client id joins clientId and the
        // device id with a slash, e.g. "app1" and "abc" give "app1/abc". Later MqttConfig.Builder
        // calls add the devices topic and credentials.
        MqttConfig.Builder.create()
                .host(mqttHost)
                .systemTopic(clientId)
                .cleanSession(false)
                .connectionTimeout(10)
                .keepAliveInterval(20)
                .automaticReconnect(true)
                .clientId(clientId + "/" + ToolUtil.getDeviceId(context))
                .apply();
    }

    // 获取设备token建立mqtt链接
    public String getDeviceToken() {
        // Both getters read the parsed DeviceInfo, so they return null until registration saves
        // one or the constructor's JSON parses.
        if (getDeviceInfo() != null) {
            return getDeviceInfo().getDeviceToken();
        } else
            return null;
    }

    public String getDeviceId() {
        if (getDeviceInfo() != null) {
            return getDeviceInfo().getDeviceId();
        } else
            return null;
    }

    /**
     * Public entry: runs the private registerDevice, then registerPush for the resulting token,
     * then connects MQTT and finishes any pending bind.
     */
    public void registerDevice(String deviceToken, String pushToken, IDeviceRegisterListener listener) {
        // A call after a success short-circuits to onSuccess.
        if (isRegister) {
            if (listener != null)
                listener.onSuccess();
            return;
        }

        // doOnNext runs before the observer's onNext, so the push listener gets the device token
        // before MQTT connects; its Completable is subscribed and not awaited.
        registerDevice(deviceToken,pushToken).doOnNext(new Consumer<DeviceInfo>() {
            @Override
            public void accept(DeviceInfo deviceInfo) throws Throwable {
                registerPush(deviceInfo.getDeviceToken()).subscribe();
            }
        }).subscribe(new DisposableObserver<DeviceInfo>() {
            @Override
            public void onNext(DeviceInfo deviceInfo) {
                isRegister=true;
                C2Log.d("mqtt 服务端注册设备成功 isRegister = "+isRegister+" isLogin = "+isLogin);
                C2Log.d("mqtt 服务端注册设备成功 deviceInfo = "+deviceInfo);
                // Subscribes to a per-device topic, e.g. clientId "app" and device id "42" give
                // "app_42"; skipped when the id is empty.
                if (!TextUtils.isEmpty(deviceInfo.getDeviceId()))
                    MqttConfig.Builder.create().devicesTopic(clientId + "_" + deviceInfo.getDeviceId()).apply();
                // Connects as the device, or with user credentials if bindUser has already set
                // isLogin.
                connectMqttService();
                // bindUser(String, listener) defers the server bind until registration; this
                // completes it.
                if (isLogin)
                    bindUser();
            }

            @Override
            public void onError(Throwable e) {
                // Failure leaves isRegister false, so a later call tries again.
                if (listener!=null)
                    listener.onFail(e);
            }

            @Override
            public void onComplete() {
                // onComplete follows onNext, so success is reported once connect and any bind have
                // been started, not once they finish.
                if (listener!=null)
                    listener.onSuccess();
            }
        });
    }



    public void bindUser(String userId, final IUserActionListener listener) {
        C2Log.d("mqtt 服务端接收远程调用bindUser() isLogin = "+isLogin+" userId = "+userId+" isRegister = "+isRegister);
        // Ignored while already logged in or for an empty id; the listener is then neither stored
        // nor called.
        if (isLogin || TextUtils.isEmpty(userId))
            return;

        mUserId = userId;
        // Replaces this instance's previous bind subscription before any result can be emitted.
        setUserBindListener(listener);

        // Marked logged in before the server bind; bindUser() sets it back to false if tokens are
        // missing or the bind fails.
        isLogin = true;

        if (isRegister) {
            bindUser();
        }
    }

    /**
     * Logs out: clears the user id and deviceJws at once, then optionally unbinds on the server
     * while reconnecting MQTT as the device.
     */
    public void unBindUser(boolean unBindOnNet, final IUserActionListener userActionListener) {

        // Nothing to undo when not logged in, so the listener completes immediately.
        if (!isLogin) {
            if (userActionListener != null)
                userActionListener.onComplete();
            return;
        }
        // Copies are taken before the fields are cleared, so the network unbind still gets the old
        // user id and deviceJws.
        String mUserId = this.mUserId;
        String deviceJws = this.deviceJws;
        this.mUserId = null;

        // Goes through saveDeviceJws, so the caller's listener is also told the stored value is
        // now null.
        cleanDeviceJws();

        Observable.just(unBindOnNet)
                .flatMapCompletable((Function<Boolean, CompletableSource>) unBindOnNet1 -> {
                    if (unBindOnNet1) {
                        // mergeArrayDelayError runs the server unbind and the reconnect together
                        // and reports an error only after both end, so one failure does not cancel
                        // the other.
                        return Completable.mergeArrayDelayError(
                                unBindUserOnNet(mUserId, userToken, deviceJws),
                                switchMqttConnect()
                        );
                    } else {
                        return switchMqttConnect();
                    }
                }).subscribe(new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                if (userActionListener != null)
                    userActionListener.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                C2Log.e("用户解绑失败",e);
                if (userActionListener != null)
                    userActionListener.onError(e);
            }
        });

        // Cleared right after subscribing; connectMqttService, run once disconnect finishes, uses
        // device credentials only when it sees isLogin false.
        isLogin = false;
    }

    public void setConnectStateListener(C2MqttStateListener listener) {
        mMqttManager.setMqttStateListener(listener);
    }

    public void setC2RegisterPushListener(C2RegisterPushListener listener){
        this.c2RegisterPushListener=listener;
    }

    public void setImMessageReceiveListener(C2MqttReceiveListener imMessageReceiveListener) {
        mMqttManager.ImPushSubject(imMessageReceiveListener);
    }

    public void setSysMessageReceiveListener(C2MqttReceiveListener listener) {
        mMqttManager.SysPushSubject(listener);
    }

    public void setCustomReceiveListener(String from, C2MqttReceiveListener listener) {
        mMqttManager.setCustomMqttListenerByFrom(from, listener);
    }


    public void setPushMessageReceiveListener(PushListener listener) {
        C2PushHelper.getInstance().setPushListener(listener);
    }

    public void setNotificationReceiveListener(C2NotificationListener listener) {
        mMqttManager.NotificationSubject(listener);
    }

    /**
     * Turns a notification-click intent into a PushClickEvent, choosing how to parse it by the
     * push type C2PushHelper reports; an intent without extras is ignored.
     */
    public void handlePushData(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            switch (C2PushHelper.getInstance().getPushType()) {
                case MIPUSH:
                    try {
                        // The MIPUSH case reads a serialized message under "key_message" and
                        // forwards only its extra map, and only when that map is non-empty.
                        MiPushMessage miPushMessage = (MiPushMessage) intent.getSerializableExtra("key_message");
                        if (miPushMessage != null && !miPushMessage.getExtra().isEmpty()) {
                            HashMap<String, Object> customMap = new HashMap<>(miPushMessage.getExtra());
                            sendClickPush(C2PushType.MIPUSH, customMap);
                        }
                    } catch (Throwable e) {
                        C2Log.e("小米通知点击消息解析失败",e);
                    }
                    break;
                case HMSPUSH:
                    try {
                        Bundle bundle = intent.getExtras();
                        // The other channels copy every Bundle extra as-is; an empty Bundle sends
                        // nothing.
                        if (bundle != null && bundle.size() > 0) {
                            Map<String, Object> map = new HashMap<>();
                            Set<String> keySet = bundle.keySet();
                            for (String key : keySet) {
                                map.put(key, bundle.get(key));
                            }
                            sendClickPush(C2PushType.HMSPUSH, map);
                        }
                    } catch (Throwable e) {
                        C2Log.e("华为通知点击消息解析失败",e);
                    }
                    break;
                case OPPOPUSH:
                    try {
                        Bundle bundle = intent.getExtras();
                        if (bundle != null && bundle.size() > 0) {
                            Map<String, Object> map = new HashMap<>();
                            Set<String> keySet = bundle.keySet();
                            for (String key : keySet) {
                                map.put(key, bundle.get(key));
                            }
                            sendClickPush(C2PushType.OPPOPUSH, map);
                        }
                    } catch (Throwable e) {
                        C2Log.e("Oppo通知点击消息解析失败", e);
                    }
                    break;
                case VIVOPUSH:
                    try {
                        Bundle bundle = intent.getExtras();
                        // VIVOPUSH also requires the "vivo_push_messageId" key, so intents without
                        // it send no click event.
                        if (bundle != null && bundle.size() > 0 && bundle.containsKey("vivo_push_messageId")) {
                            Map<String, Object> map = new HashMap<>();
                            Set<String> keySet = bundle.keySet();
                            for (String key : keySet) {
                                map.put(key, bundle.get(key));
                            }
                            sendClickPush(C2PushType.VIVOPUSH, map);
                        }
                    } catch (Throwable e) {
                        C2Log.e("VIVO通知点击消息解析失败", e);
                    }
                    break;
            }
        }
    }

    public void setPushLauncherListener(PushLauncherListener listener) {
        // A null listener is ignored and keeps any existing subscription.
        if (listener==null)
            return;
        // One launcher subscription per instance; the old one is disposed first.
        if (mPushMessageDisposable!=null && !mPushMessageDisposable.isDisposed())
            mPushMessageDisposable.dispose();

        mPushMessageDisposable =PUSH_DATA_SUBJECT
                .distinctUntilChanged()
                .subscribeWith(new DisposableObserver<PushClickEvent>() {
                    @Override
                    public void onNext(PushClickEvent event) {
                        Log.i("hptest",
                                "push:[" + event.type.getName()
                                        + "],customData->" + event.extra);
                        listener.onLaunch(event);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void setSaveDeviceJwsListener(SaveDeviceJwsListener saveDeviceJwsListener) {
        this.saveDeviceJwsListener = saveDeviceJwsListener;
    }

    public void setSaveDeviceInfoListener(SaveDeviceInfoListener saveDeviceInfoListener) {
        this.saveDeviceInfoListener = saveDeviceInfoListener;
    }

    /**
     * Parses the deviceInfo JSON once and caches the result. An empty string gives null, and a
     * parse failure is printed and also yields null, so parsing is tried again on the next call.
     */
    private DeviceInfo getDeviceInfo() {
        if (mDeviceInfo == null) {
            try {
                if (TextUtils.isEmpty(deviceInfo))
                    return null;
                mDeviceInfo = new Gson().fromJson(deviceInfo, DeviceInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mDeviceInfo;
    }

    /**
     * Server bind needs both the device token and the user token; without them it resets isLogin
     * and emits no bind result, so the listener is not called.
     */
    private void bindUser() {
        C2Log.d("mqtt 服务端接收远程调用bindUser() hasDeviceToken = "+!TextUtils.isEmpty(getDeviceToken())+" hasUserToken = "+!TextUtils.isEmpty(userToken));
        if (TextUtils.isEmpty(getDeviceToken())||TextUtils.isEmpty(userToken)) {
            isLogin = false;
            return;
        }
        NetHelper.bindUser(clientId, getDeviceToken(), userToken, new OnResultCallBack<String>() {
            @Override
            public void onSuccess(String deviceJws) {
                Logger.d("mqtt绑定用户成功");

                // A success with an empty deviceJws is treated as an error and resets login.
                if (!TextUtils.isEmpty(deviceJws)) {
                    // Saved before reconnecting because connectMqttService uses deviceJws as the
                    // password.
                    saveDeviceJws(deviceJws);
                    // The reconnect is not awaited; bind success is emitted right away.
                    switchMqttConnect().subscribe();
                    bindUserSuccess();
                }else{
                    ResponseThrowable responseThrowable=new ResponseThrowable();
                    responseThrowable.code="http_result_err";
                    responseThrowable.message="用户绑定成功，未刷新deviceJws";
                    isLogin = false;
                    bindUserError(responseThrowable);
                }
            }

            @Override
            public void onError(String code, String message) {
                Logger.d("mqtt绑定用户失败，deviceToken: " + message);
                isLogin = false;
                ResponseThrowable responseThrowable=new ResponseThrowable();
                responseThrowable.code=code;
                responseThrowable.message=message;
                bindUserError(responseThrowable);
            }
        });
    }

    /**
     * A missing user id, token or deviceJws completes without a request, so the unbind still
     * counts as done locally.
     */
    private Completable unBindUserOnNet(String userId, String userToken, String deviceJws) {
        return Completable.create(emitter -> {
            if (TextUtils.isEmpty(userId)
                    || TextUtils.isEmpty(userToken)
                    || TextUtils.isEmpty(deviceJws)) {
                emitter.onComplete();
                return;
            }
            NetHelper.unBindUser(clientId, deviceJws, userId, userToken, new OnResultCallBack<Object>() {
                @Override
                public void onSuccess(Object result) {
                    emitter.onComplete();
                }

                @Override
                public void onError(String code, String message) {
                    ResponseThrowable responseThrowable=new ResponseThrowable();
                    responseThrowable.message=message;
                    responseThrowable.code=code;
                    emitter.onError(responseThrowable);
                }
            });
        });
    }

    /**
     * Disconnects, and only after the disconnect succeeds reconnects with credentials for the
     * current isLogin state; a disconnect error fails the Completable without reconnecting.
     */
    private Completable switchMqttConnect() {

        return Completable.create(emitter -> mMqttManager.disconnect(new MqttManager.IMqttDisconnectListener() {
            @Override
            public void onSuccess() {
                connectMqttService();
                emitter.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                Logger.w("mqtt断开失败" + e);
                emitter.onError(e);
            }

        }));
    }

    /**
     * Chooses MQTT credentials. A logged-in user with an id connects as that id with deviceJws and
     * subscribes to clientId_userId; in every other case the device id and device token are used.
     */
    private void connectMqttService() {
        if (isLogin) {
            MqttConfig.Builder.create().userName(!TextUtils.isEmpty(mUserId) ? mUserId : getDeviceId())
                    .password(!TextUtils.isEmpty(mUserId) ? deviceJws : getDeviceToken())
                    .apply();
            if (!TextUtils.isEmpty(mUserId)) {
                mMqttManager.subscriptionToTopic(clientId + "_" + mUserId, null);
            }
        } else {
            MqttConfig.Builder.create()
                    .userName(getDeviceId())
                    .password(getDeviceToken())
                    .apply();

        }

        mMqttManager.connect();
    }

    /**
     * The listener lets the caller persist the value; it receives null when the value is cleared.
     */
    private void saveDeviceJws(String deviceJws) {
        this.deviceJws = deviceJws;
        if (saveDeviceJwsListener != null)
            saveDeviceJwsListener.onSaveDeviceJws(deviceJws);
    }

    /**
     * Caches the new DeviceInfo and hands its JSON to the listener, in the same form the
     * constructor's deviceInfo parameter takes.
     */
    private void saveDeviceInfo(DeviceInfo deviceInfo) {
        mDeviceInfo = deviceInfo;
        if (saveDeviceInfoListener != null) {
            saveDeviceInfoListener.onSaveDeviceInfo(new Gson().toJson(deviceInfo));
        }
    }

    private void cleanDeviceJws() {
        saveDeviceJws(null);
    }

    /**
     * Emits one DeviceInfo. A new one is built when none is cached, the cached one has no token,
     * or the client id, device id, brand, model, OS version or form factor differ. Otherwise the
     * cached one is emitted, keeping its stored tokens instead of the ones passed in.
     */
    private Observable<DeviceInfo> registerDevice(String deviceToken, String pushToken) {
        return Observable.create(emitter -> {
                    try {
                        // Empty tokens fail the stream before any device data is read.
                        if (TextUtils.isEmpty(deviceToken)||TextUtils.isEmpty(pushToken)){
                            emitter.onError(new Throwable("注册设备入参deviceId or deviceToken为空"));
                            return;
                        }

                        String id = ToolUtil.getDeviceId(mContext);
                        String deviceBrand = ToolUtil.getDeviceBrand();
                        String deviceModel = ToolUtil.getSystemModel();
                        String systemVersion = ToolUtil.getSystemVersion();
                        // Form factor is sent as the string "PAD" or "PHONE".
                        String isTablet = ToolUtil.isPad(mContext) ? "PAD" : "PHONE";
                        if (getDeviceInfo() == null || getDeviceToken()==null || getDeviceInfo().isDiff(clientId, id, deviceBrand, deviceModel, systemVersion, isTablet)) {

                            DeviceInfo deviceInfo = new DeviceInfo(clientId, deviceToken,pushToken,id, deviceBrand,
                                    deviceModel, systemVersion, isTablet);
                            saveDeviceInfo(deviceInfo);
                            emitter.onNext(deviceInfo);
                        } else {
                            C2Log.i("设备已经注册，deviceToken:[%s]",getDeviceToken());
                            emitter.onNext(getDeviceInfo());
                        }
                        emitter.onComplete();
                    } catch (Throwable e) {
                        emitter.onError(e);
                    }
                }
        );
    }

    /**
     * Only forwards the token to the caller's listener, then completes at once whether or not a
     * listener is set.
     */
    private Completable registerPush(String deviceToken){
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Throwable {
                C2Log.d("c2push 服务端 registerPush c2RegisterPushListener = "+c2RegisterPushListener);
                if (c2RegisterPushListener!=null){
                    c2RegisterPushListener.registerPush(deviceToken);
                }
                emitter.onComplete();
            }
        });
    }

    private void bindUserSuccess(){
        USER_BINDING_SUBJECT.onNext(new BindUserResult());
    }
    private void bindUserError(Throwable e){
        USER_BINDING_SUBJECT.onNext(new BindUserResult(e));
    }

    /**
     * Maps each bind result to onComplete or onError; nothing here terminates the subject, so the
     * observer's own onError and onComplete are not reached by this class.
     */
    private void setUserBindListener(final IUserActionListener listener) {
        if (mBindDisposable!=null && !mBindDisposable.isDisposed())
            mBindDisposable.dispose();

        mBindDisposable=USER_BINDING_SUBJECT.subscribeWith(new DisposableObserver<BindUserResult>() {
            @Override
            public void onNext(BindUserResult result) {
                if (listener!=null) {
                    if (result.isSuccess) {
                        listener.onComplete();
                    }else {
                        listener.onError(result.throwable);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (listener!=null) {
                    listener.onError(e);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public String getmUserId() {
        return mUserId;
    }

    public boolean isLogin(){return isLogin;}

    public boolean isRegister() {
        return isRegister;
    }

    /**
     * Only stored; it takes effect on the next bind or unbind, which read it then.
     */
    public void setUserToken(String userToken){
        C2Log.d("mqtt 服务端接收setUserToken");
        this.userToken=userToken;
    }

    public interface SaveDeviceJwsListener {
        void onSaveDeviceJws(String deviceJws);
    }

    public interface SaveDeviceInfoListener {
        void onSaveDeviceInfo(String deviceInfo);
    }

    public interface IDeviceRegisterListener{
        void onSuccess();
        void onFail(Throwable e);
    }

    public interface IUserActionListener {
        void onComplete();

        void onError(Throwable exception);
    }

    public interface PushLauncherListener {
        void onLaunch(PushClickEvent event);
    }

    /**
     * Success carries no throwable; a failure carries the cause that is passed to the listener's
     * onError.
     */
    static class BindUserResult{
        private final boolean isSuccess;
        private Throwable throwable;

        public BindUserResult() {
            this.isSuccess=true;
        }

        public BindUserResult(Throwable throwable) {
            this.throwable = throwable;
            this.isSuccess=false;
        }

    }

    public static class PushClickEvent {
        private final C2PushType type;
        private final Map<String, Object> extra;

        public PushClickEvent(C2PushType type, Map<String, Object> extra) {
            this.type = type;
            // The extra map is copied, so later changes to the caller's map do not reach the
            // event; a null map throws NullPointerException.
            this.extra = new HashMap<>(extra);
        }

        public C2PushType getType() { return type; }
        public Map<String, Object> getExtra() { return extra; }
    }

    /**
     * Every call emits a fresh event to all current launcher subscribers.
     */
    private void sendClickPush(C2PushType type, Map<String, Object> customMap) {
        PUSH_DATA_SUBJECT.onNext(new PushClickEvent(type,customMap));
    }
}
