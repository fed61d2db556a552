/*
 * Shows the time string of a MergeHeaderItemViewModel in the header's single text view. The dirty
 * mask has three bits: 0x1 for the time LiveData, 0x2 for a new view model and 0x4 for a full
 * refresh. setViewModel and onFieldChange set bits and request a rebind. executeBindings swaps the
 * mask for zero under the lock, re-registers slot 0 on the current LiveData and writes its value,
 * or null when the model or LiveData is missing.
 */
package c2.mobile.im.kit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.kit.BR;

public class ItemMergeHeaderLayoutBindingImpl extends ItemMergeHeaderLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemMergeHeaderLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 is the root LinearLayout and index 1 the time TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemMergeHeaderLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, number 0, used for the time LiveData.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 sits above the field bit 0x1 and the model bit 0x2, so it stands for a full
            // refresh.
            mDirtyFlags = 0x4L;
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
        if (BR.viewModel == variableId) {
            setViewModel((c2.mobile.im.kit.section.chat.forward.viewmodel.MergeHeaderItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable c2.mobile.im.kit.section.chat.forward.viewmodel.MergeHeaderItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 records that the model itself was replaced.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists: localFieldId 1 or a property-specific fieldId returns false and
        // marks nothing.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId >= 1) {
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock lets a change that arrives during the pass schedule a new
            // pass.
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        c2.mobile.im.kit.section.chat.forward.viewmodel.MergeHeaderItemViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> r_time = viewModel != null ? viewModel.time : null;
        // Re-registering on every pass moves the observer from a replaced model's LiveData to the
        // new one, or removes it when r_time is null.
        updateLiveDataRegistration(0, r_time);
        java.lang.String v_time = r_time != null ? r_time.getValue() : null;
        // A missing model or LiveData yields null here, which empties the text view.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, v_time);
    }

    /**
     * All bits start set until the constructor's invalidateAll narrows the mask to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
