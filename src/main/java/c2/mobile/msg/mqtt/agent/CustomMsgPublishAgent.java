/*
 * Fans custom MQTT events out to every registered listener. pushMessage feeds a subject whose flow
 * is subscribed once in the constructor and delivers events one at a time on an IO thread.
 * Consecutive equal events are dropped, and each event goes to a snapshot of the listener list.
 * The next event is requested only after the current one is handled, and close cancels the flow
 * and clears the listeners.
 */
package c2.mobile.msg.mqtt.agent;

import c2.mobile.msg.mqtt.IMsgPublishAgent;
import c2.mobile.msg.mqtt.bean.MqttMsgEvent;
import c2.mobile.msg.mqtt.callback.C2MqttReceiveListener;

import com.c2.mobile.log.C2Log;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.ArrayList;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class CustomMsgPublishAgent implements IMsgPublishAgent {
    /**
     * PublishSubject keeps no past events, and the flow below is subscribed in the constructor,
     * so nothing pushed afterwards is missed.
     */
    private final Subject<MqttMsgEvent> MQTT_CUSTOM_SUBJECT = PublishSubject.create();
    /**
     * Source tag fixed at construction and compared by isFrom.
     */
    private final String from;
    private final ArrayList<C2MqttReceiveListener> listeners = new ArrayList<>();
    /**
     * Set in onSubscribe and used to pull events one by one; close cancels it and sets it to null.
     */
    private Subscription mOaSubscription;

    public CustomMsgPublishAgent(String from) {
        this.from = from;
        // BUFFER holds events not yet requested, distinctUntilChanged drops an event equal to the
        // one just before it, and observeOn moves listener calls onto an IO thread.
        MQTT_CUSTOM_SUBJECT.toFlowable(BackpressureStrategy.BUFFER).distinctUntilChanged().observeOn(Schedulers.io()).subscribe(new Subscriber<MqttMsgEvent>() {
            @Override
            public void onSubscribe(Subscription s) {
                mOaSubscription = s;
                mOaSubscription.request(1);
            }

            @Override
            public void onNext(MqttMsgEvent mqttMsgEvent) {
                // With no listeners the event is dropped, yet the next one is still requested
                // below.
                if (!listeners.isEmpty()) {
                    try {
                        ArrayList<C2MqttReceiveListener> clone;
                        synchronized (listeners) {
                            // Copied under the lock so that listeners added or cleared during
                            // delivery do not change this loop.
                            clone = (ArrayList<C2MqttReceiveListener>) listeners.clone();
                        }
                        int size = clone.size();
                        for (int i = 0; i < size; i++) {
                            // One try wraps the whole loop, so an exception from one listener is
                            // logged and the listeners after it miss this event.
                            clone.get(i).receiveData(mqttMsgEvent);
                        }
                    } catch (Exception e) {
                        C2Log.e("设置自定义回调出错", e);
                        e.printStackTrace();
                    }
                }
                // Read once into a local because close can set the field to null while delivery
                // runs on the IO thread.
                Subscription subscription = mOaSubscription;
                if (subscription != null) {
                    subscription.request(1);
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
        return this.from.equals(from);
    }

    @Override
    public void pushMessage(String message, String data) {
        MQTT_CUSTOM_SUBJECT.onNext(new MqttMsgEvent(message, data));
    }

    @Override
    public void setSubjectListener(C2MqttReceiveListener c2MqttReceiveListener) {
        synchronized (listeners) {
            listeners.add(c2MqttReceiveListener);
        }
    }


    @Override
    public void close() {
        if (mOaSubscription != null) {
            mOaSubscription.cancel();
            mOaSubscription = null;
        }
        synchronized (listeners) {
            // After close the flow is cancelled, so events pushed later reach no listener.
            listeners.clear();
        }
    }
}
