/*
 * Binds one chat file-message row to a ChatItemFileViewModel: either the sender's bubble or the
 * receiver's bubble, with file name, icon, size, time, delivery status, recall text and a
 * multi-select checkbox. The constructor pulls 26 views out of the inflated root. setViewModel,
 * invalidateAll and the per-observable change handlers set bits in mDirtyFlags and ask for a
 * rebind. executeBindings then reads only the parts of the view model whose bits are set and
 * pushes the values into the views. Bits 0 to 16 stand for the 17 watched observables, bit 17 for
 * the view model itself and bit 18 for a full refresh, and every method changes mDirtyFlags under
 * the instance lock.
 */
package com.solmerel.c2_im_kit.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemFileViewModel;
import c2.mobile.im.kit.utils.C2TimeUtils;

import com.solmerel.c2_im_kit.BR;

public class OaChatItemFileLayoutBindingImpl extends OaChatItemFileLayoutBinding  {

    /**
     * No layouts are included into this one, so mapBindings gets null here and every view is
     * reached through the bindings array by index.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view is looked up only by id; all 26 views come from their binding index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    /**
     * Views that the base class does not expose are kept here privately; each is read from the
     * bindings array in the constructor and only ever changed by executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout itemRootLayout;
    @NonNull
    private final android.widget.TextView timeText;
    @NonNull
    private final android.widget.TextView localStatusText;
    @NonNull
    private final android.widget.TextView remoteStatusText;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout oneselfLayout;
    @NonNull
    private final android.widget.TextView fileSizeText;
    @NonNull
    private final android.widget.ImageView failImage;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.widget.TextView failText;
    @NonNull
    private final android.widget.TextView unReadText;
    @NonNull
    private final android.widget.ProgressBar sendingProgress;
    @NonNull
    private final android.widget.ImageView statusImage;
    @NonNull
    private final android.widget.ImageView readedImage;
    @NonNull
    private final android.widget.TextView recallText;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout otherLayout;

    /**
     * Finds the 26 indexed views under root once, so the private constructor can cast and store
     * them without searching the tree again.
     */
    public OaChatItemFileLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private OaChatItemFileLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 17 passed to the base class is the number of local observable ids (0 to 16) that
        // onFieldChange switches on; the views after it are the base-class fields, and each index
        // must match the layout's numbering, e.g. index 5 is the receiver avatar and 14 the sender
        // avatar.
        super(bindingComponent, root, 17
            , (c2.mobile.im.kit.ui.view.C2RoundImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (c2.mobile.im.kit.ui.view.C2RoundImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the tag that mapBindings used to locate each view, so that tag slot is free once
        // the view is stored in a field.
        this.chatReceiveAvatar.setTag(null);
        this.chatReceiveCheckBoxSelf.setTag(null);
        this.chatReceiveContent.setTag(null);
        this.chatReceiveFileIcon.setTag(null);
        this.chatReceiveFileName.setTag(null);
        this.chatReceiveFileSize.setTag(null);
        this.chatReceiveNickname.setTag(null);
        this.chatSentAvatar.setTag(null);
        this.chatSentContent.setTag(null);
        this.chatSentFileIcon.setTag(null);
        this.chatSentFileName.setTag(null);
        // Index 0 is the root LinearLayout of the row; indexes 1 to 25 are its descendants.
        this.itemRootLayout = (android.widget.LinearLayout) bindings[0];
        this.itemRootLayout.setTag(null);
        this.timeText = (android.widget.TextView) bindings[1];
        this.timeText.setTag(null);
        this.localStatusText = (android.widget.TextView) bindings[11];
        this.localStatusText.setTag(null);
        this.remoteStatusText = (android.widget.TextView) bindings[12];
        this.remoteStatusText.setTag(null);
        this.oneselfLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        this.oneselfLayout.setTag(null);
        this.fileSizeText = (android.widget.TextView) bindings[18];
        this.fileSizeText.setTag(null);
        this.failImage = (android.widget.ImageView) bindings[19];
        this.failImage.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.failText = (android.widget.TextView) bindings[20];
        this.failText.setTag(null);
        this.unReadText = (android.widget.TextView) bindings[21];
        this.unReadText.setTag(null);
        this.sendingProgress = (android.widget.ProgressBar) bindings[22];
        this.sendingProgress.setTag(null);
        this.statusImage = (android.widget.ImageView) bindings[23];
        this.statusImage.setTag(null);
        this.readedImage = (android.widget.ImageView) bindings[24];
        this.readedImage.setTag(null);
        this.recallText = (android.widget.TextView) bindings[25];
        this.recallText.setTag(null);
        this.otherLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.otherLayout.setTag(null);
        // Links this binding to the root view so the binding can later be found again from that
        // view.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the row is filled
        // even before any view model is set; with a null view model every value falls back to
        // false, null or 0.
        invalidateAll();
    }

    /**
     * Forces a full rebind: bit 18 (0x40000) is part of every section mask in executeBindings, so
     * all values are read again and all views are written.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here because bit 18 alone already selects
                // every section.
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is still set, that is, between a change and the next
     * executeBindings, which clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel; any other id leaves the binding unchanged and returns false, so
     * callers can tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if the object passed under BR.viewModel is not a
            // ChatItemFileViewModel.
            setViewModel((c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemFileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemFileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Set under the lock because executeBindings reads and clears the same field under the
            // same lock.
            mDirtyFlags |= 0x20000L;
        }
        // Tells observers of this binding that its viewModel property changed, before the rebind
        // is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRecall((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowCheck((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelItemSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsLocal((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelReaded((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelSending((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelRecallContent((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelSuccess((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelIsP2P((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelTime((androidx.databinding.ObservableLong) object, fieldId);
            case 10 :
                return onChangeViewModelFail((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelUnReadNum((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeViewModelOneself((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelFileName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelShowTime((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewModelFileSize((androidx.databinding.ObservableLong) object, fieldId);
            case 16 :
                return onChangeViewModelNickName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to BR._all, i.e. the whole observable changed, by setting its
     * own bit; a change reported under any other field id is ignored and returns false.
     */
    private boolean onChangeViewModelRecall(androidx.databinding.ObservableBoolean ViewModelRecall, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0 (0x1) marks the recall flag; it selects the contentLayout and
                    // recallText visibility section.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCheck(androidx.databinding.ObservableBoolean ViewModelShowCheck, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 1 (0x2) marks showCheck, which decides whether clicks go to the item
                    // layout command and whether the checkbox is shown.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemSelected(androidx.databinding.ObservableBoolean ViewModelItemSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLocal(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLocal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 3 (0x8) marks isLocal; it drives which of the local and remote status
                    // texts is visible.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReaded(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelReaded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 4 (0x10) marks readed; it feeds both the status image and the
                    // read/unread indicators.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSending(androidx.databinding.ObservableBoolean ViewModelSending, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecallContent(androidx.lifecycle.LiveData<java.lang.String> ViewModelRecallContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSuccess(androidx.databinding.ObservableBoolean ViewModelSuccess, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 7 (0x80) marks success, the gate for all read-status views.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsP2P(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsP2P, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 8 (0x100) marks isP2P, used for nickname visibility and for picking the
                    // read indicator.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(androidx.databinding.ObservableLong ViewModelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 9 (0x200) marks the message time, which is re-formatted into timeText.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFail(androidx.databinding.ObservableBoolean ViewModelFail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnReadNum(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelUnReadNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 11 (0x800) marks the unread count shown in unReadText.
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOneself(androidx.databinding.ObservableBoolean ViewModelOneself, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 12 (0x1000) marks oneself, which switches between the sender and
                    // receiver layouts.
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFileName(androidx.databinding.ObservableField<java.lang.String> ViewModelFileName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 13 (0x2000) marks the file name, which sets both name texts and both
                    // file-type icons.
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTime(androidx.databinding.ObservableBoolean ViewModelShowTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFileSize(androidx.databinding.ObservableLong ViewModelFileSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 15 (0x8000) marks the file size, written to both size texts.
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickName(androidx.lifecycle.LiveData<java.lang.String> ViewModelNickName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 16 (0x10000) marks the nickname, which also re-reads the avatar and the
                    // name fallback.
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the shared flags under the lock, so a change arriving while
        // this method runs sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on one view model even if setViewModel
        // runs meanwhile.
        ChatItemFileViewModel viewModel = mViewModel;
        boolean viewModelRecallGet = false;
        boolean viewModelNotRecalled = false;
        boolean viewModelShowCheckGet = false;
        BindingCommand<Void> itemLayoutOnClickCommand = null;
        boolean viewModelItemSelectedGet = false;
        boolean viewModelIsLocalGetValue = false;
        boolean viewModelNotLocal = false;
        boolean viewModelSendingGet = false;
        BindingCommand viewModelAvatarOnLongClick = null;
        BindingCommand<Void> viewModelSelfAvatarOnLongClick = null;
        BindingCommand<View> viewModelMsgLongOnClick = null;
        String viewModelRecallContentGetValue = null;
        boolean viewModelSuccessGet = false;
        LiveData<Boolean> viewModelIsP2P = null;
        Boolean viewModelIsP2PValue = null;
        boolean viewModelIsP2PGetValue = false;
        boolean viewModelNotP2P = false;
        boolean showReceiveNickname = false;
        String viewModelTimeText = null;
        boolean viewModelFailGet = false;
        String viewModelUnReadNumText = null;
        boolean viewModelOneselfGet = false;
        boolean viewModelNotOneself = false;
        String viewModelFileNameGet = null;
        boolean viewModelShowTimeGet = false;
        long viewModelFileSizeGet = 0;
        String viewModelAvatar = null;
        String viewModelNickNameGetValue = null;
        boolean viewModelNickNameEmpty = false;

        // 0x7ffff covers bits 0 to 18, so this first pass is skipped when only higher bits could
        // be set, which never happens on the shared field.
        if ((dirtyFlags & 0x7ffffL) != 0) {

            // Each mask is the observable's own bit plus 0x60000 (bits 17 and 18), so a new view
            // model or a full refresh re-reads every observable.
            if ((dirtyFlags & 0x60001L) != 0) {
                    ObservableBoolean viewModelRecall = null;
                    if (viewModel != null) {
                        // read viewModel.recall
                        viewModelRecall = viewModel.recall;
                    }
                    // Points local id 0 at the current recall observable, so onFieldChange case 0
                    // fires for this object from now on; a null view model gives null here.
                    updateRegistration(0, viewModelRecall);

                    if (viewModelRecall != null) {
                        // read viewModel.recall.get()
                        viewModelRecallGet = viewModelRecall.get();
                    }
                    // read !viewModel.recall.get()
                    viewModelNotRecalled = !viewModelRecallGet;
            }
            if ((dirtyFlags & 0x60002L) != 0) {
                    ObservableBoolean viewModelShowCheck = null;
                    if (viewModel != null) {
                        // read viewModel.showCheck
                        viewModelShowCheck = viewModel.showCheck;
                        // read viewModel.itemLayoutOnClick
                        itemLayoutOnClickCommand = viewModel.itemLayoutOnClick;
                    }
                    updateRegistration(1, viewModelShowCheck);

                    if (viewModelShowCheck != null) {
                        // read viewModel.showCheck.get()
                        viewModelShowCheckGet = viewModelShowCheck.get();
                    }
                // Records which side of every showCheck choice is needed: true sets 0x100000,
                // 0x400000, 0x400000000 and 0x1000000000, which nothing later reads, so the
                // avatar, receiving, file-click and retry commands are not fetched; false sets
                // 0x80000, 0x200000, 0x200000000 and 0x800000000, which make the later blocks
                // fetch them.
                if((dirtyFlags & 0x60002L) != 0) {
                    if(viewModelShowCheckGet) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x400000000L;
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x800000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x60004L) != 0) {
                    ObservableBoolean viewModelItemSelected = null;
                    if (viewModel != null) {
                        // read viewModel.itemSelected
                        viewModelItemSelected = viewModel.itemSelected;
                    }
                    updateRegistration(2, viewModelItemSelected);

                    if (viewModelItemSelected != null) {
                        // read viewModel.itemSelected.get()
                        viewModelItemSelectedGet = viewModelItemSelected.get();
                    }
            }
            if ((dirtyFlags & 0x60008L) != 0) {
                    LiveData<Boolean> viewModelIsLocal = null;
                    if (viewModel != null) {
                        // read viewModel.isLocal
                        viewModelIsLocal = viewModel.isLocal;
                    }
                    updateLiveDataRegistration(3, viewModelIsLocal);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLocal.getValue())
                    viewModelIsLocalGetValue = ViewDataBinding.safeUnbox(viewModelIsLocal != null ? viewModelIsLocal.getValue() : null);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLocal.getValue())
                    viewModelNotLocal = ViewDataBinding.safeUnbox(!viewModelIsLocalGetValue);
            }
            if ((dirtyFlags & 0x60020L) != 0) {
                    ObservableBoolean viewModelSending = null;
                    if (viewModel != null) {
                        // read viewModel.sending
                        viewModelSending = viewModel.sending;
                    }
                    updateRegistration(5, viewModelSending);

                    if (viewModelSending != null) {
                        // read viewModel.sending.get()
                        viewModelSendingGet = viewModelSending.get();
                    }
            }

            // The long-click commands are read only when the view model itself changes or on a
            // full refresh, as they are plain fields with no change tracking.
            if ((dirtyFlags & 0x60000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.avatarOnLongClick
                        viewModelAvatarOnLongClick = viewModel.avatarOnLongClick;
                        // read viewModel.selfAvatarOnLongClick
                        viewModelSelfAvatarOnLongClick = viewModel.selfAvatarOnLongClick;
                        // read viewModel.msgLongOnClick
                        viewModelMsgLongOnClick = viewModel.msgLongOnClick;
                    }
            }
            if ((dirtyFlags & 0x60040L) != 0) {
                    LiveData<String> viewModelRecallContent = null;
                    if (viewModel != null) {
                        // read viewModel.recallContent
                        viewModelRecallContent = viewModel.recallContent;
                    }
                    updateLiveDataRegistration(6, viewModelRecallContent);

                    if (viewModelRecallContent != null) {
                        // read viewModel.recallContent.getValue()
                        viewModelRecallContentGetValue = viewModelRecallContent.getValue();
                    }
            }
            // 0x60190 includes readed and isP2P as well as success, because the unread and readed
            // indicators depend on all three and must be recomputed when any one changes.
            if ((dirtyFlags & 0x60190L) != 0) {
                    ObservableBoolean viewModelSuccess = null;
                    if (viewModel != null) {
                        // read viewModel.success
                        viewModelSuccess = viewModel.success;
                    }
                    updateRegistration(7, viewModelSuccess);

                    if (viewModelSuccess != null) {
                        // read viewModel.success.get()
                        viewModelSuccessGet = viewModelSuccess.get();
                    }
                // A true success adds 0x10000000, which later enables the sent-but-not-read
                // computation; false adds 0x8000000, which nothing reads, so readed is not needed
                // for that path.
                if((dirtyFlags & 0x60190L) != 0) {
                    if(viewModelSuccessGet) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                // Under the narrower mask 0x60090 a true success adds 0x40000000, which also
                // forces readed to be read for the status image.
                if((dirtyFlags & 0x60090L) != 0) {
                    if(viewModelSuccessGet) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x60100L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isP2P
                        viewModelIsP2P = viewModel.isP2P;
                    }
                    updateLiveDataRegistration(8, viewModelIsP2P);

                    if (viewModelIsP2P != null) {
                        // read viewModel.isP2P.getValue()
                        viewModelIsP2PValue = viewModelIsP2P.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isP2P.getValue())
                    viewModelIsP2PGetValue = ViewDataBinding.safeUnbox(viewModelIsP2PValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isP2P.getValue())
                    viewModelNotP2P = !viewModelIsP2PGetValue;
                    // The receiver's nickname is shown only outside one-to-one chats; a null isP2P
                    // counts as false, so the nickname is then shown.
                    showReceiveNickname = ViewDataBinding.safeUnbox(viewModelNotP2P);
            }
            if ((dirtyFlags & 0x60200L) != 0) {
                    ObservableLong viewModelTime = null;
                    if (viewModel != null) {
                        // read viewModel.time
                        viewModelTime = viewModel.time;
                    }
                    updateRegistration(9, viewModelTime);

                    // read c2.mobile.im.kit.utils.C2TimeUtils.MessageTime(viewModel.time.get())
                    viewModelTimeText = C2TimeUtils.MessageTime(viewModelTime != null ? viewModelTime.get() : 0L);
            }
            if ((dirtyFlags & 0x60400L) != 0) {
                    ObservableBoolean viewModelFail = null;
                    if (viewModel != null) {
                        // read viewModel.fail
                        viewModelFail = viewModel.fail;
                    }
                    updateRegistration(10, viewModelFail);

                    if (viewModelFail != null) {
                        // read viewModel.fail.get()
                        viewModelFailGet = viewModelFail.get();
                    }
            }
            if ((dirtyFlags & 0x60800L) != 0) {
                    LiveData<Integer> viewModelUnReadNum = null;
                    if (viewModel != null) {
                        // read viewModel.unReadNum
                        viewModelUnReadNum = viewModel.unReadNum;
                    }
                    updateLiveDataRegistration(11, viewModelUnReadNum);

                    Integer viewModelUnReadNumGetValue = null;
                    if (viewModelUnReadNum != null) {
                        // read viewModel.unReadNum.getValue()
                        viewModelUnReadNumGetValue = viewModelUnReadNum.getValue();
                    }

                    // A null LiveData or value gives the text null from String.valueOf, followed
                    // by the fixed suffix; a count of 3 gives 3 followed by the suffix.
                    viewModelUnReadNumText = String.valueOf(viewModelUnReadNumGetValue) + "\u4eba\u672a\u8bfb";
            }
            if ((dirtyFlags & 0x61000L) != 0) {
                    ObservableBoolean viewModelOneself = null;
                    if (viewModel != null) {
                        // read viewModel.oneself
                        viewModelOneself = viewModel.oneself;
                    }
                    updateRegistration(12, viewModelOneself);

                    if (viewModelOneself != null) {
                        // read viewModel.oneself.get()
                        viewModelOneselfGet = viewModelOneself.get();
                    }

                    // read !viewModel.oneself.get()
                    viewModelNotOneself = !viewModelOneselfGet;
            }
            if ((dirtyFlags & 0x62000L) != 0) {
                    ObservableField<String> viewModelFileName = null;
                    if (viewModel != null) {
                        // read viewModel.fileName
                        viewModelFileName = viewModel.fileName;
                    }
                    updateRegistration(13, viewModelFileName);

                    if (viewModelFileName != null) {
                        // read viewModel.fileName.get()
                        viewModelFileNameGet = viewModelFileName.get();
                    }
            }
            if ((dirtyFlags & 0x64000L) != 0) {
                    ObservableBoolean viewModelShowTime = null;
                    if (viewModel != null) {
                        // read viewModel.showTime
                        viewModelShowTime = viewModel.showTime;
                    }
                    updateRegistration(14, viewModelShowTime);

                    if (viewModelShowTime != null) {
                        // read viewModel.showTime.get()
                        viewModelShowTimeGet = viewModelShowTime.get();
                    }
            }
            if ((dirtyFlags & 0x68000L) != 0) {
                    ObservableLong viewModelFileSize = null;
                    if (viewModel != null) {
                        // read viewModel.fileSize
                        viewModelFileSize = viewModel.fileSize;
                    }
                    updateRegistration(15, viewModelFileSize);

                    if (viewModelFileSize != null) {
                        // read viewModel.fileSize.get()
                        viewModelFileSizeGet = viewModelFileSize.get();
                    }
            }
            if ((dirtyFlags & 0x70000L) != 0) {
                    LiveData<String> viewModelNickName = null;
                    // The avatar getter is read in the nickname section, so a new avatar reaches
                    // the views only with a nickname change, a new view model or a full refresh.
                    if (viewModel != null) {
                        // read viewModel.getAvatar()
                        viewModelAvatar = viewModel.getAvatar();
                        // read viewModel.nickName
                        viewModelNickName = viewModel.nickName;
                    }
                    updateLiveDataRegistration(16, viewModelNickName);

                    if (viewModelNickName != null) {
                        // read viewModel.nickName.getValue()
                        viewModelNickNameGetValue = viewModelNickName.getValue();
                    }

                    // read android.text.TextUtils.isEmpty(viewModel.nickName.getValue())
                    viewModelNickNameEmpty = TextUtils.isEmpty(viewModelNickNameGetValue);
                // An empty or null nickname adds 0x4000000, which makes the user id be fetched as
                // the fallback name; otherwise 0x2000000 is added and the user id is never read.
                if((dirtyFlags & 0x70000L) != 0) {
                    if(viewModelNickNameEmpty) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
            }
        }
        BindingCommand msgFileClickCommand = null;
        // Fetched only when the showCheck pass set its false branch, i.e. normal clicks are not
        // redirected.
        if ((dirtyFlags & 0x200000000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.msgOnClick
                    msgFileClickCommand = viewModel.msgOnClick;
                }
        }
        BindingCommand msgFileRetryCommand = null;
        if ((dirtyFlags & 0x800000000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.msgSendRetry
                    msgFileRetryCommand = viewModel.msgSendRetry;
                }
        }
        boolean viewModelReadedGetValue = false;
        // sent successfully but not read yet
        boolean viewModelSentNotReaded = false;
        // 0x50000000 is either of the two success-true bits, so readed is read and observed only
        // while the message counts as sent; with success false readed has no effect on any view.
        if ((dirtyFlags & 0x50000000L) != 0) {
                LiveData<Boolean> viewModelReaded = null;
                if (viewModel != null) {
                    // read viewModel.readed
                    viewModelReaded = viewModel.readed;
                }
                updateLiveDataRegistration(4, viewModelReaded);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.readed.getValue())
                viewModelReadedGetValue = ViewDataBinding.safeUnbox(viewModelReaded != null ? viewModelReaded.getValue() : null);
            // Only the 0x60190 path needs the negation, since the status image uses readed
            // directly.
            if((dirtyFlags & 0x10000000L) != 0) {
                viewModelSentNotReaded = !viewModelReadedGetValue;
            }
        }
        BindingCommand avatarOnClickCommand = null;
        if ((dirtyFlags & 0x80000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.avatarOnClick
                    avatarOnClickCommand = viewModel.avatarOnClick;
                }
        }
        String viewModelUserId = null;
        if ((dirtyFlags & 0x4000000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getUserId()
                    viewModelUserId = viewModel.getUserId();
                }
        }
        BindingCommand msgReceivingCommand = null;
        if ((dirtyFlags & 0x200000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.msgReceiving
                    msgReceivingCommand = viewModel.msgReceiving;
                }
        }

        // while selecting, every click goes to the item layout command
        if ((dirtyFlags & 0x60002L) != 0) {
                msgReceivingCommand = ((viewModelShowCheckGet) ? (itemLayoutOnClickCommand) : (msgReceivingCommand));
                msgFileClickCommand = ((viewModelShowCheckGet) ? (itemLayoutOnClickCommand) : (msgFileClickCommand));
                msgFileRetryCommand = ((viewModelShowCheckGet) ? (itemLayoutOnClickCommand) : (msgFileRetryCommand));
                avatarOnClickCommand = ((viewModelShowCheckGet) ? (itemLayoutOnClickCommand) : (avatarOnClickCommand));
        }
        java.lang.String viewModelNickNameGetValueViewModelUserId = null;
        if ((dirtyFlags & 0x70000L) != 0) {
                // read android.text.TextUtils.isEmpty(viewModel.nickName.getValue()) ? viewModel.getUserId() : viewModel.nickName.getValue()
                viewModelNickNameGetValueViewModelUserId = ((viewModelNickNameEmpty) ? (viewModelUserId) : (viewModelNickNameGetValue));
        }
        // Repeats the success gate: sentNotReaded can only stay true if success is true; the
        // branch result then adds 0x1000000 and 0x100000000 when true, which force isP2P to be
        // read below.
        if ((dirtyFlags & 0x60190L) != 0) {
                if (!viewModelSuccessGet) {
                    viewModelSentNotReaded = false;
                }
                if (viewModelSentNotReaded) {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x80000000L;
                }
        }
        else {
                // Outside the read-status masks the flag has no consumer, but it is reset so no
                // stale value is left.
                viewModelSentNotReaded = false;
        }
        boolean statusImageVisible = false;
        if ((dirtyFlags & 0x60090L) != 0) {
                // read viewModel.success.get() ? androidx.databinding.ViewDataBinding.safeUnbox(viewModel.readed.getValue()) : false
                statusImageVisible = ((viewModelSuccessGet) ? (viewModelReadedGetValue) : (false));
        }
        // Reads isP2P again for the read-indicator choice; if the observable is gone, the value
        // read earlier in the isP2P section is used, and a null still unboxes to false.
        if ((dirtyFlags & 0x101000000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isP2P
                    viewModelIsP2P = viewModel.isP2P;
                }
                updateLiveDataRegistration(8, viewModelIsP2P);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isP2P.getValue())
                viewModelIsP2PGetValue = ViewDataBinding.safeUnbox(viewModelIsP2P != null ? viewModelIsP2P.getValue() : viewModelIsP2PValue);
            if((dirtyFlags & 0x100000000L) != 0) {
                viewModelNotP2P = !viewModelIsP2PGetValue;
            }
        }
        boolean readedImageVisible = false;
        boolean unReadTextVisible = false;
        if ((dirtyFlags & 0x60190L) != 0) {
                // Example: success true, readed false, isP2P true gives readedImage shown and
                // unReadText hidden; with isP2P false the counts text is shown instead; readed
                // true or success false hides both.
                readedImageVisible = ((viewModelSentNotReaded) ? (viewModelIsP2PGetValue) : (false));
                unReadTextVisible = ((viewModelSentNotReaded) ? (viewModelNotP2P) : (false));
        }

        if ((dirtyFlags & 0x60000L) != 0) {
                // The receiver content and the sender content share one long-click command; each
                // avatar gets its own.
                ViewAdapter.onLongClickCommand(this.chatReceiveAvatar, viewModelAvatarOnLongClick);
                ViewAdapter.onLongClickCommandView(this.chatReceiveContent, viewModelMsgLongOnClick);
                ViewAdapter.onLongClickCommand(this.chatSentAvatar, viewModelSelfAvatarOnLongClick);
                ViewAdapter.onLongClickCommandView(this.chatSentContent, viewModelMsgLongOnClick);
        }
        if ((dirtyFlags & 0x70000L) != 0) { 
                // Both avatars receive the same avatar value and raw nickname, not the user-id
                // fallback used for the nickname text.
                c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setHeadUrl(this.chatReceiveAvatar, viewModelAvatar, viewModelNickNameGetValue, 0, 0);
                TextViewBindingAdapter.setText(this.chatReceiveNickname, viewModelNickNameGetValueViewModelUserId);
                c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setHeadUrl(this.chatSentAvatar, viewModelAvatar, viewModelNickNameGetValue, 0, 0);
        }
        if ((dirtyFlags & 0x60002L) != 0) { 
                // showCheck is passed along with each command, so the adapter can tell selection
                // mode from normal clicks.
                ViewAdapter.onClickCommand(this.chatReceiveAvatar, avatarOnClickCommand, viewModelShowCheckGet);
                // Only the receiver-side checkbox is toggled in and out; nothing else in this
                // binding controls a checkbox.
                ViewAdapter.visiblefromLeft(this.chatReceiveCheckBoxSelf, viewModelShowCheckGet);
                ViewAdapter.onClickCommand(this.chatReceiveContent, msgFileClickCommand, viewModelShowCheckGet);
                ViewAdapter.onClickCommand(this.chatSentAvatar, avatarOnClickCommand, viewModelShowCheckGet);
                ViewAdapter.onClickCommand(this.chatSentContent, msgFileClickCommand, viewModelShowCheckGet);
                ViewAdapter.onClickCommand(this.failImage, msgFileRetryCommand, viewModelShowCheckGet);
                // The content layout always gets the item layout command, whether or not selection
                // mode is on.
                ViewAdapter.onClickCommand(this.contentLayout, itemLayoutOnClickCommand, viewModelShowCheckGet);
                // unReadText and statusImage share the receiving command, so both open the same
                // read-status action outside selection mode.
                ViewAdapter.onClickCommand(this.unReadText, msgReceivingCommand, viewModelShowCheckGet);
                ViewAdapter.onClickCommand(this.statusImage, msgReceivingCommand, viewModelShowCheckGet);
        }
        if ((dirtyFlags & 0x60004L) != 0) { 
                // checked viewModel.itemSelected
                CompoundButtonBindingAdapter.setChecked(this.chatReceiveCheckBoxSelf, viewModelItemSelectedGet);
        }
        if ((dirtyFlags & 0x62000L) != 0) { 
                // The file name chooses the icon for both bubbles; a null name is still passed on
                // to the adapter.
                c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.applyFileType(this.chatReceiveFileIcon, viewModelFileNameGet);
                TextViewBindingAdapter.setText(this.chatReceiveFileName, viewModelFileNameGet);
                c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.applyFileType(this.chatSentFileIcon, viewModelFileNameGet);
                TextViewBindingAdapter.setText(this.chatSentFileName, viewModelFileNameGet);
        }
        if ((dirtyFlags & 0x68000L) != 0) { 
                // The same size value is formatted into the receiver size text and the sender-side
                // fileSizeText.
                c2.mobile.im.kit.binding.viewadapter.textView.ViewAdapter.setFileSize(this.chatReceiveFileSize, viewModelFileSizeGet);
                c2.mobile.im.kit.binding.viewadapter.textView.ViewAdapter.setFileSize(this.fileSizeText, viewModelFileSizeGet);
        }
        if ((dirtyFlags & 0x60100L) != 0) { 
                ViewAdapter.isVisible(this.chatReceiveNickname, showReceiveNickname);
        }
        if ((dirtyFlags & 0x60200L) != 0) { 
                TextViewBindingAdapter.setText(this.timeText, viewModelTimeText);
        }
        if ((dirtyFlags & 0x64000L) != 0) { 
                ViewAdapter.isVisible(this.timeText, viewModelShowTimeGet);
        }
        if ((dirtyFlags & 0x60008L) != 0) { 
                ViewAdapter.isVisible(this.localStatusText, viewModelIsLocalGetValue);
                ViewAdapter.isVisible(this.remoteStatusText, viewModelNotLocal);
        }
        if ((dirtyFlags & 0x61000L) != 0) { 
                // The two layouts get opposite visibility, so exactly one bubble shows per row; a
                // null view model shows only otherLayout.
                ViewAdapter.isVisible(this.oneselfLayout, viewModelOneselfGet);
                ViewAdapter.isVisible(this.otherLayout, viewModelNotOneself);
        }
        if ((dirtyFlags & 0x60400L) != 0) { 
                // The fail icon and fail text always share visibility; the icon also carries the
                // retry command.
                ViewAdapter.isVisible(this.failImage, viewModelFailGet);
                ViewAdapter.isVisible(this.failText, viewModelFailGet);
        }
        if ((dirtyFlags & 0x60001L) != 0) { 
                // Recalled messages hide the whole content layout and show recallText, whose text
                // comes from recallContent below.
                ViewAdapter.isVisible(this.contentLayout, viewModelNotRecalled);
                ViewAdapter.isVisible(this.recallText, viewModelRecallGet);
        }
        if ((dirtyFlags & 0x60800L) != 0) { 
                // The count text is written even when the view is hidden; its visibility is set
                // separately below.
                TextViewBindingAdapter.setText(this.unReadText, viewModelUnReadNumText);
        }
        if ((dirtyFlags & 0x60190L) != 0) { 
                ViewAdapter.isVisible(this.unReadText, unReadTextVisible);
                ViewAdapter.isVisible(this.readedImage, readedImageVisible);
        }
        if ((dirtyFlags & 0x60020L) != 0) { 
                ViewAdapter.isVisible(this.sendingProgress, viewModelSendingGet);
        }
        if ((dirtyFlags & 0x60090L) != 0) { 
                ViewAdapter.isVisible(this.statusImage, statusImageVisible);
        }
        if ((dirtyFlags & 0x60040L) != 0) { 
                TextViewBindingAdapter.setText(this.recallText, viewModelRecallContentGetValue);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with bit 18
     * before any bind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
