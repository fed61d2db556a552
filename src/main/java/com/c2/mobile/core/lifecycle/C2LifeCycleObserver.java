/*
 * Registers itself on its owner's lifecycle at construction and forwards each event to a list of
 * callbacks, removing itself after ON_DESTROY.
 */
package com.c2.mobile.core.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Passes the lifecycle events of its owner to the callbacks added to it (e.g. a request that is
 * cancelled on ON_DESTROY).
 */
public class C2LifeCycleObserver implements LifecycleEventObserver {

    private final List<Function1<Lifecycle.Event, Unit>> callBacks = new ArrayList<>();

    public C2LifeCycleObserver(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(this);
    }

    public synchronized void addEventCallBack(Function1<Lifecycle.Event, Unit> callBack) {
        callBacks.add(callBack);
    }

    public synchronized void removeEventCallBack(Function1<Lifecycle.Event, Unit> callBack) {
        callBacks.remove(callBack);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        List<Function1<Lifecycle.Event, Unit>> copy;
        synchronized (this) {
            // Callbacks run on a snapshot taken under the lock, so a callback may add or remove
            // callbacks during dispatch without a ConcurrentModificationException. Such changes
            // take effect from the next event.
            copy = new ArrayList<>(callBacks);
        }
        for (Function1<Lifecycle.Event, Unit> c : copy) c.invoke(event);
        // Removed only after the callbacks have seen ON_DESTROY.
        if (event == Lifecycle.Event.ON_DESTROY) source.getLifecycle().removeObserver(this);
    }
}
