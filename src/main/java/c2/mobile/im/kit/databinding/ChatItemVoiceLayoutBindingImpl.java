/*
 * Keeps the views of one voice chat message item in step with a ChatItemAudioViewModel. The
 * constructor collects 24 views from the inflated layout. setViewModel and invalidateAll set bits
 * in a shared dirty mask and then request a rebind. Each later executeBindings pass takes and
 * clears that mask under the instance lock. It then reads only the view model values whose bits
 * are set, registers listeners on their observables and LiveData, and pushes text, visibility,
 * seek bar state and click commands to the views. When a registered observable reports a
 * whole-value change, onFieldChange sets that value's bit, so the next pass refreshes only the
 * views that depend on it.
 */
package c2.mobile.im.kit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.kit.BR;

/**
 * Binds one voice message item. The superclass holds five views in named fields: the two avatars,
 * the selection check box, the nickname and the sent voice content. Every other view is kept here
 * in an mboundView field named after its index in the bindings array. The view model itself lives
 * in the inherited mViewModel field.
 */
public class ChatItemVoiceLayoutBindingImpl extends ChatItemVoiceLayoutBinding  {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has none to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view is located by id alone; each bound view is taken from the bindings
     * array by index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Message time text. Its content comes from C2TimeUtils.MessageTime, and it is visible only
     * while showTime is true.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Duration label that receives the same seconds-plus-suffix text as mboundView16.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Visible only while oneself is true, the inverse of mboundView4.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView11;
    /**
     * Image view that receives the message click and long-click commands and the setVoicePlaying
     * state from aniState; mboundView8 receives the same three bindings.
     */
    @NonNull
    private final android.widget.ImageView mboundView14;
    /**
     * Seek bar whose progress, enabled state and drag commands are bound exactly like those of
     * mboundView9.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatSeekBar mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * Visible only while fail is true, together with mboundView22.
     */
    @NonNull
    private final android.widget.TextView mboundView17;
    /**
     * Visible only when the message both succeeded and has been read. Its click goes to
     * msgReceiving unless selection mode is on.
     */
    @NonNull
    private final android.widget.TextView mboundView18;
    /**
     * Shows the unread count text. It is visible only for a successful, unread message when isP2P
     * is not true.
     */
    @NonNull
    private final android.widget.TextView mboundView19;
    /**
     * Hidden while recall is true. Its click always goes to itemLayoutOnClick, whatever the
     * selection mode.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Visible only for a successful, unread message when isP2P is true.
     */
    @NonNull
    private final android.widget.TextView mboundView20;
    /**
     * Progress bar that is visible while sending is true.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView21;
    /**
     * Visible while fail is true. Its click goes to msgSendRetry unless selection mode is on.
     */
    @NonNull
    private final android.widget.ImageView mboundView22;
    /**
     * Visible only while recall is true, with recallContent as its text.
     */
    @NonNull
    private final android.widget.TextView mboundView23;
    /**
     * Visible only while oneself is false.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    /**
     * Receives msgLongOnClick as its long-click command.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final androidx.appcompat.widget.AppCompatSeekBar mboundView9;
    /**
     * Bit i for i from 0 to 16 marks observable slot i as changed, 0x20000 marks a new view model
     * and 0x40000 a full refresh. The all-ones start value keeps hasPendingBindings true until the
     * constructor's invalidateAll replaces it with 0x40000.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated root and returns an array of 24 views, indexed as the layout
     * numbered them; both lookup tables passed to it are null here.
     */
    public ChatItemVoiceLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 17 to the superclass as the number of observable slots, matching cases 0 to 16 in
     * onFieldChange. It hands over the views at indices 5, 3, 6, 12 and 13 as the named superclass
     * fields; every other index is cast and stored in a field here.
     */
    private ChatItemVoiceLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 17
            , (c2.mobile.im.kit.ui.view.C2RoundImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (c2.mobile.im.kit.ui.view.C2RoundImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            );
        // Each bound view's tag is reset to null once the view has been taken from the array, so
        // the tags mapBindings used to locate the views are not left on them.
        this.chatReceiveAvatar.setTag(null);
        this.chatReceiveCheckBoxSelf.setTag(null);
        this.chatReceiveNickname.setTag(null);
        this.chatSentAvatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (androidx.appcompat.widget.AppCompatSeekBar) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.ProgressBar) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.ImageView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatSeekBar) bindings[9];
        this.mboundView9.setTag(null);
        this.sentVoiceContent.setTag(null);
        // Associates this binding with the root view so that it can later be looked up from that
        // view.
        setRootTag(root);
        // Schedules the first full pass; the dirty mask must be set before any executeBindings
        // runs, or the views would stay unbound.
        invalidateAll();
    }

    /**
     * Overwrites the dirty mask with 0x40000 instead of adding to it. Every top-level mask tested
     * in executeBindings includes that bit, so the next pass refreshes every view and re-registers
     * every observable slot.
     */
    @Override
    public void invalidateAll() {
        // The instance lock guards mDirtyFlags against concurrent change notifications and the
        // take-and-clear at the start of executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x40000L;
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
            setViewModel((c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemAudioViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemAudioViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        // Tells listeners on the binding itself that the viewModel property changed, before the
        // rebind request.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelRecall((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelShowCheck((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelItemSelected((androidx.databinding.ObservableBoolean) object, fieldId);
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
                return onChangeViewModelAniState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelShowTime((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewModelAudioTime((androidx.databinding.ObservableLong) object, fieldId);
            case 16 :
                return onChangeViewModelNickName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change, reported with the _all field id, sets bit 0x1 and returns true to
     * ask for a rebind; any other field id is ignored. Every handler below follows this rule with
     * its own bit. Here the bit drives the progress of both seek bars.
     */
    private boolean onChangeViewModelProgress(androidx.databinding.ObservableInt ViewModelProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 controls the swap between mboundView2 and the recall text in mboundView23.
     */
    private boolean onChangeViewModelRecall(androidx.databinding.ObservableBoolean ViewModelRecall, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 controls click routing, check box visibility and whether the seek bars can be
     * dragged.
     */
    private boolean onChangeViewModelShowCheck(androidx.databinding.ObservableBoolean ViewModelShowCheck, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 updates the checked state of the selection check box.
     */
    private boolean onChangeViewModelItemSelected(androidx.databinding.ObservableBoolean ViewModelItemSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds the read and unread indicators; this slot is registered only in passes where
     * success is true.
     */
    private boolean onChangeViewModelReaded(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelReaded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 updates the visibility of the sending progress bar mboundView21.
     */
    private boolean onChangeViewModelSending(androidx.databinding.ObservableBoolean ViewModelSending, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 updates the recall text in mboundView23.
     */
    private boolean onChangeViewModelRecallContent(androidx.lifecycle.LiveData<java.lang.String> ViewModelRecallContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 feeds the read and unread indicators, which are all false while success is false.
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
     * Bit 0x100 controls nickname visibility and which of the two unread labels appears.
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
     * Bit 0x200 reformats the time text in mboundView1.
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
    /**
     * Bit 0x400 shows or hides mboundView17 and mboundView22.
     */
    private boolean onChangeViewModelFail(androidx.databinding.ObservableBoolean ViewModelFail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 rebuilds the unread count text in mboundView19.
     */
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
     * Bit 0x1000 swaps the visibility of mboundView11 and mboundView4.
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
    /**
     * Bit 0x2000 passes the playing state to both message image views.
     */
    private boolean onChangeViewModelAniState(androidx.databinding.ObservableBoolean ViewModelAniState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 shows or hides the time text.
     */
    private boolean onChangeViewModelShowTime(androidx.databinding.ObservableBoolean ViewModelShowTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 rebuilds both duration labels.
     */
    private boolean onChangeViewModelAudioTime(androidx.databinding.ObservableLong ViewModelAudioTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 rebinds both avatars and the displayed name.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock means notifications that arrive during the
        // pass set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mViewModel once, so the whole pass uses a single model even if setViewModel runs
        // meanwhile.
        c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemAudioViewModel viewModel = mViewModel;
        // Locals start as false, 0 or null, and views receive exactly those values when the view
        // model or one of its observables is null.
        int viewModelProgressGet = 0;
        boolean viewModelRecallGet = false;
        boolean viewModelRecallGetNot = false;
        c2.mobile.im.kit.binding.command.BindingCommand<c2.mobile.im.kit.utils.ProgressUser> viewModelSeekBarChangeProgress = null;
        c2.mobile.im.kit.binding.command.BindingCommand viewModelAvatarOnLongClick = null;
        c2.mobile.im.kit.binding.command.BindingCommand<java.lang.Void> viewModelSelfAvatarOnLongClick = null;
        c2.mobile.im.kit.binding.command.BindingCommand<android.view.View> viewModelMsgLongOnClick = null;
        c2.mobile.im.kit.binding.command.BindingCommand viewModelOnStopTrackingTouch = null;
        c2.mobile.im.kit.binding.command.BindingCommand viewModelOnStartTrackingTouch = null;
        c2.mobile.im.kit.binding.command.BindingCommand<java.lang.Void> viewModelItemLayoutOnClick = null;
        boolean viewModelShowCheckGet = false;
        boolean viewModelShowCheckGetNot = false;
        boolean viewModelItemSelectedGet = false;
        boolean viewModelSendingGet = false;
        java.lang.String viewModelRecallContentValue = null;
        boolean viewModelSuccessGet = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsP2P = null;
        java.lang.Boolean viewModelIsP2PGetValue = null;
        boolean viewModelIsP2PSafeUnbox = false;
        boolean viewModelIsP2PSafeUnboxNot = false;
        boolean viewModelIsP2PGetValueNot = false;
        java.lang.String viewModelTimeValue = null;
        boolean viewModelFailGet = false;
        java.lang.String viewModelUnReadNumValueToStringConcatStringRead = null;
        boolean viewModelOneselfGet = false;
        boolean viewModelOneselfGetViewModelOneselfGetNot = false;
        boolean viewModelAniStateGet = false;
        boolean viewModelShowTimeGet = false;
        java.lang.String viewModelAudioTimeValueStringConcatString = null;
        java.lang.String mViewModelAvatar = null;
        java.lang.String viewModelNickNameValue = null;
        boolean viewModelNickNameBoolean = false;

        // 0x7ffff covers the 17 slot bits plus 0x20000 and 0x40000; the higher bits tested later
        // in this method are only ever set on the local copy.
        if ((dirtyFlags & 0x7ffffL) != 0) {


            // Each block tests its slot bit together with 0x60000, so a new view model or a full
            // refresh re-reads every value.
            if ((dirtyFlags & 0x60001L) != 0) {
                    androidx.databinding.ObservableInt viewModelProgress = null;
                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.progress;
                    }
                    // Points slot 0 at the current progress observable and drops the listener on
                    // any previous one; a null argument just clears the slot.
                    updateRegistration(0, viewModelProgress);


                    if (viewModelProgress != null) {
                        // read viewModel.progress.get()
                        viewModelProgressGet = viewModelProgress.get();
                    }
            }
            if ((dirtyFlags & 0x60002L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelRecall = null;
                    if (viewModel != null) {
                        // read viewModel.recall
                        viewModelRecall = viewModel.recall;
                    }
                    updateRegistration(1, viewModelRecall);


                    if (viewModelRecall != null) {
                        // read viewModel.recall.get()
                        viewModelRecallGet = viewModelRecall.get();
                    }
                    // read !viewModel.recall.get()
                    viewModelRecallGetNot = !viewModelRecallGet;
            }
            // These commands are plain fields, not observables, so they are re-read only when the
            // view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x60000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.seekBarChangeProgress
                        viewModelSeekBarChangeProgress = viewModel.seekBarChangeProgress;
                        // read viewModel.avatarOnLongClick
                        viewModelAvatarOnLongClick = viewModel.avatarOnLongClick;
                        // read viewModel.selfAvatarOnLongClick
                        viewModelSelfAvatarOnLongClick = viewModel.selfAvatarOnLongClick;
                        // read viewModel.msgLongOnClick
                        viewModelMsgLongOnClick = viewModel.msgLongOnClick;
                        // read viewModel.onStopTrackingTouch
                        viewModelOnStopTrackingTouch = viewModel.onStopTrackingTouch;
                        // read viewModel.onStartTrackingTouch
                        viewModelOnStartTrackingTouch = viewModel.onStartTrackingTouch;
                    }
            }
            if ((dirtyFlags & 0x60004L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelShowCheck = null;
                    if (viewModel != null) {
                        // read viewModel.showCheck
                        viewModelShowCheck = viewModel.showCheck;
                        // read viewModel.itemLayoutOnClick
                        viewModelItemLayoutOnClick = viewModel.itemLayoutOnClick;
                    }
                    updateRegistration(2, viewModelShowCheck);


                    if (viewModelShowCheck != null) {
                        // read viewModel.showCheck.get()
                        viewModelShowCheckGet = viewModelShowCheck.get();
                    }
                // Records the showCheck outcome as local branch bits. False adds 0x80000,
                // 0x200000, 0x200000000 and 0x800000000, which later trigger reading
                // avatarOnClick, msgReceiving, msgOnClick and msgSendRetry. True adds the bits for
                // the itemLayoutOnClick side instead.
                if((dirtyFlags & 0x60004L) != 0) {
                    if(viewModelShowCheckGet) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x400000000L;
                            dirtyFlags |= 0x1000000000L;
                    } else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x800000000L;
                    }
                }


                    // read !viewModel.showCheck.get()
                    viewModelShowCheckGetNot = !viewModelShowCheckGet;
            }
            if ((dirtyFlags & 0x60008L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelItemSelected = null;
                    if (viewModel != null) {
                        // read viewModel.itemSelected
                        viewModelItemSelected = viewModel.itemSelected;
                    }
                    updateRegistration(3, viewModelItemSelected);


                    if (viewModelItemSelected != null) {
                        // read viewModel.itemSelected.get()
                        viewModelItemSelectedGet = viewModelItemSelected.get();
                    }
            }
            if ((dirtyFlags & 0x60020L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelSending = null;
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
            if ((dirtyFlags & 0x60040L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelRecallContent = null;
                    if (viewModel != null) {
                        // read viewModel.recallContent
                        viewModelRecallContent = viewModel.recallContent;
                    }
                    updateLiveDataRegistration(6, viewModelRecallContent);


                    if (viewModelRecallContent != null) {
                        // read viewModel.recallContent.getValue()
                        viewModelRecallContentValue = viewModelRecallContent.getValue();
                    }
            }
            // success is re-read when readed, success or isP2P changes, because the unread labels
            // depend on all three values.
            if ((dirtyFlags & 0x60190L) != 0) {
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
                // 0x10000000 (success true) later lets readed feed successAndUnread; 0x8000000
                // marks success as false.
                if((dirtyFlags & 0x60190L) != 0) {
                    if(viewModelSuccessGet) {
                            dirtyFlags |= 0x10000000L;
                    } else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                // The same choice for the read-indicator path: 0x40000000 when success is true and
                // 0x20000000 when false. Either true bit allows readed to be read further down.
                if((dirtyFlags & 0x60090L) != 0) {
                    if(viewModelSuccessGet) {
                            dirtyFlags |= 0x40000000L;
                    } else {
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
                        viewModelIsP2PGetValue = viewModelIsP2P.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isP2P.getValue())
                    viewModelIsP2PSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsP2PGetValue);


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isP2P.getValue())
                    viewModelIsP2PSafeUnboxNot = !viewModelIsP2PSafeUnbox;
                    // Unboxing the boxed negation again gives the same value as !isP2P. A null or
                    // false isP2P therefore yields true, and the nickname is shown.
                    viewModelIsP2PGetValueNot = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(viewModelIsP2PSafeUnboxNot));
            }
            if ((dirtyFlags & 0x60200L) != 0) {
                    androidx.databinding.ObservableLong viewModelTime = null;
                    if (viewModel != null) {
                        // read viewModel.time
                        viewModelTime = viewModel.time;
                    }
                    updateRegistration(9, viewModelTime);


                    // read c2.mobile.im.kit.utils.C2TimeUtils.MessageTime((viewModel.time != null) ? viewModel.time.get() : 0)
                    viewModelTimeValue = c2.mobile.im.kit.utils.C2TimeUtils.MessageTime((viewModelTime != null) ? viewModelTime.get() : 0L);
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
            if ((dirtyFlags & 0x60800L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Integer> viewModelUnReadNum = null;
                    if (viewModel != null) {
                        // read viewModel.unReadNum
                        viewModelUnReadNum = viewModel.unReadNum;
                    }
                    updateLiveDataRegistration(11, viewModelUnReadNum);


                    // read (viewModel.unReadNum.getValue()) + ('人未读')
                    viewModelUnReadNumValueToStringConcatStringRead = java.lang.String.valueOf((viewModelUnReadNum != null) ? viewModelUnReadNum.getValue() : null) + ("人未读");
            }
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
                    viewModelOneselfGetViewModelOneselfGetNot = !viewModelOneselfGet;
            }
            if ((dirtyFlags & 0x62000L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelAniState = null;
                    if (viewModel != null) {
                        // read viewModel.aniState
                        viewModelAniState = viewModel.aniState;
                    }
                    updateRegistration(13, viewModelAniState);


                    if (viewModelAniState != null) {
                        // read viewModel.aniState.get()
                        viewModelAniStateGet = viewModelAniState.get();
                    }
            }
            if ((dirtyFlags & 0x64000L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelShowTime = null;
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
                    androidx.databinding.ObservableLong viewModelAudioTime = null;
                    long viewModelAudioTimeGet = 0L;
                    if (viewModel != null) {
                        // read viewModel.audioTime
                        viewModelAudioTime = viewModel.audioTime;
                    }
                    updateRegistration(15, viewModelAudioTime);


                    if (viewModelAudioTime != null) {
                        // read viewModel.audioTime.get()
                        viewModelAudioTimeGet = viewModelAudioTime.get();
                    }


                    // read (viewModel.audioTime.get()) + ('\'\'')
                    viewModelAudioTimeValueStringConcatString = (viewModelAudioTimeGet) + ("\'\'");
            }
            if ((dirtyFlags & 0x70000L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelNickName = null;
                    if (viewModel != null) {
                        // read viewModel.getAvatar()
                        mViewModelAvatar = viewModel.getAvatar();
                        // read viewModel.nickName
                        viewModelNickName = viewModel.nickName;
                    }
                    updateLiveDataRegistration(16, viewModelNickName);


                    if (viewModelNickName != null) {
                        // read viewModel.nickName.getValue()
                        viewModelNickNameValue = viewModelNickName.getValue();
                    }


                    // read android.text.TextUtils.isEmpty(viewModel.nickName.getValue())
                    viewModelNickNameBoolean = android.text.TextUtils.isEmpty(viewModelNickNameValue);
                // 0x4000000 marks an empty or null nickname, which makes the pass fetch getUserId
                // as the fallback name; 0x2000000 marks a nickname that can be used as is.
                if((dirtyFlags & 0x70000L) != 0) {
                    if(viewModelNickNameBoolean) {
                            dirtyFlags |= 0x4000000L;
                    } else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
            }
        }
        c2.mobile.im.kit.binding.command.BindingCommand viewModelMsgOnClick = null;
        // msgOnClick is read only when showCheck was false; otherwise the click command is
        // itemLayoutOnClick.
        if ((dirtyFlags & 0x200000000L) != 0) {
            if (viewModel != null) {
                viewModelMsgOnClick = viewModel.msgOnClick;
            }
        }
        c2.mobile.im.kit.binding.command.BindingCommand viewModelMsgSendRetry = null;
        // msgSendRetry is likewise read only when showCheck was false.
        if ((dirtyFlags & 0x800000000L) != 0) {
            if (viewModel != null) {
                viewModelMsgSendRetry = viewModel.msgSendRetry;
            }
        }
        boolean viewModelReadedGetValue = false;
        // sent successfully and not yet read
        boolean successAndUnread = false;
        // readed is read, and slot 4 registered, only when one of the success-true bits is set;
        // otherwise viewModelReadedGetValue stays false.
        if ((dirtyFlags & 0x50000000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelReaded = null;
                if (viewModel != null) {
                    // read viewModel.readed
                    viewModelReaded = viewModel.readed;
                }
                updateLiveDataRegistration(4, viewModelReaded);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.readed.getValue())
                viewModelReadedGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelReaded != null) ? viewModelReaded.getValue() : null);
                // Only under 0x10000000 does readed feed successAndUnread. For example, success
                // true and readed false gives true.
                if ((dirtyFlags & 0x10000000L) != 0) {
                    successAndUnread = !viewModelReadedGetValue;
                }
        }
        c2.mobile.im.kit.binding.command.BindingCommand viewModelAvatarOnClick = null;
        // avatarOnClick is read only in the showCheck-false case.
        if ((dirtyFlags & 0x80000L) != 0) {
            if (viewModel != null) {
                viewModelAvatarOnClick = viewModel.avatarOnClick;
            }
        }
        java.lang.String viewModelUserId = null;
        // getUserId is called only when the nickname was empty or null.
        if ((dirtyFlags & 0x4000000L) != 0) {
            if (viewModel != null) {
                viewModelUserId = viewModel.getUserId();
            }
        }
        c2.mobile.im.kit.binding.command.BindingCommand viewModelMsgReceiving = null;
        // msgReceiving is read only in the showCheck-false case.
        if ((dirtyFlags & 0x200000L) != 0) {
            if (viewModel != null) {
                viewModelMsgReceiving = viewModel.msgReceiving;
            }
        }
        // while checking items, every click goes to itemLayoutOnClick
        c2.mobile.im.kit.binding.command.BindingCommand viewModelShowCheckGetViewModelItemLayoutOnClickViewModelMsgReceiving = null;
        c2.mobile.im.kit.binding.command.BindingCommand viewModelShowCheckGetViewModelItemLayoutOnClickViewModelMsgOnClick = null;
        c2.mobile.im.kit.binding.command.BindingCommand viewModelShowCheckGetViewModelItemLayoutOnClickViewModelMsgSendRetry = null;
        c2.mobile.im.kit.binding.command.BindingCommand viewModelShowCheckGetViewModelItemLayoutOnClickViewModelAvatarOnClick = null;
        // When showCheck is true, the alternative commands were never read and stay null, but each
        // ternary picks itemLayoutOnClick. When showCheck is false, each ternary picks the command
        // read just above.
        if ((dirtyFlags & 0x60004L) != 0) {
            viewModelShowCheckGetViewModelItemLayoutOnClickViewModelMsgReceiving = viewModelShowCheckGet ? viewModelItemLayoutOnClick : viewModelMsgReceiving;
            viewModelShowCheckGetViewModelItemLayoutOnClickViewModelMsgOnClick = viewModelShowCheckGet ? viewModelItemLayoutOnClick : viewModelMsgOnClick;
            viewModelShowCheckGetViewModelItemLayoutOnClickViewModelMsgSendRetry = viewModelShowCheckGet ? viewModelItemLayoutOnClick : viewModelMsgSendRetry;
            viewModelShowCheckGetViewModelItemLayoutOnClickViewModelAvatarOnClick = viewModelShowCheckGet ? viewModelItemLayoutOnClick : viewModelAvatarOnClick;
        }
        java.lang.String nickNameOrUserId = null;
        if ((dirtyFlags & 0x70000L) != 0) {
                // read android.text.TextUtils.isEmpty(viewModel.nickName.getValue()) ? viewModel.getUserId() : viewModel.nickName.getValue()
                nickNameOrUserId = !viewModelNickNameBoolean ? viewModelNickNameValue : viewModelUserId;
        }
        // Clears successAndUnread when success is false, then records the outcome. True adds
        // 0x1000000 and 0x100000000, which trigger reading isP2P again below; false adds 0x800000
        // and 0x80000000.
        if ((dirtyFlags & 0x60190L) != 0) {
            if (!viewModelSuccessGet) {
                successAndUnread = false;
            }
            if (successAndUnread) {
                    dirtyFlags |= 0x1000000L;
                    dirtyFlags |= 0x100000000L;
            } else {
                    dirtyFlags |= 0x800000L;
                    dirtyFlags |= 0x80000000L;
            }
        } else {
            // Outside this mask the unread labels are not updated in this pass, so this value goes
            // unused.
            successAndUnread = false;
        }
        // For example, success true and readed true gives true, which shows mboundView18; success
        // false gives false whatever readed holds.
        boolean successAndReaded = (dirtyFlags & 0x60090L) != 0 ? (!viewModelSuccessGet ? false : viewModelReadedGetValue) : false;
        // 0x101000000 means successAndUnread is true. isP2P is read again and slot 8 re-registered
        // so its value is available even when only readed or success changed and the earlier isP2P
        // block did not run.
        if ((dirtyFlags & 0x101000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isP2P
                    viewModelIsP2P = viewModel.isP2P;
                }
                updateLiveDataRegistration(8, viewModelIsP2P);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isP2P.getValue())
                viewModelIsP2PSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox((viewModelIsP2P != null) ? viewModelIsP2P.getValue() : viewModelIsP2PGetValue);
                // The negation is recomputed only under 0x100000000, which is set in the same
                // case.
                if ((dirtyFlags & 0x100000000L) != 0) {
                    viewModelIsP2PSafeUnboxNot = !viewModelIsP2PSafeUnbox;
                }
        }
        boolean successAndUnreadP2P = false;
        boolean successAndUnreadGroup = false;
        // Splits the unread case by chat type. For example, success true, readed false and isP2P
        // true give P2P true and group false, so mboundView20 is shown and mboundView19 is hidden.
        if ((dirtyFlags & 0x60190L) != 0) {
            successAndUnreadP2P = !successAndUnread ? false : viewModelIsP2PSafeUnbox;
            successAndUnreadGroup = !successAndUnread ? false : viewModelIsP2PSafeUnboxNot;
        }
        // Binds long-click commands to both avatars and the message views, and the progress and
        // drag commands to both seek bars.
        if ((dirtyFlags & 0x60000L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onLongClickCommand(this.chatReceiveAvatar, viewModelAvatarOnLongClick);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onLongClickCommand(this.chatSentAvatar, viewModelSelfAvatarOnLongClick);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onLongClickCommandView(this.mboundView14, viewModelMsgLongOnClick);
            c2.mobile.im.kit.binding.viewadapter.SeekBar.ViewAdapter.setSeekBarHandle(this.mboundView15, viewModelSeekBarChangeProgress, viewModelOnStartTrackingTouch, viewModelOnStopTrackingTouch);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onLongClickCommandView(this.mboundView7, viewModelMsgLongOnClick);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onLongClickCommandView(this.mboundView8, viewModelMsgLongOnClick);
            c2.mobile.im.kit.binding.viewadapter.SeekBar.ViewAdapter.setSeekBarHandle(this.mboundView9, viewModelSeekBarChangeProgress, viewModelOnStartTrackingTouch, viewModelOnStopTrackingTouch);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onLongClickCommandView(this.sentVoiceContent, viewModelMsgLongOnClick);
        }
        // Both avatars receive the same avatar value and nickname. The nickname view shows the
        // nickname, or the user id fallback when the nickname is empty.
        if ((dirtyFlags & 0x70000L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setHeadUrl(this.chatReceiveAvatar, mViewModelAvatar, viewModelNickNameValue, 0, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatReceiveNickname, nickNameOrUserId);
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setHeadUrl(this.chatSentAvatar, mViewModelAvatar, viewModelNickNameValue, 0, 0);
        }
        // When showCheck is true, the check box is shown, both seek bars are disabled and every
        // click command is itemLayoutOnClick. When it is false, the views get their own commands
        // and dragging is allowed.
        if ((dirtyFlags & 0x60004L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.chatReceiveAvatar, viewModelShowCheckGetViewModelItemLayoutOnClickViewModelAvatarOnClick, viewModelShowCheckGet);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.visiblefromLeft(this.chatReceiveCheckBoxSelf, viewModelShowCheckGet);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.chatSentAvatar, viewModelShowCheckGetViewModelItemLayoutOnClickViewModelAvatarOnClick, viewModelShowCheckGet);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView14, viewModelShowCheckGetViewModelItemLayoutOnClickViewModelMsgOnClick, viewModelShowCheckGet);
            c2.mobile.im.kit.binding.viewadapter.SeekBar.ViewAdapter.seekBarEnable(this.mboundView15, viewModelShowCheckGetNot);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView18, viewModelShowCheckGetViewModelItemLayoutOnClickViewModelMsgReceiving, viewModelShowCheckGet);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView19, viewModelShowCheckGetViewModelItemLayoutOnClickViewModelMsgReceiving, viewModelShowCheckGet);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelItemLayoutOnClick, viewModelShowCheckGet);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView22, viewModelShowCheckGetViewModelItemLayoutOnClickViewModelMsgSendRetry, viewModelShowCheckGet);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, viewModelShowCheckGetViewModelItemLayoutOnClickViewModelMsgOnClick, viewModelShowCheckGet);
            c2.mobile.im.kit.binding.viewadapter.SeekBar.ViewAdapter.seekBarEnable(this.mboundView9, viewModelShowCheckGetNot);
        }
        // The check box state follows itemSelected, which is independent of the check box's own
        // visibility.
        if ((dirtyFlags & 0x60008L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chatReceiveCheckBoxSelf, viewModelItemSelectedGet);
        }
        // The nickname view is visible only when isP2P is not true.
        if ((dirtyFlags & 0x60100L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.chatReceiveNickname, viewModelIsP2PGetValueNot);
        }
        // Time text and its visibility are updated on separate bits, so a showTime change does not
        // reformat the time.
        if ((dirtyFlags & 0x60200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTimeValue);
        }
        if ((dirtyFlags & 0x64000L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView1, viewModelShowTimeGet);
        }
        // Both duration labels always show the same text.
        if ((dirtyFlags & 0x68000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelAudioTimeValueStringConcatString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelAudioTimeValueStringConcatString);
        }
        // Exactly one of the two containers is visible, depending on oneself.
        if ((dirtyFlags & 0x61000L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView11, viewModelOneselfGet);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView4, viewModelOneselfGetViewModelOneselfGetNot);
        }
        // Both message image views receive the same aniState value.
        if ((dirtyFlags & 0x62000L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setVoicePlaying(this.mboundView14, viewModelAniStateGet);
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setVoicePlaying(this.mboundView8, viewModelAniStateGet);
        }
        // Both seek bars receive the same progress value, so either can be the one on screen.
        if ((dirtyFlags & 0x60001L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.SeekBar.ViewAdapter.setSeekBarProgress(this.mboundView15, viewModelProgressGet);
            c2.mobile.im.kit.binding.viewadapter.SeekBar.ViewAdapter.setSeekBarProgress(this.mboundView9, viewModelProgressGet);
        }
        // The failure views appear and disappear together.
        if ((dirtyFlags & 0x60400L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView17, viewModelFailGet);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView22, viewModelFailGet);
        }
        // Shown only when success and readed are both true.
        if ((dirtyFlags & 0x60090L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView18, successAndReaded);
        }
        // The count text can be set while its view is hidden; its visibility is decided separately
        // under the success, readed and isP2P mask.
        if ((dirtyFlags & 0x60800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, viewModelUnReadNumValueToStringConcatStringRead);
        }
        // At most one of these two labels is visible, because group and P2P come from
        // complementary isP2P values.
        if ((dirtyFlags & 0x60190L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView19, successAndUnreadGroup);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView20, successAndUnreadP2P);
        }
        // Recall hides mboundView2 and shows mboundView23 in its place.
        if ((dirtyFlags & 0x60002L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView2, viewModelRecallGetNot);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView23, viewModelRecallGet);
        }
        // The sending indicator follows only the sending flag.
        if ((dirtyFlags & 0x60020L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView21, viewModelSendingGet);
        }
        // The recall text is set even while recall is false, when mboundView23 is hidden.
        if ((dirtyFlags & 0x60040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, viewModelRecallContentValue);
        }
    }
}
