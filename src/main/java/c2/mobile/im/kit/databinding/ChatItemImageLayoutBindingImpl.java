/*
 * Binds a ChatItemPictureViewModel to an image chat-message row, pushing its observable fields
 * into 18 mapped views. Setting the view model, or a change in any of its eighteen observed
 * fields, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the instance lock. It re-reads only the fields whose bits, or the view-model
 * and full-invalidate bits, are set, then calls view adapters for the affected views.
 * Registrations made during binding route later changes back through onFieldChange by local field
 * id, so each id must match between the registration calls and the onFieldChange switch.
 */
package c2.mobile.im.kit.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemPictureViewModel;
import c2.mobile.im.kit.utils.C2TimeUtils;

/**
 * Holds the 18 views of the row: six are named in the superclass and the rest are the mboundView
 * fields below, each named after its index in the bindings array.
 */
public class ChatItemImageLayoutBindingImpl extends ChatItemImageLayoutBinding  {

    /**
     * Both are null, so the layout has no included layouts and no id-only views for mapBindings to
     * collect besides the tagged ones.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    /**
     * Container shown when oneself is true. mboundView4 above is driven by the opposite value, so
     * the two sides switch together whenever oneself changes.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Takes the formatted message time as text, and its visibility follows showTime.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Visibility follows the fail flag, shared with mboundView16.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Visible only when the message both succeeded and has been read. Its click runs msgReceiving,
     * or itemLayoutOnClick while selection is on.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Shows the unread count text and is visible only for a successful, unread message outside a
     * P2P chat.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Visible only for a successful, unread message in a P2P chat. This binding sets no text on
     * it.
     */
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * Visible while the sending flag is true.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView15;
    /**
     * Visible on failure. Its click runs msgSendRetry, or itemLayoutOnClick while selection is on.
     */
    @NonNull
    private final android.widget.ImageView mboundView16;
    /**
     * Shows the recall content and is visible only when recall is true.
     */
    @NonNull
    private final android.widget.TextView mboundView17;
    /**
     * Visible only when recall is false. Its click always runs itemLayoutOnClick.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    /**
     * mapBindings walks the inflated root and collects the 18 tagged views into an array indexed
     * by binding position, which the private constructor then casts and stores.
     */
    public ChatItemImageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ChatItemImageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the superclass its six named views from fixed array positions 5, 3, 6, 7, 9 and
        // 10. These indexes must match the positions mapBindings assigned.
        super(bindingComponent, root, 18
            , (c2.mobile.im.kit.ui.view.C2RoundImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (c2.mobile.im.kit.ui.view.C2RoundImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            );
        // Clears the binding tags that mapBindings used to find each view, so they no longer carry
        // layout markers.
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
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ProgressBar) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every view from the current
        // model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 19 (0x80000), the full-invalidate bit. Every first-stage block in
                // executeBindings tests a mask that includes 0xc0000, so this one bit makes all of
                // them run. Before this call the field starts as all ones.
                mDirtyFlags = 0x80000L;
        }
        // Schedules executeBindings rather than running it here, so several changes in a row share
        // one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means executeBindings still has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known. Any other id leaves the binding untouched and
        // reports false.
        if (BR.viewModel == variableId) {
            setViewModel((ChatItemPictureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChatItemPictureViewModel ViewModel) {
        // Stores the model before marking bit 18 (0x40000). The next pass then reads every field
        // from this model and re-registers ids 0 to 17 on its observables, replacing those of any
        // earlier model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        // Lets observers of this binding itself see that the viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration or updateLiveDataRegistration in
        // executeBindings, so case n must handle the observable registered as n. The casts rely on
        // that pairing. A true result asks for a rebind.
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
     * Marks bit 0 for recall. Each handler below works the same way for its own bit, from 0x2 for
     * width up to 0x20000 for nickName. Each reacts only to BR._all, the id these observables use
     * when their whole value changes.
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
    /**
     * LiveData sources arrive through this same path once their observers are active, which needs
     * a lifecycle owner on the binding. Bit 0x10 then reloads filePath together with width, height
     * and url, because all four feed setChatImage.
     */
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
        // Bits 0 to 17 are the observed fields, 18 the model and 19 full invalidation. Higher bits
        // are only added to this local copy during the pass to record which branch a condition
        // took.
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step. A change that lands after this
        // sets new bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every value in this pass comes from the same model. A null
        // model leaves each value at the defaults declared below.
        ChatItemPictureViewModel viewModel = mViewModel;
        boolean viewModelShowCheckGet = false;
        boolean isP2PGet = false;
        boolean notIsP2PGet = false;
        Boolean viewModelIsP2PGetValue = null;
        String viewModelNickNameGetValue = null;
        boolean notViewModelRecallGet = false;
        boolean successGet = false;
        boolean notOneselfGet = false;
        boolean showTimeGet = false;
        BindingCommand<View> msgLongOnClick = null;
        String recallContentGetValue = null;
        String viewModelGetAvatar = null;
        boolean nickNameViewModelIsEmpty = false;
        BindingCommand<Void> selfAvatarOnLongClick = null;
        BindingCommand avatarOnLongClick = null;
        boolean viewModelRecallGet = false;
        boolean viewModelSendingGet = false;
        boolean oneselfGet = false;
        String unReadText = null;
        String messageTimeText = null;
        boolean nicknameVisible = false;
        BindingCommand<Void> itemLayoutOnClick = null;
        boolean viewModelItemSelectedGet = false;
        LiveData<Boolean> viewModelIsP2P = null;
        String viewModelFilePathGetValue = null;
        String viewModelUrlGetValue = null;
        int viewModelHeightGet = 0;
        int viewModelWidthGet = 0;
        boolean viewModelFailGet = false;

        // 0xfffff covers bits 0 to 19. When none of them is set, the first stage is skipped and
        // the later steps see only default values.
        if ((dirtyFlags & 0xfffffL) != 0) {
            // Each block runs when its field bit or either of bits 18 and 19 is set. For example,
            // 0xc0001 is recall (0x1) plus 0xc0000.
            if ((dirtyFlags & 0xc0001L) != 0) {
                ObservableBoolean viewModelRecall = null;
                if (viewModel != null) {
                    // read viewModel.recall
                    viewModelRecall = viewModel.recall;
                }
                // Registers the current observable under id 0, or clears that id when it is null,
                // so later changes come back through onFieldChange case 0.
                updateRegistration(0, viewModelRecall);
                if (viewModelRecall != null) {
                    viewModelRecallGet = viewModelRecall.get();
                }
                notViewModelRecallGet = !viewModelRecallGet;
            }
            // 0xc8032 joins width (0x2), filePath (0x10), url (0x20) and height (0x8000), so a
            // change to any one reloads all four for the image adapters.
            if ((dirtyFlags & 0xc8032L) != 0) {
                ObservableInt viewModelWidth = null;
                LiveData<String> viewModelFilePath = null;
                MutableLiveData<String> viewModelUrl = null;
                ObservableInt viewModelHeight = null;
                if (viewModel != null) {
                    viewModelWidth = viewModel.width;
                    viewModelFilePath = viewModel.filePath;
                    viewModelUrl = viewModel.url;
                    viewModelHeight = viewModel.height;
                }
                updateRegistration(1, viewModelWidth);
                updateLiveDataRegistration(4, viewModelFilePath);
                updateLiveDataRegistration(5, viewModelUrl);
                updateRegistration(15, viewModelHeight);
                if (viewModelWidth != null) {
                    viewModelWidthGet = viewModelWidth.get();
                }
                if (viewModelFilePath != null) {
                    viewModelFilePathGetValue = viewModelFilePath.getValue();
                }
                if (viewModelUrl != null) {
                    viewModelUrlGetValue = viewModelUrl.getValue();
                }
                if (viewModelHeight != null) {
                    viewModelHeightGet = viewModelHeight.get();
                }
            }
            if ((dirtyFlags & 0xc0004L) != 0) {
                ObservableBoolean viewModelShowCheck = null;
                if (viewModel != null) {
                    viewModelShowCheck = viewModel.showCheck;
                    // itemLayoutOnClick is a plain field, refreshed only under the showCheck mask,
                    // on a model change or on full invalidation.
                    itemLayoutOnClick = viewModel.itemLayoutOnClick;
                }
                updateRegistration(2, viewModelShowCheck);
                if (viewModelShowCheck != null) {
                    viewModelShowCheckGet = viewModelShowCheck.get();
                }
                if ((dirtyFlags & 0xc0004L) != 0) {
                    // Records the branch for four later choices. With selection on, it sets
                    // 0x200000, 0x800000, 0x800000000 and 0x2000000000. With it off, it sets their
                    // lower twins 0x100000, 0x400000, 0x400000000 and 0x1000000000, which are the
                    // only bits that read avatarOnClick, msgReceiving, msgOnClick and
                    // msgSendRetry.
                    if (viewModelShowCheckGet) {
                            dirtyFlags |= 0x200000L | 0x800000L | 0x800000000L | 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L | 0x400000L | 0x400000000L | 0x1000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0xc0008L) != 0) {
                ObservableBoolean viewModelItemSelected = null;
                if (viewModel != null) {
                    viewModelItemSelected = viewModel.itemSelected;
                }
                updateRegistration(3, viewModelItemSelected);
                if (viewModelItemSelected != null) {
                    viewModelItemSelectedGet = viewModelItemSelected.get();
                }
            }
            if ((dirtyFlags & 0xc0080L) != 0) {
                ObservableBoolean viewModelSending = null;
                if (viewModel != null) {
                    viewModelSending = viewModel.sending;
                }
                updateRegistration(7, viewModelSending);
                if (viewModelSending != null) {
                    viewModelSendingGet = viewModelSending.get();
                }
            }
            // The three long-click commands are plain fields, refreshed only when the model is
            // replaced or everything is invalidated.
            if ((dirtyFlags & 0xc0000L) != 0 && viewModel != null) {
                avatarOnLongClick = viewModel.avatarOnLongClick;
                selfAvatarOnLongClick = viewModel.selfAvatarOnLongClick;
                msgLongOnClick = viewModel.msgLongOnClick;
            }
            if ((dirtyFlags & 0xc0100L) != 0) {
                LiveData<String> viewModelRecallContent = null;
                if (viewModel != null) {
                    viewModelRecallContent = viewModel.recallContent;
                }
                updateLiveDataRegistration(8, viewModelRecallContent);
                if (viewModelRecallContent != null) {
                    recallContentGetValue = viewModelRecallContent.getValue();
                }
            }
            // 0xc0640 covers readed (0x40), success (0x200) and isP2P (0x400), the three inputs of
            // the unread views.
            if ((dirtyFlags & 0xc0640L) != 0) {
                ObservableBoolean viewModelSuccess = null;
                if (viewModel != null) {
                    viewModelSuccess = viewModel.success;
                }
                updateRegistration(9, viewModelSuccess);
                if (viewModelSuccess != null) {
                    successGet = viewModelSuccess.get();
                }
                if ((dirtyFlags & 0xc0640L) != 0) {
                    // Success sets 0x20000000, which later reads readed to derive
                    // successAndUnread. Failure sets 0x10000000 and skips that read.
                    if (successGet) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // This narrower mask covers the read label, whose inputs are readed and success.
                // With success true, 0x80000000 also requests the readed value.
                if ((dirtyFlags & 0xc0240L) != 0) {
                    dirtyFlags |= successGet ? 0x80000000L : 0x40000000L;
                }
            }
            if ((dirtyFlags & 0xc0400L) != 0) {
                if (viewModel != null) {
                    viewModelIsP2P = viewModel.isP2P;
                }
                updateLiveDataRegistration(10, viewModelIsP2P);
                if (viewModelIsP2P != null) {
                    viewModelIsP2PGetValue = viewModelIsP2P.getValue();
                }
                // safeUnbox turns a null value into false, so a model without an isP2P value is
                // treated as not P2P.
                isP2PGet = ViewDataBinding.safeUnbox(viewModelIsP2PGetValue);
                notIsP2PGet = !isP2PGet;
                // The nickname view is shown only outside P2P chats.
                nicknameVisible = ViewDataBinding.safeUnbox(notIsP2PGet);
            }
            if ((dirtyFlags & 0xc0800L) != 0) {
                ObservableLong viewModelTime = null;
                if (viewModel != null) {
                    viewModelTime = viewModel.time;
                }
                updateRegistration(11, viewModelTime);
                // A missing time observable is formatted as 0L.
                messageTimeText = C2TimeUtils.MessageTime(viewModelTime != null ? viewModelTime.get() : 0L);
            }
            if ((dirtyFlags & 0xc1000L) != 0) {
                ObservableBoolean viewModelFail = null;
                if (viewModel != null) {
                    viewModelFail = viewModel.fail;
                }
                updateRegistration(12, viewModelFail);
                if (viewModelFail != null) {
                    viewModelFailGet = viewModelFail.get();
                }
            }
            if ((dirtyFlags & 0xc2000L) != 0) {
                LiveData<Integer> viewModelUnReadNum = null;
                if (viewModel != null) {
                    viewModelUnReadNum = viewModel.unReadNum;
                }
                updateLiveDataRegistration(13, viewModelUnReadNum);
                // Builds the unread text from the count plus a fixed suffix. For example, a count
                // of 3 gives "3" followed by that suffix.
                unReadText = String.valueOf(viewModelUnReadNum != null ? viewModelUnReadNum.getValue() : null) + "\u4eba\u672a\u8bfb";
            }
            if ((dirtyFlags & 0xc4000L) != 0) {
                ObservableBoolean viewModelOneself = null;
                if (viewModel != null) {
                    viewModelOneself = viewModel.oneself;
                }
                updateRegistration(14, viewModelOneself);
                if (viewModelOneself != null) {
                    oneselfGet = viewModelOneself.get();
                }
                notOneselfGet = !oneselfGet;
            }
            // 0xd0000 is showTime (0x10000) plus the model and invalidate bits.
            if ((dirtyFlags & 0xd0000L) != 0) {
                ObservableBoolean viewModelShowTime = null;
                if (viewModel != null) {
                    viewModelShowTime = viewModel.showTime;
                }
                updateRegistration(16, viewModelShowTime);
                if (viewModelShowTime != null) {
                    showTimeGet = viewModelShowTime.get();
                }
            }
            if ((dirtyFlags & 0xe0000L) != 0) {
                LiveData<String> viewModelNickName = null;
                if (viewModel != null) {
                    // read viewModel.getAvatar()
                    viewModelGetAvatar = viewModel.getAvatar();
                    viewModelNickName = viewModel.nickName;
                }
                updateLiveDataRegistration(17, viewModelNickName);
                if (viewModelNickName != null) {
                    viewModelNickNameGetValue = viewModelNickName.getValue();
                }
                nickNameViewModelIsEmpty = TextUtils.isEmpty(viewModelNickNameGetValue);
                if ((dirtyFlags & 0xe0000L) != 0) {
                    // An empty or null nickname sets 0x8000000, the only case that reads getUserId
                    // below. Otherwise 0x4000000 is set.
                    if (nickNameViewModelIsEmpty) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
            }
        }

        // Second stage: values needed on only one side of a condition are read here, keyed by the
        // branch bits recorded above. msgOnClick is read only when selection is off.
        BindingCommand msgOnClick = null;
        if ((dirtyFlags & 0x400000000L) != 0 && viewModel != null) {
            msgOnClick = viewModel.msgOnClick;
        }
        BindingCommand msgSendRetry = null;
        // msgSendRetry is read only when selection is off, the only case where it can become the
        // retry click.
        if ((dirtyFlags & 0x1000000000L) != 0 && viewModel != null) {
            msgSendRetry = viewModel.msgSendRetry;
        }
        boolean readedGet = false;
        boolean successAndUnread = false;
        // 0xa0000000 is set only when success was true for the unread or the read label, so readed
        // is registered and read only for successful messages.
        if ((dirtyFlags & 0xa0000000L) != 0) {
            LiveData<Boolean> viewModelReaded = null;
            if (viewModel != null) {
                viewModelReaded = viewModel.readed;
            }
            updateLiveDataRegistration(6, viewModelReaded);
            // safeUnbox turns a missing readed value into false, so an unknown read state counts
            // as unread.
            readedGet = ViewDataBinding.safeUnbox(viewModelReaded != null ? viewModelReaded.getValue() : null);
            if ((dirtyFlags & 0x20000000L) != 0) {
                // Holds !readed for now. The success check below forces it to false when success
                // is false.
                successAndUnread = !readedGet;
            }
        }
        BindingCommand avatarOnClick = null;
        if ((dirtyFlags & 0x100000L) != 0 && viewModel != null) {
            avatarOnClick = viewModel.avatarOnClick;
        }
        // getUserId is called only when the nickname was empty, so it is the fallback used a few
        // lines down.
        String viewModelGetUserId = (dirtyFlags & 0x8000000L) != 0 && viewModel != null ? viewModel.getUserId() : null;
        BindingCommand msgReceiving = null;
        if ((dirtyFlags & 0x400000L) != 0 && viewModel != null) {
            msgReceiving = viewModel.msgReceiving;
        }
        BindingCommand pictureClickCommand = null;
        BindingCommand retryClickCommand = null;
        // With selection off, each view keeps the command read above. With selection on, avatars,
        // the unread count, the pictures and retry all use itemLayoutOnClick.
        if ((dirtyFlags & 0xc0004L) != 0) {
            // while selecting, every click toggles the item selection
            if (viewModelShowCheckGet) {
                avatarOnClick = itemLayoutOnClick;
            }
            if (viewModelShowCheckGet) {
                msgReceiving = itemLayoutOnClick;
            }
            pictureClickCommand = viewModelShowCheckGet ? itemLayoutOnClick : msgOnClick;
            retryClickCommand = viewModelShowCheckGet ? itemLayoutOnClick : msgSendRetry;
        }
        else {
            msgReceiving = null;
            avatarOnClick = null;
        }
        // nickname, falling back to the user id
        String nicknameText = (dirtyFlags & 0xe0000L) != 0 ? (!nickNameViewModelIsEmpty ? viewModelNickNameGetValue : viewModelGetUserId) : null;
        // Example: success true and readed false give successAndUnread true, which sets 0x2000000
        // and 0x200000000 so isP2P is read below. Success false forces successAndUnread to false.
        if ((dirtyFlags & 0xc0640L) != 0) {
            if (!successGet) {
                successAndUnread = false;
            }
            if ((dirtyFlags & 0xc0640L) != 0) {
                if (successAndUnread) {
                        dirtyFlags |= 0x2000000L | 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L | 0x100000000L;
                }
            }
        }
        else {
            successAndUnread = false;
        }
        boolean readLabelVisible = false;
        if ((dirtyFlags & 0xc0240L) != 0) {
            // The read label needs both success and readed. Success true with readed true gives
            // true, and every other pair gives false.
            readLabelVisible = successGet ? readedGet : false;
        }
        // Reached only for a successful unread message. isP2P is read again because the earlier
        // read ran only under the isP2P mask. When the LiveData is absent, the value read earlier
        // is reused.
        if ((dirtyFlags & 0x202000000L) != 0) {
            if (viewModel != null) {
                viewModelIsP2P = viewModel.isP2P;
            }
            updateLiveDataRegistration(10, viewModelIsP2P);
            isP2PGet = ViewDataBinding.safeUnbox(viewModelIsP2P != null ? viewModelIsP2P.getValue() : viewModelIsP2PGetValue);
            if ((dirtyFlags & 0x200000000L) != 0) {
                // Keeps notIsP2PGet the exact inverse of isP2PGet for the unread-count choice
                // below.
                notIsP2PGet = !isP2PGet;
            }
        }
        boolean unreadLabelVisible = false;
        boolean unreadCountVisible = false;
        if ((dirtyFlags & 0xc0640L) != 0) {
            // At most one of the two unread views is visible. For a successful unread message, a
            // P2P chat shows mboundView14 and any other chat shows the count in mboundView13. For
            // example, isP2P false gives unreadCountVisible true.
            unreadLabelVisible = successAndUnread ? isP2PGet : false;
            unreadCountVisible = successAndUnread ? notIsP2PGet : false;
        }

    // Apply stage: each block writes only the views whose inputs were recalculated, using the same
    // mask that computed them. Both avatars and both pictures get long-click commands here.
    if ((dirtyFlags & 0xc0000L) != 0) {
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onLongClickCommand(this.chatReceiveAvatar, avatarOnLongClick);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onLongClickCommandView(this.chatReceivePicture, msgLongOnClick);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onLongClickCommand(this.chatSentAvatar, selfAvatarOnLongClick);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onLongClickCommandView(this.chatSentPicture, msgLongOnClick);
    }
    if ((dirtyFlags & 0xe0000L) != 0) {
            // Both avatars get the same avatar and nickname values. Which one is seen depends on
            // the oneself containers.
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setHeadUrl(this.chatReceiveAvatar, viewModelGetAvatar, viewModelNickNameGetValue, 0, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatReceiveNickname, nicknameText);
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setHeadUrl(this.chatSentAvatar, viewModelGetAvatar, viewModelNickNameGetValue, 0, 0);
    }
    if ((dirtyFlags & 0xc0004L) != 0) {
            // Each click adapter also receives viewModelShowCheckGet, and the checkbox's
            // visiblefromLeft call is driven by the same flag.
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.chatReceiveAvatar, avatarOnClick, viewModelShowCheckGet);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.visiblefromLeft(this.chatReceiveCheckBoxSelf, viewModelShowCheckGet);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.chatReceivePicture, pictureClickCommand, viewModelShowCheckGet);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.chatSentAvatar, avatarOnClick, viewModelShowCheckGet);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.chatSentPicture, pictureClickCommand, viewModelShowCheckGet);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView12, msgReceiving, viewModelShowCheckGet);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView13, msgReceiving, viewModelShowCheckGet);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView16, retryClickCommand, viewModelShowCheckGet);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, itemLayoutOnClick, viewModelShowCheckGet);
    }
    if ((dirtyFlags & 0xc0008L) != 0) {
            // The checkbox state follows itemSelected and is written only when that field, the
            // model or invalidation is dirty.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chatReceiveCheckBoxSelf, viewModelItemSelectedGet);
    }
    if ((dirtyFlags & 0xc0400L) != 0) {
            // nicknameVisible is false in P2P chats and whenever the isP2P value is missing,
            // because it was unboxed as false.
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.chatReceiveNickname, nicknameVisible);
    }
    if ((dirtyFlags & 0xc8032L) != 0) {
            // Both picture views receive the same file path, url, height and width, in that
            // argument order, with a constant false as the last argument.
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setChatImage(this.chatReceivePicture, viewModelFilePathGetValue, viewModelUrlGetValue, viewModelHeightGet, viewModelWidthGet, false);
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setChatImage(this.chatSentPicture, viewModelFilePathGetValue, viewModelUrlGetValue, viewModelHeightGet, viewModelWidthGet, false);
    }
    if ((dirtyFlags & 0xc0800L) != 0) {
            // Text and visibility of mboundView1 are updated separately: a time change does not
            // touch visibility, and a showTime change does not reformat the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, messageTimeText);
    }
    if ((dirtyFlags & 0xd0000L) != 0) {
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView1, showTimeGet);
    }
    if ((dirtyFlags & 0xc1000L) != 0) {
            // Both failure views share one flag, so they appear and disappear together.
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView11, viewModelFailGet);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView16, viewModelFailGet);
    }
    if ((dirtyFlags & 0xc0240L) != 0) {
            // Written under the readed and success mask, matching where readLabelVisible was
            // computed.
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView12, readLabelVisible);
    }
    if ((dirtyFlags & 0xc2000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, unReadText);
    }
    if ((dirtyFlags & 0xc0640L) != 0) {
            // Both unread views use the same 0xc0640 mask, so a change in readed, success or isP2P
            // refreshes both together.
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView13, unreadCountVisible);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView14, unreadLabelVisible);
    }
    if ((dirtyFlags & 0xc0080L) != 0) {
            // The progress view is visible while sending is true and hidden otherwise.
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView15, viewModelSendingGet);
    }
    if ((dirtyFlags & 0xc0100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, recallContentGetValue);
    }
    if ((dirtyFlags & 0xc0001L) != 0) {
            // Recalled messages show mboundView17 and hide mboundView2. Both calls are written in
            // the same step from opposite values.
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView17, viewModelRecallGet);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView2, notViewModelRecallGet);
    }
    if ((dirtyFlags & 0xc4000L) != 0) {
            // The oneself flag picks a side: mboundView4 for false and mboundView8 for true,
            // written together so they never drift apart.
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView4, notOneselfGet);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView8, oneselfGet);
    }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
