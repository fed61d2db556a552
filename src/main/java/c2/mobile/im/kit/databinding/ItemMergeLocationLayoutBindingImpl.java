/*
 * Binds a MergeLocationItemViewModel to a forwarded-location chat item. It tracks six observables
 * (hideHeader, time, address, avatar, name, nickname) in bits 0x1 to 0x20 of mDirtyFlags, with
 * 0x40 for a new view model and 0x80 for invalidateAll. Change callbacks set bits, and
 * executeBindings takes and clears them under the lock, re-reads only the groups whose masks
 * match, then writes the views. name goes to the addressName text view, while address goes to the
 * unnamed text view at slot 6.
 */
package c2.mobile.im.kit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.R;

public class ItemMergeLocationLayoutBindingImpl extends ItemMergeLocationLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * location_icon (slot 7) and line (slot 8) have no binding expressions, so mapBindings finds
     * them by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.location_icon, 7);
        sViewsWithIds.put(R.id.line, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The address text view has no public field, so the subclass keeps its own reference to it.
     */
    @NonNull
    private final android.widget.TextView mboundView6;

    public ItemMergeLocationLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 to 6 are located by binding tags, and 7 and 8 by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemMergeLocationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, matching registration slots 0 to 5 in executeBindings and
        // onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[5]
            , (c2.mobile.im.kit.ui.view.C2RoundImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[7]
            );
        this.addressName.setTag(null);
        this.chatAvatar.setTag(null);
        this.chatContent.setTag(null);
        this.chatNickname.setTag(null);
        this.chatTime.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Called after all view fields are set, so the first bind can reach every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone matches every mask in executeBindings, so a full refresh follows.
                mDirtyFlags = 0x80L;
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
        if (BR.viewModel == variableId) {
            setViewModel((c2.mobile.im.kit.section.chat.forward.viewmodel.MergeLocationItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable c2.mobile.im.kit.section.chat.forward.viewmodel.MergeLocationItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every group mask, so a new view model, including null, re-reads and
            // rewrites all views.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers here differ from the image item binding: slot 0 is hideHeader, and avatar
        // and nickname sit at 3 and 5. Each cast must match what executeBindings registered in
        // that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHideHeader((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelNickname((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHideHeader(androidx.databinding.ObservableBoolean ViewModelHideHeader, int fieldId) {
        // Only BR._all notifications mark the field dirty; notifications naming a specific
        // property are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(androidx.lifecycle.LiveData<java.lang.String> ViewModelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddress(androidx.databinding.ObservableField<java.lang.String> ViewModelAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatar(androidx.databinding.ObservableField<java.lang.String> ViewModelAvatar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickname(androidx.databinding.ObservableField<java.lang.String> ViewModelNickname, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-reset under the lock, so bits set while the views are updating survive for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        c2.mobile.im.kit.section.chat.forward.viewmodel.MergeLocationItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        androidx.databinding.ObservableBoolean viewModelHideHeader = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTime = null;
        java.lang.String viewModelAddressGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAddress = null;
        java.lang.String viewModelNicknameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatar = null;
        java.lang.String stringViewModelTimeGetValue = null;
        java.lang.String viewModelAvatarGet = null;
        java.lang.String viewModelNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNickname = null;
        boolean viewModelHideHeaderGet = false;
        c2.mobile.im.kit.binding.command.BindingCommand mergeLocationContentOnClickCommand = null;

        // 0xff is all eight bits.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is hideHeader (0x1) with 0xc0. If hideHeader is null, visibility is computed
            // from false.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hideHeader
                        viewModelHideHeader = viewModel.hideHeader;
                    }
                    updateRegistration(0, viewModelHideHeader);


                    if (viewModelHideHeader != null) {
                        // read viewModel.hideHeader.get()
                        viewModelHideHeaderGet = viewModelHideHeader.get();
                    }
            }
            // 0xc2 is time (0x2) with 0xc0. Re-registering slot 1 moves the LiveData observer to
            // the current time object or removes it when null.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.time
                        viewModelTime = viewModel.time;
                    }
                    updateLiveDataRegistration(1, viewModelTime);


                    if (viewModelTime != null) {
                        // read viewModel.time.getValue()
                        stringViewModelTimeGetValue = viewModelTime.getValue();
                    }
            }
            // contentOnClick is not observed, so it is refreshed only on a new view model or
            // invalidateAll.
            if ((dirtyFlags & 0xc0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.contentOnClick
                        mergeLocationContentOnClickCommand = viewModel.contentOnClick;
                    }
            }
            // 0xc4 is address (0x4) with 0xc0.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.address
                        viewModelAddress = viewModel.address;
                    }
                    updateRegistration(2, viewModelAddress);


                    if (viewModelAddress != null) {
                        // read viewModel.address.get()
                        viewModelAddressGet = viewModelAddress.get();
                    }
            }
            // 0xe8 combines avatar 0x8 and nickname 0x20 with 0xc0. Example: a nickname change
            // (0x20) matches this group, setHeadUrl (0xe8) and the chatNickname update (0xe0).
            if ((dirtyFlags & 0xe8L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.avatar
                        viewModelAvatar = viewModel.avatar;
                        // read viewModel.nickname
                        viewModelNickname = viewModel.nickname;
                    }
                    updateRegistration(3, viewModelAvatar);
                    // Nickname uses slot 5, not 4, because slot 4 belongs to name. A mismatched
                    // slot would route changes to the wrong dirty bit.
                    updateRegistration(5, viewModelNickname);


                    if (viewModelAvatar != null) {
                        // read viewModel.avatar.get()
                        viewModelAvatarGet = viewModelAvatar.get();
                    }
                    if (viewModelNickname != null) {
                        // read viewModel.nickname.get()
                        viewModelNicknameGet = viewModelNickname.get();
                    }
            }
            // 0xd0 is name (0x10) with 0xc0.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    updateRegistration(4, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // name is shown in addressName, and address is shown in the slot-6 text view further
            // below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressName, viewModelNameGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.setViewVisible(this.chatAvatar, viewModelHideHeaderGet);
        }
        if ((dirtyFlags & 0xe8L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setHeadUrl(this.chatAvatar, viewModelAvatarGet, viewModelNicknameGet, 0, 0);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // The click command goes on the chatContent container, so taps anywhere inside it are
            // routed there.
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.chatContent, mergeLocationContentOnClickCommand, false);
        }
        // 0xe0 leaves out the avatar bit. For example, an avatar-only change (0x8) re-reads the
        // nickname but does not reset chatNickname, because 0x8 & 0xe0 is 0.
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatNickname, viewModelNicknameGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatTime, stringViewModelTimeGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The address text goes to the view that has no public field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelAddressGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hideHeader
        flag 1 (0x2L): viewModel.time
        flag 2 (0x4L): viewModel.address
        flag 3 (0x8L): viewModel.avatar
        flag 4 (0x10L): viewModel.name
        flag 5 (0x20L): viewModel.nickname
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): invalidateAll
    flag mapping end*/
}
