/*
 * Keeps the views of one emoji chat message row in step with a ChatItemEmojiViewModel. The view
 * model arrives through setViewModel or setVariable, which marks a bit in the shared mDirtyFlags
 * word and schedules a rebind. Its observable fields and LiveData are watched under fifteen local
 * ids, and onFieldChange sets one bit per id when one of them fires. executeBindings then takes
 * and clears that word under the instance lock, reads only the values whose bits are set, derives
 * extra branch bits for conditional values, and pushes text, visibility, images and click commands
 * to the views.
 */
package com.solmerel.c2_im_kit.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemEmojiViewModel;
import c2.mobile.im.kit.utils.C2TimeUtils;

import com.solmerel.c2_im_kit.BR;

/**
 * Dirty-bit layout of mDirtyFlags: bits 0x1 through 0x4000 belong to local ids 0 to 14 (recall,
 * emojiPath, showCheck, itemSelected, readed, sending, recallContent, success, isP2P, time, fail,
 * unReadNum, oneself, showTime, nickName). 0x8000 means a new view model and 0x10000 means a full
 * refresh. Bits from 0x20000 upward are never stored; they only live in the local copy inside
 * executeBindings to record which branch of a condition was taken.
 */
public class OaChatItemEmojiLayoutBindingImpl extends OaChatItemEmojiLayoutBinding {

    /**
     * Both tables are null, so mapBindings finds views only through their binding tags: no
     * included layouts and no untagged id-only views.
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
     * Starts with every bit set so that nothing is treated as up to date; the constructor's
     * invalidateAll then replaces it with the single full-refresh bit.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Message time text: filled from C2TimeUtils.MessageTime and shown only while showTime is
     * true.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Visible only when the message succeeded and readed is true; clicks go to msgReceiving, or to
     * the item layout command while check boxes are shown.
     */
    @NonNull
    private final android.widget.ImageView mboundView11;
    /**
     * Visible only when the message succeeded, readed is not true, and isP2P is true.
     */
    @NonNull
    private final android.widget.ImageView mboundView12;
    /**
     * Visible while fail is true; clicks go to msgSendRetry, or to the item layout command in
     * check mode.
     */
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * Unread-count text, visible only when the message succeeded, readed is not true and isP2P is
     * not true. It shares its click command with mboundView11.
     */
    @NonNull
    private final android.widget.TextView mboundView15;
    /**
     * Spinner shown while sending is true.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView16;
    /**
     * Recall text; it is shown while recall is true, and mboundView2 is hidden at the same time.
     */
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    /**
     * mboundView4 is shown when oneself is false and mboundView8 when it is true, so exactly one
     * of the two is visible after each oneself update.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;

    /**
     * mapBindings walks the root and fills an 18-slot array, one slot per tagged view, indexed by
     * the numbers used in the casts below.
     */
    public OaChatItemEmojiLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private OaChatItemEmojiLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 passed up is the number of local observable ids (0 to 14) that onFieldChange and
        // the updateRegistration calls use. The six named views become the public fields of the
        // base class.
        super(bindingComponent, root, 15
            , (c2.mobile.im.kit.ui.view.C2RoundImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (c2.mobile.im.kit.ui.view.C2RoundImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            );
        // Each bound view's layout tag is cleared once it has been located, so the tag strings do
        // not stay on the views.
        this.chatReceiveAvatar.setTag(null);
        this.chatReceiveCheckBoxSelf.setTag(null);
        this.chatReceiveNickname.setTag(null);
        this.chatReceivePicture.setTag(null);
        this.chatSentAvatar.setTag(null);
        this.chatSentPicture.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ProgressBar) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        // Tags the root with this binding so the binding can later be found again from the view.
        // invalidateAll must come last, after every view field is assigned, because it schedules
        // the first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. That is enough because 0x10000 is part of every block mask in
        // executeBindings, so each block still runs.
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        // Only schedules the pass. The views change when executeBindings runs, not inside this
        // call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit, whether from a field change, a new view model or a full refresh, means
        // views may show stale values.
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
        // Only the viewModel id is accepted. Any other id leaves the binding unchanged and returns
        // false, so callers can tell the variable did not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemEmojiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemEmojiViewModel ViewModel) {
        // The field is written before the bit is set, so the pass triggered below reads the new
        // view model. Because 0x8000 is in every block mask, every registration is also re-pointed
        // at the new view model's observables, and a null view model unregisters them all.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration or updateLiveDataRegistration in
        // executeBindings. Each case casts to the type registered under that index; an unknown id
        // returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRecall((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelEmojiPath((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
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
                return onChangeViewModelShowTime((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelNickName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRecall(androidx.databinding.ObservableBoolean ViewModelRecall, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit; any other fieldId is ignored.
        // Returning true makes the base class schedule a rebind. Every handler below follows this
        // pattern with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmojiPath(androidx.lifecycle.LiveData<java.lang.String> ViewModelEmojiPath, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCheck(androidx.databinding.ObservableBoolean ViewModelShowCheck, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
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
     * Id 4 is registered only in the later read of readed, which runs just when success is true,
     * so this bit can only fire through that registration.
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
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 8 is registered in two places, once in the isP2P block and again in the showReadedIcon
     * re-read. Both refer to the same view-model LiveData.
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
    private boolean onChangeViewModelNickName(androidx.lifecycle.LiveData<java.lang.String> ViewModelNickName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives while the views
        // are being updated sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatItemEmojiViewModel ViewModel = mViewModel;
        // Every derived value starts at null or false. When the view model or its observable is
        // null, the views receive these defaults, for example an empty time string source of 0L or
        // hidden views.
        String ViewModelNickNameGetValue = null;
        boolean ViewModelRecallGet = false;
        boolean notViewModelRecallGet = false;
        String ViewModelEmojiPathGetValue = null;
        boolean ViewModelShowCheckGet = false;
        BindingCommand<Void> ViewModelItemLayoutOnClick = null;
        boolean ViewModelItemSelectedGet = false;
        boolean ViewModelSendingGet = false;
        BindingCommand ViewModelAvatarOnLongClick = null;
        BindingCommand<Void> ViewModelSelfAvatarOnLongClick = null;
        BindingCommand<View> ViewModelMsgLongOnClick = null;
        String ViewModelRecallContentGetValue = null;
        boolean ViewModelSuccessGet = false;
        LiveData<Boolean> ViewModelIsP2P = null;
        Boolean ViewModelIsP2PGetValue = null;
        boolean safeUnboxViewModelIsP2P = false;
        boolean notSafeUnboxViewModelIsP2P = false;
        boolean safeUnboxNotViewModelIsP2P = false;
        String ViewModelMessageTime = null;
        boolean ViewModelFailGet = false;
        String StringValueOfViewModelUnReadNumGetValue = null;
        boolean ViewModelOneselfGet = false;
        boolean notViewModelOneselfGet = false;
        boolean ViewModelShowTimeGet = false;
        String ViewModelAvatar = null;
        boolean ViewModelNickNameGetValueIsEmpty = false;

        // 0x1ffff covers all stored bits, so this gate only skips the reading phase when nothing
        // at all is dirty.
        if ((dirtyFlags & 0x1ffffL) != 0) {

            // Each mask has the form 0x18000 plus a field bit. The block reruns when everything is
            // invalidated, when the view model is replaced, or when that one observable fires, and
            // it re-registers the listener each time.
            if ((dirtyFlags & 0x18001L) != 0) {
                    ObservableBoolean ViewModelRecall = null;
                    if (ViewModel != null) {
                        ViewModelRecall = ViewModel.recall;
                    }
                    updateRegistration(0, ViewModelRecall);

                    if (ViewModelRecall != null) {
                        ViewModelRecallGet = ViewModelRecall.get();
                    }
                    notViewModelRecallGet = !ViewModelRecallGet;
            }
            if ((dirtyFlags & 0x18002L) != 0) {
                    LiveData<String> ViewModelEmojiPath = null;
                    if (ViewModel != null) {
                        ViewModelEmojiPath = ViewModel.emojiPath;
                    }
                    updateLiveDataRegistration(1, ViewModelEmojiPath);

                    if (ViewModelEmojiPath != null) {
                        ViewModelEmojiPathGetValue = ViewModelEmojiPath.getValue();
                    }
            }
            if ((dirtyFlags & 0x18004L) != 0) {
                    ObservableBoolean ViewModelShowCheck = null;
                    if (ViewModel != null) {
                        ViewModelShowCheck = ViewModel.showCheck;
                        ViewModelItemLayoutOnClick = ViewModel.itemLayoutOnClick;
                    }
                    updateRegistration(2, ViewModelShowCheck);

                    if (ViewModelShowCheck != null) {
                        ViewModelShowCheckGet = ViewModelShowCheck.get();
                    }
                // Records which branch showCheck took. The later reads of msgOnClick,
                // msgSendRetry, avatarOnClick and msgReceiving only happen on the false branch; in
                // check mode those commands are not needed.
                if((dirtyFlags & 0x18004L) != 0) {
                    if(ViewModelShowCheckGet) {
                            dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x100000000L;
                                dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x80000000L;
                                dirtyFlags |= 0x200000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x18008L) != 0) {
                    ObservableBoolean ViewModelItemSelected = null;
                    if (ViewModel != null) {
                        ViewModelItemSelected = ViewModel.itemSelected;
                    }
                    updateRegistration(3, ViewModelItemSelected);

                    if (ViewModelItemSelected != null) {
                        ViewModelItemSelectedGet = ViewModelItemSelected.get();
                    }
            }
            if ((dirtyFlags & 0x18020L) != 0) {
                    ObservableBoolean ViewModelSending = null;
                    if (ViewModel != null) {
                        ViewModelSending = ViewModel.sending;
                    }
                    updateRegistration(5, ViewModelSending);

                    if (ViewModelSending != null) {
                        ViewModelSendingGet = ViewModelSending.get();
                    }
            }
            // Long-click commands are plain fields with no observer, so they are refreshed only
            // when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x18000L) != 0) {

                    if (ViewModel != null) {
                        ViewModelAvatarOnLongClick = ViewModel.avatarOnLongClick;
                        ViewModelSelfAvatarOnLongClick = ViewModel.selfAvatarOnLongClick;
                        ViewModelMsgLongOnClick = ViewModel.msgLongOnClick;
                    }
            }
            if ((dirtyFlags & 0x18040L) != 0) {
                    LiveData<String> ViewModelRecallContent = null;
                    if (ViewModel != null) {
                        ViewModelRecallContent = ViewModel.recallContent;
                    }
                    updateLiveDataRegistration(6, ViewModelRecallContent);

                    if (ViewModelRecallContent != null) {
                        ViewModelRecallContentGetValue = ViewModelRecallContent.getValue();
                    }
            }
            // Runs for success, readed or isP2P changes, because all three feed the read-state
            // icons. It records success as 0x4000000 or 0x2000000.
            if ((dirtyFlags & 0x18190L) != 0) {
                    ObservableBoolean ViewModelSuccess = null;
                    if (ViewModel != null) {
                        ViewModelSuccess = ViewModel.success;
                    }
                    updateRegistration(7, ViewModelSuccess);

                    if (ViewModelSuccess != null) {
                        ViewModelSuccessGet = ViewModelSuccess.get();
                    }
                if((dirtyFlags & 0x18190L) != 0) {
                    if(ViewModelSuccessGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                // This narrower mask leaves out isP2P. It sets 0x10000000 when success is true,
                // which is what later lets readed be read.
                if((dirtyFlags & 0x18090L) != 0) {
                        dirtyFlags |= ViewModelSuccessGet ?
                            0x10000000L :
                            0x8000000L;
                }
            }
            if ((dirtyFlags & 0x18100L) != 0) {
                    if (ViewModel != null) {
                        ViewModelIsP2P = ViewModel.isP2P;
                    }
                    updateLiveDataRegistration(8, ViewModelIsP2P);

                    if (ViewModelIsP2P != null) {
                        ViewModelIsP2PGetValue = ViewModelIsP2P.getValue();
                    }

                    // safeUnbox turns a null LiveData value into false, so a missing isP2P counts
                    // as a group chat here and the nickname is shown.
                    safeUnboxViewModelIsP2P = ViewDataBinding.safeUnbox(ViewModelIsP2PGetValue);
                    notSafeUnboxViewModelIsP2P = !safeUnboxViewModelIsP2P;
                    safeUnboxNotViewModelIsP2P = ViewDataBinding.safeUnbox(Boolean.valueOf(notSafeUnboxViewModelIsP2P));
            }
            if ((dirtyFlags & 0x18200L) != 0) {
                    ObservableLong ViewModelTime = null;
                    long ViewModelTimeGet = 0L;
                    if (ViewModel != null) {
                        ViewModelTime = ViewModel.time;
                    }
                    updateRegistration(9, ViewModelTime);

                    if (ViewModelTime != null) {
                        ViewModelTimeGet = ViewModelTime.get();
                    }

                    // With no time observable the value stays 0L and is still formatted, so the
                    // time view always receives whatever MessageTime returns.
                    ViewModelMessageTime = C2TimeUtils.MessageTime(ViewModelTimeGet);
            }
            if ((dirtyFlags & 0x18400L) != 0) {
                    ObservableBoolean ViewModelFail = null;
                    if (ViewModel != null) {
                        ViewModelFail = ViewModel.fail;
                    }
                    updateRegistration(10, ViewModelFail);

                    if (ViewModelFail != null) {
                        ViewModelFailGet = ViewModelFail.get();
                    }
            }
            if ((dirtyFlags & 0x18800L) != 0) {
                    LiveData<Integer> ViewModelUnReadNum = null;
                    Integer ViewModelUnReadNumGetValue = null;
                    if (ViewModel != null) {
                        ViewModelUnReadNum = ViewModel.unReadNum;
                    }
                    updateLiveDataRegistration(11, ViewModelUnReadNum);

                    if (ViewModelUnReadNum != null) {
                        ViewModelUnReadNumGetValue = ViewModelUnReadNum.getValue();
                    }

                    // String.valueOf gets an Integer object. A count of 3 becomes "3" followed by
                    // the fixed suffix, and a null value becomes the text "null" followed by the
                    // suffix.
                    StringValueOfViewModelUnReadNumGetValue = (String.valueOf(ViewModelUnReadNumGetValue)) + ("人未读");
            }
            if ((dirtyFlags & 0x19000L) != 0) {
                    ObservableBoolean ViewModelOneself = null;
                    if (ViewModel != null) {
                        ViewModelOneself = ViewModel.oneself;
                    }
                    updateRegistration(12, ViewModelOneself);

                    if (ViewModelOneself != null) {
                        ViewModelOneselfGet = ViewModelOneself.get();
                    }
                    notViewModelOneselfGet = !ViewModelOneselfGet;
            }
            if ((dirtyFlags & 0x1a000L) != 0) {
                    ObservableBoolean ViewModelShowTime = null;
                    if (ViewModel != null) {
                        ViewModelShowTime = ViewModel.showTime;
                    }
                    updateRegistration(13, ViewModelShowTime);

                    if (ViewModelShowTime != null) {
                        ViewModelShowTimeGet = ViewModelShowTime.get();
                    }
            }
            // getAvatar() is read in the nickName block, so a changed avatar is only picked up
            // when nickName fires, the view model changes, or all bits are invalidated.
            if ((dirtyFlags & 0x1c000L) != 0) {
                    LiveData<String> ViewModelNickName = null;
                    if (ViewModel != null) {
                        ViewModelAvatar = ViewModel.getAvatar();
                        ViewModelNickName = ViewModel.nickName;
                    }
                    updateLiveDataRegistration(14, ViewModelNickName);

                    if (ViewModelNickName != null) {
                        ViewModelNickNameGetValue = ViewModelNickName.getValue();
                    }

                    ViewModelNickNameGetValueIsEmpty = TextUtils.isEmpty(ViewModelNickNameGetValue);
                // An empty or null nickname sets 0x1000000, which is the only case in which
                // getUserId() is read below.
                if((dirtyFlags & 0x1c000L) != 0) {
                    if(ViewModelNickNameGetValueIsEmpty) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
            }
        }
        // batch finished
        BindingCommand ViewModelMsgOnClick = null;
        // Reached only when showCheck was false.
        if ((dirtyFlags & 0x80000000L) != 0) {

                if (ViewModel != null) {
                    ViewModelMsgOnClick = ViewModel.msgOnClick;
                }
        }
        BindingCommand ViewModelMsgSendRetry = null;
        if ((dirtyFlags & 0x200000000L) != 0) {

                if (ViewModel != null) {
                    ViewModelMsgSendRetry = ViewModel.msgSendRetry;
                }
        }
        boolean safeUnboxViewModelReaded = false;
        boolean showReadedIcon = false;
        // True only when success was true, whether the success bit itself changed or a readed-only
        // change set 0x10000000. While success is false readed is not read at all, and
        // safeUnboxViewModelReaded stays false.
        if ((dirtyFlags & 0x14000000L) != 0) {
                LiveData<Boolean> ViewModelReaded = null;
                Boolean ViewModelReadedGetValue = null;

                if (ViewModel != null) {
                    ViewModelReaded = ViewModel.readed;
                }
                updateLiveDataRegistration(4, ViewModelReaded);

                if (ViewModelReaded != null) {
                    ViewModelReadedGetValue = ViewModelReaded.getValue();
                }

                safeUnboxViewModelReaded = ViewDataBinding.safeUnbox(ViewModelReadedGetValue);
                // Example: success true with readed false or null gives showReadedIcon true,
                // meaning the message was delivered but not yet read.
                if ((dirtyFlags & 0x4000000L) != 0) {
                    showReadedIcon = !safeUnboxViewModelReaded;
                }
        }
        BindingCommand ViewModelAvatarOnClick = null;
        if ((dirtyFlags & 0x20000L) != 0) {

                if (ViewModel != null) {
                    ViewModelAvatarOnClick = ViewModel.avatarOnClick;
                }
        }
        String ViewModelUserId = null;
        if ((dirtyFlags & 0x1000000L) != 0) {

                if (ViewModel != null) {
                    ViewModelUserId = ViewModel.getUserId();
                }
        }
        BindingCommand ViewModelMsgReceiving = null;
        if ((dirtyFlags & 0x80000L) != 0) {

                if (ViewModel != null) {
                    ViewModelMsgReceiving = ViewModel.msgReceiving;
                }
        }

        // while the check boxes are shown, every click goes to the item layout command
        BindingCommand pictureOnClick = null;
        BindingCommand retryOnClick = null;
        // When the showCheck block did not run this pass, the two commands are cleared, but the
        // click bindings below are skipped for that pass anyway. pictureOnClick and retryOnClick
        // stay null only in that same skipped case.
        if ((dirtyFlags & 0x18004L) != 0) {
                if (ViewModelShowCheckGet) {
                    ViewModelAvatarOnClick = ViewModelItemLayoutOnClick;
                    ViewModelMsgReceiving = ViewModelItemLayoutOnClick;
                }
                pictureOnClick = ViewModelShowCheckGet ? ViewModelItemLayoutOnClick : ViewModelMsgOnClick;
                retryOnClick = ViewModelShowCheckGet ? ViewModelItemLayoutOnClick : ViewModelMsgSendRetry;
        }
        else {
                ViewModelMsgReceiving = null;
                ViewModelAvatarOnClick = null;
        }
        String nickNameText = null;
        if ((dirtyFlags & 0x1c000L) != 0) {
                // Example: nickName "" with userId "u1" shows "u1"; nickName "Ann" shows "Ann".
                // The avatar calls below still receive the raw nickname value.
                nickNameText = !ViewModelNickNameGetValueIsEmpty ? ViewModelNickNameGetValue : ViewModelUserId;
        }
        if ((dirtyFlags & 0x18190L) != 0) {
                // Forces the icon flag off for a failed or pending message even if readed was read
                // earlier. The branch bits 0x400000 and 0x40000000 then mark that isP2P is needed
                // for the unread icons.
                if (!ViewModelSuccessGet) {
                    showReadedIcon = false;
                }
                if (showReadedIcon) {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x20000000L;
                }
        }
        else {
                showReadedIcon = false;
        }
        long readedFlags = dirtyFlags & 0x18090L;
        boolean showReadedImage = false;
        if (readedFlags != 0) {
                // Example: success true with readed true shows the read image; success false hides
                // it whatever readed holds.
                showReadedImage = ViewModelSuccessGet ? safeUnboxViewModelReaded : false;
        }
        // Re-reads isP2P when showReadedIcon is true. The earlier isP2P block may not have run on
        // this pass, for example when only success changed.
        if ((dirtyFlags & 0x40400000L) != 0) {
                if (ViewModel != null) {
                    ViewModelIsP2P = ViewModel.isP2P;
                }
                updateLiveDataRegistration(8, ViewModelIsP2P);

                if (ViewModelIsP2P != null) {
                    ViewModelIsP2PGetValue = ViewModelIsP2P.getValue();
                }
                safeUnboxViewModelIsP2P = ViewDataBinding.safeUnbox(ViewModelIsP2PGetValue);
                if ((dirtyFlags & 0x40000000L) != 0) {
                    notSafeUnboxViewModelIsP2P = !safeUnboxViewModelIsP2P;
                }
        }
        long unreadFlags = dirtyFlags & 0x18190L;
        boolean showUnreadImage = false;
        boolean showUnreadCount = false;
        if (unreadFlags != 0) {
                // Example: success true, readed false, isP2P true shows the unread image and hides
                // the count. The same case with isP2P false shows the count and hides the image.
                // Any other case hides both.
                showUnreadImage = showReadedIcon ? safeUnboxViewModelIsP2P : false;
                showUnreadCount = showReadedIcon ? notSafeUnboxViewModelIsP2P : false;
        }
        // batch finished
        if ((dirtyFlags & 0x18000L) != 0) {

                ViewAdapter.onLongClickCommand(this.chatReceiveAvatar, ViewModelAvatarOnLongClick);
                ViewAdapter.onLongClickCommandView(this.chatReceivePicture, ViewModelMsgLongOnClick);
                ViewAdapter.onLongClickCommand(this.chatSentAvatar, ViewModelSelfAvatarOnLongClick);
                ViewAdapter.onLongClickCommandView(this.chatSentPicture, ViewModelMsgLongOnClick);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {

                // Both avatars get the same avatar and nickname values; which avatar is on screen
                // depends on oneself through mboundView4 and mboundView8.
                c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setHeadUrl(this.chatReceiveAvatar, ViewModelAvatar, ViewModelNickNameGetValue, 0, 0);
                TextViewBindingAdapter.setText(this.chatReceiveNickname, nickNameText);
                c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setHeadUrl(this.chatSentAvatar, ViewModelAvatar, ViewModelNickNameGetValue, 0, 0);
        }
        if ((dirtyFlags & 0x18004L) != 0) {

                // In check mode every click target below, including the retry icon and the unread
                // views, receives itemLayoutOnClick. showCheck is also passed to each
                // onClickCommand call.
                ViewAdapter.onClickCommand(this.chatReceiveAvatar, ViewModelAvatarOnClick, ViewModelShowCheckGet);
                // The check box's visibility and each onClickCommand call are refreshed together,
                // so toggling check mode updates both in the same pass.
                ViewAdapter.visiblefromLeft(this.chatReceiveCheckBoxSelf, ViewModelShowCheckGet);
                ViewAdapter.onClickCommand(this.chatReceivePicture, pictureOnClick, ViewModelShowCheckGet);
                ViewAdapter.onClickCommand(this.chatSentAvatar, ViewModelAvatarOnClick, ViewModelShowCheckGet);
                ViewAdapter.onClickCommand(this.chatSentPicture, pictureOnClick, ViewModelShowCheckGet);
                ViewAdapter.onClickCommand(this.mboundView11, ViewModelMsgReceiving, ViewModelShowCheckGet);
                ViewAdapter.onClickCommand(this.mboundView13, retryOnClick, ViewModelShowCheckGet);
                ViewAdapter.onClickCommand(this.mboundView15, ViewModelMsgReceiving, ViewModelShowCheckGet);
                ViewAdapter.onClickCommand(this.mboundView2, ViewModelItemLayoutOnClick, ViewModelShowCheckGet);
        }
        if ((dirtyFlags & 0x18008L) != 0) {

                CompoundButtonBindingAdapter.setChecked(this.chatReceiveCheckBoxSelf, ViewModelItemSelectedGet);
        }
        if ((dirtyFlags & 0x18100L) != 0) {

                // safeUnboxNotViewModelIsP2P holds the negated isP2P, so the nickname is visible
                // only in non-P2P conversations, including when isP2P is null.
                ViewAdapter.isVisible(this.chatReceiveNickname, safeUnboxNotViewModelIsP2P);
        }
        if ((dirtyFlags & 0x18002L) != 0) {

                // Both pictures get the same emoji path and the same size argument; only one of
                // the two layouts is visible at a time.
                c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setAssetEmoji(this.chatReceivePicture, ViewModelEmojiPathGetValue, 140);
                c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setAssetEmoji(this.chatSentPicture, ViewModelEmojiPathGetValue, 140);
        }
        if ((dirtyFlags & 0x18200L) != 0) {

                TextViewBindingAdapter.setText(this.mboundView1, ViewModelMessageTime);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {

                ViewAdapter.isVisible(this.mboundView1, ViewModelShowTimeGet);
        }
        // readedFlags and unreadFlags are the masks captured above, so these visibility updates
        // run on exactly the passes that computed their values.
        if (readedFlags != 0) {

                ViewAdapter.isVisible(this.mboundView11, showReadedImage);
        }
        if (unreadFlags != 0) {

                ViewAdapter.isVisible(this.mboundView12, showUnreadImage);
                ViewAdapter.isVisible(this.mboundView15, showUnreadCount);
        }
        if ((dirtyFlags & 0x18400L) != 0) {

                // The failure icon and the failure text share the fail flag and are always shown
                // or hidden together.
                ViewAdapter.isVisible(this.mboundView13, ViewModelFailGet);
                ViewAdapter.isVisible(this.mboundView14, ViewModelFailGet);
        }
        if ((dirtyFlags & 0x18800L) != 0) {

                TextViewBindingAdapter.setText(this.mboundView15, StringValueOfViewModelUnReadNumGetValue);
        }
        if ((dirtyFlags & 0x18020L) != 0) {

                ViewAdapter.isVisible(this.mboundView16, ViewModelSendingGet);
        }
        if ((dirtyFlags & 0x18040L) != 0) {

                TextViewBindingAdapter.setText(this.mboundView17, ViewModelRecallContentGetValue);
        }
        if ((dirtyFlags & 0x18001L) != 0) {

                // recall switches between the recall text and the normal message layout
                // mboundView2, so a recalled message never shows its emoji row.
                ViewAdapter.isVisible(this.mboundView17, ViewModelRecallGet);
                ViewAdapter.isVisible(this.mboundView2, notViewModelRecallGet);
        }
        if ((dirtyFlags & 0x19000L) != 0) {

                // oneself picks which of the two message layouts is visible; both keep their
                // bindings, only visibility changes.
                ViewAdapter.isVisible(this.mboundView4, notViewModelOneselfGet);
                ViewAdapter.isVisible(this.mboundView8, ViewModelOneselfGet);
        }
    }
}
