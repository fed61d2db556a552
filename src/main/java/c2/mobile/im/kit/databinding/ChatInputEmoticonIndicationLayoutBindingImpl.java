/*
 * Binds an EmoticonIndicationViewModel to a root LinearLayout and an ImageView. icon (slot 0),
 * localPath (slot 1) and the checked LiveData (slot 2) are observed, and a change to any of them
 * sets its bit and asks for a rebind. Setting the model sets 0x8. executeBindings takes and clears
 * the flags under the lock and then rebinds the click command, the checked state and the icon.
 */
package c2.mobile.im.kit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.kit.BR;

public class ChatInputEmoticonIndicationLayoutBindingImpl extends ChatInputEmoticonIndicationLayoutBinding {

    /**
     * Null: there are no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null: no views are looked up by id alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ChatInputEmoticonIndicationLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the 2 bound views: the root at 0 and the image at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ChatInputEmoticonIndicationLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, unrelated to the two views: icon, localPath and checked.
        super(bindingComponent, root, 3);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs the first pass, which leaves the item unchecked when there is no model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is above the slot bits 0x1 to 0x4 and the model bit 0x8, so it marks a full
            // refresh.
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
        // Only the viewModel variable is handled; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((c2.mobile.im.kit.section.chat.message.view.face.EmoticonIndicationViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable c2.mobile.im.kit.section.chat.message.view.face.EmoticonIndicationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes on slots 0 to 2 count; for example, a new localPath arrives as
        // slot 1 and sets bit 0x2.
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
            // Copying and clearing under the lock keeps changes made during binding for another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        // After the zero check, every view is rebound no matter which bit was set.
        c2.mobile.im.kit.section.chat.message.view.face.EmoticonIndicationViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> r_icon = viewModel != null ? viewModel.icon : null;
        updateRegistration(0, r_icon);
        java.lang.String v_icon = r_icon != null ? r_icon.get() : null;
        androidx.databinding.ObservableField<java.lang.String> r_localPath = viewModel != null ? viewModel.localPath : null;
        updateRegistration(1, r_localPath);
        java.lang.String v_localPath = r_localPath != null ? r_localPath.get() : null;
        androidx.lifecycle.LiveData<java.lang.Boolean> r_checked = viewModel != null ? viewModel.checked : null;
        updateLiveDataRegistration(2, r_checked);
        // The checked value stays a nullable Boolean here; it is null when the model is missing or
        // the LiveData holds no value.
        java.lang.Boolean v_checked = r_checked != null ? r_checked.getValue() : null;
        c2.mobile.im.kit.binding.command.BindingCommand<java.lang.Void> v_itemOnClicked = viewModel != null ? viewModel.itemOnClicked : null;
        c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, v_itemOnClicked, true);
        // safeUnbox turns a null Boolean into false, so a missing value reads as unchecked.
        c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.setEmojChecked(this.mboundView0, ViewDataBinding.safeUnbox(v_checked));
        // Both the icon and the local path are passed, so the adapter receives either source, or
        // null for both when there is no model.
        c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setEmoticonIcon(this.mboundView1, v_icon, v_localPath);
    }

    /**
     * Starts with all bits set until invalidateAll in the constructor replaces it with 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
