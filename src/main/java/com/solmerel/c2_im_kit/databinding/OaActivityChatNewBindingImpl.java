/*
 * Binds one chat screen's layout to an OAChatViewModel. The binding watches fifteen observable
 * values of the view model, and each change sets one bit in mDirtyFlags. executeBindings then
 * pushes only the affected values into the title bar, the message list, the chat input and the
 * notice views. setViewModel and invalidateAll set broad bits so that everything is reread, while
 * the observer callbacks that pass through onFieldChange set a single bit each. The quote shown in
 * the chat input also flows back to the view model through an inverse listener that writes user
 * edits into viewModel.quoteContent.
 */
package com.solmerel.c2_im_kit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import c2.mobile.im.core.Message;
import c2.mobile.im.kit.binding.viewadapter.chatinputlayout.ViewAdapter;
import c2.mobile.im.kit.binding.viewadapter.recyclerview.LayoutManagers;

import com.solmerel.c2_im_kit.BR;
import com.solmerel.c2_im_kit.R;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * Layout of mDirtyFlags: bits 0x1 through 0x4000 belong to local field ids 0 to 14 (bit = 1 << id,
 * so id 10 is 0x400), 0x8000 marks a new view model and 0x10000 a full refresh. Bits from 0x20000
 * upward are only ever set in the local copy inside executeBindings, never in the field.
 */
public class OaActivityChatNewBindingImpl extends OaActivityChatNewBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression; mapBindings puts them in slots 8 and 9 so
     * the superclass can expose them as the FrameLayout and the watermark view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chat_message_layout, 8);
        sViewsWithIds.put(R.id.watermark, 9);
    }
    // views
    @androidx.annotation.NonNull
    private final c2.mobile.im.kit.ui.custom.CustomTitleBar mboundView1;
    /**
     * Receives forwardCommand as its click handler, and its enabled state follows whether
     * viewModel.mulSelList is non-empty.
     */
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;
    /**
     * Only touched on a full refresh, where it is set to the disabled state.
     */
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView6;
    /**
     * Notice view whose text depends on isKicked and whose visibility depends on mulSelect and
     * isDismiss.
     */
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    private androidx.databinding.InverseBindingListener chatInputLayoutonQuoteContentChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the quote currently held by chatInputLayout and stores it in
        // viewModel.quoteContent. It does nothing when either the view model or that field is
        // null. Setting the field fires its callback, which marks bit 0x400, and the next pass
        // then hands the quote back to the view through setChatInputQuote.
        @Override
        public void onChange() {
            // Inverse of viewModel.quoteContent.get()
            //         is viewModel.quoteContent.set((c2.mobile.im.core.model.message.C2QuoteContent) callbackArg_0)
            c2.mobile.im.core.model.message.C2QuoteContent callbackArg_0 = c2.mobile.im.kit.binding.viewadapter.chatinputlayout.ViewAdapter.getChatInputQuote(chatInputLayout);
            // localize variables for thread safety
            // viewModel.quoteContent != null
            boolean viewModelQuoteContentJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.quoteContent
            androidx.databinding.ObservableField<c2.mobile.im.core.model.message.C2QuoteContent> viewModelQuoteContent = null;
            // viewModel
            com.solmerel.c2_im_kit.viewModel.OAChatViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelQuoteContent = viewModel.quoteContent;

                viewModelQuoteContentJavaLangObjectNull = (viewModelQuoteContent) != (null);
                if (viewModelQuoteContentJavaLangObjectNull) {




                    // The cast only restates the type that getChatInputQuote already returns.
                    viewModelQuoteContent.set(((c2.mobile.im.core.model.message.C2QuoteContent) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public OaActivityChatNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The bindings array has 10 slots, indices 0 to 9. Slots 8 and 9 come from
        // sViewsWithIds, and the others hold the bound views cast in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The 15 passed to super is the number of observable local fields, and it matches the cases 0
     * to 14 in onFieldChange. The casts rely on the slot order in the bindings array; changing the
     * layout's view order without updating these indexes breaks them.
     */
    private OaActivityChatNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 15
            , (c2.mobile.im.kit.section.chat.message.view.input.ChatInputLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (c2.mobile.im.kit.ui.view.ScrollableWatermarkView) bindings[9]
            );
        // Clears the tag the layout used to locate each bound view, so the views carry no leftover
        // binding tags.
        this.chatInputLayout.setTag(null);
        this.mboundView1 = (c2.mobile.im.kit.ui.custom.CustomTitleBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.messageRecycler.setTag(null);
        this.multipleChoiceContainer.setTag(null);
        this.root.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones initial value with the full-refresh bit and schedules the first
        // bind, so every adapter call in executeBindings runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every write to mDirtyFlags takes this same lock, so bits set from observer callbacks
        // cannot be lost against executeBindings clearing the field.
        synchronized(this) {
                // 0x10000 is the full-refresh bit. Every mask in executeBindings includes it, and
                // the block for mboundView6 and the layout manager tests it alone, so
                // that block runs only after invalidateAll.
                mDirtyFlags = 0x10000L;
        }
        // Schedules executeBindings rather than running it immediately, so several invalidations
        // close together end in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, whether from a field change, a new view model or a full refresh,
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable this layout declares; any other id returns false and
        // nothing changes.
        if (BR.viewModel == variableId) {
            // An object of the wrong type fails here with a ClassCastException rather than being
            // ignored.
            setViewModel((com.solmerel.c2_im_kit.viewModel.OAChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.solmerel.c2_im_kit.viewModel.OAChatViewModel ViewModel) {
        // The field is assigned before the bit is set, so the executeBindings pass that sees
        // 0x8000 already reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8000 is in every view-model mask in executeBindings, so a new model rereads
            // all values and re-registers every observer. The block guarded by 0x10000 alone is
            // the only part left out.
            mDirtyFlags |= 0x8000L;
        }
        // Lets anything observing this binding's viewModel property learn that it changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each registered observable's local id to its handler. Those ids come from the
        // updateRegistration and updateLiveDataRegistration calls in executeBindings, so the two
        // numberings must stay in step.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSessionId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsInit((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsBanned((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsKicked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelMulSelList((androidx.databinding.ObservableList<c2.mobile.im.kit.section.chat.message.viewmodel.ChatBaseItemViewModel>) object, fieldId);
            case 5 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsDismiss((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelScrollPos((c2.mobile.im.kit.bus.event.SingleLiveEvent<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelAtMember((androidx.lifecycle.LiveData<c2.mobile.im.core.model.user.C2Member>) object, fieldId);
            case 9 :
                return onChangeViewModelRole((androidx.lifecycle.LiveData<c2.mobile.im.core.model.user.C2RoleType>) object, fieldId);
            case 10 :
                return onChangeViewModelQuoteContent((androidx.databinding.ObservableField<c2.mobile.im.core.model.message.C2QuoteContent>) object, fieldId);
            case 11 :
                return onChangeViewModelMessagelist((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<c2.mobile.im.kit.section.chat.message.viewmodel.ChatBaseItemViewModel>) object, fieldId);
            case 12 :
                return onChangeViewModelMulSelect((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelMemberList((androidx.lifecycle.LiveData<java.util.List<c2.mobile.im.core.model.user.C2Member>>) object, fieldId);
            case 14 :
                return onChangeViewModelEmoticonLiveData((androidx.lifecycle.LiveData<java.util.List<c2.mobile.im.core.model.session.emoji.C2AssetEmoticon>>) object, fieldId);
        }
        // Returning false tells the caller that no rebind is needed.
        return false;
    }
    /**
     * Each handler marks its bit only for BR._all, the id these observables report whole-value
     * changes with. Any other field id returns false and leaves the flags alone. Returning true
     * makes the superclass request a rebind.
     */
    private boolean onChangeViewModelSessionId(androidx.databinding.ObservableField<java.lang.String> ViewModelSessionId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsInit(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsInit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBanned(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsBanned, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsKicked(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsKicked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Adding or removing entries in the list marks 0x10, so the size-is-non-zero test for
     * mboundView5 is run again on the next pass.
     */
    private boolean onChangeViewModelMulSelList(androidx.databinding.ObservableList<c2.mobile.im.kit.section.chat.message.viewmodel.ChatBaseItemViewModel> ViewModelMulSelList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is part of mask 0x19040, so a change here recomputes both chat input visibility and
     * notice visibility.
     */
    private boolean onChangeViewModelIsDismiss(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsDismiss, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScrollPos(c2.mobile.im.kit.bus.event.SingleLiveEvent<java.lang.Integer> ViewModelScrollPos, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAtMember(androidx.lifecycle.LiveData<c2.mobile.im.core.model.user.C2Member> ViewModelAtMember, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRole(androidx.lifecycle.LiveData<c2.mobile.im.core.model.user.C2RoleType> ViewModelRole, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires both for outside updates and for the inverse listener's own writes, which makes the
     * quote round trip back into the input view.
     */
    private boolean onChangeViewModelQuoteContent(androidx.databinding.ObservableField<c2.mobile.im.core.model.message.C2QuoteContent> ViewModelQuoteContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reacts to changes in the list's contents as well. The next pass calls setAdapter again with
     * the same item binding, list and adapter.
     */
    private boolean onChangeViewModelMessagelist(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<c2.mobile.im.kit.section.chat.message.viewmodel.ChatBaseItemViewModel> ViewModelMessagelist, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 is in masks 0x19040 and 0x19000, so toggling multi-select updates the chat input,
     * the notice view and the multiple-choice container together.
     */
    private boolean onChangeViewModelMulSelect(androidx.databinding.ObservableBoolean ViewModelMulSelect, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMemberList(androidx.lifecycle.LiveData<java.util.List<c2.mobile.im.core.model.user.C2Member>> ViewModelMemberList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmoticonLiveData(androidx.lifecycle.LiveData<java.util.List<c2.mobile.im.core.model.session.emoji.C2AssetEmoticon>> ViewModelEmoticonLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each guarded block reads view-model values only when its mask matches the snapshot, and the
     * adapter calls below use the same masks. A mask combines one field bit with 0x8000 and
     * 0x10000, so 0x18004 runs on a full refresh, on a new view model, or when isBanned changes.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and zeroes them under the lock. A change that arrives while this pass
        // runs sets fresh bits and schedules another pass instead of being cleared by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works against one view model even if
        // setViewModel runs at the same time. When it is null, every local keeps its default of
        // null, false or 0, and those defaults go to the adapters.
        com.solmerel.c2_im_kit.viewModel.OAChatViewModel viewModel = mViewModel;
        c2.mobile.im.kit.binding.command.BindingCommand<java.lang.Integer> chatEnterState = null;
        c2.mobile.im.kit.binding.command.BindingCommand<java.lang.Void> chatInputAnimaEnd = null;
        c2.mobile.im.kit.binding.command.BindingCommand<java.util.List<java.lang.Integer>> itemsVisible = null;
        c2.mobile.im.kit.binding.command.BindingCommand<java.lang.Integer> chatInputStateChange = null;
        c2.mobile.im.kit.binding.command.BindingCommand<java.lang.Void> heightChange = null;
        c2.mobile.im.kit.binding.command.BindingCommand<java.lang.Integer> onRecordStatus = null;
        c2.mobile.im.kit.binding.command.BindingCommand<java.lang.Void> forwardCommand = null;
        c2.mobile.im.kit.binding.command.BindingCommand<java.lang.Boolean> scrollTop = null;
        c2.mobile.im.kit.binding.command.BindingCommand<java.lang.Boolean> scrollBottom = null;
        c2.mobile.im.kit.binding.command.BindingCommand<java.lang.Void> backUp = null;
        c2.mobile.im.kit.binding.command.BindingCommand<c2.mobile.im.core.Message> msgSendCommand = null;
        c2.mobile.im.kit.binding.command.BindingCommand<java.lang.Integer> onRecordVolume = null;
        c2.mobile.im.kit.binding.command.BindingCommand<java.lang.Integer> onMenuClick = null;
        c2.mobile.im.kit.binding.command.BindingCommand<java.lang.Void> jumpSetting = null;
        androidx.databinding.ObservableField<java.lang.String> sessionId = null;
        java.lang.String sessionIdGet = null;
        androidx.lifecycle.LiveData<c2.mobile.im.core.model.user.C2RoleType> role = null;
        c2.mobile.im.core.model.user.C2RoleType roleGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<c2.mobile.im.core.model.user.C2Member>> memberList = null;
        java.util.List<c2.mobile.im.core.model.user.C2Member> memberListGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<c2.mobile.im.core.model.session.emoji.C2AssetEmoticon>> emoticonLiveData = null;
        java.util.List<c2.mobile.im.core.model.session.emoji.C2AssetEmoticon> emoticonLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> isInit = null;
        java.lang.Boolean isInitGetValue = null;
        boolean android_databinding_adaptersViewDataBindingSafeUnboxIsInitGetValue1 = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> isBanned = null;
        java.lang.Boolean isBannedGetValue = null;
        boolean android_databinding_adaptersViewDataBindingSafeUnboxIsBannedGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> isKicked = null;
        java.lang.Boolean isKickedGetValue = null;
        boolean android_databinding_adaptersViewDataBindingSafeUnboxIsKickedGetValue = false;
        java.lang.String isKickedNoticeText = null;
        androidx.databinding.ObservableList<c2.mobile.im.kit.section.chat.message.viewmodel.ChatBaseItemViewModel> viewModelMulSelList = null;
        int viewModelMulSelListSize = 0;
        boolean viewModelMulSelListSizeJavaLangObjectRbraceNotEqual0 = false;
        androidx.lifecycle.LiveData<java.lang.String> title = null;
        java.lang.String titleGetValue = null;
        c2.mobile.im.kit.bus.event.SingleLiveEvent<java.lang.Integer> scrollPos = null;
        java.lang.Integer scrollPosGetValue = null;
        int android_databinding_adaptersViewDataBindingSafeUnboxScrollPosGetValue = 0;
        androidx.lifecycle.LiveData<c2.mobile.im.core.model.user.C2Member> atMember = null;
        c2.mobile.im.core.model.user.C2Member atMemberGetValue = null;
        androidx.databinding.ObservableField<c2.mobile.im.core.model.message.C2QuoteContent> quoteContent = null;
        c2.mobile.im.core.model.message.C2QuoteContent quoteContentGet = null;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<c2.mobile.im.kit.section.chat.message.viewmodel.ChatBaseItemViewModel> viewModelMessagelist = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter viewModelMAdapter = null;
        androidx.databinding.ObservableBoolean mulSelect = null;
        boolean viewModelMulSelectGet = false;
        boolean viewModelMulSelectGetJavaLangObjectRbraceNot = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> isDismiss = null;
        java.lang.Boolean isDismissGetValue1 = null;
        boolean android_databinding_adaptersViewDataBindingSafeUnboxViewModelIsDismissGetValue1 = false;
        boolean androidDatabindingAdaptersViewDataBindingSafeUnboxViewModelIsDismissGetValueJavaLangObjectRbraceNot1 = false;
        boolean chatInputLayoutVisible = false;
        boolean noticeTextVisible = false;

        // 0x1ffff covers all seventeen input bits, so nothing is read unless at least one is set.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            // Commands are plain fields that are not observed, so they are only reread on a full
            // refresh or when the view model is replaced. Reassigning one on the same model is not
            // noticed.
            if ((dirtyFlags & 0x18000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.chatEnterState
                        chatEnterState = viewModel.chatEnterState;
                        // read viewModel.chatInputAnimaEnd
                        chatInputAnimaEnd = viewModel.chatInputAnimaEnd;
                        // read viewModel.itemsVisible
                        itemsVisible = viewModel.itemsVisible;
                        // read viewModel.chatInputStateChange
                        chatInputStateChange = viewModel.chatInputStateChange;
                        // read viewModel.heightChange
                        heightChange = viewModel.heightChange;
                        // read viewModel.onRecordStatus
                        onRecordStatus = viewModel.onRecordStatus;
                        // read viewModel.forwardCommand
                        forwardCommand = viewModel.forwardCommand;
                        // read viewModel.scrollTop
                        scrollTop = viewModel.scrollTop;
                        // read viewModel.scrollBottom
                        scrollBottom = viewModel.scrollBottom;
                        // read viewModel.backUp
                        backUp = viewModel.backUp;
                        // read viewModel.msgSendCommand
                        msgSendCommand = viewModel.msgSendCommand;
                        // read viewModel.onRecordVolume
                        onRecordVolume = viewModel.onRecordVolume;
                        // read viewModel.onMenuClick
                        onMenuClick = viewModel.onMenuClick;
                        // read viewModel.jumpSetting
                        jumpSetting = viewModel.jumpSetting;
                    }
            }
            // 0x1e201 joins sessionId (0x1), role (0x200), memberList (0x2000) and
            // emoticonLiveData (0x4000). A change to any one of them rereads all four, because
            // chatInputInit takes them together.
            if ((dirtyFlags & 0x1e201L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.sessionId
                        sessionId = viewModel.sessionId;
                        // read viewModel.role
                        role = viewModel.role;
                        // read viewModel.memberList
                        memberList = viewModel.memberList;
                        // read viewModel.emoticonLiveData
                        emoticonLiveData = viewModel.emoticonLiveData;
                    }

                    // Registering under the id that onFieldChange expects swaps the observer to
                    // the current object; passing null removes the old registration.
                    updateRegistration(0, sessionId);
                    // LiveData sources only report changes into onFieldChange once the binding has
                    // a lifecycle owner.
                    updateLiveDataRegistration(9, role);
                    updateLiveDataRegistration(13, memberList);
                    updateLiveDataRegistration(14, emoticonLiveData);


                    // Each value is read only when its holder exists, so a missing holder passes
                    // null to chatInputInit.
                    if (sessionId != null) {
                        // read viewModel.sessionId.get()
                        sessionIdGet = sessionId.get();
                    }
                    if (role != null) {
                        // read viewModel.role.getValue()
                        roleGetValue = role.getValue();
                    }
                    if (memberList != null) {
                        // read viewModel.memberList.getValue()
                        memberListGetValue = memberList.getValue();
                    }
                    if (emoticonLiveData != null) {
                        // read viewModel.emoticonLiveData.getValue()
                        emoticonLiveDataGetValue = emoticonLiveData.getValue();
                    }
            }
            // A null or unset isInit unboxes to false below, so setRightItemVisible receives
            // false.
            if ((dirtyFlags & 0x18002L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isInit
                        isInit = viewModel.isInit;
                    }

                    updateLiveDataRegistration(1, isInit);


                    if (isInit != null) {
                        // read viewModel.isInit.getValue()
                        isInitGetValue = isInit.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isInit.getValue())
                    android_databinding_adaptersViewDataBindingSafeUnboxIsInitGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(isInitGetValue);
            }
            // isBanned is handled the same way: null becomes false before it reaches
            // setSessionBanned.
            if ((dirtyFlags & 0x18004L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isBanned
                        isBanned = viewModel.isBanned;
                    }

                    updateLiveDataRegistration(2, isBanned);


                    if (isBanned != null) {
                        // read viewModel.isBanned.getValue()
                        isBannedGetValue = isBanned.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isBanned.getValue())
                    android_databinding_adaptersViewDataBindingSafeUnboxIsBannedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(isBannedGetValue);
            }
            // The unboxed isKicked value chooses which of two fixed notice strings the notice view
            // shows.
            if ((dirtyFlags & 0x18008L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isKicked
                        isKicked = viewModel.isKicked;
                    }

                    updateLiveDataRegistration(3, isKicked);


                    if (isKicked != null) {
                        // read viewModel.isKicked.getValue()
                        isKickedGetValue = isKicked.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isKicked.getValue())
                    android_databinding_adaptersViewDataBindingSafeUnboxIsKickedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(isKickedGetValue);
                if((dirtyFlags & 0x18008L) != 0) {
                    // These branch bits are set only in the local copy and never stored back into
                    // mDirtyFlags.
                    if(android_databinding_adaptersViewDataBindingSafeUnboxIsKickedGetValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                    // notice shown in place of the input when the group chat can no longer be used
                    isKickedNoticeText = android_databinding_adaptersViewDataBindingSafeUnboxIsKickedGetValue
                            ? "\u65e0\u6cd5\u5728\u5df2\u9000\u51fa\u7684\u7fa4\u804a\u4e2d\u53d1\u9001\u6d88\u606f"
                            : "\u65e0\u6cd5\u5728\u5df2\u89e3\u6563\u7684\u7fa4\u804a\u4e2d\u53d1\u9001\u6d88\u606f";
            }
            // A null list leaves the size at 0, so the menu on mboundView5 is disabled. With three
            // selected items the size is 3, the test gives true, and it is enabled.
            if ((dirtyFlags & 0x18010L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.mulSelList
                        viewModelMulSelList = viewModel.mulSelList;
                    }

                    updateRegistration(4, viewModelMulSelList);


                    if (viewModelMulSelList != null) {
                        // read viewModel.mulSelList.size()
                        viewModelMulSelListSize = viewModelMulSelList.size();
                    }
                    // read viewModel.mulSelList.size() != 0
                    viewModelMulSelListSizeJavaLangObjectRbraceNotEqual0 = (viewModelMulSelListSize) != (0);
            }
            // The title may be null, and it is passed to setTitle as it is.
            if ((dirtyFlags & 0x18020L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.title
                        title = viewModel.title;
                    }

                    updateLiveDataRegistration(5, title);


                    if (title != null) {
                        // read viewModel.title.getValue()
                        titleGetValue = title.getValue();
                    }
            }
            // scrollPos is a SingleLiveEvent. Its value unboxes to 0 when null, so scrollPos on
            // the recycler receives 0 in that case.
            if ((dirtyFlags & 0x18080L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.scrollPos
                        scrollPos = viewModel.scrollPos;
                    }

                    updateLiveDataRegistration(7, scrollPos);


                    if (scrollPos != null) {
                        // read viewModel.scrollPos.getValue()
                        scrollPosGetValue = scrollPos.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.scrollPos.getValue())
                    android_databinding_adaptersViewDataBindingSafeUnboxScrollPosGetValue = androidx.databinding.ViewDataBinding.safeUnbox(scrollPosGetValue);
            }
            // atMember's value is passed through to setAtUser, including null.
            if ((dirtyFlags & 0x18100L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.atMember
                        atMember = viewModel.atMember;
                    }

                    updateLiveDataRegistration(8, atMember);


                    if (atMember != null) {
                        // read viewModel.atMember.getValue()
                        atMemberGetValue = atMember.getValue();
                    }
            }
            // Registered under id 10, the same field the inverse listener writes to.
            if ((dirtyFlags & 0x18400L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.quoteContent
                        quoteContent = viewModel.quoteContent;
                    }

                    updateRegistration(10, quoteContent);


                    if (quoteContent != null) {
                        // read viewModel.quoteContent.get()
                        quoteContentGet = quoteContent.get();
                    }
            }
            // Only messagelist is observed; itemBinding and mAdapter are plain fields read
            // alongside it.
            if ((dirtyFlags & 0x18800L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.messagelist
                        viewModelMessagelist = viewModel.messagelist;
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.mAdapter
                        viewModelMAdapter = viewModel.mAdapter;
                    }

                    updateRegistration(11, viewModelMessagelist);
            }
            // 0x19040 joins mulSelect (0x1000) and isDismiss (0x40) with the broad bits, because
            // the visibility of the input and the notice depends on both values.
            if ((dirtyFlags & 0x19040L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.mulSelect
                        mulSelect = viewModel.mulSelect;
                    }

                    updateRegistration(12, mulSelect);


                    if (mulSelect != null) {
                        // read viewModel.mulSelect.get()
                        viewModelMulSelectGet = mulSelect.get();
                    }
                    // read !viewModel.mulSelect.get()
                    viewModelMulSelectGetJavaLangObjectRbraceNot = !viewModelMulSelectGet;
                // When multi-select is off, 0x100000 and 0x400000 are set so the block below reads
                // isDismiss. When it is on, isDismiss is not read and both visibility results come
                // out false.
                if((dirtyFlags & 0x19040L) != 0) {
                    if(viewModelMulSelectGetJavaLangObjectRbraceNot) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                    }
                }
            }
        }

        // Only reachable through the bits set just above, so isDismiss is read only outside
        // multi-select mode.
        if ((dirtyFlags & 0x500000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isDismiss
                    isDismiss = viewModel.isDismiss;
                }

                // Because this line is skipped while multi-select is on, the isDismiss
                // registration made on an earlier pass stays in place.
                updateLiveDataRegistration(6, isDismiss);


                if (isDismiss != null) {
                    // read viewModel.isDismiss.getValue()
                    isDismissGetValue1 = isDismiss.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isDismiss.getValue())
                android_databinding_adaptersViewDataBindingSafeUnboxViewModelIsDismissGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(isDismissGetValue1);

            // The negated value feeds chatInputLayoutVisible.
            if ((dirtyFlags & 0x100000L) != 0) {
                // read !viewModel.isDismiss.getValue()
                androidDatabindingAdaptersViewDataBindingSafeUnboxViewModelIsDismissGetValueJavaLangObjectRbraceNot1 = !android_databinding_adaptersViewDataBindingSafeUnboxViewModelIsDismissGetValue1;
            }
        }
        // With multi-select off and isDismiss true, the input is hidden and the notice is shown.
        // With isDismiss false or null it is the reverse. With multi-select on, both are false.
        if ((dirtyFlags & 0x19040L) != 0) {
                // read !viewModel.mulSelect.get() ? !viewModel.isDismiss.getValue() : false
                chatInputLayoutVisible = viewModelMulSelectGetJavaLangObjectRbraceNot ? androidDatabindingAdaptersViewDataBindingSafeUnboxViewModelIsDismissGetValueJavaLangObjectRbraceNot1 : false;
                // read !viewModel.mulSelect.get() ? viewModel.isDismiss.getValue() : false
                noticeTextVisible = viewModelMulSelectGetJavaLangObjectRbraceNot ? android_databinding_adaptersViewDataBindingSafeUnboxViewModelIsDismissGetValue1 : false;
        }
        // batch finished
        if ((dirtyFlags & 0x18100L) != 0) {
            // api target 1

            c2.mobile.im.kit.binding.viewadapter.chatinputlayout.ViewAdapter.setAtUser(this.chatInputLayout, atMemberGetValue);
        }
        // Sends the unboxed banned flag, so null arrives as false.
        if ((dirtyFlags & 0x18004L) != 0) {
            // api target 1

            c2.mobile.im.kit.binding.viewadapter.chatinputlayout.ViewAdapter.setSessionBanned(this.chatInputLayout, android_databinding_adaptersViewDataBindingSafeUnboxIsBannedGetValue);
        }
        // Installs every command the view model holds onto the views, once per refresh or
        // view-model change.
        if ((dirtyFlags & 0x18000L) != 0) {
            // api target 1

            c2.mobile.im.kit.binding.viewadapter.chatinputlayout.ViewAdapter.setChatEnterStateListener(this.chatInputLayout, chatEnterState);
            c2.mobile.im.kit.binding.viewadapter.chatinputlayout.ViewAdapter.setChatInputAnimationEnd(this.chatInputLayout, chatInputAnimaEnd);
            c2.mobile.im.kit.binding.viewadapter.chatinputlayout.ViewAdapter.setChatInputStateListener(this.chatInputLayout, chatInputStateChange);
            // Passing the inverse listener is what lets quote edits made in the input flow back
            // into viewModel.quoteContent.
            c2.mobile.im.kit.binding.viewadapter.chatinputlayout.ViewAdapter.setChatInputListener(this.chatInputLayout, null, msgSendCommand, onMenuClick, onRecordStatus, onRecordVolume, chatInputLayoutonQuoteContentChanged);
            c2.mobile.im.kit.binding.viewadapter.customview.ViewAdapter.setViewOnClick(this.mboundView1, backUp, jumpSetting, null);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, forwardCommand, false);
            // heightChange is attached to the message recycler, not to the input.
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.setChangeListener(this.messageRecycler, heightChange);
            c2.mobile.im.kit.binding.viewadapter.recyclerview.ViewAdapter.setScrollBottomHeight(this.messageRecycler, scrollBottom);
            c2.mobile.im.kit.binding.viewadapter.recyclerview.ViewAdapter.setScrollHeight(this.messageRecycler, scrollTop);
            c2.mobile.im.kit.binding.viewadapter.recyclerview.ViewAdapter.setItemsVisible(this.messageRecycler, itemsVisible);
        }
        // Pushes the stored quote into the input, including values the inverse listener itself
        // just wrote.
        if ((dirtyFlags & 0x18400L) != 0) {
            // api target 1

            c2.mobile.im.kit.binding.viewadapter.chatinputlayout.ViewAdapter.setChatInputQuote(this.chatInputLayout, quoteContentGet);
        }
        // chatInputLayout appears or hides from the bottom edge, and the notice view's visibility
        // changes in the same step.
        if ((dirtyFlags & 0x19040L) != 0) {
            // api target 1

            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.visiblefromBottom(this.chatInputLayout, chatInputLayoutVisible);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView7, noticeTextVisible);
        }
        // Called with all four current values together whenever any of them or the view model
        // changes.
        if ((dirtyFlags & 0x1e201L) != 0) {
            // api target 1

            c2.mobile.im.kit.binding.viewadapter.chatinputlayout.ViewAdapter.chatInputInit(this.chatInputLayout, sessionIdGet, memberListGetValue, roleGetValue, emoticonLiveDataGetValue);
        }
        // Runs only for the title bit and the broad bits, so other changes leave the title alone.
        if ((dirtyFlags & 0x18020L) != 0) {
            // api target 1

            c2.mobile.im.kit.binding.viewadapter.customview.ViewAdapter.setTitle(this.mboundView1, titleGetValue);
        }
        // The right-hand item of the title bar follows isInit, which is false until that LiveData
        // holds true.
        if ((dirtyFlags & 0x18002L) != 0) {
            // api target 1

            c2.mobile.im.kit.binding.viewadapter.customview.ViewAdapter.setRightItemVisible(this.mboundView1, android_databinding_adaptersViewDataBindingSafeUnboxIsInitGetValue1);
        }
        // Enabled only when at least one message is in mulSelList.
        if ((dirtyFlags & 0x18010L) != 0) {
            // api target 1

            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.selectMessageMenuEnable(this.mboundView5, viewModelMulSelListSizeJavaLangObjectRbraceNotEqual0);
        }
        // These run only on a full refresh. A later setViewModel does not re-disable mboundView6
        // or replace the vertical, non-reversed layout manager.
        if ((dirtyFlags & 0x10000L) != 0) {
            // api target 1

            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.selectMessageMenuEnable(this.mboundView6, false);
            // A vertical linear layout manager with reverse layout turned off, set once per full
            // refresh.
            c2.mobile.im.kit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.messageRecycler, c2.mobile.im.kit.binding.viewadapter.recyclerview.LayoutManagers.linear(RecyclerView.VERTICAL, false));
        }
        // Shows the multiple-choice container exactly when multi-select is on. In that same state
        // the chat input was hidden above.
        if ((dirtyFlags & 0x19000L) != 0) {
            // api target 1

            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.visiblefromBottom(this.multipleChoiceContainer, viewModelMulSelectGet);
        }
        // Binds the list, item binding and adapter from the view model, passing null for the
        // remaining optional arguments.
        if ((dirtyFlags & 0x18800L) != 0) {
            // api target 1

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.messageRecycler, viewModelItemBinding, viewModelMessagelist, viewModelMAdapter, null, null, null);
        }
        // Sets the notice text chosen from isKicked; the notice's visibility is handled
        // separately.
        if ((dirtyFlags & 0x18008L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, isKickedNoticeText);
        }
        // Receives 0 when the event holds no value.
        if ((dirtyFlags & 0x18080L) != 0) {
            // api target 1

            c2.mobile.im.kit.binding.viewadapter.recyclerview.ViewAdapter.scrollPos(this.messageRecycler, android_databinding_adaptersViewDataBindingSafeUnboxScrollPosGetValue);
        }
    }
}
