/*
 * Concrete binding that shows the view model's tips text in the layout's one TextView. Changes set
 * bits in mDirtyFlags (0x1 tips changed, 0x2 model replaced, 0x4 full refresh) and request a
 * rebind. executeBindings later snapshots and clears the bits, re-reads viewModel.tips, and writes
 * it to the view. updateRegistration keeps observation on whichever tips field is current, so its
 * notifications return through onFieldChange.
 */
package c2.mobile.im.kit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.kit.BR;

public class ChatSearchEmptyItemLayoutBindingImpl extends ChatSearchEmptyItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ChatSearchEmptyItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 2-slot array: index 0 is the root LinearLayout and index 1 the
        // TextView. With sIncludes and sViewsWithIds null, no includes or extra id lookups occur.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ChatSearchEmptyItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable local fields, matching registration slot 0 for
        // viewModel.tips.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Associates this binding with root so later lookups on that view find it.
        setRootTag(root);
        // Forces a first pass even with no model. 0x4 passes the 0x7 mask, so the text is set to
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 alone already triggers every update.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Only BR.viewModel is recognized. Other ids return false, telling callers nothing was
        // applied.
        if (BR.viewModel == variableId) {
            setViewModel((c2.mobile.im.kit.section.chat.search.part.viewModel.C2ChatSearchEmptyItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable c2.mobile.im.kit.section.chat.search.part.viewModel.C2ChatSearchEmptyItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new model. Listeners of the bindable getter are then notified, and a
            // rebind is scheduled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the registration made in executeBindings for viewModel.tips.
                return onChangeViewModelTips((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTips(androidx.databinding.ObservableField<java.lang.String> ViewModelTips, int fieldId) {
        // ObservableField.set notifies with BR._all, so that marks tips dirty. Other ids return
        // false and trigger no rebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes arriving mid-pass set fresh bits for
            // the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTipsGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTips = null;
        c2.mobile.im.kit.section.chat.search.part.viewModel.C2ChatSearchEmptyItemViewModel viewModel = mViewModel;

        // The 0x7 mask covers all three bits. For example, dirtyFlags 0x1 re-reads tips.get() even
        // though the model is unchanged.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.tips
                    viewModelTips = viewModel.tips;
                }
                // Runs even when viewModelTips is null, so a previous field stops being observed
                // once the model is cleared or replaced.
                updateRegistration(0, viewModelTips);


                if (viewModelTips != null) {
                    // read viewModel.tips.get()
                    viewModelTipsGet = viewModelTips.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null model or null tips leaves viewModelTipsGet null, and null is passed to the
            // view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTipsGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.tips
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    the flags bits run from the least significant to the most significant
    */
}
