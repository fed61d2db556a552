/*
 * Binds one row of a merged-message list to a MergeDefaultItemViewModel. It drives the avatar's
 * visibility and image, the nickname, the time, and a text view that shows the model's type string
 * and carries a click command. Setters and change callbacks only set bits in mDirtyFlags and ask
 * for a rebind. executeBindings later takes and clears those bits under the lock, reads only the
 * model fields whose bits are set, re-registers observers for them, and pushes the values into the
 * views. Bit 0x20 means the whole view model was replaced and bit 0x40 means a full refresh; every
 * update mask includes both.
 */
package c2.mobile.im.kit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.R;

public class ItemMergeDefaultLayoutBindingImpl extends ItemMergeDefaultLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the line view, which has an id but no binding expression, to slot 5 of the bindings
     * array so the constructor can pick it up.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMergeDefaultLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the four bound views at 1 to 4, and line at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMergeDefaultLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five is the number of observable fields this binding listens to, matching local ids 0 to
        // 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (c2.mobile.im.kit.ui.view.C2RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            );
        // Clears the tags that mapBindings used to locate each bound view.
        this.chatAvatar.setTag(null);
        this.chatNickname.setTag(null);
        this.chatText.setTag(null);
        this.chatTime.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so bind can find an existing binding for it later.
        setRootTag(root);
        // Schedules the first full bind, since no dirty bit has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every mask in executeBindings includes 0x40,
                // so this one bit refreshes every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work to do; the lock is the same one that
        // writers take.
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
        // Only the viewModel variable belongs to this layout; for any other id the method returns
        // false so the caller knows the value was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((c2.mobile.im.kit.section.chat.forward.viewmodel.MergeDefaultItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable c2.mobile.im.kit.section.chat.forward.viewmodel.MergeDefaultItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 marks every model-derived value as stale, because all observables must be
            // re-read from the new model.
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners on the binding's own bindable property, then schedules the rebind
        // that applies the new model.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids must stay in step with the first argument of each updateRegistration or
        // updateLiveDataRegistration call in executeBindings. Returning true reports that the
        // change dirtied this binding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHideHeader((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelNickname((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHideHeader(androidx.databinding.ObservableBoolean ViewModelHideHeader, int fieldId) {
        // These observables report their changes under BR._all, so any other field id leaves the
        // flags untouched and returns false.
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
    private boolean onChangeViewModelAvatar(androidx.databinding.ObservableField<java.lang.String> ViewModelAvatar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelType(androidx.databinding.ObservableField<java.lang.String> ViewModelType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickname(androidx.databinding.ObservableField<java.lang.String> ViewModelNickname, int fieldId) {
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
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them in one locked step. A change that arrives
        // during the bind then sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAvatarGet = null;
        c2.mobile.im.kit.section.chat.forward.viewmodel.MergeDefaultItemViewModel viewModel = mViewModel;
        boolean viewModelHideHeaderGet = false;
        java.lang.String viewModelNicknameGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTime = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNickname = null;
        androidx.databinding.ObservableBoolean viewModelHideHeader = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatar = null;
        java.lang.String viewModelTypeGet = null;
        java.lang.String stringValueOfViewModelTypeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelType = null;
        java.lang.String viewModelTimeGetValue = null;
        c2.mobile.im.kit.binding.command.BindingCommand viewModelContentOnClick = null;

        // 0x7f covers bits 0 to 6; if none is set, nothing is read or written.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the hideHeader bit 0x1 plus the model bit 0x20 and the full-refresh bit
            // 0x40.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hideHeader
                        viewModelHideHeader = viewModel.hideHeader;
                    }
                    // Moves the listener to the current observable, or drops it when that
                    // observable is null, so a replaced model's field stops triggering rebinds.
                    updateRegistration(0, viewModelHideHeader);


                    // With no model or no observable, the flag stays at its default of false.
                    if (viewModelHideHeader != null) {
                        // read viewModel.hideHeader.get()
                        viewModelHideHeaderGet = viewModelHideHeader.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.time
                        viewModelTime = viewModel.time;
                    }
                    // LiveData is observed through the binding's lifecycle owner, so changes to
                    // time are only picked up once an owner has been set.
                    updateLiveDataRegistration(1, viewModelTime);


                    if (viewModelTime != null) {
                        // read viewModel.time.getValue()
                        viewModelTimeGetValue = viewModelTime.getValue();
                    }
            }
            // contentOnClick is a plain field with no observer, so it is re-read only when the
            // model is replaced or everything is refreshed.
            if ((dirtyFlags & 0x60L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.contentOnClick
                        viewModelContentOnClick = viewModel.contentOnClick;
                    }
            }
            // Avatar and nickname are read together because setHeadUrl needs both. For example, an
            // avatar-only change sets 0x4, and 0x4 & 0x74 is nonzero, so both are re-read.
            if ((dirtyFlags & 0x74L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.avatar
                        viewModelAvatar = viewModel.avatar;
                        // read viewModel.nickname
                        viewModelNickname = viewModel.nickname;
                    }
                    updateRegistration(2, viewModelAvatar);
                    updateRegistration(4, viewModelNickname);


                    if (viewModelAvatar != null) {
                        // read viewModel.avatar.get()
                        viewModelAvatarGet = viewModelAvatar.get();
                    }
                    if (viewModelNickname != null) {
                        // read viewModel.nickname.get()
                        viewModelNicknameGet = viewModelNickname.get();
                    }
            }
            // The type string is joined onto an empty string so chatText always receives a String
            // value.
            if ((dirtyFlags & 0x68L) != 0) {




                    if (viewModel != null) {
                        // read viewModel.type
                        viewModelType = viewModel.type;
                    }
                    updateRegistration(3, viewModelType);


                    if (viewModelType != null) {
                        // read viewModel.type.get()
                        viewModelTypeGet = viewModelType.get();
                    }


                    // read ("") + (viewModel.type.get())
                    stringValueOfViewModelTypeGet = "" + viewModelTypeGet;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {
            // Passes the hideHeader value to setViewVisible exactly as it was read.
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.setViewVisible(this.chatAvatar, viewModelHideHeaderGet);
        }
        if ((dirtyFlags & 0x74L) != 0) {
            // Reruns whenever either the avatar or the nickname changes, with the same two
            // constant arguments each time.
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setHeadUrl(this.chatAvatar, viewModelAvatarGet, viewModelNicknameGet, 0, 0);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // 0x70 leaves out the avatar bit: with only 0x4 set, 0x4 & 0x70 is 0, so the nickname
            // text is not rewritten.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatNickname, viewModelNicknameGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatText, stringValueOfViewModelTypeGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The click command is rebound only on a model change or a full refresh, matching when
            // it was read.
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.chatText, viewModelContentOnClick, false);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Shows the LiveData's current value, which stays null while the LiveData or the model
            // is absent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatTime, viewModelTimeGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hideHeader
        flag 1 (0x2L): viewModel.time
        flag 2 (0x4L): viewModel.avatar
        flag 3 (0x8L): viewModel.type
        flag 4 (0x10L): viewModel.nickname
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
