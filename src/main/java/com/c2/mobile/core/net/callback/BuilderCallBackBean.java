package com.c2.mobile.core.net.callback;

/**
 * One step's result in C2NetApi.Builder: its bean (handed to the next step's request) and whether
 * the chain stops here.
 */
public class BuilderCallBackBean<T> {
    public T bean;
    public boolean isNeedBreak;

    public BuilderCallBackBean(T bean, boolean isNeedBreak) {
        this.bean = bean;
        this.isNeedBreak = isNeedBreak;
    }
}
