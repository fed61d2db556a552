/*
 * Server side of a cross-process push service: remote clients register callback binders, then call
 * initMqtt, which builds a DeviceManager and attaches listeners to it. Each listener event becomes
 * a Message posted to a main-looper Handler, and handleMessage sends it to every registered client
 * under a shared lock. Inbound remote calls such as bindUser, unBindUser and registerDevice pass
 * through to the DeviceManager, and their results come back along the same Handler path. Until
 * initMqtt has run, most remote methods do nothing or return null/false. registerDevice is the
 * exception: it stores its arguments and sets up a deferred registration subscriber instead.
 */
package c2.mobile.msg.push.service;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.text.TextUtils;

import c2.mobile.msg.DeviceManager;
import c2.mobile.msg.binder.IC2ClientAidlInterface;
import c2.mobile.msg.binder.IC2ServerAidlInterface;
import c2.mobile.msg.constant.C2PushServiceConstant;
import c2.mobile.msg.mqtt.agent.NotificationPublishAgent;
import c2.mobile.msg.mqtt.bean.CMDBodyBean;
import c2.mobile.msg.mqtt.bean.MqttMessageBean;
import c2.mobile.msg.mqtt.bean.MqttMsgEvent;
import c2.mobile.msg.mqtt.bean.MqttState;
import c2.mobile.msg.mqtt.callback.C2MqttReceiveListener;
import c2.mobile.msg.mqtt.callback.C2MqttStateListener;
import c2.mobile.msg.mqtt.callback.C2NotificationListener;
import c2.mobile.msg.mqtt.callback.C2RegisterPushListener;
import c2.mobile.msg.util.GsonUtil;

import com.c2.mobile.log.C2Log;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.subjects.ReplaySubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * The binder object handed to clients. Its state is the DeviceManager built by initMqtt, the
 * client callback list, and the last device id and token passed to registerDevice.
 */
public class C2PushAidlImpl extends IC2ServerAidlInterface.Stub {
    /**
     * Kept only to pass to the DeviceManager constructor in initMqtt.
     */
    private Context mContext;
    /**
     * Stays null until initMqtt runs; each call to initMqtt replaces it. The remote methods check
     * it for null. handlerMqttCMD and register dereference it directly, and they are reached only
     * from listeners on this manager or after the null check in registerDevice.
     */
    private DeviceManager mDeviceManager;
    /**
     * Message.what codes. Each one is posted by exactly one producer in this class and matched by
     * one case in mHandler.handleMessage, which casts msg.obj to the type that producer stored.
     */
    private static final int RECEIVE_NEW_MSG = 10001;
    private static final int CONNECT_STATE = 10002;
    private static final int MQTT_INIT_FINISH = 10003;
    private static final int HANDLE_CMD = 10004;
    private static final int HANDLE_ABS_CMD = 10005;
    private static final int SAVE_DEVICE_JWT = 10006;
    private static final int BINDER_USER_SUCCESS = 10008;
    private static final int BINDER_USER_FAIL = 10009;
    private static final int UN_BINDER_USER_SUCCESS = 10010;
    private static final int UN_BINDER_USER_FAIL = 10011;
    private static final int REGISTER_PUSH = 10012;
    private static final int SET_BADGE = 10013;
    private static final int SAVE_DEVICE_INFO = 10014;
    private static final int REGISTER_DEVICE_SUCCESS = 10015;
    private static final int REGISTER_DEVICE_FAIL = 10016;

    /**
     * Created only when registerDevice arrives before initMqtt, and replaced by a new subject on
     * every such call.
     */
    private Subject<Object> REGISTER_SUBJECT = null;
    /**
     * Last id and token passed to registerDevice. They are stored even when the manager does not
     * exist yet, and are exposed through getMyDeviceId and getMyDeviceToken.
     */
    private String myDeviceId;
    private String myDeviceToken;

    public C2PushAidlImpl(Context context) {
        mContext = context;
    }

    /**
     * 远程跨进程监听
     */
    private RemoteCallbackList<IC2ClientAidlInterface> remoteCallbackList = new RemoteCallbackList<>();

    /**
     * 注册跨进程监听的引用
     *
     * @param before_main 远程监听binder
     * @throws RemoteException
     */
    @Override
    public void registerClientAidlListener(IC2ClientAidlInterface before_main) throws RemoteException {
        C2Log.d("c2push服务端 registerClientAidlListener");
        remoteCallbackList.register(before_main);
        // linkToDeath throws RemoteException for a binder that is already dead, so it is attempted
        // only on live, non-null binders; the recipient itself only logs.
        if (before_main != null && before_main.asBinder().isBinderAlive()) {
            before_main.asBinder().linkToDeath(deathRecipient, 0);
        }
    }

    /**
     * 解注册跨进程监听的引用
     *
     * @param before_main 远程监听binder
     * @throws RemoteException
     */
    @Override
    public void unRegisterClientAidlListener(IC2ClientAidlInterface before_main) throws RemoteException {
        C2Log.d("c2push服务端 unRegisterClientAidlListener");
        // Unregistering a binder that was never registered just returns false, which is ignored
        // here.
        remoteCallbackList.unregister(before_main);
    }


    /**
     * Bound to the main looper, so every client broadcast runs on the main thread in posting
     * order, whatever thread the DeviceManager listener fired on. A msg.obj whose type differs
     * from its case's cast would throw ClassCastException here.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case RECEIVE_NEW_MSG:
                    MqttMsgEvent event = (MqttMsgEvent) msg.obj;
                    onReceiveNewMessage(event.getTopic(), event.getMessage());
                    break;

                case CONNECT_STATE:
                    // msg.obj holds an Integer that was autoboxed in onMqttConnectState; the cast
                    // unboxes it back to int.
                    int state = (int) msg.obj;
                    onConnectState(state);
                    break;

                case MQTT_INIT_FINISH:
                    onInitMqttFinish();
                    break;

                case HANDLE_CMD:
                    CMDBodyBean cmdBodyBean = (CMDBodyBean) msg.obj;
                    // Only operation and userId reach clients through this case; HANDLE_ABS_CMD
                    // carries the extra fields.
                    onReceiveCmd(cmdBodyBean.getOperation(), cmdBodyBean.getUserId());
                    break;

                case HANDLE_ABS_CMD:
                    CMDBodyBean absCmdBodyBean = (CMDBodyBean) msg.obj;
                    onAbsReceiveCmd(absCmdBodyBean.getOperation(), absCmdBodyBean.getUserId(), absCmdBodyBean.getLoginTime(), absCmdBodyBean.getDeviceModel());
                    break;

                case SAVE_DEVICE_JWT:
                    String jws = (String) msg.obj;
                    saveDeviceJws(jws);
                    break;

                case BINDER_USER_SUCCESS:
                    bindUserSuccess();
                    break;

                case BINDER_USER_FAIL:
                    bindUserFail();
                    break;

                case UN_BINDER_USER_SUCCESS:
                    unBindUserSuccess();
                    break;

                case UN_BINDER_USER_FAIL:
                    unBindUserFail();
                    break;

                case REGISTER_PUSH:
                    String tokenPush = (String) msg.obj;
                    onRegisterPush(tokenPush);
                    break;

                case SET_BADGE:
                    // The value stored by the notification listener is unboxed to int here before
                    // it is sent to clients.
                    int badge = (int) msg.obj;
                    onSetBadge(badge);
                    break;

                case SAVE_DEVICE_INFO:
                    String deviceInfo = (String) msg.obj;
                    saveDeviceInfo(deviceInfo);
                    break;

                case REGISTER_DEVICE_SUCCESS:
                    onRegisterDeviceSuccess();
                    break;

                case REGISTER_DEVICE_FAIL:
                    onRegisterDeviceFail();
                    break;
            }
        }
    };


    /**
     * Decides whether a server command needs a local unbind first. If the command is an offline
     * one and the logged-in user matches the command's user, the user is unbound and the command
     * is forwarded only after the unbind completes. If the unbind fails, nothing is forwarded.
     * Example: logged in as "u1", offline command for "u1" → unbind, then forward; offline command
     * for "u2" → forwarded at once with no unbind.
     */
    private void handlerMqttCMD(CMDBodyBean result) {
        if (result.isOffline() && mDeviceManager.isLogin() && TextUtils.equals(mDeviceManager.getmUserId(), result.getUserId())) {
            // false is passed as the offlineMsg flag, the same parameter a client controls through
            // the remote unBindUser.
            mDeviceManager.unBindUser(false, new DeviceManager.IUserActionListener() {
                @Override
                public void onComplete() {
                    // Both command forms are posted back to back, so each client receives
                    // onReceiveCmd and then onAbsReceiveCmd for the same command.
                    handleCMD(result.getOperation(), result.getUserId());
                    handAbsCMD(result.getOperation(), result.getUserId(), result.getLoginTime(), result.getDeviceModel());
                }

                @Override
                public void onError(Throwable error) {
                }
            });
        } else {
            if (result.isDataWiping()) {
                handleCMD(result.getOperation(), result.getUserId());
                handAbsCMD(result.getOperation(), result.getUserId(), result.getLoginTime(), result.getDeviceModel());
            } else {
                handleCMD(result.getOperation(), result.getUserId());
                handAbsCMD(result.getOperation(), result.getUserId(), result.getLoginTime(), result.getDeviceModel());
            }
        }
    }

    /**
     * Copies the two fields into a new bean and posts it, so the broadcast happens on the main
     * looper rather than on the thread that parsed the MQTT message.
     */
    private void handleCMD(String operation, String userId) {
        CMDBodyBean cmdBodyBean = new CMDBodyBean();
        cmdBodyBean.setOperation(operation);
        cmdBodyBean.setUserId(userId);
        Message message = Message.obtain();
        message.what = HANDLE_CMD;
        message.obj = cmdBodyBean;
        mHandler.sendMessage(message);
    }


    /**
     * Same as handleCMD, but the bean also carries loginTime and deviceModel for the client's
     * extended command callback.
     */
    private void handAbsCMD(String operation, String userId, String loginTime, String deviceModel) {
        CMDBodyBean cmdBodyBean = new CMDBodyBean();
        cmdBodyBean.setOperation(operation);
        cmdBodyBean.setUserId(userId);
        cmdBodyBean.setLoginTime(loginTime);
        cmdBodyBean.setDeviceModel(deviceModel);

        Message message = Message.obtain();
        message.what = HANDLE_ABS_CMD;
        message.obj = cmdBodyBean;
        mHandler.sendMessage(message);
    }

    /**
     * Held by every broadcast method from beginBroadcast through finishBroadcast. A nested
     * beginBroadcast on the same RemoteCallbackList throws IllegalStateException, so passes must
     * not overlap.
     */
    private Lock mLock = new ReentrantLock();


    /**
     * 接收到新信息
     *
     * @param topic
     * @param message
     */
    private void onReceiveNewMessage(String topic, String message) {
        // Sends a received MQTT topic and payload to every client. The other broadcast methods
        // below follow the same lock/begin/loop/finish shape.
        mLock.lock();
        try {
            // beginBroadcast returns the number of clients captured at this moment;
            // getBroadcastItem is valid only for indexes below that count.
            int count = remoteCallbackList.beginBroadcast();
            for (int i = 0; i < count; i++) {
                IC2ClientAidlInterface item = remoteCallbackList.getBroadcastItem(i);
                // An exception from one client is caught per item, so the remaining clients
                // still receive the call.
                try {
                    item.onReceiveNewMessage(topic, message);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            // finishBroadcast must pair with beginBroadcast, or the next broadcast fails. The
            // per-client catch keeps client errors from skipping it. Only an exception from
            // beginBroadcast itself lands in the outer catch.
            remoteCallbackList.finishBroadcast();
        } catch (Exception e) {
            e.printStackTrace();
            C2Log.e("c2push error: " + e.getMessage());
        } finally {
            // Unlocking in finally releases the lock even when beginBroadcast throws; otherwise
            // later broadcasts would block forever.
            mLock.unlock();
        }
    }

    /**
     * 通知连接状态变化
     *
     * @param state
     */
    private void onConnectState(int state) {
        // Sends the integer state that onMqttConnectState mapped from MqttState to each client's
        // connectState.
        mLock.lock();
        try {
            int count = remoteCallbackList.beginBroadcast();
            for (int i = 0; i < count; i++) {
                IC2ClientAidlInterface item = remoteCallbackList.getBroadcastItem(i);
                try {
                    item.connectState(state);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            remoteCallbackList.finishBroadcast();
        } catch (Exception e) {
            e.printStackTrace();
            C2Log.e("c2push error1: " + e.getMessage());
        } finally {
            mLock.unlock();
        }
    }

    /**
     * 初始化完成mqtt
     */
    private void onInitMqttFinish() {
        // Tells clients the DeviceManager is ready. It is triggered once at the end of each
        // initMqtt call.
        mLock.lock();
        try {
            int count = remoteCallbackList.beginBroadcast();
            for (int i = 0; i < count; i++) {
                IC2ClientAidlInterface item = remoteCallbackList.getBroadcastItem(i);
                try {
                    item.onInitMqttFinish();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            remoteCallbackList.finishBroadcast();
        } catch (Exception e) {
            e.printStackTrace();
            C2Log.e("c2push error2: " + e.getMessage());
        } finally {
            mLock.unlock();
        }
    }

    /**
     * 接收到mqtt 发起的command
     *
     * @param operation command
     * @param userId    guid
     */
    private void onReceiveCmd(String operation, String userId) {
        // Sends the short form of a server command, operation plus user id, to clients.
        mLock.lock();
        try {
            int count = remoteCallbackList.beginBroadcast();
            for (int i = 0; i < count; i++) {
                IC2ClientAidlInterface item = remoteCallbackList.getBroadcastItem(i);
                try {
                    item.onReceiveCmd(operation, userId);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            remoteCallbackList.finishBroadcast();
        } catch (Exception e) {
            e.printStackTrace();
            C2Log.e("c2push error3: " + e.getMessage());
        } finally {
            mLock.unlock();
        }
    }

    /**
     * 接收到mqtt 发起的command
     *
     * @param operation command
     * @param userId    guid
     */
    private void onAbsReceiveCmd(String operation, String userId, String loginTime, String deviceModel) {
        // Sends the long form of a server command, which adds login time and device model.
        mLock.lock();
        try {
            int count = remoteCallbackList.beginBroadcast();
            for (int i = 0; i < count; i++) {
                IC2ClientAidlInterface item = remoteCallbackList.getBroadcastItem(i);
                try {
                    item.onAbsReceiveCmd(operation, userId, loginTime, deviceModel);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            remoteCallbackList.finishBroadcast();
        } catch (Exception e) {
            e.printStackTrace();
            C2Log.e("c2push error4: " + e.getMessage());
        } finally {
            mLock.unlock();
        }
    }


    /**
     * 保存设备token
     *
     * @param jws jwt = token
     */
    private void saveDeviceJws(String jws) {
        // Hands the device JWS string from the DeviceManager to every client. This process does
        // not store it itself.
        mLock.lock();
        try {
            int count = remoteCallbackList.beginBroadcast();
            for (int i = 0; i < count; i++) {
                IC2ClientAidlInterface item = remoteCallbackList.getBroadcastItem(i);
                try {
                    item.saveDeviceJws(jws);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            remoteCallbackList.finishBroadcast();
        } catch (Exception e) {
            e.printStackTrace();
            C2Log.e("c2push error5: " + e.getMessage());
        } finally {
            mLock.unlock();
        }
    }

    /**
     * Hands the device info string from the DeviceManager to every client, the same way
     * saveDeviceJws does.
     */
    private void saveDeviceInfo(String deviceInfo) {
        mLock.lock();
        try {
            int count = remoteCallbackList.beginBroadcast();
            for (int i = 0; i < count; i++) {
                IC2ClientAidlInterface item = remoteCallbackList.getBroadcastItem(i);
                try {
                    item.saveDeviceInfo(deviceInfo);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            remoteCallbackList.finishBroadcast();
        } catch (Exception e) {
            e.printStackTrace();
            C2Log.e("c2push error5: " + e.getMessage());
        } finally {
            mLock.unlock();
        }
    }


    /**
     * 绑定用户成功
     */
    private void bindUserSuccess() {
        // Reports a successful bindUser to every client, not only the one that asked.
        mLock.lock();
        try {
            int count = remoteCallbackList.beginBroadcast();
            for (int i = 0; i < count; i++) {
                IC2ClientAidlInterface item = remoteCallbackList.getBroadcastItem(i);
                try {
                    item.onBundUserSuccess();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            remoteCallbackList.finishBroadcast();
        } catch (Exception e) {
            e.printStackTrace();
            C2Log.e("c2push error6: " + e.getMessage());
        } finally {
            mLock.unlock();
        }
    }

    /**
     * 绑定用户失败
     */
    private void bindUserFail() {
        // Reports a failed bindUser; the error detail stays in the bindUser log line.
        mLock.lock();
        try {
            int count = remoteCallbackList.beginBroadcast();
            for (int i = 0; i < count; i++) {
                IC2ClientAidlInterface item = remoteCallbackList.getBroadcastItem(i);
                try {
                    item.onBundUserFail();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            remoteCallbackList.finishBroadcast();
        } catch (Exception e) {
            e.printStackTrace();
            C2Log.e("c2push error7: " + e.getMessage());
        } finally {
            mLock.unlock();
        }
    }

    /**
     * 解绑用户成功
     */
    private void unBindUserSuccess() {
        // Reports a completed unbind. Only client-initiated unBindUser reaches this; the unbind
        // done in handlerMqttCMD posts commands instead.
        mLock.lock();
        try {
            int count = remoteCallbackList.beginBroadcast();
            for (int i = 0; i < count; i++) {
                IC2ClientAidlInterface item = remoteCallbackList.getBroadcastItem(i);
                try {
                    item.onUnBundUserSuccess();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            remoteCallbackList.finishBroadcast();
        } catch (Exception e) {
            e.printStackTrace();
            C2Log.e("c2push error8: " + e.getMessage());
        } finally {
            mLock.unlock();
        }

    }

    /**
     * 解绑用户失败
     */
    private void unBindUserFail() {
        // Reports a failed client-initiated unbind to every client.
        mLock.lock();
        try {
            int count = remoteCallbackList.beginBroadcast();
            for (int i = 0; i < count; i++) {
                IC2ClientAidlInterface item = remoteCallbackList.getBroadcastItem(i);
                try {
                    item.onUnBundUserFail();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            remoteCallbackList.finishBroadcast();
        } catch (Exception e) {
            e.printStackTrace();
            C2Log.e("c2push error9: " + e.getMessage());
        } finally {
            mLock.unlock();
        }

    }

    /**
     * 返回deviceToken
     *
     * @param deviceToken
     */
    private void onRegisterPush(String deviceToken) {
        // Sends a non-empty push device token to clients; empty tokens are filtered out before
        // they reach the Handler.
        mLock.lock();
        try {
            int count = remoteCallbackList.beginBroadcast();
            for (int i = 0; i < count; i++) {
                IC2ClientAidlInterface item = remoteCallbackList.getBroadcastItem(i);
                try {
                    item.registerPush(deviceToken);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            remoteCallbackList.finishBroadcast();
        } catch (Exception e) {
            e.printStackTrace();
            C2Log.e("c2push error10: " + e.getMessage());
        } finally {
            mLock.unlock();
        }
    }

    /**
     * 注册token成功
     */
    private void onRegisterDeviceSuccess() {
        // Reports that register completed successfully.
        mLock.lock();
        try {
            int count = remoteCallbackList.beginBroadcast();
            for (int i = 0; i < count; i++) {
                IC2ClientAidlInterface item = remoteCallbackList.getBroadcastItem(i);
                try {
                    item.onRegisterSuccess();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            remoteCallbackList.finishBroadcast();
        } catch (Exception e) {
            e.printStackTrace();
            C2Log.e("c2push error10: " + e.getMessage());
        } finally {
            mLock.unlock();
        }
    }

    /**
     * 注册token失败
     */
    private void onRegisterDeviceFail() {
        // Reports that register failed; the throwable's message is only logged in register.
        mLock.lock();
        try {
            int count = remoteCallbackList.beginBroadcast();
            for (int i = 0; i < count; i++) {
                IC2ClientAidlInterface item = remoteCallbackList.getBroadcastItem(i);
                try {
                    item.onRegisterFail();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            remoteCallbackList.finishBroadcast();
        } catch (Exception e) {
            e.printStackTrace();
            C2Log.e("c2push error10: " + e.getMessage());
        } finally {
            mLock.unlock();
        }
    }

    /**
     * 更新badge
     */
    private void onSetBadge(int badge) {
        // Sends the badge from a received notification to every client.
        mLock.lock();
        try {
            int count = remoteCallbackList.beginBroadcast();
            for (int i = 0; i < count; i++) {
                IC2ClientAidlInterface item = remoteCallbackList.getBroadcastItem(i);
                try {
                    item.setBadge(badge);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            remoteCallbackList.finishBroadcast();
        } catch (Exception e) {
            e.printStackTrace();
            C2Log.e("c2push error11: " + e.getMessage());
        } finally {
            mLock.unlock();
        }
    }

    @Override
    public void initMqtt(String appKey, String appSecret, String deviceUuid, String baseUrl, String userToken) throws RemoteException {
        // A new DeviceManager is built on every call, so a second initMqtt replaces the manager
        // and attaches fresh listeners to the new instance.
        mDeviceManager = new DeviceManager(mContext, appKey, appSecret, deviceUuid, baseUrl, userToken);
        // Every listener below runs on whatever thread the DeviceManager uses and only posts to
        // mHandler, except the system-message listener, which parses its payload before posting.
        mDeviceManager.setImMessageReceiveListener(new C2MqttReceiveListener() {
            @Override
            public void receiveData(MqttMsgEvent mqttMsg) {
                Message message = Message.obtain();
                message.what = RECEIVE_NEW_MSG;
                message.obj = mqttMsg;
                mHandler.sendMessage(message);

            }
        });

        mDeviceManager.setConnectStateListener(new C2MqttStateListener() {
            @Override
            public void onMqttConnectState(MqttState mqttState) {
                // 1000 已连接, 1001 连接中, 1002 断开, 1003 无网络
                int intState = C2PushServiceConstant.MQTT_STATE_CONNECTED;
                switch (mqttState) {
                    case Connected:
                        intState = C2PushServiceConstant.MQTT_STATE_CONNECTED;
                        break;
                    case Connecting:
                        intState = C2PushServiceConstant.MQTT_STATE_CONNECTING;
                        break;
                    case Disconnect:
                        intState = C2PushServiceConstant.MQTT_STATE_DISCONNECT;
                        break;
                    case NoNetwork:
                        intState = C2PushServiceConstant.MQTT_STATE_NONETWORK;
                        break;
                }
                Message message = Message.obtain();
                message.what = CONNECT_STATE;
                // Autoboxed to Integer here; handleMessage casts and unboxes it.
                message.obj = intState;
                mHandler.sendMessage(message);
            }
        });

        mDeviceManager.setSysMessageReceiveListener(event -> {
            // Gson returns null for an empty payload, which the next check skips. A command is
            // acted on only when its deviceId equals this manager's device id, so commands for
            // other devices are ignored.
            CMDBodyBean result = GsonUtil.getGson().fromJson(event.getMessage(), CMDBodyBean.class);
            if (result != null && TextUtils.equals(mDeviceManager.getDeviceId(), result.getDeviceId())) {
                handlerMqttCMD(result);
            }
        });

        mDeviceManager.setSaveDeviceJwsListener(new DeviceManager.SaveDeviceJwsListener() {
            @Override
            public void onSaveDeviceJws(String jws) {
                Message message = Message.obtain();
                message.what = SAVE_DEVICE_JWT;
                message.obj = jws;
                mHandler.sendMessage(message);
            }
        });


        mDeviceManager.setSaveDeviceInfoListener(new DeviceManager.SaveDeviceInfoListener() {

            @Override
            public void onSaveDeviceInfo(String deviceInfo) {
                Message message = Message.obtain();
                message.what = SAVE_DEVICE_INFO;
                message.obj = deviceInfo;
                mHandler.sendMessage(message);
            }
        });

        mDeviceManager.setC2RegisterPushListener(new C2RegisterPushListener() {
            @Override
            public void registerPush(String deviceToken) {
                C2Log.d("c2push 服务端 registerPush deviceToken = " + deviceToken);
                // A null or empty token is dropped after logging, so clients never receive it.
                if (!TextUtils.isEmpty(deviceToken)) {
                    Message message = Message.obtain();
                    message.what = REGISTER_PUSH;
                    message.obj = deviceToken;
                    mHandler.sendMessage(message);
                }
            }
        });

        mDeviceManager.setNotificationReceiveListener(new C2NotificationListener() {
            @Override
            public void onReceiveNotification(MqttMessageBean bean) {
                // Only the badge of a notification is forwarded; a null bean is ignored.
                if (bean != null) {
                    Message message = Message.obtain();
                    message.what = SET_BADGE;
                    message.obj = bean.getBadge();
                    mHandler.sendMessage(message);
                }
            }
        });

        C2Log.d("c2push 服务端初始化mqtt完成，补偿调用register()");
        // Sent after all listeners are attached, so a client that reacts to onInitMqttFinish by
        // calling register finds a manager ready for it.
        mHandler.sendEmptyMessage(MQTT_INIT_FINISH);
    }

    @Override
    public void basicTypes(int anInt, long aLong, boolean aBoolean,
                           float aFloat, double aDouble, String aString) throws RemoteException {

    }

    /**
     * Records the ids first, so the getters reflect the latest call even before initialization.
     * With a manager present, registration starts immediately; otherwise a replay subject and
     * subscriber are created for later delivery.
     */
    @Override
    public void registerDevice(String myDeviceId, String myDeviceToken) throws RemoteException {
        this.myDeviceId = myDeviceId;
        this.myDeviceToken = myDeviceToken;
        if (mDeviceManager != null) {
            C2Log.d("c2push 服务端接收远程调用registerDevice()");
            register(myDeviceId, myDeviceToken);
        } else {
            C2Log.d("c2push 服务端接收远程调用registerDevice() mDeviceManager = null");
            REGISTER_SUBJECT = ReplaySubject.create();
            // distinctUntilChanged suppresses consecutive equal emissions, so a repeated value
            // would not register twice in a row.
            REGISTER_SUBJECT.toFlowable(BackpressureStrategy.BUFFER)
                    .distinctUntilChanged()
                    .subscribe(new Subscriber<Object>() {
                        @Override
                        public void onSubscribe(Subscription s) {
                        }

                        @Override
                        public void onNext(Object o) {
                            // Uses this call's parameters, which shadow the fields of the same
                            // names, so a later registerDevice call does not change what this
                            // subscriber registers.
                            register(myDeviceId, myDeviceToken);
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }


    }

    /**
     * Needs mDeviceManager to be non-null. The outcome is posted as REGISTER_DEVICE_SUCCESS or
     * REGISTER_DEVICE_FAIL, so clients get it on the main looper.
     */
    private void register(String myDeviceId, String myDeviceToken) {
        mDeviceManager.registerDevice(myDeviceId, myDeviceToken, new DeviceManager.IDeviceRegisterListener() {
            @Override
            public void onSuccess() {
                C2Log.d("c2push 服务端registerDevice onSuccess()");
                mHandler.sendEmptyMessage(REGISTER_DEVICE_SUCCESS);
            }

            @Override
            public void onFail(Throwable throwable) {
                C2Log.d("c2push 服务端registerDevice onFail() " + throwable.getMessage());
                mHandler.sendEmptyMessage(REGISTER_DEVICE_FAIL);
            }
        });
    }


    @Override
    public void bindUser(String guid) throws RemoteException {
        C2Log.d("c2push 服务端接收远程调用bindUser()");
        // Before initMqtt this returns without notifying anyone, so a client gets neither success
        // nor failure.
        if (mDeviceManager != null) {
            mDeviceManager.bindUser(guid, new DeviceManager.IUserActionListener() {
                @Override
                public void onComplete() {
                    C2Log.d("c2push 服务端接收远程调用bindUser() onComplete");
                    mHandler.sendEmptyMessage(BINDER_USER_SUCCESS);
                }

                @Override
                public void onError(Throwable e) {
                    C2Log.d("c2push 服务端接收远程调用bindUser() onError：" + e.getMessage());
                    mHandler.sendEmptyMessage(BINDER_USER_FAIL);
                }
            });
        }
    }

    @Override
    public void refreshUserToken(String userToken) throws RemoteException {
        C2Log.d("c2push 服务端接收refreshUserToken = " + userToken);
        // Before initMqtt the token is discarded rather than stored, and the token passed to
        // initMqtt is used instead.
        if (mDeviceManager != null) {
            mDeviceManager.setUserToken(userToken);
        }
    }

    @Override
    public void unBindUser(boolean offlineMsg) throws RemoteException {
        C2Log.d("c2push 服务端接收到客户端解绑用户消息unBindUser = " + offlineMsg);
        // offlineMsg goes straight to DeviceManager.unBindUser. The call is ignored before
        // initMqtt.
        if (mDeviceManager != null) {
            mDeviceManager.unBindUser(offlineMsg, new DeviceManager.IUserActionListener() {
                @Override
                public void onComplete() {
                    mHandler.sendEmptyMessage(UN_BINDER_USER_SUCCESS);
                }

                @Override
                public void onError(Throwable e) {
                    mHandler.sendEmptyMessage(UN_BINDER_USER_FAIL);
                }
            });

        }
    }

    @Override
    public String getDeviceId() throws RemoteException {
        // Returns null until initMqtt has created the manager.
        return mDeviceManager != null ? mDeviceManager.getDeviceId() : null;
    }

    @Override
    public String getDeviceToken() throws RemoteException {
        // Returns null before initialization; otherwise returns whatever token the manager
        // currently holds.
        return mDeviceManager != null ? mDeviceManager.getDeviceToken() : null;
    }

    @Override
    public boolean isRegister() throws RemoteException {
        // Returns false before initMqtt, whatever the manager would report later.
        return mDeviceManager != null && mDeviceManager.isRegister();
    }

    @Override
    public void setSplashClazz(String splashClazz) throws RemoteException {
        C2Log.d("c2push 服务端接收setSplashClazz = " + splashClazz);
        // Writes a static field of NotificationPublishAgent, so the value is process-wide; a null
        // or empty name keeps the previous value.
        if (!TextUtils.isEmpty(splashClazz))
            NotificationPublishAgent.SPLASH_CLASS = splashClazz;
    }

    @Override
    public void onForeground(boolean foreground) throws RemoteException {
        C2Log.d("c2push 服务端接收onForeground = " + foreground);
        // Also a process-wide static flag read by NotificationPublishAgent; the last caller wins.
        NotificationPublishAgent.isForeground = foreground;
    }

    /**
     * One shared instance, linked to every client binder in registerClientAidlListener. It only
     * logs, because RemoteCallbackList already removes dead clients.
     */
    private IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            C2Log.d("c2push服务端 当前绑定的binder异常断开连接 deathRecipient");
        }
    };

    /**
     * Returns the id from the last registerDevice call, or null if none has arrived. It is an
     * ordinary public method on this class, outside the AIDL interface.
     */
    public String getMyDeviceId() {
        return myDeviceId;
    }

    /**
     * Returns the token from the last registerDevice call, or null before any call.
     */
    public String getMyDeviceToken() {
        return myDeviceToken;
    }
}
