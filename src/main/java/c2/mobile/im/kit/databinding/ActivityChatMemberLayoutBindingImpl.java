/*
 * Binds the chat-member list screen to a ChatMemberListViewModel in both directions. The list,
 * title and search key flow from LiveData into the views, and text typed into searchInput flows
 * back into viewModel.key. Changes are tracked as bits in mDirtyFlags: 0x1 list, 0x2 title, 0x4
 * key, 0x8 view model and 0x10 first pass. setViewModel and the LiveData callbacks in
 * onFieldChange set these bits, and executeBindings takes and clears them, then updates only the
 * views they cover. The text watcher that feeds searchInput back is attached on the first pass
 * only.
 */
package c2.mobile.im.kit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.base.MultiItemViewModel;
import c2.mobile.im.kit.binding.viewadapter.recyclerview.LayoutManagers;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ActivityChatMemberLayoutBindingImpl extends ActivityChatMemberLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // input_bg has no binding expression but is still collected by its id into slot 5, so the
        // superclass can expose it as inputBg.
        sViewsWithIds.put(R.id.input_bg, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener searchInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in searchInput once the watcher is attached: it copies the
        // current text into viewModel.key, and does nothing when the view model or its key is
        // null.
        @Override
        public void onChange() {
            // Inverse of viewModel.key.getValue()
            //         is viewModel.key.setValue(callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            // localize variables for thread safety
            c2.mobile.im.kit.section.chat.setting.ChatMemberListViewModel viewModel = mViewModel;
            // The view model is read into a local once, so a concurrent setViewModel cannot swap
            // it between the null check and the use.
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelKey = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.key != null
            boolean viewModelJavaLangObjectNull1 = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelKey = viewModel.key;

                viewModelJavaLangObjectNull1 = (viewModelKey) != (null);
                if (viewModelJavaLangObjectNull1) {

                    // Setting key makes its observer mark bit 0x4, so the next pass writes the
                    // same text back. TextViewBindingAdapter.setText skips unchanged text, which
                    // keeps this round trip from resetting the field.
                    viewModelKey.setValue(((java.lang.String) (callbackArg_0)));

                }
            }
        }
    };

    public ActivityChatMemberLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots in all: indices 0 to 4 are found from the layout, and index 5 comes from the
        // id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityChatMemberLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable local fields: list, title and key in slots 0, 1 and 2. View slot 5
        // becomes inputBg, 3 becomes inputDelete, 1 memberToolBar, 4 membersRecycler and 2
        // searchInput.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (c2.mobile.im.kit.ui.custom.CustomTitleBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.EditText) bindings[2]
            );
        this.inputDelete.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.memberToolBar.setTag(null);
        this.membersRecycler.setTag(null);
        this.searchInput.setTag(null);
        setRootTag(root);
        // The first pass carries only bit 0x10, which every binding block in executeBindings
        // includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits rather than adding to them; 0x10 alone still
                // triggers every block.
                mDirtyFlags = 0x10L;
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
        // Only BR.viewModel is handled; any other id returns false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((c2.mobile.im.kit.section.chat.setting.ChatMemberListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable c2.mobile.im.kit.section.chat.setting.ChatMemberListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes the next pass reread every field of the new model and move all three
            // observers to its LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot order matches the updateLiveDataRegistration calls in executeBindings: 0 list,
        // 1 title, 2 key; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelListLiveData((androidx.lifecycle.LiveData<java.util.List<MultiItemViewModel>>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelKey((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelListLiveData(androidx.lifecycle.LiveData<java.util.List<MultiItemViewModel>> ViewModelListLiveData, int fieldId) {
        // LiveData emissions come with BR._all; the bit is set and true is returned so a rebind
        // gets scheduled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKey(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelKey, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change arriving mid-pass sets
            // bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelKey = null;
        c2.mobile.im.kit.binding.command.BindingCommand backUpBindingViewClick = null;
        java.lang.String viewModelTitleGetValue = null;
        DiffUtil.ItemCallback<MultiItemViewModel> viewModelDiff = null;
        c2.mobile.im.kit.binding.command.BindingCommand clearEditInputBindingViewClick = null;
        androidx.lifecycle.LiveData<java.util.List<MultiItemViewModel>> viewModelListLiveData = null;
        ItemBinding viewModelItemBinding = null;
        java.lang.String viewModelKeyGetValue = null;
        c2.mobile.im.kit.section.chat.setting.ChatMemberListViewModel viewModel = mViewModel;
        java.util.List viewModelListLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        boolean viewModelKeyAndroidTextEmptyTrueViewGONEViewVISIBLE = false;

        // 0x1f covers all five bits.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x18 means view model changed or first pass; the back and clear commands are plain
            // fields, so they only change with the view model.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backUp
                        backUpBindingViewClick = viewModel.backUp;
                        // read viewModel.clearEditInput
                        clearEditInputBindingViewClick = viewModel.clearEditInput;
                    }
            }
            // 0x19 adds list changes, so a list emission (0x1) refreshes the adapter and leaves
            // the title and search box untouched.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.listLiveData
                        viewModelListLiveData = viewModel.listLiveData;
                        // read viewModel.diff
                        viewModelDiff = viewModel.diff;
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                    }
                    // With no view model, null is registered, which stops observing any earlier
                    // list LiveData.
                    updateLiveDataRegistration(0, viewModelListLiveData);


                    if (viewModelListLiveData != null) {
                        // read viewModel.listLiveData.getValue()
                        viewModelListLiveDataGetValue = viewModelListLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    // Slot 1 follows the title LiveData; its current value, or null, goes to the
                    // title bar below.
                    updateLiveDataRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            // 0x1c means key changed, view model changed or first pass. The delete icon's flag is
            // true only for non-empty text: a null or "" key gives false, and "ab" gives true.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.key
                        viewModelKey = viewModel.key;
                    }
                    updateLiveDataRegistration(2, viewModelKey);


                    if (viewModelKey != null) {
                        // read viewModel.key.getValue()
                        viewModelKeyGetValue = viewModelKey.getValue();
                    }


                    // read !(TextUtils.isEmpty(viewModel.key.getValue()))
                    viewModelKeyAndroidTextEmptyTrueViewGONEViewVISIBLE = !(android.text.TextUtils.isEmpty(viewModelKeyGetValue));
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.inputDelete, clearEditInputBindingViewClick, false);
            c2.mobile.im.kit.binding.viewadapter.customview.ViewAdapter.setViewOnClick(this.memberToolBar, backUpBindingViewClick, null, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null view model or null title passes null to setTitle.
            c2.mobile.im.kit.binding.viewadapter.customview.ViewAdapter.setTitle(this.memberToolBar, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.inputDelete, viewModelKeyAndroidTextEmptyTrueViewGONEViewVISIBLE);
            // Pushes the key into searchInput; the inverse listener carries edits the other way.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, viewModelKeyGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Set only on the first pass, not on each data change.
            c2.mobile.im.kit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.membersRecycler, LayoutManagers.grid(5, true));
            // Only the last callback is supplied, the inverse listener above; because it sits in
            // the 0x10 block, it is not reattached on later passes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Rebuilt whenever any 0x19 bit is set, from the item binding, the current list
            // snapshot and an async differ config made from the view model's diff callback.
            BindingRecyclerViewAdapters.setAdapter(this.membersRecycler, viewModelItemBinding, viewModelListLiveDataGetValue, null, null, null, BindingRecyclerViewAdapters.toAsyncDifferConfig(viewModelDiff));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.listLiveData
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.key
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
