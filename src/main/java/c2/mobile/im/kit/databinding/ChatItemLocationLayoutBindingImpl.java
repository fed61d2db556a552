/*
 * Binds one location-message chat row to a ChatItemLocationViewModel. It pushes the address,
 * sender name, avatar, map picture, time, send status, read state and recall text into 24 mapped
 * views, and routes their clicks to the view model's commands. Each observable or LiveData field
 * of the view model is registered under a local id from 0 to 16, and onFieldChange turns a change
 * to it into the matching bit of mDirtyFlags. setViewModel sets bit 0x20000 and invalidateAll sets
 * 0x40000. executeBindings later takes and clears those bits under the object lock, recomputes
 * only the values their masks hit, and writes only to the views those values feed.
 */
package c2.mobile.im.kit.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemLocationViewModel;
import c2.mobile.im.kit.utils.C2TimeUtils;

/**
 * Concrete binding for the location row. The named view fields (chatReceive*, chatSent*) live in
 * the ChatItemLocationLayoutBinding superclass. Each mboundViewN field holds the unnamed view
 * found at index N of the mapBindings array.
 */
public class ChatItemLocationLayoutBindingImpl extends ChatItemLocationLayoutBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view is located by id alone; every bound view is found through its binding
     * tag index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows the formatted message time; its text and its visibility are refreshed under separate
     * masks (time and showTime).
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Shown only when oneself is true; mboundView4 takes the opposite value, so exactly one of the
     * two is visible after a pass.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView11;
    /**
     * Shown only while the view model's fail flag is true, together with mboundView22.
     */
    @NonNull
    private final android.widget.TextView mboundView17;
    /**
     * Shown when the message was sent successfully and readed is true; a click goes to
     * msgReceiving, or to itemLayoutOnClick in check mode.
     */
    @NonNull
    private final android.widget.TextView mboundView18;
    /**
     * Holds the unread count followed by a fixed suffix; visible only when sent successfully, not
     * yet read and not a P2P chat.
     */
    @NonNull
    private final android.widget.TextView mboundView19;
    /**
     * Hidden once the message is recalled; a click always goes to itemLayoutOnClick.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Visible only when sent successfully, not yet read and isP2P is true; it is the single-chat
     * counterpart of mboundView19.
     */
    @NonNull
    private final android.widget.TextView mboundView20;
    /**
     * Progress indicator that is visible exactly while sending is true.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView21;
    /**
     * Visible on failure; a click runs msgSendRetry, or itemLayoutOnClick while showCheck is on.
     */
    @NonNull
    private final android.widget.ImageView mboundView22;
    /**
     * Shows recallContent and is visible only when recall is true, the inverse of mboundView2.
     */
    @NonNull
    private final android.widget.TextView mboundView23;
    /**
     * Visible only when oneself is false.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    /**
     * Receives the same click and long-click commands as chatSentMap.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;

    /**
     * mapBindings walks the inflated tree and fills an array of 24 slots, one per binding tag
     * index 0 to 23. The private constructor then casts each slot to its view type.
     */
    public ChatItemLocationLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ChatItemLocationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 17 is the number of local observable slots (ids 0 to 16) that updateRegistration and
        // onFieldChange use. The following arguments fill the superclass's named views by their
        // tag index.
        super(bindingComponent, root, 17
            , (android.widget.TextView) bindings[9]
            , (c2.mobile.im.kit.ui.view.C2RoundImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (c2.mobile.im.kit.ui.view.C2RoundImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            );
        // Clears the binding tag each view carried so mapBindings could locate it, leaving the
        // view tags free for other use.
        this.chatReceiveAddress.setTag(null);
        this.chatReceiveAvatar.setTag(null);
        this.chatReceiveCheckBoxSelf.setTag(null);
        this.chatReceiveName.setTag(null);
        this.chatReceiveNickname.setTag(null);
        this.chatReceivePicture.setTag(null);
        this.chatSentAddress.setTag(null);
        this.chatSentAvatar.setTag(null);
        this.chatSentMap.setTag(null);
        this.chatSentName.setTag(null);
        this.chatSentPicture.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.ProgressBar) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.ImageView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        // Attaches this binding to the root view so it can later be found again from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view, even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by the object lock because observers may set bits from other threads while
        // executeBindings snapshots them.
        synchronized(this) {
                // Assignment rather than OR: bit 0x40000 alone is enough because every mask
                // executeBindings tests on incoming bits contains it, so all views are recomputed.
                mDirtyFlags = 0x40000L;
        }
        // Schedules an executeBindings pass rather than running one now, so several invalidations
        // collapse into one refresh.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemLocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemLocationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20000 sits in every value mask used by executeBindings, so a new view model
            // refreshes all values and re-points every registration.
            mDirtyFlags |= 0x20000L;
        }
        // Notifies listeners of this binding that its viewModel property changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRecall((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowCheck((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelItemSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelReaded((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelSending((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelRecallContent((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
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
                return onChangeViewModelIcon((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelNickName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, bit 0x1: a recall change reruns only the group that toggles mboundView2 and
     * mboundView23. As in every handler here, only a whole-object change (BR._all) counts, and any
     * other fieldId is ignored.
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
    /**
     * Slot 1, bit 0x2: showCheck drives the checkbox visibility and the choice of every click
     * command, so this bit triggers the largest apply group.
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
     * Slot 2, bit 0x4: affects only the checked state of chatReceiveCheckBoxSelf.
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
     * Slot 3, bit 0x8: readed appears only in masks 0x60088 and 0x60188, so a change reruns the
     * success, read and unread visibility logic.
     */
    private boolean onChangeViewModelReaded(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelReaded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10: toggles only the progress indicator mboundView21.
     */
    private boolean onChangeViewModelSending(androidx.databinding.ObservableBoolean ViewModelSending, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20: updates only the recall text in mboundView23.
     */
    private boolean onChangeViewModelRecallContent(androidx.lifecycle.LiveData<java.lang.String> ViewModelRecallContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40: sets the same address text into both the received and the sent address
     * views.
     */
    private boolean onChangeViewModelAddress(androidx.databinding.ObservableField<java.lang.String> ViewModelAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80: success is part of both read-state masks, so it also decides whether
     * readed and isP2P get read at all.
     */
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
     * Slot 8, bit 0x100: directly changes nickname visibility, and through mask 0x60188 also which
     * read marker is shown.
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
    /**
     * Slot 9, bit 0x200: reformats the time text in mboundView1.
     */
    private boolean onChangeViewModelTime(androidx.databinding.ObservableLong ViewModelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400: toggles mboundView17 and mboundView22 together.
     */
    private boolean onChangeViewModelFail(androidx.databinding.ObservableBoolean ViewModelFail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, bit 0x800: rebuilds the unread-count text; its visibility depends on other bits.
     */
    private boolean onChangeViewModelUnReadNum(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelUnReadNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, bit 0x1000: flips which of mboundView11 and mboundView4 is visible.
     */
    private boolean onChangeViewModelOneself(androidx.databinding.ObservableBoolean ViewModelOneself, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, bit 0x2000: toggles only the visibility of the time view.
     */
    private boolean onChangeViewModelShowTime(androidx.databinding.ObservableBoolean ViewModelShowTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, bit 0x4000: reloads the map image into both the received and the sent picture
     * views.
     */
    private boolean onChangeViewModelIcon(androidx.lifecycle.LiveData<java.lang.String> ViewModelIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15, bit 0x8000: sets the same name into chatReceiveName and chatSentName.
     */
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16, bit 0x10000: falls under mask 0x70000, which also re-reads getAvatar() and, when
     * the nickname is empty, getUserId(). Both are refreshed only on this bit or a full refresh,
     * because neither is observed.
     */
    private boolean onChangeViewModelNickName(androidx.lifecycle.LiveData<java.lang.String> ViewModelNickName, int fieldId) {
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
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change arriving during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass sees one view model even if setViewModel runs meanwhile.
        ChatItemLocationViewModel viewModel = mViewModel;
        boolean viewModelSuccess = false;
        String viewModelNickNameGetValue = null;
        boolean viewModelSendingGet = false;
        BindingCommand<View> viewModelMsgLongOnClickCOMMAND = null;
        String viewModelRecallContentGetValue = null;
        boolean viewModelRecallNot = false;
        String viewModelUnReadNumAndString = null;
        boolean viewModelNickNameEmpty = false;
        String viewModelAddress = null;
        boolean isP2PLiveValue1 = false;
        boolean viewModelRecall1 = false;
        BindingCommand viewModelAvatarOnLongClickCOMMAND = null;
        BindingCommand<Void> viewModelSelfAvatarOnLongClickCOMMAND = null;
        Boolean isP2PLiveValue2 = null;
        boolean viewModelShowCheck = false;
        boolean viewModelOneself = false;
        String viewModelAvatar = null;
        boolean isP2PLiveValueNot = false;
        boolean viewModelOneselfNot = false;
        String viewModelTimeStringLong = null;
        boolean viewModelShowTime = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsP2PLiveValue = false;
        boolean viewModelItemSelected = false;
        LiveData<Boolean> isP2P1 = null;
        BindingCommand<Void> viewModelItemLayoutOnClick = null;
        String name = null;
        String viewModelIconGetValue = null;
        boolean viewModelFail = false;

        // 0x7ffff covers bits 0 to 18, which are all incoming bits; the derived branch bits are
        // only added inside this block.
        if ((dirtyFlags & 0x7ffffL) != 0) {

            if ((dirtyFlags & 0x60001L) != 0) {
                    ObservableBoolean viewModelRecall = null;
                    if (viewModel != null) {
                        // read viewModel.recall
                        viewModelRecall = viewModel.recall;
                    }
                    // Points slot 0 at the current observable so its later changes arrive in
                    // onFieldChange as localFieldId 0; passing null drops the old listener.
                    updateRegistration(0, viewModelRecall);

                    if (viewModelRecall != null) {
                        // read viewModel.recall.get()
                        viewModelRecall1 = viewModelRecall.get();
                    }

                    // read !viewModel.recall.get()
                    viewModelRecallNot = !viewModelRecall1;
            }

            // itemLayoutOnClick is read here, not in the command block below, because the click
            // choices at the end need it whenever showCheck is dirty.
            if ((dirtyFlags & 0x60002L) != 0) {
                    ObservableBoolean viewModelShowCheck1 = null;
                    if (viewModel != null) {
                        // read viewModel.showCheck
                        viewModelShowCheck1 = viewModel.showCheck;
                        // read viewModel.itemLayoutOnClick
                        viewModelItemLayoutOnClick = viewModel.itemLayoutOnClick;
                    }
                    updateRegistration(1, viewModelShowCheck1);

                    if (viewModelShowCheck1 != null) {
                        // read viewModel.showCheck.get()
                        viewModelShowCheck = viewModelShowCheck1.get();
                    }
                // Records which arm the click choice will take. The false arm sets 0x80000,
                // 0x200000, 0x200000000 and 0x800000000, which later allow avatarOnClick,
                // msgReceiving, msgOnClick and msgSendRetry to be read. With showCheck true none
                // of those four is read.
                if(viewModelShowCheck) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x800000000L;
                }
            }

            if ((dirtyFlags & 0x60004L) != 0) {
                    ObservableBoolean viewModelItemSelected1 = null;
                    if (viewModel != null) {
                        // read viewModel.itemSelected
                        viewModelItemSelected1 = viewModel.itemSelected;
                    }
                    updateRegistration(2, viewModelItemSelected1);

                    if (viewModelItemSelected1 != null) {
                        // read viewModel.itemSelected.get()
                        viewModelItemSelected = viewModelItemSelected1.get();
                    }
            }

            if ((dirtyFlags & 0x60010L) != 0) {
                    ObservableBoolean viewModelSending = null;
                    if (viewModel != null) {
                        // read viewModel.sending
                        viewModelSending = viewModel.sending;
                    }
                    updateRegistration(4, viewModelSending);

                    if (viewModelSending != null) {
                        // read viewModel.sending.get()
                        viewModelSendingGet = viewModelSending.get();
                    }
            }

            // These commands are plain fields with no registration, so they are re-read only when
            // the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x60000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.avatarOnLongClick
                        viewModelAvatarOnLongClickCOMMAND = viewModel.avatarOnLongClick;
                        // read viewModel.selfAvatarOnLongClick
                        viewModelSelfAvatarOnLongClickCOMMAND = viewModel.selfAvatarOnLongClick;
                        // read viewModel.msgLongOnClick
                        viewModelMsgLongOnClickCOMMAND = viewModel.msgLongOnClick;
                    }
            }

            // updateLiveDataRegistration observes the LiveData through the lifecycle owner given
            // to the binding, so recallContent changes arrive only while such an owner is set.
            if ((dirtyFlags & 0x60020L) != 0) {
                    LiveData<String> viewModelRecallContent = null;
                    if (viewModel != null) {
                        // read viewModel.recallContent
                        viewModelRecallContent = viewModel.recallContent;
                    }
                    updateLiveDataRegistration(5, viewModelRecallContent);

                    if (viewModelRecallContent != null) {
                        // read viewModel.recallContent.getValue()
                        viewModelRecallContentGetValue = viewModelRecallContent.getValue();
                    }
            }

            if ((dirtyFlags & 0x60040L) != 0) {
                    ObservableField<String> viewModelAddress1 = null;
                    if (viewModel != null) {
                        // read viewModel.address
                        viewModelAddress1 = viewModel.address;
                    }
                    updateRegistration(6, viewModelAddress1);

                    if (viewModelAddress1 != null) {
                        // read viewModel.address.get()
                        viewModelAddress = viewModelAddress1.get();
                    }
            }

            // Mask 0x60188 means success, readed or isP2P is dirty, since all three shape the read
            // markers. For example, an isP2P change alone (0x100) still re-reads success here.
            if ((dirtyFlags & 0x60188L) != 0) {
                    ObservableBoolean viewModelSuccess1 = null;
                    if (viewModel != null) {
                        // read viewModel.success
                        viewModelSuccess1 = viewModel.success;
                    }
                    updateRegistration(7, viewModelSuccess1);

                    if (viewModelSuccess1 != null) {
                        // read viewModel.success.get()
                        viewModelSuccess = viewModelSuccess1.get();
                    }
                // Bit 0x10000000 (success true) is later one of the two bits that allow readed to
                // be read and that compute the not-read value.
                if(viewModelSuccess) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
                // The narrower mask 0x60088 leaves out isP2P. Its bits 0x40000000 and 0x20000000
                // serve the read marker mboundView18, which does not depend on isP2P.
                if((dirtyFlags & 0x60088L) != 0) {
                    if(viewModelSuccess) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
            }

            // isP2P1 is kept outside this block because it may be read again further down for the
            // read markers.
            if ((dirtyFlags & 0x60100L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isP2P
                        isP2P1 = viewModel.isP2P;
                    }
                    updateLiveDataRegistration(8, isP2P1);

                    if (isP2P1 != null) {
                        // read viewModel.isP2P.getValue()
                        isP2PLiveValue2 = isP2P1.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isP2P.getValue())
                    isP2PLiveValue1 = ViewDataBinding.safeUnbox(isP2PLiveValue2);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isP2P.getValue())
                    isP2PLiveValueNot = !isP2PLiveValue1;
                    // Holds the same value as isP2PLiveValueNot and feeds the nickname visibility.
                    // For example, with isP2P null, safeUnbox gives false, so this is true and the
                    // nickname is shown.
                    androidxDatabindingViewDataBindingSafeUnboxIsP2PLiveValue = ViewDataBinding.safeUnbox(isP2PLiveValueNot);
            }

            // With a null time observable, 0 is passed to MessageTime rather than skipping the
            // text.
            if ((dirtyFlags & 0x60200L) != 0) {
                    ObservableLong viewModelTime = null;
                    long viewModelTimeGet = 0;
                    if (viewModel != null) {
                        // read viewModel.time
                        viewModelTime = viewModel.time;
                    }
                    updateRegistration(9, viewModelTime);

                    if (viewModelTime != null) {
                        // read viewModel.time.get()
                        viewModelTimeGet = viewModelTime.get();
                    }

                    // read C2TimeUtils.MessageTime(viewModel.time.get())
                    viewModelTimeStringLong = C2TimeUtils.MessageTime(viewModelTimeGet);
            }

            if ((dirtyFlags & 0x60400L) != 0) {
                    ObservableBoolean viewModelFail1 = null;
                    if (viewModel != null) {
                        // read viewModel.fail
                        viewModelFail1 = viewModel.fail;
                    }
                    updateRegistration(10, viewModelFail1);

                    if (viewModelFail1 != null) {
                        // read viewModel.fail.get()
                        viewModelFail = viewModelFail1.get();
                    }
            }

            // Plain string concatenation: a count of 3 gives "3" followed by the suffix, and a
            // null LiveData value gives the text "null" followed by the suffix.
            if ((dirtyFlags & 0x60800L) != 0) {
                    LiveData<Integer> viewModelUnReadNum = null;
                    Integer viewModelUnReadNumGetValue = null;
                    if (viewModel != null) {
                        // read viewModel.unReadNum
                        viewModelUnReadNum = viewModel.unReadNum;
                    }
                    updateLiveDataRegistration(11, viewModelUnReadNum);

                    if (viewModelUnReadNum != null) {
                        // read viewModel.unReadNum.getValue()
                        viewModelUnReadNumGetValue = viewModelUnReadNum.getValue();
                    }

                    // read viewModel.unReadNum.getValue() + "人未读"
                    viewModelUnReadNumAndString = viewModelUnReadNumGetValue + "人未读";
            }

            // Both the value and its negation are kept, so the two containers always take opposite
            // visibility.
            if ((dirtyFlags & 0x61000L) != 0) {
                    ObservableBoolean viewModelOneself1 = null;
                    if (viewModel != null) {
                        // read viewModel.oneself
                        viewModelOneself1 = viewModel.oneself;
                    }
                    updateRegistration(12, viewModelOneself1);

                    if (viewModelOneself1 != null) {
                        // read viewModel.oneself.get()
                        viewModelOneself = viewModelOneself1.get();
                    }

                    // read !viewModel.oneself.get()
                    viewModelOneselfNot = !viewModelOneself;
            }

            if ((dirtyFlags & 0x62000L) != 0) {
                    ObservableBoolean viewModelShowTime1 = null;
                    if (viewModel != null) {
                        // read viewModel.showTime
                        viewModelShowTime1 = viewModel.showTime;
                    }
                    updateRegistration(13, viewModelShowTime1);

                    if (viewModelShowTime1 != null) {
                        // read viewModel.showTime.get()
                        viewModelShowTime = viewModelShowTime1.get();
                    }
            }

            if ((dirtyFlags & 0x64000L) != 0) {
                    LiveData<String> viewModelIcon = null;
                    if (viewModel != null) {
                        // read viewModel.icon
                        viewModelIcon = viewModel.icon;
                    }
                    updateLiveDataRegistration(14, viewModelIcon);

                    if (viewModelIcon != null) {
                        // read viewModel.icon.getValue()
                        viewModelIconGetValue = viewModelIcon.getValue();
                    }
            }

            // Avatar and nickname share this mask because setHeadUrl takes both, and the displayed
            // nickname may fall back to the user id.
            if ((dirtyFlags & 0x70000L) != 0) {
                LiveData<String> viewModelNickName = null;
                if(viewModel != null) {
                    // read viewModel.avatar
                    viewModelAvatar = viewModel.getAvatar();
                    // read viewModel.nickName
                    viewModelNickName = viewModel.nickName;
                }
                    updateLiveDataRegistration(16, viewModelNickName);

                if(viewModelNickName != null) {
                    // read viewModel.nickName.getValue()
                    viewModelNickNameGetValue = viewModelNickName.getValue();
                }
                // read TextUtils.isEmpty(viewModel.nickName.getValue())
                viewModelNickNameEmpty = TextUtils.isEmpty(viewModelNickNameGetValue);
                // An empty or null nickname sets 0x4000000, which lets getUserId() be read as the
                // fallback; otherwise 0x2000000 is set and no user id is read.
                if(viewModelNickNameEmpty) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }

            if ((dirtyFlags & 0x68000L) != 0) {
                    ObservableField<String> viewModelName1 = null;
                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName1 = viewModel.name;
                    }
                    updateRegistration(15, viewModelName1);

                    if (viewModelName1 != null) {
                        // read viewModel.name.get()
                        name = viewModelName1.get();
                    }
            }
        }

        BindingCommand viewModelMsgOnClick = null;
        // Read only when showCheck was false in this pass (bit 0x200000000), because only then is
        // msgOnClick used.
        if ((dirtyFlags & 0x200000000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.msgOnClick
                    viewModelMsgOnClick = viewModel.msgOnClick;
                }
        }

        BindingCommand viewModelMsgSendRetry = null;
        // Same gating as msgOnClick, through bit 0x800000000 from the showCheck false arm.
        if ((dirtyFlags & 0x800000000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.msgSendRetry
                    viewModelMsgSendRetry = viewModel.msgSendRetry;
                }
        }

        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelReaded = false;
        boolean viewModelReadedNot = false;
        // 0x50000000 is the pair of success-true bits, so readed is read and its slot 3
        // registration updated only when success is true. With success false both results stay
        // false.
        if ((dirtyFlags & 0x50000000L) != 0) {
                LiveData<Boolean> viewModelReaded = null;
                if (viewModel != null) {
                    // read viewModel.readed
                    viewModelReaded = viewModel.readed;
                }
                updateLiveDataRegistration(3, viewModelReaded);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.readed.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelReaded = ViewDataBinding.safeUnbox(viewModelReaded != null ? viewModelReaded.getValue() : null);
            // Only the wide success-true bit asks for the negation, because only the unread path
            // uses it.
            if((dirtyFlags & 0x10000000L) != 0) {
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.readed.getValue())
                viewModelReadedNot = !androidxDatabindingViewDataBindingSafeUnboxViewModelReaded;
            }
        }

        BindingCommand viewModelAvatarOnClick = null;
        // Needed only when showCheck is false; in check mode the avatar click goes to
        // itemLayoutOnClick.
        if ((dirtyFlags & 0x80000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.avatarOnClick
                    viewModelAvatarOnClick = viewModel.avatarOnClick;
                }
        }

        String viewModelUserId = null;
        // Reached only when the nickname was empty, so the displayed name becomes the user id.
        if ((dirtyFlags & 0x4000000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getUserId()
                    viewModelUserId = viewModel.getUserId();
                }
        }

        BindingCommand viewModelMsgReceiving = null;
        // Read under the showCheck false bit 0x200000, like the other per-view commands.
        if ((dirtyFlags & 0x200000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.msgReceiving
                    viewModelMsgReceiving = viewModel.msgReceiving;
                }
        }

        BindingCommand viewModelAvatarOnClick1 = null;
        BindingCommand viewModelMsgReceivingCOMMAND = null;
        BindingCommand viewModelMsgOnClickCOMMAND = null;
        BindingCommand viewModelMsgSendRetryCOMMAND = null;
        // In check mode all four resolve to itemLayoutOnClick, so avatar, message body, read
        // markers and retry icon all run the same command. Otherwise each view keeps its own
        // command.
        if ((dirtyFlags & 0x60002L) != 0) {
                // read viewModel.showCheck.get() ? viewModel.itemLayoutOnClick : viewModel.avatarOnClick
                viewModelAvatarOnClick1 = ((viewModelShowCheck) ? (viewModelItemLayoutOnClick) : (viewModelAvatarOnClick));
                // read viewModel.showCheck.get() ? viewModel.itemLayoutOnClick : viewModel.msgReceiving
                viewModelMsgReceivingCOMMAND = ((viewModelShowCheck) ? (viewModelItemLayoutOnClick) : (viewModelMsgReceiving));
                // read viewModel.showCheck.get() ? viewModel.itemLayoutOnClick : viewModel.msgOnClick
                viewModelMsgOnClickCOMMAND = ((viewModelShowCheck) ? (viewModelItemLayoutOnClick) : (viewModelMsgOnClick));
                // read viewModel.showCheck.get() ? viewModel.itemLayoutOnClick : viewModel.msgSendRetry
                viewModelMsgSendRetryCOMMAND = ((viewModelShowCheck) ? (viewModelItemLayoutOnClick) : (viewModelMsgSendRetry));
        }

        // read !TextUtils.isEmpty(viewModel.nickName.getValue()) ? viewModel.nickName.getValue() : viewModel.getUserId()
        String nicknameAndNickname = ((dirtyFlags & 0x70000L) != 0) ? ((!viewModelNickNameEmpty) ? (viewModelNickNameGetValue) : (viewModelUserId)) : (null);

        // Worked example: success true and readed false give true; success false gives false
        // without readed being read. The result gates both read-marker visibilities below.
        boolean viewModelSuccessAndNotReaded = false;
        if ((dirtyFlags & 0x60188L) != 0) {
                // read viewModel.success.get() ? !viewModel.readed.getValue() : false
                viewModelSuccessAndNotReaded = ((viewModelSuccess) ? (viewModelReadedNot) : (false));
            // The true arm sets 0x1000000 and 0x100000000, which make the next block read isP2P
            // even when bit 0x100 was not dirty.
            if(viewModelSuccessAndNotReaded) {
                    dirtyFlags |= 0x1000000L;
                    dirtyFlags |= 0x100000000L;
            }
            else {
                    dirtyFlags |= 0x800000L;
                    dirtyFlags |= 0x80000000L;
            }
        }

        // read viewModel.success.get() ? viewModel.readed.getValue() : false
        boolean viewModelSuccessAndReaded = ((dirtyFlags & 0x60088L) != 0) ? ((viewModelSuccess) ? (androidxDatabindingViewDataBindingSafeUnboxViewModelReaded) : (false)) : (false);

        // Needed when, for example, only readed changed (0x8). Then the isP2P block above was
        // skipped, yet the markers still need isP2P once success is true and readed is false.
        if ((dirtyFlags & 0x101000000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isP2P
                    isP2P1 = viewModel.isP2P;
                }
                // Registers slot 8 again so isP2P stays observed when it is first reached through
                // this path.
                updateLiveDataRegistration(8, isP2P1);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isP2P.getValue())
                isP2PLiveValue1 = ViewDataBinding.safeUnbox(isP2P1 != null ? isP2P1.getValue() : isP2PLiveValue2);
            // Recomputes the negation only when it is needed for the unread-count marker, leaving
            // the earlier value otherwise.
            if((dirtyFlags & 0x100000000L) != 0) {
                isP2PLiveValueNot = !isP2PLiveValue1;
            }
        }

        // Worked example: success true, readed false, isP2P false gives unReadVisible true and
        // allReadVisible false. With isP2P true the two swap. With readed true both are false and
        // mboundView18 is shown instead.
        boolean unReadVisible = false;
        boolean allReadVisible = false;
        if ((dirtyFlags & 0x60188L) != 0) {
                // group chat: unread count; single chat: read marker
                unReadVisible = ((viewModelSuccessAndNotReaded) ? (isP2PLiveValueNot) : (false));
                allReadVisible = ((viewModelSuccessAndNotReaded) ? (isP2PLiveValue1) : (false));
        }

        // Apply phase. Each group writes to its views only when its own mask was hit in this pass.
        if ((dirtyFlags & 0x60040L) != 0) {

            TextViewBindingAdapter.setText(this.chatReceiveAddress, viewModelAddress);
            TextViewBindingAdapter.setText(this.chatSentAddress, viewModelAddress);
        }
        // Long clicks are set on every full refresh or view-model change; the message long click
        // goes to both chatSentMap and mboundView7.
        if ((dirtyFlags & 0x60000L) != 0) {

            ViewAdapter.onLongClickCommand(this.chatReceiveAvatar, viewModelAvatarOnLongClickCOMMAND);
            ViewAdapter.onLongClickCommand(this.chatSentAvatar, viewModelSelfAvatarOnLongClickCOMMAND);
            ViewAdapter.onLongClickCommandView(this.chatSentMap, viewModelMsgLongOnClickCOMMAND);
            ViewAdapter.onLongClickCommandView(this.mboundView7, viewModelMsgLongOnClickCOMMAND);
        }
        // Both avatars get the same avatar and nickname values, and the received nickname text
        // shows the user id when the nickname is empty.
        if ((dirtyFlags & 0x70000L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setHeadUrl(this.chatReceiveAvatar, viewModelAvatar, viewModelNickNameGetValue, 0, 0);
            TextViewBindingAdapter.setText(this.chatReceiveNickname, nicknameAndNickname);
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setHeadUrl(this.chatSentAvatar, viewModelAvatar, viewModelNickNameGetValue, 0, 0);
        }
        // Each click binding also receives the current showCheck value alongside the chosen
        // command.
        if ((dirtyFlags & 0x60002L) != 0) {

            ViewAdapter.onClickCommand(this.chatReceiveAvatar, viewModelAvatarOnClick1, viewModelShowCheck);
            ViewAdapter.visiblefromLeft(this.chatReceiveCheckBoxSelf, viewModelShowCheck);
            ViewAdapter.onClickCommand(this.chatSentAvatar, viewModelAvatarOnClick1, viewModelShowCheck);
            ViewAdapter.onClickCommand(this.chatSentMap, viewModelMsgOnClickCOMMAND, viewModelShowCheck);
            ViewAdapter.onClickCommand(this.mboundView18, viewModelMsgReceivingCOMMAND, viewModelShowCheck);
            ViewAdapter.onClickCommand(this.mboundView19, viewModelMsgReceivingCOMMAND, viewModelShowCheck);
            ViewAdapter.onClickCommand(this.mboundView2, viewModelItemLayoutOnClick, viewModelShowCheck);
            ViewAdapter.onClickCommand(this.mboundView22, viewModelMsgSendRetryCOMMAND, viewModelShowCheck);
            ViewAdapter.onClickCommand(this.mboundView7, viewModelMsgOnClickCOMMAND, viewModelShowCheck);
        }
        // The checkbox state follows itemSelected, while its visibility is driven by showCheck in
        // the group above.
        if ((dirtyFlags & 0x60004L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.chatReceiveCheckBoxSelf, viewModelItemSelected);
        }
        if ((dirtyFlags & 0x68000L) != 0) {

            TextViewBindingAdapter.setText(this.chatReceiveName, name);
            TextViewBindingAdapter.setText(this.chatSentName, name);
        }
        // The nickname is hidden in P2P chats and shown otherwise, including when isP2P has no
        // value.
        if ((dirtyFlags & 0x60100L) != 0) {

            ViewAdapter.isVisible(this.chatReceiveNickname, androidxDatabindingViewDataBindingSafeUnboxIsP2PLiveValue);
        }
        // The same map image value goes to both picture views, whichever side is visible.
        if ((dirtyFlags & 0x64000L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setMapImgUrl(this.chatReceivePicture, viewModelIconGetValue);
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setMapImgUrl(this.chatSentPicture, viewModelIconGetValue);
        }
        // Text is refreshed on time changes, while visibility follows showTime in the next group.
        if ((dirtyFlags & 0x60200L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelTimeStringLong);
        }
        if ((dirtyFlags & 0x62000L) != 0) {

            ViewAdapter.isVisible(this.mboundView1, viewModelShowTime);
        }
        // Only one of the two containers is visible for a given oneself value.
        if ((dirtyFlags & 0x61000L) != 0) {

            ViewAdapter.isVisible(this.mboundView11, viewModelOneself);
            ViewAdapter.isVisible(this.mboundView4, viewModelOneselfNot);
        }
        // The failure indicator and the retry icon always share the same visibility.
        if ((dirtyFlags & 0x60400L) != 0) {

            ViewAdapter.isVisible(this.mboundView17, viewModelFail);
            ViewAdapter.isVisible(this.mboundView22, viewModelFail);
        }
        // Shown only when success and readed are both true; with success false, readed is not
        // consulted.
        if ((dirtyFlags & 0x60088L) != 0) {

            ViewAdapter.isVisible(this.mboundView18, viewModelSuccessAndReaded);
        }
        // The unread text is refreshed whenever the count changes, even while the view is hidden.
        if ((dirtyFlags & 0x60800L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView19, viewModelUnReadNumAndString);
        }
        // Shares the 0x60188 mask with the computation above, so these two views always reflect
        // the same success, readed and isP2P snapshot.
        if ((dirtyFlags & 0x60188L) != 0) {

            ViewAdapter.isVisible(this.mboundView19, unReadVisible);
            ViewAdapter.isVisible(this.mboundView20, allReadVisible);
        }
        // Recalled messages hide the content row mboundView2 and show the recall text view
        // instead.
        if ((dirtyFlags & 0x60001L) != 0) {

            ViewAdapter.isVisible(this.mboundView2, viewModelRecallNot);
            ViewAdapter.isVisible(this.mboundView23, viewModelRecall1);
        }
        // Only the sending flag controls the progress indicator.
        if ((dirtyFlags & 0x60010L) != 0) {

            ViewAdapter.isVisible(this.mboundView21, viewModelSendingGet);
        }
        // Text is set independently of the recall visibility, which is handled in its own group.
        if ((dirtyFlags & 0x60020L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView23, viewModelRecallContentGetValue);
        }
    }

    /**
     * Bits 0 to 16 are the observed fields by slot, 0x20000 means a new view model and 0x40000 a
     * full refresh. Higher bits exist only in executeBindings' local copy. The all-ones start
     * value is replaced by invalidateAll in the constructor, and every access is under
     * synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
