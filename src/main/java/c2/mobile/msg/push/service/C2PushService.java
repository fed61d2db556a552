/*
 * Android service that hands out a binder for the push interface and, when the network comes back
 * over mobile data or Wi-Fi, registers the device again if it is not yet registered. Network
 * callbacks are subscribed in onCreate and dropped in onDestroy. The binder built in onBind is the
 * only state that the network callbacks read. Start intents are only read so they can be logged.
 */
package c2.mobile.msg.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import c2.mobile.msg.push.net.C2PushNetworkBroadcastReceiver;

import com.c2.mobile.log.C2Log;

/**
 * Base push service; registers the device again when the network comes back
 */
public abstract class C2PushService
        extends Service
        implements C2PushNetworkBroadcastReceiver.NetStateChangeObserver {

    /**
     * Stays null until the first bind, so network callbacks that arrive before any client binds do
     * nothing.
     */
    private C2PushAidlImpl c2PushAidl;

    @Override
    public void onCreate() {
C2Log.d("C2PushService onCreate");
        // The receiver and the observer are both registered so that network changes reach
        // onMobileConnect, onWifiConnect and onDisconnect on this instance.
        C2PushNetworkBroadcastReceiver.registerReceiver(this);
        C2PushNetworkBroadcastReceiver.registerObserver(this);
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        C2Log.d("C2PushService onStartCommand");
        if(intent!=null){
                // The "bootCompleted" extra is only logged; it does not change what the service
                // does, and a missing extra reads as false.
                boolean isBootCompleted =  intent.getBooleanExtra("bootCompleted",false);
                C2Log.d("自启动广播 bootCompleted = "+isBootCompleted);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        C2Log.d("C2PushService onBind");
        // Each bind creates a fresh implementation and replaces the earlier one, so the network
        // callbacks always use the latest binder.
        c2PushAidl = new C2PushAidlImpl(this);
        return c2PushAidl;
    }

    @Override
    public void onMobileConnect() {
        C2Log.d("c2push C2PushService onMobileConnect");
        try {
            // Registration is retried only when the device is not yet registered and both the
            // device id and the token are non-empty, which stops an empty registration from being
            // sent.
            if(c2PushAidl!=null&&!c2PushAidl.isRegister()&&!TextUtils.isEmpty(c2PushAidl.getDeviceId())&&!TextUtils.isEmpty(c2PushAidl.getMyDeviceToken())){
                c2PushAidl.registerDevice(c2PushAidl.getDeviceId(),c2PushAidl.getMyDeviceToken());
            }
        } catch (RemoteException e) {

            e.printStackTrace();
        }
    }

    @Override
    public void onWifiConnect() {
        C2Log.d("c2push C2PushService onWifiConnect");
        try {
            if(c2PushAidl!=null&&!c2PushAidl.isRegister()&&!TextUtils.isEmpty(c2PushAidl.getDeviceId())&&!TextUtils.isEmpty(c2PushAidl.getMyDeviceToken())){
                c2PushAidl.registerDevice(c2PushAidl.getDeviceId(),c2PushAidl.getMyDeviceToken());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDisconnect() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes both registrations from onCreate so the receiver and the observer do not outlive
        // the service.
        C2PushNetworkBroadcastReceiver.unRegisterReceiver(this);
        C2PushNetworkBroadcastReceiver.unRegisterObserver(this);
    }
}
