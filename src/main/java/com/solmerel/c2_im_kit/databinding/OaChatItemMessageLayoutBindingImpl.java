/*
 * Binds one chat message row to a ChatItemTextViewModel. Each observable or LiveData field the
 * view model exposes is registered under its own local id, from 0 to 18, and a change to it ORs a
 * bit into mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits,
 * recomputes only the values whose masks they hit, and pushes those values into the row's views
 * through adapter calls. When showCheck is on, the click handlers on avatars, content, quote and
 * status views are replaced with itemLayoutOnClick. mDirtyFlags is shared between the change
 * callbacks and the binding pass, so every read or write of it happens inside synchronized(this).
 */
package com.solmerel.c2_im_kit.databinding;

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

import c2.mobile.im.core.model.message.C2QuoteContent;
import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemTextViewModel;
import c2.mobile.im.kit.utils.C2TimeUtils;

import com.solmerel.c2_im_kit.BR;

/**
 * The 7 views passed to the superclass are reached by name (chatReceiveAvatar, chatSentContent and
 * the rest), while the other 21 views are held privately as mboundView fields.
 */
public class OaChatItemMessageLayoutBindingImpl extends OaChatItemMessageLayoutBinding  {

    /**
     * Stays null because the layout has no included sub-layouts, so mapBindings finds all 28 views
     * by their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Stays null because no extra views are located by id alone beyond the tagged ones.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Receives the text returned by C2TimeUtils.MessageTime for the message time, and is visible
     * only while showTime is true.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Visible only while showPic is true, together with mboundView18.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    /**
     * Passed the current quoteEntity through setQuoteImage, the same call mboundView19 gets.
     */
    @NonNull
    private final android.widget.ImageView mboundView11;
    /**
     * Visible only while isVideo is true, matching mboundView20.
     */
    @NonNull
    private final android.widget.ImageView mboundView12;
    /**
     * Visible when oneself is true, while mboundView4 takes the opposite state, so exactly one of
     * the two is shown after a bind.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView13;
    /**
     * Gets the quote text through setQuoteContent, the same call mboundView9 gets.
     */
    @NonNull
    private final android.widget.TextView mboundView17;
    /**
     * Visibility follows showPic, the same as mboundView10.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView18;
    /**
     * Gets the quote image, mirroring mboundView11.
     */
    @NonNull
    private final android.widget.ImageView mboundView19;
    /**
     * Hidden when the message is recalled (recall is true); a click on it always runs
     * itemLayoutOnClick.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Visible only while isVideo is true, like mboundView12.
     */
    @NonNull
    private final android.widget.ImageView mboundView20;
    /**
     * Visible when fail is true; a click runs msgSendRetry, or itemLayoutOnClick while showCheck
     * is on.
     */
    @NonNull
    private final android.widget.ImageView mboundView21;
    /**
     * Shown only while fail is true, alongside mboundView21.
     */
    @NonNull
    private final android.widget.TextView mboundView22;
    /**
     * Shows unReadNum followed by a fixed text suffix; it is visible only when the unread-count
     * condition in executeBindings holds, and a click runs msgReceiving.
     */
    @NonNull
    private final android.widget.TextView mboundView23;
    /**
     * Progress indicator that is visible only while sending is true.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView24;
    /**
     * Visible only for a successful message whose readed value is true; a click runs msgReceiving,
     * like mboundView23.
     */
    @NonNull
    private final android.widget.ImageView mboundView25;
    /**
     * Visible only for a successful, unread message in a P2P chat, which is the counterpart of the
     * count text in mboundView23.
     */
    @NonNull
    private final android.widget.ImageView mboundView26;
    /**
     * Shows recallContent and is visible only while recall is true, the opposite state to
     * mboundView2.
     */
    @NonNull
    private final android.widget.TextView mboundView27;
    /**
     * Visible when oneself is false, the counterpart of mboundView13.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    /**
     * Quote container that is visible while hasQuote is true and runs quoteOnClick on click.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    /**
     * Text of the quote, filled from quoteEntity through setQuoteContent.
     */
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * The 28 passed to mapBindings must equal the number of tagged views in the layout; the
     * resulting array is indexed 0 to 27 by binding tag and handed to the private constructor.
     */
    public OaChatItemMessageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the view array found by mapBindings and casts each slot to its view type, so the index
     * of each slot must match the tag order in the layout.
     */
    private OaChatItemMessageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 19 is the number of local observable slots (ids 0 to 18) that onFieldChange and the
        // updateRegistration calls in executeBindings use.
        super(bindingComponent, root, 19
            , (c2.mobile.im.kit.ui.view.C2RoundImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (c2.mobile.im.kit.ui.view.C2RoundImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            );
        // Clears the binding tags that mapBindings used to locate each view, so the views no
        // longer carry those tags.
        this.chatReceiveAvatar.setTag(null);
        this.chatReceiveCheckBoxSelf.setTag(null);
        this.chatReceiveContent.setTag(null);
        this.chatReceiveNickname.setTag(null);
        this.chatSentAvatar.setTag(null);
        this.chatSentContent.setTag(null);
        this.chatSentQuote.setTag(null);
        // Field mboundView0 is the root LinearLayout; beyond clearing its tag it receives no bound
        // values.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.RelativeLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.ImageView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.ProgressBar) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.ImageView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.ImageView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // setRootTag attaches this binding to the root view, and invalidateAll then marks
        // everything dirty so the first pass fills every view.
        setRootTag(root);
        // The call replaces the -1L start value of mDirtyFlags with only the bit 0x100000, so the
        // first executeBindings sees a full refresh rather than every bit set.
        invalidateAll();
    }

    /**
     * Forces a full recompute: bit 20 (0x100000) appears in every section mask used in
     * executeBindings, for example 0x180001 = 0x100000 | 0x80000 | 0x1.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing discards the individual field bits, which is
                // acceptable because bit 20 already selects every section.
                mDirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set; this binding has no child bindings to ask
     * as well.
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
     * Only the viewModel variable is accepted; any other id leaves the binding unchanged and
     * returns false so the caller knows the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemTextViewModel) variable);
        }
        else {
            // For example, passing a variable id other than BR.viewModel falls here and the value
            // is ignored.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the view model sets bit 19 (0x80000), which also appears in every section mask, so
     * every field is read again from the new model and re-registered on the next pass.
     */
    @Override
    public void setViewModel(@Nullable c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemTextViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The new model is stored before the bit is set, so the next binding pass reads the
            // new reference.
            mDirtyFlags |= 0x80000L;
        }
        // Notifies any observer of this binding's viewModel property, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Routes a change callback by the local id the field was registered under in executeBindings,
     * for example id 9 is success and id 14 is unReadNum; an unknown id returns false and causes
     * no rebind.
     */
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
                return onChangeViewModelHasQuote((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelSending((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelRecallContent((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelQuoteEntity((androidx.databinding.ObservableField<c2.mobile.im.core.model.message.C2QuoteContent>) object, fieldId);
            case 8 :
                return onChangeViewModelIsVideo((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelSuccess((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelIsP2P((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelShowPic((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelTime((androidx.databinding.ObservableLong) object, fieldId);
            case 13 :
                return onChangeViewModelFail((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelUnReadNum((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 15 :
                return onChangeViewModelOneself((androidx.databinding.ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeViewModelContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewModelShowTime((androidx.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeViewModelNickName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        // Any localFieldId outside 0 to 18 reaches this line.
        return false;
    }
    /**
     * Each handler below follows the same pattern: only a whole-value change (fieldId equal to
     * BR._all) sets that field's bit, here 0x1 for recall, and returns true so a rebind is
     * scheduled; other field ids are ignored.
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
     * readed is LiveData rather than an observable field; its change sets bit 3 (0x8), which feeds
     * the 0x180608 and 0x180208 masks used for the read and unread indicators.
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
    /**
     * A new quoteEntity sets bit 7 (0x80), which causes setQuoteImage and setQuoteContent to run
     * again on all four quote views.
     */
    private boolean onChangeViewModelQuoteEntity(androidx.databinding.ObservableField<c2.mobile.im.core.model.message.C2QuoteContent> ViewModelQuoteEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVideo(androidx.databinding.ObservableBoolean ViewModelIsVideo, int fieldId) {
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
     * isP2P changes set bit 10 (0x400); that bit selects nickname visibility and also appears in
     * the unread mask 0x180608.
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
    private boolean onChangeViewModelShowPic(androidx.databinding.ObservableBoolean ViewModelShowPic, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(androidx.databinding.ObservableLong ViewModelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFail(androidx.databinding.ObservableBoolean ViewModelFail, int fieldId) {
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
    private boolean onChangeViewModelContent(androidx.databinding.ObservableField<java.lang.String> ViewModelContent, int fieldId) {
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
    private boolean onChangeViewModelNickName(androidx.lifecycle.LiveData<java.lang.String> ViewModelNickName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the binding's rebind schedule; it computes local values section by section, then
     * applies them to views only where a mask overlaps the dirty bits.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits under the lock means a change that arrives during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so all sections of this pass use the same model, even if
        // setViewModel runs at the same time.
        ChatItemTextViewModel viewModel = mViewModel;
        String viewModelRecallContentGetValue;
        boolean viewModelSuccessGet;
        boolean viewModelSendingGet;
        boolean viewModelRecallGetNot;
        String stringValueOfViewModelUnReadNumGetV;
        BindingCommand<Void> viewModelItemLayoutOnClick;
        boolean viewModelIsP2PGetValueSafeUnbox;
        boolean viewModelOneselfGetNot;
        boolean viewModelShowTimeGet;
        String viewModelNickNameGetValue;
        Boolean viewModelIsP2PGetValue;
        BindingCommand<Void> viewModelSelfAvatarOnLongClick;
        BindingCommand viewModelAvatarOnLongClick;
        boolean viewModelShowCheckGet;
        BindingCommand<View> viewModelMsgLongOnClick;
        String viewModelAvatar;
        boolean viewModelRecallGet;
        boolean viewModelIsP2PGetValueNot;
        boolean viewModelOneselfGet;
        String c2TimeUtilsMessageTime;
        boolean viewModelItemSelectedGet;
        boolean viewModelIsP2PGetValueNotSafeUnbox;
        LiveData<Boolean> viewModelIsP2P;
        String viewModelContentGet;
        boolean viewModelHasQuoteGet;
        boolean viewModelShowPicGet;
        C2QuoteContent viewModelQuoteEntityGet;
        boolean viewModelIsVideoGet;
        boolean viewModelFailGet;

        // Checks bits 0 to 20 together; if none is set, the else branch resets every local to its
        // default and only the derived-bit sections below can run.
        if ((dirtyFlags & 0x1fffffL) != 0) {
            // For example, a dirty value of 0x80000 (new view model) passes this test because
            // 0x180001 includes bit 19.
            if ((dirtyFlags & 0x180001L) != 0) {
                ObservableBoolean viewModelRecall;
                if (viewModel != null) {
                    viewModelRecall = viewModel.recall;
                } else {
                    viewModelRecall = null;
                }
                // Registering under id 0 moves the listener to the current recall object, or drops
                // it when the model or field is null, so later changes reach onFieldChange case 0.
                updateRegistration(0, viewModelRecall);
                if (viewModelRecall != null) {
                    viewModelRecallGet = viewModelRecall.get();
                } else {
                    viewModelRecallGet = false;
                }
                // A null model gives recall false, so the row content is shown and the recall text
                // is hidden.
                viewModelRecallGetNot = !viewModelRecallGet;
            } else {
                viewModelRecallGet = false;
                viewModelRecallGetNot = false;
            }
            if ((dirtyFlags & 0x180002L) != 0) {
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
                // in selection mode every click goes to itemLayoutOnClick, otherwise the specific commands are read below
                if (viewModelShowCheckGet) {
                    // These bits exist only inside this pass; they decide which click commands are
                    // fetched further down.
                    dirtyFlags = dirtyFlags | 0x400000L | 0x1000000L | 0x4000000L | 0x1000000000L | 0x4000000000L;
                } else {
                    // Bits 0x200000, 0x800000, 0x2000000, 0x800000000 and 0x2000000000 enable
                    // reading avatarOnClick, quoteOnClick, msgReceiving, msgOnClick and
                    // msgSendRetry respectively.
                    dirtyFlags = dirtyFlags | 0x200000L | 0x800000L | 0x2000000L | 0x800000000L | 0x2000000000L;
                }
            } else {
                viewModelItemLayoutOnClick = null;
                viewModelShowCheckGet = false;
            }
            if ((dirtyFlags & 0x180004L) != 0) {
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
            if ((dirtyFlags & 0x180010L) != 0) {
                ObservableBoolean viewModelHasQuote;
                if (viewModel != null) {
                    viewModelHasQuote = viewModel.hasQuote;
                } else {
                    viewModelHasQuote = null;
                }
                updateRegistration(4, viewModelHasQuote);
                if (viewModelHasQuote != null) {
                    viewModelHasQuoteGet = viewModelHasQuote.get();
                } else {
                    viewModelHasQuoteGet = false;
                }
            } else {
                viewModelHasQuoteGet = false;
            }
            if ((dirtyFlags & 0x180020L) != 0) {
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
            // The long-click commands are plain fields with no registration, so they are read only
            // when the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x180000L) != 0 && viewModel != null) {
                viewModelAvatarOnLongClick = viewModel.avatarOnLongClick;
                viewModelSelfAvatarOnLongClick = viewModel.selfAvatarOnLongClick;
                viewModelMsgLongOnClick = viewModel.msgLongOnClick;
            } else {
                viewModelAvatarOnLongClick = null;
                viewModelSelfAvatarOnLongClick = null;
                viewModelMsgLongOnClick = null;
            }
            if ((dirtyFlags & 0x180040L) != 0) {
                LiveData<String> viewModelRecallContent;
                if (viewModel != null) {
                    viewModelRecallContent = viewModel.recallContent;
                } else {
                    viewModelRecallContent = null;
                }
                updateLiveDataRegistration(6, viewModelRecallContent);
                if (viewModelRecallContent != null) {
                    viewModelRecallContentGetValue = viewModelRecallContent.getValue();
                } else {
                    viewModelRecallContentGetValue = null;
                }
            } else {
                viewModelRecallContentGetValue = null;
            }
            if ((dirtyFlags & 0x180080L) != 0) {
                ObservableField<C2QuoteContent> viewModelQuoteEntity;
                if (viewModel != null) {
                    viewModelQuoteEntity = viewModel.quoteEntity;
                } else {
                    viewModelQuoteEntity = null;
                }
                updateRegistration(7, viewModelQuoteEntity);
                if (viewModelQuoteEntity != null) {
                    viewModelQuoteEntityGet = viewModelQuoteEntity.get();
                } else {
                    viewModelQuoteEntityGet = null;
                }
            } else {
                viewModelQuoteEntityGet = null;
            }
            if ((dirtyFlags & 0x180100L) != 0) {
                ObservableBoolean viewModelIsVideo;
                if (viewModel != null) {
                    viewModelIsVideo = viewModel.isVideo;
                } else {
                    viewModelIsVideo = null;
                }
                updateRegistration(8, viewModelIsVideo);
                if (viewModelIsVideo != null) {
                    viewModelIsVideoGet = viewModelIsVideo.get();
                } else {
                    viewModelIsVideoGet = false;
                }
            } else {
                viewModelIsVideoGet = false;
            }
            // Mask 0x180608 combines success, readed and isP2P, so any of those changes re-reads
            // success, which gates both the read and unread indicators.
            if ((dirtyFlags & 0x180608L) != 0) {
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
                // A success value of true adds 0x40000000, which later permits computing the
                // unread condition; false adds 0x20000000.
                if (viewModelSuccessGet) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
                // 0x100000000 lies inside the 0x140000000 mask tested before the readed value is
                // read, so a successful message always causes readed to be read.
                if ((dirtyFlags & 0x180208L) != 0) {
                    dirtyFlags |= viewModelSuccessGet ? 0x100000000L : 0x80000000L;
                }
            } else {
                viewModelSuccessGet = false;
            }
            // isP2P is read here only when bit 10, bit 19 or bit 20 is set; a change to readed or
            // success alone does not pass this test.
            if ((dirtyFlags & 0x180400L) != 0) {
                if (viewModel != null) {
                    viewModelIsP2P = viewModel.isP2P;
                } else {
                    viewModelIsP2P = null;
                }
                updateLiveDataRegistration(10, viewModelIsP2P);
                if (viewModelIsP2P != null) {
                    viewModelIsP2PGetValue = viewModelIsP2P.getValue();
                } else {
                    viewModelIsP2PGetValue = null;
                }
                // ViewDataBinding.safeUnbox maps a null LiveData value to false, so a missing
                // isP2P counts as not P2P.
                viewModelIsP2PGetValueSafeUnbox = ViewDataBinding.safeUnbox(viewModelIsP2PGetValue);
                viewModelIsP2PGetValueNot = !viewModelIsP2PGetValueSafeUnbox;
                // Re-boxing and unboxing yields the same value as the negation above; this value
                // drives nickname visibility, so the nickname shows outside P2P chats.
                viewModelIsP2PGetValueNotSafeUnbox = ViewDataBinding.safeUnbox(Boolean.valueOf(viewModelIsP2PGetValueNot));
            } else {
                viewModelIsP2P = null;
                viewModelIsP2PGetValue = null;
                viewModelIsP2PGetValueSafeUnbox = false;
                viewModelIsP2PGetValueNot = false;
                viewModelIsP2PGetValueNotSafeUnbox = false;
            }
            if ((dirtyFlags & 0x180800L) != 0) {
                ObservableBoolean viewModelShowPic;
                if (viewModel != null) {
                    viewModelShowPic = viewModel.showPic;
                } else {
                    viewModelShowPic = null;
                }
                updateRegistration(11, viewModelShowPic);
                if (viewModelShowPic != null) {
                    viewModelShowPicGet = viewModelShowPic.get();
                } else {
                    viewModelShowPicGet = false;
                }
            } else {
                viewModelShowPicGet = false;
            }
            if ((dirtyFlags & 0x181000L) != 0) {
                ObservableLong viewModelTime;
                if (viewModel != null) {
                    viewModelTime = viewModel.time;
                } else {
                    viewModelTime = null;
                }
                updateRegistration(12, viewModelTime);
                // A null time field passes 0L to C2TimeUtils.MessageTime rather than skipping the
                // text update.
                c2TimeUtilsMessageTime = C2TimeUtils.MessageTime(viewModelTime != null ? viewModelTime.get() : 0L);
            } else {
                c2TimeUtilsMessageTime = null;
            }
            if ((dirtyFlags & 0x182000L) != 0) {
                ObservableBoolean viewModelFail;
                if (viewModel != null) {
                    viewModelFail = viewModel.fail;
                } else {
                    viewModelFail = null;
                }
                updateRegistration(13, viewModelFail);
                if (viewModelFail != null) {
                    viewModelFailGet = viewModelFail.get();
                } else {
                    viewModelFailGet = false;
                }
            } else {
                viewModelFailGet = false;
            }
            if ((dirtyFlags & 0x184000L) != 0) {
                LiveData<Integer> viewModelUnReadNum;
                if (viewModel != null) {
                    viewModelUnReadNum = viewModel.unReadNum;
                } else {
                    viewModelUnReadNum = null;
                }
                updateLiveDataRegistration(14, viewModelUnReadNum);
                // The text is rebuilt whenever unReadNum changes; String.valueOf formats the
                // Integer and the fixed suffix is appended.
                stringValueOfViewModelUnReadNumGetV = String.valueOf(viewModelUnReadNum != null ? (Integer) viewModelUnReadNum.getValue() : null) + "人未读";
            } else {
                stringValueOfViewModelUnReadNumGetV = null;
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
                // Stored as a separate negated value so mboundView13 and mboundView4 always get
                // opposite visibility from the same read.
                viewModelOneselfGetNot = !viewModelOneselfGet;
            } else {
                viewModelOneselfGet = false;
                viewModelOneselfGetNot = false;
            }
            if ((dirtyFlags & 0x190000L) != 0) {
                ObservableField<String> viewModelContent;
                if (viewModel != null) {
                    viewModelContent = viewModel.content;
                } else {
                    viewModelContent = null;
                }
                updateRegistration(16, viewModelContent);
                if (viewModelContent != null) {
                    viewModelContentGet = viewModelContent.get();
                } else {
                    viewModelContentGet = null;
                }
            } else {
                viewModelContentGet = null;
            }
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
            // Mask 0x1c0000 includes bit 18 (nickName), so getAvatar() is called again whenever
            // the nickname changes as well as on a new model.
            if ((dirtyFlags & 0x1c0000L) != 0) {
                LiveData<String> viewModelNickName;
                if (viewModel != null) {
                    viewModelAvatar = viewModel.getAvatar();
                    viewModelNickName = viewModel.nickName;
                } else {
                    viewModelNickName = null;
                    viewModelAvatar = null;
                }
                updateLiveDataRegistration(18, viewModelNickName);
                if (viewModelNickName != null) {
                    viewModelNickNameGetValue = viewModelNickName.getValue();
                } else {
                    viewModelNickNameGetValue = null;
                }
            } else {
                viewModelNickNameGetValue = null;
                viewModelAvatar = null;
            }
        } else {
            viewModelNickNameGetValue = null;
            viewModelContentGet = null;
            c2TimeUtilsMessageTime = null;
            viewModelIsP2PGetValueNotSafeUnbox = false;
            viewModelMsgLongOnClick = null;
            viewModelAvatarOnLongClick = null;
            viewModelItemSelectedGet = false;
            viewModelItemLayoutOnClick = null;
            viewModelShowCheckGet = false;
            viewModelHasQuoteGet = false;
            viewModelAvatar = null;
            viewModelSelfAvatarOnLongClick = null;
            viewModelRecallContentGetValue = null;
            stringValueOfViewModelUnReadNumGetV = null;
            viewModelFailGet = false;
            viewModelRecallGet = false;
            viewModelOneselfGetNot = false;
            viewModelOneselfGet = false;
            viewModelIsVideoGet = false;
            viewModelSuccessGet = false;
            viewModelIsP2P = null;
            viewModelQuoteEntityGet = null;
            viewModelShowPicGet = false;
            viewModelIsP2PGetValue = null;
            viewModelIsP2PGetValueSafeUnbox = false;
            viewModelIsP2PGetValueNot = false;
            viewModelShowTimeGet = false;
            viewModelSendingGet = false;
            viewModelRecallGetNot = false;
        }
        BindingCommand viewModelMsgOnClick;
        // msgOnClick is fetched only when showCheck was false in this pass, because bit
        // 0x800000000 is set only on that path.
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
        boolean viewModelReadedGetValueSafeUnbox;
        boolean viewModelReadedGetValueSafeUnboxNot;
        // 0x140000000 covers 0x40000000 (success true) and 0x100000000 (success true while success
        // or readed is dirty); without either bit, readed is not read or registered in this pass.
        if ((dirtyFlags & 0x140000000L) != 0) {
            LiveData<Boolean> viewModelReaded;
            if (viewModel != null) {
                viewModelReaded = viewModel.readed;
            } else {
                viewModelReaded = null;
            }
            updateLiveDataRegistration(3, viewModelReaded);
            viewModelReadedGetValueSafeUnbox = ViewDataBinding.safeUnbox(viewModelReaded != null ? viewModelReaded.getValue() : null);
            // The negation is kept only when success is true, for example success true and readed
            // false gives true here.
            if ((dirtyFlags & 0x40000000L) != 0) {
                viewModelReadedGetValueSafeUnboxNot = !viewModelReadedGetValueSafeUnbox;
            } else {
                viewModelReadedGetValueSafeUnboxNot = false;
            }
        } else {
            viewModelReadedGetValueSafeUnbox = false;
            viewModelReadedGetValueSafeUnboxNot = false;
        }
        BindingCommand viewModelAvatarOnClick;
        if ((dirtyFlags & 0x200000L) != 0 && viewModel != null) {
            viewModelAvatarOnClick = viewModel.avatarOnClick;
        } else {
            viewModelAvatarOnClick = null;
        }
        BindingCommand viewModelQuoteOnClick;
        if ((dirtyFlags & 0x800000L) != 0 && viewModel != null) {
            viewModelQuoteOnClick = viewModel.quoteOnClick;
        } else {
            viewModelQuoteOnClick = null;
        }
        BindingCommand viewModelMsgReceiving;
        if ((dirtyFlags & 0x2000000L) != 0 && viewModel != null) {
            viewModelMsgReceiving = viewModel.msgReceiving;
        } else {
            viewModelMsgReceiving = null;
        }
        BindingCommand viewModelShowCheckViewModelMsgOnClick;
        BindingCommand viewModelShowCheckViewModelMsgSendRetry;
        // Selection mode overrides each specific command with itemLayoutOnClick; outside it, the
        // command fetched above is kept.
        if ((dirtyFlags & 0x180002L) != 0) {
            if (viewModelShowCheckGet) {
                viewModelAvatarOnClick = viewModelItemLayoutOnClick;
            }
            if (viewModelShowCheckGet) {
                viewModelQuoteOnClick = viewModelItemLayoutOnClick;
            }
            if (viewModelShowCheckGet) {
                viewModelMsgReceiving = viewModelItemLayoutOnClick;
            }
            // For example, with showCheck true and a model present, both content views run
            // itemLayoutOnClick instead of msgOnClick.
            viewModelShowCheckViewModelMsgOnClick = viewModelShowCheckGet ? viewModelItemLayoutOnClick : viewModelMsgOnClick;
            viewModelShowCheckViewModelMsgSendRetry = viewModelShowCheckGet ? viewModelItemLayoutOnClick : viewModelMsgSendRetry;
        } else {
            viewModelShowCheckViewModelMsgOnClick = null;
            viewModelMsgReceiving = null;
            viewModelQuoteOnClick = null;
            viewModelShowCheckViewModelMsgSendRetry = null;
            viewModelAvatarOnClick = null;
        }
        // from here on this is true only for a successfully sent message that is not read yet
        if ((dirtyFlags & 0x180608L) != 0) {
            if (!viewModelSuccessGet) {
                viewModelReadedGetValueSafeUnboxNot = false;
            }
            if (viewModelReadedGetValueSafeUnboxNot) {
                // Bits 0x10000000 and 0x400000000 request a fresh isP2P read below, needed because
                // the isP2P section above may have been skipped in this pass.
                dirtyFlags = dirtyFlags | 0x10000000L | 0x400000000L;
            } else {
                dirtyFlags = dirtyFlags | 0x8000000L | 0x200000000L;
            }
        } else {
            viewModelReadedGetValueSafeUnboxNot = false;
        }
        long readIconDirty = dirtyFlags & 0x180208L;
        // The read indicator is shown only when success is true and readed is true; with success
        // false it stays hidden whatever readed holds.
        boolean viewModelShowReadIcon = readIconDirty != 0 ? !viewModelSuccessGet ? false : viewModelReadedGetValueSafeUnbox : false;
        // For example, if only readed changed (bit 3), the isP2P section above was skipped and its
        // locals are false, so isP2P is read here to give the unread views the correct chat type.
        if ((dirtyFlags & 0x410000000L) != 0) {
            if (viewModel != null) {
                viewModelIsP2P = viewModel.isP2P;
            }
            updateLiveDataRegistration(10, viewModelIsP2P);
            // When the LiveData reference is null, this falls back to the value read earlier in
            // the same pass.
            viewModelIsP2PGetValueSafeUnbox = ViewDataBinding.safeUnbox(viewModelIsP2P != null ? viewModelIsP2P.getValue() : viewModelIsP2PGetValue);
            if ((dirtyFlags & 0x400000000L) != 0) {
                viewModelIsP2PGetValueNot = !viewModelIsP2PGetValueSafeUnbox;
            }
        }
        // The same 0x180608 mask gates both the computation and the visibility update of the two
        // unread views, so they always change together.
        long unreadDirty = dirtyFlags & 0x180608L;
        boolean viewModelShowUnreadIcon;
        boolean viewModelShowUnreadCount;
        if (unreadDirty != 0) {
            // Given an unread successful message, a P2P chat shows the unread ImageView
            // mboundView26, and any other chat shows the count text mboundView23; both stay hidden
            // otherwise.
            viewModelShowUnreadIcon = !viewModelReadedGetValueSafeUnboxNot ? false : viewModelIsP2PGetValueSafeUnbox;
            viewModelShowUnreadCount = !viewModelReadedGetValueSafeUnboxNot ? false : viewModelIsP2PGetValueNot;
        } else {
            viewModelShowUnreadCount = false;
            viewModelShowUnreadIcon = false;
        }

        // Long-click handlers are rebound only on a new model or full refresh, matching the
        // section that read them.
        if ((dirtyFlags & 0x180000L) != 0) {
                ViewAdapter.onLongClickCommand(this.chatReceiveAvatar, viewModelAvatarOnLongClick);
                ViewAdapter.onLongClickCommandView(this.chatReceiveContent, viewModelMsgLongOnClick);
                ViewAdapter.onLongClickCommand(this.chatSentAvatar, viewModelSelfAvatarOnLongClick);
                ViewAdapter.onLongClickCommandView(this.chatSentContent, viewModelMsgLongOnClick);
        }
        if ((dirtyFlags & 0x1c0000L) != 0) {
                // Both avatars receive the same avatar and nickname values; the two zeros are
                // passed through unchanged to setHeadUrl.
                c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setHeadUrl(this.chatReceiveAvatar, viewModelAvatar, viewModelNickNameGetValue, 0, 0);
                TextViewBindingAdapter.setText(this.chatReceiveNickname, viewModelNickNameGetValue);
                c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setHeadUrl(this.chatSentAvatar, viewModelAvatar, viewModelNickNameGetValue, 0, 0);
        }
        // Every click binding also receives showCheck, so each view's handler is rebound whenever
        // selection mode changes.
        if ((dirtyFlags & 0x180002L) != 0) {
                ViewAdapter.onClickCommand(this.chatReceiveAvatar, viewModelAvatarOnClick, viewModelShowCheckGet);
                // The checkbox is handed the showCheck flag through visiblefromLeft rather than
                // through the isVisible adapter used elsewhere.
                ViewAdapter.visiblefromLeft(this.chatReceiveCheckBoxSelf, viewModelShowCheckGet);
                ViewAdapter.onClickCommand(this.chatReceiveContent, viewModelShowCheckViewModelMsgOnClick, viewModelShowCheckGet);
                ViewAdapter.onClickCommand(this.chatSentAvatar, viewModelAvatarOnClick, viewModelShowCheckGet);
                ViewAdapter.onClickCommand(this.chatSentContent, viewModelShowCheckViewModelMsgOnClick, viewModelShowCheckGet);
                ViewAdapter.onClickCommand(this.chatSentQuote, viewModelQuoteOnClick, viewModelShowCheckGet);
                // The row body runs itemLayoutOnClick whether or not selection mode is on.
                ViewAdapter.onClickCommand(this.mboundView2, viewModelItemLayoutOnClick, viewModelShowCheckGet);
                ViewAdapter.onClickCommand(this.mboundView21, viewModelShowCheckViewModelMsgSendRetry, viewModelShowCheckGet);
                ViewAdapter.onClickCommand(this.mboundView23, viewModelMsgReceiving, viewModelShowCheckGet);
                ViewAdapter.onClickCommand(this.mboundView25, viewModelMsgReceiving, viewModelShowCheckGet);
                ViewAdapter.onClickCommand(this.mboundView8, viewModelQuoteOnClick, viewModelShowCheckGet);
        }
        // The checkbox state follows itemSelected; a null model or a null field unchecks it.
        if ((dirtyFlags & 0x180004L) != 0) {
                CompoundButtonBindingAdapter.setChecked(this.chatReceiveCheckBoxSelf, viewModelItemSelectedGet);
        }
        if ((dirtyFlags & 0x190000L) != 0) {
                // The same content string goes to both the received and the sent content views,
                // with null and 0.0F passed for the remaining adapter parameters.
                c2.mobile.im.kit.binding.viewadapter.textView.ViewAdapter.setEmojText(this.chatReceiveContent, viewModelContentGet, null, 0.0F, null);
                c2.mobile.im.kit.binding.viewadapter.textView.ViewAdapter.setEmojText(this.chatSentContent, viewModelContentGet, null, 0.0F, null);
        }
        if ((dirtyFlags & 0x180400L) != 0) {
                // Uses the negated isP2P value, so the received nickname is hidden in P2P chats.
                ViewAdapter.isVisible(this.chatReceiveNickname, viewModelIsP2PGetValueNotSafeUnbox);
        }
        if ((dirtyFlags & 0x180010L) != 0) {
                ViewAdapter.isVisible(this.chatSentQuote, viewModelHasQuoteGet);
                ViewAdapter.isVisible(this.mboundView8, viewModelHasQuoteGet);
        }
        if ((dirtyFlags & 0x181000L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView1, c2TimeUtilsMessageTime);
        }
        // Time text and time visibility use separate masks, so a change to showTime alone toggles
        // visibility without formatting the time again.
        if ((dirtyFlags & 0x1a0000L) != 0) {
                ViewAdapter.isVisible(this.mboundView1, viewModelShowTimeGet);
        }
        if ((dirtyFlags & 0x180800L) != 0) {
                ViewAdapter.isVisible(this.mboundView10, viewModelShowPicGet);
                ViewAdapter.isVisible(this.mboundView18, viewModelShowPicGet);
        }
        if ((dirtyFlags & 0x180080L) != 0) {
                // A null quoteEntity is passed through to the quote adapters as is.
                c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setQuoteImage(this.mboundView11, viewModelQuoteEntityGet);
                c2.mobile.im.kit.binding.viewadapter.textView.ViewAdapter.setQuoteContent(this.mboundView17, viewModelQuoteEntityGet);
                c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setQuoteImage(this.mboundView19, viewModelQuoteEntityGet);
                c2.mobile.im.kit.binding.viewadapter.textView.ViewAdapter.setQuoteContent(this.mboundView9, viewModelQuoteEntityGet);
        }
        if ((dirtyFlags & 0x180100L) != 0) {
                ViewAdapter.isVisible(this.mboundView12, viewModelIsVideoGet);
                ViewAdapter.isVisible(this.mboundView20, viewModelIsVideoGet);
        }
        if ((dirtyFlags & 0x188000L) != 0) {
                // Both oneself-based visibilities update together from a single read, so the two
                // containers never show at the same time.
                ViewAdapter.isVisible(this.mboundView13, viewModelOneselfGet);
                ViewAdapter.isVisible(this.mboundView4, viewModelOneselfGetNot);
        }
        if ((dirtyFlags & 0x180001L) != 0) {
                // Recall swaps the row body (mboundView2) for the recall text view (mboundView27).
                ViewAdapter.isVisible(this.mboundView2, viewModelRecallGetNot);
                ViewAdapter.isVisible(this.mboundView27, viewModelRecallGet);
        }
        if ((dirtyFlags & 0x182000L) != 0) {
                ViewAdapter.isVisible(this.mboundView21, viewModelFailGet);
                ViewAdapter.isVisible(this.mboundView22, viewModelFailGet);
        }
        if ((dirtyFlags & 0x184000L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView23, stringValueOfViewModelUnReadNumGetV);
        }
        // Uses the mask saved before the derived bits were added, so these views update on changes
        // to success, readed, isP2P, a new model or a full refresh.
        if (unreadDirty != 0) {
                ViewAdapter.isVisible(this.mboundView23, viewModelShowUnreadCount);
                ViewAdapter.isVisible(this.mboundView26, viewModelShowUnreadIcon);
        }
        if ((dirtyFlags & 0x180020L) != 0) {
                ViewAdapter.isVisible(this.mboundView24, viewModelSendingGet);
        }
        // The read-indicator ImageView is updated only under mask 0x180208, so a change to isP2P
        // alone leaves it as it is.
        if (readIconDirty != 0) {
                ViewAdapter.isVisible(this.mboundView25, viewModelShowReadIcon);
        }
        // The recall text is updated from recallContent independently of recall, which controls
        // only its visibility.
        if ((dirtyFlags & 0x180040L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView27, viewModelRecallContentGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): ViewModel.recall
        flag 1 (0x2L): ViewModel.showCheck
        flag 2 (0x4L): ViewModel.itemSelected
        flag 3 (0x8L): ViewModel.readed
        flag 4 (0x10L): ViewModel.hasQuote
        flag 5 (0x20L): ViewModel.sending
        flag 6 (0x40L): ViewModel.recallContent
        flag 7 (0x80L): ViewModel.quoteEntity
        flag 8 (0x100L): ViewModel.isVideo
        flag 9 (0x200L): ViewModel.success
        flag 10 (0x400L): ViewModel.isP2P
        flag 11 (0x800L): ViewModel.showPic
        flag 12 (0x1000L): ViewModel.time
        flag 13 (0x2000L): ViewModel.fail
        flag 14 (0x4000L): ViewModel.unReadNum
        flag 15 (0x8000L): ViewModel.oneself
        flag 16 (0x10000L): ViewModel.content
        flag 17 (0x20000L): ViewModel.showTime
        flag 18 (0x40000L): ViewModel.nickName
        flag 19 (0x80000L): viewModel
        flag 20 (0x100000L): null
    flag mapping end*/
}
