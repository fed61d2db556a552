/*
 * Turns pushed MQTT message beans into status-bar notifications. pushMessage with a context emits
 * an event into a subject whose flow, subscribed in the constructor, handles one event at a time
 * on the pushing thread. For each event it builds a notification bean from the title, the
 * description and an Android link parsed from the JSON body, shows it, tells the optional
 * notification listener, and then requests the next event. The string-based interface methods do
 * nothing and isFrom matches no tag, so only the context overload produces notifications.
 */
package c2.mobile.msg.mqtt.agent;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import c2.mobile.msg.R;
import c2.mobile.msg.base.C2NotificationBean;
import c2.mobile.msg.mqtt.bean.MqttMessageBean;
import c2.mobile.msg.mqtt.bean.MqttNotificationEvent;
import c2.mobile.msg.mqtt.bean.NotificationParseBean;
import c2.mobile.msg.mqtt.callback.C2MqttReceiveListener;
import c2.mobile.msg.mqtt.callback.C2NotificationListener;
import c2.mobile.msg.util.C2NotificationUtils;

import com.c2.mobile.log.C2Log;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class NotificationPublishAgent extends AbsNotificationPublishAgent {
    public static final String FROM = "NOTIFICATION";
    public static final String NOTIFICATION_NORMAL = "1";
    public static final String NOTIFICATION_TRANSPARENT = "0";
    // 标记APP是否在前台
    public static boolean isForeground = true;
    /**
     * Static and mutable; it is loaded by name on every notification, so a change applies to
     * notifications built afterwards.
     */
    public static String SPLASH_CLASS = "com.c2.mobile.core.kit.C2SplashActivity";
    private final Subject<MqttNotificationEvent> MQTT_NOTIFICATION_SUBJECT = PublishSubject.create();
    private C2NotificationListener c2NotificationListener;
    /**
     * Set in onSubscribe; close cancels it and sets it to null.
     */
    private Subscription mImSubscription;

    public void setNotificationListener(C2NotificationListener c2NotificationListener) {
        this.c2NotificationListener = c2NotificationListener;
    }

    public NotificationPublishAgent() {

        // BUFFER keeps events not yet requested, and distinctUntilChanged drops an event equal to
        // the one before it; with no observeOn, onNext runs on the thread calling pushMessage.
        MQTT_NOTIFICATION_SUBJECT.toFlowable(BackpressureStrategy.BUFFER).distinctUntilChanged().subscribe(new Subscriber<MqttNotificationEvent>() {

            @Override
            public void onSubscribe(Subscription s) {
                C2Log.d("mqtt 接收到推送通知栏消息onSubscribe");
                mImSubscription = s;
                mImSubscription.request(1);
            }

            @Override
            public void onNext(MqttNotificationEvent mqttNotificationEvent) {
                C2Log.d("mqtt 接收到推送通知栏消息onNext");
                MqttMessageBean mqttMessageBean = mqttNotificationEvent.getMqttMessageBean();
                C2NotificationBean c2NotificationBean = new C2NotificationBean();
                c2NotificationBean.setAutoCancel(true);
                //设置通知栏标题
                c2NotificationBean.setContentTitle(mqttMessageBean.getTitle());
                //设置通知栏标题描述
                c2NotificationBean.setContentText(mqttMessageBean.getDescription());
                //设置通知栏点击跳转
                String appLinkUrls = null;
                // A body that is not valid JSON is caught below and leaves appLinkUrls null, so a
                // tap opens the activity without the extra.
                if (!TextUtils.isEmpty(mqttMessageBean.getBody())) {
                    try {
                        NotificationParseBean notificationParseBean = new Gson().fromJson(mqttMessageBean.getBody(), NotificationParseBean.class);
                        if (notificationParseBean.getAppLinkUrls() != null) {
                            appLinkUrls = notificationParseBean.getAppLinkUrls().getAndroid();
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }
                try {
                    // If SPLASH_CLASS cannot be loaded, no content intent is set, but the
                    // notification is still shown.
                    Intent intent = new Intent(mqttNotificationEvent.getContext(), Class.forName(SPLASH_CLASS));
                    if (!TextUtils.isEmpty(appLinkUrls)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("appLinkUrls", appLinkUrls);
                        intent.putExtras(bundle);
                    }
                    // Every notification uses request code 1009 with FLAG_UPDATE_CURRENT, so the
                    // pending intent is shared and its extras are replaced by the latest link,
                    // even for notifications already shown.
                    c2NotificationBean.setContentIntent(PendingIntent.getActivity(mqttNotificationEvent.getContext(), 1009, intent, PendingIntent.FLAG_UPDATE_CURRENT));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                //设置通知栏是否依然悬浮在通栏
                c2NotificationBean.setOngoing(false);
                c2NotificationBean.setProgress(0);
                //设置通知栏图标
                c2NotificationBean.setSmallIcon(R.mipmap.ic_notifycation);
                // The same id 1001 is passed for every message.
                C2NotificationUtils.showNotification(mqttNotificationEvent.getContext(), 1001, c2NotificationBean);
                if (c2NotificationListener != null) {
                    // Called after the notification is shown, on the same thread.
                    c2NotificationListener.onReceiveNotification(mqttMessageBean);
                }
                // Requested only after this event is handled, so events are processed one at a
                // time.
                mImSubscription.request(1);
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
        // Matches no source tag.
        return false;
    }

    /**
     * The string form is a no-op; notifications come only through the context overload below.
     */
    @Override
    public void pushMessage(String message, String data) {
    }

    @Override
    public void setSubjectListener(C2MqttReceiveListener c2MqttReceiveListener) {

    }

    @Override
    public void close() {
        if (mImSubscription != null) {
            mImSubscription.cancel();
            mImSubscription = null;
        }
    }

    @Override
    public void pushMessage(Context context, MqttMessageBean mqttMessageBean) {
        C2Log.d("mqtt 接收到推送通知栏消息pushMessage");
        MQTT_NOTIFICATION_SUBJECT.onNext(new MqttNotificationEvent(context, mqttMessageBean));
    }
}
