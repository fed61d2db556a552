// Stand-in for the androidx data-binding runtime (no registry here serves it), written from the generated classes' calls.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Base of the generated bindings. Each local field slot (0..localFieldCount-1) holds one registered Observable,
 * ObservableList or LiveData; a change calls the binding's onFieldChange and, when that reports a dirty flag,
 * schedules executePendingBindings on the main thread (deferred until the lifecycle owner is started).
 */
public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {
    /** Root view -> its binding (setRootTag); the generated code clears the views' own tags. Weak both ways. */
    static final Map<View, WeakReference<ViewDataBinding>> ROOTS = new WeakHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private final Object[] mTargets;
    private final Runnable[] mStops;
    private final Observer<Object>[] mLiveObservers;
    private final ArrayList<OnRebindCallback> mRebindCallbacks = new ArrayList<>();
    private final Runnable mRebind = () -> {
        synchronized (this) {
            mPendingRebind = false;
        }
        if (ownerStarted()) executePendingBindings();
    };
    private final LifecycleEventObserver mOnStart = (source, event) -> {
        if (event == Lifecycle.Event.ON_START) executePendingBindings();
    };
    private LifecycleOwner mLifecycleOwner;
    private boolean mPendingRebind;
    private boolean mExecuting;
    private boolean mRegisteringLiveData;

    /**
     * Local field slots are indexed 0..localFieldCount-1 by the ids the subclass passes to updateRegistration.
     */
    @SuppressWarnings("unchecked")
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
        mTargets = new Object[localFieldCount];
        mStops = new Runnable[localFieldCount];
        mLiveObservers = new Observer[localFieldCount];
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    @Override
    public View getRoot() {
        return mRoot;
    }

    protected void setRootTag(View view) {
        ROOTS.put(view, new WeakReference<>(this));
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /** LiveData slots observe through the owner; bindings wait for it to reach STARTED. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        if (owner == mLifecycleOwner) return;
        if (mLifecycleOwner != null) mLifecycleOwner.getLifecycle().removeObserver(mOnStart);
        mLifecycleOwner = owner;
        if (owner != null) owner.getLifecycle().addObserver(mOnStart);
        for (int i = 0; i < mLiveObservers.length; i++) {
            if (mLiveObservers[i] == null) continue;
            LiveData<?> data = (LiveData<?>) mTargets[i];
            data.removeObserver(mLiveObservers[i]);
            // the value the LiveData gives on becoming active is news to the binding: it rebinds
            if (owner != null) ((LiveData<Object>) data).observe(owner, mLiveObservers[i]);
        }
    }

    public void addOnRebindCallback(OnRebindCallback listener) {
        mRebindCallbacks.add(listener);
    }

    protected void requestRebind() {
        if (!ownerStarted()) return; // mOnStart runs the bindings when the owner starts
        synchronized (this) {
            if (mPendingRebind) return;
            mPendingRebind = true;
        }
        MAIN.post(mRebind);
    }

    private boolean ownerStarted() {
        LifecycleOwner owner = mLifecycleOwner;
        return owner == null || owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    @SuppressWarnings("unchecked")
    public void executePendingBindings() {
        if (mExecuting) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) return;
        mExecuting = true;
        try {
            ArrayList<OnRebindCallback> callbacks = new ArrayList<>(mRebindCallbacks);
            boolean proceed = true;
            for (OnRebindCallback callback : callbacks) proceed &= callback.onPreBind(this);
            if (proceed) {
                executeBindings();
                for (OnRebindCallback callback : callbacks) callback.onBound(this);
            } else {
                for (OnRebindCallback callback : callbacks) callback.onCanceled(this);
            }
        } finally {
            mExecuting = false;
        }
    }

    /** Drops every registration, so the observed objects stop reaching this binding. */
    public void unbind() {
        for (int i = 0; i < mTargets.length; i++) unregister(i);
    }

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        if (!replace(localFieldId, observable)) return false;
        Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                handleFieldChange(localFieldId, sender, propertyId);
            }
        };
        observable.addOnPropertyChangedCallback(callback);
        mStops[localFieldId] = () -> observable.removeOnPropertyChangedCallback(callback);
        return true;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    protected boolean updateRegistration(int localFieldId, ObservableList observable) {
        if (!replace(localFieldId, observable)) return false;
        ObservableList.OnListChangedCallback callback = new ObservableList.OnListChangedCallback() {
            @Override
            public void onChanged(ObservableList sender) {
                handleFieldChange(localFieldId, sender, 0);
            }

            @Override
            public void onItemRangeChanged(ObservableList sender, int start, int count) {
                onChanged(sender);
            }

            @Override
            public void onItemRangeInserted(ObservableList sender, int start, int count) {
                onChanged(sender);
            }

            @Override
            public void onItemRangeMoved(ObservableList sender, int from, int to, int count) {
                onChanged(sender);
            }

            @Override
            public void onItemRangeRemoved(ObservableList sender, int start, int count) {
                onChanged(sender);
            }
        };
        observable.addOnListChangedCallback(callback);
        mStops[localFieldId] = () -> observable.removeOnListChangedCallback(callback);
        return true;
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        if (!replace(localFieldId, observable)) return false;
        Observer<Object> observer = value -> {
            if (!mRegisteringLiveData) handleFieldChange(localFieldId, observable, 0);
        };
        mLiveObservers[localFieldId] = observer;
        mStops[localFieldId] = () -> observable.removeObserver(observer);
        observe(observable, observer);
        return true;
    }

    @SuppressWarnings("unchecked")
    private void observe(LiveData<?> data, Observer<Object> observer) {
        if (mLifecycleOwner == null) return; // observed once setLifecycleOwner gives an owner
        mRegisteringLiveData = true; // the current value is being read by executeBindings already
        try {
            ((LiveData<Object>) data).observe(mLifecycleOwner, observer);
        } finally {
            mRegisteringLiveData = false;
        }
    }

    /** Unregisters the slot's old object; true when a new non-null object must be registered. */
    private boolean replace(int localFieldId, Object target) {
        if (mTargets[localFieldId] == target) return false;
        unregister(localFieldId);
        mTargets[localFieldId] = target;
        return target != null;
    }

    private void unregister(int localFieldId) {
        if (mStops[localFieldId] != null) mStops[localFieldId].run();
        mStops[localFieldId] = null;
        mLiveObservers[localFieldId] = null;
        mTargets[localFieldId] = null;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (onFieldChange(localFieldId, object, fieldId)) requestRebind();
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static long safeUnbox(Long boxed) {
        return boxed == null ? 0L : boxed;
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    /**
     * Collects the layout's views into numBindings slots: the root by its "layout/<name>_<N>" tag, views tagged
     * "binding_<N>" into slot N, and untagged views whose id is in viewsWithIds into the slot it maps to.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, true, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapBindings(View view, boolean isRoot, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        int index = -1;
        if (tag instanceof String) {
            String text = (String) tag;
            if (isRoot && text.startsWith("layout/")) {
                index = Integer.parseInt(text.substring(text.lastIndexOf('_') + 1));
            } else if (text.startsWith("binding_")) {
                index = Integer.parseInt(text.substring("binding_".length()));
            }
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) bindings[index] = view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), false, bindings, viewsWithIds);
            }
        }
    }

    /** Type of the generated classes' sIncludes; no layout in the tree includes another, so it is always null. */
    public static class IncludedLayouts {
    }
}
