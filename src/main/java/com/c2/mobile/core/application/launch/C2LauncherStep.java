package com.c2.mobile.core.application.launch;

/**
 * One step of the app's start-up. Implementations have a no-arg constructor; every method marked
 * {@link C2Juxtapose} is called with the application Context, steps in ascending launchStep().
 */
public interface C2LauncherStep {
    int launchStep();
}
