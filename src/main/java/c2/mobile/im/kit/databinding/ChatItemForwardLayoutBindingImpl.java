package c2.mobile.im.kit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemForwardViewModel;
import c2.mobile.im.kit.ui.view.C2RoundImageView;
import c2.mobile.im.kit.utils.C2TimeUtils;

/**
 * Binds a ChatItemForwardViewModel to a chat row with a sent side and a receive side. Bits 0x1 to
 * 0x8000 of mDirtyFlags track the 16 observed view model fields, 0x10000 tracks a new view model,
 * and 0x20000 tracks a full invalidation. Bits from 0x40000 up are set only inside
 * executeBindings, to mark which side of a condition must be read.
 */
public class ChatItemForwardLayoutBindingImpl extends ChatItemForwardLayoutBinding  {

    /**
     * With no included layouts and no id-only views, mapBindings finds all 22 views by their
     * layout tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final LinearLayout rootLayout;
    private final TextView timeText;
    private final ConstraintLayout sentLayout;
    private final TextView sentTitleText;
    private final LinearLayout sentForwardContent;
    private final TextView sentFailText;
    private final TextView sentReadText;
    private final TextView sentUnreadCountText;
    private final TextView sentUnreadText;
    private final ProgressBar sendingProgress;
    private final LinearLayout messageLayout;
    private final ImageView sendRetryImage;
    private final TextView recallText;
    private final ConstraintLayout receiveLayout;
    private final LinearLayout receiveContentLayout;
    private final TextView receiveTitleText;
    private final LinearLayout receiveForwardContent;

    public ChatItemForwardLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 22 is the number of bound views, at indices 0 to 21 of the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ChatItemForwardLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of observed local fields, ids 0 to 15, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 16
            , (C2RoundImageView) bindings[5]
            , (AppCompatCheckBox) bindings[3]
            , (TextView) bindings[6]
            , (C2RoundImageView) bindings[11]
            , (LinearLayout) bindings[12]
            );
        // The tags only served to locate views in mapBindings. Clearing them frees each view's tag
        // for other use.
        this.chatReceiveAvatar.setTag(null);
        this.chatReceiveCheckBoxSelf.setTag(null);
        this.chatReceiveNickname.setTag(null);
        this.chatSentAvatar.setTag(null);
        this.chatSentContent.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeText = (TextView) bindings[1];
        this.timeText.setTag(null);
        this.sentLayout = (ConstraintLayout) bindings[10];
        this.sentLayout.setTag(null);
        this.sentTitleText = (TextView) bindings[13];
        this.sentTitleText.setTag(null);
        this.sentForwardContent = (LinearLayout) bindings[14];
        this.sentForwardContent.setTag(null);
        this.sentFailText = (TextView) bindings[15];
        this.sentFailText.setTag(null);
        this.sentReadText = (TextView) bindings[16];
        this.sentReadText.setTag(null);
        this.sentUnreadCountText = (TextView) bindings[17];
        this.sentUnreadCountText.setTag(null);
        this.sentUnreadText = (TextView) bindings[18];
        this.sentUnreadText.setTag(null);
        this.sendingProgress = (ProgressBar) bindings[19];
        this.sendingProgress.setTag(null);
        this.messageLayout = (LinearLayout) bindings[2];
        this.messageLayout.setTag(null);
        this.sendRetryImage = (ImageView) bindings[20];
        this.sendRetryImage.setTag(null);
        this.recallText = (TextView) bindings[21];
        this.recallText.setTag(null);
        this.receiveLayout = (ConstraintLayout) bindings[4];
        this.receiveLayout.setTag(null);
        this.receiveContentLayout = (LinearLayout) bindings[7];
        this.receiveContentLayout.setTag(null);
        this.receiveTitleText = (TextView) bindings[8];
        this.receiveTitleText.setTag(null);
        this.receiveForwardContent = (LinearLayout) bindings[9];
        this.receiveForwardContent.setTag(null);
        // Lets this binding be found again from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x20000 alone is enough because every mask in
                // executeBindings includes it; for example, 0x30001 & 0x20000 is non-zero.
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the writers use, so a bit set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id other than viewModel, so the caller can tell the variable does
        // not belong to this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ChatItemForwardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ChatItemForwardViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x10000 is in every mask, so a new view model re-registers every observable and
            // refreshes every view. A null view model binds false and null everywhere.
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration or updateLiveDataRegistration in
        // executeBindings, so these cases must match those ids. Each id marks bit 1 << id; for
        // example, id 12 (unReadNum) marks 0x1000.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRecall((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowCheck((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelItemSelected((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelReaded((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelTips((ObservableList<String>) object, fieldId);
            case 5 :
                return onChangeViewModelSending((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelRecallContent((LiveData<String>) object, fieldId);
            case 8 :
                return onChangeViewModelSuccess((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelIsP2P((LiveData<Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelTime((ObservableLong) object, fieldId);
            case 11 :
                return onChangeViewModelFail((ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelUnReadNum((LiveData<Integer>) object, fieldId);
            case 13 :
                return onChangeViewModelOneself((ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelShowTime((ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewModelNickName((LiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-object change notifications (BR._all) mark the field dirty. Any other fieldId
     * returns false and schedules no rebind.
     */
    private boolean onChangeViewModelRecall(ObservableBoolean ViewModelRecall, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCheck(ObservableBoolean ViewModelShowCheck, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemSelected(ObservableBoolean ViewModelItemSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReaded(LiveData<Boolean> ViewModelReaded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTips(ObservableList<String> ViewModelTips, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSending(ObservableBoolean ViewModelSending, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecallContent(LiveData<String> ViewModelRecallContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSuccess(ObservableBoolean ViewModelSuccess, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsP2P(LiveData<Boolean> ViewModelIsP2P, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(ObservableLong ViewModelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFail(ObservableBoolean ViewModelFail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnReadNum(LiveData<Integer> ViewModelUnReadNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOneself(ObservableBoolean ViewModelOneself, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTime(ObservableBoolean ViewModelShowTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickName(LiveData<String> ViewModelNickName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives while binding
            // sets fresh bits and causes another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatItemForwardViewModel viewModel = mViewModel;
        boolean viewModelSendingGet;
        boolean notRecall;
        String recallContentValue;
        String unReadNumText;
        String avatar;
        boolean notP2P;
        Boolean isP2PValue;
        boolean viewModelSuccessGet;
        boolean viewModelShowCheckGet;
        BindingCommand<Void> viewModelSelfAvatarOnLongClick;
        boolean viewModelRecallGet;
        BindingCommand<Void> viewModelItemLayoutOnClick;
        boolean notOneself;
        String nickNameValue;
        BindingCommand<View> viewModelMsgLongOnClick;
        BindingCommand viewModelAvatarOnLongClick;
        boolean isP2PUnboxed;
        boolean viewModelOneselfGet;
        boolean viewModelShowTimeGet;
        String messageTime;
        boolean showNickname;
        LiveData<Boolean> viewModelIsP2P;
        boolean viewModelItemSelectedGet;
        String viewModelTitle;
        ObservableList<String> viewModelTips;
        boolean viewModelFailGet;

        // 0x3ffff covers the 16 field bits plus the view model and invalidate-all bits. Every mask
        // below includes 0x30000, so a new view model or a full invalidation refreshes every view.
        if ((dirtyFlags & 0x3ffffL) != 0) {
            if ((dirtyFlags & 0x30001L) != 0) {
                ObservableBoolean viewModelRecall;
                if (viewModel != null) {
                    viewModelRecall = viewModel.recall;
                } else {
                    viewModelRecall = null;
                }
                updateRegistration(0, viewModelRecall);
                if (viewModelRecall != null) {
                    viewModelRecallGet = viewModelRecall.get();
                } else {
                    viewModelRecallGet = false;
                }
                notRecall = !viewModelRecallGet;
            } else {
                viewModelRecallGet = false;
                notRecall = false;
            }
            long showCheckFlags = dirtyFlags & 0x30002L;
            if (showCheckFlags != 0) {
                ObservableBoolean viewModelShowCheck;
                if (viewModel != null) {
                    viewModelShowCheck = viewModel.showCheck;
                    viewModelItemLayoutOnClick = viewModel.itemLayoutOnClick;
                } else {
                    viewModelItemLayoutOnClick = null;
                    viewModelShowCheck = null;
                }
                updateRegistration(1, viewModelShowCheck);
                if (viewModelShowCheck != null) {
                    viewModelShowCheckGet = viewModelShowCheck.get();
                } else {
                    viewModelShowCheckGet = false;
                }
                // showCheckFlags cannot have changed since the enclosing test, so this check
                // always passes.
                if (showCheckFlags != 0) {
                    // mark which click commands have to be read below
                    if (viewModelShowCheckGet) {
                        // In check mode only itemLayoutOnClick is used, so these bits leave the
                        // four individual commands unread.
                        dirtyFlags = dirtyFlags | 0x80000L | 0x200000L | 0x80000000L | 0x200000000L;
                    } else {
                        // These bits gate the reads of avatarOnClick (0x40000), msgReceiving
                        // (0x100000), msgOnClick (0x40000000) and msgSendRetry (0x100000000)
                        // further down.
                        dirtyFlags = dirtyFlags | 0x40000L | 0x100000L | 0x40000000L | 0x100000000L;
                    }
                }
            } else {
                viewModelItemLayoutOnClick = null;
                viewModelShowCheckGet = false;
            }
            if ((dirtyFlags & 0x30004L) != 0) {
                ObservableBoolean viewModelItemSelected;
                if (viewModel != null) {
                    viewModelItemSelected = viewModel.itemSelected;
                } else {
                    viewModelItemSelected = null;
                }
                updateRegistration(2, viewModelItemSelected);
                if (viewModelItemSelected != null) {
                    viewModelItemSelectedGet = viewModelItemSelected.get();
                } else {
                    viewModelItemSelectedGet = false;
                }
            } else {
                viewModelItemSelectedGet = false;
            }
            if ((dirtyFlags & 0x30010L) != 0) {
                if (viewModel != null) {
                    viewModelTips = viewModel.tips;
                } else {
                    viewModelTips = null;
                }
                updateRegistration(4, viewModelTips);
            } else {
                viewModelTips = null;
            }
            if ((dirtyFlags & 0x30020L) != 0) {
                ObservableBoolean viewModelSending;
                if (viewModel != null) {
                    viewModelSending = viewModel.sending;
                } else {
                    viewModelSending = null;
                }
                updateRegistration(5, viewModelSending);
                if (viewModelSending != null) {
                    viewModelSendingGet = viewModelSending.get();
                } else {
                    viewModelSendingGet = false;
                }
            } else {
                viewModelSendingGet = false;
            }
            // These long-click commands are plain fields with no observer. They are picked up only
            // when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x30000L) != 0 && viewModel != null) {
                viewModelAvatarOnLongClick = viewModel.avatarOnLongClick;
                viewModelSelfAvatarOnLongClick = viewModel.selfAvatarOnLongClick;
                viewModelMsgLongOnClick = viewModel.msgLongOnClick;
            } else {
                viewModelMsgLongOnClick = null;
                viewModelAvatarOnLongClick = null;
                viewModelSelfAvatarOnLongClick = null;
            }
            if ((dirtyFlags & 0x30040L) != 0) {
                ObservableField<String> title;
                if (viewModel != null) {
                    title = viewModel.title;
                } else {
                    title = null;
                }
                updateRegistration(6, title);
                if (title != null) {
                    viewModelTitle = title.get();
                } else {
                    viewModelTitle = null;
                }
            } else {
                viewModelTitle = null;
            }
            if ((dirtyFlags & 0x30080L) != 0) {
                LiveData<String> viewModelRecallContent;
                if (viewModel != null) {
                    viewModelRecallContent = viewModel.recallContent;
                } else {
                    viewModelRecallContent = null;
                }
                updateLiveDataRegistration(7, viewModelRecallContent);
                if (viewModelRecallContent != null) {
                    recallContentValue = viewModelRecallContent.getValue();
                } else {
                    recallContentValue = null;
                }
            } else {
                recallContentValue = null;
            }
            // 0x30308 covers success (0x100), isP2P (0x200) and readed (0x8). The unread labels
            // depend on all three, so a change to any of them re-reads success.
            long successFlags = dirtyFlags & 0x30308L;
            if (successFlags != 0) {
                ObservableBoolean viewModelSuccess;
                if (viewModel != null) {
                    viewModelSuccess = viewModel.success;
                } else {
                    viewModelSuccess = null;
                }
                updateRegistration(8, viewModelSuccess);
                if (viewModelSuccess != null) {
                    viewModelSuccessGet = viewModelSuccess.get();
                } else {
                    viewModelSuccessGet = false;
                }
                if (successFlags != 0) {
                    if (viewModelSuccessGet) {
                        // 0x2000000 asks for readed to be read, for the unread labels. It is set
                        // only when the message was sent successfully.
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0x30108L) != 0) {
                    // 0x8000000 also asks for readed, for the read label. That label depends on
                    // success or readed (mask 0x30108).
                    dirtyFlags |= viewModelSuccessGet ? 0x8000000L : 0x4000000L;
                }
            } else {
                viewModelSuccessGet = false;
            }
            if ((dirtyFlags & 0x30200L) != 0) {
                if (viewModel != null) {
                    viewModelIsP2P = viewModel.isP2P;
                } else {
                    viewModelIsP2P = null;
                }
                updateLiveDataRegistration(9, viewModelIsP2P);
                if (viewModelIsP2P != null) {
                    isP2PValue = viewModelIsP2P.getValue();
                } else {
                    isP2PValue = null;
                }
                // safeUnbox turns null into false, so an unset isP2P counts as not P2P and the
                // nickname is shown.
                isP2PUnboxed = ViewDataBinding.safeUnbox(isP2PValue);
                notP2P = !isP2PUnboxed;
                showNickname = ViewDataBinding.safeUnbox(Boolean.valueOf(notP2P));
            } else {
                viewModelIsP2P = null;
                isP2PValue = null;
                isP2PUnboxed = false;
                notP2P = false;
                showNickname = false;
            }
            if ((dirtyFlags & 0x30400L) != 0) {
                ObservableLong viewModelTime;
                if (viewModel != null) {
                    viewModelTime = viewModel.time;
                } else {
                    viewModelTime = null;
                }
                updateRegistration(10, viewModelTime);
                // A null time field is formatted as 0L.
                messageTime = C2TimeUtils.MessageTime(viewModelTime != null ? viewModelTime.get() : 0L);
            } else {
                messageTime = null;
            }
            if ((dirtyFlags & 0x30800L) != 0) {
                ObservableBoolean viewModelFail;
                if (viewModel != null) {
                    viewModelFail = viewModel.fail;
                } else {
                    viewModelFail = null;
                }
                updateRegistration(11, viewModelFail);
                if (viewModelFail != null) {
                    viewModelFailGet = viewModelFail.get();
                } else {
                    viewModelFailGet = false;
                }
            } else {
                viewModelFailGet = false;
            }
            if ((dirtyFlags & 0x31000L) != 0) {
                LiveData<Integer> viewModelUnReadNum;
                if (viewModel != null) {
                    viewModelUnReadNum = viewModel.unReadNum;
                } else {
                    viewModelUnReadNum = null;
                }
                updateLiveDataRegistration(12, viewModelUnReadNum);
                // For a value of 3 this gives "3" followed by the fixed suffix.
                unReadNumText = String.valueOf(viewModelUnReadNum != null ? viewModelUnReadNum.getValue() : null) + "\u4eba\u672a\u8bfb";
            } else {
                unReadNumText = null;
            }
            if ((dirtyFlags & 0x32000L) != 0) {
                ObservableBoolean viewModelOneself;
                if (viewModel != null) {
                    viewModelOneself = viewModel.oneself;
                } else {
                    viewModelOneself = null;
                }
                updateRegistration(13, viewModelOneself);
                if (viewModelOneself != null) {
                    viewModelOneselfGet = viewModelOneself.get();
                } else {
                    viewModelOneselfGet = false;
                }
                notOneself = !viewModelOneselfGet;
            } else {
                viewModelOneselfGet = false;
                notOneself = false;
            }
            if ((dirtyFlags & 0x34000L) != 0) {
                ObservableBoolean viewModelShowTime;
                if (viewModel != null) {
                    viewModelShowTime = viewModel.showTime;
                } else {
                    viewModelShowTime = null;
                }
                updateRegistration(14, viewModelShowTime);
                if (viewModelShowTime != null) {
                    viewModelShowTimeGet = viewModelShowTime.get();
                } else {
                    viewModelShowTimeGet = false;
                }
            } else {
                viewModelShowTimeGet = false;
            }
            if ((dirtyFlags & 0x38000L) != 0) {
                LiveData<String> viewModelNickName;
                if (viewModel != null) {
                    // The avatar comes from a getter and is not observed. It is re-read only when
                    // nickName changes, the view model is replaced, or everything is invalidated.
                    avatar = viewModel.getAvatar();
                    viewModelNickName = viewModel.nickName;
                } else {
                    viewModelNickName = null;
                    avatar = null;
                }
                updateLiveDataRegistration(15, viewModelNickName);
                if (viewModelNickName != null) {
                    nickNameValue = viewModelNickName.getValue();
                } else {
                    nickNameValue = null;
                }
            } else {
                avatar = null;
                nickNameValue = null;
            }
        } else {
            nickNameValue = null;
            messageTime = null;
            viewModelShowTimeGet = false;
            viewModelOneselfGet = false;
            viewModelSelfAvatarOnLongClick = null;
            viewModelMsgLongOnClick = null;
            viewModelAvatarOnLongClick = null;
            avatar = null;
            showNickname = false;
            viewModelShowCheckGet = false;
            viewModelItemSelectedGet = false;
            viewModelItemLayoutOnClick = null;
            recallContentValue = null;
            viewModelRecallGet = false;
            unReadNumText = null;
            viewModelFailGet = false;
            isP2PValue = null;
            viewModelTips = null;
            viewModelTitle = null;
            viewModelIsP2P = null;
            viewModelSuccessGet = false;
            isP2PUnboxed = false;
            notP2P = false;
            notOneself = false;
            viewModelSendingGet = false;
            notRecall = false;
        }
        BindingCommand viewModelMsgOnClick;
        if ((dirtyFlags & 0x40000000L) != 0 && viewModel != null) {
            viewModelMsgOnClick = viewModel.msgOnClick;
        } else {
            viewModelMsgOnClick = null;
        }
        BindingCommand viewModelMsgSendRetry;
        if ((dirtyFlags & 0x100000000L) != 0 && viewModel != null) {
            viewModelMsgSendRetry = viewModel.msgSendRetry;
        } else {
            viewModelMsgSendRetry = null;
        }
        boolean readedValue;
        boolean sentNotReaded;
        // 0xa000000 is 0x8000000 | 0x2000000, so readed is only read and registered while success
        // is true.
        if ((dirtyFlags & 0xa000000L) != 0) {
            LiveData<Boolean> viewModelReaded;
            if (viewModel != null) {
                viewModelReaded = viewModel.readed;
            } else {
                viewModelReaded = null;
            }
            updateLiveDataRegistration(3, viewModelReaded);
            readedValue = ViewDataBinding.safeUnbox(viewModelReaded != null ? viewModelReaded.getValue() : null);
            // The unread state needs bit 0x2000000 specifically. Bit 0x8000000 alone reads readed
            // only for the read label.
            if ((dirtyFlags & 0x2000000L) != 0) {
                sentNotReaded = !readedValue;
            } else {
                sentNotReaded = false;
            }
        } else {
            readedValue = false;
            sentNotReaded = false;
        }
        BindingCommand viewModelAvatarOnClick;
        if ((dirtyFlags & 0x40000L) != 0 && viewModel != null) {
            viewModelAvatarOnClick = viewModel.avatarOnClick;
        } else {
            viewModelAvatarOnClick = null;
        }
        BindingCommand viewModelMsgReceiving;
        if ((dirtyFlags & 0x100000L) != 0 && viewModel != null) {
            viewModelMsgReceiving = viewModel.msgReceiving;
        } else {
            viewModelMsgReceiving = null;
        }
        // while items can be checked every click goes to the item layout command
        BindingCommand msgClickCommand;
        BindingCommand retryClickCommand;
        BindingCommand receivingClickCommand;
        BindingCommand avatarClickCommand;
        if ((dirtyFlags & 0x30002L) != 0) {
            // The three lines after this one follow the same rule.
            msgClickCommand = viewModelShowCheckGet ? viewModelItemLayoutOnClick : viewModelMsgOnClick;
            retryClickCommand = viewModelShowCheckGet ? viewModelItemLayoutOnClick : viewModelMsgSendRetry;
            receivingClickCommand = viewModelShowCheckGet ? viewModelItemLayoutOnClick : viewModelMsgReceiving;
            avatarClickCommand = viewModelShowCheckGet ? viewModelItemLayoutOnClick : viewModelAvatarOnClick;
        } else {
            msgClickCommand = null;
            avatarClickCommand = null;
            receivingClickCommand = null;
            retryClickCommand = null;
        }
        long successNotReadedFlags = dirtyFlags & 0x30308L;
        if (successNotReadedFlags != 0) {
            // A message that was not sent successfully shows no unread label, whatever readed
            // holds.
            if (!viewModelSuccessGet) {
                sentNotReaded = false;
            }
            if (successNotReadedFlags != 0) {
                long flagsWithNotReaded;
                long p2pFlag;
                if (sentNotReaded) {
                    // 0x800000 and 0x20000000 request the isP2P re-read below. That read is needed
                    // only when an unread label may be shown.
                    flagsWithNotReaded = dirtyFlags | 0x800000L;
                    p2pFlag = 0x20000000L;
                } else {
                    flagsWithNotReaded = dirtyFlags | 0x400000L;
                    p2pFlag = 0x10000000L;
                }
                dirtyFlags = flagsWithNotReaded | p2pFlag;
            }
        } else {
            sentNotReaded = false;
        }
        long successReadedFlags = dirtyFlags & 0x30108L;
        // The read label shows only for a message that was sent successfully and has been read.
        boolean showReaded = successReadedFlags != 0 && viewModelSuccessGet && readedValue;
        // Re-reads isP2P after the unread state is known. If the LiveData is null, it falls back
        // to the value read earlier.
        if ((dirtyFlags & 0x20800000L) != 0) {
            if (viewModel != null) {
                viewModelIsP2P = viewModel.isP2P;
            }
            updateLiveDataRegistration(9, viewModelIsP2P);
            isP2PUnboxed = ViewDataBinding.safeUnbox(viewModelIsP2P != null ? viewModelIsP2P.getValue() : isP2PValue);
            // notP2P is recomputed only on the unread-label path. Otherwise it keeps the value
            // from the isP2P block above.
            if ((dirtyFlags & 0x20000000L) != 0) {
                notP2P = !isP2PUnboxed;
            }
        }
        long unreadVisibilityFlags = dirtyFlags & 0x30308L;
        boolean showUnreadP2P;
        boolean showUnreadCount;
        if (unreadVisibilityFlags != 0) {
            // For a sent, unread message, a P2P chat shows sentUnreadText and any other chat shows
            // the unread count. Both stay hidden otherwise.
            showUnreadP2P = sentNotReaded && isP2PUnboxed;
            showUnreadCount = sentNotReaded && notP2P;
        } else {
            showUnreadCount = false;
            showUnreadP2P = false;
        }

        // Both content views share msgLongOnClick. Each avatar gets its own long-click command.
        if ((dirtyFlags & 0x30000L) != 0) {
            ViewAdapter.onLongClickCommand(this.chatReceiveAvatar, viewModelAvatarOnLongClick);
            ViewAdapter.onLongClickCommand(this.chatSentAvatar, viewModelSelfAvatarOnLongClick);
            ViewAdapter.onLongClickCommandView(this.chatSentContent, viewModelMsgLongOnClick);
            ViewAdapter.onLongClickCommandView(this.receiveContentLayout, viewModelMsgLongOnClick);
        }
        if ((dirtyFlags & 0x38000L) != 0) {
            // Both avatars are bound to the same avatar and nickname values.
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setHeadUrl(this.chatReceiveAvatar, avatar, nickNameValue, 0, 0);
            TextViewBindingAdapter.setText(this.chatReceiveNickname, nickNameValue);
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setHeadUrl(this.chatSentAvatar, avatar, nickNameValue, 0, 0);
        }
        if ((dirtyFlags & 0x30002L) != 0) {
            // The check-mode state is passed along with each command. avatarClickCommand is
            // already itemLayoutOnClick while check mode is on.
            ViewAdapter.onClickCommand(this.chatReceiveAvatar, avatarClickCommand, viewModelShowCheckGet);
            ViewAdapter.visiblefromLeft(this.chatReceiveCheckBoxSelf, viewModelShowCheckGet);
            ViewAdapter.onClickCommand(this.chatSentAvatar, avatarClickCommand, viewModelShowCheckGet);
            ViewAdapter.onClickCommand(this.chatSentContent, msgClickCommand, viewModelShowCheckGet);
            // The read text and the unread count share one click command.
            ViewAdapter.onClickCommand(this.sentReadText, receivingClickCommand, viewModelShowCheckGet);
            ViewAdapter.onClickCommand(this.sentUnreadCountText, receivingClickCommand, viewModelShowCheckGet);
            // messageLayout always uses itemLayoutOnClick, in check mode or not.
            ViewAdapter.onClickCommand(this.messageLayout, viewModelItemLayoutOnClick, viewModelShowCheckGet);
            ViewAdapter.onClickCommand(this.sendRetryImage, retryClickCommand, viewModelShowCheckGet);
            ViewAdapter.onClickCommand(this.receiveContentLayout, msgClickCommand, viewModelShowCheckGet);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.chatReceiveCheckBoxSelf, viewModelItemSelectedGet);
        }
        if ((dirtyFlags & 0x30200L) != 0) {
            ViewAdapter.isVisible(this.chatReceiveNickname, showNickname);
        }
        if ((dirtyFlags & 0x30400L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, messageTime);
        }
        if ((dirtyFlags & 0x34000L) != 0) {
            ViewAdapter.isVisible(this.timeText, viewModelShowTimeGet);
        }
        if ((dirtyFlags & 0x32000L) != 0) {
            // Exactly one of the sent and receive layouts is visible, since notOneself is computed
            // from the same value in the same pass.
            ViewAdapter.isVisible(this.sentLayout, viewModelOneselfGet);
            ViewAdapter.isVisible(this.receiveLayout, notOneself);
        }
        if ((dirtyFlags & 0x30040L) != 0) {
            TextViewBindingAdapter.setText(this.sentTitleText, viewModelTitle);
            TextViewBindingAdapter.setText(this.receiveTitleText, viewModelTitle);
        }
        if ((dirtyFlags & 0x30010L) != 0) {
            // Both sides receive the same tips list. Only the visible side's layout is seen.
            c2.mobile.im.kit.binding.viewadapter.viewpager.ViewAdapter.setForwardContent(this.sentForwardContent, viewModelTips, 0);
            c2.mobile.im.kit.binding.viewadapter.viewpager.ViewAdapter.setForwardContent(this.receiveForwardContent, viewModelTips, 0);
        }
        if ((dirtyFlags & 0x30800L) != 0) {
            // The fail text and the retry image always share one visibility.
            ViewAdapter.isVisible(this.sentFailText, viewModelFailGet);
            ViewAdapter.isVisible(this.sendRetryImage, viewModelFailGet);
        }
        if (successReadedFlags != 0) {
            ViewAdapter.isVisible(this.sentReadText, showReaded);
        }
        if ((dirtyFlags & 0x31000L) != 0) {
            TextViewBindingAdapter.setText(this.sentUnreadCountText, unReadNumText);
        }
        if (unreadVisibilityFlags != 0) {
            ViewAdapter.isVisible(this.sentUnreadCountText, showUnreadCount);
            ViewAdapter.isVisible(this.sentUnreadText, showUnreadP2P);
        }
        if ((dirtyFlags & 0x30020L) != 0) {
            ViewAdapter.isVisible(this.sendingProgress, viewModelSendingGet);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            // A recalled message hides messageLayout and shows recallText in its place.
            ViewAdapter.isVisible(this.messageLayout, notRecall);
            ViewAdapter.isVisible(this.recallText, viewModelRecallGet);
        }
        if ((dirtyFlags & 0x30080L) != 0) {
            TextViewBindingAdapter.setText(this.recallText, recallContentValue);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 0x20000
     * before the first bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
