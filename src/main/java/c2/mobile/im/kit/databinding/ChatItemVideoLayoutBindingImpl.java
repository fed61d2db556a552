/*
 * Binds a ChatItemVideoViewModel to one video chat row: time header, sent and received halves,
 * picture, duration, send status, read or unread markers, recall notice and a selection checkbox.
 * setViewModel and invalidateAll set bits in mDirtyFlags and ask for a rebind. Each observable the
 * view model exposes is registered under a local id 0 to 18, and a change reaches onFieldChange,
 * which sets that id's bit. executeBindings then takes and clears the bits under the object lock
 * and recomputes only the view properties whose masks hit. It also re-registers each observable it
 * reads, so later changes keep flowing back.
 */
package c2.mobile.im.kit.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemVideoViewModel;
import c2.mobile.im.kit.utils.C2TimeUtils;

/**
 * Dirty-bit layout: bits 0 to 18 are the local field ids, 0x80000 (bit 19) marks a new view model
 * and 0x100000 (bit 20) a full invalidation. Bits above 20 exist only in executeBindings's local
 * copy, to record which branch a condition took.
 */
public class ChatItemVideoLayoutBindingImpl extends ChatItemVideoLayoutBinding {

    /**
     * Both null, so mapBindings is given no included layouts and no extra id-only views to
     * collect.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set and is replaced by 0x100000 when the constructor calls
     * invalidateAll. Every read and write of it happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.LinearLayout mboundView2;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView10;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    private final ImageView mboundView13;
    private final TextView mboundView14;
    private final TextView mboundView15;
    private final TextView mboundView16;
    private final TextView mboundView17;
    private final TextView mboundView18;
    private final ProgressBar mboundView19;
    private final ImageView mboundView20;
    private final TextView mboundView21;
    private final ImageView mboundView8;
    private final TextView mboundView9;

    /**
     * 22 is the array size mapBindings fills, covering indices 0 to 21, the highest being read for
     * mboundView21.
     */
    public ChatItemVideoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ChatItemVideoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 19 is the number of observable local ids, 0 to 18, that onFieldChange handles. The six
        // views passed up come from indices 5, 3, 6, 7, 11 and 12 and become the chatReceive and
        // chatSent fields used below.
        super(bindingComponent, root, 19
                , (c2.mobile.im.kit.ui.view.C2RoundImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (c2.mobile.im.kit.ui.view.C2RoundImageView) bindings[11]
                , (android.widget.ImageView) bindings[12]
                );
        // The tags mapBindings used to find each view are cleared once the view is held in a
        // field.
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
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView10 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.ProgressBar) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // setRootTag links root to this binding, and invalidateAll queues the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any bits already pending are overwritten, which is harmless because 0x100000
                // already covers them.
                mDirtyFlags = 0x100000L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemVideoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        // Tells listeners of the binding itself that its viewModel property changed, then
        // schedules the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRecall((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelCover((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelWidth((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelShowCheck((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelItemSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelReaded((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelSending((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelRecallContent((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelSuccess((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelIsP2P((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelTime((androidx.databinding.ObservableLong) object, fieldId);
            case 12 :
                return onChangeViewModelFail((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelVideoTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelUnReadNum((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 15 :
                return onChangeViewModelOneself((androidx.databinding.ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeViewModelHeight((androidx.databinding.ObservableInt) object, fieldId);
            case 17 :
                return onChangeViewModelShowTime((androidx.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeViewModelNickName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Like each handler below, it sets bit 1 shifted by the local id and only reacts to BR._all;
     * any other fieldId returns false and triggers no rebind. Recall is id 0, giving 0x1, and
     * nickName is id 18, giving 0x40000.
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
    private boolean onChangeViewModelCover(androidx.lifecycle.LiveData<java.lang.String> ViewModelCover, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Width's bit 0x4 is part of mask 0x190026, so a width change redraws both picture views along
     * with cover, url and height.
     */
    private boolean onChangeViewModelWidth(androidx.databinding.ObservableInt ViewModelWidth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is in mask 0x180008, which governs the checkbox and every click command, not only
     * checkbox visibility.
     */
    private boolean onChangeViewModelShowCheck(androidx.databinding.ObservableBoolean ViewModelShowCheck, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemSelected(androidx.databinding.ObservableBoolean ViewModelItemSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is only tested through masks 0x180640 and 0x180240, where readed is combined with
     * success and isP2P.
     */
    private boolean onChangeViewModelReaded(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelReaded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSending(androidx.databinding.ObservableBoolean ViewModelSending, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecallContent(androidx.lifecycle.LiveData<java.lang.String> ViewModelRecallContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 re-evaluates the read marker and both unread markers, because each is gated on
     * success.
     */
    private boolean onChangeViewModelSuccess(androidx.databinding.ObservableBoolean ViewModelSuccess, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 recomputes nickname visibility and feeds mask 0x180640, which splits the unread
     * display into its two forms.
     */
    private boolean onChangeViewModelIsP2P(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsP2P, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(androidx.databinding.ObservableLong ViewModelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFail(androidx.databinding.ObservableBoolean ViewModelFail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVideoTime(androidx.databinding.ObservableField<java.lang.String> ViewModelVideoTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnReadNum(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelUnReadNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOneself(androidx.databinding.ObservableBoolean ViewModelOneself, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeight(androidx.databinding.ObservableInt ViewModelHeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTime(androidx.databinding.ObservableBoolean ViewModelShowTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 reruns the avatar, display name and nickname-to-user-id fallback through mask
     * 0x1c0000.
     */
    private boolean onChangeViewModelNickName(androidx.lifecycle.LiveData<java.lang.String> ViewModelNickName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change arriving mid-pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one model even if setViewModel runs meanwhile; each
        // section checks it for null.
        ChatItemVideoViewModel viewModel = mViewModel;
        boolean isP2PUnboxed;
        boolean notP2P;
        boolean viewModelSuccessGet;
        Boolean viewModelIsP2PValue;
        String viewModelNickNameValue;
        boolean notRecall;
        boolean viewModelOneselfGet;
        boolean notOneself;
        BindingCommand<View> viewModelMsgLongOnClick;
        boolean viewModelRecallGet;
        String unReadText;
        String viewModelGetAvatar;
        boolean nickNameEmpty;
        BindingCommand<Void> viewModelSelfAvatarOnLongClick;
        BindingCommand<Void> viewModelItemLayoutOnClick;
        boolean viewModelSendingGet;
        BindingCommand viewModelAvatarOnLongClick;
        String viewModelRecallContentValue;
        boolean viewModelShowCheckGet;
        boolean viewModelShowTimeGet;
        String timeText;
        boolean viewModelItemSelectedGet;
        boolean showNickName;
        LiveData<Boolean> viewModelIsP2P;
        String viewModelCoverValue;
        String viewModelUrlValue;
        int viewModelHeightGet;
        int viewModelWidthGet;
        String viewModelVideoTimeGet;
        boolean viewModelFailGet;

        // 0x1fffff covers bits 0 to 20; if none is set, the else branch at the end gives every
        // local its default.
        if ((dirtyFlags & 0x1fffffL) != 0) {
            // 0x180001 is the recall bit plus the new-model and invalidate bits; each mask below
            // follows this pattern with its own field bit.
            if ((dirtyFlags & 0x180001L) != 0) {
                ObservableBoolean viewModelRecall;
                if (viewModel != null) {
                    viewModelRecall = viewModel.recall;
                } else {
                    viewModelRecall = null;
                }
                // Points local id 0 at the current recall object so onFieldChange hears its
                // changes. A null model leaves nothing to observe.
                updateRegistration(0, viewModelRecall);
                if (viewModelRecall != null) {
                    viewModelRecallGet = viewModelRecall.get();
                } else {
                    viewModelRecallGet = false;
                }
                // notRecall shows the message body mboundView2, while recall itself shows the
                // recall text mboundView21.
                notRecall = !viewModelRecallGet;
            } else {
                viewModelRecallGet = false;
                notRecall = false;
            }
            // 0x190026 joins cover (0x2), width (0x4), url (0x20) and height (0x10000), because
            // all four feed the same setChatImage calls.
            if ((dirtyFlags & 0x190026L) != 0) {
                LiveData<String> viewModelCover;
                ObservableInt viewModelWidth;
                MutableLiveData<String> viewModelUrl;
                ObservableInt viewModelHeight;
                if (viewModel != null) {
                    viewModelCover = viewModel.cover;
                    viewModelWidth = viewModel.width;
                    viewModelUrl = viewModel.url;
                    viewModelHeight = viewModel.height;
                } else {
                    viewModelWidth = null;
                    viewModelCover = null;
                    viewModelUrl = null;
                    viewModelHeight = null;
                }
                updateLiveDataRegistration(1, viewModelCover);
                updateRegistration(2, viewModelWidth);
                updateLiveDataRegistration(5, viewModelUrl);
                updateRegistration(16, viewModelHeight);
                if (viewModelCover != null) {
                    viewModelCoverValue = viewModelCover.getValue();
                } else {
                    viewModelCoverValue = null;
                }
                // A missing width or height object becomes 0 and is passed to setChatImage as is.
                if (viewModelWidth != null) {
                    viewModelWidthGet = viewModelWidth.get();
                } else {
                    viewModelWidthGet = 0;
                }
                if (viewModelUrl != null) {
                    viewModelUrlValue = viewModelUrl.getValue();
                } else {
                    viewModelUrlValue = null;
                }
                if (viewModelHeight != null) {
                    viewModelHeightGet = viewModelHeight.get();
                } else {
                    viewModelHeightGet = 0;
                }
            } else {
                viewModelWidthGet = 0;
                viewModelCoverValue = null;
                viewModelUrlValue = null;
                viewModelHeightGet = 0;
            }
            if ((dirtyFlags & 0x180008L) != 0) {
                ObservableBoolean viewModelShowCheck;
                if (viewModel != null) {
                    viewModelShowCheck = viewModel.showCheck;
                    viewModelItemLayoutOnClick = viewModel.itemLayoutOnClick;
                } else {
                    viewModelShowCheck = null;
                    viewModelItemLayoutOnClick = null;
                }
                updateRegistration(3, viewModelShowCheck);
                if (viewModelShowCheck != null) {
                    viewModelShowCheckGet = viewModelShowCheck.get();
                } else {
                    viewModelShowCheckGet = false;
                }
                // the check mode decides which click commands are read below
                if (viewModelShowCheckGet) {
                    // True marks bits that fetch no commands. False sets 0x200000 for
                    // avatarOnClick, 0x800000 for msgReceiving, 0x800000000 for msgOnClick and
                    // 0x2000000000 for msgSendRetry, so those four are read from the model only
                    // outside check mode.
                    dirtyFlags = dirtyFlags | 0x400000L | 0x1000000L | 0x1000000000L | 0x4000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x200000L | 0x800000L | 0x800000000L | 0x2000000000L;
                }
            } else {
                viewModelShowCheckGet = false;
                viewModelItemLayoutOnClick = null;
            }
            // itemSelected only drives the checked state of chatReceiveCheckBoxSelf.
            if ((dirtyFlags & 0x180010L) != 0) {
                ObservableBoolean viewModelItemSelected;
                if (viewModel != null) {
                    viewModelItemSelected = viewModel.itemSelected;
                } else {
                    viewModelItemSelected = null;
                }
                updateRegistration(4, viewModelItemSelected);
                if (viewModelItemSelected != null) {
                    viewModelItemSelectedGet = viewModelItemSelected.get();
                } else {
                    viewModelItemSelectedGet = false;
                }
            } else {
                viewModelItemSelectedGet = false;
            }
            // sending only drives the visibility of the progress bar mboundView19.
            if ((dirtyFlags & 0x180080L) != 0) {
                ObservableBoolean viewModelSending;
                if (viewModel != null) {
                    viewModelSending = viewModel.sending;
                } else {
                    viewModelSending = null;
                }
                updateRegistration(7, viewModelSending);
                if (viewModelSending != null) {
                    viewModelSendingGet = viewModelSending.get();
                } else {
                    viewModelSendingGet = false;
                }
            } else {
                viewModelSendingGet = false;
            }
            // These commands are plain fields with no observer, so they are re-read only when the
            // model is replaced or all is invalidated (0x180000).
            if ((dirtyFlags & 0x180000L) != 0 && viewModel != null) {
                viewModelAvatarOnLongClick = viewModel.avatarOnLongClick;
                viewModelSelfAvatarOnLongClick = viewModel.selfAvatarOnLongClick;
                viewModelMsgLongOnClick = viewModel.msgLongOnClick;
            } else {
                viewModelAvatarOnLongClick = null;
                viewModelSelfAvatarOnLongClick = null;
                viewModelMsgLongOnClick = null;
            }
            if ((dirtyFlags & 0x180100L) != 0) {
                LiveData<String> viewModelRecallContent;
                if (viewModel != null) {
                    viewModelRecallContent = viewModel.recallContent;
                } else {
                    viewModelRecallContent = null;
                }
                updateLiveDataRegistration(8, viewModelRecallContent);
                if (viewModelRecallContent != null) {
                    viewModelRecallContentValue = viewModelRecallContent.getValue();
                } else {
                    viewModelRecallContentValue = null;
                }
            } else {
                viewModelRecallContentValue = null;
            }
            // 0x180640 is readed (0x40), success (0x200) and isP2P (0x400), the three inputs the
            // unread markers combine. True success sets 0x40000000, which lets readed be read
            // further down.
            if ((dirtyFlags & 0x180640L) != 0) {
                ObservableBoolean viewModelSuccess;
                if (viewModel != null) {
                    viewModelSuccess = viewModel.success;
                } else {
                    viewModelSuccess = null;
                }
                updateRegistration(9, viewModelSuccess);
                if (viewModelSuccess != null) {
                    viewModelSuccessGet = viewModelSuccess.get();
                } else {
                    viewModelSuccessGet = false;
                }
                if (viewModelSuccessGet) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
                // 0x180240 narrows to readed or success changes. Success then sets 0x100000000,
                // which also makes readed be read for the read marker.
                if ((dirtyFlags & 0x180240L) != 0) {
                    dirtyFlags |= viewModelSuccessGet ? 0x100000000L : 0x80000000L;
                }
            } else {
                viewModelSuccessGet = false;
            }
            if ((dirtyFlags & 0x180400L) != 0) {
                if (viewModel != null) {
                    viewModelIsP2P = viewModel.isP2P;
                } else {
                    viewModelIsP2P = null;
                }
                updateLiveDataRegistration(10, viewModelIsP2P);
                if (viewModelIsP2P != null) {
                    viewModelIsP2PValue = viewModelIsP2P.getValue();
                } else {
                    viewModelIsP2PValue = null;
                }
                // safeUnbox turns a null Boolean into false. An isP2P LiveData with no value
                // therefore gives notP2P true and shows the nickname, as in a group chat.
                isP2PUnboxed = ViewDataBinding.safeUnbox(viewModelIsP2PValue);
                notP2P = !isP2PUnboxed;
                showNickName = ViewDataBinding.safeUnbox(Boolean.valueOf(notP2P));
            } else {
                viewModelIsP2P = null;
                viewModelIsP2PValue = null;
                isP2PUnboxed = false;
                notP2P = false;
                showNickName = false;
            }
            if ((dirtyFlags & 0x180800L) != 0) {
                ObservableLong viewModelTime;
                if (viewModel != null) {
                    viewModelTime = viewModel.time;
                } else {
                    viewModelTime = null;
                }
                updateRegistration(11, viewModelTime);
                // A null time object is passed on as 0L to C2TimeUtils.MessageTime.
                timeText = C2TimeUtils.MessageTime(viewModelTime != null ? viewModelTime.get() : 0L);
            } else {
                timeText = null;
            }
            if ((dirtyFlags & 0x181000L) != 0) {
                ObservableBoolean viewModelFail;
                if (viewModel != null) {
                    viewModelFail = viewModel.fail;
                } else {
                    viewModelFail = null;
                }
                updateRegistration(12, viewModelFail);
                if (viewModelFail != null) {
                    viewModelFailGet = viewModelFail.get();
                } else {
                    viewModelFailGet = false;
                }
            } else {
                viewModelFailGet = false;
            }
            // The same duration string goes to both mboundView14 and mboundView9, one per half of
            // the row.
            if ((dirtyFlags & 0x182000L) != 0) {
                ObservableField<String> viewModelVideoTime;
                if (viewModel != null) {
                    viewModelVideoTime = viewModel.VideoTime;
                } else {
                    viewModelVideoTime = null;
                }
                updateRegistration(13, viewModelVideoTime);
                if (viewModelVideoTime != null) {
                    viewModelVideoTimeGet = viewModelVideoTime.get();
                } else {
                    viewModelVideoTimeGet = null;
                }
            } else {
                viewModelVideoTimeGet = null;
            }
            if ((dirtyFlags & 0x184000L) != 0) {
                LiveData viewModelUnReadNum;
                if (viewModel != null) {
                    viewModelUnReadNum = viewModel.unReadNum;
                } else {
                    viewModelUnReadNum = null;
                }
                updateLiveDataRegistration(14, viewModelUnReadNum);
                // The count is turned into text and given a fixed suffix; for example, a value of
                // 3 gives "3" followed by that suffix, shown in mboundView17.
                unReadText = String.valueOf(viewModelUnReadNum != null ? (Integer) viewModelUnReadNum.getValue() : null) + "\u4eba\u672a\u8bfb";
            } else {
                unReadText = null;
            }
            if ((dirtyFlags & 0x188000L) != 0) {
                ObservableBoolean viewModelOneself;
                if (viewModel != null) {
                    viewModelOneself = viewModel.oneself;
                } else {
                    viewModelOneself = null;
                }
                updateRegistration(15, viewModelOneself);
                if (viewModelOneself != null) {
                    viewModelOneselfGet = viewModelOneself.get();
                } else {
                    viewModelOneselfGet = false;
                }
                // Oneself true shows mboundView10 and hides mboundView4; false does the reverse,
                // so exactly one half is visible.
                notOneself = !viewModelOneselfGet;
            } else {
                viewModelOneselfGet = false;
                notOneself = false;
            }
            // showTime only sets the visibility of mboundView1; its text comes from timeText under
            // a separate mask.
            if ((dirtyFlags & 0x1a0000L) != 0) {
                ObservableBoolean viewModelShowTime;
                if (viewModel != null) {
                    viewModelShowTime = viewModel.showTime;
                } else {
                    viewModelShowTime = null;
                }
                updateRegistration(17, viewModelShowTime);
                if (viewModelShowTime != null) {
                    viewModelShowTimeGet = viewModelShowTime.get();
                } else {
                    viewModelShowTimeGet = false;
                }
            } else {
                viewModelShowTimeGet = false;
            }
            if ((dirtyFlags & 0x1c0000L) != 0) {
                LiveData<String> viewModelNickName;
                if (viewModel != null) {
                    // getAvatar is called only when the nickname bit, the model bit or the
                    // invalidate bit is set, not on every pass.
                    viewModelGetAvatar = viewModel.getAvatar();
                    viewModelNickName = viewModel.nickName;
                } else {
                    viewModelNickName = null;
                    viewModelGetAvatar = null;
                }
                updateLiveDataRegistration(18, viewModelNickName);
                if (viewModelNickName != null) {
                    viewModelNickNameValue = viewModelNickName.getValue();
                } else {
                    viewModelNickNameValue = null;
                }
                nickNameEmpty = TextUtils.isEmpty(viewModelNickNameValue);
                // an empty nick name falls back to the user id
                if (nickNameEmpty) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            } else {
                viewModelNickNameValue = null;
                viewModelGetAvatar = null;
                nickNameEmpty = false;
            }
        } else {
            viewModelNickNameValue = null;
            timeText = null;
            viewModelShowTimeGet = false;
            viewModelGetAvatar = null;
            viewModelMsgLongOnClick = null;
            viewModelSelfAvatarOnLongClick = null;
            viewModelItemLayoutOnClick = null;
            viewModelShowCheckGet = false;
            viewModelItemSelectedGet = false;
            viewModelAvatarOnLongClick = null;
            showNickName = false;
            nickNameEmpty = false;
            viewModelRecallContentValue = null;
            viewModelWidthGet = 0;
            isP2PUnboxed = false;
            notP2P = false;
            viewModelSuccessGet = false;
            viewModelIsP2P = null;
            viewModelRecallGet = false;
            viewModelSendingGet = false;
            unReadText = null;
            viewModelFailGet = false;
            viewModelVideoTimeGet = null;
            viewModelCoverValue = null;
            viewModelUrlValue = null;
            viewModelHeightGet = 0;
            viewModelIsP2PValue = null;
            notOneself = false;
            viewModelOneselfGet = false;
            notRecall = false;
        }
        BindingCommand viewModelMsgOnClick;
        // msgOnClick is fetched only when 0x800000000 was set, meaning check mode is off.
        if ((dirtyFlags & 0x800000000L) != 0 && viewModel != null) {
            viewModelMsgOnClick = viewModel.msgOnClick;
        } else {
            viewModelMsgOnClick = null;
        }
        BindingCommand viewModelMsgSendRetry;
        if ((dirtyFlags & 0x2000000000L) != 0 && viewModel != null) {
            viewModelMsgSendRetry = viewModel.msgSendRetry;
        } else {
            viewModelMsgSendRetry = null;
        }
        boolean viewModelReadedValueBoolean;
        boolean sentAndUnread;
        // 0x140000000 is set only when success is true, so readed is observed and read only for
        // successful sends. Without those bits readed counts as false.
        if ((dirtyFlags & 0x140000000L) != 0) {
            LiveData<Boolean> viewModelReaded;
            if (viewModel != null) {
                viewModelReaded = viewModel.readed;
            } else {
                viewModelReaded = null;
            }
            updateLiveDataRegistration(6, viewModelReaded);
            viewModelReadedValueBoolean = ViewDataBinding.safeUnbox(viewModelReaded != null ? viewModelReaded.getValue() : null);
            // Only under 0x40000000 (success true) is readed turned into sentAndUnread; for
            // example, success true with readed false gives true.
            if ((dirtyFlags & 0x40000000L) != 0) {
                sentAndUnread = !viewModelReadedValueBoolean;
            } else {
                sentAndUnread = false;
            }
        } else {
            viewModelReadedValueBoolean = false;
            sentAndUnread = false;
        }
        BindingCommand viewModelAvatarOnClick;
        if ((dirtyFlags & 0x200000L) != 0 && viewModel != null) {
            viewModelAvatarOnClick = viewModel.avatarOnClick;
        } else {
            viewModelAvatarOnClick = null;
        }
        // The user id is fetched only when the nickname turned out empty (bit 0x10000000).
        String viewModelGetUserId = (dirtyFlags & 0x10000000L) != 0 && viewModel != null ? viewModel.getUserId() : null;
        BindingCommand viewModelMsgReceiving;
        if ((dirtyFlags & 0x800000L) != 0 && viewModel != null) {
            viewModelMsgReceiving = viewModel.msgReceiving;
        } else {
            viewModelMsgReceiving = null;
        }
        BindingCommand pictureClickCommand;
        BindingCommand retryClickCommand;
        if ((dirtyFlags & 0x180008L) != 0) {
            // in check mode every click selects the item
            if (viewModelShowCheckGet) {
                // For example, with showCheck true a tap on either avatar runs itemLayoutOnClick
                // instead of avatarOnClick.
                viewModelAvatarOnClick = viewModelItemLayoutOnClick;
            }
            if (viewModelShowCheckGet) {
                viewModelMsgReceiving = viewModelItemLayoutOnClick;
            }
            // Picture taps go to msgOnClick outside check mode and to itemLayoutOnClick inside it;
            // the retry icon does the same with msgSendRetry.
            pictureClickCommand = viewModelShowCheckGet ? viewModelItemLayoutOnClick : viewModelMsgOnClick;
            retryClickCommand = viewModelShowCheckGet ? viewModelItemLayoutOnClick : viewModelMsgSendRetry;
        } else {
            // These nulls only arise when mask 0x180008 is clear, and the click wiring below is
            // skipped under that same mask, so they never reach a view.
            viewModelMsgReceiving = null;
            viewModelAvatarOnClick = null;
            retryClickCommand = null;
            pictureClickCommand = null;
        }
        // Picks the nickname unless it is empty; for example, nickName "" shows getUserId() and
        // nickName "Ann" shows "Ann". Null when the nickname mask is clear.
        String displayName = (dirtyFlags & 0x1c0000L) != 0 ? !nickNameEmpty ? viewModelNickNameValue : viewModelGetUserId : null;
        if ((dirtyFlags & 0x180640L) != 0) {
            // A send that has not succeeded can never count as unread, whatever readed holds.
            if (!viewModelSuccessGet) {
                sentAndUnread = false;
            }
            if (sentAndUnread) {
                // sentAndUnread sets 0x4000000 and 0x400000000, which send control into the isP2P
                // read just below.
                dirtyFlags = dirtyFlags | 0x4000000L | 0x400000000L;
            } else {
                dirtyFlags = dirtyFlags | 0x2000000L | 0x200000000L;
            }
        } else {
            sentAndUnread = false;
        }
        long readedDirty = dirtyFlags & 0x180240L;
        // showReaded is success and readed together; for example, success true with readed true
        // shows mboundView16, and any failed send hides it.
        boolean showReaded = readedDirty != 0 ? !viewModelSuccessGet ? false : viewModelReadedValueBoolean : false;
        // isP2P is read again here because its own section only runs under 0x180400, yet the
        // unread split also needs it when only readed or success changed. It re-registers id 10 so
        // the observer stays attached.
        if ((dirtyFlags & 0x404000000L) != 0) {
            if (viewModel != null) {
                viewModelIsP2P = viewModel.isP2P;
            }
            updateLiveDataRegistration(10, viewModelIsP2P);
            isP2PUnboxed = ViewDataBinding.safeUnbox(viewModelIsP2P != null ? viewModelIsP2P.getValue() : viewModelIsP2PValue);
            // notP2P is recomputed only on the unread path; otherwise it keeps the value set in
            // the isP2P section.
            if ((dirtyFlags & 0x400000000L) != 0) {
                notP2P = !isP2PUnboxed;
            }
        }
        long unreadDirty = dirtyFlags & 0x180640L;
        boolean showP2PUnread;
        boolean showGroupUnread;
        if (unreadDirty != 0) {
            // With success true and readed false, isP2P true shows mboundView18 and hides
            // mboundView17, and isP2P false does the opposite, so mboundView17 shows the count
            // text from unReadText.
            showP2PUnread = !sentAndUnread ? false : isP2PUnboxed;
            showGroupUnread = !sentAndUnread ? false : notP2P;
        } else {
            showGroupUnread = false;
            showP2PUnread = false;
        }

        // Long presses on the receive and sent pictures and on mboundView13 and mboundView8 share
        // msgLongOnClick, so one model command handles every long press on the message.
        if ((dirtyFlags & 0x180000L) != 0) {
            ViewAdapter.onLongClickCommand(this.chatReceiveAvatar, viewModelAvatarOnLongClick);
            ViewAdapter.onLongClickCommandView(this.chatReceivePicture, viewModelMsgLongOnClick);
            ViewAdapter.onLongClickCommand(this.chatSentAvatar, viewModelSelfAvatarOnLongClick);
            ViewAdapter.onLongClickCommandView(this.chatSentPicture, viewModelMsgLongOnClick);
            ViewAdapter.onLongClickCommandView(this.mboundView13, viewModelMsgLongOnClick);
            ViewAdapter.onLongClickCommandView(this.mboundView8, viewModelMsgLongOnClick);
        }
        if ((dirtyFlags & 0x1c0000L) != 0) {
            // Both avatars receive the same avatar and nickname with 0, 0 as the last arguments;
            // which one is seen depends on oneself.
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setHeadUrl(this.chatReceiveAvatar, viewModelGetAvatar, viewModelNickNameValue, 0, 0);
            TextViewBindingAdapter.setText(this.chatReceiveNickname, displayName);
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setHeadUrl(this.chatSentAvatar, viewModelGetAvatar, viewModelNickNameValue, 0, 0);
        }
        if ((dirtyFlags & 0x180008L) != 0) {
            // The showCheck flag is passed as the third argument of each onClickCommand call,
            // alongside the command chosen above.
            ViewAdapter.onClickCommand(this.chatReceiveAvatar, viewModelAvatarOnClick, viewModelShowCheckGet);
            ViewAdapter.visiblefromLeft(this.chatReceiveCheckBoxSelf, viewModelShowCheckGet);
            ViewAdapter.onClickCommand(this.chatReceivePicture, pictureClickCommand, viewModelShowCheckGet);
            ViewAdapter.onClickCommand(this.chatSentAvatar, viewModelAvatarOnClick, viewModelShowCheckGet);
            ViewAdapter.onClickCommand(this.chatSentPicture, pictureClickCommand, viewModelShowCheckGet);
            ViewAdapter.onClickCommand(this.mboundView13, pictureClickCommand, viewModelShowCheckGet);
            // mboundView16 and mboundView17 share msgReceiving, which becomes itemLayoutOnClick in
            // check mode.
            ViewAdapter.onClickCommand(this.mboundView16, viewModelMsgReceiving, viewModelShowCheckGet);
            ViewAdapter.onClickCommand(this.mboundView17, viewModelMsgReceiving, viewModelShowCheckGet);
            // The message body always uses itemLayoutOnClick, in or out of check mode.
            ViewAdapter.onClickCommand(this.mboundView2, viewModelItemLayoutOnClick, viewModelShowCheckGet);
            ViewAdapter.onClickCommand(this.mboundView20, retryClickCommand, viewModelShowCheckGet);
            ViewAdapter.onClickCommand(this.mboundView8, pictureClickCommand, viewModelShowCheckGet);
        }
        if ((dirtyFlags & 0x180010L) != 0) {
            // Reflects itemSelected on the checkbox whether it is shown or not; visibility is set
            // separately from showCheck.
            CompoundButtonBindingAdapter.setChecked(this.chatReceiveCheckBoxSelf, viewModelItemSelectedGet);
        }
        if ((dirtyFlags & 0x180400L) != 0) {
            // Visibility uses showNickName, derived from isP2P, while the text comes from
            // displayName under the nickname mask.
            ViewAdapter.isVisible(this.chatReceiveNickname, showNickName);
        }
        if ((dirtyFlags & 0x190026L) != 0) {
            // Both picture views get the same cover, url and size in the order height then width;
            // the last argument is true for both.
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setChatImage(this.chatReceivePicture, viewModelCoverValue, viewModelUrlValue, viewModelHeightGet, viewModelWidthGet, true);
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setChatImage(this.chatSentPicture, viewModelCoverValue, viewModelUrlValue, viewModelHeightGet, viewModelWidthGet, true);
        }
        if ((dirtyFlags & 0x180800L) != 0) {
            // Text and visibility of the time header are split across masks 0x180800 and 0x1a0000,
            // so a time change does not touch visibility.
            TextViewBindingAdapter.setText(this.mboundView1, timeText);
        }
        if ((dirtyFlags & 0x1a0000L) != 0) {
            ViewAdapter.isVisible(this.mboundView1, viewModelShowTimeGet);
        }
        if ((dirtyFlags & 0x188000L) != 0) {
            // Toggles the two halves from oneself, driven by bit 0x8000.
            ViewAdapter.isVisible(this.mboundView10, viewModelOneselfGet);
            ViewAdapter.isVisible(this.mboundView4, notOneself);
        }
        if ((dirtyFlags & 0x182000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView14, viewModelVideoTimeGet);
            TextViewBindingAdapter.setText(this.mboundView9, viewModelVideoTimeGet);
        }
        if ((dirtyFlags & 0x181000L) != 0) {
            // A failed send shows both mboundView15 and the retry icon mboundView20, whose tap
            // runs retryClickCommand.
            ViewAdapter.isVisible(this.mboundView15, viewModelFailGet);
            ViewAdapter.isVisible(this.mboundView20, viewModelFailGet);
        }
        if (readedDirty != 0) {
            // readedDirty was captured after the success bits were added, so a change in readed
            // alone also reaches this view.
            ViewAdapter.isVisible(this.mboundView16, showReaded);
        }
        if ((dirtyFlags & 0x184000L) != 0) {
            // Count text is set on its own mask, while the visibility below depends on success,
            // readed and isP2P.
            TextViewBindingAdapter.setText(this.mboundView17, unReadText);
        }
        if (unreadDirty != 0) {
            ViewAdapter.isVisible(this.mboundView17, showGroupUnread);
            ViewAdapter.isVisible(this.mboundView18, showP2PUnread);
        }
        if ((dirtyFlags & 0x180080L) != 0) {
            // The progress bar follows sending only; fail is handled separately.
            ViewAdapter.isVisible(this.mboundView19, viewModelSendingGet);
        }
        if ((dirtyFlags & 0x180001L) != 0) {
            // Recall hides the body mboundView2 and shows mboundView21, whose text is set from
            // recallContent just below.
            ViewAdapter.isVisible(this.mboundView2, notRecall);
            ViewAdapter.isVisible(this.mboundView21, viewModelRecallGet);
        }
        if ((dirtyFlags & 0x180100L) != 0) {
            // The recall text is refreshed only when recallContent, the model or the whole binding
            // changes.
            TextViewBindingAdapter.setText(this.mboundView21, viewModelRecallContentValue);
        }
    }
}
