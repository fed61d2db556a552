/*
 * Binds a ChatItemTextViewModel to one chat message row by holding the row's views, listening to
 * the view model's observable fields and LiveData, and pushing their values into text, visibility,
 * checked state and click handlers. Each observable sets one bit in mDirtyFlags through
 * onFieldChange; setViewModel sets bit 17, invalidateAll sets bit 18, and requestRebind later
 * leads to executeBindings, which takes and clears those bits under the lock. executeBindings
 * reads only the values whose own bit, or bit 17 or 18, is set, re-registering listeners as it
 * reads, and then calls each view setter behind the same mask. Bits from 19 up are set only inside
 * executeBindings to record which side of a condition was taken, so values needed by one side
 * alone are read only then.
 */
package c2.mobile.im.kit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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

import c2.mobile.im.core.model.message.C2QuoteContent;
import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemTextViewModel;
import c2.mobile.im.kit.ui.view.C2RoundImageView;
import c2.mobile.im.kit.utils.C2TimeUtils;

/**
 * Views are held by their position in the bindings array: the seven passed to the superclass
 * constructor become its named fields, and the others are kept here as private mboundViewN fields,
 * where N is the array index.
 */
public class ChatItemMessageLayoutBindingImpl extends ChatItemMessageLayoutBinding  {

    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only chat_sent_quote is found by resource id; it has no binding expression of its own
        // and lands at index 20, the last of the 21 slots.
        sViewsWithIds.put(R.id.chat_sent_quote, 20);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Shows the formatted message time, visible only while showTime is true.
     */
    @NonNull
    private final TextView mboundView1;
    /**
     * Quote container, shown when hasQuote is true and filled from quoteEntity; clicks go to
     * quoteOnClick, or to itemLayoutOnClick in check mode.
     */
    @NonNull
    private final LinearLayout mboundView12;
    /**
     * Visible only while fail is true.
     */
    @NonNull
    private final TextView mboundView13;
    /**
     * Visible only when success and readed are both true; clicks go to msgReceiving, or to
     * itemLayoutOnClick in check mode.
     */
    @NonNull
    private final TextView mboundView14;
    /**
     * Shows the unread count text, visible only when success is true, readed is not, and isP2P is
     * false.
     */
    @NonNull
    private final TextView mboundView15;
    /**
     * Visible only when success is true, readed is not, and isP2P is true.
     */
    @NonNull
    private final TextView mboundView16;
    /**
     * Visible only while sending is true.
     */
    @NonNull
    private final ProgressBar mboundView17;
    /**
     * Visible while fail is true; clicks go to msgSendRetry, or to itemLayoutOnClick in check
     * mode.
     */
    @NonNull
    private final ImageView mboundView18;
    /**
     * Shows recallContent, visible only while recall is true.
     */
    @NonNull
    private final TextView mboundView19;
    /**
     * Visible only while recall is false, so it and mboundView19 are never shown together; clicks
     * always go to itemLayoutOnClick.
     */
    @NonNull
    private final LinearLayout mboundView2;
    /**
     * Visible only while oneself is false.
     */
    @NonNull
    private final ConstraintLayout mboundView4;
    /**
     * Second quote container, given the same visibility, quote content and click command as
     * mboundView12.
     */
    @NonNull
    private final LinearLayout mboundView8;
    /**
     * Visible only while oneself is true, the opposite of mboundView4.
     */
    @NonNull
    private final ConstraintLayout mboundView9;

    /**
     * mapBindings walks the root's view tree and fills a 21-slot array, indices 0 to 20, which the
     * private constructor then casts by index.
     */
    public ChatItemMessageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ChatItemMessageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 17 is the number of observable slots, matching localFieldId cases 0 to 16 in
        // onFieldChange; the seven casts fill the superclass's named view fields.
        super(bindingComponent, root, 17
            , (c2.mobile.im.kit.ui.view.C2RoundImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (c2.mobile.im.kit.ui.view.C2RoundImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[20]
            );
        // Tags on bound views are cleared once the views have been captured in the array.
        this.chatReceiveAvatar.setTag(null);
        this.chatReceiveCheckBoxSelf.setTag(null);
        this.chatReceiveContent.setTag(null);
        this.chatReceiveNickname.setTag(null);
        this.chatSentAvatar.setTag(null);
        this.chatSentContent.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.ProgressBar) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        // setRootTag links the root view to this binding before the first rebind is requested.
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones; invalidateAll replaces that
        // with bit 18 alone, which every guard mask in executeBindings includes through 0x60000,
        // so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: pending per-field bits are dropped because bit 18 alone
                // already makes every block run.
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left means executeBindings has not yet consumed a change; the read takes the
            // same lock that every writer uses.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id leaves the binding unchanged and returns
        // false, so the caller can tell it was not handled.
        if (BR.viewModel == variableId) {
            setViewModel((c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemTextViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemTextViewModel ViewModel) {
        // The field is written outside the lock; bit 17 then makes every block in executeBindings
        // re-read from the new model and move each listener registration onto its observables, or
        // drop it when the model is null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot index that executeBindings passed to updateRegistration or
        // updateLiveDataRegistration; slot N sets bit N of mDirtyFlags, and an unknown slot
        // returns false, so no rebind follows.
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
                return onChangeViewModelHasQuote((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelSending((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelRecallContent((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelQuoteEntity((androidx.databinding.ObservableField<c2.mobile.im.core.model.message.C2QuoteContent>) object, fieldId);
            case 8 :
                return onChangeViewModelSuccess((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelIsP2P((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelTime((androidx.databinding.ObservableLong) object, fieldId);
            case 11 :
                return onChangeViewModelFail((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelUnReadNum((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeViewModelOneself((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelShowTime((androidx.databinding.ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeViewModelNickName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows one rule: only a whole-object notification, BR._all, sets its
     * bit and returns true, while any other field id is ignored and returns false. Here recall
     * sets 0x1, which reruns the 0x60001 block and both views it drives.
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
    private boolean onChangeViewModelShowCheck(androidx.databinding.ObservableBoolean ViewModelShowCheck, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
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
     * readed sets 0x8, which lies in both 0x60308 and 0x60108, so one readed change recomputes the
     * unread and the read indicators together.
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
    private boolean onChangeViewModelHasQuote(androidx.databinding.ObservableBoolean ViewModelHasQuote, int fieldId) {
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
    private boolean onChangeViewModelQuoteEntity(androidx.databinding.ObservableField<c2.mobile.im.core.model.message.C2QuoteContent> ViewModelQuoteEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * success sets 0x100, also inside 0x60308 and 0x60108, so it drives the same receipt
     * indicators as readed.
     */
    private boolean onChangeViewModelSuccess(androidx.databinding.ObservableBoolean ViewModelSuccess, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * isP2P sets 0x200, which lies in 0x60200 for the nickname's visibility and in 0x60308 for the
     * unread indicators, so both are redone.
     */
    private boolean onChangeViewModelIsP2P(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsP2P, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(androidx.databinding.ObservableLong ViewModelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFail(androidx.databinding.ObservableBoolean ViewModelFail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * unReadNum sets 0x1000, which only refreshes the count text in mboundView15, not its
     * visibility.
     */
    private boolean onChangeViewModelUnReadNum(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelUnReadNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOneself(androidx.databinding.ObservableBoolean ViewModelOneself, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(androidx.databinding.ObservableField<java.lang.String> ViewModelContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTime(androidx.databinding.ObservableBoolean ViewModelShowTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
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
        // Copying and clearing the flags under the lock means changes that arrive while binding
        // set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Taken once into a local so every read in this pass uses the same model even if
        // setViewModel runs meanwhile.
        ChatItemTextViewModel viewModel = mViewModel;
        // These defaults are what the views receive when the model or an observable is null:
        // false, null, or no command.
        boolean viewModelSuccessGet = false;
        boolean viewModelSendingGet = false;
        boolean viewModelRecallGetNot = false;
        boolean viewModelOneselfGetNot = false;
        Boolean viewModelIsP2PGetValue = null;
        String viewModelNickNameGetValue = null;
        BindingCommand viewModelAvatarOnLongClick = null;
        String viewModelAvatar = null;
        boolean viewModelRecallGet = false;
        boolean viewModelShowCheckGet = false;
        BindingCommand<Void> viewModelSelfAvatarOnLongClick = null;
        BindingCommand<View> viewModelMsgLongOnClick = null;
        String viewModelRecallContentGetValue = null;
        boolean viewModelOneselfGet = false;
        boolean viewModelIsP2PGetValueUnboxNot = false;
        String viewModelUnReadNumText = null;
        boolean viewModelIsP2PGetValueUnbox = false;
        boolean viewModelShowTimeGet = false;
        String viewModelTimeText = null;
        boolean viewModelItemSelectedGet = false;
        boolean viewModelIsP2PGetValueUnboxNotUnbox = false;
        LiveData<Boolean> viewModelIsP2P = null;
        BindingCommand<Void> viewModelItemLayoutOnClick = null;
        String viewModelContentGet = null;
        boolean viewModelHasQuoteGet = false;
        C2QuoteContent viewModelQuoteEntityGet = null;
        boolean viewModelFailGet = false;

        // 0x7ffff covers bits 0 to 18, every flag set from outside; when none is set, no branch
        // bits get set either and no view setter below runs.
        if ((dirtyFlags & 0x7ffffL) != 0) {

            // 0x60001 is recall's bit 0 plus bits 17 and 18; every block uses this pattern, so it
            // runs when its own observable changed, the model was replaced, or everything was
            // invalidated.
            if ((dirtyFlags & 0x60001L) != 0) {
                    ObservableBoolean viewModelRecall = null;
                    if (viewModel != null) {
                        // read viewModel.recall
                        viewModelRecall = viewModel.recall;
                    }
                    // Moves the slot 0 listener onto the current observable; with no model, null
                    // is passed, which leaves that slot without a listener.
                    updateRegistration(0, viewModelRecall);

                    if (viewModelRecall != null) {
                        // read viewModel.recall.get()
                        viewModelRecallGet = viewModelRecall.get();
                    }

                    // read !viewModel.recall.get()
                    viewModelRecallGetNot = !viewModelRecallGet;
            }
            // This block also reads itemLayoutOnClick, because in check mode that command replaces
            // most click handlers further down.
            if ((dirtyFlags & 0x60002L) != 0) {
                    ObservableBoolean viewModelShowCheck = null;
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
                // Records which side of showCheck was taken: true sets bits 20, 22, 24, 34 and 36,
                // false sets 19, 21, 23, 33 and 35. The false-side bits later gate reading
                // avatarOnClick, quoteOnClick, msgReceiving, msgOnClick and msgSendRetry, so those
                // commands are fetched only when check mode is off.
                if((dirtyFlags & 0x60002L) != 0) {
                    if(viewModelShowCheckGet) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x400000000L;
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x800000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x60004L) != 0) {
                    ObservableBoolean viewModelItemSelected = null;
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
            if ((dirtyFlags & 0x60010L) != 0) {
                    ObservableBoolean viewModelHasQuote = null;
                    if (viewModel != null) {
                        // read viewModel.hasQuote
                        viewModelHasQuote = viewModel.hasQuote;
                    }
                    updateRegistration(4, viewModelHasQuote);

                    if (viewModelHasQuote != null) {
                        // read viewModel.hasQuote.get()
                        viewModelHasQuoteGet = viewModelHasQuote.get();
                    }
            }
            if ((dirtyFlags & 0x60020L) != 0) {
                    ObservableBoolean viewModelSending = null;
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

            // The three long-click commands have no observable of their own, so they are refreshed
            // only when the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x60000L) != 0 && viewModel != null) {
                    // read viewModel.avatarOnLongClick
                    viewModelAvatarOnLongClick = viewModel.avatarOnLongClick;
                    // read viewModel.selfAvatarOnLongClick
                    viewModelSelfAvatarOnLongClick = viewModel.selfAvatarOnLongClick;
                    // read viewModel.msgLongOnClick
                    viewModelMsgLongOnClick = viewModel.msgLongOnClick;
            }
            if ((dirtyFlags & 0x60040L) != 0) {
                    LiveData<String> viewModelRecallContent = null;
                    if (viewModel != null) {
                        // read viewModel.recallContent
                        viewModelRecallContent = viewModel.recallContent;
                    }
                    // The LiveData counterpart of updateRegistration, on slot 6; getValue is null
                    // until the LiveData has a value, which leaves the recall text null.
                    updateLiveDataRegistration(6, viewModelRecallContent);

                    if (viewModelRecallContent != null) {
                        // read viewModel.recallContent.getValue()
                        viewModelRecallContentGetValue = viewModelRecallContent.getValue();
                    }
            }
            if ((dirtyFlags & 0x60080L) != 0) {
                    ObservableField<C2QuoteContent> viewModelQuoteEntity = null;
                    if (viewModel != null) {
                        // read viewModel.quoteEntity
                        viewModelQuoteEntity = viewModel.quoteEntity;
                    }
                    updateRegistration(7, viewModelQuoteEntity);

                    if (viewModelQuoteEntity != null) {
                        // read viewModel.quoteEntity.get()
                        viewModelQuoteEntityGet = viewModelQuoteEntity.get();
                    }
            }
            // 0x60308 covers readed, bit 3, success, bit 8, and isP2P, bit 9, plus bits 17 and 18,
            // because the unread indicators depend on all three; success is re-read whenever any
            // of them changes.
            if ((dirtyFlags & 0x60308L) != 0) {
                    ObservableBoolean viewModelSuccess = null;
                    if (viewModel != null) {
                        // read viewModel.success
                        viewModelSuccess = viewModel.success;
                    }
                    updateRegistration(8, viewModelSuccess);

                    if (viewModelSuccess != null) {
                        // read viewModel.success.get()
                        viewModelSuccessGet = viewModelSuccess.get();
                    }
                // Bit 28 for success true, or bit 27 for false, marks the branch taken for the
                // unread indicators.
                if((dirtyFlags & 0x60308L) != 0) {
                    if(viewModelSuccessGet) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                // Bit 30 or 29 marks the same choice for the read indicator, whose mask 0x60108
                // leaves out isP2P.
                if((dirtyFlags & 0x60108L) != 0) {
                    if(viewModelSuccessGet) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
            }

            // Read here for the nickname's visibility; safeUnbox turns a null value into false, so
            // with no value yet the negation is true and the nickname is shown.
            if ((dirtyFlags & 0x60200L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isP2P
                        viewModelIsP2P = viewModel.isP2P;
                    }
                    updateLiveDataRegistration(9, viewModelIsP2P);

                    if (viewModelIsP2P != null) {
                        // read viewModel.isP2P.getValue()
                        viewModelIsP2PGetValue = viewModelIsP2P.getValue();
                    }

                    // read safeUnbox(viewModel.isP2P.getValue())
                    viewModelIsP2PGetValueUnbox = ViewDataBinding.safeUnbox(viewModelIsP2PGetValue);
                    // read !safeUnbox(viewModel.isP2P.getValue())
                    viewModelIsP2PGetValueUnboxNot = !viewModelIsP2PGetValueUnbox;
                    viewModelIsP2PGetValueUnboxNotUnbox = ViewDataBinding.safeUnbox(Boolean.valueOf(viewModelIsP2PGetValueUnboxNot));
            }

            if ((dirtyFlags & 0x60400L) != 0) {
                    ObservableLong viewModelTime = null;
                    if (viewModel != null) {
                        // read viewModel.time
                        viewModelTime = viewModel.time;
                    }
                    // A null time observable still calls C2TimeUtils.MessageTime, passing 0L
                    // instead of skipping the call.
                    updateRegistration(10, viewModelTime);

                    // read C2TimeUtils.MessageTime(viewModel.time.get())
                    viewModelTimeText = C2TimeUtils.MessageTime(viewModelTime != null ? viewModelTime.get() : 0L);
            }
            if ((dirtyFlags & 0x60800L) != 0) {
                    ObservableBoolean viewModelFail = null;
                    if (viewModel != null) {
                        // read viewModel.fail
                        viewModelFail = viewModel.fail;
                    }
                    updateRegistration(11, viewModelFail);

                    if (viewModelFail != null) {
                        // read viewModel.fail.get()
                        viewModelFailGet = viewModelFail.get();
                    }
            }
            if ((dirtyFlags & 0x61000L) != 0) {
                    LiveData<Integer> viewModelUnReadNum = null;
                    if (viewModel != null) {
                        // read viewModel.unReadNum
                        viewModelUnReadNum = viewModel.unReadNum;
                    }
                    updateLiveDataRegistration(12, viewModelUnReadNum);

                    // read (viewModel.unReadNum.getValue()) + unread suffix
                    viewModelUnReadNumText = String.valueOf(viewModelUnReadNum != null ? (Integer) viewModelUnReadNum.getValue() : null) + "\u4eba\u672a\u8bfb";
            }
            if ((dirtyFlags & 0x62000L) != 0) {
                    ObservableBoolean viewModelOneself = null;
                    if (viewModel != null) {
                        // read viewModel.oneself
                        viewModelOneself = viewModel.oneself;
                    }
                    updateRegistration(13, viewModelOneself);

                    if (viewModelOneself != null) {
                        // read viewModel.oneself.get()
                        viewModelOneselfGet = viewModelOneself.get();
                    }

                    // read !viewModel.oneself.get()
                    viewModelOneselfGetNot = !viewModelOneselfGet;
            }
            if ((dirtyFlags & 0x64000L) != 0) {
                    ObservableField<String> viewModelContent = null;
                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.content;
                    }
                    updateRegistration(14, viewModelContent);

                    if (viewModelContent != null) {
                        // read viewModel.content.get()
                        viewModelContentGet = viewModelContent.get();
                    }
            }
            if ((dirtyFlags & 0x68000L) != 0) {
                    ObservableBoolean viewModelShowTime = null;
                    if (viewModel != null) {
                        // read viewModel.showTime
                        viewModelShowTime = viewModel.showTime;
                    }
                    updateRegistration(15, viewModelShowTime);

                    if (viewModelShowTime != null) {
                        // read viewModel.showTime.get()
                        viewModelShowTimeGet = viewModelShowTime.get();
                    }
            }
            // The avatar is read through getAvatar and has no listener, so it is refreshed only
            // with nickName changes, a model change or a full invalidate.
            if ((dirtyFlags & 0x70000L) != 0) {
                    LiveData<String> viewModelNickName = null;
                    if (viewModel != null) {
                        // read viewModel.avatar
                        viewModelAvatar = viewModel.getAvatar();
                        // read viewModel.nickName
                        viewModelNickName = viewModel.nickName;
                    }
                    updateLiveDataRegistration(16, viewModelNickName);

                    if (viewModelNickName != null) {
                        // read viewModel.nickName.getValue()
                        viewModelNickNameGetValue = viewModelNickName.getValue();
                    }
            }
        }

        BindingCommand viewModelMsgOnClick = null;
        // Bit 33 means showCheck was false in this pass; otherwise this stays null and
        // itemLayoutOnClick takes its place below.
        if ((dirtyFlags & 0x200000000L) != 0 && viewModel != null) {
            // read viewModel.msgOnClick
            viewModelMsgOnClick = viewModel.msgOnClick;
        }
        BindingCommand viewModelMsgSendRetry = null;
        // Bit 35 likewise means check mode is off; in check mode the retry icon gets
        // itemLayoutOnClick instead.
        if ((dirtyFlags & 0x800000000L) != 0 && viewModel != null) {
            // read viewModel.msgSendRetry
            viewModelMsgSendRetry = viewModel.msgSendRetry;
        }
        boolean viewModelReadedGetValueUnbox = false;
        boolean viewModelNotReaded = false;
        // 0x50000000 is bits 28 and 30, which are set only when success is true, so readed is read
        // and its slot 3 listener refreshed only then; with success false the read state is never
        // consulted.
        if ((dirtyFlags & 0x50000000L) != 0) {
            LiveData<Boolean> viewModelReaded = null;
            if (viewModel != null) {
                // read viewModel.readed
                viewModelReaded = viewModel.readed;
            }
            updateLiveDataRegistration(3, viewModelReaded);
            // read safeUnbox(viewModel.readed.getValue())
            viewModelReadedGetValueUnbox = ViewDataBinding.safeUnbox(viewModelReaded != null ? viewModelReaded.getValue() : null);
            // Only the bit 28 path sets notReaded here; the check against success follows further
            // down.
            if ((dirtyFlags & 0x10000000L) != 0) {
                viewModelNotReaded = !viewModelReadedGetValueUnbox;
            }
        }
        BindingCommand viewModelAvatarOnClick = null;
        // Bits 19, 21 and 23 are the false-side showCheck bits, so avatarOnClick, quoteOnClick and
        // msgReceiving are read only outside check mode.
        if ((dirtyFlags & 0x80000L) != 0 && viewModel != null) {
            // read viewModel.avatarOnClick
            viewModelAvatarOnClick = viewModel.avatarOnClick;
        }
        BindingCommand viewModelQuoteOnClick = null;
        if ((dirtyFlags & 0x200000L) != 0 && viewModel != null) {
            // read viewModel.quoteOnClick
            viewModelQuoteOnClick = viewModel.quoteOnClick;
        }
        BindingCommand viewModelMsgReceiving = null;
        if ((dirtyFlags & 0x800000L) != 0 && viewModel != null) {
            // read viewModel.msgReceiving
            viewModelMsgReceiving = viewModel.msgReceiving;
        }

        // in check mode every click selects the item instead of its own action
        BindingCommand viewModelMsgClickCommand;
        BindingCommand viewModelRetryClickCommand;
        // When showCheck changed, check mode sends avatar, quote, receipt, message and retry
        // clicks to itemLayoutOnClick, while outside it each keeps its own command. If showCheck
        // did not change, the commands are nulled, but the setters that would use them sit behind
        // the same mask and do not run.
        if ((dirtyFlags & 0x60002L) != 0) {
            if (viewModelShowCheckGet) {
                viewModelAvatarOnClick = viewModelItemLayoutOnClick;
            }
            if (viewModelShowCheckGet) {
                viewModelQuoteOnClick = viewModelItemLayoutOnClick;
            }
            if (viewModelShowCheckGet) {
                viewModelMsgReceiving = viewModelItemLayoutOnClick;
            }
            viewModelMsgClickCommand = viewModelShowCheckGet ? viewModelItemLayoutOnClick : viewModelMsgOnClick;
            viewModelRetryClickCommand = viewModelShowCheckGet ? viewModelItemLayoutOnClick : viewModelMsgSendRetry;
        }
        else {
            viewModelMsgClickCommand = null;
            viewModelMsgReceiving = null;
            viewModelAvatarOnClick = null;
            viewModelQuoteOnClick = null;
            viewModelRetryClickCommand = null;
        }

        // success && !readed
        if ((dirtyFlags & 0x60308L) != 0) {
            // Folds success in, so notReaded ends up true only when success is true and readed is
            // not. True sets bits 26 and 32, false sets 25 and 31, and the 0x104000000 test below
            // then reads isP2P only in the true case.
            if (!viewModelSuccessGet) {
                viewModelNotReaded = false;
            }
            if (viewModelNotReaded) {
                dirtyFlags |= 0x4000000L;
                dirtyFlags |= 0x100000000L;
            }
            else {
                dirtyFlags |= 0x2000000L;
                dirtyFlags |= 0x80000000L;
            }
        }
        else {
            viewModelNotReaded = false;
        }
        // success && readed
        boolean viewModelSuccessAndReaded = (dirtyFlags & 0x60108L) != 0 ? (!viewModelSuccessGet ? false : viewModelReadedGetValueUnbox) : false;
        // isP2P is read again because the block at the isP2P mask runs only when 0x60200 is dirty,
        // while an unread change can come from readed or success alone. A null LiveData falls back
        // to the value read earlier, which is null when that block did not run, and safeUnbox then
        // gives false.
        if ((dirtyFlags & 0x104000000L) != 0) {
            if (viewModel != null) {
                // read viewModel.isP2P
                viewModelIsP2P = viewModel.isP2P;
            }
            updateLiveDataRegistration(9, viewModelIsP2P);
            viewModelIsP2PGetValueUnbox = ViewDataBinding.safeUnbox(viewModelIsP2P != null ? viewModelIsP2P.getValue() : viewModelIsP2PGetValue);
            if ((dirtyFlags & 0x100000000L) != 0) {
                viewModelIsP2PGetValueUnboxNot = !viewModelIsP2PGetValueUnbox;
            }
        }
        boolean viewModelNotReadedIsP2P = false;
        boolean viewModelNotReadedNotP2P = false;
        // Splits the unread case by isP2P. Trace: success true, readed false and isP2P true give
        // notReadedIsP2P true and notReadedNotP2P false, showing mboundView16 and hiding the count
        // in mboundView15; with isP2P false the two swap.
        if ((dirtyFlags & 0x60308L) != 0) {
            viewModelNotReadedIsP2P = !viewModelNotReaded ? false : viewModelIsP2PGetValueUnbox;
            viewModelNotReadedNotP2P = !viewModelNotReaded ? false : viewModelIsP2PGetValueUnboxNot;
        }

        // Both received and sent avatars and content views get their long-click commands, and the
        // two content views share msgLongOnClick.
        if ((dirtyFlags & 0x60000L) != 0) {
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onLongClickCommand(this.chatReceiveAvatar, viewModelAvatarOnLongClick);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onLongClickCommandView(this.chatReceiveContent, viewModelMsgLongOnClick);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onLongClickCommand(this.chatSentAvatar, viewModelSelfAvatarOnLongClick);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onLongClickCommandView(this.chatSentContent, viewModelMsgLongOnClick);
        }
        if ((dirtyFlags & 0x70000L) != 0) {
            // Both avatars get the same avatar URL and nickname; the nickname also fills the
            // receiver's name text.
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setHeadUrl(this.chatReceiveAvatar, viewModelAvatar, viewModelNickNameGetValue, 0, 0);
            TextViewBindingAdapter.setText(this.chatReceiveNickname, viewModelNickNameGetValue);
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setHeadUrl(this.chatSentAvatar, viewModelAvatar, viewModelNickNameGetValue, 0, 0);
        }
        if ((dirtyFlags & 0x60002L) != 0) {
            // Each click setter also receives the check-mode flag, and the checkbox's visibility
            // follows showCheck through visiblefromLeft.
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.chatReceiveAvatar, viewModelAvatarOnClick, viewModelShowCheckGet);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.visiblefromLeft(this.chatReceiveCheckBoxSelf, viewModelShowCheckGet);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.chatReceiveContent, viewModelMsgClickCommand, viewModelShowCheckGet);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.chatSentAvatar, viewModelAvatarOnClick, viewModelShowCheckGet);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.chatSentContent, viewModelMsgClickCommand, viewModelShowCheckGet);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView12, viewModelQuoteOnClick, viewModelShowCheckGet);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView14, viewModelMsgReceiving, viewModelShowCheckGet);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView15, viewModelMsgReceiving, viewModelShowCheckGet);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView18, viewModelRetryClickCommand, viewModelShowCheckGet);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelItemLayoutOnClick, viewModelShowCheckGet);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, viewModelQuoteOnClick, viewModelShowCheckGet);
        }
        if ((dirtyFlags & 0x60004L) != 0) {
            // The checkbox mirrors itemSelected, refreshed only when itemSelected, the model or
            // everything changed.
            CompoundButtonBindingAdapter.setChecked(this.chatReceiveCheckBoxSelf, viewModelItemSelectedGet);
        }
        if ((dirtyFlags & 0x64000L) != 0) {
            // The received and sent content views get the same content string.
            c2.mobile.im.kit.binding.viewadapter.textView.ViewAdapter.setEmojText(this.chatReceiveContent, viewModelContentGet, null, 0f, null);
            c2.mobile.im.kit.binding.viewadapter.textView.ViewAdapter.setEmojText(this.chatSentContent, viewModelContentGet, null, 0f, null);
        }
        if ((dirtyFlags & 0x60200L) != 0) {
            // The nickname is visible only when isP2P is not true.
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.chatReceiveNickname, viewModelIsP2PGetValueUnboxNotUnbox);
        }
        if ((dirtyFlags & 0x60400L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelTimeText);
        }
        if ((dirtyFlags & 0x68000L) != 0) {
            // Visibility has its own mask apart from the time text, so a showTime change does not
            // reformat the time.
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView1, viewModelShowTimeGet);
        }
        if ((dirtyFlags & 0x60010L) != 0) {
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView12, viewModelHasQuoteGet);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView8, viewModelHasQuoteGet);
        }
        if ((dirtyFlags & 0x60080L) != 0) {
            c2.mobile.im.kit.binding.viewadapter.viewpager.ViewAdapter.setQuoteContent(this.mboundView12, viewModelQuoteEntityGet);
            c2.mobile.im.kit.binding.viewadapter.viewpager.ViewAdapter.setQuoteContent(this.mboundView8, viewModelQuoteEntityGet);
        }
        if ((dirtyFlags & 0x60800L) != 0) {
            // The fail marker and the retry icon are shown and hidden together.
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView13, viewModelFailGet);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView18, viewModelFailGet);
        }
        if ((dirtyFlags & 0x60108L) != 0) {
            // Uses 0x60108, so an isP2P change alone does not touch the read indicator.
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView14, viewModelSuccessAndReaded);
        }
        if ((dirtyFlags & 0x61000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView15, viewModelUnReadNumText);
        }
        if ((dirtyFlags & 0x60308L) != 0) {
            // At most one of mboundView15 and mboundView16 is visible, since they need opposite
            // isP2P values.
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView15, viewModelNotReadedNotP2P);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView16, viewModelNotReadedIsP2P);
        }
        if ((dirtyFlags & 0x60020L) != 0) {
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView17, viewModelSendingGet);
        }
        if ((dirtyFlags & 0x60040L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView19, viewModelRecallContentGetValue);
        }
        if ((dirtyFlags & 0x60001L) != 0) {
            // Exactly one of the recall text and mboundView2 is visible, since their flags are
            // negations of each other.
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView19, viewModelRecallGet);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView2, viewModelRecallGetNot);
        }
        if ((dirtyFlags & 0x62000L) != 0) {
            // Exactly one of mboundView4 and mboundView9 is visible, chosen by oneself.
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView4, viewModelOneselfGetNot);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView9, viewModelOneselfGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.recall
        flag 1 (0x2L): viewModel.showCheck
        flag 2 (0x4L): viewModel.itemSelected
        flag 3 (0x8L): viewModel.readed
        flag 4 (0x10L): viewModel.hasQuote
        flag 5 (0x20L): viewModel.sending
        flag 6 (0x40L): viewModel.recallContent
        flag 7 (0x80L): viewModel.quoteEntity
        flag 8 (0x100L): viewModel.success
        flag 9 (0x200L): viewModel.isP2P
        flag 10 (0x400L): viewModel.time
        flag 11 (0x800L): viewModel.fail
        flag 12 (0x1000L): viewModel.unReadNum
        flag 13 (0x2000L): viewModel.oneself
        flag 14 (0x4000L): viewModel.content
        flag 15 (0x8000L): viewModel.showTime
        flag 16 (0x10000L): viewModel.nickName
        flag 17 (0x20000L): viewModel
        flag 18 (0x40000L): null
    flag mapping end*/
}
