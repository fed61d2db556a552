package com.c2.mobile.runtime.base;

import androidx.viewbinding.ViewBinding;

/**
 * Base of the native fragments that stand as micro-app pages (see C2NativeModule).
 */
public abstract class C2BaseNativeFragment<T extends ViewBinding> extends C2BaseFragment<T> {
}
