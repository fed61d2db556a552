/*
 * Binds an item of a LinearLayout, an ImageView and a TextView to an AssetFaceItemViewModel:
 * throttled clicks go to emojiOnClick, the image shows emojiPath and the text shows name. Dirty
 * bits record changes: bit 0 is the emojiPath LiveData, bit 1 the name field, bit 2 the view model
 * and bit 3 a full invalidate. Setters and observed changes set bits and request a rebind.
 * executeBindings takes and clears the bits under the lock, then re-reads every value and
 * reapplies all three views whichever bit was set.
 */
package c2.mobile.im.kit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.kit.BR;

public class ChatInputAssetsFaceLayoutBindingImpl extends ChatInputAssetsFaceLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ChatInputAssetsFaceLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 3 views of the layout into indexes 0 to 2 of bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ChatInputAssetsFaceLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: emojiPath (id 0) and name (id 1).
        super(bindingComponent, root, 2);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the views show the initial model state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning, not OR-ing, is harmless: any non-zero value makes the next pass reapply
            // everything.
            mDirtyFlags = 0x8L;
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
        // Only the viewModel variable is accepted; false tells the caller that the id is not
        // handled here.
        if (BR.viewModel == variableId) {
            // A value of another type throws ClassCastException.
            setViewModel((c2.mobile.im.kit.section.chat.message.view.face.AssetFaceItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable c2.mobile.im.kit.section.chat.message.view.face.AssetFaceItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object change notices (BR._all) for local ids 0 and 1 count. Example: a name
        // change arrives as id 1 and sets bit 0x2.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId >= 2) {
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
            mDirtyFlags = 0;
        }
        // Skips the pass when nothing changed since the last one.
        if (dirtyFlags == 0) {
            return;
        }
        c2.mobile.im.kit.section.chat.message.view.face.AssetFaceItemViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> r_emojiPath = viewModel != null ? viewModel.emojiPath : null;
        // Re-registering on each pass moves the observer to the current model's LiveData; a null
        // model clears slot 0.
        updateLiveDataRegistration(0, r_emojiPath);
        java.lang.String v_emojiPath = r_emojiPath != null ? r_emojiPath.getValue() : null;
        androidx.databinding.ObservableField<java.lang.String> r_name = viewModel != null ? viewModel.name : null;
        // Same as for slot 0, but for the ObservableField name in slot 1.
        updateRegistration(1, r_name);
        java.lang.String v_name = r_name != null ? r_name.get() : null;
        c2.mobile.im.kit.binding.command.BindingCommand<java.lang.Void> v_emojiOnClick = viewModel != null ? viewModel.emojiOnClick : null;
        // true turns on the CLICK_INTERVAL throttle; a null model passes a null command, which
        // removes the click listener.
        c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, v_emojiOnClick, true);
        c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setAssetEmoji(this.mboundView1, v_emojiPath, 0);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, v_name);
    }

    /**
     * The all-ones start value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
