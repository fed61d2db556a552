/*
 * Connects a C2ChatSearchFileViewModel to the file-search views through a bitmask of dirty flags.
 * Setting the view model, or a change to its observed fileList or key LiveData, sets one bit and
 * requests a rebind. executeBindings then takes and clears the mask in one step and reapplies only
 * the bindings whose bits are set. The search field binds both ways: key's value is written into
 * the EditText, and an inverse listener writes typed text back into key. The flag mapping at the
 * end of the class gives the meaning of each bit.
 */
package c2.mobile.im.kit.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.section.chat.search.part.C2ChatSearchFileViewModel;

public class ActivityChatSearchFileBindingImpl extends ActivityChatSearchFileBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Holds the views that have an id but no binding expression, placing input_bg and
        // search_title in slots 5 and 6 of the bindings array; views that do have expressions are
        // found by their tags in slots 1–4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_bg, 5);
        sViewsWithIds.put(R.id.search_title, 6);
    }
    /**
     * The layout's root, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Writes the text typed into searchInput back to viewModel.key
    private InverseBindingListener searchInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // If the view model or its key is null, the typed text is dropped and nothing is
            // stored.
            String textString = TextViewBindingAdapter.getTextString(searchInput);
            C2ChatSearchFileViewModel ViewModel = mViewModel;
            if (ViewModel != null) {
                MutableLiveData<String> ViewModelKey = ViewModel.key;
                if (ViewModelKey != null) {
                    // Setting key fires onChangeViewModelKey, which triggers a rebind that calls
                    // setText with the same text. TextViewBindingAdapter.setText skips unchanged
                    // text, so this round trip does not loop.
                    ViewModelKey.setValue(textString);
                }
            }
        }
    };

    public ActivityChatSearchFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 binding slots in total: 0 is the root, 1–4 are tagged views, and 5–6 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityChatSearchFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: field 0 is fileList and field 1 is key, matching the ids used in
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that mapBindings used to locate these views, so they don't stay on the
        // views.
        this.cancel.setTag(null);
        this.inputDelete.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerview.setTag(null);
        this.searchInput.setTag(null);
        // Stores this binding on the root, so a later bind call on the same view can find it.
        setRootTag(root);
        // Schedules the first pass; the 0x8 bit set here also runs the one-time setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask instead of OR-ing into it. Because 0x8 falls inside the 0xd,
                // 0xe, 0xc and 0x8 tests, this single bit re-runs every binding, e.g. 0x8 & 0xd =
                // 0x8, which is not zero.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means at least one binding has not yet been applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((c2.mobile.im.kit.section.chat.search.part.C2ChatSearchFileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable c2.mobile.im.kit.section.chat.search.part.C2ChatSearchFileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies inside 0xd, 0xe and 0xc, so a new view model refreshes the list, the
            // key and the click bindings, but not the 0x8-only setup.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding's @Bindable viewModel property that it changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the registration slots: 0 for fileList and 1 for key.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFileList((androidx.lifecycle.LiveData<java.util.List<c2.mobile.im.kit.base.MultiItemViewModel>>) object, fieldId);
            case 1 :
                return onChangeViewModelKey((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFileList(androidx.lifecycle.LiveData<java.util.List<c2.mobile.im.kit.base.MultiItemViewModel>> ViewModelFileList, int fieldId) {
        // Only a whole-object change is handled; returning true makes the base class schedule a
        // rebind for bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKey(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelKey, int fieldId) {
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
        synchronized(this) {
            // Reads and clears the mask under the lock, so a change arriving during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.ItemBinding ViewModelItemBinding = null;
        java.util.List<c2.mobile.im.kit.base.MultiItemViewModel> ViewModelFileListGetValue = null;
        java.lang.String ViewModelKeyGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<c2.mobile.im.kit.base.MultiItemViewModel>> ViewModelFileList = null;
        c2.mobile.im.kit.binding.command.BindingCommand<java.lang.Void> ViewModelClearEditInput = null;
        androidx.recyclerview.widget.DiffUtil.ItemCallback<c2.mobile.im.kit.base.MultiItemViewModel> ViewModelDiff = null;
        c2.mobile.im.kit.section.chat.search.part.C2ChatSearchFileViewModel ViewModel = mViewModel;
        c2.mobile.im.kit.binding.command.BindingCommand<java.lang.Void> ViewModelCancel = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelKeyField = null;
        boolean ViewModelKeyNotEmpty = false;

        // 0xf covers all four bits, so with nothing dirty the value reads are skipped.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers fileList, viewModel and the initial pass; a change to key alone (0x2)
            // does not re-read the list.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.itemBinding, ViewModel.diff and ViewModel.fileList
                        ViewModelItemBinding = ViewModel.itemBinding;
                        ViewModelDiff = ViewModel.diff;
                        ViewModelFileList = ViewModel.fileList;
                    }
                    // With a null view model, null is registered in slot 0, which drops any
                    // observer left on a previous view model's list.
                    updateLiveDataRegistration(0, ViewModelFileList);


                    if (ViewModelFileList != null) {
                        // read ViewModel.fileList.getValue()
                        ViewModelFileListGetValue = ViewModelFileList.getValue();
                    }
            }
            // 0xe covers key, viewModel and the initial pass.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.key
                        ViewModelKeyField = ViewModel.key;
                    }
                    updateLiveDataRegistration(1, ViewModelKeyField);


                    if (ViewModelKeyField != null) {
                        // read ViewModel.key.getValue()
                        ViewModelKeyGetValue = ViewModelKeyField.getValue();
                    }


                    // read !TextUtils.isEmpty(ViewModel.key.getValue())
                    ViewModelKeyNotEmpty = !TextUtils.isEmpty(ViewModelKeyGetValue);
            }
            // 0xc covers only viewModel and the initial pass, because the commands are plain
            // fields that are not observed.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.clearEditInput
                        ViewModelClearEditInput = ViewModel.clearEditInput;
                        // read ViewModel.cancel
                        ViewModelCancel = ViewModel.cancel;
                    }
            }
        }
        // With a null view model, null commands are passed to both click bindings.
        if ((dirtyFlags & 0xcL) != 0) {

            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.cancel, ViewModelCancel, false);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.inputDelete, ViewModelClearEditInput, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The clear icon is shown only when key has text; a null or "" value makes
            // ViewModelKeyNotEmpty false.
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.inputDelete, ViewModelKeyNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, ViewModelKeyGetValue);
        }
        // Runs only on passes started by invalidateAll, to install the linear layout manager and
        // the text watcher that drives the inverse listener.
        if ((dirtyFlags & 0x8L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerview, c2.mobile.im.kit.binding.viewadapter.recyclerview.LayoutManagers.linear());
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Gets the list value read in this pass; a later fileList change sets 0x1 and
            // resubmits it through the async differ built from the view model's diff callback.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerview, ViewModelItemBinding, ViewModelFileListGetValue, null, null, null, me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.toAsyncDifferConfig(ViewModelDiff));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.fileList
        flag 1 (0x2L): viewModel.key
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
