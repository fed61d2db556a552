/*
 * Process-wide singleton holding the Activity classes that stand in for the app's main, splash,
 * web, login, scan, sign and PDF annotation screens, plus a registry of lifecycle observers.
 * Observers are kept by plugin name in registration order; dispatchEvent finds, by reflection,
 * each observer's public methods annotated with the matching event name and calls them with no
 * arguments.
 */
package com.c2.mobile.runtime.plugins;

import android.app.Activity;

import com.c2.mobile.log.C2Log;
import com.c2.mobile.runtime.plugins.lifecycle.C2RuntimeLifeCycleObserver;
import com.c2.mobile.runtime.plugins.lifecycle.C2RuntimeMethod;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's replaceable screens and the runtime event bus.
 */
public class C2AbsRuntimePlugins {

    private static final C2AbsRuntimePlugins instance = new C2AbsRuntimePlugins();

    /**
     * Each screen class is null until its setter runs; nothing here checks that it was set.
     */
    private Class<? extends Activity> customMainClass;
    private Class<? extends Activity> customSplashClass;
    private Class<? extends Activity> customWebAcClass;
    private Class<? extends Activity> loginAcClass;
    private Class<? extends Activity> scanAcClass;
    private Class<? extends Activity> signAcClass;
    private Class<? extends Activity> pdfAnnotationAcClass;
    private final Map<String, C2RuntimeLifeCycleObserver> observers = new LinkedHashMap<>();

    public static C2AbsRuntimePlugins getInstance() {
        return instance;
    }

    public Class<? extends Activity> getCustomMainClass() {
        return customMainClass;
    }

    public void setCustomMainClass(Class<? extends Activity> customMainClass) {
        this.customMainClass = customMainClass;
    }

    public Class<? extends Activity> getCustomSplashClass() {
        return customSplashClass;
    }

    public void setCustomSplashClass(Class<? extends Activity> customSplashClass) {
        this.customSplashClass = customSplashClass;
    }

    public Class<? extends Activity> getCustomWebAcClass() {
        return customWebAcClass;
    }

    public void setCustomWebAcClass(Class<? extends Activity> customWebAcClass) {
        this.customWebAcClass = customWebAcClass;
    }

    public Class<? extends Activity> getLoginAcClass() {
        return loginAcClass;
    }

    public void setLoginAcClass(Class<? extends Activity> loginAcClass) {
        this.loginAcClass = loginAcClass;
    }

    public Class<? extends Activity> getScanAcClass() {
        return scanAcClass;
    }

    public void setScanAcClass(Class<? extends Activity> scanAcClass) {
        this.scanAcClass = scanAcClass;
    }

    public Class<? extends Activity> getSignAcClass() {
        return signAcClass;
    }

    public void setSignAcClass(Class<? extends Activity> signAcClass) {
        this.signAcClass = signAcClass;
    }

    public Class<? extends Activity> getPdfAnnotationAcClass() {
        return pdfAnnotationAcClass;
    }

    public void setPdfAnnotationAcClass(Class<? extends Activity> pdfAnnotationAcClass) {
        this.pdfAnnotationAcClass = pdfAnnotationAcClass;
    }

    public void addRuntimeLifecycleObserver(C2RuntimeLifeCycleObserver observer) {
        if (observer == null) return;
        synchronized (observers) {
            // Keyed by plugin name: a second observer of that name replaces the first but keeps
            // the first one's place in the order.
            observers.put(observer.getPluginName(), observer);
        }
    }

    public void removeRuntimeLifecycleObserver(C2RuntimeLifeCycleObserver observer) {
        synchronized (observers) {
            // Matches by the observer object, so passing one that was already replaced under its
            // name removes nothing.
            observers.values().remove(observer);
        }
    }

    /**
     * Calls every registered observer's {@link C2RuntimeMethod} method for this event (screens
     * until they are destroyed).
     *
     * @return true if at least one observer handles the event
     */
    public boolean dispatchEvent(String event) {
        List<C2RuntimeLifeCycleObserver> targets;
        synchronized (observers) {
            // a destroyed screen takes no more events
            observers.values().removeIf(o -> o instanceof Activity && ((Activity) o).isDestroyed());
            // Copied under the lock and called outside it, so handlers may add or remove observers
            // during dispatch without touching the list being walked.
            targets = new ArrayList<>(observers.values());
        }
        boolean handled = false;
        for (C2RuntimeLifeCycleObserver observer : targets) {
            // getMethods lists only public methods, inherited ones included; an annotated
            // non-public method is not found.
            for (Method m : observer.getClass().getMethods()) {
                C2RuntimeMethod a = m.getAnnotation(C2RuntimeMethod.class);
                if (a != null && a.event().equals(event)) {
                    // Set before the call, so a match counts as handled even if the invocation
                    // then fails; a method that needs arguments fails here and is only logged.
                    handled = true;
                    try {
                        // Needed for public methods declared in a non-public class, such as an
                        // anonymous observer, which invoke otherwise rejects.
                        m.setAccessible(true);
                        m.invoke(observer);
                    } catch (Exception e) {
                        C2Log.e("dispatchEvent " + event + " to " + observer.getPluginName() + " failed", e);
                    }
                }
            }
        }
        return handled;
    }
}
