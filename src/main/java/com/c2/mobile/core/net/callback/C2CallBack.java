package com.c2.mobile.core.net.callback;

/**
 * Receives what C2NetApiKit gets for a request: onResponse(response) with the retrofit Response of
 * an attempt, onResponse(null, throwable) for a failed one; onCache with the cached text (true ends
 * the call with it).
 */
public abstract class C2CallBack<S, T> {

    public Object onResponse(Object call) {
        return onResponse(call, null);
    }

    public abstract <R> R onResponse(Object call, Object response);

    public boolean onCache(S cache) {
        return false;
    }
}
