/*
 * Binds an EmojiManagerItemViewModel to a FrameLayout, an ImageView and a CheckBox. emojiPath
 * (LiveData, slot 0), isCheck (slot 1) and showCheck (slot 2) are observed, and a change to any of
 * them sets its bit and asks for a rebind. Setting the model sets bit 0x8. executeBindings takes
 * and clears the flags under the lock and then rebinds the click command, the image, the checked
 * state and the visibility.
 */
package c2.mobile.im.kit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.kit.BR;

public class ChatInputEmojiManagerItemLayoutBindingImpl extends ChatInputEmojiManagerItemLayoutBinding {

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
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.CheckBox mboundView2;

    public ChatInputEmojiManagerItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the 3 bound views: the frame at 0, the image at 1 and the check box at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ChatInputEmojiManagerItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, matching the registration ids used in executeBindings.
        super(bindingComponent, root, 3);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.CheckBox) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs the first pass; with no model, the check box gets false for both its checked state
        // and its visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 sits above the slot bits 0x1 to 0x4 and the model bit 0x8, so it marks a full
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
        // Only the viewModel variable is handled here; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((c2.mobile.im.kit.section.chat.message.view.emoji.EmojiManagerItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable c2.mobile.im.kit.section.chat.message.view.emoji.EmojiManagerItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 records a model change.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes on slots 0 to 2 count; for example, toggling isCheck arrives
        // as slot 1 and sets bit 0x2.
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
            // The flags are copied and cleared under the lock so that a change made during binding
            // triggers a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        // After the zero check every view is rebound, whichever bit was set.
        c2.mobile.im.kit.section.chat.message.view.emoji.EmojiManagerItemViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> r_emojiPath = viewModel != null ? viewModel.emojiPath : null;
        // Registering on each pass moves the LiveData observer to the current model's emojiPath,
        // and null removes it.
        updateLiveDataRegistration(0, r_emojiPath);
        java.lang.String v_emojiPath = r_emojiPath != null ? r_emojiPath.getValue() : null;
        androidx.databinding.ObservableBoolean r_isCheck = viewModel != null ? viewModel.isCheck : null;
        updateRegistration(1, r_isCheck);
        // A missing model or field reads as false, so the check box is unchecked.
        boolean v_isCheck = r_isCheck != null ? r_isCheck.get() : false;
        androidx.databinding.ObservableBoolean r_showCheck = viewModel != null ? viewModel.showCheck : null;
        updateRegistration(2, r_showCheck);
        boolean v_showCheck = r_showCheck != null ? r_showCheck.get() : false;
        c2.mobile.im.kit.binding.command.BindingCommand<java.lang.Void> v_itemOnClick = viewModel != null ? viewModel.itemOnClick : null;
        c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, v_itemOnClick, false);
        // The path and a 0 are passed to setAssetEmoji; a null path comes from a missing model or
        // a LiveData that holds no value.
        c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setAssetEmoji(this.mboundView1, v_emojiPath, 0);
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, v_isCheck);
        // Visibility follows showCheck on every pass; it is false when there is no model.
        c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView2, v_showCheck);
    }

    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
