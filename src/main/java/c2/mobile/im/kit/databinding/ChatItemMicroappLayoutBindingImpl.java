/*
 * Binds a chat-list row for a mini-app message to a ChatItemMicroAppViewModel: the app name, icon,
 * description and image; the time header; the sender nickname and avatars; the sending, failed,
 * read and unread markers; the recall text; and the selection checkbox. Each observable field of
 * the view model has a bit in mDirtyFlags. When it changes, onFieldChange sets that bit and the
 * framework schedules a rebind. executeBindings then takes and clears the bits, rereads only the
 * affected values, re-registers listeners and writes to the views. setViewModel sets bit 18 and
 * invalidateAll sets bit 19, and every update mask includes both bits, so either one refreshes the
 * whole row.
 */
package c2.mobile.im.kit.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemMicroAppViewModel;
import c2.mobile.im.kit.ui.view.C2RoundImageView;
import c2.mobile.im.kit.utils.C2TimeUtils;

public class ChatItemMicroappLayoutBindingImpl extends ChatItemMicroappLayoutBinding {

    /**
     * Both tables are null, so mapBindings finds views only through their binding tags; the row
     * has no included layouts and no views mapped by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Time header text; its text comes from viewModel.time and its visibility from
     * viewModel.showTime.
     */
    @NonNull
    private final TextView mboundView1;
    /**
     * Container shown only when viewModel.oneself is true; mboundView4 is its counterpart for the
     * opposite case.
     */
    @NonNull
    private final ConstraintLayout mboundView11;
    /**
     * Shown only while viewModel.fail is true.
     */
    @NonNull
    private final TextView mboundView17;
    /**
     * Shown when the message succeeded and readed is true; clicks run msgReceiving, or the item
     * click in selection mode.
     */
    @NonNull
    private final TextView mboundView18;
    /**
     * Shows the unread-count text; visible only when the message succeeded, is not read yet, and
     * the chat is not P2P.
     */
    @NonNull
    private final TextView mboundView19;
    /**
     * Message body layout; it is hidden once the message is recalled and its click always runs
     * itemLayoutOnClick.
     */
    @NonNull
    private final LinearLayout mboundView2;
    /**
     * Visible only when the message succeeded, is unread, and isP2P is true.
     */
    @NonNull
    private final TextView mboundView20;
    /**
     * Visible while viewModel.sending is true.
     */
    @NonNull
    private final ProgressBar mboundView21;
    /**
     * Shown together with mboundView17 on failure; its click runs msgSendRetry outside selection
     * mode.
     */
    @NonNull
    private final ImageView mboundView22;
    /**
     * Shows recallContent and is visible only when recall is true, which is the reverse of
     * mboundView2.
     */
    @NonNull
    private final TextView mboundView23;
    /**
     * Container shown when oneself is false.
     */
    @NonNull
    private final ConstraintLayout mboundView4;

    /**
     * mapBindings walks the inflated row and fills a 24-slot array, putting each tagged view at
     * its index. The private constructor then casts those slots to the typed fields.
     */
    public ChatItemMicroappLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ChatItemMicroappLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 18 is the number of observable local field ids, 0 to 17, that onFieldChange
        // dispatches on. The views are passed to the base class in the order its constructor
        // declares, not in index order.
        super(bindingComponent, root, 18
            , (C2RoundImageView) bindings[5]
            , (AppCompatCheckBox) bindings[3]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[13]
            , (C2RoundImageView) bindings[12]
            , (TextView) bindings[9]
            , (ImageView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[15]
            , (ImageView) bindings[16]
            , (TextView) bindings[14]
            );
        // Tags hold the mapping markers used by mapBindings; clearing them after mapping leaves
        // each view's tag free for other use.
        this.chatReceiveAvatar.setTag(null);
        this.chatReceiveCheckBoxSelf.setTag(null);
        this.chatReceiveContent.setTag(null);
        this.chatReceiveNickname.setTag(null);
        this.chatSendContent.setTag(null);
        this.chatSentAvatar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (ConstraintLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (ProgressBar) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (ImageView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView4 = (ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.receiveAppDesc.setTag(null);
        this.receiveAppImg.setTag(null);
        this.receiveAppName.setTag(null);
        this.sendAppDesc.setTag(null);
        this.sendAppImg.setTag(null);
        this.sendAppName.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Schedules the first full bind. Without this call nothing would be written until some
        // observable fired.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending. This includes the all-ones start value, which the
        // constructor replaces with flag 19 anyway.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Any other id returns false and leaves the state
        // unchanged. A value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemMicroAppViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemMicroAppViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 18 is part of every update mask, so a new view model rebinds every view and
            // re-registers listeners on all of its observables.
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Requests the rebind from the base class. The bind itself runs later and reads all state
        // through the dirty bits set above.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowCheck((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelItemSelected((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelSending((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelRecallContent((LiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelFail((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelUnReadNum((LiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelOneself((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelIcon((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelRecall((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelReaded((LiveData<Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelDesc((ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeViewModelSuccess((ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelIsP2P((LiveData<Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelTime((ObservableLong) object, fieldId);
            case 15 :
                return onChangeViewModelImage((ObservableField<String>) object, fieldId);
            case 16 :
                return onChangeViewModelShowTime((ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeViewModelNickName((LiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * All handlers follow the same rule: only a whole-object change (BR._all) sets the bit and
     * returns true. Any other fieldId returns false, so no rebind is triggered.
     */
    private boolean onChangeViewModelShowCheck(ObservableBoolean ViewModelShowCheck, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemSelected(ObservableBoolean ViewModelItemSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSending(ObservableBoolean ViewModelSending, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * recallContent is a LiveData. It is registered through updateLiveDataRegistration, but a
     * change still arrives here and sets bit 3.
     */
    private boolean onChangeViewModelRecallContent(LiveData<String> ViewModelRecallContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFail(ObservableBoolean ViewModelFail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnReadNum(LiveData<Integer> ViewModelUnReadNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOneself(ObservableBoolean ViewModelOneself, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIcon(ObservableField<String> ViewModelIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecall(ObservableBoolean ViewModelRecall, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 for readed. This observer is only (re)registered when success is true; see the readed
     * block in executeBindings.
     */
    private boolean onChangeViewModelReaded(LiveData<Boolean> ViewModelReaded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDesc(ObservableField<String> ViewModelDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSuccess(ObservableBoolean ViewModelSuccess, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 for isP2P. The isP2P value feeds the nickname visibility and the choice between the
     * P2P and group unread markers.
     */
    private boolean onChangeViewModelIsP2P(LiveData<Boolean> ViewModelIsP2P, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 for time. It drives only the header text; the header's visibility comes from
     * showTime.
     */
    private boolean onChangeViewModelTime(ObservableLong ViewModelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(ObservableField<String> ViewModelImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTime(ObservableBoolean ViewModelShowTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 for nickName. It refreshes the avatars and the nickname together, because the avatar
     * getter is read in the same block.
     */
    private boolean onChangeViewModelNickName(LiveData<String> ViewModelNickName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so one pass sees the same instance from start to
        // end.
        ChatItemMicroAppViewModel viewModel = mViewModel;
        int defaultImageRes = 0;
        // The default image resource is needed by both the image binding (bit 15) and the icon
        // binding (bit 7), so either bit loads it.
        if ((dirtyFlags & 0xc8080L) != 0) {
            defaultImageRes = R.mipmap.ease_default_image;
        }
        int iconSizeRes = 0;
        // Only the icon binding uses this size resource, so it is loaded just for bit 7 or a full
        // refresh.
        if ((dirtyFlags & 0xc0080L) != 0) {
            iconSizeRes = R.dimen.dimen_18dp;
        }
        boolean viewModelSuccessGet = false;
        Boolean viewModelIsP2PValue = null;
        String viewModelNickNameValue = null;
        boolean viewModelIsP2PNot = false;
        boolean viewModelRecallNot = false;
        boolean viewModelSendingGet = false;
        boolean viewModelNickNameEmpty = false;
        BindingCommand viewModelAvatarOnLongClick = null;
        String viewModelGetAvatar = null;
        boolean viewModelOneselfNot = false;
        BindingCommand<Void> viewModelSelfAvatarOnLongClick = null;
        boolean viewModelShowCheckGet = false;
        BindingCommand<View> viewModelMsgLongOnClick = null;
        BindingCommand<Void> viewModelItemLayoutOnClick = null;
        boolean viewModelIsP2PUnboxed = false;
        String viewModelUnReadNumText = null;
        boolean viewModelRecallGet = false;
        String viewModelRecallContentValue = null;
        boolean viewModelOneselfGet = false;
        boolean viewModelShowTimeGet = false;
        String viewModelTimeText = null;
        boolean viewModelIsP2PNotUnboxed = false;
        boolean viewModelItemSelectedGet = false;
        LiveData<Boolean> viewModelIsP2P = null;
        boolean viewModelFailGet = false;
        String viewModelDescGet = null;
        String viewModelImageGet = null;
        String viewModelNameGet = null;
        String viewModelIconGet = null;

        // 0xfffff covers flags 0 to 19. Every read below is skipped unless some watched value or
        // the view model itself changed.
        if ((dirtyFlags & 0xfffffL) != 0) {
            // Each block follows the same order: fetch the observable (null when there is no view
            // model), update the registration so the old one stops notifying and the new one
            // starts, and read the value, which stays false or null if the observable is missing.
            if ((dirtyFlags & 0xc0001L) != 0) {
                ObservableBoolean viewModelShowCheck = null;
                if (viewModel != null) {
                    viewModelShowCheck = viewModel.showCheck;
                    viewModelItemLayoutOnClick = viewModel.itemLayoutOnClick;
                }
                updateRegistration(0, viewModelShowCheck);
                if (viewModelShowCheck != null) {
                    viewModelShowCheckGet = viewModelShowCheck.get();
                }
                // These bits select the click commands for the current mode. When showCheck is
                // false, bits 20, 24, 26 and 28 let the normal avatar, message, retry and
                // receiving commands be read below. When it is true, bits 21, 25, 27 and 29 mark
                // that they are not read.
                if (viewModelShowCheckGet) {
                    dirtyFlags |= 0x200000L | 0x2000000L | 0x8000000L | 0x20000000L;
                } else {
                    dirtyFlags |= 0x100000L | 0x1000000L | 0x4000000L | 0x10000000L;
                }
            }
            if ((dirtyFlags & 0xc0002L) != 0) {
                ObservableBoolean viewModelItemSelected = null;
                if (viewModel != null) {
                    viewModelItemSelected = viewModel.itemSelected;
                }
                updateRegistration(1, viewModelItemSelected);
                if (viewModelItemSelected != null) {
                    viewModelItemSelectedGet = viewModelItemSelected.get();
                }
            }
            if ((dirtyFlags & 0xc0004L) != 0) {
                ObservableBoolean viewModelSending = null;
                if (viewModel != null) {
                    viewModelSending = viewModel.sending;
                }
                updateRegistration(2, viewModelSending);
                if (viewModelSending != null) {
                    viewModelSendingGet = viewModelSending.get();
                }
            }
            // The long-click commands are plain fields, not observables, so they are refreshed
            // only when the view model is set or everything is invalidated.
            if ((dirtyFlags & 0xc0000L) != 0 && viewModel != null) {
                viewModelAvatarOnLongClick = viewModel.avatarOnLongClick;
                viewModelMsgLongOnClick = viewModel.msgLongOnClick;
                viewModelSelfAvatarOnLongClick = viewModel.selfAvatarOnLongClick;
            }
            if ((dirtyFlags & 0xc0008L) != 0) {
                LiveData<String> viewModelRecallContent = null;
                if (viewModel != null) {
                    viewModelRecallContent = viewModel.recallContent;
                }
                updateLiveDataRegistration(3, viewModelRecallContent);
                if (viewModelRecallContent != null) {
                    viewModelRecallContentValue = viewModelRecallContent.getValue();
                }
            }
            if ((dirtyFlags & 0xc0010L) != 0) {
                ObservableBoolean viewModelFail = null;
                if (viewModel != null) {
                    viewModelFail = viewModel.fail;
                }
                updateRegistration(4, viewModelFail);
                if (viewModelFail != null) {
                    viewModelFailGet = viewModelFail.get();
                }
            }
            // unReadNum is read as a boxed value inside String.valueOf. A count of 3 gives "3"
            // followed by the fixed suffix.
            if ((dirtyFlags & 0xc0020L) != 0) {
                LiveData<Integer> viewModelUnReadNum = null;
                if (viewModel != null) {
                    viewModelUnReadNum = viewModel.unReadNum;
                }
                updateLiveDataRegistration(5, viewModelUnReadNum);
                viewModelUnReadNumText = String.valueOf(viewModelUnReadNum != null ? viewModelUnReadNum.getValue() : null) + "人未读";
            }
            // The negated value drives mboundView4, so the two containers never show at the same
            // time.
            if ((dirtyFlags & 0xc0040L) != 0) {
                ObservableBoolean viewModelOneself = null;
                if (viewModel != null) {
                    viewModelOneself = viewModel.oneself;
                }
                updateRegistration(6, viewModelOneself);
                if (viewModelOneself != null) {
                    viewModelOneselfGet = viewModelOneself.get();
                }
                viewModelOneselfNot = !viewModelOneselfGet;
            }
            if ((dirtyFlags & 0xc0080L) != 0) {
                ObservableField<String> viewModelIcon = null;
                if (viewModel != null) {
                    viewModelIcon = viewModel.icon;
                }
                updateRegistration(7, viewModelIcon);
                if (viewModelIcon != null) {
                    viewModelIconGet = viewModelIcon.get();
                }
            }
            if ((dirtyFlags & 0xc0100L) != 0) {
                ObservableField<String> viewModelName = null;
                if (viewModel != null) {
                    viewModelName = viewModel.name;
                }
                updateRegistration(8, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.get();
                }
            }
            // recall is kept along with its negation so that the body and the recall text swap
            // visibility.
            if ((dirtyFlags & 0xc0200L) != 0) {
                ObservableBoolean viewModelRecall = null;
                if (viewModel != null) {
                    viewModelRecall = viewModel.recall;
                }
                updateRegistration(9, viewModelRecall);
                if (viewModelRecall != null) {
                    viewModelRecallGet = viewModelRecall.get();
                }
                viewModelRecallNot = !viewModelRecallGet;
            }
            if ((dirtyFlags & 0xc0800L) != 0) {
                ObservableField<String> viewModelDesc = null;
                if (viewModel != null) {
                    viewModelDesc = viewModel.desc;
                }
                updateRegistration(11, viewModelDesc);
                if (viewModelDesc != null) {
                    viewModelDescGet = viewModelDesc.get();
                }
            }
            // 0xc3400 covers success, readed and isP2P, because the unread and read markers
            // combine all three. Success is read whenever any of them changes.
            if ((dirtyFlags & 0xc3400L) != 0) {
                ObservableBoolean viewModelSuccess = null;
                if (viewModel != null) {
                    viewModelSuccess = viewModel.success;
                }
                updateRegistration(12, viewModelSuccess);
                if (viewModelSuccess != null) {
                    viewModelSuccessGet = viewModelSuccess.get();
                }
                // Bit 33 when success is true, bit 32 when it is false. The readed block below
                // runs only under bit 33 or 35, so a message that did not succeed never reads
                // readed.
                if (viewModelSuccessGet) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
                // Bit 35 is set only for success changes or readed changes, not for isP2P changes.
                // It feeds successAndReaded.
                if ((dirtyFlags & 0xc1400L) != 0) {
                    dirtyFlags |= viewModelSuccessGet ? 0x800000000L : 0x400000000L;
                }
            }
            if ((dirtyFlags & 0xc2000L) != 0) {
                if (viewModel != null) {
                    viewModelIsP2P = viewModel.isP2P;
                }
                updateLiveDataRegistration(13, viewModelIsP2P);
                if (viewModelIsP2P != null) {
                    viewModelIsP2PValue = viewModelIsP2P.getValue();
                }
                // safeUnbox turns a null LiveData value into false. An unknown chat type is
                // therefore treated as not P2P, which shows the nickname.
                viewModelIsP2PUnboxed = ViewDataBinding.safeUnbox(viewModelIsP2PValue);
                viewModelIsP2PNot = !viewModelIsP2PUnboxed;
                viewModelIsP2PNotUnboxed = ViewDataBinding.safeUnbox(viewModelIsP2PNot);
            }
            if ((dirtyFlags & 0xc4000L) != 0) {
                ObservableLong viewModelTime = null;
                if (viewModel != null) {
                    viewModelTime = viewModel.time;
                }
                updateRegistration(14, viewModelTime);
                // A missing time observable is formatted as 0L rather than skipped, so the header
                // still gets text.
                viewModelTimeText = C2TimeUtils.MessageTime(viewModelTime != null ? viewModelTime.get() : 0L);
            }
            if ((dirtyFlags & 0xc8000L) != 0) {
                ObservableField<String> viewModelImage = null;
                if (viewModel != null) {
                    viewModelImage = viewModel.image;
                }
                updateRegistration(15, viewModelImage);
                if (viewModelImage != null) {
                    viewModelImageGet = viewModelImage.get();
                }
            }
            if ((dirtyFlags & 0xd0000L) != 0) {
                ObservableBoolean viewModelShowTime = null;
                if (viewModel != null) {
                    viewModelShowTime = viewModel.showTime;
                }
                updateRegistration(16, viewModelShowTime);
                if (viewModelShowTime != null) {
                    viewModelShowTimeGet = viewModelShowTime.get();
                }
            }
            // getAvatar() is read here, so the avatar is refreshed only on nickname changes, a new
            // view model, or a full refresh.
            if ((dirtyFlags & 0xe0000L) != 0) {
                LiveData<String> viewModelNickName = null;
                if (viewModel != null) {
                    viewModelGetAvatar = viewModel.getAvatar();
                    viewModelNickName = viewModel.nickName;
                }
                updateLiveDataRegistration(17, viewModelNickName);
                if (viewModelNickName != null) {
                    viewModelNickNameValue = viewModelNickName.getValue();
                }
                // null and "" both count as empty. Bit 31 then loads getUserId below as the
                // fallback name; bit 30 marks that it is not needed.
                viewModelNickNameEmpty = TextUtils.isEmpty(viewModelNickNameValue);
                if (viewModelNickNameEmpty) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
        }

        // Read only under bit 20, which is set when showCheck is false, so in selection mode this
        // command is never fetched.
        BindingCommand viewModelAvatarOnClick = null;
        if ((dirtyFlags & 0x100000L) != 0 && viewModel != null) {
            viewModelAvatarOnClick = viewModel.avatarOnClick;
        }
        String viewModelGetUserId = null;
        // The user id is fetched only when the nickname is empty. For example, a nickname of ""
        // shows getUserId() in chatReceiveNickname.
        if ((dirtyFlags & 0x80000000L) != 0 && viewModel != null) {
            viewModelGetUserId = viewModel.getUserId();
        }
        BindingCommand viewModelMsgOnClick = null;
        if ((dirtyFlags & 0x1000000L) != 0 && viewModel != null) {
            viewModelMsgOnClick = viewModel.msgOnClick;
        }
        BindingCommand viewModelMsgSendRetry = null;
        if ((dirtyFlags & 0x4000000L) != 0 && viewModel != null) {
            viewModelMsgSendRetry = viewModel.msgSendRetry;
        }
        boolean viewModelReadedUnboxed = false;
        boolean viewModelReadedNot = false;
        // Runs only under bit 33 or 35, which means success is true. When success is false, readed
        // is neither read nor re-registered, and readedUnboxed stays false.
        if ((dirtyFlags & 0xa00000000L) != 0) {
            LiveData<Boolean> viewModelReaded = null;
            if (viewModel != null) {
                viewModelReaded = viewModel.readed;
            }
            updateLiveDataRegistration(10, viewModelReaded);
            viewModelReadedUnboxed = ViewDataBinding.safeUnbox(viewModelReaded != null ? viewModelReaded.getValue() : null);
            // The negation is needed only for the unread case (bit 33). The read marker uses the
            // plain value.
            if ((dirtyFlags & 0x200000000L) != 0) {
                viewModelReadedNot = !viewModelReadedUnboxed;
            }
        }
        BindingCommand viewModelMsgReceiving = null;
        if ((dirtyFlags & 0x10000000L) != 0 && viewModel != null) {
            viewModelMsgReceiving = viewModel.msgReceiving;
        }
        if ((dirtyFlags & 0xc0001L) != 0) {
            // in selection mode every click is routed to the item click
            if (viewModelShowCheckGet) {
                viewModelAvatarOnClick = viewModelItemLayoutOnClick;
                viewModelMsgOnClick = viewModelItemLayoutOnClick;
                viewModelMsgSendRetry = viewModelItemLayoutOnClick;
                viewModelMsgReceiving = viewModelItemLayoutOnClick;
            }
        } else {
            viewModelMsgSendRetry = null;
            viewModelMsgReceiving = null;
            viewModelMsgOnClick = null;
            viewModelAvatarOnClick = null;
        }
        String viewModelNickNameOrUserId = null;
        // Runs whenever the nickname block ran, which means viewModelNickNameEmpty and the
        // possible user id are both ready.
        if ((dirtyFlags & 0xe0000L) != 0) {
            viewModelNickNameOrUserId = viewModelNickNameEmpty ? viewModelGetUserId : viewModelNickNameValue;
        }
        boolean successAndUnread = false;
        // Success and not read. Bits 23 and 37 ask for the chat type below; bits 22 and 36 mean it
        // is not needed. Example: success true and readed false gives true.
        if ((dirtyFlags & 0xc3400L) != 0) {
            successAndUnread = viewModelSuccessGet && viewModelReadedNot;
            if (successAndUnread) {
                dirtyFlags |= 0x800000L | 0x2000000000L;
            } else {
                dirtyFlags |= 0x400000L | 0x1000000000L;
            }
        }
        boolean successAndReaded = false;
        if ((dirtyFlags & 0xc1400L) != 0) {
            successAndReaded = viewModelSuccessGet && viewModelReadedUnboxed;
        }
        // The isP2P block above runs only when isP2P itself is dirty. When only success or readed
        // changed, isP2P is read here instead, so the P2P or group choice uses the current value.
        if ((dirtyFlags & 0x2000800000L) != 0) {
            if (viewModel != null) {
                viewModelIsP2P = viewModel.isP2P;
            }
            updateLiveDataRegistration(13, viewModelIsP2P);
            // If the observable is missing, it falls back to the value read earlier in this pass.
            // That value is still null in that case, so safeUnbox gives false.
            viewModelIsP2PUnboxed = ViewDataBinding.safeUnbox(viewModelIsP2P != null ? viewModelIsP2P.getValue() : viewModelIsP2PValue);
            if ((dirtyFlags & 0x2000000000L) != 0) {
                viewModelIsP2PNot = !viewModelIsP2PUnboxed;
            }
        }
        boolean unreadP2PVisible = false;
        boolean unreadGroupVisible = false;
        // At most one of the two unread markers is visible. With success, no read and isP2P true,
        // only mboundView20 shows; with isP2P false, only mboundView19 shows.
        if ((dirtyFlags & 0xc3400L) != 0) {
            unreadP2PVisible = successAndUnread && viewModelIsP2PUnboxed;
            unreadGroupVisible = successAndUnread && viewModelIsP2PNot;
        }

        // Long-click bindings change only with the view model. Message long-clicks run the same
        // command on both the received and the sent content.
        if ((dirtyFlags & 0xc0000L) != 0) {
            ViewAdapter.onLongClickCommand(this.chatReceiveAvatar, viewModelAvatarOnLongClick);
            ViewAdapter.onLongClickCommandView(this.chatReceiveContent, viewModelMsgLongOnClick);
            ViewAdapter.onLongClickCommandView(this.chatSendContent, viewModelMsgLongOnClick);
            ViewAdapter.onLongClickCommand(this.chatSentAvatar, viewModelSelfAvatarOnLongClick);
        }
        // Both avatars get the same avatar URL and nickname. The header name shows the nickname
        // or, when that is empty, the user id.
        if ((dirtyFlags & 0xe0000L) != 0) {
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setHeadUrl(this.chatReceiveAvatar, viewModelGetAvatar, viewModelNickNameValue, 0, 0);
            TextViewBindingAdapter.setText(this.chatReceiveNickname, viewModelNickNameOrUserId);
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setHeadUrl(this.chatSentAvatar, viewModelGetAvatar, viewModelNickNameValue, 0, 0);
        }
        // Each normal click binding also gets showCheck. In selection mode the commands were
        // already replaced with itemLayoutOnClick, and the body layout always uses
        // itemLayoutOnClick.
        if ((dirtyFlags & 0xc0001L) != 0) {
            ViewAdapter.onClickCommand(this.chatReceiveAvatar, viewModelAvatarOnClick, viewModelShowCheckGet);
            // The checkbox is shown or hidden with showCheck and its checked state follows
            // itemSelected, so selection mode and selection state update on their own.
            ViewAdapter.visiblefromLeft(this.chatReceiveCheckBoxSelf, viewModelShowCheckGet);
            ViewAdapter.onClickCommand(this.chatReceiveContent, viewModelMsgOnClick, viewModelShowCheckGet);
            ViewAdapter.onClickCommand(this.chatSendContent, viewModelMsgOnClick, viewModelShowCheckGet);
            ViewAdapter.onClickCommand(this.chatSentAvatar, viewModelAvatarOnClick, viewModelShowCheckGet);
            ViewAdapter.onClickCommand(this.mboundView18, viewModelMsgReceiving, viewModelShowCheckGet);
            ViewAdapter.onClickCommand(this.mboundView19, viewModelMsgReceiving, viewModelShowCheckGet);
            ViewAdapter.onClickCommand(this.mboundView2, viewModelItemLayoutOnClick, viewModelShowCheckGet);
            ViewAdapter.onClickCommand(this.mboundView22, viewModelMsgSendRetry, viewModelShowCheckGet);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.chatReceiveCheckBoxSelf, viewModelItemSelectedGet);
        }
        // The received-message nickname is visible only when the chat is not P2P.
        if ((dirtyFlags & 0xc2000L) != 0) {
            ViewAdapter.isVisible(this.chatReceiveNickname, viewModelIsP2PNotUnboxed);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelTimeText);
        }
        // Time text and visibility are set under separate masks, so a showTime change does not
        // reformat the time.
        if ((dirtyFlags & 0xd0000L) != 0) {
            ViewAdapter.isVisible(this.mboundView1, viewModelShowTimeGet);
        }
        // Exactly one container is visible, chosen by oneself. With no view model both values are
        // read as false, so mboundView4 shows.
        if ((dirtyFlags & 0xc0040L) != 0) {
            ViewAdapter.isVisible(this.mboundView11, viewModelOneselfGet);
            ViewAdapter.isVisible(this.mboundView4, viewModelOneselfNot);
        }
        // The failure text and the retry image share the fail flag.
        if ((dirtyFlags & 0xc0010L) != 0) {
            ViewAdapter.isVisible(this.mboundView17, viewModelFailGet);
            ViewAdapter.isVisible(this.mboundView22, viewModelFailGet);
        }
        // The read marker appears only when success and readed are both true. Readed is not
        // consulted when success is false.
        if ((dirtyFlags & 0xc1400L) != 0) {
            ViewAdapter.isVisible(this.mboundView18, successAndReaded);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView19, viewModelUnReadNumText);
        }
        // Uses the same mask as successAndUnread, so both markers are recomputed whenever success,
        // readed or isP2P changes.
        if ((dirtyFlags & 0xc3400L) != 0) {
            ViewAdapter.isVisible(this.mboundView19, unreadGroupVisible);
            ViewAdapter.isVisible(this.mboundView20, unreadP2PVisible);
        }
        // Recall swaps the message body for the recall text.
        if ((dirtyFlags & 0xc0200L) != 0) {
            ViewAdapter.isVisible(this.mboundView2, viewModelRecallNot);
            ViewAdapter.isVisible(this.mboundView23, viewModelRecallGet);
        }
        // The progress bar follows only sending. Fail and success drive their own markers
        // separately.
        if ((dirtyFlags & 0xc0004L) != 0) {
            ViewAdapter.isVisible(this.mboundView21, viewModelSendingGet);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView23, viewModelRecallContentValue);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {
            TextViewBindingAdapter.setText(this.receiveAppDesc, viewModelDescGet);
            TextViewBindingAdapter.setText(this.sendAppDesc, viewModelDescGet);
        }
        // Both sides get the same image URL, with the default image resource passed to the
        // adapter.
        if ((dirtyFlags & 0xc8000L) != 0) {
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setImageUri(this.receiveAppImg, viewModelImageGet, defaultImageRes);
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setImageUri(this.sendAppImg, viewModelImageGet, defaultImageRes);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {
            TextViewBindingAdapter.setText(this.receiveAppName, viewModelNameGet);
            TextViewBindingAdapter.setText(this.sendAppName, viewModelNameGet);
        }
        // The icon is attached to the app-name text with the default image and size resources. The
        // three null arguments fill the adapter's middle parameters as passed.
        if ((dirtyFlags & 0xc0080L) != 0) {
            c2.mobile.im.kit.binding.viewadapter.textView.ViewAdapter.setTextSingleDrawable(this.receiveAppName, defaultImageRes, iconSizeRes, null, null, null, viewModelIconGet);
            c2.mobile.im.kit.binding.viewadapter.textView.ViewAdapter.setTextSingleDrawable(this.sendAppName, defaultImageRes, iconSizeRes, null, null, null, viewModelIconGet);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showCheck
        flag 1 (0x2L): viewModel.itemSelected
        flag 2 (0x4L): viewModel.sending
        flag 3 (0x8L): viewModel.recallContent
        flag 4 (0x10L): viewModel.fail
        flag 5 (0x20L): viewModel.unReadNum
        flag 6 (0x40L): viewModel.oneself
        flag 7 (0x80L): viewModel.icon
        flag 8 (0x100L): viewModel.name
        flag 9 (0x200L): viewModel.recall
        flag 10 (0x400L): viewModel.readed
        flag 11 (0x800L): viewModel.desc
        flag 12 (0x1000L): viewModel.success
        flag 13 (0x2000L): viewModel.isP2P
        flag 14 (0x4000L): viewModel.time
        flag 15 (0x8000L): viewModel.image
        flag 16 (0x10000L): viewModel.showTime
        flag 17 (0x20000L): viewModel.nickName
        flag 18 (0x40000L): viewModel
        flag 19 (0x80000L): null
    flag mapping end*/
}
