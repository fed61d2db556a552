/*
 * Implements the member-list binding by keeping a bit set of dirty flags and turning changes to
 * the view model or its three LiveData fields into rebind requests. In executeBindings it copies
 * view model values onto the title bar, search field, delete icon and RecyclerView. Data also
 * flows back from the search EditText into viewModel.key through an inverse listener. Flags are
 * set under the object's lock and cleared in one step at the start of each pass, so a change
 * arriving mid-pass schedules another pass rather than being lost.
 */
package com.solmerel.c2_im_kit.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solmerel.c2_im_kit.BR;
import com.solmerel.c2_im_kit.R;
import com.solmerel.c2_im_kit.viewModel.OAChatMemberListViewModel;

public class OaActivityChatMemberLayoutBindingImpl extends OaActivityChatMemberLayoutBinding {

    /**
     * No included sub-layouts, so mapBindings resolves none.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views found by id rather than by binding tag, each with its slot in the bindings
     * array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // input_bg lands in slot 5, which the private constructor casts to the inputBg View.
        sViewsWithIds.put(R.id.input_bg, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener searchInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each edit of searchInput once executeBindings installs it as a watcher. It
        // writes through setValue, so it must run on the main thread.
        @Override
        public void onChange() {
            // Inverse of viewModel.key.get()
            //         is viewModel.key.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(searchInput);
            // localize variables for thread safety
            // viewModel
            OAChatMemberListViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.key
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelKey = null;
            // viewModel.key != null
            boolean viewModelKeyJavaLangObjectNull = false;



            // If the view model or its key LiveData is null, the typed text is dropped without
            // error.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelKey = viewModel.key;

                viewModelKeyJavaLangObjectNull = (viewModelKey) != (null);
                if (viewModelKeyJavaLangObjectNull) {




                    // Setting key triggers onChangeViewModelKey and so a pass that re-evaluates
                    // the delete icon's visibility and the search text.
                    viewModelKey.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Bits: 0x1 listLiveData, 0x2 title, 0x4 key, 0x8 viewModel, 0x10 full rebind. Starting at -1
     * marks every bit dirty until invalidateAll in the constructor narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public OaActivityChatMemberLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root into a six-slot array, slots 0 to 5, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "this-escape"})
    private OaActivityChatMemberLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData observer slots, matching ids 0 to 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (c2.mobile.im.kit.ui.custom.CustomTitleBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.EditText) bindings[2]
            );
        // The tags served to locate views during mapping and are cleared once the views are held
        // in fields.
        this.inputDelete.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.memberToolBar.setTag(null);
        this.membersRecycler.setTag(null);
        this.searchInput.setTag(null);
        // Records this binding on the root view, so later lookups of the binding from that view
        // find this instance.
        setRootTag(root);
        // Forces the first full pass, since every mask tested in executeBindings includes 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone already selects every update branch.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including a LiveData change not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted. Any other id returns false and changes nothing, while a value
     * of another type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((OAChatMemberListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 falls inside every mask except the 0x10-only one. So a new view model re-reads all
     * bound values and re-registers its LiveData, while the layout manager and text watcher stay
     * as first set.
     */
    public void setViewModel(@Nullable OAChatMemberListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration: 0 listLiveData, 1 title, 2
     * key. Returning true asks the base class to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelListLiveData((androidx.lifecycle.LiveData<java.util.List<c2.mobile.im.kit.base.MultiItemViewModel>>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelKey((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelListLiveData(androidx.lifecycle.LiveData<java.util.List<c2.mobile.im.kit.base.MultiItemViewModel>> ViewModelListLiveData, int fieldId) {
        // Only BR._all marks the list dirty. Any other field id returns false and schedules
        // nothing.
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
    /**
     * Edits coming back through the inverse listener also arrive here, setting 0x4.
     */
    private boolean onChangeViewModelKey(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelKey, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: after only key changes, dirtyFlags is 0x4. It matches 0x1f and 0x1c, so key is
     * re-read and the delete icon's visibility and the search text are reset. The list, title,
     * click commands, layout manager and watcher are left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. Flags set after this point belong to the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field viewModel
        OAChatMemberListViewModel viewModel = mViewModel;
        // field viewModel.title
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        // field viewModel.backUp
        c2.mobile.im.kit.binding.command.BindingCommand<java.lang.Void> viewModelBackUp = null;
        // field viewModel.key
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelKey = null;
        // field viewModel.listLiveData.value
        java.util.List<c2.mobile.im.kit.base.MultiItemViewModel> viewModelListLiveDataValue = null;
        // field viewModel.listLiveData
        androidx.lifecycle.LiveData<java.util.List<c2.mobile.im.kit.base.MultiItemViewModel>> viewModelListLiveData = null;
        // field viewModel.key.value
        java.lang.String viewModelKeyValue = null;
        // field viewModel.clearEditInput
        c2.mobile.im.kit.binding.command.BindingCommand<java.lang.Void> viewModelClearEditInput = null;
        // field viewModel.title.value
        java.lang.String viewModelTitleValue = null;
        // field viewModel.itemBinding
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        // field viewModel.diff
        androidx.recyclerview.widget.DiffUtil.ItemCallback<c2.mobile.im.kit.base.MultiItemViewModel> viewModelDiff = null;
        // field !TextUtils.isEmpty(viewModel.key.value)
        boolean viewModelKeyValueNotEmpty = false;

        if ((dirtyFlags & 0x1fL) != 0) {
            // The two commands are plain fields, so they are re-read only when the view model
            // changes or on a full pass.
            if ((dirtyFlags & 0x18L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.backUp
                        viewModelBackUp = viewModel.backUp;
                        // read viewModel.clearEditInput
                        viewModelClearEditInput = viewModel.clearEditInput;
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.diff
                        viewModelDiff = viewModel.diff;
                        // read viewModel.listLiveData
                        viewModelListLiveData = viewModel.listLiveData;
                    }
                    // Called even when listLiveData is null, so slot 0 always tracks the current
                    // view model's LiveData or none. Slots 1 and 2 below follow the same rule.
                    updateLiveDataRegistration(0, viewModelListLiveData);


                    if (viewModelListLiveData != null) {
                        // read viewModel.listLiveData.value
                        viewModelListLiveDataValue = viewModelListLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateLiveDataRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.value
                        viewModelTitleValue = viewModelTitle.getValue();
                    }
            }
            // With a null view model, key and its value stay null, which counts as empty below.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.key
                        viewModelKey = viewModel.key;
                    }
                    updateLiveDataRegistration(2, viewModelKey);


                    if (viewModelKey != null) {
                        // read viewModel.key.value
                        viewModelKeyValue = viewModelKey.getValue();
                    }


                    // read !TextUtils.isEmpty(viewModel.key.value)
                    viewModelKeyValueNotEmpty = !TextUtils.isEmpty(viewModelKeyValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            // The delete icon's visibility follows whether key holds text. Null and empty text
            // both count as empty.
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.inputDelete, viewModelKeyValueNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, viewModelKeyValue);
        }
        // With a null view model, both commands are passed as null.
        if ((dirtyFlags & 0x18L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.inputDelete, viewModelClearEditInput, false);
            c2.mobile.im.kit.binding.viewadapter.customview.ViewAdapter.setViewOnClick(this.memberToolBar, viewModelBackUp, null, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null title LiveData or value passes null to setTitle.
            c2.mobile.im.kit.binding.viewadapter.customview.ViewAdapter.setTitle(this.memberToolBar, viewModelTitleValue);
        }
        // Runs only on a full pass, so the grid layout manager and the text watcher are set once
        // and survive view model swaps.
        if ((dirtyFlags & 0x10L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.membersRecycler, c2.mobile.im.kit.binding.viewadapter.recyclerview.LayoutManagers.grid(5, true));
            // The three plain text callbacks are null, and only the inverse listener is attached,
            // feeding edits back to viewModel.key.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Receives the item binding, the current list and a diff config built from
            // viewModel.diff whenever the list, view model or full-pass bit is dirty.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.membersRecycler, viewModelItemBinding, viewModelListLiveDataValue,
                null,
                null,
                null,
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.toAsyncDifferConfig(viewModelDiff));
        }
    }
}
