/*
 * Process-wide singleton that builds the four service clients (session, message, user, file) once
 * from NetWorkManager's APIs and hands them out. init must run before any getter, because each
 * getter calls checkInit and throws until init has succeeded.
 */
package c2.mobile.im.core.service;

import android.util.Log;

import c2.mobile.im.core.service.implement.C2FileServerImpl;
import c2.mobile.im.core.service.implement.C2MessageServerImpl;
import c2.mobile.im.core.service.implement.C2SessionServerImpl;
import c2.mobile.im.core.service.implement.C2UserServerImpl;
import c2.mobile.im.core.service.net.NetWorkManager;
import c2.mobile.im.core.service.server.IC2FileServer;
import c2.mobile.im.core.service.server.IC2MessageServer;
import c2.mobile.im.core.service.server.IC2SessionServer;
import c2.mobile.im.core.service.server.IC2UserServer;

public class ServiceCenter {

    /**
     * Holder idiom: the JVM creates INSTANCE lazily on the first getInstance call, and class
     * initialization makes it thread-safe without locking.
     */
    private static class ConnectManagerHolder {
        private static final ServiceCenter INSTANCE = new ServiceCenter();
    }

    public static ServiceCenter getInstance() {
        return ConnectManagerHolder.INSTANCE;
    }

    /**
     * Volatile, so a flag set by init on one thread is seen by getters on other threads. It
     * becomes true only after all four clients are assigned.
     */
    private volatile boolean isInit = false;

    private ServiceCenter() {
    }

    private IC2SessionServer sessionClient;
    private IC2MessageServer messageClient;
    private IC2UserServer userClient;
    private IC2FileServer fileClient;

    /**
     * Runs only while isInit is false, so later calls are ignored even when they pass a different
     * baseUrl or apiKey. Any throwable is logged and swallowed, which leaves isInit false so a
     * later call can try again.
     */
    public void init(String baseUrl, String apiKey) {
        if (!isInit) {
            try {
                NetWorkManager.getInstance().init(baseUrl, apiKey);

                sessionClient = new C2SessionServerImpl(NetWorkManager.getInstance().getSessionServerApi());
                messageClient = new C2MessageServerImpl(NetWorkManager.getInstance().getMessageServerApi());
                userClient = new C2UserServerImpl(NetWorkManager.getInstance().getUserServerApi());
                fileClient = new C2FileServerImpl(NetWorkManager.getInstance().getFileServerApi());
                isInit = true;
            } catch (Throwable e) {
                Log.e("hptest", "IM-Core ConnectClient init fail", e);
            }

        }
    }


    public IC2SessionServer getSessionClient() {
        checkInit();
        return sessionClient;
    }

    public IC2MessageServer getMessageClient() {
        checkInit();
        return messageClient;
    }

    public IC2UserServer getUserClient() {
        checkInit();
        return userClient;
    }

    public IC2FileServer getFileClient() {
        checkInit();
        return fileClient;
    }

    /**
     * Shared by every getter, so none returns a client before init has completed successfully.
     */
    private void checkInit() {
        if (!isInit) {
            throw new IllegalArgumentException("You should call ConnectClient.init() first.");
        }
    }
}
