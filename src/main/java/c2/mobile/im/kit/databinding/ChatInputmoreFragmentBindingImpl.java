/*
 * Binds the input-more panel. The view model's actionGroups LiveData and its actionBinding item
 * binding feed a collection adapter on the ViewPager, and the ActionGroupViewModel list becomes
 * the pager's items. Setting the view model, or a change in actionGroups, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings takes a snapshot of the bits and reapplies
 * the adapter when they fall in mask 0xd. The adapter variable is stored, but no binding here
 * reads it.
 */
package c2.mobile.im.kit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.kit.BR;

public class ChatInputmoreFragmentBindingImpl extends ChatInputmoreFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ChatInputmoreFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 2 views: the root LinearLayout at index 0 and the ViewPager at index
        // 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ChatInputmoreFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field is tracked, actionGroups as local id 0. The ViewPager goes to the
        // parent constructor, which stores it in the public field.
        super(bindingComponent, root, 1
            , (androidx.viewpager.widget.ViewPager) bindings[1]
        );
        this.actionViewpage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts fully dirty so the first pass sets the pager adapter from whatever view model is
        // present, including null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside mask 0xd, which forces the adapter to be reapplied.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts BR.viewModel and BR.adapter; any other id returns false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((c2.mobile.im.kit.section.chat.message.view.inputmore.InputMoreViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((c2.mobile.im.kit.section.chat.message.view.inputmore.InputMoreAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable c2.mobile.im.kit.section.chat.message.view.inputmore.InputMoreViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls within mask 0xd, so a new view model reattaches the pager adapter.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setAdapter(@Nullable c2.mobile.im.kit.section.chat.message.view.inputmore.InputMoreAdapter Adapter) {
        // Only the field is updated: no dirty bit is set and no rebind is requested, since
        // executeBindings never reads mAdapter.
        this.mAdapter = Adapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the actionGroups registration, is handled; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActionGroups((androidx.lifecycle.LiveData<java.util.List<c2.mobile.im.kit.section.chat.message.view.inputmore.ActionGroupViewModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelActionGroups(androidx.lifecycle.LiveData<java.util.List<c2.mobile.im.kit.section.chat.message.view.inputmore.ActionGroupViewModel>> ViewModelActionGroups, int fieldId) {
        // Only BR._all is treated as a change; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps changes made during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        c2.mobile.im.kit.section.chat.message.view.inputmore.InputMoreViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<c2.mobile.im.kit.section.chat.message.view.inputmore.ActionGroupViewModel> viewModelActionBinding = null;
        androidx.lifecycle.LiveData<java.util.List<c2.mobile.im.kit.section.chat.message.view.inputmore.ActionGroupViewModel>> viewModelActionGroups = null;
        java.util.List<c2.mobile.im.kit.section.chat.message.view.inputmore.ActionGroupViewModel> viewModelActionGroupsGetValue = null;

        // 0xd is 0x8 | 0x4 | 0x1, covering a full refresh, a new view model or an actionGroups
        // change. For example, setViewModel alone sets 0x4, and 0x4 & 0xd is nonzero.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.actionGroups
                    viewModelActionGroups = viewModel.actionGroups;
                    // read viewModel.actionBinding
                    viewModelActionBinding = viewModel.actionBinding;
                }
                // Moves the observation to the current actionGroups LiveData as local id 0, or
                // drops it when that is null.
                updateLiveDataRegistration(0, viewModelActionGroups);


                // With no LiveData, the pager adapter gets a null list.
                if (viewModelActionGroups != null) {
                    // read viewModel.actionGroups.getValue()
                    viewModelActionGroupsGetValue = viewModelActionGroups.getValue();
                }
        }
        // Uses the same mask as the read block. The binding and list snapshot replace the pager
        // adapter, with null for the remaining optional arguments.
        if ((dirtyFlags & 0xdL) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.setAdapter(this.actionViewpage, viewModelActionBinding, viewModelActionGroupsGetValue, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.actionGroups
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
