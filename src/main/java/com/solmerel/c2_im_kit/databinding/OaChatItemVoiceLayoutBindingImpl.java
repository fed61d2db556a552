/*
 * Binds a ChatItemAudioViewModel to a voice message row and shows either a sent or a received
 * bubble. The row is built from 24 views that mapBindings finds under the root, and it covers a
 * seek bar, duration, time, avatar, nickname, read state, send progress, failure and recall text.
 * Each observable the view model exposes is registered under a fixed slot number. When one of them
 * reports a change, onFieldChange sets that slot's bit in mDirtyFlags and a rebind is requested.
 * executeBindings then takes and clears the bits under the lock, re-reads only the values whose
 * masks match, derives booleans and commands from them, and pushes the results to the views in
 * groups gated by the same masks. The constructor ends with invalidateAll, so the first pass
 * rebinds everything, and setViewModel sets its own bit so that a new model also reaches every
 * view.
 */
package com.solmerel.c2_im_kit.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemAudioViewModel;
import c2.mobile.im.kit.ui.view.C2RoundImageView;
import c2.mobile.im.kit.utils.C2TimeUtils;
import c2.mobile.im.kit.utils.ProgressUser;

import com.solmerel.c2_im_kit.BR;

/**
 * In mDirtyFlags, bit N for N from 0 to 16 marks the observable registered in slot N, following
 * the cases in onFieldChange. 0x20000 marks a new view model and 0x40000 a full invalidation.
 * After construction, bits above 0x40000 are never set on the field. executeBindings sets them
 * only on its local copy, to record which side a condition took so that later steps can test one
 * mask.
 */
public class OaChatItemVoiceLayoutBindingImpl extends OaChatItemVoiceLayoutBinding  {

    /**
     * Both stay null: the layout is mapped with no included layouts and no views found by id
     * alone, so every view is reached through its index in the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;
    /**
     * Each mboundViewN field holds bindings[N]. Indices 3, 5, 6, 12 and 13 are instead handed to
     * the superclass constructor as the named views.
     */
    private final TextView mboundView1;
    private final TextView mboundView10;
    private final ConstraintLayout mboundView11;
    private final ImageView mboundView14;
    private final AppCompatSeekBar mboundView15;
    private final TextView mboundView16;
    private final ImageView mboundView17;
    private final ImageView mboundView18;
    private final TextView mboundView19;
    private final LinearLayout mboundView2;
    private final TextView mboundView20;
    private final ProgressBar mboundView21;
    private final ImageView mboundView22;
    private final TextView mboundView23;
    private final ConstraintLayout mboundView4;
    private final LinearLayout mboundView7;
    private final ImageView mboundView8;
    private final AppCompatSeekBar mboundView9;

    public OaChatItemVoiceLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 24 is the size of the array mapBindings fills, one slot per view index from 0 to 23 used
        // in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private OaChatItemVoiceLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 is the number of observable slots. It matches localFieldId 0 to 16 in onFieldChange
        // and the ids passed to updateRegistration and updateLiveDataRegistration in
        // executeBindings.
        super(bindingComponent, root, 17
            , (C2RoundImageView) bindings[5]
            , (AppCompatCheckBox) bindings[3]
            , (TextView) bindings[6]
            , (C2RoundImageView) bindings[12]
            , (LinearLayout) bindings[13]
            );
        // Clearing each tag removes the marker mapBindings used to locate the view, so the view's
        // tag is free afterwards.
        this.chatReceiveAvatar.setTag(null);
        this.chatReceiveCheckBoxSelf.setTag(null);
        this.chatReceiveNickname.setTag(null);
        this.chatSentAvatar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ConstraintLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (AppCompatSeekBar) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (ImageView) bindings[18];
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
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (AppCompatSeekBar) bindings[9];
        this.mboundView9.setTag(null);
        this.sentVoiceContent.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets only the invalidateAll bit. Because every mask in executeBindings includes 0x40000,
        // the first pass reads every value and writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: 0x40000 on its own already selects every branch, so
                // any earlier bits would add nothing.
                mDirtyFlags = 0x40000L;
        }
        // Schedules a pass that ends in executeBindings rather than binding at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits that a scheduled pass has not consumed
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id leaves the binding unchanged and returns
        // false, so the caller can tell the variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((ChatItemAudioViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ChatItemAudioViewModel ViewModel) {
        // The old model's observables stay registered until the next executeBindings. There, each
        // updateRegistration call moves its slot to the new model's field, or to null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20000 is part of every 0x6xxxx mask, so the next pass re-reads all fields and
            // commands from the new model.
            mDirtyFlags |= 0x20000L;
        }
        // Tells listeners of this binding that the viewModel variable itself changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given at registration in executeBindings. Each case maps
        // slot N to dirty bit 1 << N; for example, slot 9 (time) sets 0x200. An unknown slot
        // returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelRecall((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelShowCheck((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelItemSelected((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelReaded((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelSending((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelRecallContent((LiveData<String>) object, fieldId);
            case 7 :
                return onChangeViewModelSuccess((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelIsP2P((LiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelTime((ObservableLong) object, fieldId);
            case 10 :
                return onChangeViewModelFail((ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelUnReadNum((LiveData<Integer>) object, fieldId);
            case 12 :
                return onChangeViewModelOneself((ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelAniState((ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelShowTime((ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewModelAudioTime((ObservableLong) object, fieldId);
            case 16 :
                return onChangeViewModelNickName((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgress(ObservableInt ViewModelProgress, int fieldId) {
        // Only a change notice carrying BR._all marks the field. Any other fieldId is ignored and
        // returns false, so no rebind follows. The other handlers below follow the same rule with
        // their own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecall(ObservableBoolean ViewModelRecall, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCheck(ObservableBoolean ViewModelShowCheck, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemSelected(ObservableBoolean ViewModelItemSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReaded(LiveData<Boolean> ViewModelReaded, int fieldId) {
        // LiveData slots reach their handlers through updateLiveDataRegistration but mark their
        // bits in the same way as the observable fields.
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
    private boolean onChangeViewModelRecallContent(LiveData<String> ViewModelRecallContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSuccess(ObservableBoolean ViewModelSuccess, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsP2P(LiveData<Boolean> ViewModelIsP2P, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(ObservableLong ViewModelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFail(ObservableBoolean ViewModelFail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnReadNum(LiveData<Integer> ViewModelUnReadNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOneself(ObservableBoolean ViewModelOneself, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAniState(ObservableBoolean ViewModelAniState, int fieldId) {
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
    private boolean onChangeViewModelAudioTime(ObservableLong ViewModelAudioTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickName(LiveData<String> ViewModelNickName, int fieldId) {
        // The nickname bit 0x10000 also causes the avatar URL and, when the nickname is empty, the
        // user id to be read again.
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
        long dirtyFlags;
        synchronized(this) {
            // Taking the bits and zeroing them in one locked step means a change that arrives
            // during this pass sets a fresh bit and is handled by the next pass, not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once, so the whole pass works with a single model even if setViewModel runs
        // meanwhile.
        ChatItemAudioViewModel viewModel = mViewModel;
        boolean viewModelSuccessGet;
        Boolean viewModelIsP2PValue;
        String viewModelNickNameGetValue;
        boolean viewModelRecallGet;
        boolean notRecall;
        BindingCommand viewModelOnStartTrackingTouch;
        boolean viewModelShowCheckGet;
        boolean viewModelSendingGet;
        String viewModelRecallContentGet;
        boolean nickNameVisible;
        String unReadText;
        boolean viewModelOneselfGet;
        boolean viewModelShowTimeGet;
        BindingCommand<ProgressUser> viewModelSeekBarChangeProgress;
        boolean isP2PUnboxed;
        String messageTimeText;
        BindingCommand<View> viewModelMsgLongOnClick;
        BindingCommand viewModelAvatarOnLongClick;
        BindingCommand<Void> viewModelSelfAvatarOnLongClick;
        BindingCommand viewModelOnStopTrackingTouch;
        String viewModelAvatarGet;
        boolean nickNameEmpty;
        boolean notP2P;
        boolean notOneself;
        boolean viewModelItemSelectedGet;
        BindingCommand<Void> viewModelItemLayoutOnClick;
        LiveData<Boolean> viewModelIsP2P;
        boolean notShowCheck;
        String audioTimeText;
        boolean viewModelAniStateGet;
        int viewModelProgressGet;
        boolean viewModelFailGet;
        // 0x7ffff covers the 19 bits that can arrive from outside: 17 fields, the model and
        // invalidateAll. When none is set, every derived value falls back to its default in the
        // else branch.
        if ((dirtyFlags & 0x7ffffL) != 0L) {
            // Each block's mask is its field bit plus 0x20000 and 0x40000. For example, a lone
            // progress change gives dirtyFlags 0x1, which matches 0x60001 but not 0x60002, so only
            // progress is re-read.
            if ((dirtyFlags & 0x60001L) != 0L) {
                ObservableInt viewModelProgress;
                if (viewModel != null) {
                    viewModelProgress = viewModel.progress;
                } else {
                    viewModelProgress = null;
                }
                // Moves slot 0's listener to the current progress field, or drops it when there is
                // no model, so later changes arrive at onChangeViewModelProgress.
                updateRegistration(0, viewModelProgress);
                if (viewModelProgress != null) {
                    viewModelProgressGet = viewModelProgress.get();
                } else {
                    // With no model or no field, progress binds as 0.
                    viewModelProgressGet = 0;
                }
            } else {
                viewModelProgressGet = 0;
            }
            if ((dirtyFlags & 0x60002L) != 0L) {
                ObservableBoolean viewModelRecall;
                if (viewModel != null) {
                    viewModelRecall = viewModel.recall;
                } else {
                    viewModelRecall = null;
                }
                updateRegistration(1, viewModelRecall);
                if (viewModelRecall != null) {
                    viewModelRecallGet = viewModelRecall.get();
                } else {
                    viewModelRecallGet = false;
                }
                // notRecall later goes to mboundView2, while the raw value goes to mboundView23.
                notRecall = !viewModelRecallGet;
            } else {
                viewModelRecallGet = false;
                notRecall = false;
            }
            // The commands are plain fields with no observable slot. They are read only when the
            // model is new or everything is invalidated, and a null model leaves them all null.
            if ((dirtyFlags & 0x60000L) != 0L && viewModel != null) {
                viewModelSeekBarChangeProgress = viewModel.seekBarChangeProgress;
                viewModelAvatarOnLongClick = viewModel.avatarOnLongClick;
                viewModelSelfAvatarOnLongClick = viewModel.selfAvatarOnLongClick;
                viewModelMsgLongOnClick = viewModel.msgLongOnClick;
                viewModelOnStopTrackingTouch = viewModel.onStopTrackingTouch;
                viewModelOnStartTrackingTouch = viewModel.onStartTrackingTouch;
            } else {
                viewModelSelfAvatarOnLongClick = null;
                viewModelMsgLongOnClick = null;
                viewModelSeekBarChangeProgress = null;
                viewModelAvatarOnLongClick = null;
                viewModelOnStopTrackingTouch = null;
                viewModelOnStartTrackingTouch = null;
            }
            long showCheckDirty = dirtyFlags & 0x60004L;
            if (showCheckDirty != 0L) {
                ObservableBoolean viewModelShowCheck;
                if (viewModel != null) {
                    viewModelShowCheck = viewModel.showCheck;
                    // itemLayoutOnClick is read together with showCheck because it replaces the
                    // other click commands whenever showCheck is true.
                    viewModelItemLayoutOnClick = viewModel.itemLayoutOnClick;
                } else {
                    viewModelItemLayoutOnClick = null;
                    viewModelShowCheck = null;
                }
                updateRegistration(2, viewModelShowCheck);
                if (viewModelShowCheck != null) {
                    viewModelShowCheckGet = viewModelShowCheck.get();
                } else {
                    viewModelShowCheckGet = false;
                }
                if (showCheckDirty != 0L) {
                    // The high bits record which branch was taken, so later steps know which
                    // commands to fetch. False sets 0x80000 (avatarOnClick), 0x200000
                    // (msgReceiving), 0x200000000 (msgOnClick) and 0x800000000 (msgSendRetry);
                    // true sets a parallel group instead.
                    if (viewModelShowCheckGet) {
                        dirtyFlags = dirtyFlags | 0x100000L | 0x400000L | 0x400000000L | 0x1000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x80000L | 0x200000L | 0x200000000L | 0x800000000L;
                    }
                }
                // notShowCheck is later passed to seekBarEnable for both seek bars.
                notShowCheck = !viewModelShowCheckGet;
            } else {
                viewModelItemLayoutOnClick = null;
                viewModelShowCheckGet = false;
                notShowCheck = false;
            }
            if ((dirtyFlags & 0x60008L) != 0L) {
                ObservableBoolean viewModelItemSelected;
                if (viewModel != null) {
                    viewModelItemSelected = viewModel.itemSelected;
                } else {
                    viewModelItemSelected = null;
                }
                updateRegistration(3, viewModelItemSelected);
                if (viewModelItemSelected != null) {
                    viewModelItemSelectedGet = viewModelItemSelected.get();
                } else {
                    viewModelItemSelectedGet = false;
                }
            } else {
                viewModelItemSelectedGet = false;
            }
            if ((dirtyFlags & 0x60020L) != 0L) {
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
            if ((dirtyFlags & 0x60040L) != 0L) {
                LiveData<String> viewModelRecallContent;
                if (viewModel != null) {
                    viewModelRecallContent = viewModel.recallContent;
                } else {
                    viewModelRecallContent = null;
                }
                // LiveData slots use updateLiveDataRegistration. The value taken here is whatever
                // getValue holds at this moment and may be null.
                updateLiveDataRegistration(6, viewModelRecallContent);
                if (viewModelRecallContent != null) {
                    viewModelRecallContentGet = viewModelRecallContent.getValue();
                } else {
                    viewModelRecallContentGet = null;
                }
            } else {
                viewModelRecallContentGet = null;
            }
            // 0x60190 adds the readed bit (0x10) and the isP2P bit (0x100) to the success bit
            // (0x80), because the read and unread indicators below depend on all three.
            long successDirty = dirtyFlags & 0x60190L;
            if (successDirty != 0L) {
                ObservableBoolean viewModelSuccess;
                if (viewModel != null) {
                    viewModelSuccess = viewModel.success;
                } else {
                    viewModelSuccess = null;
                }
                updateRegistration(7, viewModelSuccess);
                if (viewModelSuccess != null) {
                    viewModelSuccessGet = viewModelSuccess.get();
                } else {
                    viewModelSuccessGet = false;
                }
                if (successDirty != 0L) {
                    // 0x10000000 records that success is true and later allows unreadVisible to be
                    // computed. 0x8000000 records false.
                    if (viewModelSuccessGet) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                // This uses the smaller 0x60090 mask, success plus readed. 1073741824 is
                // 0x40000000 and 536870912 is 0x20000000. Together with 0x10000000, 0x40000000
                // makes up the 0x50000000 that gates reading readed, so readed is fetched only
                // when success is true.
                if ((dirtyFlags & 0x60090L) != 0L) {
                    dirtyFlags |= viewModelSuccessGet ? 1073741824L : 536870912L;
                }
            } else {
                viewModelSuccessGet = false;
            }
            if ((dirtyFlags & 0x60100L) != 0L) {
                if (viewModel != null) {
                    viewModelIsP2P = viewModel.isP2P;
                } else {
                    viewModelIsP2P = null;
                }
                updateLiveDataRegistration(8, viewModelIsP2P);
                if (viewModelIsP2P != null) {
                    viewModelIsP2PValue = viewModelIsP2P.getValue();
                } else {
                    viewModelIsP2PValue = null;
                }
                // safeUnbox turns a null Boolean into false. An unset isP2P therefore counts as
                // not P2P, which makes notP2P and nickNameVisible true.
                isP2PUnboxed = ViewDataBinding.safeUnbox(viewModelIsP2PValue);
                notP2P = !isP2PUnboxed;
                nickNameVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(notP2P));
            } else {
                viewModelIsP2P = null;
                viewModelIsP2PValue = null;
                isP2PUnboxed = false;
                notP2P = false;
                nickNameVisible = false;
            }
            if ((dirtyFlags & 0x60200L) != 0L) {
                ObservableLong viewModelTime;
                if (viewModel != null) {
                    viewModelTime = viewModel.time;
                } else {
                    viewModelTime = null;
                }
                updateRegistration(9, viewModelTime);
                // With no model or no time field, 0 is passed to C2TimeUtils.MessageTime.
                messageTimeText = C2TimeUtils.MessageTime(viewModelTime != null ? viewModelTime.get() : 0L);
            } else {
                messageTimeText = null;
            }
            if ((dirtyFlags & 0x60400L) != 0L) {
                ObservableBoolean viewModelFail;
                if (viewModel != null) {
                    viewModelFail = viewModel.fail;
                } else {
                    viewModelFail = null;
                }
                // fail later drives two views, mboundView19 and mboundView22.
                updateRegistration(10, viewModelFail);
                if (viewModelFail != null) {
                    viewModelFailGet = viewModelFail.get();
                } else {
                    viewModelFailGet = false;
                }
            } else {
                viewModelFailGet = false;
            }
            if ((dirtyFlags & 0x60800L) != 0L) {
                LiveData<Integer> viewModelUnReadNum;
                if (viewModel != null) {
                    viewModelUnReadNum = viewModel.unReadNum;
                } else {
                    viewModelUnReadNum = null;
                }
                updateLiveDataRegistration(11, viewModelUnReadNum);
                // The unread count is turned into text with String.valueOf and a fixed suffix is
                // appended; for example, 3 gives "3" followed by that suffix.
                unReadText = String.valueOf(viewModelUnReadNum != null ? viewModelUnReadNum.getValue() : null) + "\u4eba\u672a\u8bfb";
            } else {
                unReadText = null;
            }
            if ((dirtyFlags & 0x61000L) != 0L) {
                ObservableBoolean viewModelOneself;
                if (viewModel != null) {
                    viewModelOneself = viewModel.oneself;
                } else {
                    viewModelOneself = null;
                }
                updateRegistration(12, viewModelOneself);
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
            if ((dirtyFlags & 0x62000L) != 0L) {
                ObservableBoolean viewModelAniState;
                if (viewModel != null) {
                    viewModelAniState = viewModel.aniState;
                } else {
                    viewModelAniState = null;
                }
                updateRegistration(13, viewModelAniState);
                if (viewModelAniState != null) {
                    viewModelAniStateGet = viewModelAniState.get();
                } else {
                    viewModelAniStateGet = false;
                }
            } else {
                viewModelAniStateGet = false;
            }
            if ((dirtyFlags & 0x64000L) != 0L) {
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
            if ((dirtyFlags & 0x68000L) != 0L) {
                ObservableLong viewModelAudioTime;
                if (viewModel != null) {
                    viewModelAudioTime = viewModel.audioTime;
                } else {
                    viewModelAudioTime = null;
                }
                updateRegistration(15, viewModelAudioTime);
                long viewModelAudioTimeGet;
                if (viewModelAudioTime != null) {
                    viewModelAudioTimeGet = viewModelAudioTime.get();
                } else {
                    viewModelAudioTimeGet = 0L;
                }
                // The duration text is the number followed by two apostrophes; for example, 5
                // gives 5''. With no field it is 0''.
                audioTimeText = viewModelAudioTimeGet + "''";
            } else {
                audioTimeText = null;
            }
            long nickNameDirty = dirtyFlags & 0x70000L;
            if (nickNameDirty != 0L) {
                LiveData<String> viewModelNickName;
                if (viewModel != null) {
                    // The avatar URL has no slot of its own. It is re-read only when the nickname,
                    // the model or everything changes.
                    viewModelAvatarGet = viewModel.getAvatar();
                    viewModelNickName = viewModel.nickName;
                } else {
                    viewModelNickName = null;
                    viewModelAvatarGet = null;
                }
                updateLiveDataRegistration(16, viewModelNickName);
                if (viewModelNickName != null) {
                    viewModelNickNameGetValue = viewModelNickName.getValue();
                } else {
                    viewModelNickNameGetValue = null;
                }
                // TextUtils.isEmpty is true for both null and an empty string, so a missing
                // nickname also counts as empty.
                nickNameEmpty = TextUtils.isEmpty(viewModelNickNameGetValue);
                if (nickNameDirty != 0L) {
                    // 0x4000000 marks an empty nickname and later triggers the getUserId call.
                    // 0x2000000 marks a non-empty one.
                    if (nickNameEmpty) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
            } else {
                viewModelNickNameGetValue = null;
                nickNameEmpty = false;
                viewModelAvatarGet = null;
            }
        } else {
            // None of the outside bits is set, so every derived value takes its empty default and
            // none of the view groups below matches.
            viewModelItemLayoutOnClick = null;
            viewModelNickNameGetValue = null;
            viewModelItemSelectedGet = false;
            notShowCheck = false;
            viewModelOnStartTrackingTouch = null;
            viewModelOnStopTrackingTouch = null;
            viewModelAvatarOnLongClick = null;
            viewModelMsgLongOnClick = null;
            viewModelSelfAvatarOnLongClick = null;
            viewModelAvatarGet = null;
            viewModelSeekBarChangeProgress = null;
            viewModelShowCheckGet = false;
            viewModelRecallContentGet = null;
            viewModelSendingGet = false;
            nickNameEmpty = false;
            unReadText = null;
            viewModelFailGet = false;
            viewModelProgressGet = 0;
            viewModelAniStateGet = false;
            notOneself = false;
            viewModelOneselfGet = false;
            viewModelSuccessGet = false;
            viewModelIsP2P = null;
            audioTimeText = null;
            viewModelShowTimeGet = false;
            messageTimeText = null;
            isP2PUnboxed = false;
            notP2P = false;
            viewModelIsP2PValue = null;
            viewModelRecallGet = false;
            notRecall = false;
            nickNameVisible = false;
        }
        BindingCommand viewModelMsgOnClick;
        // msgOnClick is fetched only when the showCheck block recorded false through 0x200000000,
        // since itemLayoutOnClick is used in the true case. msgSendRetry, avatarOnClick and
        // msgReceiving follow the same pattern with their own bits.
        if ((dirtyFlags & 0x200000000L) != 0L && viewModel != null) {
            viewModelMsgOnClick = viewModel.msgOnClick;
        } else {
            viewModelMsgOnClick = null;
        }
        BindingCommand viewModelMsgSendRetry;
        if ((dirtyFlags & 0x800000000L) != 0L && viewModel != null) {
            viewModelMsgSendRetry = viewModel.msgSendRetry;
        } else {
            viewModelMsgSendRetry = null;
        }
        boolean viewModelReadedGet;
        // starts as "not read yet" and is narrowed to "sent successfully and not read yet" below
        boolean unreadVisible;
        // 0x50000000 is reached only when success is true. A message not marked success therefore
        // does not touch slot 4's registration in this pass and keeps readed as false.
        if ((dirtyFlags & 0x50000000L) != 0L) {
            LiveData<Boolean> viewModelReaded;
            if (viewModel != null) {
                viewModelReaded = viewModel.readed;
            } else {
                viewModelReaded = null;
            }
            updateLiveDataRegistration(4, viewModelReaded);
            viewModelReadedGet = ViewDataBinding.safeUnbox(viewModelReaded != null ? viewModelReaded.getValue() : null);
            // For example, success true and readed false give unreadVisible true, while readed
            // true gives false.
            if ((dirtyFlags & 0x10000000L) != 0L) {
                unreadVisible = !viewModelReadedGet;
            } else {
                unreadVisible = false;
            }
        } else {
            viewModelReadedGet = false;
            unreadVisible = false;
        }
        BindingCommand viewModelAvatarOnClick;
        if ((dirtyFlags & 0x80000L) != 0L && viewModel != null) {
            viewModelAvatarOnClick = viewModel.avatarOnClick;
        } else {
            viewModelAvatarOnClick = null;
        }
        // getUserId is called only when the nickname was found empty (0x4000000), and its result
        // becomes the fallback name.
        String viewModelGetUserId = (dirtyFlags & 0x4000000L) != 0L && viewModel != null ? viewModel.getUserId() : null;
        BindingCommand viewModelMsgReceiving;
        if ((dirtyFlags & 0x200000L) != 0L && viewModel != null) {
            viewModelMsgReceiving = viewModel.msgReceiving;
        } else {
            viewModelMsgReceiving = null;
        }
        // while selecting items every click goes to itemLayoutOnClick
        BindingCommand sendRetryCommand;
        BindingCommand avatarCommand;
        BindingCommand msgCommand;
        BindingCommand receivingCommand;
        // When showCheck is false, each view keeps its own command: receiving gets msgReceiving,
        // msg gets msgOnClick, sendRetry gets msgSendRetry and avatar gets avatarOnClick. Each of
        // these is null unless its branch bit was set above.
        if ((dirtyFlags & 0x60004L) != 0L) {
            receivingCommand = viewModelShowCheckGet ? viewModelItemLayoutOnClick : viewModelMsgReceiving;
            msgCommand = viewModelShowCheckGet ? viewModelItemLayoutOnClick : viewModelMsgOnClick;
            sendRetryCommand = viewModelShowCheckGet ? viewModelItemLayoutOnClick : viewModelMsgSendRetry;
            avatarCommand = viewModelShowCheckGet ? viewModelItemLayoutOnClick : viewModelAvatarOnClick;
        } else {
            msgCommand = null;
            avatarCommand = null;
            receivingCommand = null;
            sendRetryCommand = null;
        }
        // nickname, or the user id when the nickname is empty
        String displayName;
        // The mask matches the same triggers, nickname, model and invalidateAll, that produced
        // nickNameEmpty and viewModelGetUserId.
        if ((dirtyFlags & 0x70000L) != 0L) {
            displayName = !nickNameEmpty ? viewModelNickNameGetValue : viewModelGetUserId;
        } else {
            displayName = null;
        }
        long successMask = dirtyFlags & 0x60190L;
        if (successMask != 0L) {
            // Narrows unreadVisible: a message not marked success gets false here whatever readed
            // holds.
            if (!viewModelSuccessGet) {
                unreadVisible = false;
            }
            if (successMask != 0L) {
                long flagsWithUnread;
                long unreadFlag;
                // When unreadVisible is true, 0x1000000 and 4294967296 (0x100000000) are set;
                // together they match the 0x101000000 check below and cause isP2P to be re-read.
                // Otherwise 0x800000 and 2147483648 (0x80000000) are set.
                if (unreadVisible) {
                    flagsWithUnread = dirtyFlags | 0x1000000L;
                    unreadFlag = 4294967296L;
                } else {
                    flagsWithUnread = dirtyFlags | 0x800000L;
                    unreadFlag = 2147483648L;
                }
                dirtyFlags = flagsWithUnread | unreadFlag;
            }
        } else {
            unreadVisible = false;
        }
        long readedMask = dirtyFlags & 0x60090L;
        // readVisible equals readed only when success is true and is false otherwise; for example,
        // success true and readed true give true for mboundView17.
        boolean readVisible = readedMask != 0L ? !viewModelSuccessGet ? false : viewModelReadedGet : false;
        // isP2P is fetched again so the P2P and group split uses the current value even when the
        // isP2P block above did not run. For example, after a change to success alone,
        // viewModelIsP2P is still null and isP2PUnboxed is false until this block reads them.
        if ((dirtyFlags & 0x101000000L) != 0L) {
            if (viewModel != null) {
                viewModelIsP2P = viewModel.isP2P;
            }
            updateLiveDataRegistration(8, viewModelIsP2P);
            // If the model is null, viewModelIsP2P keeps its earlier value and the fallback is the
            // value read above. Either may be null, which safeUnbox maps to false.
            isP2PUnboxed = ViewDataBinding.safeUnbox(viewModelIsP2P != null ? viewModelIsP2P.getValue() : viewModelIsP2PValue);
            if ((dirtyFlags & 0x100000000L) != 0L) {
                notP2P = !isP2PUnboxed;
            }
        }
        long unreadMask = dirtyFlags & 0x60190L;
        boolean groupUnreadVisible;
        boolean p2pUnreadVisible;
        // For example, unreadVisible true with isP2P true gives true for mboundView18 and false
        // for mboundView20; with isP2P false the result is the reverse, and unreadVisible false
        // gives false to both.
        if (unreadMask != 0L) {
            p2pUnreadVisible = !unreadVisible ? false : isP2PUnboxed;
            groupUnreadVisible = !unreadVisible ? false : notP2P;
        } else {
            p2pUnreadVisible = false;
            groupUnreadVisible = false;
        }
        // Long-click and seek bar handlers are rebound only with the model, matching when those
        // commands were read above.
        if ((dirtyFlags & 0x60000L) != 0L) {
            ViewAdapter.onLongClickCommand(this.chatReceiveAvatar, viewModelAvatarOnLongClick);
            ViewAdapter.onLongClickCommand(this.chatSentAvatar, viewModelSelfAvatarOnLongClick);
            ViewAdapter.onLongClickCommandView(this.mboundView14, viewModelMsgLongOnClick);
            // Both seek bars, mboundView15 and mboundView9, receive the same three commands.
            c2.mobile.im.kit.binding.viewadapter.SeekBar.ViewAdapter.setSeekBarHandle(this.mboundView15, viewModelSeekBarChangeProgress, viewModelOnStartTrackingTouch, viewModelOnStopTrackingTouch);
            ViewAdapter.onLongClickCommandView(this.mboundView7, viewModelMsgLongOnClick);
            ViewAdapter.onLongClickCommandView(this.mboundView8, viewModelMsgLongOnClick);
            c2.mobile.im.kit.binding.viewadapter.SeekBar.ViewAdapter.setSeekBarHandle(this.mboundView9, viewModelSeekBarChangeProgress, viewModelOnStartTrackingTouch, viewModelOnStopTrackingTouch);
            ViewAdapter.onLongClickCommandView(this.sentVoiceContent, viewModelMsgLongOnClick);
        }
        if ((dirtyFlags & 0x70000L) != 0L) {
            // Both avatars receive the same avatar URL and nickname, and the two zeros are passed
            // to setHeadUrl as they stand.
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setHeadUrl(this.chatReceiveAvatar, viewModelAvatarGet, viewModelNickNameGetValue, 0, 0);
            // displayName is the nickname, or the user id when the nickname is empty, and may be
            // null when there is no model.
            TextViewBindingAdapter.setText(this.chatReceiveNickname, displayName);
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setHeadUrl(this.chatSentAvatar, viewModelAvatarGet, viewModelNickNameGetValue, 0, 0);
        }
        if ((dirtyFlags & 0x60004L) != 0L) {
            // Each click binding receives the chosen command, with showCheck as its third
            // argument.
            ViewAdapter.onClickCommand(this.chatReceiveAvatar, avatarCommand, viewModelShowCheckGet);
            ViewAdapter.visiblefromLeft(this.chatReceiveCheckBoxSelf, viewModelShowCheckGet);
            ViewAdapter.onClickCommand(this.chatSentAvatar, avatarCommand, viewModelShowCheckGet);
            ViewAdapter.onClickCommand(this.mboundView14, msgCommand, viewModelShowCheckGet);
            // The seek bars receive notShowCheck, so they get true only while showCheck is false.
            c2.mobile.im.kit.binding.viewadapter.SeekBar.ViewAdapter.seekBarEnable(this.mboundView15, notShowCheck);
            ViewAdapter.onClickCommand(this.mboundView17, receivingCommand, viewModelShowCheckGet);
            // mboundView2 always gets itemLayoutOnClick, not one of the switched commands.
            ViewAdapter.onClickCommand(this.mboundView2, viewModelItemLayoutOnClick, viewModelShowCheckGet);
            ViewAdapter.onClickCommand(this.mboundView20, receivingCommand, viewModelShowCheckGet);
            ViewAdapter.onClickCommand(this.mboundView22, sendRetryCommand, viewModelShowCheckGet);
            ViewAdapter.onClickCommand(this.mboundView8, msgCommand, viewModelShowCheckGet);
            c2.mobile.im.kit.binding.viewadapter.SeekBar.ViewAdapter.seekBarEnable(this.mboundView9, notShowCheck);
        }
        if ((dirtyFlags & 0x60008L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.chatReceiveCheckBoxSelf, viewModelItemSelectedGet);
        }
        if ((dirtyFlags & 0x60100L) != 0L) {
            // nickNameVisible equals notP2P, so the nickname gets true when isP2P is false or
            // unset.
            ViewAdapter.isVisible(this.chatReceiveNickname, nickNameVisible);
        }
        if ((dirtyFlags & 0x60200L) != 0L) {
            // mboundView1's text and visibility sit under separate masks, so a change to time
            // alone leaves its visibility untouched.
            TextViewBindingAdapter.setText(this.mboundView1, messageTimeText);
        }
        if ((dirtyFlags & 0x64000L) != 0L) {
            ViewAdapter.isVisible(this.mboundView1, viewModelShowTimeGet);
        }
        if ((dirtyFlags & 0x68000L) != 0L) {
            // The same duration text goes to both duration views, mboundView10 and mboundView16.
            TextViewBindingAdapter.setText(this.mboundView10, audioTimeText);
            TextViewBindingAdapter.setText(this.mboundView16, audioTimeText);
        }
        if ((dirtyFlags & 0x61000L) != 0L) {
            // oneself goes to mboundView11 and its negation to mboundView4, so exactly one of the
            // two gets true each time this runs.
            ViewAdapter.isVisible(this.mboundView11, viewModelOneselfGet);
            ViewAdapter.isVisible(this.mboundView4, notOneself);
        }
        if ((dirtyFlags & 0x62000L) != 0L) {
            // aniState is passed to setVoicePlaying for both voice icons, mboundView14 and
            // mboundView8.
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setVoicePlaying(this.mboundView14, viewModelAniStateGet);
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setVoicePlaying(this.mboundView8, viewModelAniStateGet);
        }
        if ((dirtyFlags & 0x60001L) != 0L) {
            // Both seek bars get the same progress, which is 0 when there is no model.
            c2.mobile.im.kit.binding.viewadapter.SeekBar.ViewAdapter.setSeekBarProgress(this.mboundView15, viewModelProgressGet);
            c2.mobile.im.kit.binding.viewadapter.SeekBar.ViewAdapter.setSeekBarProgress(this.mboundView9, viewModelProgressGet);
        }
        // readedMask comes from the same dirtyFlags value that produced readVisible, so the check
        // and the value stay in step.
        if (readedMask != 0L) {
            ViewAdapter.isVisible(this.mboundView17, readVisible);
        }
        if (unreadMask != 0L) {
            // unreadMask includes the isP2P bit, so a change to isP2P alone also redraws both
            // indicators.
            ViewAdapter.isVisible(this.mboundView18, p2pUnreadVisible);
            ViewAdapter.isVisible(this.mboundView20, groupUnreadVisible);
        }
        if ((dirtyFlags & 0x60400L) != 0L) {
            // fail drives both mboundView19 and mboundView22, and mboundView22 also holds
            // sendRetryCommand.
            ViewAdapter.isVisible(this.mboundView19, viewModelFailGet);
            ViewAdapter.isVisible(this.mboundView22, viewModelFailGet);
        }
        if ((dirtyFlags & 0x60002L) != 0L) {
            // recall shows mboundView23 and its negation goes to mboundView2, so one of the two
            // views gets true.
            ViewAdapter.isVisible(this.mboundView2, notRecall);
            ViewAdapter.isVisible(this.mboundView23, viewModelRecallGet);
        }
        if ((dirtyFlags & 0x60800L) != 0L) {
            // mboundView20 receives the unread text here, in addition to receivingCommand and
            // groupUnreadVisible.
            TextViewBindingAdapter.setText(this.mboundView20, unReadText);
        }
        if ((dirtyFlags & 0x60020L) != 0L) {
            // sending drives only the progress bar mboundView21.
            ViewAdapter.isVisible(this.mboundView21, viewModelSendingGet);
        }
        if ((dirtyFlags & 0x60040L) != 0L) {
            // The recall text may be null when the LiveData holds no value or there is no model.
            TextViewBindingAdapter.setText(this.mboundView23, viewModelRecallContentGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
