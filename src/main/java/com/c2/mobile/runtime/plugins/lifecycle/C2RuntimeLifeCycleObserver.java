package com.c2.mobile.runtime.plugins.lifecycle;

/**
 * Receives runtime events: its methods marked {@link C2RuntimeMethod} are called when
 * C2AbsRuntimePlugins dispatches their event. Observers are held by plugin name, so a newer
 * observer of the same name replaces the older one.
 */
public interface C2RuntimeLifeCycleObserver {
    default String getPluginName() {
        return getClass().getName();
    }
}
