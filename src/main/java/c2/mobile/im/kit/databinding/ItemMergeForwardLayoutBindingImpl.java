/*
 * Keeps one forwarded-message item in step with a MergeForwardItemViewModel: avatar, nickname,
 * time, header visibility, content text and the content click command. A 64-bit dirty mask records
 * what changed. Bits 0 to 4 follow the five observed fields, 0x20 marks a replaced view model and
 * 0x40 a full refresh. setViewModel and onFieldChange set bits and ask for a rebind.
 * executeBindings later takes and clears the mask, re-registers listeners on the current fields
 * and writes every value into the views.
 */
package c2.mobile.im.kit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.kit.BR;

public class ItemMergeForwardLayoutBindingImpl extends ItemMergeForwardLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemMergeForwardLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 7 views by index; with no includes and no id table,
        // indices 0 to 6 come from the layout's tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemMergeForwardLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching registrations 0 to 4 in executeBindings.
        // Array entries 1, 5, 2, 3 and 6 become the views held by the superclass.
        super(bindingComponent, root, 5, (c2.mobile.im.kit.ui.view.C2RoundImageView) bindings[1], (android.widget.LinearLayout) bindings[5], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.view.View) bindings[6]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read, so the bound views keep no tag.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Makes the first pass write values even if setViewModel is never called; with a null
        // model, texts become null and the avatar is hidden according to false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed, because a full refresh covers every other bit.
            mDirtyFlags = 0x40L;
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
        // Any other variable id returns false, telling the caller it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((c2.mobile.im.kit.section.chat.forward.viewmodel.MergeForwardItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable c2.mobile.im.kit.section.chat.forward.viewmodel.MergeForwardItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object notifications for slots 0 to 4 count. A property-specific fieldId or
        // an out-of-range slot leaves the mask unchanged and returns false.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId >= 5) {
            return false;
        }
        synchronized(this) {
            // Example: a nickname change arrives on slot 1 and sets bit 0x2.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The mask is read and zeroed under the same lock the setters use. A change that
            // arrives while views are updating sets new bits and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        c2.mobile.im.kit.section.chat.forward.viewmodel.MergeForwardItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> r_avatar = viewModel != null ? viewModel.avatar : null;
        // Moves slot 0's listener onto the current avatar field, or drops it when that is null, so
        // fields of a replaced model stop causing rebinds.
        updateRegistration(0, r_avatar);
        java.lang.String v_avatar = r_avatar != null ? r_avatar.get() : null;
        androidx.databinding.ObservableField<java.lang.String> r_nickname = viewModel != null ? viewModel.nickname : null;
        updateRegistration(1, r_nickname);
        java.lang.String v_nickname = r_nickname != null ? r_nickname.get() : null;
        androidx.lifecycle.LiveData<java.lang.String> r_time = viewModel != null ? viewModel.time : null;
        // Time is LiveData, so it uses the LiveData registration and is read with getValue.
        updateLiveDataRegistration(2, r_time);
        java.lang.String v_time = r_time != null ? r_time.getValue() : null;
        androidx.databinding.ObservableBoolean r_hideHeader = viewModel != null ? viewModel.hideHeader : null;
        updateRegistration(3, r_hideHeader);
        // With no model or field, the flag falls back to false.
        boolean v_hideHeader = r_hideHeader != null ? r_hideHeader.get() : false;
        androidx.databinding.ObservableField<java.lang.String> r_content = viewModel != null ? viewModel.content : null;
        updateRegistration(4, r_content);
        java.lang.String v_content = r_content != null ? r_content.get() : null;
        c2.mobile.im.kit.binding.command.BindingCommand<java.lang.Void> v_contentOnClick = viewModel != null ? viewModel.contentOnClick : null;
        // The avatar URL and the nickname both go to setHeadUrl, so a nickname change also
        // refreshes the avatar.
        c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setHeadUrl(this.chatAvatar, v_avatar, v_nickname, 0, 0);
        c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.setViewVisible(this.chatAvatar, v_hideHeader);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatNickname, v_nickname);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatTime, v_time);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, v_content);
        c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.chatContent, v_contentOnClick, false);
    }

    /**
     * All bits are set from the field initializer until the constructor's invalidateAll narrows
     * the mask to 0x40.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
