/*
 * Binds a SelectorMemberItemViewModel to one selectable member row: a checkbox, a round avatar
 * image, a name TextView and the click handling of the root RelativeLayout. A view-model swap or
 * an observable change sets a bit in mDirtyFlags and then asks for a rebind. executeBindings later
 * takes a snapshot of the flags, re-reads only the view-model fields whose bits are set, moves its
 * observer registrations to those fields and pushes the values into the views. The flag mapping at
 * the end of the class lists which bit belongs to which source.
 */
package c2.mobile.im.kit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.kit.BR;

public class ItemSelectorMemberItemLayoutBindingImpl extends ItemSelectorMemberItemLayoutBinding  {

    /**
     * Both tables are null because the layout has no included layouts and no views that are found
     * by id only, so mapBindings picks up only the views tagged for binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemSelectorMemberItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views into an array. Index 0 is the root RelativeLayout, and
        // indices 1 to 3 are the checkbox, the avatar and the name, in the order the private
        // constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSelectorMemberItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local field ids, 0 to 4. It must match the slots used by
        // the registrations in executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.CheckBox) bindings[1]
            , (c2.mobile.im.kit.ui.view.C2RoundImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // mapBindings located these views by their layout tags, so the tags are cleared now that
        // each view is held in a field.
        this.checkbox.setTag(null);
        this.ivHeader.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        // Attaches this binding to the root view so that the binding can be looked up again from
        // the view.
        setRootTag(root);
        // Forces the first pass of executeBindings to run every block, even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 (flag 6) is assigned, not ORed, and every mask tested in
                // executeBindings contains 0x40. Setting it alone therefore re-reads and rewrites
                // everything.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means some bit is still waiting for executeBindings. This layout has
            // no child bindings to check as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel belongs to this layout. Any other id returns false so the caller can
        // tell the variable was not taken. A value of the wrong type fails with ClassCastException
        // at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((c2.mobile.im.kit.section.chat.selector.SelectorMemberItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable c2.mobile.im.kit.section.chat.selector.SelectorMemberItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 (flag 5) is also present in every mask, so swapping the view model re-reads
            // all fields and moves each observer registration onto the new model's observables.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration or
        // updateLiveDataRegistration in executeBindings: 0 is isCheck, 1 showCheck, 2 avatar, 3
        // nickName and 4 enabled. Each cast here must match the observable type registered in that
        // slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsCheck((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowCheck((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelAvatar((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelNickName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // Unknown slots report no change, so no rebind is scheduled.
        return false;
    }
    /**
     * Only a change reported as BR._all counts; it sets bit 0x1 and returns true so a rebind
     * follows. Any other property id returns false and leaves the flags unchanged.
     */
    private boolean onChangeViewModelIsCheck(androidx.databinding.ObservableBoolean ViewModelIsCheck, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The LiveData counterpart of the handler above, for showCheck: a BR._all change sets bit 0x2.
     */
    private boolean onChangeViewModelShowCheck(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowCheck, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatar(androidx.lifecycle.LiveData<java.lang.String> ViewModelAvatar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickName(androidx.lifecycle.LiveData<java.lang.String> ViewModelNickName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(androidx.databinding.ObservableBoolean ViewModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while this pass
        // runs therefore sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowCheckGet = false;
        java.lang.String viewModelAvatarGet = null;
        c2.mobile.im.kit.section.chat.selector.SelectorMemberItemViewModel viewModel = mViewModel;
        boolean viewModelIsCheckGet = false;
        java.lang.String viewModelNickNameGet = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowCheck = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAvatar = null;
        c2.mobile.im.kit.binding.command.BindingCommand viewModelOnClick = null;
        boolean viewModelEnabledGet = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNickName = null;
        androidx.databinding.ObservableBoolean viewModelIsCheck = null;
        androidx.databinding.ObservableBoolean viewModelEnabled = null;

        // 0x7f covers all seven flags; if none is set, nothing is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is isCheck (0x1) plus view model (0x20) plus invalidate (0x40). For example, if
            // only nickName changed, dirty is 0x8, and 0x8 & 0x61 is 0, so isCheck is not read
            // again.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCheck
                        viewModelIsCheck = viewModel.isCheck;
                    }
                    // Passing null here, when there is no view model or no field, unregisters
                    // whatever observable slot 0 held before, so no listener is left on an old
                    // model.
                    updateRegistration(0, viewModelIsCheck);


                    if (viewModelIsCheck != null) {
                        // read viewModel.isCheck.get()
                        viewModelIsCheckGet = viewModelIsCheck.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showCheck
                        viewModelShowCheck = viewModel.showCheck;
                    }
                    updateLiveDataRegistration(1, viewModelShowCheck);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showCheck.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowCheckGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowCheck != null ? viewModelShowCheck.getValue() : null);
            }
            // 0x6c joins avatar (0x4) and nickName (0x8) because setHeadUrl needs both. A change
            // to either one re-reads both and re-registers both.
            if ((dirtyFlags & 0x6cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatar
                        viewModelAvatar = viewModel.avatar;
                        // read viewModel.nickName
                        viewModelNickName = viewModel.nickName;
                    }
                    updateLiveDataRegistration(2, viewModelAvatar);
                    updateLiveDataRegistration(3, viewModelNickName);


                    if (viewModelAvatar != null) {
                        // read viewModel.avatar.getValue()
                        viewModelAvatarGet = viewModelAvatar.getValue();
                    }
                    if (viewModelNickName != null) {
                        // read viewModel.nickName.getValue()
                        viewModelNickNameGet = viewModelNickName.getValue();
                    }
            }
            // onClick is a plain field that is not observed, so it is read again only on a
            // view-model swap or a full invalidate (0x60).
            if ((dirtyFlags & 0x60L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.onClick
                        viewModelOnClick = viewModel.onClick;
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enabled
                        viewModelEnabled = viewModel.enabled;
                    }
                    updateRegistration(4, viewModelEnabled);


                    if (viewModelEnabled != null) {
                        // read viewModel.enabled.get()
                        viewModelEnabledGet = viewModelEnabled.get();
                    }
            }
        }
        // All view writes come after all reads. Each write is gated by the same mask as the read
        // that produced its value.
        if ((dirtyFlags & 0x62L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.checkbox, androidxDatabindingViewDataBindingSafeUnboxViewModelShowCheckGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.checkbox.setEnabled(viewModelEnabledGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, viewModelIsCheckGet);
        }
        if ((dirtyFlags & 0x6cL) != 0) {

            // The avatar view receives both the avatar value and the nickname, so it is redrawn
            // when either of them changes.
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setHeadUrl(this.ivHeader, viewModelAvatarGet, viewModelNickNameGet, 0, 0);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The click command is attached to the root row, not to the checkbox.
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelOnClick, true);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Gated by 0x68, which is nickName plus model plus invalidate. An avatar-only change
            // (dirty 0x4) enters the read block at 0x6c but skips this text write.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelNickNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isCheck
        flag 1 (0x2L): viewModel.showCheck
        flag 2 (0x4L): viewModel.avatar
        flag 3 (0x8L): viewModel.nickName
        flag 4 (0x10L): viewModel.enabled
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
