/*
 * Concrete binding for the voice input layout, with no binding expressions. It observes no fields
 * (local field count 0), its setters only store the view model and adapter, and executeBindings
 * only clears the dirty flags. The views are located once through sViewsWithIds, which puts the
 * record view at slot 1 and the tip view at slot 2, after the root at slot 0.
 */
package c2.mobile.im.kit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.section.chat.message.view.inputmore.InputMoreAdapter;
import c2.mobile.im.kit.section.chat.message.view.inputmore.VoiceViewModel;

public class FragmentVoiceInputBindingImpl extends FragmentVoiceInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mVoiceRecordView, 1);
        sViewsWithIds.put(R.id.mTipShowView, 2);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentVoiceInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentVoiceInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is ever registered for observation.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (c2.mobile.im.kit.section.chat.message.view.inputmore.VoiceInputView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone marks the binding dirty, so hasPendingBindings reports true until
                // the next executeBindings; executeBindings never tests the bit.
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
        // Accepts BR.adapter and BR.viewModel; any other id returns false.
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((InputMoreAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((VoiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable InputMoreAdapter Adapter) {
        // Stores the adapter without setting a dirty bit or requesting a rebind, since
        // executeBindings does not read it.
        this.mAdapter = Adapter;
    }
    @Override
    public void setViewModel(@Nullable VoiceViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock; there are no view updates to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no observed fields there is nothing to mark dirty.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
