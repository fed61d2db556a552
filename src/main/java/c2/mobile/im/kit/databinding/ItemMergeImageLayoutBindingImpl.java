/*
 * Binds a MergeImageItemViewModel to a chat item showing an avatar, a nickname, an image and a
 * time label. Each of the eight observables read from the view model is a local field with its own
 * bit in mDirtyFlags. A change callback sets that bit, and executeBindings later takes and clears
 * all bits under the lock, re-reads only the groups whose bits are set, and pushes the values to
 * the views through adapter methods. Setting the view model sets 0x100 and invalidateAll sets
 * 0x200, and every group mask includes both bits, so either one refreshes every view.
 */
package c2.mobile.im.kit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.R;

public class ItemMergeImageLayoutBindingImpl extends ItemMergeImageLayoutBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression are found by id: R.id.line fills slot 5 of
     * the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMergeImageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 6-slot array. Slots 0 to 4 are the views
        // located by their binding tags, and slot 5 is located through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMergeImageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the local field count, one for each registration slot 0 to 7 used by
        // updateRegistration and onFieldChange. The casts must match the view types at those array
        // slots.
        super(bindingComponent, root, 8
            , (c2.mobile.im.kit.ui.view.C2RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            );
        // Clears the tags that mapBindings used to locate each view, so the views no longer carry
        // binding markers.
        this.chatAvatar.setTag(null);
        this.chatNickname.setTag(null);
        this.chatPic.setTag(null);
        this.chatTime.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so later lookups on the root find it.
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first pending bind can touch all
        // views safely.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Even so, 0x200 alone satisfies every mask in
                // executeBindings, so every view is refreshed.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so a fresh binding reports pending work until
            // executeBindings has consumed the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.viewModel, which tells the caller the variable is
        // not part of this layout. A wrong object type for BR.viewModel fails on the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((c2.mobile.im.kit.section.chat.forward.viewmodel.MergeImageItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable c2.mobile.im.kit.section.chat.forward.viewmodel.MergeImageItemViewModel ViewModel) {
        // Null is accepted. executeBindings then drops every observable registration and pushes
        // null text, 0 sizes and false visibility.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Listeners on this binding are told the viewModel property changed before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
        // executeBindings, so each case's cast must match the type registered in that slot.
        // Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelWidth((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelFilePath((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelHeight((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelHideHeader((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelNickname((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTime(androidx.lifecycle.LiveData<java.lang.String> ViewModelTime, int fieldId) {
        // Only whole-value notifications (BR._all) mark the field dirty. A notification naming a
        // specific property id returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWidth(androidx.databinding.ObservableInt ViewModelWidth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFilePath(androidx.lifecycle.LiveData<java.lang.String> ViewModelFilePath, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeight(androidx.databinding.ObservableInt ViewModelHeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHideHeader(androidx.databinding.ObservableBoolean ViewModelHideHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatar(androidx.databinding.ObservableField<java.lang.String> ViewModelAvatar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickname(androidx.databinding.ObservableField<java.lang.String> ViewModelNickname, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock. A change that arrives while the views are
        // being updated sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        c2.mobile.im.kit.section.chat.forward.viewmodel.MergeImageItemViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUrl = null;
        androidx.databinding.ObservableBoolean viewModelHideHeader = null;
        int viewModelHeight = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTime = null;
        int viewModelWidth = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFilePath = null;
        java.lang.String viewModelUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNickname = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatar = null;
        java.lang.String stringViewModelTimeGetValue = null;
        java.lang.String viewModelNicknameGet = null;
        java.lang.String viewModelAvatarGet = null;
        c2.mobile.im.kit.binding.command.BindingCommand chatImageContentOnClickCommand = null;
        androidx.databinding.ObservableInt viewModelHeight1 = null;
        java.lang.String viewModelFilePathGetValue = null;
        boolean viewModelHideHeaderGet = false;
        androidx.databinding.ObservableInt viewModelWidth1 = null;

        // 0x3ff covers all ten bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 is time (0x1) plus viewModel (0x100) and invalidateAll (0x200). Example: if
            // only time fires, dirtyFlags is 0x1, so only this group and the chatTime update run.
            if ((dirtyFlags & 0x301L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.time
                        viewModelTime = viewModel.time;
                    }
                    // Moves slot 0 to the current LiveData. With a null view model it passes null,
                    // which removes the previous observer.
                    updateLiveDataRegistration(0, viewModelTime);


                    if (viewModelTime != null) {
                        // read viewModel.time.getValue()
                        stringViewModelTimeGetValue = viewModelTime.getValue();
                    }
            }
            // 0x31e combines width 0x2, filePath 0x4, url 0x8 and height 0x10 with 0x300. All four
            // are read together because setChatImage needs them all, so a change to any one
            // re-reads every one.
            if ((dirtyFlags & 0x31eL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.width
                        viewModelWidth1 = viewModel.width;
                        // read viewModel.filePath
                        viewModelFilePath = viewModel.filePath;
                        // read viewModel.url
                        viewModelUrl = viewModel.url;
                        // read viewModel.height
                        viewModelHeight1 = viewModel.height;
                    }
                    updateRegistration(1, viewModelWidth1);
                    updateLiveDataRegistration(2, viewModelFilePath);
                    updateLiveDataRegistration(3, viewModelUrl);
                    updateRegistration(4, viewModelHeight1);


                    if (viewModelWidth1 != null) {
                        // read viewModel.width.get()
                        viewModelWidth = viewModelWidth1.get();
                    }
                    if (viewModelFilePath != null) {
                        // read viewModel.filePath.getValue()
                        viewModelFilePathGetValue = viewModelFilePath.getValue();
                    }


                    if (viewModelUrl != null) {
                        // read viewModel.url.getValue()
                        viewModelUrlGet = viewModelUrl.getValue();
                    }
                    if (viewModelHeight1 != null) {
                        // read viewModel.height.get()
                        viewModelHeight = viewModelHeight1.get();
                    }
            }
            // contentOnClick is a plain field with no observer, so a new command is picked up only
            // when the view model is replaced or invalidateAll runs.
            if ((dirtyFlags & 0x300L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.contentOnClick
                        chatImageContentOnClickCommand = viewModel.contentOnClick;
                    }
            }
            // 0x320 is hideHeader (0x20) plus 0x300. If hideHeader is null, viewModelHideHeaderGet
            // stays false.
            if ((dirtyFlags & 0x320L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.hideHeader
                        viewModelHideHeader = viewModel.hideHeader;
                    }
                    updateRegistration(5, viewModelHideHeader);


                    if (viewModelHideHeader != null) {
                        // read viewModel.hideHeader.get()
                        viewModelHideHeaderGet = viewModelHideHeader.get();
                    }
            }
            // 0x3c0 is avatar (0x40) and nickname (0x80) plus 0x300. Both are read together
            // because setHeadUrl takes both values.
            if ((dirtyFlags & 0x3c0L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.avatar
                        viewModelAvatar = viewModel.avatar;
                        // read viewModel.nickname
                        viewModelNickname = viewModel.nickname;
                    }
                    updateRegistration(6, viewModelAvatar);
                    updateRegistration(7, viewModelNickname);


                    if (viewModelAvatar != null) {
                        // read viewModel.avatar.get()
                        viewModelAvatarGet = viewModelAvatar.get();
                    }
                    if (viewModelNickname != null) {
                        // read viewModel.nickname.get()
                        viewModelNicknameGet = viewModelNickname.get();
                    }
            }
        }
        // View updates run only after every group has been read, each guarded by the same mask as
        // the read that fills its value.
        if ((dirtyFlags & 0x320L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.setViewVisible(this.chatAvatar, viewModelHideHeaderGet);
        }
        if ((dirtyFlags & 0x3c0L) != 0) {

            // The avatar view gets both the avatar string and the nickname, with 0 and 0 as the
            // last two arguments.
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setHeadUrl(this.chatAvatar, viewModelAvatarGet, viewModelNicknameGet, 0, 0);
        }
        // 0x380 leaves out the avatar bit. For example, an avatar-only change (0x40) re-reads the
        // nickname in the group above but does not reset chatNickname, because 0x40 & 0x380 is 0.
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatNickname, viewModelNicknameGet);
        }
        if ((dirtyFlags & 0x31eL) != 0) {

            // Height is passed before width. Both are 0 when their observables are missing.
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setChatImage(this.chatPic, viewModelFilePathGetValue, viewModelUrlGet, viewModelHeight, viewModelWidth, false);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // The click command is attached to the image view itself, not to the whole item.
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.chatPic, chatImageContentOnClickCommand, false);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatTime, stringViewModelTimeGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.time
        flag 1 (0x2L): viewModel.width
        flag 2 (0x4L): viewModel.filePath
        flag 3 (0x8L): viewModel.url
        flag 4 (0x10L): viewModel.height
        flag 5 (0x20L): viewModel.hideHeader
        flag 6 (0x40L): viewModel.avatar
        flag 7 (0x80L): viewModel.nickname
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): invalidateAll
    flag mapping end*/
}
