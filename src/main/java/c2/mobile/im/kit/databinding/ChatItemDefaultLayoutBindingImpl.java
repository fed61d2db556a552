/*
 * Binds a ChatItemDefaultViewModel to a chat row of fourteen views, turning its observable flags,
 * time, type and LiveData strings into visibility, text, checked state and click and long-click
 * commands. setViewModel and the onFieldChange handlers only OR a bit into mDirtyFlags and ask for
 * a rebind. executeBindings later takes and clears that mask under the lock and refreshes only the
 * view groups whose bits are set. Bits 0–10 stand for the eleven observed fields, bit 11 for the
 * view model itself and bit 12 for a full refresh. Bits 13–18 are set only on the local copy
 * inside executeBindings, where they choose which click command or display-name source to read.
 */
package c2.mobile.im.kit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.kit.BR;

/**
 * Concrete binding whose constructor pulls the views out of the inflated tree and whose
 * executeBindings writes view-model values into them.
 */
public class ChatItemDefaultLayoutBindingImpl extends ChatItemDefaultLayoutBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings collects only the tagged
     * views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no extra id-only views are looked up; every view used here comes from a tagged
     * index.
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
     * Index 1 of the bindings array, a TextView that shows the formatted message time and is
     * visible only while showTime is true; the other mboundView fields are the remaining
     * untagged-by-name views, matched by their array index.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Progress indicator shown while sending is true.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView11;
    /**
     * Image shown while fail is true.
     */
    @NonNull
    private final android.widget.ImageView mboundView12;
    /**
     * Shows recallContent and is visible only while recall is true.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Content container hidden while recall is true; tapping it always runs itemLayoutOnClick.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Shown when oneself is false, so it holds the received-message side.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    /**
     * Text that shows the type label and uses the message click and long-click commands.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Shown when oneself is true, the sent-message side.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;

    /**
     * mapBindings walks the root's view tree and puts the 14 tagged views into array slots 0–13,
     * which the private constructor then casts by position.
     */
    public ChatItemDefaultLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the mapped array; a view in the wrong slot would fail with ClassCastException here.
     */
    private ChatItemDefaultLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 11 matches the ids 0–10 used by updateRegistration and onFieldChange;
        // slots 3, 5, 6, 9 and 10 become the superclass's named views.
        super(bindingComponent, root, 11
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (c2.mobile.im.kit.ui.view.C2RoundImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (c2.mobile.im.kit.ui.view.C2RoundImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the binding tags mapBindings used to find each view, leaving the tag slot free.
        this.chatCheckBox.setTag(null);
        this.chatReceiveAvatar.setTag(null);
        this.chatReceiveNickname.setTag(null);
        this.chatSentAvatar.setTag(null);
        this.chatSentContent.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.ProgressBar) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        // Stores this binding on the root so a later lookup by view finds it.
        setRootTag(root);
        // Schedules a first executeBindings that fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 12 instead of OR-ing; every section mask in executeBindings contains
                // 0x1000, so this bit alone refreshes every view.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set; the lock keeps the read consistent with writers in the
            // flag handlers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id leaves the binding unchanged and returns
        // false so callers can tell the variable was not recognized.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A value of another type fails this cast with ClassCastException.
            setViewModel((c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemDefaultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemDefaultViewModel ViewModel) {
        // The field is stored before the bit is set, so executeBindings reads the new model; bit
        // 11 (0x800) is in every section mask, so all views refresh.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Tells observers of this binding's bindable viewModel property that it changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passed to updateRegistration, e.g. id 5 is
        // the ObservableLong time; the return value says whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRecall((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowCheck((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelItemSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelSending((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelRecallContent((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTime((androidx.databinding.ObservableLong) object, fieldId);
            case 6 :
                return onChangeViewModelFail((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelOneself((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelShowTime((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelNickName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelType((androidx.databinding.ObservableField<c2.mobile.im.core.model.message.C2MessageType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRecall(androidx.databinding.ObservableBoolean ViewModelRecall, int fieldId) {
        // Observable fields and LiveData report changes as BR._all, so a change sets bit 0 and
        // returns true; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 drives the checkbox visibility and which click command each view uses.
     */
    private boolean onChangeViewModelShowCheck(androidx.databinding.ObservableBoolean ViewModelShowCheck, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 only updates the checkbox checked state.
     */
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
     * Bit 3 only toggles the progress indicator.
     */
    private boolean onChangeViewModelSending(androidx.databinding.ObservableBoolean ViewModelSending, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 only rewrites the recall text.
     */
    private boolean onChangeViewModelRecallContent(androidx.lifecycle.LiveData<java.lang.String> ViewModelRecallContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 reformats the time text without touching its visibility.
     */
    private boolean onChangeViewModelTime(androidx.databinding.ObservableLong ViewModelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 only toggles the failure image.
     */
    private boolean onChangeViewModelFail(androidx.databinding.ObservableBoolean ViewModelFail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 flips which side of the row is visible.
     */
    private boolean onChangeViewModelOneself(androidx.databinding.ObservableBoolean ViewModelOneself, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 only toggles the time text visibility.
     */
    private boolean onChangeViewModelShowTime(androidx.databinding.ObservableBoolean ViewModelShowTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 refreshes both avatars and the nickname text.
     */
    private boolean onChangeViewModelNickName(androidx.lifecycle.LiveData<java.lang.String> ViewModelNickName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 rewrites both type label texts.
     */
    private boolean onChangeViewModelType(androidx.databinding.ObservableField<c2.mobile.im.core.model.message.C2MessageType> ViewModelType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults apply when viewModel or one of its fields is null: views then get null text,
        // false flags and time 0.
        java.lang.String viewModelNickNameGetValue = null;
        java.lang.String viewModelAvatar = null;
        java.lang.String viewModelRecallContentGetValue = null;
        boolean viewModelRecallGet = false;
        androidx.databinding.ObservableField<c2.mobile.im.core.model.message.C2MessageType> viewModelType = null;
        c2.mobile.im.kit.binding.command.BindingCommand viewModelShowCheckGetViewModelItemLayoutOnClickViewModelAvatarOnClick = null;
        androidx.databinding.ObservableBoolean viewModelShowTime = null;
        boolean viewModelItemSelectedGet = false;
        boolean viewModelSendingGet = false;
        // Read once so the whole pass works from one model reference.
        c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemDefaultViewModel viewModel = mViewModel;
        java.lang.String viewModelNickNameGetValueViewModelUserId = null;
        java.lang.String viewModelUserId = null;
        c2.mobile.im.kit.binding.command.BindingCommand viewModelAvatarOnClick = null;
        c2.mobile.im.kit.binding.command.BindingCommand viewModelMsgOnClick = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNickName = null;
        boolean viewModelRecallGetBoolean01 = false;
        long viewModelTimeGet = 0;
        boolean viewModelShowCheckGet = false;
        c2.mobile.im.kit.binding.command.BindingCommand viewModelAvatarOnLongClick = null;
        androidx.databinding.ObservableBoolean viewModelOneself = null;
        androidx.databinding.ObservableBoolean viewModelRecall = null;
        c2.mobile.im.kit.binding.command.BindingCommand viewModelItemLayoutOnClick = null;
        java.lang.String timeTextViewModelTimeGetLong = null;
        androidx.databinding.ObservableBoolean viewModelSending = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelRecallContent = null;
        androidx.databinding.ObservableLong viewModelTime = null;
        androidx.databinding.ObservableBoolean viewModelItemSelected = null;
        androidx.databinding.ObservableBoolean viewModelFail = null;
        boolean textUtilsIsEmptyViewModelNickNameGetValue = false;
        boolean viewModelShowTimeGet = false;
        boolean viewModelFailGet = false;
        c2.mobile.im.kit.binding.command.BindingCommand viewModelSelfAvatarOnLongClick = null;
        java.lang.String typeGetValue = null;
        androidx.databinding.ObservableBoolean viewModelShowCheck = null;
        c2.mobile.im.kit.binding.command.BindingCommand viewModelShowCheckGetViewModelItemLayoutOnClickViewModelMsgOnClick = null;
        c2.mobile.im.kit.binding.command.BindingCommand viewModelMsgLongOnClick = null;
        boolean viewModelOneselfGet = false;
        boolean viewModelOneselfGetBoolean01 = false;

        // 0x1fff covers bits 0–12; the derived bits 13–18 cannot be set yet at this point.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Each section mask is its field bit plus bits 11 and 12, e.g. 0x1801 = recall (0x1) +
            // view model (0x800) + full refresh (0x1000).
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recall
                        viewModelRecall = viewModel.recall;
                    }
                    // Points local field 0's listener at the current recall observable, or at none
                    // when it is null, so later set() calls reach onChangeViewModelRecall.
                    updateRegistration(0, viewModelRecall);


                    // A null recall leaves the flag false, so the recall text hides and the
                    // content container shows.
                    if (viewModelRecall != null) {
                        // read viewModel.recall.get()
                        viewModelRecallGet = viewModelRecall.get();
                    }

                    // read !viewModel.recall.get()
                    viewModelRecallGetBoolean01 = !viewModelRecallGet;
            }
            // showCheck and itemLayoutOnClick are read together because the click routing below
            // needs both.
            if ((dirtyFlags & 0x1802L) != 0) {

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
                    // Records the branch on the local copy: showCheck true sets 0x4000 and
                    // 0x40000, false sets 0x2000 and 0x20000, which later decide whether
                    // avatarOnClick and msgOnClick are read.
                    if((dirtyFlags & 0x1802L) != 0) {
                        if(viewModelShowCheckGet) {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x20000L;
                        }
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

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
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sending
                        viewModelSending = viewModel.sending;
                    }
                    updateRegistration(3, viewModelSending);


                    if (viewModelSending != null) {
                        // read viewModel.sending.get()
                        viewModelSendingGet = viewModelSending.get();
                    }
            }
            // The mask holds no field bit because these long-click commands are plain fields; they
            // are re-read only when the view model changes or everything is refreshed.
            if ((dirtyFlags & 0x1800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatarOnLongClick
                        viewModelAvatarOnLongClick = viewModel.avatarOnLongClick;
                        // read viewModel.selfAvatarOnLongClick
                        viewModelSelfAvatarOnLongClick = viewModel.selfAvatarOnLongClick;
                        // read viewModel.msgLongOnClick
                        viewModelMsgLongOnClick = viewModel.msgLongOnClick;
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recallContent
                        viewModelRecallContent = viewModel.recallContent;
                    }
                    // LiveData is observed through the binding's lifecycle owner; without one set,
                    // recallContent changes do not trigger a rebind.
                    updateLiveDataRegistration(4, viewModelRecallContent);


                    if (viewModelRecallContent != null) {
                        // read viewModel.recallContent.getValue()
                        viewModelRecallContentGetValue = viewModelRecallContent.getValue();
                    }
            }
            // The time label is rebuilt only when time, the view model or a full refresh is
            // flagged.
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.time
                        viewModelTime = viewModel.time;
                    }
                    updateRegistration(5, viewModelTime);


                    if (viewModelTime != null) {
                        // read viewModel.time.get()
                        viewModelTimeGet = viewModelTime.get();
                    }


                    // read C2TimeUtils.MessageTime(viewModel.time.get())
                    timeTextViewModelTimeGetLong = c2.mobile.im.kit.utils.C2TimeUtils.MessageTime(viewModelTimeGet);
            }
            // Registers the fail flag as field 6 and reads its current value.
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fail
                        viewModelFail = viewModel.fail;
                    }
                    updateRegistration(6, viewModelFail);


                    if (viewModelFail != null) {
                        // read viewModel.fail.get()
                        viewModelFailGet = viewModelFail.get();
                    }
            }
            // Both oneself and its negation are kept because the two side containers take opposite
            // flags.
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.oneself
                        viewModelOneself = viewModel.oneself;
                    }
                    updateRegistration(7, viewModelOneself);


                    if (viewModelOneself != null) {
                        // read viewModel.oneself.get()
                        viewModelOneselfGet = viewModelOneself.get();
                    }

                    // read !viewModel.oneself.get()
                    viewModelOneselfGetBoolean01 = !viewModelOneselfGet;
            }
            // Field 8 controls only whether the time label is shown.
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showTime
                        viewModelShowTime = viewModel.showTime;
                    }
                    updateRegistration(8, viewModelShowTime);


                    if (viewModelShowTime != null) {
                        // read viewModel.showTime.get()
                        viewModelShowTimeGet = viewModelShowTime.get();
                    }
            }
            // getAvatar() has no bit of its own; it is re-read only when nickName or the view
            // model changes.
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAvatar()
                        viewModelAvatar = viewModel.getAvatar();
                        // read viewModel.nickName
                        viewModelNickName = viewModel.nickName;
                    }
                    updateLiveDataRegistration(9, viewModelNickName);


                    if (viewModelNickName != null) {
                        // read viewModel.nickName.getValue()
                        viewModelNickNameGetValue = viewModelNickName.getValue();
                    }


                    // read TextUtils.isEmpty(viewModel.nickName.getValue())
                    textUtilsIsEmptyViewModelNickNameGetValue = android.text.TextUtils.isEmpty(viewModelNickNameGetValue);
                    // A null or empty nickname sets 0x10000 so the user id is fetched below;
                    // otherwise 0x8000 is set and getUserId() is not called.
                    if((dirtyFlags & 0x1a00L) != 0) {
                        if(textUtilsIsEmptyViewModelNickNameGetValue) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
            }
            // The type label depends on bit 10 plus the view-model and refresh bits.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.type
                        viewModelType = viewModel.type;
                    }
                    // The type field is registered as local field 10 even though its value is read
                    // inline below.
                    updateRegistration(10, viewModelType);



                    // read viewModel.type.get()
                    typeGetValue = "[\u4e0d\u652f\u6301\u7c7b\u578b]:" + java.lang.String.valueOf((viewModelType != null) ? (viewModelType.get()) : (null));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20000L) != 0) {

                // msgOnClick is read only when showCheck is false, the only case that uses it.
                if (viewModel != null) {
                    // read viewModel.msgOnClick
                    viewModelMsgOnClick = viewModel.msgOnClick;
                }
        }
        if ((dirtyFlags & 0x2000L) != 0) {

                // avatarOnClick is likewise needed only outside check mode.
                if (viewModel != null) {
                    // read viewModel.avatarOnClick
                    viewModelAvatarOnClick = viewModel.avatarOnClick;
                }
        }
        if ((dirtyFlags & 0x10000L) != 0) {

                // Fetched only when the nickname is empty, where it is the display fallback.
                if (viewModel != null) {
                    // read viewModel.getUserId()
                    viewModelUserId = viewModel.getUserId();
                }
        }

        // In check mode the avatars and the content all run itemLayoutOnClick; e.g. showCheck true
        // means a tap on chatReceiveAvatar runs itemLayoutOnClick, and false means it runs
        // avatarOnClick.
        if ((dirtyFlags & 0x1802L) != 0) {

                // read viewModel.showCheck.get() ? viewModel.itemLayoutOnClick : viewModel.avatarOnClick
                viewModelShowCheckGetViewModelItemLayoutOnClickViewModelAvatarOnClick = ((viewModelShowCheckGet) ? (viewModelItemLayoutOnClick) : (viewModelAvatarOnClick));
                // read viewModel.showCheck.get() ? viewModel.itemLayoutOnClick : viewModel.msgOnClick
                viewModelShowCheckGetViewModelItemLayoutOnClickViewModelMsgOnClick = ((viewModelShowCheckGet) ? (viewModelItemLayoutOnClick) : (viewModelMsgOnClick));
        }
        // Display name falls back to the user id: nickname "" with user id "u1" shows "u1".
        if ((dirtyFlags & 0x1a00L) != 0) {

                // read TextUtils.isEmpty(viewModel.nickName.getValue()) ? viewModel.getUserId() : viewModel.nickName.getValue()
                viewModelNickNameGetValueViewModelUserId = ((textUtilsIsEmptyViewModelNickNameGetValue) ? (viewModelUserId) : (viewModelNickNameGetValue));
        }
        // batch finished
        if ((dirtyFlags & 0x1804L) != 0) {

            // Checkbox state mirrors itemSelected.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chatCheckBox, viewModelItemSelectedGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            // The checkbox is shown or hidden according to showCheck through visiblefromLeft.
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.visiblefromLeft(this.chatCheckBox, viewModelShowCheckGet);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.chatReceiveAvatar, viewModelShowCheckGetViewModelItemLayoutOnClickViewModelAvatarOnClick, viewModelShowCheckGet);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.chatSentAvatar, viewModelShowCheckGetViewModelItemLayoutOnClickViewModelAvatarOnClick, viewModelShowCheckGet);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.chatSentContent, viewModelShowCheckGetViewModelItemLayoutOnClickViewModelMsgOnClick, viewModelShowCheckGet);
            // The content container always uses itemLayoutOnClick, whatever showCheck is.
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelItemLayoutOnClick, viewModelShowCheckGet);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelShowCheckGetViewModelItemLayoutOnClickViewModelMsgOnClick, viewModelShowCheckGet);
        }
        // These run whenever the view model or a full refresh is flagged.
        if ((dirtyFlags & 0x1800L) != 0) {

            // Received and sent avatars use different long-click commands, while both content
            // texts share msgLongOnClick.
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onLongClickCommand(this.chatReceiveAvatar, viewModelAvatarOnLongClick);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onLongClickCommand(this.chatSentAvatar, viewModelSelfAvatarOnLongClick);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onLongClickCommandView(this.chatSentContent, viewModelMsgLongOnClick);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onLongClickCommandView(this.mboundView7, viewModelMsgLongOnClick);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            // Both avatars get the same avatar value and the raw nickname, not the user-id
            // fallback.
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setHeadUrl(this.chatReceiveAvatar, viewModelAvatar, viewModelNickNameGetValue, 0, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatReceiveNickname, viewModelNickNameGetValueViewModelUserId);
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setHeadUrl(this.chatSentAvatar, viewModelAvatar, viewModelNickNameGetValue, 0, 0);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            // Both content texts show the same type label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatSentContent, typeGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, typeGetValue);
        }
        // Time text and time visibility sit under separate bits, so a new time does not re-run the
        // visibility adapter.
        if ((dirtyFlags & 0x1820L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, timeTextViewModelTimeGetLong);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView1, viewModelShowTimeGet);
        }
        // The progress indicator follows sending.
        if ((dirtyFlags & 0x1808L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView11, viewModelSendingGet);
        }
        // The failure image follows fail.
        if ((dirtyFlags & 0x1840L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView12, viewModelFailGet);
        }
        // Recall text content follows recallContent on its own bit.
        if ((dirtyFlags & 0x1810L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelRecallContentGetValue);
        }
        // Recall shows the recall text and hides the content container by passing them opposite
        // flags.
        if ((dirtyFlags & 0x1801L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView13, viewModelRecallGet);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView2, viewModelRecallGetBoolean01);
        }
        // The two side containers receive opposite oneself flags.
        if ((dirtyFlags & 0x1880L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView4, viewModelOneselfGetBoolean01);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView8, viewModelOneselfGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.recall
        flag 1 (0x2L): viewModel.showCheck
        flag 2 (0x4L): viewModel.itemSelected
        flag 3 (0x8L): viewModel.sending
        flag 4 (0x10L): viewModel.recallContent
        flag 5 (0x20L): viewModel.time
        flag 6 (0x40L): viewModel.fail
        flag 7 (0x80L): viewModel.oneself
        flag 8 (0x100L): viewModel.showTime
        flag 9 (0x200L): viewModel.nickName
        flag 10 (0x400L): viewModel.type
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
        flag 13 (0x2000L): !viewModel.showCheck.get(), reads viewModel.avatarOnClick
        flag 14 (0x4000L): viewModel.showCheck.get()
        flag 15 (0x8000L): !TextUtils.isEmpty(viewModel.nickName.getValue())
        flag 16 (0x10000L): TextUtils.isEmpty(viewModel.nickName.getValue()), reads viewModel.getUserId()
        flag 17 (0x20000L): !viewModel.showCheck.get(), reads viewModel.msgOnClick
        flag 18 (0x40000L): viewModel.showCheck.get()
    flag mapping end*/
}
