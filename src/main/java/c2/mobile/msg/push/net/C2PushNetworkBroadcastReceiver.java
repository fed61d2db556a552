/*
 * Keeps one process-wide connectivity receiver and passes each connectivity broadcast on to a
 * static list of observers. The receiver and the observer list are managed separately, so
 * observers can be added before or after the receiver is registered. On each broadcast, every
 * observer gets exactly one of onDisconnect, onWifiConnect or onMobileConnect, chosen from the
 * active network at that moment.
 */
package c2.mobile.msg.push.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches connectivity changes and tells the observers whether wifi, mobile data or nothing is
 * connected now.
 */
public class C2PushNetworkBroadcastReceiver extends BroadcastReceiver {
    /**
     * Copy-on-write, so onReceive can iterate while other threads add or remove observers.
     */
    private static final List<NetStateChangeObserver> OBSERVERS = new CopyOnWriteArrayList<>();
    /**
     * Non-null only while registered; both static methods lock the class, so the receiver is never
     * registered twice.
     */
    private static C2PushNetworkBroadcastReceiver receiver;

    public static synchronized void registerReceiver(Context context) {
        if (receiver == null) {
            receiver = new C2PushNetworkBroadcastReceiver();
            // Registered on the application context so the registration does not keep an activity
            // alive.
            context.getApplicationContext().registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public static synchronized void unRegisterReceiver(Context context) {
        if (receiver != null) {
            context.getApplicationContext().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    public static void registerObserver(NetStateChangeObserver observer) {
        // A null observer, or one already in the list, is ignored, so each observer is told once
        // per broadcast.
        if (observer != null && !OBSERVERS.contains(observer)) {
            OBSERVERS.add(observer);
        }
    }

    public static void unRegisterObserver(NetStateChangeObserver observer) {
        OBSERVERS.remove(observer);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        for (NetStateChangeObserver observer : OBSERVERS) {
            if (info == null || !info.isConnected()) {
                observer.onDisconnect();
            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                observer.onWifiConnect();
            } else {
                observer.onMobileConnect();
            }
        }
    }

    public interface NetStateChangeObserver {
        void onMobileConnect();

        void onWifiConnect();

        void onDisconnect();
    }
}
