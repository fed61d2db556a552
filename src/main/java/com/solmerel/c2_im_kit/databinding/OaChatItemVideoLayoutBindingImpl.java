/*
 * Binds one video chat message row to a ChatItemVideoViewModel. It subscribes to the model's
 * observable and LiveData fields, records which ones changed as bits in a single long, and on each
 * rebind pushes only the affected values into the row's views. setViewModel and invalidateAll mark
 * everything dirty and request a rebind, while change callbacks routed through onFieldChange set
 * one bit each. executeBindings then takes and clears those bits, reads the model, works out
 * visibility and click routing, and applies the results. The dirty word is the only state shared
 * between callers and is guarded by synchronizing on the instance, and several choices made
 * mid-pass (selection mode, send success, read state, empty nickname) set extra high bits so later
 * steps read only what the chosen branch needs.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemVideoViewModel;
import c2.mobile.im.kit.ui.view.C2RoundImageView;
import c2.mobile.im.kit.utils.C2TimeUtils;

import com.solmerel.c2_im_kit.BR;

/**
 * Keeps the views of a video message row that the base binding does not expose, plus one dirty bit
 * per watched model field and two more bits for a new model and a full refresh.
 */
public class OaChatItemVideoLayoutBindingImpl extends OaChatItemVideoLayoutBinding  {

    /**
     * There are no included layouts and no views that need a separate id lookup, so both tables
     * stay null and are handed to mapBindings as such.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout rootLayout;
    /**
     * Each private view below comes from a fixed slot of the bindings array. The constructor reads
     * slots 0, 1, 2, 4, 8 to 10 and 13 to 21 into these fields and hands slots 3, 5, 6, 7, 11 and
     * 12 to the superclass, for 22 slots in all.
     */
    private final TextView timeView;
    private final ConstraintLayout sentLayout;
    private final ImageView receivePictureIcon;
    private final ImageView readMarkView;
    private final ImageView unreadMarkView;
    private final TextView videoTimeView;
    private final ImageView failIcon;
    private final TextView failText;
    private final TextView unreadNumText;
    private final LinearLayout itemLayout;
    private final ProgressBar sendingProgress;
    private final TextView recallText;
    private final ConstraintLayout otherLayout;
    private final ImageView sentPictureIcon;
    private final TextView videoTimeSentView;

    /**
     * Bits 0 to 18 match the nineteen local field ids used by onFieldChange and the registration
     * calls, 0x80000 means a new view model, and 0x100000 means refresh everything. Starting at -1
     * keeps hasPendingBindings true until the constructor's invalidateAll narrows the word to the
     * full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    public OaChatItemVideoLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view tree and fills a 22-slot array with the views it finds,
        // and the private constructor then casts each slot into its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private OaChatItemVideoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 19 sizes the base class's table of observable slots and must cover local ids 0
        // through 18, the ids that executeBindings registers.
        super(bindingComponent, root, 19
            , (C2RoundImageView) bindings[5]
            , (AppCompatCheckBox) bindings[3]
            , (TextView) bindings[6]
            , (ImageView) bindings[7]
            , (C2RoundImageView) bindings[11]
            , (ImageView) bindings[12]
            );
        // Clearing each view's tag drops the marker that mapBindings used to find that view in the
        // tree.
        this.chatReceiveAvatar.setTag(null);
        this.chatReceiveCheckBoxSelf.setTag(null);
        this.chatReceiveNickname.setTag(null);
        this.chatReceivePicture.setTag(null);
        this.chatSentAvatar.setTag(null);
        this.chatSentPicture.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeView = (TextView) bindings[1];
        this.timeView.setTag(null);
        this.sentLayout = (ConstraintLayout) bindings[10];
        this.sentLayout.setTag(null);
        this.receivePictureIcon = (ImageView) bindings[13];
        this.receivePictureIcon.setTag(null);
        this.readMarkView = (ImageView) bindings[14];
        this.readMarkView.setTag(null);
        this.unreadMarkView = (ImageView) bindings[15];
        this.unreadMarkView.setTag(null);
        this.videoTimeView = (TextView) bindings[16];
        this.videoTimeView.setTag(null);
        this.failIcon = (ImageView) bindings[17];
        this.failIcon.setTag(null);
        this.failText = (TextView) bindings[18];
        this.failText.setTag(null);
        this.unreadNumText = (TextView) bindings[19];
        this.unreadNumText.setTag(null);
        this.itemLayout = (LinearLayout) bindings[2];
        this.itemLayout.setTag(null);
        this.sendingProgress = (ProgressBar) bindings[20];
        this.sendingProgress.setTag(null);
        this.recallText = (TextView) bindings[21];
        this.recallText.setTag(null);
        this.otherLayout = (ConstraintLayout) bindings[4];
        this.otherLayout.setTag(null);
        this.sentPictureIcon = (ImageView) bindings[8];
        this.sentPictureIcon.setTag(null);
        this.videoTimeSentView = (TextView) bindings[9];
        this.videoTimeSentView.setTag(null);
        // setRootTag stores this binding on the root view so that it can be looked up from the
        // view later.
        setRootTag(root);
        // Schedules the first full bind. No view shows model data until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs because the full-refresh bit is part of every gate that
        // executeBindings tests, so any other pending bits would add nothing.
        synchronized(this) {
                mDirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reading under the same lock as the writers means a half-written flag word is never seen.
        // This binding has no child bindings to ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.viewModel is accepted. Any other id returns false so the caller can tell the
        // variable was not applied, and a value of the wrong type fails the cast.
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setViewModel((ChatItemVideoViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(ChatItemVideoViewModel ViewModel) {
        // The 0x80000 bit appears in every gate, so the next pass re-reads every field and moves
        // each listener onto the new model's observables. A null model empties every registration.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        // notifyPropertyChanged informs anyone observing this binding's own viewModel property.
        // requestRebind only schedules executeBindings and does not run it now.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that was passed to updateRegistration or
        // updateLiveDataRegistration. Each case casts to the type registered in that slot and sets
        // that slot's bit, so the slot numbers here and in executeBindings must stay in step.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRecall((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelCover((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelWidth((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelShowCheck((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelItemSelected((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelUrl((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelReaded((LiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelSending((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelRecallContent((LiveData<String>) object, fieldId);
            case 9 :
                return onChangeViewModelSuccess((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelIsP2P((LiveData<Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelTime((ObservableLong) object, fieldId);
            case 12 :
                return onChangeViewModelFail((ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelVideoTime((ObservableField<String>) object, fieldId);
            case 14 :
                return onChangeViewModelUnReadNum((LiveData<Integer>) object, fieldId);
            case 15 :
                return onChangeViewModelOneself((ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeViewModelHeight((ObservableInt) object, fieldId);
            case 17 :
                return onChangeViewModelShowTime((ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeViewModelNickName((LiveData<String>) object, fieldId);
        }
        // An unknown slot id reports no change and schedules nothing.
        return false;
    }
    /**
     * Each handler below marks its bit only when fieldId is BR._all, the id these observables
     * report for a value change. Returning true makes the base class request a rebind. For
     * example, a flip of recall sets 0x1, and the next pass then updates only the visibility of
     * itemLayout and recallText.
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
    private boolean onChangeViewModelCover(LiveData<String> ViewModelCover, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWidth(ObservableInt ViewModelWidth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCheck(ObservableBoolean ViewModelShowCheck, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemSelected(ObservableBoolean ViewModelItemSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUrl(MutableLiveData<String> ViewModelUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReaded(LiveData<Boolean> ViewModelReaded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSending(ObservableBoolean ViewModelSending, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecallContent(LiveData<String> ViewModelRecallContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSuccess(ObservableBoolean ViewModelSuccess, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsP2P(LiveData<Boolean> ViewModelIsP2P, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(ObservableLong ViewModelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFail(ObservableBoolean ViewModelFail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVideoTime(ObservableField<String> ViewModelVideoTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnReadNum(LiveData<Integer> ViewModelUnReadNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOneself(ObservableBoolean ViewModelOneself, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeight(ObservableInt ViewModelHeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTime(ObservableBoolean ViewModelShowTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickName(LiveData<String> ViewModelNickName, int fieldId) {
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
        // Taking the flags and zeroing them under the lock means changes that arrive during this
        // pass set fresh bits and cause another pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once so the whole pass works against a single instance. A null model
        // yields the defaults false, 0 or null for every value.
        ChatItemVideoViewModel viewModel = mViewModel;
        boolean viewModelShowCheckGet;
        boolean viewModelIsP2PUnboxed;
        boolean viewModelNotP2P;
        boolean viewModelSuccessGet;
        Boolean viewModelIsP2PGetValue;
        String viewModelNickNameGetValue;
        boolean viewModelNotRecall;
        boolean viewModelOneselfGet;
        boolean viewModelNotOneself;
        BindingCommand<View> viewModelMsgLongOnClick;
        boolean viewModelSendingGet;
        String viewModelRecallContentValue;
        String unreadNumString;
        String viewModelAvatar;
        boolean nickNameIsEmpty;
        BindingCommand<Void> viewModelSelfAvatarOnLongClick;
        BindingCommand viewModelAvatarOnLongClick;
        boolean viewModelRecallGet;
        boolean viewModelShowTimeGet;
        String viewModelTimeText;
        boolean viewModelItemSelectedGet;
        boolean showNickname;
        LiveData<Boolean> ViewModelIsP2P;
        BindingCommand<Void> viewModelItemLayoutOnClick;
        String viewModelCoverValue;
        String viewModelUrlValue;
        int viewModelHeightGet;
        int viewModelWidthGet;
        String viewModelVideoTimeGet;
        boolean viewModelFailGet;

        // 0x1fffff covers all 21 low bits. When none of them is set, every value takes its default
        // in the else branch and no high branch bit gets set, so nothing below is applied.
        if ((dirtyFlags & 0x1fffffL) != 0) {
            // Recall drives two opposite visibilities, so the value and its negation are computed
            // together. With no model both stay false only when this gate is clear, and otherwise
            // notRecall becomes true.
            if ((dirtyFlags & 0x180001L) != 0) {
                ObservableBoolean ViewModelRecall;
                if (viewModel != null) {
                    // read viewModel.recall
                    ViewModelRecall = viewModel.recall;
                } else {
                    ViewModelRecall = null;
                }
                // Re-registering on each pass moves the listener to whatever instance the model
                // now holds, and passing null drops the listener.
                updateRegistration(0, ViewModelRecall);
                if (ViewModelRecall != null) {
                    // read viewModel.recall.get()
                    viewModelRecallGet = ViewModelRecall.get();
                } else {
                    viewModelRecallGet = false;
                }
                // read !viewModel.recall.get()
                viewModelNotRecall = !viewModelRecallGet;
            } else {
                viewModelRecallGet = false;
                viewModelNotRecall = false;
            }
            // 0x190026 joins cover, width, url and height, because setChatImage needs all four at
            // once. For example, a change of width alone (0x4) matches this mask, so all four
            // values are read and both pictures are redrawn.
            if ((dirtyFlags & 0x190026L) != 0) {
                LiveData<String> ViewModelCover;
                ObservableInt ViewModelWidth;
                MutableLiveData<String> ViewModelUrl;
                ObservableInt ViewModelHeight;
                if (viewModel != null) {
                    ViewModelCover = viewModel.cover;
                    ViewModelWidth = viewModel.width;
                    ViewModelUrl = viewModel.url;
                    ViewModelHeight = viewModel.height;
                } else {
                    ViewModelWidth = null;
                    ViewModelCover = null;
                    ViewModelUrl = null;
                    ViewModelHeight = null;
                }
                updateLiveDataRegistration(1, ViewModelCover);
                updateRegistration(2, ViewModelWidth);
                updateLiveDataRegistration(5, ViewModelUrl);
                updateRegistration(16, ViewModelHeight);
                if (ViewModelCover != null) {
                    viewModelCoverValue = ViewModelCover.getValue();
                } else {
                    viewModelCoverValue = null;
                }
                if (ViewModelWidth != null) {
                    viewModelWidthGet = ViewModelWidth.get();
                } else {
                    viewModelWidthGet = 0;
                }
                if (ViewModelUrl != null) {
                    viewModelUrlValue = ViewModelUrl.getValue();
                } else {
                    viewModelUrlValue = null;
                }
                if (ViewModelHeight != null) {
                    viewModelHeightGet = ViewModelHeight.get();
                } else {
                    viewModelHeightGet = 0;
                }
            } else {
                viewModelWidthGet = 0;
                viewModelCoverValue = null;
                viewModelUrlValue = null;
                viewModelHeightGet = 0;
            }
            // Reads selection-mode state together with itemLayoutOnClick, the command that clicks
            // are rerouted to while the checkbox is shown.
            long showCheckFlags = dirtyFlags & 0x180008L;
            if (showCheckFlags != 0) {
                ObservableBoolean ViewModelShowCheck;
                if (viewModel != null) {
                    // read viewModel.showCheck
                    ViewModelShowCheck = viewModel.showCheck;
                    // read viewModel.itemLayoutOnClick
                    viewModelItemLayoutOnClick = viewModel.itemLayoutOnClick;
                } else {
                    ViewModelShowCheck = null;
                    viewModelItemLayoutOnClick = null;
                }
                updateRegistration(3, ViewModelShowCheck);
                if (ViewModelShowCheck != null) {
                    // read viewModel.showCheck.get()
                    viewModelShowCheckGet = ViewModelShowCheck.get();
                } else {
                    viewModelShowCheckGet = false;
                }
                if (showCheckFlags != 0) {
                    // Records which side of the selection choice was taken. The false side marks
                    // 0x200000, 0x800000, 0x800000000 and 0x2000000000, which later gate the reads
                    // of avatarOnClick, msgReceiving, msgOnClick and msgSendRetry, so those four
                    // commands are fetched only outside selection mode.
                    if (viewModelShowCheckGet) {
                        dirtyFlags = dirtyFlags | 0x400000L | 0x1000000L | 0x1000000000L | 0x4000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x200000L | 0x800000L | 0x800000000L | 0x2000000000L;
                    }
                }
            } else {
                viewModelShowCheckGet = false;
                viewModelItemLayoutOnClick = null;
            }
            // itemSelected drives only the checked state of the checkbox, applied further down
            // under the same mask.
            if ((dirtyFlags & 0x180010L) != 0) {
                ObservableBoolean ViewModelItemSelected;
                if (viewModel != null) {
                    // read viewModel.itemSelected
                    ViewModelItemSelected = viewModel.itemSelected;
                } else {
                    ViewModelItemSelected = null;
                }
                updateRegistration(4, ViewModelItemSelected);
                if (ViewModelItemSelected != null) {
                    // read viewModel.itemSelected.get()
                    viewModelItemSelectedGet = ViewModelItemSelected.get();
                } else {
                    viewModelItemSelectedGet = false;
                }
            } else {
                viewModelItemSelectedGet = false;
            }
            if ((dirtyFlags & 0x180080L) != 0) {
                ObservableBoolean ViewModelSending;
                if (viewModel != null) {
                    // read viewModel.sending
                    ViewModelSending = viewModel.sending;
                } else {
                    ViewModelSending = null;
                }
                updateRegistration(7, ViewModelSending);
                if (ViewModelSending != null) {
                    // read viewModel.sending.get()
                    viewModelSendingGet = ViewModelSending.get();
                } else {
                    viewModelSendingGet = false;
                }
            } else {
                viewModelSendingGet = false;
            }
            // These long-click commands are plain fields with no listener, so they are fetched
            // only for a new model or a full refresh.
            if ((dirtyFlags & 0x180000L) != 0 && viewModel != null) {
                // read viewModel.avatarOnLongClick
                viewModelAvatarOnLongClick = viewModel.avatarOnLongClick;
                // read viewModel.selfAvatarOnLongClick
                viewModelSelfAvatarOnLongClick = viewModel.selfAvatarOnLongClick;
                // read viewModel.msgLongOnClick
                viewModelMsgLongOnClick = viewModel.msgLongOnClick;
            } else {
                viewModelAvatarOnLongClick = null;
                viewModelSelfAvatarOnLongClick = null;
                viewModelMsgLongOnClick = null;
            }
            // The recall text is applied to recallText, which is visible only while recall is
            // true.
            if ((dirtyFlags & 0x180100L) != 0) {
                LiveData<String> ViewModelRecallContent;
                if (viewModel != null) {
                    // read viewModel.recallContent
                    ViewModelRecallContent = viewModel.recallContent;
                } else {
                    ViewModelRecallContent = null;
                }
                updateLiveDataRegistration(8, ViewModelRecallContent);
                if (ViewModelRecallContent != null) {
                    // read viewModel.recallContent.getValue()
                    viewModelRecallContentValue = ViewModelRecallContent.getValue();
                } else {
                    viewModelRecallContentValue = null;
                }
            } else {
                viewModelRecallContentValue = null;
            }
            // 0x180640 joins success, readed and isP2P because the read mark and the unread
            // indicators depend on all three. A change in readed or isP2P therefore re-reads
            // success as well.
            long successFlags = dirtyFlags & 0x180640L;
            if (successFlags != 0) {
                ObservableBoolean ViewModelSuccess;
                if (viewModel != null) {
                    // read viewModel.success
                    ViewModelSuccess = viewModel.success;
                } else {
                    ViewModelSuccess = null;
                }
                updateRegistration(9, ViewModelSuccess);
                if (ViewModelSuccess != null) {
                    // read viewModel.success.get()
                    viewModelSuccessGet = ViewModelSuccess.get();
                } else {
                    viewModelSuccessGet = false;
                }
                if (successFlags != 0) {
                    // When success is true, the pass marks 0x40000000 and, if the read-mark mask
                    // matches, 0x100000000. These two bits lead the pass to read readed and
                    // compute notReaded. When success is false, it marks 0x20000000 and 0x80000000
                    // instead, so the readed block is skipped and both readed values stay false.
                    if (viewModelSuccessGet) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                if ((dirtyFlags & 0x180240L) != 0) {
                    dirtyFlags |= viewModelSuccessGet ? 0x100000000L : 0x80000000L;
                }
            } else {
                viewModelSuccessGet = false;
            }
            // showNickname is simply the negation of isP2P. For example, an isP2P value of true
            // hides the receiver nickname, while an unset value counts as false and shows it.
            if ((dirtyFlags & 0x180400L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isP2P
                    ViewModelIsP2P = viewModel.isP2P;
                } else {
                    ViewModelIsP2P = null;
                }
                updateLiveDataRegistration(10, ViewModelIsP2P);
                if (ViewModelIsP2P != null) {
                    // read viewModel.isP2P.getValue()
                    viewModelIsP2PGetValue = ViewModelIsP2P.getValue();
                } else {
                    viewModelIsP2PGetValue = null;
                }
                // safeUnbox maps a null Boolean to false, so an empty LiveData behaves like false
                // here.
                viewModelIsP2PUnboxed = ViewDataBinding.safeUnbox(viewModelIsP2PGetValue);
                viewModelNotP2P = !viewModelIsP2PUnboxed;
                showNickname = ViewDataBinding.safeUnbox(Boolean.valueOf(viewModelNotP2P));
            } else {
                ViewModelIsP2P = null;
                viewModelIsP2PGetValue = null;
                viewModelIsP2PUnboxed = false;
                viewModelNotP2P = false;
                showNickname = false;
            }
            if ((dirtyFlags & 0x180800L) != 0) {
                ObservableLong ViewModelTime;
                if (viewModel != null) {
                    // read viewModel.time
                    ViewModelTime = viewModel.time;
                } else {
                    ViewModelTime = null;
                }
                updateRegistration(11, ViewModelTime);
                // A missing time observable is formatted as 0L. The text goes to timeView whenever
                // bit 0x800 or a model or full-refresh bit is set, and the label's visibility is
                // handled separately by showTime.
                viewModelTimeText = C2TimeUtils.MessageTime(ViewModelTime != null ? ViewModelTime.get() : 0L);
            } else {
                viewModelTimeText = null;
            }
            if ((dirtyFlags & 0x181000L) != 0) {
                ObservableBoolean ViewModelFail;
                if (viewModel != null) {
                    // read viewModel.fail
                    ViewModelFail = viewModel.fail;
                } else {
                    ViewModelFail = null;
                }
                updateRegistration(12, ViewModelFail);
                if (ViewModelFail != null) {
                    // read viewModel.fail.get()
                    viewModelFailGet = ViewModelFail.get();
                } else {
                    viewModelFailGet = false;
                }
            } else {
                viewModelFailGet = false;
            }
            // One duration string feeds both the received and the sent duration labels.
            if ((dirtyFlags & 0x182000L) != 0) {
                ObservableField<String> ViewModelVideoTime;
                if (viewModel != null) {
                    // read viewModel.VideoTime
                    ViewModelVideoTime = viewModel.VideoTime;
                } else {
                    ViewModelVideoTime = null;
                }
                updateRegistration(13, ViewModelVideoTime);
                if (ViewModelVideoTime != null) {
                    // read viewModel.VideoTime.get()
                    viewModelVideoTimeGet = ViewModelVideoTime.get();
                } else {
                    viewModelVideoTimeGet = null;
                }
            } else {
                viewModelVideoTimeGet = null;
            }
            if ((dirtyFlags & 0x184000L) != 0) {
                LiveData<Integer> ViewModelUnReadNum;
                if (viewModel != null) {
                    // read viewModel.unReadNum
                    ViewModelUnReadNum = viewModel.unReadNum;
                } else {
                    ViewModelUnReadNum = null;
                }
                updateLiveDataRegistration(14, ViewModelUnReadNum);
                // read String.valueOf(viewModel.unReadNum.getValue()) + "人未读"
                unreadNumString = String.valueOf(ViewModelUnReadNum != null ? ViewModelUnReadNum.getValue() : null) + "人未读";
            } else {
                unreadNumString = null;
            }
            // oneself decides which half of the row shows. A null model reads as false, which
            // shows otherLayout and hides sentLayout.
            if ((dirtyFlags & 0x188000L) != 0) {
                ObservableBoolean ViewModelOneself;
                if (viewModel != null) {
                    // read viewModel.oneself
                    ViewModelOneself = viewModel.oneself;
                } else {
                    ViewModelOneself = null;
                }
                updateRegistration(15, ViewModelOneself);
                if (ViewModelOneself != null) {
                    // read viewModel.oneself.get()
                    viewModelOneselfGet = ViewModelOneself.get();
                } else {
                    viewModelOneselfGet = false;
                }
                // read !viewModel.oneself.get()
                viewModelNotOneself = !viewModelOneselfGet;
            } else {
                viewModelOneselfGet = false;
                viewModelNotOneself = false;
            }
            // Only showTime or a model or full-refresh change reaches this block. The time text
            // itself is gated separately by the time bit.
            if ((dirtyFlags & 0x1a0000L) != 0) {
                ObservableBoolean ViewModelShowTime;
                if (viewModel != null) {
                    // read viewModel.showTime
                    ViewModelShowTime = viewModel.showTime;
                } else {
                    ViewModelShowTime = null;
                }
                updateRegistration(17, ViewModelShowTime);
                if (ViewModelShowTime != null) {
                    // read viewModel.showTime.get()
                    viewModelShowTimeGet = ViewModelShowTime.get();
                } else {
                    viewModelShowTimeGet = false;
                }
            } else {
                viewModelShowTimeGet = false;
            }
            // This block also reads getAvatar(), which has no listener, so a new avatar reaches
            // the views only with a nickname change, a new model or a full refresh.
            long nickNameFlags = dirtyFlags & 0x1c0000L;
            if (nickNameFlags != 0) {
                LiveData<String> ViewModelNickName;
                if (viewModel != null) {
                    // read viewModel.avatar
                    viewModelAvatar = viewModel.getAvatar();
                    // read viewModel.nickName
                    ViewModelNickName = viewModel.nickName;
                } else {
                    ViewModelNickName = null;
                    viewModelAvatar = null;
                }
                updateLiveDataRegistration(18, ViewModelNickName);
                if (ViewModelNickName != null) {
                    // read viewModel.nickName.getValue()
                    viewModelNickNameGetValue = ViewModelNickName.getValue();
                } else {
                    viewModelNickNameGetValue = null;
                }
                // read TextUtils.isEmpty(viewModel.nickName.getValue())
                nickNameIsEmpty = TextUtils.isEmpty(viewModelNickNameGetValue);
                if (nickNameFlags != 0) {
                    if (nickNameIsEmpty) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
            } else {
                viewModelNickNameGetValue = null;
                viewModelAvatar = null;
                nickNameIsEmpty = false;
            }
        } else {
            viewModelNickNameGetValue = null;
            viewModelTimeText = null;
            viewModelShowTimeGet = false;
            viewModelAvatar = null;
            viewModelMsgLongOnClick = null;
            viewModelSelfAvatarOnLongClick = null;
            viewModelItemLayoutOnClick = null;
            viewModelItemSelectedGet = false;
            viewModelShowCheckGet = false;
            viewModelAvatarOnLongClick = null;
            showNickname = false;
            nickNameIsEmpty = false;
            viewModelRecallContentValue = null;
            viewModelWidthGet = 0;
            viewModelIsP2PUnboxed = false;
            viewModelNotP2P = false;
            viewModelSuccessGet = false;
            ViewModelIsP2P = null;
            viewModelSendingGet = false;
            viewModelRecallGet = false;
            unreadNumString = null;
            viewModelFailGet = false;
            viewModelVideoTimeGet = null;
            viewModelCoverValue = null;
            viewModelUrlValue = null;
            viewModelHeightGet = 0;
            viewModelIsP2PGetValue = null;
            viewModelNotOneself = false;
            viewModelOneselfGet = false;
            viewModelNotRecall = false;
        }
        BindingCommand viewModelMsgOnClick;
        // Read only on the non-selection side of the choice, through bit 0x800000000, and likewise
        // for msgSendRetry below.
        if ((dirtyFlags & 0x800000000L) != 0 && viewModel != null) {
            // read viewModel.msgOnClick
            viewModelMsgOnClick = viewModel.msgOnClick;
        } else {
            viewModelMsgOnClick = null;
        }
        BindingCommand viewModelMsgSendRetry;
        if ((dirtyFlags & 0x2000000000L) != 0 && viewModel != null) {
            // read viewModel.msgSendRetry
            viewModelMsgSendRetry = viewModel.msgSendRetry;
        } else {
            viewModelMsgSendRetry = null;
        }
        boolean viewModelReadedUnboxed;
        boolean viewModelNotReaded;
        // 0x140000000 is set only when success is true. readed is then registered and unboxed, and
        // notReaded is taken as its negation under 0x40000000. For example, with success true and
        // readed null, readedUnboxed is false and notReaded is true.
        if ((dirtyFlags & 0x140000000L) != 0) {
            LiveData<Boolean> ViewModelReaded;
            if (viewModel != null) {
                // read viewModel.readed
                ViewModelReaded = viewModel.readed;
            } else {
                ViewModelReaded = null;
            }
            updateLiveDataRegistration(6, ViewModelReaded);
            viewModelReadedUnboxed = ViewDataBinding.safeUnbox(ViewModelReaded != null ? ViewModelReaded.getValue() : null);
            if ((dirtyFlags & 0x40000000L) != 0) {
                viewModelNotReaded = !viewModelReadedUnboxed;
            } else {
                viewModelNotReaded = false;
            }
        } else {
            viewModelReadedUnboxed = false;
            viewModelNotReaded = false;
        }
        BindingCommand viewModelAvatarOnClick;
        if ((dirtyFlags & 0x200000L) != 0 && viewModel != null) {
            // read viewModel.avatarOnClick
            viewModelAvatarOnClick = viewModel.avatarOnClick;
        } else {
            viewModelAvatarOnClick = null;
        }
        // read viewModel.getUserId()
        String viewModelGetUserId = (dirtyFlags & 0x10000000L) != 0 && viewModel != null ? viewModel.getUserId() : null;
        BindingCommand viewModelMsgReceiving;
        if ((dirtyFlags & 0x800000L) != 0 && viewModel != null) {
            // read viewModel.msgReceiving
            viewModelMsgReceiving = viewModel.msgReceiving;
        } else {
            viewModelMsgReceiving = null;
        }
        BindingCommand viewModelShowCheckViewModelMsgOnClick;
        BindingCommand viewModelShowCheckViewModelMsgSendRetry;
        // Outside selection mode, the avatar and receipt clicks keep the commands read above,
        // picture clicks get msgOnClick and the fail icon gets msgSendRetry. Long clicks are never
        // rerouted.
        if ((dirtyFlags & 0x180008L) != 0) {
            // in selection mode every click goes to itemLayoutOnClick
            if (viewModelShowCheckGet) {
                viewModelAvatarOnClick = viewModelItemLayoutOnClick;
            }
            if (viewModelShowCheckGet) {
                viewModelMsgReceiving = viewModelItemLayoutOnClick;
            }
            viewModelShowCheckViewModelMsgOnClick = viewModelShowCheckGet ? viewModelItemLayoutOnClick : viewModelMsgOnClick;
            viewModelShowCheckViewModelMsgSendRetry = viewModelShowCheckGet ? viewModelItemLayoutOnClick : viewModelMsgSendRetry;
        } else {
            // When this gate is clear, none of the click bindings further down runs either, so
            // these nulls are never applied to a view.
            viewModelMsgReceiving = null;
            viewModelAvatarOnClick = null;
            viewModelShowCheckViewModelMsgSendRetry = null;
            viewModelShowCheckViewModelMsgOnClick = null;
        }
        // read TextUtils.isEmpty(viewModel.nickName.getValue()) ? viewModel.getUserId() : viewModel.nickName.getValue()
        String nickNameIsEmptyViewModelGetUserIdViewModelNickNameGetValue = (dirtyFlags & 0x1c0000L) != 0 ? !nickNameIsEmpty ? viewModelNickNameGetValue : viewModelGetUserId : null;
        // Forces notReaded to false unless the send succeeded. It then marks 0x400000000 when
        // notReaded holds, which makes the step below re-read isP2P for the unread decision.
        long successFlags = dirtyFlags & 0x180640L;
        if (successFlags != 0) {
            if (!viewModelSuccessGet) {
                viewModelNotReaded = false;
            }
            if (successFlags != 0) {
                long flagsWithState;
                long p2pFlag;
                if (viewModelNotReaded) {
                    flagsWithState = dirtyFlags | 0x4000000L;
                    p2pFlag = 0x400000000L;
                } else {
                    flagsWithState = dirtyFlags | 0x2000000L;
                    p2pFlag = 0x200000000L;
                }
                dirtyFlags = flagsWithState | p2pFlag;
            }
        } else {
            viewModelNotReaded = false;
        }
        long readMarkFlags = dirtyFlags & 0x180240L;
        // sent successfully and read by the other side
        boolean showReadMark = readMarkFlags != 0 ? !viewModelSuccessGet ? false : viewModelReadedUnboxed : false;
        // Re-reads isP2P on the unread path, because the earlier isP2P block ran only when its own
        // mask matched. If the observable is null, it falls back to the value read earlier, and
        // safeUnbox turns null into false.
        if ((dirtyFlags & 0x404000000L) != 0) {
            if (viewModel != null) {
                ViewModelIsP2P = viewModel.isP2P;
            }
            updateLiveDataRegistration(10, ViewModelIsP2P);
            viewModelIsP2PUnboxed = ViewDataBinding.safeUnbox(ViewModelIsP2P != null ? ViewModelIsP2P.getValue() : viewModelIsP2PGetValue);
            if ((dirtyFlags & 0x400000000L) != 0) {
                viewModelNotP2P = !viewModelIsP2PUnboxed;
            }
        }
        long unreadFlags = dirtyFlags & 0x180640L;
        boolean showUnreadNum;
        boolean showUnreadMark;
        // While notReaded holds, an isP2P of true shows unreadMarkView and hides unreadNumText,
        // and an isP2P of false shows the count instead. Once the message is read, or was not sent
        // successfully, both stay hidden.
        if (unreadFlags != 0) {
            showUnreadMark = !viewModelNotReaded ? false : viewModelIsP2PUnboxed;
            showUnreadNum = !viewModelNotReaded ? false : viewModelNotP2P;
        } else {
            showUnreadMark = false;
            showUnreadNum = false;
        }
        // Long-click bindings are applied only for a new model or a full refresh, matching when
        // their commands were read.
        if ((dirtyFlags & 0x180000L) != 0) {
            ViewAdapter.onLongClickCommand(this.chatReceiveAvatar, viewModelAvatarOnLongClick);
            ViewAdapter.onLongClickCommandView(this.chatReceivePicture, viewModelMsgLongOnClick);
            ViewAdapter.onLongClickCommand(this.chatSentAvatar, viewModelSelfAvatarOnLongClick);
            ViewAdapter.onLongClickCommandView(this.chatSentPicture, viewModelMsgLongOnClick);
            ViewAdapter.onLongClickCommandView(this.receivePictureIcon, viewModelMsgLongOnClick);
            ViewAdapter.onLongClickCommandView(this.sentPictureIcon, viewModelMsgLongOnClick);
        }
        // Both avatars get the same avatar URL and nickname, and the two zero arguments are passed
        // through unchanged. The receiver name label takes the nickname, or the user id when the
        // nickname is empty.
        if ((dirtyFlags & 0x1c0000L) != 0) {
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setHeadUrl(this.chatReceiveAvatar, viewModelAvatar, viewModelNickNameGetValue, 0, 0);
            TextViewBindingAdapter.setText(this.chatReceiveNickname, nickNameIsEmptyViewModelGetUserIdViewModelNickNameGetValue);
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setHeadUrl(this.chatSentAvatar, viewModelAvatar, viewModelNickNameGetValue, 0, 0);
        }
        // Each click binding receives the chosen command plus the selection flag as its third
        // argument. itemLayout always gets itemLayoutOnClick, in or out of selection mode.
        if ((dirtyFlags & 0x180008L) != 0) {
            ViewAdapter.onClickCommand(this.chatReceiveAvatar, viewModelAvatarOnClick, viewModelShowCheckGet);
            ViewAdapter.visiblefromLeft(this.chatReceiveCheckBoxSelf, viewModelShowCheckGet);
            ViewAdapter.onClickCommand(this.chatReceivePicture, viewModelShowCheckViewModelMsgOnClick, viewModelShowCheckGet);
            ViewAdapter.onClickCommand(this.chatSentAvatar, viewModelAvatarOnClick, viewModelShowCheckGet);
            ViewAdapter.onClickCommand(this.chatSentPicture, viewModelShowCheckViewModelMsgOnClick, viewModelShowCheckGet);
            ViewAdapter.onClickCommand(this.receivePictureIcon, viewModelShowCheckViewModelMsgOnClick, viewModelShowCheckGet);
            ViewAdapter.onClickCommand(this.readMarkView, viewModelMsgReceiving, viewModelShowCheckGet);
            ViewAdapter.onClickCommand(this.failIcon, viewModelShowCheckViewModelMsgSendRetry, viewModelShowCheckGet);
            ViewAdapter.onClickCommand(this.unreadNumText, viewModelMsgReceiving, viewModelShowCheckGet);
            ViewAdapter.onClickCommand(this.itemLayout, viewModelItemLayoutOnClick, viewModelShowCheckGet);
            ViewAdapter.onClickCommand(this.sentPictureIcon, viewModelShowCheckViewModelMsgOnClick, viewModelShowCheckGet);
        }
        if ((dirtyFlags & 0x180010L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.chatReceiveCheckBoxSelf, viewModelItemSelectedGet);
        }
        // Only the receiver nickname label depends on isP2P. The sent side has no nickname view.
        if ((dirtyFlags & 0x180400L) != 0) {
            ViewAdapter.isVisible(this.chatReceiveNickname, showNickname);
        }
        // Both pictures are drawn from the same cover, url, height and width, and the trailing
        // true is passed through as is.
        if ((dirtyFlags & 0x190026L) != 0) {
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setChatImage(this.chatReceivePicture, viewModelCoverValue, viewModelUrlValue, viewModelHeightGet, viewModelWidthGet, true);
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setChatImage(this.chatSentPicture, viewModelCoverValue, viewModelUrlValue, viewModelHeightGet, viewModelWidthGet, true);
        }
        if ((dirtyFlags & 0x180800L) != 0) {
            TextViewBindingAdapter.setText(this.timeView, viewModelTimeText);
        }
        // Visibility of the time label follows showTime alone, independently of whether its text
        // was refreshed in this pass.
        if ((dirtyFlags & 0x1a0000L) != 0) {
            ViewAdapter.isVisible(this.timeView, viewModelShowTimeGet);
        }
        // Both visibilities come from the same oneself value, so exactly one of sentLayout and
        // otherLayout is visible after this step.
        if ((dirtyFlags & 0x188000L) != 0) {
            ViewAdapter.isVisible(this.sentLayout, viewModelOneselfGet);
            ViewAdapter.isVisible(this.otherLayout, viewModelNotOneself);
        }
        // The read mark is applied under the success and readed mask computed earlier, so a change
        // in isP2P alone does not touch it.
        if (readMarkFlags != 0) {
            ViewAdapter.isVisible(this.readMarkView, showReadMark);
        }
        // Both unread indicators update together because they share notReaded and differ only in
        // the isP2P test.
        if (unreadFlags != 0) {
            ViewAdapter.isVisible(this.unreadMarkView, showUnreadMark);
            ViewAdapter.isVisible(this.unreadNumText, showUnreadNum);
        }
        if ((dirtyFlags & 0x182000L) != 0) {
            TextViewBindingAdapter.setText(this.videoTimeView, viewModelVideoTimeGet);
            TextViewBindingAdapter.setText(this.videoTimeSentView, viewModelVideoTimeGet);
        }
        // A failed send shows the icon and the text together, and clearing fail hides both.
        if ((dirtyFlags & 0x181000L) != 0) {
            ViewAdapter.isVisible(this.failIcon, viewModelFailGet);
            ViewAdapter.isVisible(this.failText, viewModelFailGet);
        }
        // The count text is set even while unreadNumText is hidden, so it is already current when
        // the view becomes visible.
        if ((dirtyFlags & 0x184000L) != 0) {
            TextViewBindingAdapter.setText(this.unreadNumText, unreadNumString);
        }
        // A recalled message hides the whole item layout and shows recallText in its place, and
        // the reverse holds when recall clears.
        if ((dirtyFlags & 0x180001L) != 0) {
            ViewAdapter.isVisible(this.itemLayout, viewModelNotRecall);
            ViewAdapter.isVisible(this.recallText, viewModelRecallGet);
        }
        // The progress bar follows sending alone, with no link to the success or fail states.
        if ((dirtyFlags & 0x180080L) != 0) {
            ViewAdapter.isVisible(this.sendingProgress, viewModelSendingGet);
        }
        if ((dirtyFlags & 0x180100L) != 0) {
            TextViewBindingAdapter.setText(this.recallText, viewModelRecallContentValue);
        }
    }
}
