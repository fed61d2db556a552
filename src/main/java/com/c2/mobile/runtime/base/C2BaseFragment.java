/*
 * onCreateView keeps the binding from inflaterView and returns its root. onViewCreated then hands
 * that same binding to the three hooks, in the order initViewSavedInstance, initView, initData.
 * Permission requests and toasts are passed on to C2PermissionManager and C2ToastUtils.
 */
package com.c2.mobile.runtime.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.c2.mobile.core.permission.C2PermissionManager;
import com.c2.mobile.core.util.C2ToastUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fragment on a view binding: inflaterView makes the binding, then initViewSavedInstance,
 * initView and initData run on it once the view exists.
 */
public abstract class C2BaseFragment<T extends ViewBinding> extends Fragment {

    /**
     * Set in onCreateView and null before the first call to it.
     */
    protected T viewBinding;

    public abstract T inflaterView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot);

    public abstract void initView(T viewBinding);

    public void initViewSavedInstance(T viewBinding, Bundle savedInstanceState) {
    }

    protected void initData(T viewBinding) {
    }

    /**
     * The micro-app id this fragment shows, if any.
     */
    public String getAppId() {
        return "";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        viewBinding = inflaterView(inflater, container, false);
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The hooks run after super.onViewCreated. savedInstanceState is null on a first creation.
        super.onViewCreated(view, savedInstanceState);
        initViewSavedInstance(viewBinding, savedInstanceState);
        initView(viewBinding);
        initData(viewBinding);
    }

    public void requestPermission(String[] permissions, Function1<List<String>, Unit> onGrant, Function1<List<String>, Unit> onDenied) {
        // This fragment is the owner of the permission request.
        C2PermissionManager.with(this).request(permissions, onGrant, onDenied);
    }

    public void showShortToast(String msg) {
        C2ToastUtils.showShort(msg);
    }
}
