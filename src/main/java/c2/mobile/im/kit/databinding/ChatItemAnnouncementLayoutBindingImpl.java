/*
 * Connects a ChatItemAnnouncementViewModel to the views of an announcement chat item: time,
 * nickname, avatars, content text, recall text and click handlers. setViewModel, invalidateAll and
 * the onChange handlers only set bits in mDirtyFlags and request a rebind, always under
 * synchronized(this). executeBindings later takes and clears those bits in one step. It then
 * reads, re-observes and applies only the view model members whose bit is set. Bits 0x1 to 0x80
 * each track one observable member, 0x100 tracks the view model reference, and 0x200 marks a full
 * invalidation; every branch mask includes both 0x100 and 0x200.
 */
package c2.mobile.im.kit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.kit.BR;

public class ChatItemAnnouncementLayoutBindingImpl extends ChatItemAnnouncementLayoutBinding{

    /**
     * Both are null, so mapBindings resolves only the tagged views of this layout and no included
     * layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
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
     * Shows the formatted message time; its text follows bit 0x4 and its visibility follows bit
     * 0x20.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Receives the same content text as mboundView7 whenever bit 0x10 is set.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Shows recallContent and is passed recall as its visibility flag.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Is passed !recall as its visibility flag, the opposite of mboundView12.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Is passed !oneself as its visibility flag, the opposite of mboundView8.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    /**
     * Gets the same msgOnClick and msgLongOnClick commands as chatSentContent.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;

    public ChatItemAnnouncementLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, so views are stored at indices 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ChatItemAnnouncementLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots (0 to 7) that executeBindings registers and
        // onFieldChange dispatches on. Indices 4, 5, 9 and 10 become the superclass's public
        // views.
        super(bindingComponent, root, 8
            , (c2.mobile.im.kit.ui.view.C2RoundImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (c2.mobile.im.kit.ui.view.C2RoundImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            );
        // Clears the binding tags that mapBindings used to find each view, so later lookups by tag
        // no longer match these views.
        this.chatReceiveAvatar.setTag(null);
        this.chatReceiveNickname.setTag(null);
        this.chatSentAvatar.setTag(null);
        this.chatSentContent.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can reuse it.
        setRootTag(root);
        // Sets bit 0x200 so the first executeBindings runs every branch and fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Since 0x200 is part of every branch mask, any pending
                // bits are covered by the full refresh anyway.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a single observable's bit, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and nothing is stored.
        if (BR.viewModel == variableId) {
            setViewModel((c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemAnnouncementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemAnnouncementViewModel ViewModel) {
        // The field is written before the bit is set, so the rebind that follows reads the new
        // view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 matches every branch mask, so a new view model re-reads every member,
            // moves every listener to its observables and resets every view.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration or
        // updateLiveDataRegistration in executeBindings. Slot n marks bit 1 << n, so slot 4
        // (content) marks 0x10. An unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsP2P((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelRecall((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelTime((androidx.databinding.ObservableLong) object, fieldId);
            case 3 :
                return onChangeViewModelOneself((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelShowTime((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelRecallContent((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelNickName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsP2P(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsP2P, int fieldId) {
        // Only a change reported with BR._all marks the bit. Any other field id returns false and
        // leaves mDirtyFlags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecall(androidx.databinding.ObservableBoolean ViewModelRecall, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(androidx.databinding.ObservableLong ViewModelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOneself(androidx.databinding.ObservableBoolean ViewModelOneself, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(androidx.databinding.ObservableField<java.lang.String> ViewModelContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTime(androidx.databinding.ObservableBoolean ViewModelShowTime, int fieldId) {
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
    private boolean onChangeViewModelNickName(androidx.lifecycle.LiveData<java.lang.String> ViewModelNickName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means a change that arrives while views are
        // updated sets fresh bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemAnnouncementViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsP2P = null;
        java.lang.Boolean viewModelIsP2PGetValue = null;
        androidx.databinding.ObservableBoolean viewModelRecall = null;
        androidx.databinding.ObservableLong viewModelTime = null;
        long viewModelTimeGet = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNickName = null;
        androidx.databinding.ObservableBoolean viewModelOneself = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;
        java.lang.String viewModelNickNameGetValue = null;
        androidx.databinding.ObservableBoolean viewModelShowTime = null;
        java.lang.String ChatTimeUtilsMessageTimeViewModelTimeGet = null;
        java.lang.String viewModelAvatar = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelRecallContent = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRecall = false;
        java.lang.String viewModelRecallContentGetValue = null;
        c2.mobile.im.kit.binding.command.BindingCommand chatReceiveAvatarOnLongClickandroidxDatabindingViewHandler = null;
        java.lang.String viewModelContentGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRecallInt0 = false;
        c2.mobile.im.kit.binding.command.BindingCommand mViewModelSelfAvatarOnLongClick = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelP2P = false;
        c2.mobile.im.kit.binding.command.BindingCommand mViewModelMsgOnClick = null;
        c2.mobile.im.kit.binding.command.BindingCommand mViewModelAvatarOnClick = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelOneself = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelOneselfInt0 = false;
        boolean androidxDatabindingViewViewModelShowTimeInt2 = false;
        c2.mobile.im.kit.binding.command.BindingCommand chatSentAvatarOnLongClickandroidxDatabindingViewHandler = null;
        c2.mobile.im.kit.binding.command.BindingCommand mViewModelMsgLongOnClickAndroidxDatabindingViewView = null;

        // 0x3ff covers all ten bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3ffL) != 0) {



                // 0x301 is the isP2P bit plus the view model and invalidation bits. For example,
                // if only recall changed, dirtyFlags is 0x2, and among the view updates only the
                // 0x302 branch runs.
                if ((dirtyFlags & 0x301L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isP2P
                            viewModelIsP2P = viewModel.isP2P;
                        }
                        // Moves slot 0's listener to the current view model's isP2P, so a later
                        // change to it marks bit 0x1.
                        updateLiveDataRegistration(0, viewModelIsP2P);


                        if (viewModelIsP2P != null) {
                            // read viewModel.isP2P.getValue()
                            viewModelIsP2PGetValue = viewModelIsP2P.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isP2P.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelP2P = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsP2PGetValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isP2P.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelP2P = !androidxDatabindingViewDataBindingSafeUnboxViewModelP2P;
                }
                if ((dirtyFlags & 0x302L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.recall
                            viewModelRecall = viewModel.recall;
                        }
                        updateRegistration(1, viewModelRecall);


                        if (viewModelRecall != null) {
                            // read viewModel.recall.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelRecall = viewModelRecall.get();
                        }
                    // read !viewModel.recall.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRecallInt0 = !androidxDatabindingViewDataBindingSafeUnboxViewModelRecall;
                }
                if ((dirtyFlags & 0x304L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.time
                        viewModelTime = viewModel.time;
                    }
                    updateRegistration(2, viewModelTime);


                    // read androidx.databinding.ObservableLong.get()
                    viewModelTimeGet = viewModelTime != null ? viewModelTime.get() : 0;


                    // read c2.mobile.im.kit.utils.C2TimeUtils.MessageTime(viewModel.time.get())
                    ChatTimeUtilsMessageTimeViewModelTimeGet = c2.mobile.im.kit.utils.C2TimeUtils.MessageTime(viewModelTimeGet);
                }
                // The commands are plain fields, not observables, so they are read again only when
                // the view model is replaced or everything is invalidated.
                if ((dirtyFlags & 0x300L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.msgOnClick
                            mViewModelMsgOnClick = viewModel.msgOnClick;
                            // read viewModel.avatarOnClick
                            mViewModelAvatarOnClick = viewModel.avatarOnClick;
                            // read viewModel.avatarOnLongClick
                            chatReceiveAvatarOnLongClickandroidxDatabindingViewHandler = viewModel.avatarOnLongClick;
                            // read viewModel.selfAvatarOnLongClick
                            mViewModelSelfAvatarOnLongClick = viewModel.selfAvatarOnLongClick;
                            // read viewModel.msgLongOnClick
                            mViewModelMsgLongOnClickAndroidxDatabindingViewView = viewModel.msgLongOnClick;
                        }
                        // The sent avatar gets selfAvatarOnLongClick, while the received avatar
                        // gets avatarOnLongClick.
                        chatSentAvatarOnLongClickandroidxDatabindingViewHandler = mViewModelSelfAvatarOnLongClick;
                }
                if ((dirtyFlags & 0x308L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.oneself
                            viewModelOneself = viewModel.oneself;
                        }
                        updateRegistration(3, viewModelOneself);


                        if (viewModelOneself != null) {
                            // read viewModel.oneself.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelOneself = viewModelOneself.get();
                        }
                    // read !viewModel.oneself.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelOneselfInt0 = !androidxDatabindingViewDataBindingSafeUnboxViewModelOneself;
                }
                if ((dirtyFlags & 0x310L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.content
                            viewModelContent = viewModel.content;
                        }
                        updateRegistration(4, viewModelContent);


                        if (viewModelContent != null) {
                            // read viewModel.content.get()
                            viewModelContentGet = viewModelContent.get();
                        }
                }
                if ((dirtyFlags & 0x320L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showTime
                            viewModelShowTime = viewModel.showTime;
                        }
                        updateRegistration(5, viewModelShowTime);


                        if (viewModelShowTime != null) {
                            // read viewModel.showTime.get()
                            androidxDatabindingViewViewModelShowTimeInt2 = viewModelShowTime.get();
                        }
                }
                if ((dirtyFlags & 0x340L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.recallContent
                            viewModelRecallContent = viewModel.recallContent;
                        }
                        updateLiveDataRegistration(6, viewModelRecallContent);


                        if (viewModelRecallContent != null) {
                            // read viewModel.recallContent.getValue()
                            viewModelRecallContentGetValue = viewModelRecallContent.getValue();
                        }
                }
                if ((dirtyFlags & 0x380L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getAvatar()
                            viewModelAvatar = viewModel.getAvatar();
                            // read viewModel.nickName
                            viewModelNickName = viewModel.nickName;
                        }
                        updateLiveDataRegistration(7, viewModelNickName);


                        if (viewModelNickName != null) {
                            // read viewModel.nickName.getValue()
                            viewModelNickNameGetValue = viewModelNickName.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Both avatars share avatarOnClick. chatSentContent and mboundView6 share msgOnClick
            // and msgLongOnClick. Each click command is passed false.
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onLongClickCommand(this.chatReceiveAvatar, chatReceiveAvatarOnLongClickandroidxDatabindingViewHandler);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.chatReceiveAvatar, mViewModelAvatarOnClick, false);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onLongClickCommand(this.chatSentAvatar, chatSentAvatarOnLongClickandroidxDatabindingViewHandler);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.chatSentAvatar, mViewModelAvatarOnClick, false);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onLongClickCommandView(this.chatSentContent, mViewModelMsgLongOnClickAndroidxDatabindingViewView);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.chatSentContent, mViewModelMsgOnClick, false);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onLongClickCommandView(this.mboundView6, mViewModelMsgLongOnClickAndroidxDatabindingViewView);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, mViewModelMsgOnClick, false);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // Both avatars receive the same avatar and nickname values, with the two numeric
            // arguments set to 0.
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setHeadUrl(this.chatReceiveAvatar, viewModelAvatar, viewModelNickNameGetValue, 0, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatReceiveNickname, viewModelNickNameGetValue);
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setHeadUrl(this.chatSentAvatar, viewModelAvatar, viewModelNickNameGetValue, 0, 0);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // The value was negated above, so the nickname view is passed true when the chat is
            // not P2P.
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.chatReceiveNickname, androidxDatabindingViewDataBindingSafeUnboxViewModelP2P);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // The time text and its visibility use separate bits, so setting showTime does not
            // reformat the time.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ChatTimeUtilsMessageTimeViewModelTimeGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView1, androidxDatabindingViewViewModelShowTimeInt2);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // Content goes to two views at once; which of them the user sees depends on the
            // oneself and recall visibility flags applied below.
            c2.mobile.im.kit.binding.viewadapter.textView.ViewAdapter.setEmojText(this.mboundView11, viewModelContentGet, null, 0.0f, null);
            c2.mobile.im.kit.binding.viewadapter.textView.ViewAdapter.setEmojText(this.mboundView7, viewModelContentGet, null, 0.0f, null);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelRecallContentGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // recall and its negation go to these two views, so exactly one of them receives true.
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView12, androidxDatabindingViewDataBindingSafeUnboxViewModelRecall);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxViewModelRecallInt0);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // oneself and its negation split mboundView3 and mboundView8 the same way.
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxViewModelOneselfInt0);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView8, androidxDatabindingViewDataBindingSafeUnboxViewModelOneself);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isP2P
        flag 1 (0x2L): viewModel.recall
        flag 2 (0x4L): viewModel.time
        flag 3 (0x8L): viewModel.oneself
        flag 4 (0x10L): viewModel.content
        flag 5 (0x20L): viewModel.showTime
        flag 6 (0x40L): viewModel.recallContent
        flag 7 (0x80L): viewModel.nickName
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
