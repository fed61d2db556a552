package c2.mobile.im.kit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.kit.BR;

/**
 * Binds FaceGroupViewModel to a title TextView and a RecyclerView inside a NestedScrollView.
 * Flag bits: 0x1 faceItems, 0x2 name, 0x4 spanCount, 0x8 viewModel, 0x10 rebind everything.
 */
public class ChatInputFaceGroupLayoutBindingImpl extends ChatInputFaceGroupLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views bound only by id, so mapBindings finds the three views
        // by their binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    public ChatInputFaceGroupLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of tagged views: root, name text and list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ChatInputFaceGroupLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 3 is the count of observed fields. It must match registration slots 0 to 2 used in
        // onFieldChange and executeBindings.
        super(bindingComponent, root, 3
        );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x10 lies in every mask (0x19, 0x1a, 0x1c), so this forces all three groups
                // to rebind on the next pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so a new binding reports pending work until
            // executeBindings first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((c2.mobile.im.kit.section.chat.message.view.face.FaceGroupViewModel) variable);
        }
        else {
            // Unknown variable ids are left unset, and false tells the caller so.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable c2.mobile.im.kit.section.chat.message.view.face.FaceGroupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 also lies in every mask, so a new viewModel re-reads all three fields and
            // re-registers their listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 faceItems, 1 name, 2 spanCount.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFaceItems((androidx.databinding.ObservableList<c2.mobile.im.kit.section.chat.message.view.face.FaceItemViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSpanCount((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFaceItems(androidx.databinding.ObservableList<c2.mobile.im.kit.section.chat.message.view.face.FaceItemViewModel> ViewModelFaceItems, int fieldId) {
        // Only a change reported as BR._all sets the flag. Any other fieldId returns false and
        // schedules no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpanCount(androidx.databinding.ObservableInt ViewModelSpanCount, int fieldId) {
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
        // Flags are copied and cleared under the lock. A change arriving mid-pass then sets fresh
        // flags for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<c2.mobile.im.kit.section.chat.message.view.face.FaceItemViewModel> viewModelFaceItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<c2.mobile.im.kit.section.chat.message.view.face.FaceItemViewModel> viewModelFaceItemBinding = null;
        c2.mobile.im.kit.section.chat.message.view.face.FaceGroupViewModel viewModel = mViewModel;
        c2.mobile.im.kit.binding.viewadapter.recyclerview.LayoutManagers.LayoutManagerFactory androidxDatabindingViewAdapterRecyclerviewLayoutManagersGridItemBindingLayoutManagerFactory = null;
        int viewModelSpanCountGet = 0;
        androidx.databinding.ObservableInt viewModelSpanCount = null;
        java.lang.String viewModelNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;

        // 0x19 = faceItems 0x1 | viewModel 0x8 | all 0x10.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.faceItems
                    viewModelFaceItems = viewModel.faceItems;
                    // read viewModel.faceItemBinding
                    viewModelFaceItemBinding = viewModel.faceItemBinding;
                }
                // When viewModel is null, viewModelFaceItems stays null and the registration in
                // slot 0 is dropped, so the old list is no longer observed.
                updateRegistration(0, viewModelFaceItems);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.name;
                }
                updateRegistration(1, viewModelName);


                // A null viewModel or name leaves the text null, and the TextView is set with
                // null.
                if (viewModelName != null) {
                    // read viewModel.name.get()
                    viewModelNameGet = viewModelName.get();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.spanCount
                    viewModelSpanCount = viewModel.spanCount;
                }
                updateRegistration(2, viewModelSpanCount);


                // When viewModel or spanCount is null, the count stays 0 and 0 is passed to
                // LayoutManagers.grid.
                if (viewModelSpanCount != null) {
                    // read viewModel.spanCount.get()
                    viewModelSpanCountGet = viewModelSpanCount.get();
                }


                // read LayoutManagers.grid(viewModel.spanCount.get())
                androidxDatabindingViewAdapterRecyclerviewLayoutManagersGridItemBindingLayoutManagerFactory = c2.mobile.im.kit.binding.viewadapter.recyclerview.LayoutManagers.grid(viewModelSpanCountGet);
        }
        // Views are written only after all reads, so each view gets values from one consistent
        // snapshot of the flags.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelNameGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            c2.mobile.im.kit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView2, androidxDatabindingViewAdapterRecyclerviewLayoutManagersGridItemBindingLayoutManagerFactory);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, viewModelFaceItemBinding, viewModelFaceItems, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.faceItems
        flag 1 (0x2L): viewModel.name
        flag 2 (0x4L): viewModel.spanCount
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
