/*
 * Wraps one MQTT client on top of the Android service client. A static config, set once through
 * initMqtt, drives client creation and connect options, and connect then starts an asynchronous
 * connection. Connection outcomes feed a BehaviorSubject of states, which a single registered
 * listener observes on an IO thread. Each arriving message is checked against the tracked topic
 * sets, acknowledged by hand and passed to the message agent for dispatch. The topic sets and the
 * config are static, so every instance shares them. initMqtt must come before connect, and topics
 * added before a connection completes are subscribed together once it does.
 */
package c2.mobile.msg.mqtt;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import c2.mobile.msg.mqtt.bean.MqttState;
import c2.mobile.msg.mqtt.callback.C2MqttReceiveListener;
import c2.mobile.msg.mqtt.callback.C2MqttStateListener;
import c2.mobile.msg.mqtt.callback.C2MqttTopicActionListener;
import c2.mobile.msg.mqtt.callback.C2NotificationListener;
import c2.mobile.msg.mqtt.service.MqttAndroidClient;
import c2.mobile.msg.mqtt.service.ParcelableMqttMessage;

import com.c2.mobile.log.C2Log;
import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class MqttManager {
    private MqttAndroidClient mqttAndroidClient;
    private final String TAG = MqttManager.class.getSimpleName();
    private final Context mContext;
    private CompositeDisposable mCompositeDisposable;
    private Disposable mDisposable;
    /**
     * Grace period in milliseconds given to in-flight work before Paho completes a disconnect.
     */
    private final static long QUIESCE_TIMEOUT = 50;
    /**
     * A BehaviorSubject replays the latest state, so a listener registered after connecting still
     * receives the current state at once.
     */
    private final Subject<MqttState> MQTT_STATE_SUBJECT = BehaviorSubject.create();

    /**
     * Filled from config on every initClient and never emptied; being a set, re-adding the same
     * topic has no effect.
     */
    private final static CopyOnWriteArraySet<String> defaultSubTopics = new CopyOnWriteArraySet<>();
    /**
     * Filled by subscriptionToTopic and cleared by disconnect, so a later connect resubscribes
     * only the defaults plus whatever is added after that.
     */
    private static final CopyOnWriteArraySet<String> customSubTopics = new CopyOnWriteArraySet<>();
    private static MqttConfig config;

    /**
     * Builds a fresh list with the defaults first and the custom topics after them. A topic held
     * in both sets appears twice. Both sendMqttMSG and the message agent use it to drop messages
     * on untracked topics.
     */
    public static List<String> getSubscriptionTopics() {
        List<String> subTopics = new ArrayList<>();
        subTopics.addAll(defaultSubTopics);
        subTopics.addAll(customSubTopics);
        return subTopics;
    }

    public static MqttConfig getConfig() {
        return config;
    }

    /**
     * Gate read by startConnect: connect sets it true and disconnect sets it false, so a
     * startConnect that runs after disconnect does nothing.
     */
    private volatile boolean startConnected = false;

    /**
     * When non-null, applied to the client after each successful connect.
     */
    private DisconnectedBufferOptions disconnectedBufferOptions;

    //取值范围：0、1、2
    private final int QOS = 0;

    /**
     * 初始化
     */
    public MqttManager(Context mContext) {
        // The context is kept for building the client and for the network checks.
        this.mContext = mContext;
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Stored statically, so every MqttManager shares it, and connect throws if this was not called
     * first. A later call changes the options and default topics, but an existing client keeps the
     * host and client id it was built with.
     */
    public static void initMqtt(MqttConfig cfg){
        config = cfg;
    }

    /**
     * Created once and reused; initClient rewrites its fields from config on every connect.
     */
    private MqttConnectOptions mMqttConnectOptions;


    private IMqttConnectListener mConnectListener;

    public void setConnectListener(IMqttConnectListener mConnectListener) {
        this.mConnectListener = mConnectListener;
    }

    /**
     * 连接完成
     */
    private final IMqttActionListener connectedActionListener = new IMqttActionListener() {
        @Override
        public void onSuccess(IMqttToken asyncActionToken) {
            // Runs once for each successful connect call; a reconnect is reported through
            // connectComplete instead.
            C2Log.i("mqtt 连接成功");
            if (disconnectedBufferOptions != null) {
                mqttAndroidClient.setBufferOpts(disconnectedBufferOptions);
            }
            // The connect listener is told before any state is published by connectComplete, which
            // may run on its own path.
            if (mConnectListener != null) mConnectListener.onSuccess();
        }

        @Override
        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
            // The connect listener hears about every failure, including a connect already in
            // progress. That case then returns early without publishing any state.
            C2Log.e("mqtt HOST:["+ config.getHost() +"]->连接失败" , exception);
            if (mConnectListener != null) mConnectListener.onError(exception);
            if (exception instanceof MqttException) {
                int code = ((MqttException) exception).getReasonCode();
                if (code == MqttException.REASON_CODE_CONNECT_IN_PROGRESS) return;
            }

            // Disconnect is published only while a network is available; otherwise
            // isConnectIsNormal has already published NoNetwork.
            if (isConnectIsNormal(mContext)) {
                sendMqttState(MqttState.Disconnect);
            }

        }
    };

    /**
     * 建立mqtt消息回调
     */
    private final MqttCallbackExtended mqttCallback = new MqttCallbackExtended() {

        /*
         *连接成功
         */
        @Override
        public void connectComplete(boolean reconnect, String serverURI) {
            // Fires on the first connect and on each automatic reconnect, so publishing Connected
            // and resubscribing here restores every tracked topic after a reconnect.
            sendMqttState(MqttState.Connected);
            C2Log.i("mqtt connectComplete: is reconnect? " + reconnect + " serverURI:" + serverURI);
            subscriptionTopics();
        }

        /*
         *连接丢失
         */
        @Override
        public void connectionLost(Throwable cause) {
            // Same network check as a failed connect: with no network the listener sees NoNetwork
            // instead of Disconnect.
            if (isConnectIsNormal(mContext)) {
                sendMqttState(MqttState.Disconnect);
            }
            C2Log.e("mqtt HOST:["+ config.getHost() +"]->连接断开" ,cause);
        }

        /*
         *消息抵达
         */
        @Override
        public void messageArrived(String topic, MqttMessage message) throws Exception {
            // Filtering, acknowledgment and dispatch all happen in sendMqttMSG, on the callback
            // thread.
            sendMqttMSG(topic, message);
        }

        /*
         *消息交付
         */
        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {

        }
    };

    /**
     * Throws IllegalArgumentException when initMqtt has not been called. If the client is already
     * connected it returns early, but only after initClient has refreshed the options and re-added
     * the default topics.
     */
    public void connect() throws RuntimeException {
        if (config == null) {
            throw new IllegalArgumentException("You should call MqttManager.initMqtt() first.");
        }
        initClient();
        if (mqttAndroidClient.isConnected()) {
            C2Log.i("mqtt 已经连接");
            return;
        }
        // The flag is set first because startConnect refuses to connect while it is false.
        setStartConnect(true);
        startConnect();
    }

    private synchronized void setStartConnect(boolean isStartConnect) {
        this.startConnected = isStartConnect;
    }

    /**
     * 断开连接
     */
    public void disconnect(IMqttDisconnectListener listener) {
        // Custom topics and the connect flag are cleared before anything else, even when there is
        // no client or the disconnect later fails, so the next connect starts with only the
        // default topics.
        customSubTopics.clear();
        setStartConnect(false);
        C2Log.i("mqtt 断开连接");
        // With no client there is nothing to close, so the listener succeeds at once.
        if (mqttAndroidClient == null){
            if (listener != null){
                listener.onSuccess();
            }
            return;
        }
        try {
            // Asynchronous: the client is released only in onSuccess, after its resources are
            // unregistered. On failure the client stays and a later connect reuses it.
            mqttAndroidClient.disconnect(QUIESCE_TIMEOUT, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Logger.d("mqtt 断开连接成功");
                    mqttAndroidClient.unregisterResources();
                    mqttAndroidClient = null;
                    if (listener!=null){
                        listener.onSuccess();
                    }
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Logger.e(exception,"mqttt断开失败");
                    if (listener!=null){
                        listener.onError(exception);
                    }
                }
            });
        }catch (Exception e){
            // Exceptions thrown synchronously by disconnect reach the listener through the same
            // onError as asynchronous failures.
            if (listener!=null){
                listener.onError(e);
            }
        }
    }

    /**
     * 销毁客户端
     */
    @Deprecated
    public void onDestroy() {
        // Only a connected client is torn down. Any exception is logged and skips the remaining
        // steps, so the field can stay non-null.
        if (null != mqttAndroidClient && mqttAndroidClient.isConnected()) {
            try {
                mqttAndroidClient.disconnect(QUIESCE_TIMEOUT);
                mqttAndroidClient.close();
                mqttAndroidClient.unregisterResources();
                mqttAndroidClient.setCallback(null);
                mqttAndroidClient = null;
            } catch (Exception e) {
                Logger.e(e, "Mqtt 销毁出错");
            }
        }
    }

    /**
     * The keys "IM" and "systemCommand" match the agents the message agent registers at load time,
     * so these calls replace the listener on those built-in agents.
     */
    public void ImPushSubject(C2MqttReceiveListener listener) {
        MyMqttMsgAgent.getInstance().setDefaultSubjectListener("IM", listener);
    }

    public void SysPushSubject(C2MqttReceiveListener listener) {
        MyMqttMsgAgent.getInstance().setDefaultSubjectListener("systemCommand", listener);
    }

    /**
     * Applied only to the agent registered under the notification key.
     */
    public void NotificationSubject(C2NotificationListener listener) {
        MyMqttMsgAgent.getInstance().setNotificationSubjectListener(listener);
    }

    /**
     * Only one state listener is active, because any previous subscription is disposed first.
     * distinctUntilChanged drops repeats: Connecting, Disconnect, Disconnect reaches the listener
     * as Connecting, Disconnect. Callbacks arrive on an IO scheduler thread, not the main thread.
     */
    public void setMqttStateListener(C2MqttStateListener mqttStateListener) {
        if (null != mDisposable && !mDisposable.isDisposed())
            mDisposable.dispose();

        mDisposable = MQTT_STATE_SUBJECT.distinctUntilChanged().observeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<MqttState>() {
                    @Override
                    public void onNext(MqttState mqttState) {
                        if (null != mqttStateListener) mqttStateListener.onMqttConnectState(mqttState);
                    }

                    // Only sendMqttState feeds the subject, and it calls onNext alone, so these
                    // two callbacks are never reached.
                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * An empty source or a null listener is ignored. The agent also ignores "IM" and
     * "systemCommand", so those sources need ImPushSubject or SysPushSubject instead.
     */
    public void setCustomMqttListenerByFrom(String from, C2MqttReceiveListener listener) {
        if (TextUtils.isEmpty(from) || listener == null) return;
        MyMqttMsgAgent.getInstance().setCustomSubjectListener(from, listener);
    }

    /**
     * 发布消息
     */
    public void publish(String topic, String msg) {
        // An empty topic falls back to the config's system topic. Without a client the message is
        // dropped silently. It is sent at QoS 0, not retained, with the payload encoded in the
        // default charset (UTF-8 on Android).
        if (TextUtils.isEmpty(topic)) {
            topic = config.getSystemTopic();
        }
        if (null != mqttAndroidClient)
            mqttAndroidClient.publish(topic, msg.getBytes(), QOS, false);
    }

    /**
     * 响应消息
     */
    public void response(String topic, String msg) {
        // An empty topic falls back to the client id, which then serves as the reply topic.
        if (TextUtils.isEmpty(topic)) {
            topic = config.getClientId();
        }
        if (null != mqttAndroidClient)
            mqttAndroidClient.publish(topic, msg.getBytes(), QOS, false);
    }

    /**
     * 订阅指定主题
     */
    public void subscriptionToTopic(String topic, C2MqttTopicActionListener listener) {
        // The topic is recorded even when not connected, so connectComplete subscribes it later;
        // in that case the listener is never called.
        customSubTopics.add(topic);
        if (null != mqttAndroidClient && mqttAndroidClient.isConnected()) {
            mqttAndroidClient.subscribe(topic, QOS, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Logger.d("topic[" + topic + "]->绑定成功");
                    if (listener != null) listener.onSuccess();
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken,
                                      Throwable exception) {
                    // A failure with no exception is ignored, and the listener gets no callback.
                    if (exception == null) return;
                    if (listener != null) listener.onFailure(exception);
                    Logger.e(exception, "topic[" + topic + "]->绑定失败");
                }
            });
        }
    }

    /**
     * 取消订阅
     */
    public void unSubscribeToTopic(String topic, C2MqttTopicActionListener listener) {
        // The topic is removed from the local set first, so the topic filter drops its messages
        // even before the broker confirms. Without a client the listener succeeds at once.
        customSubTopics.remove(topic);
        if (mqttAndroidClient == null) {
            if (listener != null) listener.onSuccess();
            return;
        }
        mqttAndroidClient.unsubscribe(topic, null, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                if (listener != null) listener.onSuccess();
                Logger.d("topic[" + topic + "]:解绑成功");
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken,
                                  Throwable exception) {
                if (exception == null) return;
                if (listener != null) listener.onFailure(exception);
                Logger.e(exception, "topic[" + topic + "]->解绑失败");
            }
        });
    }

    /**
     * 初始化客户端
     */
    private void initClient() {
        // The client is built only once, with manual acknowledgment, so sendMqttMSG must
        // acknowledge each message. Host and client id changes in config take effect only after a
        // successful disconnect sets the client to null.
        if (mqttAndroidClient == null) {
            mqttAndroidClient = new MqttAndroidClient(this.mContext, config.getHost(), config.getClientId(), MqttAndroidClient.Ack.MANUAL_ACK);
            mqttAndroidClient.setCallback(mqttCallback);
        }
        if (mMqttConnectOptions == null) {
            mMqttConnectOptions = new MqttConnectOptions();
            mMqttConnectOptions.setMqttVersion(MqttConnectOptions.MQTT_VERSION_3_1_1);
        }
        // Headers are set only when non-empty, so headers set earlier stay on the reused options
        // if the config later returns none.
        if (config.getCustomWebSocketHeaders()!=null && !config.getCustomWebSocketHeaders().isEmpty()) {
            mMqttConnectOptions.setCustomWebSocketHeaders(config.getCustomWebSocketHeaders());
        }
        mMqttConnectOptions.setCleanSession(config.isCleanSession());
        mMqttConnectOptions.setConnectionTimeout(config.getConnectionTimeout());
        mMqttConnectOptions.setKeepAliveInterval(config.getKeepAliveInterval());
        mMqttConnectOptions.setAutomaticReconnect(config.isAutomaticReconnect());
        mMqttConnectOptions.setUserName(config.getUserName());
        // The password is set only when non-empty, so a password set earlier stays on the reused
        // options.
        if (!TextUtils.isEmpty(config.getPassWord())) {
            mMqttConnectOptions.setPassword(config.getPassWord().toCharArray());
        }
        setDefaultTopic();
    }

    private void setDefaultTopic() {
        // When the config's topics change, the new ones are added and the old ones stay
        // subscribed, since nothing removes entries from this set.
        defaultSubTopics.add(config.getSystemTopic());
        defaultSubTopics.add(config.getDevicesTopic());
    }

    /**
     * 开始连接
     */
    private void startConnect() {
        // Both guards must pass: a client must exist, and connect must have set the flag.
        if (this.mqttAndroidClient == null) {
            return;
        }
        if (!startConnected) {
            return;
        }
        C2Log.i("mqtt 开始连接");
        if (!mqttAndroidClient.isConnected()) {
            // Connecting is published before the asynchronous connect, so the listener sees it
            // ahead of Connected or Disconnect.
            sendMqttState(MqttState.Connecting);
            mqttAndroidClient.connect(mMqttConnectOptions, null, connectedActionListener);
        }
    }

    /**
     * 获取网络状态
     */
    private boolean isConnectIsNormal(Context context) {
        // As a side effect it publishes NoNetwork when there is no available active network, so
        // any caller that only checks the network still updates the state.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info != null && info.isAvailable()) {
            String name = info.getTypeName();
            C2Log.i("mqtt 当前网络状态：" + name);
            return true;
        } else {
            C2Log.i("mqtt 没有可用网络");
            sendMqttState(MqttState.NoNetwork);
            return false;
        }
    }

    /**
     * 订阅主题
     */
    private void subscriptionTopics() {
        // Subscribes every tracked topic in one call. For example, two default topics and one
        // custom topic give arrays of length 3, with QoS {0, 0, 0}.
        final List<String> topics = new ArrayList<>();
        topics.addAll(defaultSubTopics);
        topics.addAll(customSubTopics);

        int[] qosArray = new int[topics.size()];
        for (int i = 0; i < topics.size(); i++) {
            qosArray[i] = QOS;
        }
        // Skipped when not connected; connectComplete calls this again on the next connection.
        if (null != mqttAndroidClient && mqttAndroidClient.isConnected()) {
            mqttAndroidClient.subscribe(topics.toArray(new String[0]), qosArray, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    C2Log.d("mqtt subscriptionTopics onSuccess");
                    Logger.d("topic:" + topics.toString() + "->绑定成功");
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken,
                                      Throwable ex) {
                    // A failure with no exception is not logged.
                    if (ex == null) return;
                    C2Log.d("mqtt subscriptionTopics onFailure");
                    Logger.e(ex, "topic:" + topics.toString() + "->绑定失败");
                }
            });
        }

    }

    /**
     * 发送消息回调
     */
    private void sendMqttMSG(final String topic, MqttMessage message) {
        // Messages on topics outside both sets are logged and dropped before acknowledgment or
        // parsing.
        if (!getSubscriptionTopics().contains(topic)){
            Logger.d("当前绑定的主题为：" + getSubscriptionTopics().toString());
            Logger.d("当前接收的主题为：" + topic);
            return;
        }
        // The payload is decoded with the default charset, the same one publish uses to encode.
        String content = new String(message.getPayload());

        Log.i(TAG, "-------------------------------------------MQTT-START-------------------------------------------");
        StringBuilder msgInfo = new StringBuilder();
        msgInfo.append(topic).append(";qos:").append(message.getQos()).append(";retained:").append(message.isRetained());

        // Only the service's parcelable message carries the id that acknowledgment needs; other
        // message types skip this step.
        if (message instanceof ParcelableMqttMessage && mqttAndroidClient != null) {
            // 手动确认消息
            final String msgId = ((ParcelableMqttMessage) message).getMessageId();
            try {
                boolean mark = mqttAndroidClient.acknowledgeMessage(msgId);
                mqttAndroidClient.messageArrivedComplete(message.getId(), message.getQos());
                Log.i(TAG, String.format("mqtt消息id[%s]已经被手动消费[%s]", msgId, mark ? "成功" : "失败"));
            } catch (MqttException e) {
                // A failed acknowledgment is only logged, and the message is still parsed and
                // dispatched below.
                Log.e(TAG, String.format("mqtt消息id[%s]手动消费出错", msgId), e);
            }
        }

        Logger.i("mqtt接收->" + content);
        Log.i(TAG, msgInfo.toString());
        Log.i(TAG, "-------------------------------------------MQTT--END--------------------------------------------");

        // Parsing happens after acknowledgment, so the message is already acknowledged by the time
        // the agent handles it or throws on it.
        MyMqttMsgAgent.getInstance().parseMessage(mContext, topic, content);

    }

    /**
     * 发送状态回调
     */
    private void sendMqttState(MqttState state) {
        // Every state change goes through this one subject; the listener side filters out repeats.
        MQTT_STATE_SUBJECT.onNext(state);
    }

    /**
     * 本地观察者添加
     */
    private void addSubscribe(Disposable disposable) {
        if (null == mCompositeDisposable) mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(disposable);
    }

    /**
     * onError is called for every failed connect attempt, including one rejected because a connect
     * is already in progress.
     */
    public interface IMqttConnectListener {
        void onSuccess();

        void onError(Throwable exception);
    }

    /**
     * disconnect reports here, and reports success at once when there is no client.
     */
    public interface IMqttDisconnectListener {
        void onSuccess();

        void onError(Throwable exception);
    }
}
