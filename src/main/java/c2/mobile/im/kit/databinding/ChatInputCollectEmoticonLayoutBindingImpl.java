/*
 * Binds a CollectEmoticonViewModel to three views: a root LinearLayout, a title TextView and a
 * RecyclerView grid. Setting the model, or a change to spanCount, name or listLiveData, sets a bit
 * in mDirtyFlags and asks for a rebind. executeBindings then takes and clears the flags under the
 * object lock and pushes every value to the views. Observers are registered again on each pass, so
 * replacing the model moves the listeners onto the new model's observables.
 */
package c2.mobile.im.kit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.kit.BR;

public class ChatInputCollectEmoticonLayoutBindingImpl extends ChatInputCollectEmoticonLayoutBinding {

    /**
     * Null means the layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means no extra views are looked up by id alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    public ChatInputCollectEmoticonLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves the layout's 3 bound views into an array, indexed 0 to 2 in the order the
        // constructor below reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ChatInputCollectEmoticonLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable slots, matching registration ids 0 (spanCount), 1 (name) and 2
        // (listLiveData) in executeBindings.
        super(bindingComponent, root, 3);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a first full pass; until a model is set, the text is null, the span count is 0
        // and there is no list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bits 0x1, 0x2 and 0x4 belong to the three observables and 0x8 to the model, so 0x10
            // marks a full refresh without clashing with any of them.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel variable is known here; any other id returns false so the caller can
        // tell that it was ignored.
        if (BR.viewModel == variableId) {
            setViewModel((c2.mobile.im.kit.section.chat.message.view.face.CollectEmoticonViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable c2.mobile.im.kit.section.chat.message.view.face.CollectEmoticonViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 records that the model itself changed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Accepts only whole-object notifications for slots 0 to 2; for example, a spanCount
        // change arrives as localFieldId 0 and sets bit 0x1.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId >= 3) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        // Past the zero check no bit is inspected, so any dirty flag rebinds all three views.
        c2.mobile.im.kit.section.chat.message.view.face.CollectEmoticonViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt r_spanCount = viewModel != null ? viewModel.spanCount : null;
        // Registering null drops the listener on the previous model's value, so an old model no
        // longer triggers rebinds here.
        updateRegistration(0, r_spanCount);
        // A missing model or field gives a span count of 0, which goes unchanged to
        // LayoutManagers.grid.
        int v_spanCount = r_spanCount != null ? r_spanCount.get() : 0;
        androidx.databinding.ObservableField<java.lang.String> r_name = viewModel != null ? viewModel.name : null;
        updateRegistration(1, r_name);
        java.lang.String v_name = r_name != null ? r_name.get() : null;
        androidx.lifecycle.LiveData<java.util.List<c2.mobile.im.kit.base.MultiItemViewModel>> r_listLiveData = viewModel != null ? viewModel.listLiveData : null;
        updateLiveDataRegistration(2, r_listLiveData);
        // The list is read once per pass; a later value posted to the LiveData comes back through
        // slot 2 and sets bit 0x4.
        java.util.List<c2.mobile.im.kit.base.MultiItemViewModel> v_listLiveData = r_listLiveData != null ? r_listLiveData.getValue() : null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<c2.mobile.im.kit.base.MultiItemViewModel> v_itemBinding = viewModel != null ? viewModel.itemBinding : null;
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, v_name);
        // A grid layout manager is set on every pass from the current count, so setting spanCount
        // to 4 sets bit 0x1 and rebinds the grid with 4.
        c2.mobile.im.kit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView2, c2.mobile.im.kit.binding.viewadapter.recyclerview.LayoutManagers.grid(v_spanCount));
        // Null for the adapter and the remaining arguments leaves those choices to the library's
        // defaults.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, v_itemBinding, v_listLiveData, null, null, null, null);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x10 before any
     * pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
