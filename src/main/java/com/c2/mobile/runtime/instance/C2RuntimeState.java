package com.c2.mobile.runtime.instance;

/**
 * Start-up states of the runtime, in the order they are reached.
 */
public enum C2RuntimeState {
    ON_SPLASH_START,
    ON_INIT_PREMICRO_FINISH,
    ON_AD_FINISH,
    ON_SPLASH_FINISH,
    ON_MAIN_START,
    ON_MAIN_END
}
