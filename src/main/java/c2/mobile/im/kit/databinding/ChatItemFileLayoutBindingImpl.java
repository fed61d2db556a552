/*
 * Keeps the views of one file-message chat row in step with a ChatItemFileViewModel. Each
 * observable the model exposes is registered in a numbered slot, and a change to it sets one bit
 * in a shared dirty mask. Replacing the model or calling invalidateAll sets a bit that every
 * update block also checks. executeBindings takes a snapshot of the mask, reads only the values
 * whose bits are set, and writes only the views that depend on them. While it runs it also sets
 * extra branch bits, so click commands and the read state are fetched only when a conditional will
 * actually use them.
 */
package c2.mobile.im.kit.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemFileViewModel;
import c2.mobile.im.kit.utils.C2TimeUtils;

/**
 * Holds the 15 views that the base binding does not expose; together with the base binding's 11
 * views they fill the 26 slots that the public constructor maps.
 */
public class ChatItemFileLayoutBindingImpl extends ChatItemFileLayoutBinding {

    /**
     * Null because the layout pulls in no included layouts, so every view is reached by its slot
     * index alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view is mapped only by its id; all 26 views come from the indexed bindings
     * array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Both tables stay null for the life of the class and are passed straight to mapBindings.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final LinearLayout mboundView0;
    /**
     * Time label of the row; its text comes from the time observable and it is shown only while
     * showTime is true.
     */
    private final TextView mboundView1;
    /**
     * Shown only while isLocal unboxes to true.
     */
    private final TextView mboundView11;
    /**
     * Shown only while isLocal unboxes to false, so a null isLocal value shows this view and hides
     * the previous one.
     */
    private final TextView mboundView12;
    /**
     * Container shown only while oneself is true.
     */
    private final ConstraintLayout mboundView13;
    /**
     * Second file-size label; it receives the same fileSize value as chatReceiveFileSize.
     */
    private final TextView mboundView18;
    /**
     * Shown only while fail is true.
     */
    private final TextView mboundView19;
    /**
     * Clickable container that always gets itemLayoutOnClick, and is hidden while recall is true.
     */
    private final LinearLayout mboundView2;
    /**
     * Shown only when success is true and readed unboxes to true; in selection mode its click goes
     * to itemLayoutOnClick, otherwise to msgReceiving.
     */
    private final TextView mboundView20;
    /**
     * Unread-count text for non-P2P chats; shares its click command with mboundView20.
     */
    private final TextView mboundView21;
    /**
     * Unread marker for P2P chats, shown only when the message is unread and isP2P is true.
     */
    private final TextView mboundView22;
    /**
     * Progress indicator shown only while sending is true.
     */
    private final ProgressBar mboundView23;
    /**
     * Retry icon shown while fail is true; outside selection mode a click runs msgSendRetry.
     */
    private final ImageView mboundView24;
    /**
     * Shows recallContent and is visible only while recall is true, which is the opposite of
     * mboundView2.
     */
    private final TextView mboundView25;
    /**
     * Container shown only while oneself is false; it is the counterpart of mboundView13.
     */
    private final ConstraintLayout mboundView4;

    /**
     * Collects the 26 views of the inflated root into an array indexed 0 to 25 and hands it to the
     * private constructor.
     */
    public ChatItemFileLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 26 must equal the highest view index plus one; the casts in the private
        // constructor read exactly those indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 3 and 5 to 17 of the bindings array go to the base binding's named views, and the
     * remaining slots go to the private fields below.
     */
    private ChatItemFileLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 17 passed here is the number of observable registration slots, 0 to 16, which
        // matches the cases in onFieldChange and the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 17
                , (c2.mobile.im.kit.ui.view.C2RoundImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[6]
                , (c2.mobile.im.kit.ui.view.C2RoundImageView) bindings[14]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.TextView) bindings[17]
        );
        // Each view's tag is cleared once the view has been collected, so the tags no longer hold
        // binding markers.
        this.chatReceiveAvatar.setTag(null);
        this.chatReceiveCheckBoxSelf.setTag(null);
        this.chatReceiveContent.setTag(null);
        this.chatReceiveFileIcon.setTag(null);
        this.chatReceiveFileName.setTag(null);
        this.chatReceiveFileSize.setTag(null);
        this.chatReceiveNickname.setTag(null);
        this.chatSentAvatar.setTag(null);
        this.chatSentContent.setTag(null);
        this.chatSentFileIcon.setTag(null);
        this.chatSentFileName.setTag(null);
        // Index 0 is the root LinearLayout itself.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.ProgressBar) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.ImageView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Forces a first full pass: executeBindings will see bit 18 and run every update block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags happens under the lock on this object, so bits set
        // by observers while executeBindings runs are kept for the next pass.
        synchronized (this) {
            // Assignment rather than OR: any earlier bits are discarded and only bit 18 remains.
            // Bit 18 is part of every block mask, such as 0x60001, so all views are still
            // recomputed.
            mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including one set by a field change that has not yet been bound,
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel variable id is accepted; any other id returns false and changes
        // nothing.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if the object passed for viewModel is of another
            // type.
            setViewModel((c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemFileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Setting a model, including null, marks bit 17, so every block re-reads its fields from the
     * new model or falls back to defaults.
     */
    @Override
    public void setViewModel(@Nullable c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemFileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 17 is ORed in, so bits already pending from field changes are kept.
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.viewModel);
        // The model is stored before the bit is set and the rebind is requested, so the pass that
        // follows reads the new model.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration or
        // updateLiveDataRegistration in executeBindings. Each case casts to the type registered in
        // that slot, so slot numbers and casts must change together.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelRecall((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelShowCheck((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelItemSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelIsLocal((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelReaded((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelSending((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelRecallContent((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7:
                return onChangeViewModelSuccess((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8:
                return onChangeViewModelIsP2P((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9:
                return onChangeViewModelTime((androidx.databinding.ObservableLong) object, fieldId);
            case 10:
                return onChangeViewModelFail((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11:
                return onChangeViewModelUnReadNum((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 12:
                return onChangeViewModelOneself((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13:
                return onChangeViewModelFileName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14:
                return onChangeViewModelShowTime((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15:
                return onChangeViewModelFileSize((androidx.databinding.ObservableLong) object, fieldId);
            case 16:
                return onChangeViewModelNickName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is scheduled.
        return false;
    }

    /**
     * Only a whole-object change (BR._all) marks bit 0; any other field id returns false and
     * leaves the mask untouched. The sixteen handlers below follow the same rule, each with its
     * own bit.
     */
    private boolean onChangeViewModelRecall(androidx.databinding.ObservableBoolean ViewModelRecall, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowCheck(androidx.databinding.ObservableBoolean ViewModelShowCheck, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelItemSelected(androidx.databinding.ObservableBoolean ViewModelItemSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * LiveData slots use the same BR._all rule as the observable fields: a changed value marks bit
     * 3.
     */
    private boolean onChangeViewModelIsLocal(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLocal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 4 is part of the masks 0x60190 and 0x60090, so a change in readed re-runs the success
     * block and the read and unread indicators.
     */
    private boolean onChangeViewModelReaded(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelReaded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSending(androidx.databinding.ObservableBoolean ViewModelSending, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRecallContent(androidx.lifecycle.LiveData<java.lang.String> ViewModelRecallContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSuccess(androidx.databinding.ObservableBoolean ViewModelSuccess, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 8 is part of 0x60190 as well as 0x60100, so a change in isP2P also recomputes the unread
     * indicators, not only nickname visibility.
     */
    private boolean onChangeViewModelIsP2P(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsP2P, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTime(androidx.databinding.ObservableLong ViewModelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFail(androidx.databinding.ObservableBoolean ViewModelFail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUnReadNum(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelUnReadNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOneself(androidx.databinding.ObservableBoolean ViewModelOneself, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFileName(androidx.databinding.ObservableField<java.lang.String> ViewModelFileName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowTime(androidx.databinding.ObservableBoolean ViewModelShowTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFileSize(androidx.databinding.ObservableLong ViewModelFileSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 16 is part of 0x70000, so a nickname change also reapplies both avatars, which use the
     * nickname value.
     */
    private boolean onChangeViewModelNickName(androidx.lifecycle.LiveData<java.lang.String> ViewModelNickName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared in one locked step; bits raised after this point trigger
        // another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that all blocks in this pass use the same model even if setViewModel runs
        // meanwhile. A null model leaves every value at its default: false, 0 or null.
        ChatItemFileViewModel viewModel = mViewModel;
        ObservableBoolean viewModelRecall = null;
        boolean viewModelRecallGet = false;
        boolean viewModelRecallNotGet = false;
        ObservableBoolean viewModelShowCheck = null;
        boolean viewModelShowCheckGet = false;
        BindingCommand<Void> viewModelItemLayoutOnClick = null;
        ObservableBoolean viewModelItemSelected = null;
        boolean viewModelItemSelectedGet = false;
        LiveData<Boolean> viewModelIsLocal = null;
        Boolean viewModelIsLocalValue = null;
        boolean viewModelIsLocalUnboxed = false;
        boolean viewModelIsLocalNotUnboxed = false;
        ObservableBoolean viewModelSending = null;
        boolean viewModelSendingGet = false;
        BindingCommand viewModelAvatarOnLongClick = null;
        BindingCommand<Void> viewModelSelfAvatarOnLongClick = null;
        BindingCommand<View> viewModelMsgLongOnClick = null;
        LiveData<String> viewModelRecallContent = null;
        String viewModelRecallContentValue = null;
        ObservableBoolean viewModelSuccess = null;
        boolean viewModelSuccessGet = false;
        LiveData<Boolean> viewModelIsP2P = null;
        Boolean viewModelIsP2PValue = null;
        boolean viewModelIsP2PUnboxed = false;
        boolean viewModelIsP2PNotUnboxed = false;
        boolean nicknameVisible = false;
        ObservableLong viewModelTime = null;
        long viewModelTimeGet = 0;
        String viewModelTimeText = null;
        ObservableBoolean viewModelFail = null;
        boolean viewModelFailGet = false;
        LiveData<Integer> viewModelUnReadNum = null;
        Integer viewModelUnReadNumValue = null;
        String viewModelUnReadNumText = null;
        ObservableBoolean viewModelOneself = null;
        boolean viewModelOneselfGet = false;
        boolean viewModelOneselfNotGet = false;
        ObservableField<String> viewModelFileName = null;
        String viewModelFileNameGet = null;
        ObservableBoolean viewModelShowTime = null;
        boolean viewModelShowTimeGet = false;
        ObservableLong viewModelFileSize = null;
        long viewModelFileSizeGet = 0;
        String viewModelAvatar = null;
        LiveData<String> viewModelNickName = null;
        String viewModelNickNameValue = null;
        boolean viewModelNickNameEmpty = false;
        BindingCommand viewModelMsgOnClick = null;
        BindingCommand viewModelMsgSendRetry = null;
        LiveData<Boolean> viewModelReaded = null;
        Boolean viewModelReadedValue = null;
        boolean viewModelReadedUnboxed = false;
        boolean viewModelReadedNotUnboxed = false;
        BindingCommand viewModelAvatarOnClick = null;
        String viewModelUserId = null;
        BindingCommand viewModelMsgReceiving = null;
        BindingCommand avatarClickCommand = null;
        BindingCommand receivingClickCommand = null;
        BindingCommand contentClickCommand = null;
        BindingCommand retryClickCommand = null;
        String nicknameText = null;
        boolean unreadShown = false;
        boolean readShown = false;
        boolean unreadP2PShown = false;
        boolean unreadGroupShown = false;

        // 0x7ffff covers bits 0 to 18, the per-observable bits plus the model and invalidate bits.
        // The branch bits from 19 upward are only added inside this pass.
        if ((dirtyFlags & 0x7ffffL) != 0) {
            // Each mask below is 0x60000, meaning model replaced or full invalidate, plus the bit
            // of one observable. Here that is bit 0, for recall.
            if ((dirtyFlags & 0x60001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.recall
                    viewModelRecall = viewModel.recall;
                }
                // Points slot 0 at the current recall object, so later changes to it reach
                // onFieldChange case 0. A null model passes null to the slot.
                updateRegistration(0, viewModelRecall);
                if (viewModelRecall != null) {
                    // read viewModel.recall.get()
                    viewModelRecallGet = viewModelRecall.get();
                }
                // read !viewModel.recall.get()
                viewModelRecallNotGet = !viewModelRecallGet;
            }
            // The showCheck block also fetches itemLayoutOnClick, because every click command
            // chosen later depends on showCheck.
            if ((dirtyFlags & 0x60002L) != 0) {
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
                if ((dirtyFlags & 0x60002L) != 0) {
                    // Branch bits record which side of the showCheck conditionals is taken. When
                    // showCheck is false, bits 19, 21, 33 and 35 make the later blocks fetch
                    // avatarOnClick, msgReceiving, msgOnClick and msgSendRetry. When it is true,
                    // those fields are not needed and are not read.
                    if (viewModelShowCheckGet) {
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
            }
            if ((dirtyFlags & 0x60004L) != 0) {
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
            // isLocal is LiveData, so updateLiveDataRegistration is used, and safeUnbox turns a
            // null value into false.
            if ((dirtyFlags & 0x60008L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isLocal
                    viewModelIsLocal = viewModel.isLocal;
                }
                updateLiveDataRegistration(3, viewModelIsLocal);
                if (viewModelIsLocal != null) {
                    // read viewModel.isLocal.getValue()
                    viewModelIsLocalValue = viewModelIsLocal.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLocal.getValue())
                viewModelIsLocalUnboxed = ViewDataBinding.safeUnbox(viewModelIsLocalValue);
                // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLocal.getValue()))
                viewModelIsLocalNotUnboxed = ViewDataBinding.safeUnbox(!viewModelIsLocalUnboxed);
            }
            if ((dirtyFlags & 0x60020L) != 0) {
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
            // These long-click commands are plain fields without observers, so they are re-read
            // only when the model is replaced or everything is invalidated.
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
            if ((dirtyFlags & 0x60040L) != 0) {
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
            // 0x60190 covers readed, success and isP2P, so a change in any of them re-evaluates
            // success and the unread conditional built on it.
            if ((dirtyFlags & 0x60190L) != 0) {
                if (viewModel != null) {
                    // read viewModel.success
                    viewModelSuccess = viewModel.success;
                }
                updateRegistration(7, viewModelSuccess);
                if (viewModelSuccess != null) {
                    // read viewModel.success.get()
                    viewModelSuccessGet = viewModelSuccess.get();
                }
                if ((dirtyFlags & 0x60190L) != 0) {
                    // When success is true, bit 28 is set so that readed is fetched and negated
                    // later; when it is false, the unread conditional is simply false and readed
                    // is not needed for it.
                    if (viewModelSuccessGet) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                // 0x60090 leaves out isP2P, because the read indicator does not depend on it. Bit
                // 30 requests readed only when success is true.
                if ((dirtyFlags & 0x60090L) != 0) {
                    if (viewModelSuccessGet) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
            }
            // The nickname label is visible when isP2P unboxes to false, and a null value counts
            // as false.
            if ((dirtyFlags & 0x60100L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isP2P
                    viewModelIsP2P = viewModel.isP2P;
                }
                updateLiveDataRegistration(8, viewModelIsP2P);
                if (viewModelIsP2P != null) {
                    // read viewModel.isP2P.getValue()
                    viewModelIsP2PValue = viewModelIsP2P.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isP2P.getValue())
                viewModelIsP2PUnboxed = ViewDataBinding.safeUnbox(viewModelIsP2PValue);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isP2P.getValue())
                viewModelIsP2PNotUnboxed = !viewModelIsP2PUnboxed;
                // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isP2P.getValue()))
                nicknameVisible = ViewDataBinding.safeUnbox(viewModelIsP2PNotUnboxed);
            }
            if ((dirtyFlags & 0x60200L) != 0) {
                if (viewModel != null) {
                    // read viewModel.time
                    viewModelTime = viewModel.time;
                }
                updateRegistration(9, viewModelTime);
                if (viewModelTime != null) {
                    // read viewModel.time.get()
                    viewModelTimeGet = viewModelTime.get();
                }
                // read c2.mobile.im.kit.utils.C2TimeUtils.MessageTime(viewModel.time.get())
                viewModelTimeText = C2TimeUtils.MessageTime(viewModelTimeGet);
            }
            if ((dirtyFlags & 0x60400L) != 0) {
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
            // The unread count is boxed. For example, a value of 3 becomes the string "3" followed
            // by the fixed suffix, and a null value is concatenated as the text null.
            if ((dirtyFlags & 0x60800L) != 0) {
                if (viewModel != null) {
                    // read viewModel.unReadNum
                    viewModelUnReadNum = viewModel.unReadNum;
                }
                updateLiveDataRegistration(11, viewModelUnReadNum);
                if (viewModelUnReadNum != null) {
                    // read viewModel.unReadNum.getValue()
                    viewModelUnReadNumValue = viewModelUnReadNum.getValue();
                }
                // read viewModel.unReadNum.getValue() + "人未读"
                viewModelUnReadNumText = ((viewModelUnReadNumValue) + ("人未读"));
            }
            if ((dirtyFlags & 0x61000L) != 0) {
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
                viewModelOneselfNotGet = !viewModelOneselfGet;
            }
            if ((dirtyFlags & 0x62000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.fileName
                    viewModelFileName = viewModel.fileName;
                }
                updateRegistration(13, viewModelFileName);
                if (viewModelFileName != null) {
                    // read viewModel.fileName.get()
                    viewModelFileNameGet = viewModelFileName.get();
                }
            }
            if ((dirtyFlags & 0x64000L) != 0) {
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
                if (viewModel != null) {
                    // read viewModel.fileSize
                    viewModelFileSize = viewModel.fileSize;
                }
                updateRegistration(15, viewModelFileSize);
                if (viewModelFileSize != null) {
                    // read viewModel.fileSize.get()
                    viewModelFileSizeGet = viewModelFileSize.get();
                }
            }
            // getAvatar() is a plain method, so it is re-read only on model replacement,
            // invalidate or a nickname change, all of which are covered by 0x70000.
            if ((dirtyFlags & 0x70000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getAvatar()
                    viewModelAvatar = viewModel.getAvatar();
                    // read viewModel.nickName
                    viewModelNickName = viewModel.nickName;
                }
                updateLiveDataRegistration(16, viewModelNickName);
                if (viewModelNickName != null) {
                    // read viewModel.nickName.getValue()
                    viewModelNickNameValue = viewModelNickName.getValue();
                }
                // read android.text.TextUtils.isEmpty(viewModel.nickName.getValue())
                viewModelNickNameEmpty = TextUtils.isEmpty(viewModelNickNameValue);
                if ((dirtyFlags & 0x70000L) != 0) {
                    // Bit 26 asks for getUserId only when the nickname is empty; otherwise bit 25
                    // is set and the user id is never fetched.
                    if (viewModelNickNameEmpty) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
            }
        }
        // Bit 33 is set only when showCheck was re-evaluated as false in this pass.
        if ((dirtyFlags & 0x200000000L) != 0) {
            if (viewModel != null) {
                // read viewModel.msgOnClick
                viewModelMsgOnClick = viewModel.msgOnClick;
            }
        }
        if ((dirtyFlags & 0x800000000L) != 0) {
            if (viewModel != null) {
                // read viewModel.msgSendRetry
                viewModelMsgSendRetry = viewModel.msgSendRetry;
            }
        }
        // Bits 28 and 30 are set only when success is true, so readed is registered and read only
        // in that case.
        if ((dirtyFlags & 0x50000000L) != 0) {
            if (viewModel != null) {
                // read viewModel.readed
                viewModelReaded = viewModel.readed;
            }
            updateLiveDataRegistration(4, viewModelReaded);
            if (viewModelReaded != null) {
                // read viewModel.readed.getValue()
                viewModelReadedValue = viewModelReaded.getValue();
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.readed.getValue())
            viewModelReadedUnboxed = ViewDataBinding.safeUnbox(viewModelReadedValue);
            // The negation is needed only for the unread conditional, and bit 28 requests it.
            if ((dirtyFlags & 0x10000000L) != 0) {
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.readed.getValue())
                viewModelReadedNotUnboxed = !viewModelReadedUnboxed;
            }
        }
        if ((dirtyFlags & 0x80000L) != 0) {
            if (viewModel != null) {
                // read viewModel.avatarOnClick
                viewModelAvatarOnClick = viewModel.avatarOnClick;
            }
        }
        if ((dirtyFlags & 0x4000000L) != 0) {
            if (viewModel != null) {
                // read viewModel.getUserId()
                viewModelUserId = viewModel.getUserId();
            }
        }
        if ((dirtyFlags & 0x200000L) != 0) {
            if (viewModel != null) {
                // read viewModel.msgReceiving
                viewModelMsgReceiving = viewModel.msgReceiving;
            }
        }
        // In selection mode, when showCheck is true, all four commands collapse to
        // itemLayoutOnClick so that any tap toggles the row. Otherwise each view gets its own
        // command, which was fetched above through the branch bits.
        if ((dirtyFlags & 0x60002L) != 0) {
            // read viewModel.showCheck.get() ? viewModel.itemLayoutOnClick : viewModel.avatarOnClick
            avatarClickCommand = ((viewModelShowCheckGet) ? (viewModelItemLayoutOnClick) : (viewModelAvatarOnClick));
            // read viewModel.showCheck.get() ? viewModel.itemLayoutOnClick : viewModel.msgReceiving
            receivingClickCommand = ((viewModelShowCheckGet) ? (viewModelItemLayoutOnClick) : (viewModelMsgReceiving));
            // read viewModel.showCheck.get() ? viewModel.itemLayoutOnClick : viewModel.msgOnClick
            contentClickCommand = ((viewModelShowCheckGet) ? (viewModelItemLayoutOnClick) : (viewModelMsgOnClick));
            // read viewModel.showCheck.get() ? viewModel.itemLayoutOnClick : viewModel.msgSendRetry
            retryClickCommand = ((viewModelShowCheckGet) ? (viewModelItemLayoutOnClick) : (viewModelMsgSendRetry));
        }
        if ((dirtyFlags & 0x70000L) != 0) {
            // read android.text.TextUtils.isEmpty(viewModel.nickName.getValue()) ? viewModel.getUserId() : viewModel.nickName.getValue()
            nicknameText = ((viewModelNickNameEmpty) ? (viewModelUserId) : (viewModelNickNameValue));
        }
        if ((dirtyFlags & 0x60190L) != 0) {
            // read viewModel.success.get() ? !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.readed.getValue()) : false
            unreadShown = ((viewModelSuccessGet) ? (viewModelReadedNotUnboxed) : (false));
            if ((dirtyFlags & 0x60190L) != 0) {
                // Bits 24 and 32 ask for isP2P and its negation only when the message is unread;
                // if it is not, both unread indicators are false and isP2P is not needed.
                if (unreadShown) {
                    dirtyFlags |= 0x1000000L;
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                    dirtyFlags |= 0x80000000L;
                }
            }
        }
        if ((dirtyFlags & 0x60090L) != 0) {
            // read viewModel.success.get() ? androidx.databinding.ViewDataBinding.safeUnbox(viewModel.readed.getValue()) : false
            readShown = ((viewModelSuccessGet) ? (viewModelReadedUnboxed) : (false));
        }
        // isP2P is read again here because the unread block can run on a readed or success change
        // alone, when the isP2P block above was skipped and its value left at the default.
        if ((dirtyFlags & 0x101000000L) != 0) {
            if (viewModel != null) {
                // read viewModel.isP2P
                viewModelIsP2P = viewModel.isP2P;
            }
            updateLiveDataRegistration(8, viewModelIsP2P);
            if (viewModelIsP2P != null) {
                // read viewModel.isP2P.getValue()
                viewModelIsP2PValue = viewModelIsP2P.getValue();
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isP2P.getValue())
            viewModelIsP2PUnboxed = ViewDataBinding.safeUnbox(viewModelIsP2PValue);
            if ((dirtyFlags & 0x100000000L) != 0) {
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isP2P.getValue())
                viewModelIsP2PNotUnboxed = !viewModelIsP2PUnboxed;
            }
        }
        // At most one of the two unread indicators is true. For example, unread with isP2P=true
        // shows mboundView22 and hides mboundView21; with isP2P=false the opposite happens; when
        // not unread, both are hidden.
        if ((dirtyFlags & 0x60190L) != 0) {
            // unread label for one-to-one chats
            unreadP2PShown = ((unreadShown) ? (viewModelIsP2PUnboxed) : (false));
            // unread count for group chats
            unreadGroupShown = ((unreadShown) ? (viewModelIsP2PNotUnboxed) : (false));
        }

        // Both content views share msgLongOnClick, while each avatar gets its own long-click
        // command.
        if ((dirtyFlags & 0x60000L) != 0) {
            ViewAdapter.onLongClickCommand(this.chatReceiveAvatar, viewModelAvatarOnLongClick);
            ViewAdapter.onLongClickCommandView(this.chatReceiveContent, viewModelMsgLongOnClick);
            ViewAdapter.onLongClickCommand(this.chatSentAvatar, viewModelSelfAvatarOnLongClick);
            ViewAdapter.onLongClickCommandView(this.chatSentContent, viewModelMsgLongOnClick);
        }
        if ((dirtyFlags & 0x70000L) != 0) {
            // Both avatars receive the same image source and nickname, so the shown side decides
            // which one is visible.
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setHeadUrl(this.chatReceiveAvatar, viewModelAvatar, viewModelNickNameValue, 0, 0);
            TextViewBindingAdapter.setText(this.chatReceiveNickname, nicknameText);
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setHeadUrl(this.chatSentAvatar, viewModelAvatar, viewModelNickNameValue, 0, 0);
        }
        // The same showCheck value is passed with every click command, so all views switch into or
        // out of selection mode together. mboundView2 always gets itemLayoutOnClick, whichever
        // mode applies.
        if ((dirtyFlags & 0x60002L) != 0) {
            ViewAdapter.onClickCommand(this.chatReceiveAvatar, avatarClickCommand, viewModelShowCheckGet);
            ViewAdapter.visiblefromLeft(this.chatReceiveCheckBoxSelf, viewModelShowCheckGet);
            ViewAdapter.onClickCommand(this.chatReceiveContent, contentClickCommand, viewModelShowCheckGet);
            ViewAdapter.onClickCommand(this.chatSentAvatar, avatarClickCommand, viewModelShowCheckGet);
            ViewAdapter.onClickCommand(this.chatSentContent, contentClickCommand, viewModelShowCheckGet);
            ViewAdapter.onClickCommand(this.mboundView2, viewModelItemLayoutOnClick, viewModelShowCheckGet);
            ViewAdapter.onClickCommand(this.mboundView20, receivingClickCommand, viewModelShowCheckGet);
            ViewAdapter.onClickCommand(this.mboundView21, receivingClickCommand, viewModelShowCheckGet);
            ViewAdapter.onClickCommand(this.mboundView24, retryClickCommand, viewModelShowCheckGet);
        }
        // The checkbox state follows itemSelected, with false when it or the model is null.
        if ((dirtyFlags & 0x60004L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.chatReceiveCheckBoxSelf, viewModelItemSelectedGet);
        }
        // The file name drives both the icon, through applyFileType, and the text on each side of
        // the row.
        if ((dirtyFlags & 0x62000L) != 0) {
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.applyFileType(this.chatReceiveFileIcon, viewModelFileNameGet);
            TextViewBindingAdapter.setText(this.chatReceiveFileName, viewModelFileNameGet);
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.applyFileType(this.chatSentFileIcon, viewModelFileNameGet);
            TextViewBindingAdapter.setText(this.chatSentFileName, viewModelFileNameGet);
        }
        if ((dirtyFlags & 0x68000L) != 0) {
            c2.mobile.im.kit.binding.viewadapter.textView.ViewAdapter.setFileSize(this.chatReceiveFileSize, viewModelFileSizeGet);
            c2.mobile.im.kit.binding.viewadapter.textView.ViewAdapter.setFileSize(this.mboundView18, viewModelFileSizeGet);
        }
        if ((dirtyFlags & 0x60100L) != 0) {
            ViewAdapter.isVisible(this.chatReceiveNickname, nicknameVisible);
        }
        if ((dirtyFlags & 0x60200L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelTimeText);
        }
        // Visibility of the time label is bound apart from its text, so toggling showTime does not
        // reformat the time.
        if ((dirtyFlags & 0x64000L) != 0) {
            ViewAdapter.isVisible(this.mboundView1, viewModelShowTimeGet);
        }
        if ((dirtyFlags & 0x60008L) != 0) {
            ViewAdapter.isVisible(this.mboundView11, viewModelIsLocalUnboxed);
            ViewAdapter.isVisible(this.mboundView12, viewModelIsLocalNotUnboxed);
        }
        if ((dirtyFlags & 0x61000L) != 0) {
            ViewAdapter.isVisible(this.mboundView13, viewModelOneselfGet);
            ViewAdapter.isVisible(this.mboundView4, viewModelOneselfNotGet);
        }
        if ((dirtyFlags & 0x60400L) != 0) {
            ViewAdapter.isVisible(this.mboundView19, viewModelFailGet);
            ViewAdapter.isVisible(this.mboundView24, viewModelFailGet);
        }
        // Exactly one of mboundView2 and mboundView25 is visible, depending on recall.
        if ((dirtyFlags & 0x60001L) != 0) {
            ViewAdapter.isVisible(this.mboundView2, viewModelRecallNotGet);
            ViewAdapter.isVisible(this.mboundView25, viewModelRecallGet);
        }
        if ((dirtyFlags & 0x60090L) != 0) {
            ViewAdapter.isVisible(this.mboundView20, readShown);
        }
        // The unread text is updated on its own bit, separately from its visibility, which is set
        // in the next block.
        if ((dirtyFlags & 0x60800L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView21, viewModelUnReadNumText);
        }
        if ((dirtyFlags & 0x60190L) != 0) {
            ViewAdapter.isVisible(this.mboundView21, unreadGroupShown);
            ViewAdapter.isVisible(this.mboundView22, unreadP2PShown);
        }
        // With a null model, sending defaults to false and the progress bar is hidden.
        if ((dirtyFlags & 0x60020L) != 0) {
            ViewAdapter.isVisible(this.mboundView23, viewModelSendingGet);
        }
        // A null recallContent value clears the text of mboundView25.
        if ((dirtyFlags & 0x60040L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView25, viewModelRecallContentValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.recall
        flag 1 (0x2L): viewModel.showCheck
        flag 2 (0x4L): viewModel.itemSelected
        flag 3 (0x8L): viewModel.isLocal
        flag 4 (0x10L): viewModel.readed
        flag 5 (0x20L): viewModel.sending
        flag 6 (0x40L): viewModel.recallContent
        flag 7 (0x80L): viewModel.success
        flag 8 (0x100L): viewModel.isP2P
        flag 9 (0x200L): viewModel.time
        flag 10 (0x400L): viewModel.fail
        flag 11 (0x800L): viewModel.unReadNum
        flag 12 (0x1000L): viewModel.oneself
        flag 13 (0x2000L): viewModel.fileName
        flag 14 (0x4000L): viewModel.showTime
        flag 15 (0x8000L): viewModel.fileSize
        flag 16 (0x10000L): viewModel.nickName
        flag 17 (0x20000L): viewModel
        flag 18 (0x40000L): null
        flag 19 (0x80000L): viewModel.showCheck.get() ? viewModel.itemLayoutOnClick : viewModel.avatarOnClick
        flag 20 (0x100000L): viewModel.showCheck.get() ? viewModel.itemLayoutOnClick : viewModel.avatarOnClick
        flag 21 (0x200000L): viewModel.showCheck.get() ? viewModel.itemLayoutOnClick : viewModel.msgReceiving
        flag 22 (0x400000L): viewModel.showCheck.get() ? viewModel.itemLayoutOnClick : viewModel.msgReceiving
        flag 23 (0x800000L): (viewModel.success.get() ? !viewModel.readed.getValue() : false) ? viewModel.isP2P.getValue() : false
        flag 24 (0x1000000L): (viewModel.success.get() ? !viewModel.readed.getValue() : false) ? viewModel.isP2P.getValue() : false
        flag 25 (0x2000000L): android.text.TextUtils.isEmpty(viewModel.nickName.getValue()) ? viewModel.getUserId() : viewModel.nickName.getValue()
        flag 26 (0x4000000L): android.text.TextUtils.isEmpty(viewModel.nickName.getValue()) ? viewModel.getUserId() : viewModel.nickName.getValue()
        flag 27 (0x8000000L): viewModel.success.get() ? !viewModel.readed.getValue() : false
        flag 28 (0x10000000L): viewModel.success.get() ? !viewModel.readed.getValue() : false
        flag 29 (0x20000000L): viewModel.success.get() ? viewModel.readed.getValue() : false
        flag 30 (0x40000000L): viewModel.success.get() ? viewModel.readed.getValue() : false
        flag 31 (0x80000000L): (viewModel.success.get() ? !viewModel.readed.getValue() : false) ? !viewModel.isP2P.getValue() : false
        flag 32 (0x100000000L): (viewModel.success.get() ? !viewModel.readed.getValue() : false) ? !viewModel.isP2P.getValue() : false
        flag 33 (0x200000000L): viewModel.showCheck.get() ? viewModel.itemLayoutOnClick : viewModel.msgOnClick
        flag 34 (0x400000000L): viewModel.showCheck.get() ? viewModel.itemLayoutOnClick : viewModel.msgOnClick
        flag 35 (0x800000000L): viewModel.showCheck.get() ? viewModel.itemLayoutOnClick : viewModel.msgSendRetry
        flag 36 (0x1000000000L): viewModel.showCheck.get() ? viewModel.itemLayoutOnClick : viewModel.msgSendRetry
    flag mapping end*/
}
