/*
 * Android's part in running an app's own services, which Robolectric leaves out: when the app
 * starts or binds a service its manifest declares, the service is created (once), started with
 * onStartCommand, and a bind gets the IBinder of its onBind, as on a device. A service declared in
 * another process (android:process) is reached through a binder proxy that marshals each call
 * (the AIDL Proxy/Stub pair runs) and dies when that process is killed (killProcess). Used as a
 * shadow of ContextImpl (robolectric.properties: shadows=c2.server.ServiceHost).
 */
package c2.server;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
public class ServiceHost extends ShadowContextImpl {
    private static final Map<ComponentName, Service> SERVICES = new HashMap<>();
    private static final Map<Intent.FilterComparison, IBinder> BOUND = new HashMap<>();
    private static int startId;
    private static android.app.Application owner;

    @Implementation
    @Override
    protected ComponentName startService(Intent intent) {
        Service service = host(intent);
        if (service != null) {
            service.onStartCommand(intent, 0, ++startId);
        }
        return super.startService(intent);
    }

    @Implementation
    @Override
    protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        Service service = host(intent);
        Intent.FilterComparison key = new Intent.FilterComparison(intent);
        if (service != null && !BOUND.containsKey(key)) {
            IBinder binder = service.onBind(intent);
            String process = process(intent.getComponent());
            // Only an AIDL binder (one with an interface descriptor) can be used from another process.
            if (process != null && binder instanceof Binder && ((Binder) binder).getInterfaceDescriptor() != null) {
                binder = new RemoteBinder(binder, process);
            }
            BOUND.put(key, binder);
            shadowOf(RuntimeEnvironment.getApplication())
                    .setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
        }
        return super.bindService(intent, connection, flags);
    }

    /** The running instance of a service this app declares, created on first use. */
    @SuppressWarnings("unchecked")
    public static synchronized Service host(Intent intent) {
        forApplication();
        // As on a device: an application that names no process runs in one named after its package.
        if (RuntimeEnvironment.getApplication().getApplicationInfo().processName == null) {
            RuntimeEnvironment.getApplication().getApplicationInfo().processName = RuntimeEnvironment.getApplication().getPackageName();
        }
        ComponentName component = intent.getComponent();
        if (component == null || !component.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            return null;
        }
        Service service = SERVICES.get(component);
        if (service == null) {
            try {
                RuntimeEnvironment.getApplication().getPackageManager().getServiceInfo(component, 0);
                service = Robolectric.buildService((Class<? extends Service>) Class.forName(component.getClassName()), intent).create().get();
            } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
                return null;
            }
            SERVICES.put(component, service);
        }
        return service;
    }

    /**
     * Ends the app's process of that name (e.g. ":push"), as the system may: its services are
     * destroyed and binders to them die. A later start or bind creates the services anew.
     */
    public static synchronized void killProcess(String processSuffix) {
        forApplication();
        for (Map.Entry<ComponentName, Service> e : new ArrayList<>(SERVICES.entrySet())) {
            String process = process(e.getKey());
            if (process != null && process.endsWith(processSuffix)) {
                e.getValue().onDestroy();
                SERVICES.remove(e.getKey());
                BOUND.entrySet().removeIf(b -> b.getKey().getIntent().getComponent().equals(e.getKey()));
            }
        }
        for (RemoteBinder binder : new ArrayList<>(RemoteBinder.LIVE)) {
            if (binder.process.endsWith(processSuffix)) binder.die();
        }
    }

    /** The process a service is declared in, when it is not the app's main one. */
    private static String process(ComponentName component) {
        try {
            ServiceInfo info = RuntimeEnvironment.getApplication().getPackageManager().getServiceInfo(component, 0);
            return info.processName == null || info.processName.equals(RuntimeEnvironment.getApplication().getPackageName()) ? null : info.processName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Each test has its own Application (its own device, so to say): services start afresh. */
    private static void forApplication() {
        if (owner != RuntimeEnvironment.getApplication()) {
            owner = RuntimeEnvironment.getApplication();
            for (Service old : SERVICES.values()) {
                try {
                    old.onDestroy();
                } catch (RuntimeException e) {
                    // the earlier test's services end with it; one that cannot stop cleanly is dropped
                }
            }
            SERVICES.clear();
            BOUND.clear();
            RemoteBinder.LIVE.clear();
            startId = 0;
        }
    }

    /** A binder reached from another process: calls are marshalled through Parcels. */
    static final class RemoteBinder extends Binder {
        static final List<RemoteBinder> LIVE = new ArrayList<>();
        final String process;
        private final IBinder target;
        private final List<DeathRecipient> recipients = new ArrayList<>();
        private boolean alive = true;

        RemoteBinder(IBinder target, String process) {
            this.target = target;
            this.process = process;
            LIVE.add(this);
        }

        void die() {
            alive = false;
            LIVE.remove(this);
            for (DeathRecipient r : new ArrayList<>(recipients)) r.binderDied();
            recipients.clear();
        }

        @Override
        public String getInterfaceDescriptor() {
            return alive ? ((Binder) target).getInterfaceDescriptor() : null;
        }

        @Override
        public boolean pingBinder() {
            return alive;
        }

        @Override
        public boolean isBinderAlive() {
            return alive;
        }

        @Override
        public IInterface queryLocalInterface(String descriptor) {
            return null;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (!alive) throw new DeadObjectException();
            return target.transact(code, data, reply, flags);
        }

        @Override
        public void linkToDeath(DeathRecipient recipient, int flags) {
            if (alive) recipients.add(recipient);
        }

        @Override
        public boolean unlinkToDeath(DeathRecipient recipient, int flags) {
            return recipients.remove(recipient);
        }
    }
}
