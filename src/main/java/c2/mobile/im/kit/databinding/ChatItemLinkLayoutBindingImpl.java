/*
 * Binds a ChatItemLinkViewModel to one link-message chat row by pushing its observable fields and
 * LiveData into the 24 views found by mapBindings and attaching its BindingCommands as click and
 * long-click handlers. Each observable is registered under a local field id that equals its bit in
 * mDirtyFlags. A change sets that bit, a new view model sets bit 18, and invalidateAll sets bit
 * 19. executeBindings snapshots the bits, re-reads only the values whose masks match, and derives
 * combined states such as sent-and-read or unread in a group. It then updates only the views those
 * values feed. Bits above 19 are set only in a local copy, to choose which conditional values get
 * read.
 */
package c2.mobile.im.kit.databinding;

import android.text.TextUtils;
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
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemLinkViewModel;
import c2.mobile.im.kit.utils.C2TimeUtils;

public class ChatItemLinkLayoutBindingImpl extends ChatItemLinkLayoutBinding {

    /**
     * Null because the layout has no included layouts; every view is reached through its index in
     * the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because there are no views that have only an id; all 24 views are bound by index.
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
     * Shows the text from C2TimeUtils.MessageTime(time) and is visible only while showTime is
     * true.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Visible only while oneself is true; mboundView4 takes the opposite state.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView11;
    /**
     * Visible only while fail is true, together with mboundView22.
     */
    @NonNull
    private final android.widget.TextView mboundView17;
    /**
     * Visible only when success and readed are both true; clicks go to msgReceiving, or to
     * itemLayoutOnClick while showCheck is on.
     */
    @NonNull
    private final android.widget.TextView mboundView18;
    /**
     * Holds the unread count text and is visible only for an unread, successfully sent message in
     * a chat where isP2P is not true.
     */
    @NonNull
    private final android.widget.TextView mboundView19;
    /**
     * Hidden while recall is true; its click handler is itemLayoutOnClick whatever showCheck is.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Visible only for an unread, successfully sent message when isP2P is true.
     */
    @NonNull
    private final android.widget.TextView mboundView20;
    /**
     * Visible only while sending is true.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView21;
    /**
     * Visible while fail is true; its click runs msgSendRetry, or itemLayoutOnClick while
     * showCheck is on.
     */
    @NonNull
    private final android.widget.ImageView mboundView22;
    /**
     * Visible only while recall is true and shows recallContent.
     */
    @NonNull
    private final android.widget.TextView mboundView23;
    /**
     * Visible only while oneself is false, so with no view model it is the container left showing.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;

    /**
     * mapBindings walks the inflated tree and fills an array of 24 views indexed by the binding
     * tags set on the layout.
     */
    public ChatItemLinkLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The private constructor needs the filled array, so the public one builds it first and
        // delegates.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ChatItemLinkLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 18 passed here is the number of local observable fields, ids 0 to 17, that
        // onFieldChange and the registration calls use.
        super(bindingComponent, root, 18
            , (c2.mobile.im.kit.ui.view.C2RoundImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (c2.mobile.im.kit.ui.view.C2RoundImageView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            );
        // Clearing each binding tag stops the tag mapBindings used to locate the view from staying
        // on it after the view is bound.
        this.chatReceiveAvatar.setTag(null);
        this.chatReceiveCheckBoxSelf.setTag(null);
        this.chatReceiveContent.setTag(null);
        this.chatReceiveNickname.setTag(null);
        this.chatSendContent.setTag(null);
        this.chatSentAvatar.setTag(null);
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
        this.receiveLinkDesc.setTag(null);
        this.receiveLinkTitle.setTag(null);
        this.receiveLinkUrl.setTag(null);
        this.sendLinkDesc.setTag(null);
        this.sendLinkTitle.setTag(null);
        this.sendLinkUrl.setTag(null);
        // Attaching this binding to the root lets the library find the binding again from that
        // view.
        setRootTag(root);
        // Sets bit 19 so that the first executeBindings runs every block, since every mask
        // includes 0x80000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, but bit 19 alone already matches every mask, so any bits that
        // were pending are covered.
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including one set by a field change that has not been
        // bound yet.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false and leaves the binding
        // unchanged.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if a non-null object of another type is passed
            // for this id.
            setViewModel((c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemLinkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemLinkViewModel ViewModel) {
        // The field is written before the bit is set, so the next executeBindings reads the new
        // model; setting the same instance again still rebinds everything under masks with
        // 0x40000.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        // notifyPropertyChanged tells observers of this binding that viewModel changed;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration or updateLiveDataRegistration in
        // executeBindings, so both lists must use the same numbering; an unknown id returns false
        // and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowCheck((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelItemSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSending((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelRecallContent((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelFail((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelUnReadNum((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelOneself((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelIcon((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelRecall((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelReaded((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelSuccess((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelIsP2P((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelTime((androidx.databinding.ObservableLong) object, fieldId);
            case 16 :
                return onChangeViewModelShowTime((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeViewModelNickName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks its own dirty bit only for BR._all, the id these observables and LiveData
     * report, and returns true so the base class schedules a rebind; any other fieldId is ignored.
     * For example, showCheck toggling sets 0x1, which matches masks such as 0xc0001.
     */
    private boolean onChangeViewModelShowCheck(androidx.databinding.ObservableBoolean ViewModelShowCheck, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemSelected(androidx.databinding.ObservableBoolean ViewModelItemSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSending(androidx.databinding.ObservableBoolean ViewModelSending, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecallContent(androidx.lifecycle.LiveData<java.lang.String> ViewModelRecallContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFail(androidx.databinding.ObservableBoolean ViewModelFail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnReadNum(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelUnReadNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOneself(androidx.databinding.ObservableBoolean ViewModelOneself, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIcon(androidx.databinding.ObservableField<java.lang.String> ViewModelIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecall(androidx.databinding.ObservableBoolean ViewModelRecall, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 lies in both 0xc6800 and 0xc2800, so a readed change re-evaluates the success
     * branch flags, which is what leads readed to be re-read at all.
     */
    private boolean onChangeViewModelReaded(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelReaded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDesc(androidx.databinding.ObservableField<java.lang.String> ViewModelDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSuccess(androidx.databinding.ObservableBoolean ViewModelSuccess, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 is in 0xc4000, the nickname visibility, and in 0xc6800, the unread indicators
     * that split between P2P and group.
     */
    private boolean onChangeViewModelIsP2P(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsP2P, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 only re-formats and sets the time text; whether it shows is ruled by showTime.
     */
    private boolean onChangeViewModelTime(androidx.databinding.ObservableLong ViewModelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 matches only 0xd0000, so it changes the time label's visibility without
     * re-formatting its text.
     */
    private boolean onChangeViewModelShowTime(androidx.databinding.ObservableBoolean ViewModelShowTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 is in 0xe0000, which also re-reads getAvatar and so refreshes both avatars along
     * with the nickname.
     */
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
        // Copying and clearing under the lock means a change arriving during binding sets a fresh
        // bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model every read is skipped and locals keep their defaults. For
        // example, oneself reads false, so mboundView4 is shown and mboundView11 hidden.
        ChatItemLinkViewModel viewModel = mViewModel;
        int linkDefaultIcon = 0;
        int linkIconSize = 0;
        boolean viewModelShowCheckGet = false;
        BindingCommand<Void> viewModelItemLayoutOnClick = null;
        boolean viewModelItemSelectedGet = false;
        java.lang.String viewModelUrlGet = null;
        boolean viewModelSendingGet = false;
        BindingCommand viewModelAvatarOnLongClick = null;
        BindingCommand<View> viewModelMsgLongOnClick = null;
        BindingCommand<Void> viewModelSelfAvatarOnLongClick = null;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelRecallContentGetValue = null;
        boolean viewModelFailGet = false;
        java.lang.String viewModelUnReadNumText = null;
        boolean viewModelOneselfGet = false;
        boolean viewModelNotOneself = false;
        java.lang.String viewModelIconGet = null;
        boolean viewModelRecallGet = false;
        boolean viewModelNotRecall = false;
        java.lang.String viewModelDescGet = null;
        boolean viewModelSuccessGet = false;
        LiveData<java.lang.Boolean> viewModelIsP2P = null;
        java.lang.Boolean viewModelIsP2PGetValue = null;
        boolean viewModelIsP2PSafeUnbox = false;
        boolean viewModelNotP2P = false;
        boolean viewModelNotP2PSafeUnbox = false;
        java.lang.String viewModelTimeText = null;
        boolean viewModelShowTimeGet = false;
        java.lang.String viewModelGetAvatar = null;
        java.lang.String viewModelNickNameGetValue = null;
        boolean viewModelNickNameIsEmpty = false;
        BindingCommand viewModelAvatarOnClick = null;
        java.lang.String viewModelGetUserId = null;
        BindingCommand viewModelMsgOnClick = null;
        BindingCommand viewModelMsgSendRetry = null;
        BindingCommand viewModelMsgReceiving = null;
        boolean viewModelReadedSafeUnbox = false;
        boolean sentUnread = false;

        // Resource ids for the fallback link icon and its size, used only by setTextSingleDrawable
        // when icon, the view model or everything changes.
        if ((dirtyFlags & 0xc0200L) != 0) {
            linkDefaultIcon = R.mipmap.chat_link_default_icon;
            linkIconSize = R.dimen.dimen_48dp;
        }

        // 0xfffff covers bits 0 to 19, every bit mDirtyFlags can hold, so this block runs on every
        // pass with pending changes.
        if ((dirtyFlags & 0xfffffL) != 0) {

            // itemLayoutOnClick is read with showCheck because the click redirection at the end
            // depends on both.
            if ((dirtyFlags & 0xc0001L) != 0) {
                ObservableBoolean viewModelShowCheck = null;
                if (viewModel != null) {
                    // read viewModel.showCheck
                    viewModelShowCheck = viewModel.showCheck;
                    // read viewModel.itemLayoutOnClick
                    viewModelItemLayoutOnClick = viewModel.itemLayoutOnClick;
                }
                // Registering under id 0 ties future showCheck changes to case 0 of onFieldChange;
                // passing null drops an earlier registration.
                updateRegistration(0, viewModelShowCheck);

                if (viewModelShowCheck != null) {
                    // read viewModel.showCheck.get()
                    viewModelShowCheckGet = viewModelShowCheck.get();
                }
                // These local-only bits choose which commands get read below: with showCheck off
                // (0x100000, 0x1000000, 0x4000000, 0x10000000) the real avatar, message, retry and
                // receipt commands are read; with it on, none are, because itemLayoutOnClick
                // replaces them.
                if (viewModelShowCheckGet) {
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x2000000L;
                    dirtyFlags |= 0x8000000L;
                    dirtyFlags |= 0x20000000L;
                }
                else {
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x1000000L;
                    dirtyFlags |= 0x4000000L;
                    dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0xc0002L) != 0) {
                ObservableBoolean viewModelItemSelected = null;
                if (viewModel != null) {
                    // read viewModel.itemSelected
                    viewModelItemSelected = viewModel.itemSelected;
                }
                updateRegistration(1, viewModelItemSelected);

                if (viewModelItemSelected != null) {
                    // read viewModel.itemSelected.get()
                    viewModelItemSelectedGet = viewModelItemSelected.get();
                }
            }
            if ((dirtyFlags & 0xc0004L) != 0) {
                ObservableField<java.lang.String> viewModelUrl = null;
                if (viewModel != null) {
                    // read viewModel.url
                    viewModelUrl = viewModel.url;
                }
                updateRegistration(2, viewModelUrl);

                if (viewModelUrl != null) {
                    // read viewModel.url.get()
                    viewModelUrlGet = viewModelUrl.get();
                }
            }
            if ((dirtyFlags & 0xc0008L) != 0) {
                ObservableBoolean viewModelSending = null;
                if (viewModel != null) {
                    // read viewModel.sending
                    viewModelSending = viewModel.sending;
                }
                updateRegistration(3, viewModelSending);

                if (viewModelSending != null) {
                    // read viewModel.sending.get()
                    viewModelSendingGet = viewModelSending.get();
                }
            }
            // Plain command fields are not observable, so they are re-read only when the view
            // model is set or everything is invalidated.
            if ((dirtyFlags & 0xc0000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.avatarOnLongClick
                    viewModelAvatarOnLongClick = viewModel.avatarOnLongClick;
                    // read viewModel.msgLongOnClick
                    viewModelMsgLongOnClick = viewModel.msgLongOnClick;
                    // read viewModel.selfAvatarOnLongClick
                    viewModelSelfAvatarOnLongClick = viewModel.selfAvatarOnLongClick;
                }
            }
            if ((dirtyFlags & 0xc0010L) != 0) {
                ObservableField<java.lang.String> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(4, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0xc0020L) != 0) {
                LiveData<java.lang.String> viewModelRecallContent = null;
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
            if ((dirtyFlags & 0xc0040L) != 0) {
                ObservableBoolean viewModelFail = null;
                if (viewModel != null) {
                    // read viewModel.fail
                    viewModelFail = viewModel.fail;
                }
                updateRegistration(6, viewModelFail);

                if (viewModelFail != null) {
                    // read viewModel.fail.get()
                    viewModelFailGet = viewModelFail.get();
                }
            }
            if ((dirtyFlags & 0xc0080L) != 0) {
                LiveData<java.lang.Integer> viewModelUnReadNum = null;
                java.lang.Integer viewModelUnReadNumGetValue = null;
                if (viewModel != null) {
                    // read viewModel.unReadNum
                    viewModelUnReadNum = viewModel.unReadNum;
                }
                updateLiveDataRegistration(7, viewModelUnReadNum);

                if (viewModelUnReadNum != null) {
                    // read viewModel.unReadNum.getValue()
                    viewModelUnReadNumGetValue = viewModelUnReadNum.getValue();
                }
                // read viewModel.unReadNum.getValue() + "人未读"
                viewModelUnReadNumText = viewModelUnReadNumGetValue + "人未读";
            }
            if ((dirtyFlags & 0xc0100L) != 0) {
                ObservableBoolean viewModelOneself = null;
                if (viewModel != null) {
                    // read viewModel.oneself
                    viewModelOneself = viewModel.oneself;
                }
                updateRegistration(8, viewModelOneself);

                if (viewModelOneself != null) {
                    // read viewModel.oneself.get()
                    viewModelOneselfGet = viewModelOneself.get();
                }
                // read !viewModel.oneself.get()
                viewModelNotOneself = !viewModelOneselfGet;
            }
            if ((dirtyFlags & 0xc0200L) != 0) {
                ObservableField<java.lang.String> viewModelIcon = null;
                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModel.icon;
                }
                updateRegistration(9, viewModelIcon);

                if (viewModelIcon != null) {
                    // read viewModel.icon.get()
                    viewModelIconGet = viewModelIcon.get();
                }
            }
            if ((dirtyFlags & 0xc0400L) != 0) {
                ObservableBoolean viewModelRecall = null;
                if (viewModel != null) {
                    // read viewModel.recall
                    viewModelRecall = viewModel.recall;
                }
                updateRegistration(10, viewModelRecall);

                if (viewModelRecall != null) {
                    // read viewModel.recall.get()
                    viewModelRecallGet = viewModelRecall.get();
                }
                // read !viewModel.recall.get()
                viewModelNotRecall = !viewModelRecallGet;
            }
            if ((dirtyFlags & 0xc1000L) != 0) {
                ObservableField<java.lang.String> viewModelDesc = null;
                if (viewModel != null) {
                    // read viewModel.desc
                    viewModelDesc = viewModel.desc;
                }
                updateRegistration(12, viewModelDesc);

                if (viewModelDesc != null) {
                    // read viewModel.desc.get()
                    viewModelDescGet = viewModelDesc.get();
                }
            }
            // The mask joins success, readed and isP2P because all three feed the unread and read
            // indicators. success=true sets 0x200000000, which with 0x800000000 forms 0xa00000000,
            // the condition for reading readed below.
            if ((dirtyFlags & 0xc6800L) != 0) {
                ObservableBoolean viewModelSuccess = null;
                if (viewModel != null) {
                    // read viewModel.success
                    viewModelSuccess = viewModel.success;
                }
                updateRegistration(13, viewModelSuccess);

                if (viewModelSuccess != null) {
                    // read viewModel.success.get()
                    viewModelSuccessGet = viewModelSuccess.get();
                }
                if (viewModelSuccessGet) {
                    dirtyFlags |= 0x200000000L;
                }
                else {
                    dirtyFlags |= 0x100000000L;
                }
                // A second pair of branch bits for the read indicator; either true bit also
                // satisfies 0xa00000000.
                if ((dirtyFlags & 0xc2800L) != 0) {
                    if (viewModelSuccessGet) {
                        dirtyFlags |= 0x800000000L;
                    }
                    else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
            }
            if ((dirtyFlags & 0xc4000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isP2P
                    viewModelIsP2P = viewModel.isP2P;
                }
                updateLiveDataRegistration(14, viewModelIsP2P);

                if (viewModelIsP2P != null) {
                    // read viewModel.isP2P.getValue()
                    viewModelIsP2PGetValue = viewModelIsP2P.getValue();
                }
                // safeUnbox turns a null LiveData value into false, so an unset isP2P is treated
                // as a group chat and the nickname is shown.
                viewModelIsP2PSafeUnbox = ViewDataBinding.safeUnbox(viewModelIsP2PGetValue);
                viewModelNotP2P = !viewModelIsP2PSafeUnbox;
                viewModelNotP2PSafeUnbox = ViewDataBinding.safeUnbox(viewModelNotP2P);
            }
            if ((dirtyFlags & 0xc8000L) != 0) {
                ObservableLong viewModelTime = null;
                long viewModelTimeGet = 0L;
                if (viewModel != null) {
                    // read viewModel.time
                    viewModelTime = viewModel.time;
                }
                updateRegistration(15, viewModelTime);

                if (viewModelTime != null) {
                    // read viewModel.time.get()
                    viewModelTimeGet = viewModelTime.get();
                }
                // read C2TimeUtils.MessageTime(viewModel.time.get())
                viewModelTimeText = C2TimeUtils.MessageTime(viewModelTimeGet);
            }
            if ((dirtyFlags & 0xd0000L) != 0) {
                ObservableBoolean viewModelShowTime = null;
                if (viewModel != null) {
                    // read viewModel.showTime
                    viewModelShowTime = viewModel.showTime;
                }
                updateRegistration(16, viewModelShowTime);

                if (viewModelShowTime != null) {
                    // read viewModel.showTime.get()
                    viewModelShowTimeGet = viewModelShowTime.get();
                }
            }
            // The avatar and nickname are read together because both avatar views take the URL
            // plus the nickname value.
            if ((dirtyFlags & 0xe0000L) != 0) {
                LiveData<java.lang.String> viewModelNickName = null;
                if (viewModel != null) {
                    // read viewModel.getAvatar()
                    viewModelGetAvatar = viewModel.getAvatar();
                    // read viewModel.nickName
                    viewModelNickName = viewModel.nickName;
                }
                updateLiveDataRegistration(17, viewModelNickName);

                if (viewModelNickName != null) {
                    // read viewModel.nickName.getValue()
                    viewModelNickNameGetValue = viewModelNickName.getValue();
                }
                // read TextUtils.isEmpty(viewModel.nickName.getValue())
                viewModelNickNameIsEmpty = TextUtils.isEmpty(viewModelNickNameGetValue);
                // 0x80000000 makes the user id be read at 706 only when the nickname is empty;
                // 0x40000000 marks the non-empty case.
                if (viewModelNickNameIsEmpty) {
                    dirtyFlags |= 0x80000000L;
                }
                else {
                    dirtyFlags |= 0x40000000L;
                }
            }
        }

        // Read only when showCheck is off, since with it on this command is replaced at 751.
        if ((dirtyFlags & 0x100000L) != 0) {
            if (viewModel != null) {
                // read viewModel.avatarOnClick
                viewModelAvatarOnClick = viewModel.avatarOnClick;
            }
        }
        // Set only when the nickname is empty, so getUserId is not called otherwise.
        if ((dirtyFlags & 0x80000000L) != 0) {
            if (viewModel != null) {
                // read viewModel.getUserId()
                viewModelGetUserId = viewModel.getUserId();
            }
        }
        if ((dirtyFlags & 0x1000000L) != 0) {
            if (viewModel != null) {
                // read viewModel.msgOnClick
                viewModelMsgOnClick = viewModel.msgOnClick;
            }
        }
        if ((dirtyFlags & 0x4000000L) != 0) {
            if (viewModel != null) {
                // read viewModel.msgSendRetry
                viewModelMsgSendRetry = viewModel.msgSendRetry;
            }
        }
        // Reached only when success is true, so readed is read, and its observer registered under
        // id 11, only on this path; otherwise viewModelReadedSafeUnbox stays false.
        if ((dirtyFlags & 0xa00000000L) != 0) {
            LiveData<java.lang.Boolean> viewModelReaded = null;
            java.lang.Boolean viewModelReadedGetValue = null;
            if (viewModel != null) {
                // read viewModel.readed
                viewModelReaded = viewModel.readed;
            }
            updateLiveDataRegistration(11, viewModelReaded);

            if (viewModelReaded != null) {
                // read viewModel.readed.getValue()
                viewModelReadedGetValue = viewModelReaded.getValue();
            }
            // A null readed value becomes false, so a sent message with no receipt value counts as
            // unread.
            viewModelReadedSafeUnbox = ViewDataBinding.safeUnbox(viewModelReadedGetValue);
            // sentUnread is set only when success is true, i.e. when bit 0x200000000 was set.
            if ((dirtyFlags & 0x200000000L) != 0) {
                sentUnread = !viewModelReadedSafeUnbox;
            }
        }
        if ((dirtyFlags & 0x10000000L) != 0) {
            if (viewModel != null) {
                // read viewModel.msgReceiving
                viewModelMsgReceiving = viewModel.msgReceiving;
            }
        }
        // The else path runs only when showCheck, the view model and invalidation are all
        // unchanged; the click adapters at 824 are then skipped, so these nulls are never applied.
        if ((dirtyFlags & 0xc0001L) != 0) {
            // while selecting messages every click goes to the item layout
            if (viewModelShowCheckGet) {
                viewModelAvatarOnClick = viewModelItemLayoutOnClick;
                viewModelMsgOnClick = viewModelItemLayoutOnClick;
                viewModelMsgSendRetry = viewModelItemLayoutOnClick;
                viewModelMsgReceiving = viewModelItemLayoutOnClick;
            }
        }
        else {
            viewModelMsgSendRetry = null;
            viewModelMsgReceiving = null;
            viewModelMsgOnClick = null;
            viewModelAvatarOnClick = null;
        }

        java.lang.String viewModelNickNameText = null;
        if ((dirtyFlags & 0xe0000L) != 0) {
            // fall back to the user id when the nickname is empty
            viewModelNickNameText = viewModelNickNameIsEmpty ? viewModelGetUserId : viewModelNickNameGetValue;
        }
        // If this mask does not match, sentUnread is forced false, and the indicator updates at
        // 861 are skipped anyway.
        if ((dirtyFlags & 0xc6800L) != 0) {
            // sent successfully but not read yet
            if (!viewModelSuccessGet) {
                sentUnread = false;
            }
            if (sentUnread) {
                // The true bits trigger the isP2P re-read at 790, which is needed when only
                // success or readed changed and the block at 631 did not run.
                dirtyFlags |= 0x800000L;
                dirtyFlags |= 0x2000000000L;
            }
            else {
                dirtyFlags |= 0x400000L;
                dirtyFlags |= 0x1000000000L;
            }
        }
        else {
            sentUnread = false;
        }
        boolean sentAndRead = false;
        // With success false, readed was never read and stays false, and && gives false either
        // way. Example: success=true, readed=true shows mboundView18.
        if ((dirtyFlags & 0xc2800L) != 0) {
            sentAndRead = viewModelSuccessGet && viewModelReadedSafeUnbox;
        }
        // Example: only readed changes to false with success true. Bit 0x800 skips the block at
        // 631, sentUnread becomes true, and isP2P is re-read here so p2pUnread is not wrongly
        // false.
        if ((dirtyFlags & 0x2000800000L) != 0) {
            if (viewModel != null) {
                // read viewModel.isP2P
                viewModelIsP2P = viewModel.isP2P;
            }
            updateLiveDataRegistration(14, viewModelIsP2P);

            if (viewModelIsP2P != null) {
                // read viewModel.isP2P.getValue()
                viewModelIsP2PGetValue = viewModelIsP2P.getValue();
            }
            viewModelIsP2PSafeUnbox = ViewDataBinding.safeUnbox(viewModelIsP2PGetValue);
            if ((dirtyFlags & 0x2000000000L) != 0) {
                viewModelNotP2P = !viewModelIsP2PSafeUnbox;
            }
        }
        boolean p2pUnread = false;
        boolean groupUnread = false;
        // Exactly one of these can be true, and only for a sent, unread message: isP2P true gives
        // p2pUnread, otherwise groupUnread. Example: sentUnread=true and isP2P=null gives
        // groupUnread=true.
        if ((dirtyFlags & 0xc6800L) != 0) {
            p2pUnread = sentUnread ? viewModelIsP2PSafeUnbox : false;
            groupUnread = sentUnread ? viewModelNotP2P : false;
        }

        // Both content views share msgLongOnClick, while the two avatars take separate long-click
        // commands.
        if ((dirtyFlags & 0xc0000L) != 0) {
            ViewAdapter.onLongClickCommand(this.chatReceiveAvatar, viewModelAvatarOnLongClick);
            ViewAdapter.onLongClickCommandView(this.chatReceiveContent, viewModelMsgLongOnClick);
            ViewAdapter.onLongClickCommandView(this.chatSendContent, viewModelMsgLongOnClick);
            ViewAdapter.onLongClickCommand(this.chatSentAvatar, viewModelSelfAvatarOnLongClick);
        }
        if ((dirtyFlags & 0xe0000L) != 0) {
            // Both avatar views receive the same avatar URL and nickname value; the two zeros are
            // passed through unchanged.
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setHeadUrl(this.chatReceiveAvatar, viewModelGetAvatar, viewModelNickNameGetValue, 0, 0);
            TextViewBindingAdapter.setText(this.chatReceiveNickname, viewModelNickNameText);
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setHeadUrl(this.chatSentAvatar, viewModelGetAvatar, viewModelNickNameGetValue, 0, 0);
        }
        // showCheck is passed alongside each command, and every click target is refreshed together
        // when selection mode or the view model changes.
        if ((dirtyFlags & 0xc0001L) != 0) {
            ViewAdapter.onClickCommand(this.chatReceiveAvatar, viewModelAvatarOnClick, viewModelShowCheckGet);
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
            // The check box state follows itemSelected and updates independently of its visibility
            // set by visiblefromLeft.
            CompoundButtonBindingAdapter.setChecked(this.chatReceiveCheckBoxSelf, viewModelItemSelectedGet);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {
            // Uses the negated isP2P, so the receive-side nickname appears only when isP2P is not
            // true.
            ViewAdapter.isVisible(this.chatReceiveNickname, viewModelNotP2PSafeUnbox);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelTimeText);
        }
        if ((dirtyFlags & 0xd0000L) != 0) {
            ViewAdapter.isVisible(this.mboundView1, viewModelShowTimeGet);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {
            ViewAdapter.isVisible(this.mboundView11, viewModelOneselfGet);
            ViewAdapter.isVisible(this.mboundView4, viewModelNotOneself);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {
            ViewAdapter.isVisible(this.mboundView17, viewModelFailGet);
            // mboundView22 is both shown on fail and bound to msgSendRetry at 833.
            ViewAdapter.isVisible(this.mboundView22, viewModelFailGet);
        }
        if ((dirtyFlags & 0xc2800L) != 0) {
            ViewAdapter.isVisible(this.mboundView18, sentAndRead);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView19, viewModelUnReadNumText);
        }
        if ((dirtyFlags & 0xc6800L) != 0) {
            // These depend on the values computed at 806, which stay false whenever sentUnread is
            // false.
            ViewAdapter.isVisible(this.mboundView19, groupUnread);
            ViewAdapter.isVisible(this.mboundView20, p2pUnread);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {
            // Recall swaps the message row for the recall text: mboundView2 hides and mboundView23
            // shows.
            ViewAdapter.isVisible(this.mboundView2, viewModelNotRecall);
            ViewAdapter.isVisible(this.mboundView23, viewModelRecallGet);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {
            ViewAdapter.isVisible(this.mboundView21, viewModelSendingGet);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {
            // A null recallContent value is passed straight to the adapter.
            TextViewBindingAdapter.setText(this.mboundView23, viewModelRecallContentGetValue);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {
            // Send and receive views receive the same values; which one is seen depends on the
            // oneself visibility rules.
            TextViewBindingAdapter.setText(this.receiveLinkDesc, viewModelDescGet);
            TextViewBindingAdapter.setText(this.sendLinkDesc, viewModelDescGet);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {
            // The icon URL goes with the default icon id and size; the three nulls are passed
            // through unchanged.
            c2.mobile.im.kit.binding.viewadapter.textView.ViewAdapter.setTextSingleDrawable(this.receiveLinkDesc, linkDefaultIcon, linkIconSize, null, null, null, viewModelIconGet);
            c2.mobile.im.kit.binding.viewadapter.textView.ViewAdapter.setTextSingleDrawable(this.sendLinkDesc, linkDefaultIcon, linkIconSize, null, null, null, viewModelIconGet);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {
            TextViewBindingAdapter.setText(this.receiveLinkTitle, viewModelTitleGet);
            TextViewBindingAdapter.setText(this.sendLinkTitle, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {
            // Both URL views are refreshed only on a url change, a new view model or
            // invalidateAll.
            TextViewBindingAdapter.setText(this.receiveLinkUrl, viewModelUrlGet);
            TextViewBindingAdapter.setText(this.sendLinkUrl, viewModelUrlGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showCheck
        flag 1 (0x2L): viewModel.itemSelected
        flag 2 (0x4L): viewModel.url
        flag 3 (0x8L): viewModel.sending
        flag 4 (0x10L): viewModel.title
        flag 5 (0x20L): viewModel.recallContent
        flag 6 (0x40L): viewModel.fail
        flag 7 (0x80L): viewModel.unReadNum
        flag 8 (0x100L): viewModel.oneself
        flag 9 (0x200L): viewModel.icon
        flag 10 (0x400L): viewModel.recall
        flag 11 (0x800L): viewModel.readed
        flag 12 (0x1000L): viewModel.desc
        flag 13 (0x2000L): viewModel.success
        flag 14 (0x4000L): viewModel.isP2P
        flag 15 (0x8000L): viewModel.time
        flag 16 (0x10000L): viewModel.showTime
        flag 17 (0x20000L): viewModel.nickName
        flag 18 (0x40000L): viewModel
        flag 19 (0x80000L): null
    flag mapping end*/
}
