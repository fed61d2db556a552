/*
 * Binds one picture chat message row to a ChatItemPictureViewModel. It watches eighteen observable
 * or LiveData properties of the model and records each change as a bit in one dirty mask. Change
 * listeners, setViewModel and invalidateAll only set bits and request a rebind. executeBindings
 * later takes a copy of the mask and clears it, re-reads only the groups whose bits are set,
 * derives combined values and extra branch bits, then writes to the views in blocks guarded by the
 * same masks. The constructor maps the views, which must happen before any binding pass.
 */
package com.solmerel.c2_im_kit.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemPictureViewModel;
import c2.mobile.im.kit.utils.C2TimeUtils;

import com.solmerel.c2_im_kit.BR;

/**
 * Six of the eighteen mapped views are exposed as superclass fields and the other twelve are held
 * privately here; all of them are located through their binding tags.
 */
public class OaChatItemImageLayoutBindingImpl extends OaChatItemImageLayoutBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings resolves no include slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view is looked up by id alone; every bound view is found through its binding
     * tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Index 1: shows the string that C2TimeUtils.MessageTime returns for the model's time, and is
     * visible only while showTime is true.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Index 11: visible only when success and readed are both true. Its click runs msgReceiving,
     * or itemLayoutOnClick while showCheck is true.
     */
    @NonNull
    private final android.widget.ImageView mboundView11;
    /**
     * Index 12: visible only when the message succeeded, readed is false, and isP2P is true.
     */
    @NonNull
    private final android.widget.ImageView mboundView12;
    /**
     * Index 13: visible while fail is true; its click runs msgSendRetry, or itemLayoutOnClick
     * while showCheck is true.
     */
    @NonNull
    private final android.widget.ImageView mboundView13;
    /**
     * Index 14: has no text binding, only a visibility that follows fail, the same as index 13.
     */
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * Index 15: shows unReadNum followed by a fixed suffix. It is visible only for a successful
     * message whose readed is false while isP2P is not true, and its clicks go the same way as
     * index 11.
     */
    @NonNull
    private final android.widget.TextView mboundView15;
    /**
     * Index 16: progress indicator that is visible while sending is true.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView16;
    /**
     * Index 17: shows recallContent and is visible only while recall is true.
     */
    @NonNull
    private final android.widget.TextView mboundView17;
    /**
     * Index 2: visibility is the negation of index 17's, set in the same block, and every click on
     * it runs itemLayoutOnClick.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Index 4: visible only when oneself is false.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    /**
     * Index 8: visible only when oneself is true, so indexes 4 and 8 always get opposite
     * visibility in the same pass.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;

    /**
     * Maps the inflated tree into an array of 18 views by their binding tags and passes it to the
     * private constructor; both static tables are null, so tags alone decide the slot each view
     * lands in.
     */
    public OaChatItemImageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 3, 5, 6, 7, 9 and 10 go to the superclass as its named view fields, and the other
     * twelve are stored below. The 18 passed to super is the number of observable slots (ids 0 to
     * 17) that onFieldChange and the registration calls in executeBindings share.
     */
    private OaChatItemImageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 18
            , (c2.mobile.im.kit.ui.view.C2RoundImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (c2.mobile.im.kit.ui.view.C2RoundImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            );
        // Clearing each tag after mapping removes the markers mapBindings read, so no binding tag
        // is left on these views.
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
        // Links the root view to this binding. invalidateAll then schedules the first full pass;
        // it has to come after every field above is assigned, because executeBindings touches all
        // of them.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the mask with flag 19 alone. Every property group mask contains that bit, so the
     * next pass re-reads and re-applies everything. Assigning is enough because this one bit
     * already reaches every group.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any bit, property or branch, is still set; the read happens under
     * the same monitor that writers use to set bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted. Any other id leaves the binding untouched and returns false,
     * and a value of the wrong type under that id fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ChatItemPictureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before flag 18 is set, so the pass that requestRebind schedules reads
     * the new instance. Flag 18 is in every group mask, so a model swap refreshes every view and
     * moves each registration to the new model's fields. A null model is allowed: every read below
     * then falls back to null, false or 0.
     */
    @Override
    public void setViewModel(@Nullable ChatItemPictureViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called by the registered listeners with the slot id given to updateRegistration or
     * updateLiveDataRegistration in executeBindings. Slot n sets dirty bit 1 << n; for example,
     * slot 9 (success) sets 0x200. The ids in this switch and in those calls must stay in step, or
     * a change would mark the wrong views. Unknown ids return false, which means no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRecall((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelWidth((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelShowCheck((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelItemSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelFilePath((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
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
                return onChangeViewModelUnReadNum((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeViewModelOneself((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewModelHeight((androidx.databinding.ObservableInt) object, fieldId);
            case 16 :
                return onChangeViewModelShowTime((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeViewModelNickName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Like every handler below, this one marks its bit only when the notification covers the whole
     * object (BR._all), which is how single-value observables and LiveData report a change. Any
     * other field id is ignored and returns false.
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
    private boolean onChangeViewModelWidth(androidx.databinding.ObservableInt ViewModelWidth, int fieldId) {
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
    private boolean onChangeViewModelFilePath(androidx.lifecycle.LiveData<java.lang.String> ViewModelFilePath, int fieldId) {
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
     * Bit 0x40 reaches the views only through the success masks 0xc0640 and 0xc0240, because
     * readed is fetched only after success is found true.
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
     * Bit 0x400 drives two groups: nickname visibility (0xc0400) and the unread markers (0xc0640).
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
    private boolean onChangeViewModelUnReadNum(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelUnReadNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOneself(androidx.databinding.ObservableBoolean ViewModelOneself, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeight(androidx.databinding.ObservableInt ViewModelHeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTime(androidx.databinding.ObservableBoolean ViewModelShowTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickName(androidx.lifecycle.LiveData<java.lang.String> ViewModelNickName, int fieldId) {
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
        // Taking a copy and clearing it under the lock means a change reported while this pass
        // runs sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on one model even if setViewModel runs
        // meanwhile.
        ChatItemPictureViewModel viewModel = mViewModel;
        // These defaults are what the views receive when the model or a property is null: false, 0
        // or null.
        boolean viewModelShowCheckGet = false;
        boolean viewModelIsP2PValueUnboxed = false;
        boolean notViewModelIsP2PValue = false;
        java.lang.Boolean viewModelIsP2PValue = null;
        java.lang.String viewModelNickNameValue = null;
        boolean notViewModelRecallGet = false;
        boolean viewModelSuccessGet = false;
        boolean notViewModelOneselfGet = false;
        boolean viewModelShowTimeGet = false;
        BindingCommand<View> viewModelMsgLongOnClick = null;
        java.lang.String viewModelRecallContentValue = null;
        java.lang.String viewModelAvatar = null;
        boolean viewModelNickNameValueEmpty = false;
        BindingCommand<Void> viewModelSelfAvatarOnLongClick = null;
        BindingCommand viewModelAvatarOnLongClick = null;
        boolean viewModelRecallGet = false;
        boolean viewModelSendingGet = false;
        boolean viewModelOneselfGet = false;
        java.lang.String viewModelUnReadNumText = null;
        java.lang.String viewModelTimeMessageTime = null;
        boolean nicknameVisible = false;
        BindingCommand<Void> viewModelItemLayoutOnClick = null;
        boolean viewModelItemSelectedGet = false;
        LiveData<java.lang.Boolean> viewModelIsP2P = null;
        java.lang.String viewModelFilePathValue = null;
        java.lang.String viewModelUrlValue = null;
        int viewModelHeightGet = 0;
        int viewModelWidthGet = 0;
        boolean viewModelFailGet = false;

        // Mask 0xfffff covers flags 0 to 19. If none of them is set, all reads are skipped, and
        // every later check also fails, because each one depends on a bit in this range or on a
        // branch bit set from it.
        if ((dirtyFlags & 0xfffffL) != 0) {

            // Each group mask is 0xc0000 (model swapped or full invalidate) plus the bits of the
            // properties the group reads; here that is recall's 0x1.
            if ((dirtyFlags & 0xc0001L) != 0) {
                    // read view model.recall
                    ObservableBoolean viewModelRecall = ((viewModel != null) ? viewModel.recall : null);
                    // Points slot 0 at the current recall observable, dropping the listener on any
                    // earlier one, so onFieldChange case 0 fires for the object now bound.
                    updateRegistration(0, viewModelRecall);
                    if (viewModelRecall != null) {
                        viewModelRecallGet = viewModelRecall.get();
                    }
                    // read !view model.recall.get()
                    notViewModelRecallGet = !viewModelRecallGet;
            }
            // Width, height, filePath and url form one group because setChatImage takes all four;
            // a change to any of 0x2, 0x8000, 0x10 or 0x20 re-reads all of them.
            if ((dirtyFlags & 0xc8032L) != 0) {
                    // read view model.width, filePath, url, height
                    ObservableInt viewModelWidth = ((viewModel != null) ? viewModel.width : null);
                    LiveData<java.lang.String> viewModelFilePath = ((viewModel != null) ? viewModel.filePath : null);
                    MutableLiveData<java.lang.String> viewModelUrl = ((viewModel != null) ? viewModel.url : null);
                    ObservableInt viewModelHeight = ((viewModel != null) ? viewModel.height : null);
                    updateRegistration(1, viewModelWidth);
                    updateLiveDataRegistration(4, viewModelFilePath);
                    updateLiveDataRegistration(5, viewModelUrl);
                    updateRegistration(15, viewModelHeight);
                    // A missing observable gives 0 for width or height and null for path or url,
                    // and setChatImage receives those as they are.
                    viewModelWidthGet = (viewModelWidth != null) ? viewModelWidth.get() : 0;
                    viewModelFilePathValue = (viewModelFilePath != null) ? viewModelFilePath.getValue() : null;
                    viewModelUrlValue = (viewModelUrl != null) ? viewModelUrl.getValue() : null;
                    viewModelHeightGet = (viewModelHeight != null) ? viewModelHeight.get() : 0;
            }
            // showCheck also decides which click commands are fetched. True sets branch flags 21,
            // 23, 35 and 37. False sets 20, 22, 34 and 36, and only those make the later code
            // fetch avatarOnClick, msgReceiving, msgOnClick and msgSendRetry.
            if ((dirtyFlags & 0xc0004L) != 0) {
                    // read view model.showCheck
                    ObservableBoolean viewModelShowCheck = ((viewModel != null) ? viewModel.showCheck : null);
                    // read view model != null ? view model.itemLayoutOnClick : null
                    viewModelItemLayoutOnClick = ((viewModel != null) ? viewModel.itemLayoutOnClick : null);
                    updateRegistration(2, viewModelShowCheck);
                    if (viewModelShowCheck != null) {
                        viewModelShowCheckGet = viewModelShowCheck.get();
                    }
                    if (viewModelShowCheckGet) {
                            dirtyFlags |= 0x200000L | 0x800000L | 0x800000000L | 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L | 0x400000L | 0x400000000L | 0x1000000000L;
                    }
            }
            if ((dirtyFlags & 0xc0008L) != 0) {
                    // read view model.itemSelected
                    ObservableBoolean viewModelItemSelected = ((viewModel != null) ? viewModel.itemSelected : null);
                    updateRegistration(3, viewModelItemSelected);
                    if (viewModelItemSelected != null) {
                        viewModelItemSelectedGet = viewModelItemSelected.get();
                    }
            }
            if ((dirtyFlags & 0xc0080L) != 0) {
                    // read view model.sending
                    ObservableBoolean viewModelSending = ((viewModel != null) ? viewModel.sending : null);
                    updateRegistration(7, viewModelSending);
                    if (viewModelSending != null) {
                        viewModelSendingGet = viewModelSending.get();
                    }
            }
            // These three long-click commands are plain fields, not observables, so they are
            // re-read only when the model is swapped or everything is invalidated. With a null
            // model they stay null.
            if ((dirtyFlags & 0xc0000L) != 0 && viewModel != null) {
                    // read view model.avatarOnLongClick, selfAvatarOnLongClick, msgLongOnClick
                    viewModelAvatarOnLongClick = viewModel.avatarOnLongClick;
                    viewModelSelfAvatarOnLongClick = viewModel.selfAvatarOnLongClick;
                    viewModelMsgLongOnClick = viewModel.msgLongOnClick;
            }
            if ((dirtyFlags & 0xc0100L) != 0) {
                    // read view model.recallContent
                    LiveData<java.lang.String> viewModelRecallContent = ((viewModel != null) ? viewModel.recallContent : null);
                    updateLiveDataRegistration(8, viewModelRecallContent);
                    // read view model.recallContent.getValue
                    viewModelRecallContentValue = (viewModelRecallContent != null) ? viewModelRecallContent.getValue() : null;
            }
            // Mask 0xc0640 reacts to success, readed or isP2P. When success is true it sets flag
            // 29 and, through the nested test, may set flag 31; either one makes the later code
            // fetch readed. When success is false, flags 28 and 30 are set instead and readed is
            // not fetched.
            if ((dirtyFlags & 0xc0640L) != 0) {
                    // read view model.success
                    ObservableBoolean viewModelSuccess = ((viewModel != null) ? viewModel.success : null);
                    updateRegistration(9, viewModelSuccess);
                    if (viewModelSuccess != null) {
                        viewModelSuccessGet = viewModelSuccess.get();
                    }
                    if (viewModelSuccessGet) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                // Flag 31 is set only when success or readed changed, not for an isP2P-only
                // change; in that case flag 29 still triggers the readed read below.
                if ((dirtyFlags & 0xc0240L) != 0) {
                    if (viewModelSuccessGet) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
            }
            // A null LiveData or a null value unboxes to false, so the nickname is shown unless
            // isP2P holds true: null gives false, which gives nicknameVisible true.
            if ((dirtyFlags & 0xc0400L) != 0) {
                    // read view model.isP2P
                    viewModelIsP2P = ((viewModel != null) ? viewModel.isP2P : null);
                    updateLiveDataRegistration(10, viewModelIsP2P);
                    // read view model.isP2P.getValue()
                    viewModelIsP2PValue = ((viewModelIsP2P != null) ? viewModelIsP2P.getValue() : null);
                    // try to unbox null
                    viewModelIsP2PValueUnboxed = ViewDataBinding.safeUnbox(viewModelIsP2PValue);
                    notViewModelIsP2PValue = !viewModelIsP2PValueUnboxed;
                    nicknameVisible = ViewDataBinding.safeUnbox(notViewModelIsP2PValue);
            }
            if ((dirtyFlags & 0xc0800L) != 0) {
                    // read view model.time
                    ObservableLong viewModelTime = ((viewModel != null) ? viewModel.time : null);
                    updateRegistration(11, viewModelTime);
                    // A missing time observable passes 0L to MessageTime.
                    viewModelTimeMessageTime = C2TimeUtils.MessageTime(viewModelTime != null ? viewModelTime.get() : 0L);
            }
            if ((dirtyFlags & 0xc1000L) != 0) {
                    // read view model.fail
                    ObservableBoolean viewModelFail = ((viewModel != null) ? viewModel.fail : null);
                    updateRegistration(12, viewModelFail);
                    if (viewModelFail != null) {
                        viewModelFailGet = viewModelFail.get();
                    }
            }
            // The text is unReadNum turned into a string by concatenation with a fixed suffix; for
            // example, 3 gives "3" followed by that suffix.
            if ((dirtyFlags & 0xc2000L) != 0) {
                    // read view model.unReadNum
                    LiveData<java.lang.Integer> viewModelUnReadNum = ((viewModel != null) ? viewModel.unReadNum : null);
                    updateLiveDataRegistration(13, viewModelUnReadNum);
                    // read view model.unReadNum.getValue()
                    viewModelUnReadNumText = ((viewModelUnReadNum != null) ? viewModelUnReadNum.getValue() : null) + "人未读";
            }
            // oneself and its negation feed the two container visibilities at the end.
            if ((dirtyFlags & 0xc4000L) != 0) {
                    // read view model.oneself
                    ObservableBoolean viewModelOneself = ((viewModel != null) ? viewModel.oneself : null);
                    updateRegistration(14, viewModelOneself);
                    if (viewModelOneself != null) {
                        viewModelOneselfGet = viewModelOneself.get();
                    }
                    notViewModelOneselfGet = !viewModelOneselfGet;
            }
            // Mask 0xd0000 is the model and invalidate bits plus showTime only. The time text uses
            // its own group, so a time change does not touch the visibility.
            if ((dirtyFlags & 0xd0000L) != 0) {
                    // read view model.showTime
                    ObservableBoolean viewModelShowTime = ((viewModel != null) ? viewModel.showTime : null);
                    updateRegistration(16, viewModelShowTime);
                    if (viewModelShowTime != null) {
                        viewModelShowTimeGet = viewModelShowTime.get();
                    }
            }
            // Avatar and nickName are read together because setHeadUrl takes both, and getAvatar
            // is re-read only when this group runs. An empty or null nickname sets flag 27, which
            // makes the later code fetch getUserId as a fallback; otherwise flag 26 is set.
            if ((dirtyFlags & 0xe0000L) != 0) {
                LiveData<java.lang.String> viewModelNickName = null;
                if(viewModel != null) {
                    // read view model.getAvatar()
                    viewModelAvatar = viewModel.getAvatar();
                    viewModelNickName = viewModel.nickName;
                }
                updateLiveDataRegistration(17, viewModelNickName);
                // read view model.nickName.getValue()
                viewModelNickNameValue = (viewModelNickName != null) ? viewModelNickName.getValue() : null;
                viewModelNickNameValueEmpty = TextUtils.isEmpty(viewModelNickNameValue);
                if (viewModelNickNameValueEmpty) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
        }
        // batch finished
        BindingCommand viewModelMsgOnClick = null;
        // msgOnClick and msgSendRetry are fetched only when showCheck is false (flags 34 and 36),
        // because while it is true these slots receive itemLayoutOnClick.
        if ((dirtyFlags & 0x400000000L) != 0 && viewModel != null) {
                viewModelMsgOnClick = viewModel.msgOnClick;
        }
        BindingCommand viewModelMsgSendRetry = null;
        if ((dirtyFlags & 0x1000000000L) != 0 && viewModel != null) {
                viewModelMsgSendRetry = viewModel.msgSendRetry;
        }
        // readed is fetched only when success is true (flag 29 or 31). successAndUnread starts as
        // !readed, and a false success clears it below.
        boolean viewModelReadedUnboxed = false;
        boolean successAndUnread = false;
        if ((dirtyFlags & 0xa0000000L) != 0) {
                // read view model.readed
                LiveData<java.lang.Boolean> viewModelReaded = ((viewModel != null) ? viewModel.readed : null);
                updateLiveDataRegistration(6, viewModelReaded);
                viewModelReadedUnboxed = ViewDataBinding.safeUnbox(viewModelReaded != null ? viewModelReaded.getValue() : null);
                if ((dirtyFlags & 0x20000000L) != 0) {
                    successAndUnread = !viewModelReadedUnboxed;
                }
        }
        BindingCommand viewModelAvatarOnClick = null;
        if ((dirtyFlags & 0x100000L) != 0 && viewModel != null) {
                viewModelAvatarOnClick = viewModel.avatarOnClick;
        }
        // getUserId is called only when the nickname was empty (flag 27), the only case in which
        // its value is shown.
        java.lang.String viewModelUserId = ((dirtyFlags & 0x8000000L) != 0 && viewModel != null) ? viewModel.getUserId() : null;
        BindingCommand viewModelMsgReceiving = null;
        if ((dirtyFlags & 0x400000L) != 0 && viewModel != null) {
                viewModelMsgReceiving = viewModel.msgReceiving;
        }
        BindingCommand pictureOnClick;
        BindingCommand failImageOnClick;
        // When showCheck is false, each view keeps its own command: avatars get avatarOnClick,
        // indexes 11 and 15 get msgReceiving, the pictures get msgOnClick, and the fail image gets
        // msgSendRetry. When showCheck's group is not dirty, everything here is nulled, but the
        // view block that uses these values is skipped under the same mask, so the views keep
        // their old commands.
        if ((dirtyFlags & 0xc0004L) != 0) {
            // while selecting, every click goes to the item layout command
            if (viewModelShowCheckGet) {
                viewModelAvatarOnClick = viewModelItemLayoutOnClick;
                viewModelMsgReceiving = viewModelItemLayoutOnClick;
            }
            pictureOnClick = viewModelShowCheckGet ? viewModelItemLayoutOnClick : viewModelMsgOnClick;
            failImageOnClick = viewModelShowCheckGet ? viewModelItemLayoutOnClick : viewModelMsgSendRetry;
        }
        else {
            viewModelMsgReceiving = null;
            viewModelAvatarOnClick = null;
            failImageOnClick = null;
            pictureOnClick = null;
        }
        // nickname if present, else the user id
        java.lang.String nicknameText = ((dirtyFlags & 0xe0000L) != 0) ? (!viewModelNickNameValueEmpty ? viewModelNickNameValue : viewModelUserId) : null;
        // Final rule: successAndUnread = success && !readed. For example, success true and readed
        // false give true, which sets flags 25 and 33 so isP2P is re-read below. Any false result
        // sets flags 24 and 32.
        if ((dirtyFlags & 0xc0640L) != 0) {
            if (!viewModelSuccessGet) {
                successAndUnread = false;
            }
            if (successAndUnread) {
                    dirtyFlags |= 0x2000000L | 0x200000000L;
            }
            else {
                    dirtyFlags |= 0x1000000L | 0x100000000L;
            }
        }
        else {
            successAndUnread = false;
        }
        // successAndRead = success && readed. For example, success false leaves it false whatever
        // readed holds, which hides index 11.
        long successReadedDirty = dirtyFlags & 0xc0240L;
        boolean successAndRead = false;
        if (successReadedDirty != 0) {
            successAndRead = viewModelSuccessGet ? viewModelReadedUnboxed : false;
        }
        // Mask 0x202000000 is flags 25 and 33, so this block runs only for a successful unread
        // message. It re-reads isP2P and re-registers slot 10 because the earlier isP2P group is
        // skipped when only success or readed changed.
        if ((dirtyFlags & 0x202000000L) != 0) {
            if (viewModel != null) {
                viewModelIsP2P = viewModel.isP2P;
            }
            updateLiveDataRegistration(10, viewModelIsP2P);
            // If the model has no isP2P LiveData, the earlier value is reused; that value is also
            // null in that case, so it unboxes to false.
            viewModelIsP2PValueUnboxed = ViewDataBinding.safeUnbox(viewModelIsP2P != null ? viewModelIsP2P.getValue() : viewModelIsP2PValue);
            if ((dirtyFlags & 0x200000000L) != 0) {
                notViewModelIsP2PValue = !viewModelIsP2PValueUnboxed;
            }
        }
        // Splits the unread marker: a successful unread message shows index 12 when isP2P is true
        // and index 15 otherwise. For example, success true, readed false and isP2P null give
        // unreadInP2P false and unreadInGroup true.
        long unreadDirty = dirtyFlags & 0xc0640L;
        boolean unreadInP2P = false;
        boolean unreadInGroup = false;
        if (unreadDirty != 0) {
            unreadInP2P = successAndUnread ? viewModelIsP2PValueUnboxed : false;
            unreadInGroup = successAndUnread ? notViewModelIsP2PValue : false;
        }
        // batch finished
        if ((dirtyFlags & 0xc0000L) != 0) {
            // From here on, each block repeats a mask from the reads above, so a view is written
            // only when a value that feeds it was recomputed in this pass. Both pictures share
            // msgLongOnClick.
            ViewAdapter.onLongClickCommand(this.chatReceiveAvatar, viewModelAvatarOnLongClick);
            ViewAdapter.onLongClickCommandView(this.chatReceivePicture, viewModelMsgLongOnClick);
            ViewAdapter.onLongClickCommand(this.chatSentAvatar, viewModelSelfAvatarOnLongClick);
            ViewAdapter.onLongClickCommandView(this.chatSentPicture, viewModelMsgLongOnClick);
        }
        if ((dirtyFlags & 0xe0000L) != 0) {
            // Both avatars receive the same avatar and nickname values with zeros for the last two
            // arguments. The receive nickname view gets nicknameText, which is the nickname or the
            // user id fallback.
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setHeadUrl(this.chatReceiveAvatar, viewModelAvatar, viewModelNickNameValue, 0, 0);
            TextViewBindingAdapter.setText(this.chatReceiveNickname, nicknameText);
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setHeadUrl(this.chatSentAvatar, viewModelAvatar, viewModelNickNameValue, 0, 0);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {
            // Each onClickCommand also receives showCheck; the check box is shown or hidden
            // through visiblefromLeft rather than isVisible.
            ViewAdapter.onClickCommand(this.chatReceiveAvatar, viewModelAvatarOnClick, viewModelShowCheckGet);
            ViewAdapter.visiblefromLeft(this.chatReceiveCheckBoxSelf, viewModelShowCheckGet);
            ViewAdapter.onClickCommand(this.chatReceivePicture, pictureOnClick, viewModelShowCheckGet);
            ViewAdapter.onClickCommand(this.chatSentAvatar, viewModelAvatarOnClick, viewModelShowCheckGet);
            ViewAdapter.onClickCommand(this.chatSentPicture, pictureOnClick, viewModelShowCheckGet);
            ViewAdapter.onClickCommand(this.mboundView11, viewModelMsgReceiving, viewModelShowCheckGet);
            ViewAdapter.onClickCommand(this.mboundView13, failImageOnClick, viewModelShowCheckGet);
            ViewAdapter.onClickCommand(this.mboundView15, viewModelMsgReceiving, viewModelShowCheckGet);
            ViewAdapter.onClickCommand(this.mboundView2, viewModelItemLayoutOnClick, viewModelShowCheckGet);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {
            // The check state follows itemSelected alone, in its own group, so toggling selection
            // does not rewire any click command.
            CompoundButtonBindingAdapter.setChecked(this.chatReceiveCheckBoxSelf, viewModelItemSelectedGet);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {
            ViewAdapter.isVisible(this.chatReceiveNickname, nicknameVisible);
        }
        if ((dirtyFlags & 0xc8032L) != 0) {
            // Both pictures get the same path, url, height and width, with false as the last
            // argument.
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setChatImage(this.chatReceivePicture, viewModelFilePathValue, viewModelUrlValue, viewModelHeightGet, viewModelWidthGet, false);
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setChatImage(this.chatSentPicture, viewModelFilePathValue, viewModelUrlValue, viewModelHeightGet, viewModelWidthGet, false);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelTimeMessageTime);
        }
        if ((dirtyFlags & 0xd0000L) != 0) {
            ViewAdapter.isVisible(this.mboundView1, viewModelShowTimeGet);
        }
        // The read marker, the unread markers and the fail indicators are written from the
        // combined values. Their masks include the model bits, so a new model always resets them.
        if (successReadedDirty != 0) {
            ViewAdapter.isVisible(this.mboundView11, successAndRead);
        }
        if (unreadDirty != 0) {
            ViewAdapter.isVisible(this.mboundView12, unreadInP2P);
            ViewAdapter.isVisible(this.mboundView15, unreadInGroup);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {
            ViewAdapter.isVisible(this.mboundView13, viewModelFailGet);
            ViewAdapter.isVisible(this.mboundView14, viewModelFailGet);
        }
        // The unread text is written whenever unReadNum's group is dirty, even while index 15 is
        // hidden, so it is already current when the view becomes visible.
        if ((dirtyFlags & 0xc2000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView15, viewModelUnReadNumText);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {
            ViewAdapter.isVisible(this.mboundView16, viewModelSendingGet);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView17, viewModelRecallContentValue);
        }
        // recall shows index 17 and hides index 2 together, using the same value and its negation.
        if ((dirtyFlags & 0xc0001L) != 0) {
            ViewAdapter.isVisible(this.mboundView17, viewModelRecallGet);
            ViewAdapter.isVisible(this.mboundView2, notViewModelRecallGet);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {
            ViewAdapter.isVisible(this.mboundView4, notViewModelOneselfGet);
            ViewAdapter.isVisible(this.mboundView8, viewModelOneselfGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view model.recall
        flag 1 (0x2L): view model.width
        flag 2 (0x4L): view model.showCheck
        flag 3 (0x8L): view model.itemSelected
        flag 4 (0x10L): view model.filePath
        flag 5 (0x20L): view model.url
        flag 6 (0x40L): view model.readed
        flag 7 (0x80L): view model.sending
        flag 8 (0x100L): view model.recallContent
        flag 9 (0x200L): view model.success
        flag 10 (0x400L): view model.isP2P
        flag 11 (0x800L): view model.time
        flag 12 (0x1000L): view model.fail
        flag 13 (0x2000L): view model.unReadNum
        flag 14 (0x4000L): view model.oneself
        flag 15 (0x8000L): view model.height
        flag 16 (0x10000L): view model.showTime
        flag 17 (0x20000L): view model.nickName
        flag 18 (0x40000L): view model
        flag 19 (0x80000L): null
        flags 20 to 37: branches taken on showCheck, success, readed, isP2P and an empty nickname
    flag mapping end*/
}
