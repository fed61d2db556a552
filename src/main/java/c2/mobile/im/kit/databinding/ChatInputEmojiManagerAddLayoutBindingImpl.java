/*
 * Binds an EmojiManagerAddViewModel to a single LinearLayout by putting the model's emojiAdd
 * command on its clicks. No value is observed, so the view changes only when setViewModel or
 * invalidateAll sets a dirty bit. executeBindings then takes and clears the flags under the lock
 * and binds the command again.
 */
package c2.mobile.im.kit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.kit.BR;

public class ChatInputEmojiManagerAddLayoutBindingImpl extends ChatInputEmojiManagerAddLayoutBinding {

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

    public ChatInputEmojiManagerAddLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the one bound view, the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ChatInputEmojiManagerAddLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, because emojiAdd is read as a plain field and is not observed.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass; with no model yet, a null command is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the bit just above the model bit 0x1, so it marks a full refresh.
            mDirtyFlags = 0x2L;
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
            setViewModel((c2.mobile.im.kit.section.chat.message.view.emoji.EmojiManagerAddViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable c2.mobile.im.kit.section.chat.message.view.emoji.EmojiManagerAddViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no slots, every int meets either localFieldId < 0 or localFieldId >= 0, so this
        // always returns false and never marks the binding dirty.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId >= 0) {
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
            // Taking and clearing the flags under the lock keeps changes that arrive during
            // binding for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        c2.mobile.im.kit.section.chat.message.view.emoji.EmojiManagerAddViewModel viewModel = mViewModel;
        // Because the field is not observed, a new emojiAdd on the same model is picked up only
        // after setViewModel or invalidateAll.
        c2.mobile.im.kit.binding.command.BindingCommand<java.lang.Void> v_emojiAdd = viewModel != null ? viewModel.emojiAdd : null;
        c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, v_emojiAdd, true);
    }

    /**
     * All bits start set; the constructor's invalidateAll turns this into 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
