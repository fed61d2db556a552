/*
 * Delivers system-command events to a single listener and holds back the first one that arrives
 * before any listener is set. The flow subscribed in the constructor requests one event at a time.
 * An event that finds no listener is parked in mPendingEvent and no more are requested, so later
 * pushes wait in the buffer. setSubjectListener hands over the parked event, and each delivery
 * requests the next.
 */
package c2.mobile.msg.mqtt.agent;

import c2.mobile.msg.mqtt.IMsgPublishAgent;
import c2.mobile.msg.mqtt.bean.MqttMsgEvent;
import c2.mobile.msg.mqtt.callback.C2MqttReceiveListener;

import com.c2.mobile.log.C2Log;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class SysMsgPublishAgent implements IMsgPublishAgent {

    public static final String FROM = "systemCommand";
    /**
     * Every pushed event goes into the flow subscribed in the constructor.
     */
    private final Subject<MqttMsgEvent> MQTT_SYS_SUBJECT = PublishSubject.create();
    private C2MqttReceiveListener mSysMqttListener;
    private Subscription mSysSubscription;
    /**
     * Holds at most one event, since nothing more is requested while it is set.
     */
    private MqttMsgEvent mPendingEvent;

    public SysMsgPublishAgent() {
        MQTT_SYS_SUBJECT.toFlowable(BackpressureStrategy.BUFFER).distinctUntilChanged().subscribe(new Subscriber<MqttMsgEvent>() {
            @Override
            public void onSubscribe(Subscription s) {
                mSysSubscription = s;
                mSysSubscription.request(1);
            }

            @Override
            public void onNext(MqttMsgEvent mqttMsgEvent) {
                if (mSysMqttListener != null) {
                    deliver(mqttMsgEvent);
                } else {
                    // Example: A pushed with no listener is parked here and B pushed next waits in
                    // the buffer; setSubjectListener then delivers A, whose request emits B
                    // straight into onNext for delivery.
                    mPendingEvent = mqttMsgEvent;
                }
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public boolean isFrom(String from) {
        return FROM.equals(from);
    }

    @Override
    public void pushMessage(String message, String data) {
        MQTT_SYS_SUBJECT.onNext(new MqttMsgEvent(message, data));
    }

    @Override
    public void setSubjectListener(C2MqttReceiveListener listener) {
        mSysMqttListener = listener;
        deliverPending();
    }

    private void deliverPending() {
        MqttMsgEvent event = mPendingEvent;
        // An event is pending only after onNext, so the subscription is set.
        if (event == null || mSysMqttListener == null) {
            return;
        }
        // Cleared before delivery so that a setSubjectListener call made from inside receiveData
        // does not deliver the same event again.
        mPendingEvent = null;
        deliver(event);
    }

    private void deliver(MqttMsgEvent event) {
        try {
            mSysMqttListener.receiveData(event);
        } catch (Exception e) {
            C2Log.e("设置SYS回调出错", e);
            e.printStackTrace();
        }
        // Requested after the listener returns, even if it threw; a buffered event is then emitted
        // synchronously back into onNext.
        mSysSubscription.request(1);
    }

    @Override
    public void close() {
        if (mSysSubscription != null) {
            mSysSubscription.cancel();
            mSysSubscription = null;
        }
    }

}
