/*
 * Keeps a chat row for an emoji message in step with a ChatItemEmojiViewModel through Android data
 * binding. setViewModel and the observable listeners only set bits in mDirtyFlags and request a
 * rebind. executeBindings then snapshots those bits and re-reads and re-registers just the
 * view-model fields whose bit, or the view-model or invalidate-all bit, is set. It derives
 * visibility flags and click handlers from those values and pushes them to the views through the
 * project's ViewAdapter helpers. mDirtyFlags is the state shared between notifiers and the binding
 * pass, so it is only touched while holding the instance lock.
 */
package c2.mobile.im.kit.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemEmojiViewModel;
import c2.mobile.im.kit.utils.C2TimeUtils;

/**
 * Works on the mViewModel field and the six typed view fields it inherits, and adds the twelve
 * untyped views below, each taken from its slot in the mapped bindings array.
 */
public class ChatItemEmojiLayoutBindingImpl extends ChatItemEmojiLayoutBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no views are mapped by id alone; every mapped view is reached through its
     * bindings-array index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows the formatted message time and is made visible only when showTime is true.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Made visible only when the fail flag is true.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Made visible only when success is true and readed is true; its click uses the msgReceiving
     * command outside selection mode.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Shows the unread count text and is made visible only for a successful, unread, non-P2P
     * message.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Made visible only for a successful, unread message whose isP2P value is true.
     */
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * Made visible while the sending flag is true.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView15;
    /**
     * Made visible only when fail is true; its click runs msgSendRetry, or itemLayoutOnClick in
     * selection mode.
     */
    @NonNull
    private final android.widget.ImageView mboundView16;
    /**
     * Shows recallContent and is made visible only while recall is true, the opposite of
     * mboundView2.
     */
    @NonNull
    private final android.widget.TextView mboundView17;
    /**
     * Hidden while recall is true; its click always goes to itemLayoutOnClick.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Made visible only when oneself is false, the opposite of mboundView8, so one of the two is
     * shown at a time.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    /**
     * Made visible only when oneself is true.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;

    /**
     * Public entry point: mapBindings walks the root and collects the 18 tagged views (indexes 0
     * through 17) into the array used by the private constructor.
     */
    public ChatItemEmojiLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * The 15 passed to the superclass is the number of observable slots, matching local field ids
     * 0 to 14 used by updateRegistration and onFieldChange.
     */
    private ChatItemEmojiLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 15
            , (c2.mobile.im.kit.ui.view.C2RoundImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (c2.mobile.im.kit.ui.view.C2RoundImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            );
        // Tags on bound views are cleared here so a view is not mistaken for a still-unmapped
        // binding target later.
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
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ProgressBar) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        // Marks the root as owned by this binding so it can be looked up again from the view.
        setRootTag(root);
        // Forces the first executeBindings pass to refresh every view, because every mask tested
        // there contains the invalidate-all bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any pending bits become redundant, since 0x10000 alone
                // satisfies every mask in executeBindings.
                mDirtyFlags = 0x10000L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, whether from a field change, a new view model or invalidate-all, means a
        // pass is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel; any other id returns false and leaves the binding untouched, and
     * a null or wrong-typed value is passed straight to setViewModel through the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        // The reference is stored before the flag is raised, so a pass triggered by the flag
        // already sees the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8000 is part of every per-field mask, so a new view model re-reads and
            // re-registers every field on the next pass, including the plain command fields that
            // have no observable of their own.
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Requests the pass; the actual reading of the new model is deferred to executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // Unknown slots return false so no rebind is requested for them.
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks bit 0x1; notifications for a specific field id
     * are ignored and return false. Each handler below follows the same pattern with its own bit.
     */
    private boolean onChangeViewModelRecall(androidx.databinding.ObservableBoolean ViewModelRecall, int fieldId) {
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
     * LiveData observers report through here with BR._all, so a new readed value sets bit 0x10.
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
     * Bit 0x100 feeds both the nickname visibility and the unread P2P and group split.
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
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during this pass sets a
        // fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every step of this pass uses the same view model even if
        // setViewModel runs meanwhile.
        ChatItemEmojiViewModel viewModel = mViewModel;
        boolean viewModelRecallGet = false;
        boolean notViewModelRecall = false;
        String viewModelEmojiPathGetValue = null;
        boolean viewModelShowCheckGet = false;
        BindingCommand<Void> viewModelItemLayoutOnClick = null;
        boolean viewModelItemSelectedGet = false;
        boolean viewModelSendingGet = false;
        BindingCommand viewModelAvatarOnLongClick = null;
        BindingCommand<Void> viewModelSelfAvatarOnLongClick = null;
        BindingCommand<View> viewModelMsgLongOnClick = null;
        String viewModelRecallContentGetValue = null;
        boolean viewModelSuccessGet = false;
        LiveData<Boolean> viewModelIsP2P = null;
        Boolean viewModelIsP2PGetValue = null;
        boolean viewModelIsP2PSafeUnbox = false;
        boolean notViewModelIsP2P = false;
        boolean notViewModelIsP2PSafeUnbox = false;
        String viewModelTimeMessageTime = null;
        boolean viewModelFailGet = false;
        String viewModelUnReadNumText = null;
        boolean viewModelOneselfGet = false;
        boolean notViewModelOneself = false;
        boolean viewModelShowTimeGet = false;
        String viewModelAvatar = null;
        String viewModelNickNameGetValue = null;
        boolean viewModelNickNameIsEmpty = false;

        // 0x1ffff covers all 17 externally set bits; when none is set only the branch-flag blocks
        // below run, and they find their bits clear too.
        if ((dirtyFlags & 0x1ffffL) != 0) {
            // Each mask pairs one field bit with the view-model bit and the invalidate-all bit;
            // for example 0x18001 is 0x10000 | 0x8000 | 0x1 for recall.
            if ((dirtyFlags & 0x18001L) != 0) {
                ObservableBoolean viewModelRecall = null;
                if (viewModel != null) {
                    viewModelRecall = viewModel.recall;
                }
                // Re-registering on every pass moves the listener to the new observable when the
                // view model changed, and a null argument removes the slot's listener.
                updateRegistration(0, viewModelRecall);
                if (viewModelRecall != null) {
                    viewModelRecallGet = viewModelRecall.get();
                }
                // A null view model or null observable leaves recall at false, so the body
                // container stays visible and the recall text stays hidden.
                notViewModelRecall = !viewModelRecallGet;
            }
            if ((dirtyFlags & 0x18002L) != 0) {
                LiveData<String> viewModelEmojiPath = null;
                if (viewModel != null) {
                    viewModelEmojiPath = viewModel.emojiPath;
                }
                updateLiveDataRegistration(1, viewModelEmojiPath);
                if (viewModelEmojiPath != null) {
                    viewModelEmojiPathGetValue = viewModelEmojiPath.getValue();
                }
            }
            if ((dirtyFlags & 0x18004L) != 0) {
                ObservableBoolean viewModelShowCheck = null;
                if (viewModel != null) {
                    viewModelShowCheck = viewModel.showCheck;
                    // itemLayoutOnClick is a plain field, so it is refreshed together with
                    // showCheck rather than through its own bit.
                    viewModelItemLayoutOnClick = viewModel.itemLayoutOnClick;
                }
                updateRegistration(2, viewModelShowCheck);
                if (viewModelShowCheck != null) {
                    viewModelShowCheckGet = viewModelShowCheck.get();
                }
                if((dirtyFlags & 0x18004L) != 0) {
                    // Selection-mode branch flags: when showCheck is false, bits 0x20000, 0x80000,
                    // 0x80000000 and 0x200000000 make the later blocks load avatarOnClick,
                    // msgReceiving, msgOnClick and msgSendRetry, which are only needed outside
                    // selection mode.
                    if(viewModelShowCheckGet) {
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
                ObservableBoolean viewModelItemSelected = null;
                if (viewModel != null) {
                    viewModelItemSelected = viewModel.itemSelected;
                }
                updateRegistration(3, viewModelItemSelected);
                if (viewModelItemSelected != null) {
                    viewModelItemSelectedGet = viewModelItemSelected.get();
                }
            }
            if ((dirtyFlags & 0x18020L) != 0) {
                ObservableBoolean viewModelSending = null;
                if (viewModel != null) {
                    viewModelSending = viewModel.sending;
                }
                updateRegistration(5, viewModelSending);
                if (viewModelSending != null) {
                    viewModelSendingGet = viewModelSending.get();
                }
            }
            // These three long-click commands have no observable bit, so they are refreshed only
            // when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x18000L) != 0) {
                if (viewModel != null) {
                    viewModelAvatarOnLongClick = viewModel.avatarOnLongClick;
                    viewModelSelfAvatarOnLongClick = viewModel.selfAvatarOnLongClick;
                    viewModelMsgLongOnClick = viewModel.msgLongOnClick;
                }
            }
            if ((dirtyFlags & 0x18040L) != 0) {
                LiveData<String> viewModelRecallContent = null;
                if (viewModel != null) {
                    viewModelRecallContent = viewModel.recallContent;
                }
                updateLiveDataRegistration(6, viewModelRecallContent);
                if (viewModelRecallContent != null) {
                    viewModelRecallContentGetValue = viewModelRecallContent.getValue();
                }
            }
            // 0x18190 includes the readed and isP2P bits as well as success, because the unread
            // views depend on all three.
            if ((dirtyFlags & 0x18190L) != 0) {
                ObservableBoolean viewModelSuccess = null;
                if (viewModel != null) {
                    viewModelSuccess = viewModel.success;
                }
                updateRegistration(7, viewModelSuccess);
                if (viewModelSuccess != null) {
                    viewModelSuccessGet = viewModelSuccess.get();
                }
                if((dirtyFlags & 0x18190L) != 0) {
                    // Branch flags for success && !readed: 0x4000000 (success true) makes the
                    // readed block compute the negation; 0x2000000 (false) skips it because the
                    // AND is already false.
                    if(viewModelSuccessGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if((dirtyFlags & 0x18090L) != 0) {
                    // Same short circuit for success && readed: only 0x10000000 (success true)
                    // causes readed to be read for the read indicator.
                    if(viewModelSuccessGet) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x18100L) != 0) {
                if (viewModel != null) {
                    viewModelIsP2P = viewModel.isP2P;
                }
                updateLiveDataRegistration(8, viewModelIsP2P);
                if (viewModelIsP2P != null) {
                    viewModelIsP2PGetValue = viewModelIsP2P.getValue();
                }
                // safeUnbox turns a null Boolean into false, so an unset isP2P counts as not P2P
                // and the nickname is shown.
                viewModelIsP2PSafeUnbox = ViewDataBinding.safeUnbox(viewModelIsP2PGetValue);
                notViewModelIsP2P = !viewModelIsP2PSafeUnbox;
                notViewModelIsP2PSafeUnbox = ViewDataBinding.safeUnbox(notViewModelIsP2P);
            }
            if ((dirtyFlags & 0x18200L) != 0) {
                ObservableLong viewModelTime = null;
                if (viewModel != null) {
                    viewModelTime = viewModel.time;
                }
                updateRegistration(9, viewModelTime);
                // A null ObservableLong passes 0L to C2TimeUtils.MessageTime, so a formatted
                // string is still produced.
                viewModelTimeMessageTime = C2TimeUtils.MessageTime(viewModelTime != null ? viewModelTime.get() : 0L);
            }
            if ((dirtyFlags & 0x18400L) != 0) {
                ObservableBoolean viewModelFail = null;
                if (viewModel != null) {
                    viewModelFail = viewModel.fail;
                }
                updateRegistration(10, viewModelFail);
                if (viewModelFail != null) {
                    viewModelFailGet = viewModelFail.get();
                }
            }
            if ((dirtyFlags & 0x18800L) != 0) {
                LiveData<Integer> viewModelUnReadNum = null;
                if (viewModel != null) {
                    viewModelUnReadNum = viewModel.unReadNum;
                }
                updateLiveDataRegistration(11, viewModelUnReadNum);
                // The count is turned into text and a fixed suffix is appended; for example a
                // value of 3 yields "3" followed by the suffix.
                viewModelUnReadNumText = String.valueOf(viewModelUnReadNum != null ? viewModelUnReadNum.getValue() : null) + "\u4eba\u672a\u8bfb";
            }
            if ((dirtyFlags & 0x19000L) != 0) {
                ObservableBoolean viewModelOneself = null;
                if (viewModel != null) {
                    viewModelOneself = viewModel.oneself;
                }
                updateRegistration(12, viewModelOneself);
                if (viewModelOneself != null) {
                    viewModelOneselfGet = viewModelOneself.get();
                }
                notViewModelOneself = !viewModelOneselfGet;
            }
            if ((dirtyFlags & 0x1a000L) != 0) {
                ObservableBoolean viewModelShowTime = null;
                if (viewModel != null) {
                    viewModelShowTime = viewModel.showTime;
                }
                updateRegistration(13, viewModelShowTime);
                if (viewModelShowTime != null) {
                    viewModelShowTimeGet = viewModelShowTime.get();
                }
            }
            if ((dirtyFlags & 0x1c000L) != 0) {
                LiveData<String> viewModelNickName = null;
                if (viewModel != null) {
                    // The avatar URL comes from a getter with no observable, so it is refreshed
                    // only when nickName, the view model or everything changes.
                    viewModelAvatar = viewModel.getAvatar();
                    viewModelNickName = viewModel.nickName;
                }
                updateLiveDataRegistration(14, viewModelNickName);
                if (viewModelNickName != null) {
                    viewModelNickNameGetValue = viewModelNickName.getValue();
                }
                // TextUtils.isEmpty treats both null and "" as empty, and that case selects the
                // user-id fallback through bit 0x1000000.
                viewModelNickNameIsEmpty = TextUtils.isEmpty(viewModelNickNameGetValue);
                if((dirtyFlags & 0x1c000L) != 0) {
                    if(viewModelNickNameIsEmpty) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
            }
        }
        // flags above 0x10000 select which branch of a conditional expression is evaluated below
        BindingCommand viewModelMsgOnClick = null;
        // msgOnClick is only fetched when showCheck was false in this pass, since selection mode
        // replaces it with itemLayoutOnClick.
        if ((dirtyFlags & 0x80000000L) != 0 && viewModel != null) {
            viewModelMsgOnClick = viewModel.msgOnClick;
        }
        BindingCommand viewModelMsgSendRetry = null;
        if ((dirtyFlags & 0x200000000L) != 0 && viewModel != null) {
            viewModelMsgSendRetry = viewModel.msgSendRetry;
        }
        boolean viewModelReadedSafeUnbox = false;
        boolean notViewModelReaded = false;
        // Runs only when success was true in this pass, either for the read indicator (0x10000000)
        // or the unread branch (0x4000000); otherwise readed is neither read nor re-registered
        // here.
        if ((dirtyFlags & 0x14000000L) != 0) {
            LiveData<Boolean> viewModelReaded = null;
            if (viewModel != null) {
                viewModelReaded = viewModel.readed;
            }
            updateLiveDataRegistration(4, viewModelReaded);
            viewModelReadedSafeUnbox = ViewDataBinding.safeUnbox(viewModelReaded != null ? viewModelReaded.getValue() : null);
            if ((dirtyFlags & 0x4000000L) != 0) {
                notViewModelReaded = !viewModelReadedSafeUnbox;
            }
        }
        BindingCommand viewModelAvatarOnClick = null;
        if ((dirtyFlags & 0x20000L) != 0 && viewModel != null) {
            viewModelAvatarOnClick = viewModel.avatarOnClick;
        }
        String viewModelUserId = null;
        // The user id is fetched only when the nickname is empty, so it is shown only as a
        // fallback.
        if ((dirtyFlags & 0x1000000L) != 0 && viewModel != null) {
            viewModelUserId = viewModel.getUserId();
        }
        BindingCommand viewModelMsgReceiving = null;
        if ((dirtyFlags & 0x80000L) != 0 && viewModel != null) {
            viewModelMsgReceiving = viewModel.msgReceiving;
        }
        BindingCommand pictureOnClick = null;
        BindingCommand retryOnClick = null;
        // In selection mode every click target is redirected to itemLayoutOnClick, so tapping any
        // part of the row toggles the item instead of running its own command.
        if ((dirtyFlags & 0x18004L) != 0) {
            if (viewModelShowCheckGet) {
                viewModelAvatarOnClick = viewModelItemLayoutOnClick;
            }
            if (viewModelShowCheckGet) {
                viewModelMsgReceiving = viewModelItemLayoutOnClick;
            }
            pictureOnClick = viewModelShowCheckGet ? viewModelItemLayoutOnClick : viewModelMsgOnClick;
            retryOnClick = viewModelShowCheckGet ? viewModelItemLayoutOnClick : viewModelMsgSendRetry;
        } else {
            // These two locals are only consumed inside blocks that test the same 0x18004 mask, so
            // clearing them here affects no view.
            viewModelMsgReceiving = null;
            viewModelAvatarOnClick = null;
        }
        String viewModelDisplayName = null;
        if ((dirtyFlags & 0x1c000L) != 0) {
            // Example: nickName "" and userId "u1" gives "u1"; nickName "Ann" gives "Ann" without
            // calling getUserId.
            viewModelDisplayName = !viewModelNickNameIsEmpty ? viewModelNickNameGetValue : viewModelUserId;
        }
        boolean unreadVisible = false;
        if ((dirtyFlags & 0x18190L) != 0) {
            // Example: success true and readed false gives true and sets 0x40000000, which makes
            // the next block recompute the P2P negation.
            unreadVisible = viewModelSuccessGet && notViewModelReaded;
            if (unreadVisible) {
                dirtyFlags |= 0x400000L;
                dirtyFlags |= 0x40000000L;
            } else {
                dirtyFlags |= 0x200000L;
                dirtyFlags |= 0x20000000L;
            }
        }
        boolean readVisible = false;
        if ((dirtyFlags & 0x18090L) != 0) {
            readVisible = viewModelSuccessGet && viewModelReadedSafeUnbox;
        }
        // Re-reads isP2P when the unread branch needs it, falling back to the value read earlier
        // in this pass if the LiveData reference is now null.
        if ((dirtyFlags & 0x40400000L) != 0) {
            if (viewModel != null) {
                viewModelIsP2P = viewModel.isP2P;
            }
            updateLiveDataRegistration(8, viewModelIsP2P);
            viewModelIsP2PSafeUnbox = ViewDataBinding.safeUnbox(viewModelIsP2P != null ? viewModelIsP2P.getValue() : viewModelIsP2PGetValue);
            if ((dirtyFlags & 0x40000000L) != 0) {
                notViewModelIsP2P = !viewModelIsP2PSafeUnbox;
            }
        }
        boolean unreadP2PVisible = false;
        boolean unreadGroupVisible = false;
        if ((dirtyFlags & 0x18190L) != 0) {
            // The unread state is split by chat type: P2P rows use mboundView14, other rows use
            // mboundView13 with the count text; both stay hidden unless unreadVisible is true.
            unreadP2PVisible = unreadVisible && viewModelIsP2PSafeUnbox;
            unreadGroupVisible = unreadVisible && notViewModelIsP2P;
        }

        // Long-click commands are bound to both avatar and picture pairs, and both pictures share
        // msgLongOnClick.
        if ((dirtyFlags & 0x18000L) != 0) {
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onLongClickCommand(this.chatReceiveAvatar, viewModelAvatarOnLongClick);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onLongClickCommandView(this.chatReceivePicture, viewModelMsgLongOnClick);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onLongClickCommand(this.chatSentAvatar, viewModelSelfAvatarOnLongClick);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onLongClickCommandView(this.chatSentPicture, viewModelMsgLongOnClick);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {
            // setHeadUrl receives the avatar URL plus the raw nickName value, not the display
            // name, and the same pair goes to both avatars.
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setHeadUrl(this.chatReceiveAvatar, viewModelAvatar, viewModelNickNameGetValue, 0, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatReceiveNickname, viewModelDisplayName);
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setHeadUrl(this.chatSentAvatar, viewModelAvatar, viewModelNickNameGetValue, 0, 0);
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            // The showCheck value goes along with every click command, so each handler is bound
            // with the current selection-mode state.
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.chatReceiveAvatar, viewModelAvatarOnClick, viewModelShowCheckGet);
            // The check box is shown or hidden by visiblefromLeft from showCheck, while its
            // checked state is bound separately from itemSelected below.
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.visiblefromLeft(this.chatReceiveCheckBoxSelf, viewModelShowCheckGet);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.chatReceivePicture, pictureOnClick, viewModelShowCheckGet);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.chatSentAvatar, viewModelAvatarOnClick, viewModelShowCheckGet);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.chatSentPicture, pictureOnClick, viewModelShowCheckGet);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView12, viewModelMsgReceiving, viewModelShowCheckGet);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView13, viewModelMsgReceiving, viewModelShowCheckGet);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView16, retryOnClick, viewModelShowCheckGet);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelItemLayoutOnClick, viewModelShowCheckGet);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chatReceiveCheckBoxSelf, viewModelItemSelectedGet);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            // The nickname is shown only when isP2P is false or unset.
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.chatReceiveNickname, notViewModelIsP2PSafeUnbox);
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            // Both picture views receive the same asset path and the same fixed 140 argument, so
            // the emoji looks the same on either side.
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setAssetEmoji(this.chatReceivePicture, viewModelEmojiPathGetValue, 140);
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setAssetEmoji(this.chatSentPicture, viewModelEmojiPathGetValue, 140);
        }
        if ((dirtyFlags & 0x18200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTimeMessageTime);
        }
        // Time visibility has its own mask, separate from the time text, so toggling showTime does
        // not reformat the time.
        if ((dirtyFlags & 0x1a000L) != 0) {
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView1, viewModelShowTimeGet);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            // The same fail flag drives both the text and the retry image.
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView11, viewModelFailGet);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView16, viewModelFailGet);
        }
        if ((dirtyFlags & 0x18090L) != 0) {
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView12, readVisible);
        }
        if ((dirtyFlags & 0x18800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelUnReadNumText);
        }
        // Both unread views are refreshed together so at most one of them is visible at a time.
        if ((dirtyFlags & 0x18190L) != 0) {
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView13, unreadGroupVisible);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView14, unreadP2PVisible);
        }
        if ((dirtyFlags & 0x18020L) != 0) {
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView15, viewModelSendingGet);
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, viewModelRecallContentGetValue);
        }
        // Recall swaps the body container for the recall text; mboundView2 takes the negated
        // value, so exactly one of the two is visible.
        if ((dirtyFlags & 0x18001L) != 0) {
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView17, viewModelRecallGet);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView2, notViewModelRecall);
        }
        // The oneself flag picks which of the two constraint layouts is shown, using the same
        // value and its negation.
        if ((dirtyFlags & 0x19000L) != 0) {
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView4, notViewModelOneself);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView8, viewModelOneselfGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.recall
        flag 1 (0x2L): viewModel.emojiPath
        flag 2 (0x4L): viewModel.showCheck
        flag 3 (0x8L): viewModel.itemSelected
        flag 4 (0x10L): viewModel.readed
        flag 5 (0x20L): viewModel.sending
        flag 6 (0x40L): viewModel.recallContent
        flag 7 (0x80L): viewModel.success
        flag 8 (0x100L): viewModel.isP2P
        flag 9 (0x200L): viewModel.time
        flag 10 (0x400L): viewModel.fail
        flag 11 (0x800L): viewModel.unReadNum
        flag 12 (0x1000L): viewModel.oneself
        flag 13 (0x2000L): viewModel.showTime
        flag 14 (0x4000L): viewModel.nickName
        flag 15 (0x8000L): viewModel
        flag 16 (0x10000L): invalidate all
    flag mapping end*/
}
