/*
 * Delivers IM events to a single listener and holds them until a listener is set. The flow
 * subscribed in the constructor requests nothing at first, so pushed events queue in the buffer.
 * setSubjectListener asks for one event, and each delivered event asks for the next while the push
 * counter allows it. Delivery runs on the thread that pushes or sets the listener.
 */
package c2.mobile.msg.mqtt.agent;

import c2.mobile.msg.mqtt.IMsgPublishAgent;
import c2.mobile.msg.mqtt.bean.MqttMsgEvent;
import c2.mobile.msg.mqtt.callback.C2MqttReceiveListener;

import com.c2.mobile.log.C2Log;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.concurrent.atomic.AtomicInteger;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class ImMsgPublishAgent implements IMsgPublishAgent {

    public static final String FROM = "IM";
    private final Subject<MqttMsgEvent> MQTT_IM_SUBJECT = PublishSubject.create();
    /**
     * Counts pushes minus deliveries; onNext decrements it and pushMessage increments it.
     */
    private final AtomicInteger mMessageNum = new AtomicInteger(0);
    private C2MqttReceiveListener mImMqttListener;
    private Subscription mImSubscription;

    public ImMsgPublishAgent() {
        MQTT_IM_SUBJECT.toFlowable(BackpressureStrategy.BUFFER).distinctUntilChanged().subscribe(new Subscriber<MqttMsgEvent>() {
            @Override
            public void onSubscribe(Subscription s) {
                // No request here, so events stay buffered until setSubjectListener asks for one.
                mImSubscription = s;
            }

            @Override
            public void onNext(MqttMsgEvent mqttMsgEvent) {
                // With no listener the event is dropped and nothing is requested, so the flow
                // waits for the next setSubjectListener call.
                if (mImMqttListener != null) {
                    try {
                        mImMqttListener.receiveData(mqttMsgEvent);
                    } catch (Exception e) {
                        C2Log.e("设置IM回调出错", e);
                        e.printStackTrace();
                    }
                    // Example: two pushes before a listener leave the count at 2; delivering the
                    // first reads 2 and requests, the second reads 1 and requests, leaving 0 and
                    // one request open for the next push.
                    if (mMessageNum.getAndDecrement() >= 0) {
                        mImSubscription.request(1);
                    }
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
        MQTT_IM_SUBJECT.onNext(new MqttMsgEvent(message, data));
        // Incremented after onNext, so when a request is open the count dips to -1 during delivery
        // and returns to 0 here.
        mMessageNum.incrementAndGet();
    }

    @Override
    public void setSubjectListener(C2MqttReceiveListener c2MqttReceiveListener) {
        mImMqttListener = c2MqttReceiveListener;
        if (mMessageNum.get() >= 0) {
            if (mImSubscription != null) {
                mImSubscription.request(1);
            }
        }
    }

    @Override
    public void close() {
        if (mImSubscription != null) {
            mImSubscription.cancel();
            mImSubscription = null;
        }
    }
}
