/*
 * Keeps a chat member row in step with a ChatMemberItemViewModel. Avatar and nickname drive the
 * round header image and the name text, while the ban state, the enable flag and a click command
 * drive the text, visibility and click handling of the action label. Three of the inputs are
 * LiveData and one is an ObservableBoolean. Their changes and a view model swap only set bits in
 * mDirtyFlags; executeBindings later reads and clears those bits and rewrites only the views they
 * touch. Bit 4 marks a new view model and bit 5 a full invalidation, and both appear in every
 * mask.
 */
package c2.mobile.im.kit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import c2.mobile.im.kit.BR;

public class ItemChatBannelMemberLayoutBindingImpl extends ItemChatBannelMemberLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views and no included layouts, so the mapped array holds only the four bound
        // views: root, header and the two text views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemChatBannelMemberLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemChatBannelMemberLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observables can be watched, matching local ids 0 to 3 in the registration calls.
        super(bindingComponent, root, 4
            , (c2.mobile.im.kit.ui.view.C2RoundImageView) bindings[1]
            );
        this.header.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is bit 5 and is contained in every mask of executeBindings. For example,
                // 0x20 & 0x3a != 0, so every view is rewritten.
                mDirtyFlags = 0x20L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((c2.mobile.im.kit.section.chat.setting.manager.viewmodel.ChatMemberItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable c2.mobile.im.kit.section.chat.setting.manager.viewmodel.ChatMemberItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 appears in every mask, so a new view model re-reads all four observables and
            // moves their listeners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the registrations: 0 isBanned, 1 avatar, 2 enable, 3 nickName. LiveData
        // and ObservableBoolean changes both arrive here.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsBanned((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelAvatar((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelNickName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsBanned(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsBanned, int fieldId) {
        // Only whole-object notifications (BR._all) mark the field dirty; any other property id
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatar(androidx.lifecycle.LiveData<java.lang.String> ViewModelAvatar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnable(androidx.databinding.ObservableBoolean ViewModelEnable, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a change arriving mid-pass sets fresh bits for the
            // next pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsBanned = null;
        c2.mobile.im.kit.section.chat.setting.manager.viewmodel.ChatMemberItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelEnable = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAvatar = null;
        java.lang.String viewModelIsBannedLabel = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNickName = null;
        c2.mobile.im.kit.binding.command.BindingCommand viewModelOnClick = null;
        java.lang.String viewModelNickNameGetValue = null;
        java.lang.Boolean viewModelIsBannedGetValue = null;
        java.lang.String viewModelAvatarGetValue = null;
        boolean viewModelIsBannedSafeUnbox = false;
        boolean viewModelEnableGet = false;

        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isBanned
                        viewModelIsBanned = viewModel.isBanned;
                    }
                    // Ties the binding to this LiveData under id 0. When viewModelIsBanned is
                    // null, the previous listener is dropped.
                    updateLiveDataRegistration(0, viewModelIsBanned);


                    if (viewModelIsBanned != null) {
                        // read viewModel.isBanned.getValue()
                        viewModelIsBannedGetValue = viewModelIsBanned.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.isBanned.getValue())
                    viewModelIsBannedSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsBannedGetValue);
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelIsBannedSafeUnbox) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // label of the ban action, chosen by the banned state
                    viewModelIsBannedLabel = ((viewModelIsBannedSafeUnbox) ? "\u79fb\u9664" : "\u89e3\u7981");
            }
            // Avatar and nickname are read together because the header image needs both, so a
            // change to either one re-reads both.
            if ((dirtyFlags & 0x3aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatar
                        viewModelAvatar = viewModel.avatar;
                        // read viewModel.nickName
                        viewModelNickName = viewModel.nickName;
                    }
                    updateLiveDataRegistration(1, viewModelAvatar);
                    updateLiveDataRegistration(3, viewModelNickName);


                    if (viewModelAvatar != null) {
                        // read viewModel.avatar.getValue()
                        viewModelAvatarGetValue = viewModelAvatar.getValue();
                    }
                    if (viewModelNickName != null) {
                        // read viewModel.nickName.getValue()
                        viewModelNickNameGetValue = viewModelNickName.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enable
                        viewModelEnable = viewModel.enable;
                    }
                    updateRegistration(2, viewModelEnable);


                    if (viewModelEnable != null) {
                        // read viewModel.enable.get()
                        viewModelEnableGet = viewModelEnable.get();
                    }
            }
            if ((dirtyFlags & 0x30L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.onClick
                        viewModelOnClick = viewModel.onClick;
                    }
            }
        }
        // Example: an avatar change sets 0x2, which matches 0x3a, so setHeadUrl runs with fresh
        // values. But 0x2 & 0x38 is 0, so the name text is not rewritten. A nickname change (0x8)
        // matches both masks.
        if ((dirtyFlags & 0x3aL) != 0) {

            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setHeadUrl(this.header, viewModelAvatarGetValue, viewModelNickNameGetValue, 0, 0);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelNickNameGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // mboundView3 takes three separate inputs: its label under 0x31, its visibility from
            // enable under 0x34, and its click command under 0x30. A ban change therefore touches
            // neither visibility nor the click handler.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelIsBannedLabel);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView3, viewModelEnableGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // onClick is a plain field, refreshed only on a view model swap or a full
            // invalidation.
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelOnClick, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isBanned
        flag 1 (0x2L): viewModel.avatar
        flag 2 (0x4L): viewModel.enable
        flag 3 (0x8L): viewModel.nickName
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): ViewDataBinding.safeUnbox(viewModel.isBanned.getValue()) is false
        flag 7 (0x80L): ViewDataBinding.safeUnbox(viewModel.isBanned.getValue()) is true
    flag mapping end*/
}
