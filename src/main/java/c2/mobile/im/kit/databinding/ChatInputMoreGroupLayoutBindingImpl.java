/*
 * Binds a group of action items to a RecyclerView. The view model's items LiveData and itemBinding
 * feed a collection adapter, and its spanCount ObservableInt is passed to LayoutManagers.grid to
 * build the layout manager. Setting the view model, or a change in either observable, sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings then takes a snapshot of the bits and
 * refreshes only the parts whose masks match. Both observables are tracked under local field ids,
 * and onFieldChange maps those ids back to dirty bits.
 */
package c2.mobile.im.kit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.binding.viewadapter.recyclerview.LayoutManagers;

public class ChatInputMoreGroupLayoutBindingImpl extends ChatInputMoreGroupLayoutBinding  {

    /**
     * There are no included layouts and no views that have an id without a binding, so mapBindings
     * only collects the bound views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The RecyclerView receives both the layout manager and the adapter. The root LinearLayout is
     * kept only so its binding tag can be cleared.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public ChatInputMoreGroupLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and collects the 2 tagged views into an array: index
        // 0 is the root and index 1 is the RecyclerView, as the casts in the private constructor
        // expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ChatInputMoreGroupLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 here is the number of observable fields tracked, matching local id 0 (spanCount)
        // and local id 1 (items) in onFieldChange.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        // Ties this binding to the root view so a later lookup of the binding from that view can
        // find it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes state into the views even
        // while the view model is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone is enough, because both masks in executeBindings (0xe and 0xd)
                // include it, so every binding reruns.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means an executeBindings pass is still owed; there are no child bindings
            // to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Any other id returns false and leaves the binding
        // unchanged.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((c2.mobile.im.kit.section.chat.message.view.inputmore.ActionGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable c2.mobile.im.kit.section.chat.message.view.inputmore.ActionGroupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both masks 0xe and 0xd, so a new view model refreshes both the
            // adapter and the layout manager.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of this binding's own viewModel property before the view update is
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the spanCount registration and id 1 is the items registration, as set by
        // the registration calls in executeBindings. Returning true makes the base class request a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSpanCount((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelItems((androidx.lifecycle.LiveData<java.util.List<c2.mobile.im.kit.section.chat.message.view.inputmore.ActionItemViewModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSpanCount(androidx.databinding.ObservableInt ViewModelSpanCount, int fieldId) {
        // Only BR._all is treated as a change; any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.lifecycle.LiveData<java.util.List<c2.mobile.im.kit.section.chat.message.view.inputmore.ActionItemViewModel>> ViewModelItems, int fieldId) {
        // Same rule as for spanCount, but this sets bit 0x2 so only the adapter mask 0xe fires.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means a change that arrives during this
        // pass sets new bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        c2.mobile.im.kit.section.chat.message.view.inputmore.ActionGroupViewModel viewModel = mViewModel;
        // Stays 0 when the view model or spanCount is null, in which case LayoutManagers.grid(0)
        // is requested.
        int ViewModelSpanCountGet = 0;
        me.tatarka.bindingcollectionadapter2.ItemBinding<c2.mobile.im.kit.section.chat.message.view.inputmore.ActionItemViewModel> viewModelItemBinding = null;
        androidx.lifecycle.LiveData<java.util.List<c2.mobile.im.kit.section.chat.message.view.inputmore.ActionItemViewModel>> viewModelItems = null;
        c2.mobile.im.kit.binding.viewadapter.recyclerview.LayoutManagers.LayoutManagerFactory layoutManagerGridViewModelSpanCountGet = null;
        androidx.databinding.ObservableInt viewModelSpanCount = null;
        java.util.List<c2.mobile.im.kit.section.chat.message.view.inputmore.ActionItemViewModel> viewModelItemsGetValue = null;

        // 0xe is 0x8 | 0x4 | 0x2, so this block runs on a full refresh, a new view model or an
        // items change. A spanCount-only change (0x1) skips it, since 0x1 & 0xe is 0.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
                // Moves the observation to the current items LiveData, or drops it when that is
                // null, so later updates reach onChangeViewModelItems as local id 1.
                updateLiveDataRegistration(1, viewModelItems);


                // With no items LiveData the adapter receives a null list.
                if (viewModelItems != null) {
                    // read viewModel.items.getValue()
                    viewModelItemsGetValue = viewModelItems.getValue();
                }
        }
        // 0xd is 0x8 | 0x4 | 0x1, so this block runs on a full refresh, a new view model or a
        // spanCount change, but not on an items-only change (0x2 & 0xd is 0).
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.spanCount
                    viewModelSpanCount = viewModel.spanCount;
                }
                // Registered as local id 0, so a set() on spanCount marks bit 0x1.
                updateRegistration(0, viewModelSpanCount);


                // After reading the value, a new factory is built from it; for example, a
                // spanCount of 4 leads to LayoutManagers.grid(4).
                if (viewModelSpanCount != null) {
                    // read viewModel.spanCount.get()
                    ViewModelSpanCountGet = viewModelSpanCount.get();
                }


                // read LayoutManagers.grid(viewModel.spanCount.get())
                layoutManagerGridViewModelSpanCountGet = LayoutManagers.grid(ViewModelSpanCountGet);
        }
        // Uses the same mask as the read block, so the factory is applied only when it was just
        // recomputed.
        if ((dirtyFlags & 0xdL) != 0) {

            c2.mobile.im.kit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView1, layoutManagerGridViewModelSpanCountGet);
        }
        // Replaces the adapter with the item binding and the current list snapshot, passing null
        // for the remaining optional arguments.
        if ((dirtyFlags & 0xeL) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, viewModelItemBinding, viewModelItemsGetValue, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.spanCount
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
