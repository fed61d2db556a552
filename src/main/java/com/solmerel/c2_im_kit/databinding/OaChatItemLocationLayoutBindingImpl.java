/*
 * Binds one chat-list row for a location message to a ChatItemLocationViewModel. The constructor
 * collects the row's 24 views through mapBindings, and executeBindings copies view-model state
 * into them. Each observable the view model exposes is registered under a local id from 0 to 16,
 * and a change to one sets the matching bit in mDirtyFlags through onFieldChange; setViewModel and
 * invalidateAll set bits above those. After requestRebind, executeBindings takes and clears the
 * bits under a lock and updates only the views whose mask overlaps them. Bits from 0x80000 up are
 * never stored: executeBindings adds them to its local copy to record which branch of a
 * conditional applies, so it reads only the members that branch needs.
 */
package com.solmerel.c2_im_kit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmerel.c2_im_kit.BR;

/**
 * The parent receives the eleven chat* views passed to super, and this class keeps the other
 * thirteen views privately, so the 24 slots of the bindings array are all used.
 */
public class OaChatItemLocationLayoutBindingImpl extends OaChatItemLocationLayoutBinding  {

    /**
     * Both tables stay null, so mapBindings resolves every view from the layout's tags alone:
     * there are no included layouts and no views that are looked up by id only.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Private views that no caller reaches; each is cast from a fixed slot of the bindings array
     * in the constructor, so renumbering the layout's views means updating those slot indexes.
     */
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.TextView timeText;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout oneselfLayout;
    @NonNull
    private final android.widget.ImageView readIcon;
    /**
     * Shown only for a sent-successfully, not-yet-read message in a P2P chat; unReadNumText covers
     * the same state when the chat is not P2P, so at most one of the two is visible.
     */
    @NonNull
    private final android.widget.ImageView p2pReadIcon;
    @NonNull
    private final android.widget.TextView failText;
    @NonNull
    private final android.widget.LinearLayout itemLayout;
    /**
     * Receives the unread count text and is shown under the same success-and-unread condition as
     * p2pReadIcon, but only when isP2P is false or null.
     */
    @NonNull
    private final android.widget.TextView unReadNumText;
    @NonNull
    private final android.widget.ProgressBar sendingProgress;
    @NonNull
    private final android.widget.ImageView retryIcon;
    /**
     * Shown while viewModel.recall is true, and at those times itemLayout is hidden.
     */
    @NonNull
    private final android.widget.TextView recallText;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout otherLayout;
    /**
     * Takes both the click command chosen by showCheck and the long-click command msgLongOnClick,
     * exactly as chatSentMap does.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout messageLayout;

    public OaChatItemLocationLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the length of the bindings array that mapBindings fills; slots 0 to 23 are each
        // read once below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private OaChatItemLocationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 is the number of observable slots this binding tracks, one for each case 0 to 16 in
        // onFieldChange and each id passed to updateRegistration or updateLiveDataRegistration.
        super(bindingComponent, root, 17
            , (android.widget.TextView) bindings[9]
            , (c2.mobile.im.kit.ui.view.C2RoundImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (c2.mobile.im.kit.ui.view.C2RoundImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            );
        // Each view's tag is cleared once its slot is read, because the tag has served to locate
        // the view and the row's own code may use tags afterwards.
        this.chatReceiveAddress.setTag(null);
        this.chatReceiveAvatar.setTag(null);
        this.chatReceiveCheckBoxSelf.setTag(null);
        this.chatReceiveName.setTag(null);
        this.chatReceiveNickname.setTag(null);
        this.chatReceivePicture.setTag(null);
        this.chatSentAddress.setTag(null);
        this.chatSentAvatar.setTag(null);
        this.chatSentMap.setTag(null);
        this.chatSentName.setTag(null);
        this.chatSentPicture.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.timeText = (android.widget.TextView) bindings[1];
        this.timeText.setTag(null);
        this.oneselfLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.oneselfLayout.setTag(null);
        this.readIcon = (android.widget.ImageView) bindings[17];
        this.readIcon.setTag(null);
        this.p2pReadIcon = (android.widget.ImageView) bindings[18];
        this.p2pReadIcon.setTag(null);
        this.failText = (android.widget.TextView) bindings[19];
        this.failText.setTag(null);
        this.itemLayout = (android.widget.LinearLayout) bindings[2];
        this.itemLayout.setTag(null);
        this.unReadNumText = (android.widget.TextView) bindings[20];
        this.unReadNumText.setTag(null);
        this.sendingProgress = (android.widget.ProgressBar) bindings[21];
        this.sendingProgress.setTag(null);
        this.retryIcon = (android.widget.ImageView) bindings[22];
        this.retryIcon.setTag(null);
        this.recallText = (android.widget.TextView) bindings[23];
        this.recallText.setTag(null);
        this.otherLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.otherLayout.setTag(null);
        this.messageLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.messageLayout.setTag(null);
        // Attaches this binding to the root view, so the binding can be found again from that
        // view.
        setRootTag(root);
        // Schedules the first full bind; nothing is written into the views until executeBindings
        // runs.
        invalidateAll();
    }

    /**
     * Forces a full rebind on the next pass, because every block in executeBindings includes bit
     * 0x40000 in its mask.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: pending field bits are dropped because 0x40000
                // already covers them. It also overwrites the all-ones starting value of
                // mDirtyFlags.
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit from a change, setViewModel or invalidateAll has not yet
     * been consumed by executeBindings.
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
     * Accepts only BR.viewModel and returns false for any other id, so a caller can tell whether
     * this layout uses a variable. A value of another type fails the cast and throws.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemLocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed; executeBindings then treats every boolean as false, every text as null and
     * the time as 0L.
     */
    @Override
    public void setViewModel(@Nullable c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemLocationViewModel ViewModel) {
        // The field is stored before the bit is raised, so a pass triggered by the bit always sees
        // the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20000 is part of every block mask, so switching view models recomputes every
            // view and moves each observable registration to the new model's objects.
            mDirtyFlags |= 0x20000L;
        }
        // Lets any listener observing this binding's viewModel property see the new value before
        // the views are rebound.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
     * executeBindings, so slot n maps to dirty bit 1L shifted left by n; for example slot 5,
     * recallContent, sets 0x20. Unknown slots return false and mark nothing.
     */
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
                return onChangeViewModelReaded((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelSending((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelRecallContent((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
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
                return onChangeViewModelShowTime((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelIcon((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelNickName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRecall(androidx.databinding.ObservableBoolean ViewModelRecall, int fieldId) {
        // Only a whole-object notification with BR._all counts as a change; any other fieldId is
        // ignored and returns false, so no rebind is scheduled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCheck(androidx.databinding.ObservableBoolean ViewModelShowCheck, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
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
    /**
     * Bit 0x8 feeds both the 0x60088 mask (readIcon) and the 0x60188 mask (p2pReadIcon and
     * unReadNumText), because readed takes part in both success conditions.
     */
    private boolean onChangeViewModelReaded(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelReaded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSending(androidx.databinding.ObservableBoolean ViewModelSending, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecallContent(androidx.lifecycle.LiveData<java.lang.String> ViewModelRecallContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddress(androidx.databinding.ObservableField<java.lang.String> ViewModelAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 reaches the same two masks as readed; success is the first operand of both
     * success-and-readed conditions.
     */
    private boolean onChangeViewModelSuccess(androidx.databinding.ObservableBoolean ViewModelSuccess, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives the nickname visibility through mask 0x60100 and the unread indicators
     * through mask 0x60188.
     */
    private boolean onChangeViewModelIsP2P(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsP2P, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 recomputes only the formatted time text; whether timeText is shown depends on
     * showTime, bit 0x2000.
     */
    private boolean onChangeViewModelTime(androidx.databinding.ObservableLong ViewModelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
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
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 toggles the two layouts oneselfLayout and otherLayout together, so exactly one of
     * them is visible after each pass.
     */
    private boolean onChangeViewModelOneself(androidx.databinding.ObservableBoolean ViewModelOneself, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTime(androidx.databinding.ObservableBoolean ViewModelShowTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIcon(androidx.lifecycle.LiveData<java.lang.String> ViewModelIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 recomputes the avatars and the nickname text, because setHeadUrl takes the raw
     * nickname and the receive-side label falls back to the user id.
     */
    private boolean onChangeViewModelNickName(androidx.lifecycle.LiveData<java.lang.String> ViewModelNickName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in three phases: read the view-model values whose mask is dirty, resolve the
     * conditional values using the branch bits added to the local copy, then push each result to
     * its views. Every block repeats the same mask test, so a view is written only when one of its
     * inputs changed.
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared together under the lock; a change that arrives during
        // this pass sets new bits and leads to a further pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local variable so the whole pass uses one consistent view model even if
        // setViewModel runs concurrently.
        c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemLocationViewModel viewModel = mViewModel;
        boolean viewModelSuccessGet = false;
        java.lang.String viewModelNickNameGet = null;
        boolean viewModelSendingGet = false;
        c2.mobile.im.kit.binding.command.BindingCommand<View> viewModelMsgLongOnClick = null;
        java.lang.String viewModelRecallContentGet = null;
        boolean viewModelRecallGetBoolean = false;
        boolean viewModelRecallGet = false;
        boolean stringIsEmptyViewModelNickName = false;
        java.lang.String viewModelAddressGet = null;
        java.lang.String viewModelUnReadNumText = null;
        c2.mobile.im.kit.binding.command.BindingCommand viewModelAvatarOnLongClick = null;
        c2.mobile.im.kit.binding.command.BindingCommand<java.lang.Void> viewModelSelfAvatarOnLongClick = null;
        boolean viewModelIsP2PGet = false;
        java.lang.Boolean viewModelIsP2P = null;
        java.lang.String viewModelAvatar = null;
        boolean viewModelShowCheckGet = false;
        boolean viewModelOneselfGet = false;
        boolean viewModelIsNotP2P = false;
        boolean viewModelNotOneself = false;
        java.lang.String viewModelTimeMessageTime = null;
        boolean viewModelShowTimeGet = false;
        boolean isVisibleChatReceiveNicknameViewModelIsP2PViewModelIsNotP2P = false;
        boolean viewModelItemSelectedGet = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsP2P1 = null;
        c2.mobile.im.kit.binding.command.BindingCommand<java.lang.Void> viewModelItemLayoutOnClick = null;
        java.lang.String viewModelNameGet = null;
        java.lang.String viewModelIconGet = null;
        boolean viewModelFailGet = false;

        // 0x7ffff covers all 19 stored bits, the 17 field slots plus setViewModel and
        // invalidateAll; branch bits cannot be set yet at this point.
        if ((dirtyFlags & 0x7ffffL) != 0) {


            // Each mask is 0x60000 plus one field bit, so a block runs when its own observable
            // changed, the view model was replaced, or everything was invalidated.
            if ((dirtyFlags & 0x60001L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelRecall = null;

                    if (viewModel != null) {
                        // read viewModel.recall
                        viewModelRecall = viewModel.recall;
                    }
                    // Re-registering every pass moves the listener from the old observable to the
                    // current one; passing null drops the registration when there is no view
                    // model.
                    updateRegistration(0, viewModelRecall);


                    if (viewModelRecall != null) {
                        // read viewModel.recall.get()
                        viewModelRecallGet = viewModelRecall.get();
                    }
                // read !viewModel.recall.get()
                viewModelRecallGetBoolean = !viewModelRecallGet;
            }
            // itemLayoutOnClick is read together with showCheck because it is the command every
            // clickable view uses while check mode is on.
            if ((dirtyFlags & 0x60002L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelShowCheck = null;

                    if (viewModel != null) {
                        // read viewModel.showCheck
                        viewModelShowCheck = viewModel.showCheck;
                        // read viewModel.itemLayoutOnClick
                        viewModelItemLayoutOnClick = viewModel.itemLayoutOnClick;
                    }
                    updateRegistration(1, viewModelShowCheck);


                    if (viewModelShowCheck != null) {
                        // read viewModel.showCheck.get()
                        viewModelShowCheckGet = viewModelShowCheck.get();
                    }
                // Example: with showCheck true the local copy gains 0x100000, 0x400000,
                // 0x400000000 and 0x1000000000, so the blocks guarded by 0x80000, 0x200000,
                // 0x200000000 and 0x800000000 are skipped and avatarOnClick, msgReceiving,
                // msgOnClick and msgSendRetry are never read.
                if ((dirtyFlags & 0x60002L) != 0) {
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
                    androidx.databinding.ObservableBoolean viewModelItemSelected = null;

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
            // Controls only sendingProgress visibility; a missing ObservableBoolean leaves sending
            // false.
            if ((dirtyFlags & 0x60010L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelSending = null;

                    if (viewModel != null) {
                        // read viewModel.sending
                        viewModelSending = viewModel.sending;
                    }
                    updateRegistration(4, viewModelSending);


                    if (viewModelSending != null) {
                        // read viewModel.sending.get()
                        viewModelSendingGet = viewModelSending.get();
                    }
            }
            // The commands are plain fields rather than observables, so they are picked up only
            // when the view model is replaced or everything is invalidated.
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
            if ((dirtyFlags & 0x60020L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelRecallContent = null;

                    if (viewModel != null) {
                        // read viewModel.recallContent
                        viewModelRecallContent = viewModel.recallContent;
                    }
                    // LiveData slots such as this one report later changes to onFieldChange only
                    // while the binding has a lifecycle owner; without one, only the value read
                    // here is applied.
                    updateLiveDataRegistration(5, viewModelRecallContent);


                    // getValue can still return null before any value is posted, and the text view
                    // then receives null.
                    if (viewModelRecallContent != null) {
                        // read viewModel.recallContent.getValue()
                        viewModelRecallContentGet = viewModelRecallContent.getValue();
                    }
            }
            if ((dirtyFlags & 0x60040L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelAddress = null;

                    if (viewModel != null) {
                        // read viewModel.address
                        viewModelAddress = viewModel.address;
                    }
                    updateRegistration(6, viewModelAddress);


                    if (viewModelAddress != null) {
                        // read viewModel.address.get()
                        viewModelAddressGet = viewModelAddress.get();
                    }
            }
            // This mask includes readed (0x8) and isP2P (0x100) as well as success, because those
            // values only matter once success is known.
            if ((dirtyFlags & 0x60188L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelSuccess = null;

                    if (viewModel != null) {
                        // read viewModel.success
                        viewModelSuccess = viewModel.success;
                    }
                    updateRegistration(7, viewModelSuccess);


                    if (viewModelSuccess != null) {
                        // read viewModel.success.get()
                        viewModelSuccessGet = viewModelSuccess.get();
                    }
                // Records which operand applies: 0x10000000 means success is true, so readed must
                // be read to finish success && !readed; 0x8000000 means the result is already
                // false.
                if ((dirtyFlags & 0x60188L) != 0) {
                    if(viewModelSuccessGet) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                // Same decision for success && readed; together, 0x40000000 and 0x10000000 make up
                // the 0x50000000 mask that guards reading readed below.
                if ((dirtyFlags & 0x60088L) != 0) {
                    if(viewModelSuccessGet) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
            }
            // A null isP2P value unboxes to false, which makes viewModelIsNotP2P true and shows
            // the nickname.
            if ((dirtyFlags & 0x60100L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isP2P
                        viewModelIsP2P1 = viewModel.isP2P;
                    }
                    updateLiveDataRegistration(8, viewModelIsP2P1);


                    if (viewModelIsP2P1 != null) {
                        // read viewModel.isP2P.getValue()
                        viewModelIsP2P = viewModelIsP2P1.getValue();
                    }
                    viewModelIsP2PGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsP2P);
                    // read !viewModel.isP2P.getValue()
                    viewModelIsNotP2P = !viewModelIsP2PGet;
                    isVisibleChatReceiveNicknameViewModelIsP2PViewModelIsNotP2P = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(viewModelIsNotP2P));
            }
            // A missing ObservableLong formats 0L; C2TimeUtils.MessageTime always receives a
            // primitive, never null.
            if ((dirtyFlags & 0x60200L) != 0) {
                    androidx.databinding.ObservableLong viewModelTime = null;

                    if (viewModel != null) {
                        // read viewModel.time
                        viewModelTime = viewModel.time;
                    }
                    updateRegistration(9, viewModelTime);

                    // read c2.mobile.im.kit.utils.C2TimeUtils.MessageTime(viewModel.time.get())
                    viewModelTimeMessageTime = c2.mobile.im.kit.utils.C2TimeUtils.MessageTime(viewModelTime != null ? viewModelTime.get() : 0L);
            }
            if ((dirtyFlags & 0x60400L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelFail = null;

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
            // String.valueOf on a null Integer yields the text "null", so a missing count still
            // produces a non-null string with the suffix appended.
            if ((dirtyFlags & 0x60800L) != 0) {
                    androidx.lifecycle.LiveData viewModelUnReadNum = null;
                    java.lang.Integer viewModelUnReadNumGet = null;

                    if (viewModel != null) {
                        // read viewModel.unReadNum
                        viewModelUnReadNum = viewModel.unReadNum;
                    }
                    updateLiveDataRegistration(11, viewModelUnReadNum);


                    if (viewModelUnReadNum != null) {
                        // read viewModel.unReadNum.getValue()
                        viewModelUnReadNumGet = (java.lang.Integer) viewModelUnReadNum.getValue();
                    }


                    // read viewModel.unReadNum.getValue() + "人未读"
                    viewModelUnReadNumText = (java.lang.String.valueOf(viewModelUnReadNumGet)) + ("人未读");
            }
            // The negated value is kept separately because oneselfLayout and otherLayout receive
            // opposite visibilities in the same update.
            if ((dirtyFlags & 0x61000L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelOneself = null;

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
            // showTime decides only whether timeText is visible; the time value is formatted by
            // the 0x60200 block regardless.
            if ((dirtyFlags & 0x62000L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelShowTime = null;

                    if (viewModel != null) {
                        // read viewModel.showTime
                        viewModelShowTime = viewModel.showTime;
                    }
                    updateRegistration(13, viewModelShowTime);


                    if (viewModelShowTime != null) {
                        // read viewModel.showTime.get()
                        viewModelShowTimeGet = viewModelShowTime.get();
                    }
            }
            // The same icon value is sent to both the sent and received picture views; which one
            // the user sees depends on oneself.
            if ((dirtyFlags & 0x64000L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelIcon = null;

                    if (viewModel != null) {
                        // read viewModel.icon
                        viewModelIcon = viewModel.icon;
                    }
                    updateLiveDataRegistration(14, viewModelIcon);


                    if (viewModelIcon != null) {
                        // read viewModel.icon.getValue()
                        viewModelIconGet = viewModelIcon.getValue();
                    }
            }
            // The avatar is read through a getter and is not observed, so a new avatar is applied
            // only when nickName changes or the view model is replaced.
            if ((dirtyFlags & 0x70000L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelNickName = null;

                    if (viewModel != null) {
                        // read viewModel.avatar
                        viewModelAvatar = viewModel.getAvatar();
                        // read viewModel.nickName
                        viewModelNickName = viewModel.nickName;
                    }
                    updateLiveDataRegistration(16, viewModelNickName);


                    if (viewModelNickName != null) {
                        // read viewModel.nickName.getValue()
                        viewModelNickNameGet = viewModelNickName.getValue();
                    }


                    // read android.text.TextUtils.isEmpty(viewModel.nickName.getValue())
                    stringIsEmptyViewModelNickName = android.text.TextUtils.isEmpty(viewModelNickNameGet);
                // 0x4000000 marks an empty nickname and causes getUserId to be read below; the
                // opposite bit 0x2000000 guards no block in this pass.
                if((dirtyFlags & 0x70000L) != 0) {
                    if(stringIsEmptyViewModelNickName) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
            }
            // The same name text is written to both chatReceiveName and chatSentName.
            if ((dirtyFlags & 0x68000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelName = null;

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    updateRegistration(15, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
        }

        c2.mobile.im.kit.binding.command.BindingCommand viewModelMsgOnClick = null;
        // Set only when showCheck was false; otherwise msgOnClick stays unread and the ternary
        // below selects itemLayoutOnClick.
        if ((dirtyFlags & 0x200000000L) != 0) {
                    // read viewModel.msgOnClick
                    if (viewModel != null) {
                        viewModelMsgOnClick = viewModel.msgOnClick;
                    }
        }
        c2.mobile.im.kit.binding.command.BindingCommand viewModelMsgSendRetry = null;
        if ((dirtyFlags & 0x800000000L) != 0) {
                    // read viewModel.msgSendRetry
                    if (viewModel != null) {
                        viewModelMsgSendRetry = viewModel.msgSendRetry;
                    }
        }
        boolean viewModelReadedGet = false;
        // viewModel.success.get() && !viewModel.readed.getValue()
        boolean viewModelSuccessAndNotReaded = false;
        // readed is read only when success is true, so success && readed and success && !readed
        // short-circuit. Example: success false adds 0x8000000 and 0x20000000, this block is
        // skipped, and readed is never registered in that pass.
        if ((dirtyFlags & 0x50000000L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelReaded = null;
            if (viewModel != null) {
                // read viewModel.readed
                viewModelReaded = viewModel.readed;
            }
            // Slot 3 is registered here rather than in the first phase because readed is needed
            // only on the success branch.
            updateLiveDataRegistration(3, viewModelReaded);
            // read viewModel.readed.getValue()
            viewModelReadedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelReaded != null ? viewModelReaded.getValue() : null);
            // 0x10000000 means success is true, so success && !readed reduces to !readed.
            if ((dirtyFlags & 0x10000000L) != 0) {
                viewModelSuccessAndNotReaded = !viewModelReadedGet;
            }
        }
        c2.mobile.im.kit.binding.command.BindingCommand viewModelAvatarOnClick = null;
        if ((dirtyFlags & 0x80000L) != 0) {
                    // read viewModel.avatarOnClick
                    if (viewModel != null) {
                        viewModelAvatarOnClick = viewModel.avatarOnClick;
                    }
        }
        java.lang.String viewModelUserId = null;
        // getUserId is read only when the nickname is null or empty, which keeps the fallback
        // lazy.
        if ((dirtyFlags & 0x4000000L) != 0) {
                    // read viewModel.getUserId()
                    if (viewModel != null) {
                        viewModelUserId = viewModel.getUserId();
                    }
        }
        c2.mobile.im.kit.binding.command.BindingCommand viewModelMsgReceiving = null;
        if ((dirtyFlags & 0x200000L) != 0) {
                    // read viewModel.msgReceiving
                    if (viewModel != null) {
                        viewModelMsgReceiving = viewModel.msgReceiving;
                    }
        }
        c2.mobile.im.kit.binding.command.BindingCommand viewModelShowCheckGetViewModelItemLayoutOnClickViewModelAvatarOnClick = null;
        c2.mobile.im.kit.binding.command.BindingCommand viewModelShowCheckGetViewModelItemLayoutOnClickViewModelMsgReceiving = null;
        c2.mobile.im.kit.binding.command.BindingCommand viewModelShowCheckGetViewModelItemLayoutOnClickViewModelMsgOnClick = null;
        c2.mobile.im.kit.binding.command.BindingCommand viewModelShowCheckGetViewModelItemLayoutOnClickViewModelMsgSendRetry = null;
        // Each ternary picks itemLayoutOnClick in check mode, so tapping the avatar, read icon,
        // retry icon, unread text or message selects the row instead of running the view's own
        // command.
        if ((dirtyFlags & 0x60002L) != 0) {
                // read viewModel.showCheck.get() ? viewModel.itemLayoutOnClick : viewModel.avatarOnClick
                viewModelShowCheckGetViewModelItemLayoutOnClickViewModelAvatarOnClick = (viewModelShowCheckGet) ? viewModelItemLayoutOnClick : viewModelAvatarOnClick;
                // read viewModel.showCheck.get() ? viewModel.itemLayoutOnClick : viewModel.msgReceiving
                viewModelShowCheckGetViewModelItemLayoutOnClickViewModelMsgReceiving = (viewModelShowCheckGet) ? viewModelItemLayoutOnClick : viewModelMsgReceiving;
                // read viewModel.showCheck.get() ? viewModel.itemLayoutOnClick : viewModel.msgOnClick
                viewModelShowCheckGetViewModelItemLayoutOnClickViewModelMsgOnClick = (viewModelShowCheckGet) ? viewModelItemLayoutOnClick : viewModelMsgOnClick;
                // read viewModel.showCheck.get() ? viewModel.itemLayoutOnClick : viewModel.msgSendRetry
                viewModelShowCheckGetViewModelItemLayoutOnClickViewModelMsgSendRetry = (viewModelShowCheckGet) ? viewModelItemLayoutOnClick : viewModelMsgSendRetry;
        }
        java.lang.String viewModelNickNameOrUserId = null;
        // Example: nickName "" gives stringIsEmptyViewModelNickName true, so the receive-side
        // label shows getUserId(); a non-empty nickname is shown as is.
        if ((dirtyFlags & 0x70000L) != 0) {
                // read android.text.TextUtils.isEmpty(viewModel.nickName.getValue()) ? viewModel.getUserId() : viewModel.nickName.getValue()
                viewModelNickNameOrUserId = (stringIsEmptyViewModelNickName) ? viewModelUserId : viewModelNickNameGet;
        }
        // Forces the result to false when success is false, because the readed block above may not
        // have run in this pass.
        if ((dirtyFlags & 0x60188L) != 0) {
                if (!viewModelSuccessGet) {
                        viewModelSuccessAndNotReaded = false;
                }
                // 0x1000000 and 0x100000000 mark that the unread condition holds, so isP2P must be
                // read to choose between p2pReadIcon and unReadNumText.
                if(viewModelSuccessAndNotReaded) {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x80000000L;
                }
        }
        else {
                // With no change in success, readed or isP2P this value is unused, and false keeps
                // it defined.
                viewModelSuccessAndNotReaded = false;
        }
        // read viewModel.success.get() && viewModel.readed.getValue()
        boolean viewModelSuccessAndReaded = (dirtyFlags & 0x60088L) != 0 ? (viewModelSuccessGet && viewModelReadedGet) : false;
        // isP2P is read again because the 0x60100 block runs only when isP2P or the view model
        // changed. Example: only readed changes to false while success is true, and this block
        // supplies isP2P so the right indicator appears.
        if ((dirtyFlags & 0x101000000L) != 0) {
                if (viewModel != null) {
                        // read viewModel.isP2P
                        viewModelIsP2P1 = viewModel.isP2P;
                }
                updateLiveDataRegistration(8, viewModelIsP2P1);
                if (viewModelIsP2P1 != null) {
                        // read viewModel.isP2P.getValue()
                        viewModelIsP2P = viewModelIsP2P1.getValue();
                }
                viewModelIsP2PGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsP2P);
                // viewModelIsNotP2P is recomputed only on the branch where unReadNumText can
                // become visible.
                if ((dirtyFlags & 0x100000000L) != 0) {
                        viewModelIsNotP2P = !viewModelIsP2PGet;
                }
        }
        boolean p2pReadIconVisible = false;
        boolean unReadNumTextVisible = false;
        // Both flags contain success && !readed, so they differ only in isP2P and cannot both be
        // true.
        if ((dirtyFlags & 0x60188L) != 0) {
                p2pReadIconVisible = viewModelSuccessAndNotReaded && viewModelIsP2PGet;
                unReadNumTextVisible = viewModelSuccessAndNotReaded && viewModelIsNotP2P;
        }
        // messageLayout and chatSentMap share msgLongOnClick; the avatars take separate commands
        // for the other user and for the user's own row.
        if ((dirtyFlags & 0x60000L) != 0) {
                c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onLongClickCommand(this.chatReceiveAvatar, viewModelAvatarOnLongClick);
                c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onLongClickCommand(this.chatSentAvatar, viewModelSelfAvatarOnLongClick);
                c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onLongClickCommandView(this.messageLayout, viewModelMsgLongOnClick);
                c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onLongClickCommandView(this.chatSentMap, viewModelMsgLongOnClick);
        }
        if ((dirtyFlags & 0x70000L) != 0) {
                // Both avatars receive the same URL and the raw nickname, not the user-id
                // fallback, with the final two arguments fixed at 0.
                c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setHeadUrl(this.chatReceiveAvatar, viewModelAvatar, viewModelNickNameGet, 0, 0);
                c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setHeadUrl(this.chatSentAvatar, viewModelAvatar, viewModelNickNameGet, 0, 0);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatReceiveNickname, viewModelNickNameOrUserId);
        }
        // The third argument passes the check-mode state to onClickCommand together with the
        // command chosen above.
        if ((dirtyFlags & 0x60002L) != 0) {
                c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.chatReceiveAvatar, viewModelShowCheckGetViewModelItemLayoutOnClickViewModelAvatarOnClick, viewModelShowCheckGet);
                c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.readIcon, viewModelShowCheckGetViewModelItemLayoutOnClickViewModelMsgReceiving, viewModelShowCheckGet);
                c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.retryIcon, viewModelShowCheckGetViewModelItemLayoutOnClickViewModelMsgSendRetry, viewModelShowCheckGet);
                c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.chatSentAvatar, viewModelShowCheckGetViewModelItemLayoutOnClickViewModelAvatarOnClick, viewModelShowCheckGet);
                c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.unReadNumText, viewModelShowCheckGetViewModelItemLayoutOnClickViewModelMsgReceiving, viewModelShowCheckGet);
                c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.messageLayout, viewModelShowCheckGetViewModelItemLayoutOnClickViewModelMsgOnClick, viewModelShowCheckGet);
                c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.chatSentMap, viewModelShowCheckGetViewModelItemLayoutOnClickViewModelMsgOnClick, viewModelShowCheckGet);
                // itemLayout is given itemLayoutOnClick directly in both modes, because it has no
                // other command to fall back on.
                c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemLayout, viewModelItemLayoutOnClick, viewModelShowCheckGet);
                // The selection checkbox follows showCheck, and its checked state is set
                // separately from itemSelected.
                c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.visiblefromLeft(this.chatReceiveCheckBoxSelf, viewModelShowCheckGet);
        }
        // Slot 2 changes only the checked state; check mode itself is driven by showCheck.
        if ((dirtyFlags & 0x60004L) != 0) {
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chatReceiveCheckBoxSelf, viewModelItemSelectedGet);
        }
        if ((dirtyFlags & 0x68000L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatReceiveName, viewModelNameGet);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatSentName, viewModelNameGet);
        }
        // Visibility only; the text itself comes from the 0x60200 block.
        if ((dirtyFlags & 0x62000L) != 0) {
                c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.timeText, viewModelShowTimeGet);
        }
        // Both picture views take the map image from icon; one of them is inside the hidden layout
        // at any time.
        if ((dirtyFlags & 0x64000L) != 0) {
                c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setMapImgUrl(this.chatReceivePicture, viewModelIconGet);
                c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setMapImgUrl(this.chatSentPicture, viewModelIconGet);
        }
        if ((dirtyFlags & 0x60200L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewModelTimeMessageTime);
        }
        // The same address text is written to the received and sent address views.
        if ((dirtyFlags & 0x60040L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatReceiveAddress, viewModelAddressGet);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatSentAddress, viewModelAddressGet);
        }
        // readIcon shows only for success && readed; a null readed unboxes to false and keeps it
        // hidden.
        if ((dirtyFlags & 0x60088L) != 0) {
                c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.readIcon, viewModelSuccessAndReaded);
        }
        // Both indicators are written in the same pass, so switching between P2P and group state
        // hides one as the other appears.
        if ((dirtyFlags & 0x60188L) != 0) {
                c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.p2pReadIcon, p2pReadIconVisible);
                c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.unReadNumText, unReadNumTextVisible);
        }
        // failText and retryIcon always share one visibility, driven by fail.
        if ((dirtyFlags & 0x60400L) != 0) {
                c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.failText, viewModelFailGet);
                c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.retryIcon, viewModelFailGet);
        }
        // Recall swaps the row: itemLayout takes the negated value and recallText the plain value,
        // so only one of them is visible.
        if ((dirtyFlags & 0x60001L) != 0) {
                c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.itemLayout, viewModelRecallGetBoolean);
                c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.recallText, viewModelRecallGet);
        }
        // Writes the count text built from unReadNum; its visibility comes from the 0x60188 block.
        if ((dirtyFlags & 0x60800L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unReadNumText, viewModelUnReadNumText);
        }
        // Uses the pair read together in the 0x61000 block, so the two layouts never disagree.
        if ((dirtyFlags & 0x61000L) != 0) {
                c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.oneselfLayout, viewModelOneselfGet);
                c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.otherLayout, viewModelNotOneself);
        }
        // The flag is the negation of isP2P after null unboxes to false, so a missing isP2P shows
        // the nickname.
        if ((dirtyFlags & 0x60100L) != 0) {
                // the nickname is only shown in group chats
                c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.chatReceiveNickname, isVisibleChatReceiveNicknameViewModelIsP2PViewModelIsNotP2P);
        }
        // The spinner follows sending alone; fail and success have no effect on it.
        if ((dirtyFlags & 0x60010L) != 0) {
                c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.sendingProgress, viewModelSendingGet);
        }
        // Writes the text that replaces a recalled message; its visibility is set by the 0x60001
        // block from recall.
        if ((dirtyFlags & 0x60020L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recallText, viewModelRecallContentGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
