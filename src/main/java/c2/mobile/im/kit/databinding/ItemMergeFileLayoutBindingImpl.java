/*
 * Binds one file-message row to a MergeFileItemViewModel. The file name drives both the file-type
 * icon and the name text, and the file size is formatted into an untyped text view. The row also
 * shows the avatar and its visibility, the nickname and the time, and carries a click command on
 * the content area. Setters and change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings then consumes those bits once, re-reads and re-registers only the affected
 * observables, and writes the views whose masks match. Bit 0x40 is the model-replaced bit, and bit
 * 0x80 is the full-refresh bit set by invalidateAll.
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

public class ItemMergeFileLayoutBindingImpl extends ItemMergeFileLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Places the line view, which has an id but no binding, at slot 8 of the bindings array.
        sViewsWithIds.put(R.id.line, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ItemMergeFileLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, the seven bound views at 1 to 7, and line at 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemMergeFileLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable fields are tracked, one for each local id 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
            , (c2.mobile.im.kit.ui.view.C2RoundImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[8]
            );
        this.chatAvatar.setTag(null);
        this.chatContent.setTag(null);
        this.chatNickname.setTag(null);
        this.chatTime.setTag(null);
        this.fileIcon.setTag(null);
        this.fileName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The file-size text view exists only here, not as a public field of the base class, so it
        // can only be reached through this binding.
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Records this binding on the root so bind can find it again, then schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone triggers every branch, because each mask below includes it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still waiting to be applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; for any other id the method returns false.
        if (BR.viewModel == variableId) {
            setViewModel((c2.mobile.im.kit.section.chat.forward.viewmodel.MergeFileItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable c2.mobile.im.kit.section.chat.forward.viewmodel.MergeFileItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 appears in every update mask, so replacing the model refreshes all views and
            // re-registers all observers.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers must match the ids used in the registration calls of executeBindings,
        // otherwise a change would set the wrong bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHideHeader((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelFileName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelFileSize((androidx.databinding.ObservableLong) object, fieldId);
            case 4 :
                return onChangeViewModelAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelNickname((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHideHeader(androidx.databinding.ObservableBoolean ViewModelHideHeader, int fieldId) {
        // Only BR._all changes count; the handler sets that field's bit and returns true so a
        // rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFileName(androidx.databinding.ObservableField<java.lang.String> ViewModelFileName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(androidx.lifecycle.LiveData<java.lang.String> ViewModelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFileSize(androidx.databinding.ObservableLong ViewModelFileSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatar(androidx.databinding.ObservableField<java.lang.String> ViewModelAvatar, int fieldId) {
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
        // Reads and clears the bits under one lock, so changes arriving during the bind are kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFileNameGet = null;
        boolean viewModelHideHeaderGet = false;
        c2.mobile.im.kit.binding.command.BindingCommand viewModelContentOnClick = null;
        java.lang.String viewModelNicknameGet = null;
        java.lang.String viewModelTimeGetValue = null;
        java.lang.String viewModelAvatarGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFileName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatar = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTime = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNickname = null;
        androidx.databinding.ObservableLong viewModelFileSize = null;
        long viewModelFileSizeGet = 0;
        c2.mobile.im.kit.section.chat.forward.viewmodel.MergeFileItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelHideHeader = null;

        // 0xff spans all eight bits, so this skips all reading when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is hideHeader 0x1 plus the model and full-refresh bits 0xc0.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hideHeader
                        viewModelHideHeader = viewModel.hideHeader;
                    }
                    // Always re-registers, even with null, so an old model's observable is
                    // detached when the model changes.
                    updateRegistration(0, viewModelHideHeader);


                    if (viewModelHideHeader != null) {
                        // read viewModel.hideHeader.get()
                        viewModelHideHeaderGet = viewModelHideHeader.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.fileName
                        viewModelFileName = viewModel.fileName;
                    }
                    // fileName feeds both the icon and the name text, so one registration covers
                    // both views.
                    updateRegistration(1, viewModelFileName);


                    if (viewModelFileName != null) {
                        // read viewModel.fileName.get()
                        viewModelFileNameGet = viewModelFileName.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.time
                        viewModelTime = viewModel.time;
                    }
                    // Registers time as LiveData through the binding's lifecycle owner rather than
                    // as a plain observable.
                    updateLiveDataRegistration(2, viewModelTime);


                    if (viewModelTime != null) {
                        // read viewModel.time.getValue()
                        viewModelTimeGetValue = viewModelTime.getValue();
                    }
            }
            // contentOnClick is a plain field with no observer, so it is refreshed only on 0x40 or
            // 0x80.
            if ((dirtyFlags & 0xc0L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.contentOnClick
                        viewModelContentOnClick = viewModel.contentOnClick;
                    }
            }
            // When the model or fileSize is null, the size stays at its default of 0 and is still
            // passed to setFileSize.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fileSize
                        viewModelFileSize = viewModel.fileSize;
                    }
                    updateRegistration(3, viewModelFileSize);


                    if (viewModelFileSize != null) {
                        // read viewModel.fileSize.get()
                        viewModelFileSizeGet = viewModelFileSize.get();
                    }
            }
            // 0xf0 is avatar 0x10 plus nickname 0x20 plus 0xc0, because setHeadUrl takes both
            // values.
            if ((dirtyFlags & 0xf0L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.avatar
                                viewModelAvatar = viewModel.avatar;
                                // read viewModel.nickname
                                viewModelNickname = viewModel.nickname;
                            }
                            updateRegistration(4, viewModelAvatar);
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
        }
        // batch finished
        if ((dirtyFlags & 0xc1L) != 0) {
            // Applies the hideHeader value to the avatar through setViewVisible.
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.setViewVisible(this.chatAvatar, viewModelHideHeaderGet);
        }
        if ((dirtyFlags & 0xf0L) != 0) {
            // Re-run when either the avatar or the nickname changes: for example, 0x20 & 0xf0 is
            // nonzero.
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setHeadUrl(this.chatAvatar, viewModelAvatarGet, viewModelNicknameGet, 0, 0);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The click command goes on the whole content container rather than on a single text
            // view.
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.chatContent, viewModelContentOnClick, false);
        }
        // 0xe0 leaves out the avatar bit: with only 0x10 set, 0x10 & 0xe0 is 0, so the nickname
        // text is not rewritten.
        if ((dirtyFlags & 0xe0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatNickname, viewModelNicknameGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatTime, viewModelTimeGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // The icon and the name are set from the same file name string in one step, so they
            // always change together.
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.applyFileType(this.fileIcon, viewModelFileNameGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileName, viewModelFileNameGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Hands the raw long to setFileSize, which writes the size into the untyped text view.
            c2.mobile.im.kit.binding.viewadapter.textView.ViewAdapter.setFileSize(this.mboundView7, viewModelFileSizeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hideHeader
        flag 1 (0x2L): viewModel.fileName
        flag 2 (0x4L): viewModel.time
        flag 3 (0x8L): viewModel.fileSize
        flag 4 (0x10L): viewModel.avatar
        flag 5 (0x20L): viewModel.nickname
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
