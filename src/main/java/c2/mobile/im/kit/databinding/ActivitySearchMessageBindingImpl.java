/*
 * Binds the search-message screen layout to a SearchMessageViewModel. Each observable the view
 * model exposes is registered under a local field id from 0 to 10, whose change handler ORs one
 * bit into mDirtyFlags. executeBindings later pushes only the values whose bits are set into the
 * title bar, chat input, message list and multi-select buttons. Bit 0x1000 marks a full
 * invalidation and is in every mask, while 0x800 marks a new view model and is in every mask
 * except the one for fixed settings. The chat input's quote flows both ways: the inverse listener
 * copies quotes the input reports back into viewModel.quoteContent, which then feeds
 * setChatInputQuote.
 */
package c2.mobile.im.kit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import c2.mobile.im.core.Message;
import c2.mobile.im.core.model.message.C2QuoteContent;
import c2.mobile.im.core.model.session.emoji.C2AssetEmoticon;
import c2.mobile.im.core.model.user.C2Member;
import c2.mobile.im.core.model.user.C2RoleType;
import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.bus.event.SingleLiveEvent;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatBaseItemViewModel;
import c2.mobile.im.kit.section.chat.search.message.SearchMessageViewModel;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

public class ActivitySearchMessageBindingImpl extends ActivitySearchMessageBinding {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found only by id go to slots 8 and 9 of the bindings array, which the constructor
     * passes to the parent as chatMessageLayout and watermark.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot indices here must match the bindings[] indices read in the private constructor.
        sViewsWithIds.put(R.id.chat_message_layout, 8);
        sViewsWithIds.put(R.id.watermark, 9);
    }

    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;
    /**
     * mboundView6 and mboundView7 are only ever disabled, during a full invalidation, while
     * mboundView5 gets the forward command and is enabled only when mulSelList is non-empty.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView7;
    /**
     * Title bar that receives the title text, the back and settings click commands and a fixed
     * right icon.
     */
    @NonNull
    private final c2.mobile.im.kit.ui.custom.CustomTitleBar mboundView1;
    /**
     * Passed as the last argument of setChatInputListener, so the chat input calls it when its
     * quote changes; it reads the quote from the view and stores it in viewModel.quoteContent.
     */
    private InverseBindingListener chatInputLayoutonQuoteContentChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.quoteContent.get()
            //         is viewModel.quoteContent.set((c2.mobile.im.core.model.message.C2QuoteContent) callbackArg_0)
            C2QuoteContent quoteContent = c2.mobile.im.kit.binding.viewadapter.chatinputlayout.ViewAdapter.getChatInputQuote(chatInputLayout);
            // localize variables for thread safety
            // viewModel.quoteContent != null
            boolean viewModelQuoteContentJavaLangObjectNull = false;
            // viewModel.quoteContent
            ObservableField<c2.mobile.im.core.model.message.C2QuoteContent> viewModelQuoteContent = null;
            // viewModel
            c2.mobile.im.kit.section.chat.search.message.SearchMessageViewModel viewModel = mViewModel;



            // If there is no view model or no quoteContent field, the quote from the view is
            // dropped.
            viewModelQuoteContentJavaLangObjectNull = (viewModel) != (null);
            if (viewModelQuoteContentJavaLangObjectNull) {


                viewModelQuoteContent = viewModel.quoteContent;

                viewModelQuoteContentJavaLangObjectNull = (viewModelQuoteContent) != (null);
                if (viewModelQuoteContentJavaLangObjectNull) {




                    // Setting the field fires registration 6, which marks bit 0x40 and reapplies
                    // the same quote through setChatInputQuote.
                    viewModelQuoteContent.set(quoteContent);
                }
            }
        }
    };

    // update flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root layout and fills a 10-slot array of views, indexed as in
     * sViewsWithIds and the casts below.
     */
    public ActivitySearchMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivitySearchMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots, one for each case of onFieldChange.
        super(bindingComponent, root, 11
                , (c2.mobile.im.kit.section.chat.message.view.input.ChatInputLayout) bindings[3]
                , (android.widget.FrameLayout) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[0]
                , (c2.mobile.im.kit.ui.view.ScrollableWatermarkView) bindings[9]
        );
        // Bound views have their tags cleared once mapped, and setRootTag records this binding on
        // the root view.
        this.chatInputLayout.setTag(null);
        this.mboundView1 = (c2.mobile.im.kit.ui.custom.CustomTitleBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.messageRecycler.setTag(null);
        this.multipleChoiceContainer.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // Ends construction with a full invalidation, so the first executeBindings runs every
        // block, including the fixed settings under 0x1000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x1000 is in every mask, so any bits set earlier are
            // covered anyway.
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true whenever any dirty bit is set; there are no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((c2.mobile.im.kit.section.chat.search.message.SearchMessageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the view model first so the rebind sees it. Bit 0x800 is in every mask except 0x1000,
     * so everything but the fixed title-bar, menu and layout-manager settings is re-read.
     */
    public void setViewModel(@Nullable c2.mobile.im.kit.section.chat.search.message.SearchMessageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        // Informs listeners on this binding's viewModel property, then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration or updateLiveDataRegistration in
        // executeBindings; a true return tells the framework a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSessionId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelMulSelList((androidx.databinding.ObservableList<c2.mobile.im.kit.section.chat.message.viewmodel.ChatBaseItemViewModel>) object, fieldId);
            case 2:
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelScrollPos((c2.mobile.im.kit.bus.event.SingleLiveEvent<java.lang.Integer>) object, fieldId);
            case 4:
                return onChangeViewModelAtMember((androidx.lifecycle.LiveData<c2.mobile.im.core.model.user.C2Member>) object, fieldId);
            case 5:
                return onChangeViewModelRole((androidx.lifecycle.LiveData<c2.mobile.im.core.model.user.C2RoleType>) object, fieldId);
            case 6:
                return onChangeViewModelQuoteContent((androidx.databinding.ObservableField<c2.mobile.im.core.model.message.C2QuoteContent>) object, fieldId);
            case 7:
                return onChangeViewModelMessagelist((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<c2.mobile.im.kit.section.chat.message.viewmodel.ChatBaseItemViewModel>) object, fieldId);
            case 8:
                return onChangeViewModelMulSelect((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9:
                return onChangeViewModelMemberList((androidx.lifecycle.LiveData<java.util.List<c2.mobile.im.core.model.user.C2Member>>) object, fieldId);
            case 10:
                return onChangeViewModelEmoticonLiveData((androidx.lifecycle.LiveData<java.util.List<c2.mobile.im.core.model.session.emoji.C2AssetEmoticon>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSessionId(androidx.databinding.ObservableField<java.lang.String> ViewModelSessionId, int fieldId) {
        // Only whole-object notifications (BR._all) count; any other property id returns false and
        // triggers no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMulSelList(androidx.databinding.ObservableList<c2.mobile.im.kit.section.chat.message.viewmodel.ChatBaseItemViewModel> ViewModelMulSelList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x2 drives only the enabled state of mboundView5.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelScrollPos(c2.mobile.im.kit.bus.event.SingleLiveEvent<java.lang.Integer> ViewModelScrollPos, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x8 drives only smoothScrollPos on the message list.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAtMember(androidx.lifecycle.LiveData<c2.mobile.im.core.model.user.C2Member> ViewModelAtMember, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRole(androidx.lifecycle.LiveData<c2.mobile.im.core.model.user.C2RoleType> ViewModelRole, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelQuoteContent(androidx.databinding.ObservableField<c2.mobile.im.core.model.message.C2QuoteContent> ViewModelQuoteContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMessagelist(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<c2.mobile.im.kit.section.chat.message.viewmodel.ChatBaseItemViewModel> ViewModelMessagelist, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x80 reruns setAdapter along with the view model's itemBinding and adapter.
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMulSelect(androidx.databinding.ObservableBoolean ViewModelMulSelect, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x100 toggles between the chat input and the multi-select bar.
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMemberList(androidx.lifecycle.LiveData<java.util.List<c2.mobile.im.core.model.user.C2Member>> ViewModelMemberList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmoticonLiveData(androidx.lifecycle.LiveData<java.util.List<c2.mobile.im.core.model.session.emoji.C2AssetEmoticon>> ViewModelEmoticonLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so every block in this pass uses the same instance.
        SearchMessageViewModel viewModel = mViewModel;
        // field initiate
        BindingCommand<Integer> chatEnterState = null;
        BindingCommand<Void> chatInputAnimaEnd = null;
        BindingCommand<List<Integer>> itemsVisible = null;
        BindingCommand<Integer> chatInputStateChange = null;
        BindingCommand<Void> heightChange = null;
        BindingCommand<Integer> onRecordStatus = null;
        BindingCommand<Void> forwardCommand = null;
        BindingCommand<Void> backUp = null;
        BindingCommand<Message> msgSendCommand = null;
        BindingCommand<Integer> onRecordVolume = null;
        BindingCommand<Integer> onMenuClick = null;
        BindingCommand<Void> jumpSetting = null;
        String viewModelSessionIdGet = null;
        C2RoleType viewModelRoleValue = null;
        List<C2Member> viewModelMemberListValue = null;
        List<C2AssetEmoticon> viewModelEmoticonLiveDataValue = null;
        boolean hasMulSel = false;
        String viewModelTitleValue = null;
        int viewModelScrollPosValue = 0;
        C2Member viewModelAtMemberValue = null;
        C2QuoteContent viewModelQuoteContentGet = null;
        DiffObservableList viewModelMessagelist = null;
        ItemBinding itemBinding = null;
        BindingRecyclerViewAdapter adapter = null;
        boolean viewModelMulSelectGet = false;
        boolean notViewModelMulSelectGet = false;
        // value if block
        if ((dirtyFlags & 0x1fffL) != 0) {
            // The commands are plain fields rather than observables, so they are re-read only when
            // the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x1800L) != 0 && viewModel != null) {
                chatEnterState = viewModel.chatEnterState;
                chatInputAnimaEnd = viewModel.chatInputAnimaEnd;
                itemsVisible = viewModel.itemsVisible;
                chatInputStateChange = viewModel.chatInputStateChange;
                heightChange = viewModel.heightChange;
                onRecordStatus = viewModel.onRecordStatus;
                forwardCommand = viewModel.forwardCommand;
                backUp = viewModel.backUp;
                msgSendCommand = viewModel.msgSendCommand;
                onRecordVolume = viewModel.onRecordVolume;
                onMenuClick = viewModel.onMenuClick;
                jumpSetting = viewModel.jumpSetting;
            }
            // sessionId (0x1), role (0x20), memberList (0x200) and emoticonLiveData (0x400) are
            // combined into one chatInputInit call, so a change to any one of them re-reads and
            // resends all four.
            if ((dirtyFlags & 0x1e21L) != 0) {
                ObservableField<String> viewModelSessionId = null;
                LiveData<C2RoleType> viewModelRole = null;
                LiveData<List<C2Member>> viewModelMemberList = null;
                LiveData<List<C2AssetEmoticon>> viewModelEmoticonLiveData = null;
                if (viewModel != null) {
                    viewModelSessionId = viewModel.sessionId;
                    viewModelRole = viewModel.role;
                    viewModelMemberList = viewModel.memberList;
                    viewModelEmoticonLiveData = viewModel.emoticonLiveData;
                }
                // Passing null unregisters the observer held in that slot; this is how swapping or
                // clearing the view model stops listening to the old observables.
                updateRegistration(0, viewModelSessionId);
                updateLiveDataRegistration(5, viewModelRole);
                updateLiveDataRegistration(9, viewModelMemberList);
                updateLiveDataRegistration(10, viewModelEmoticonLiveData);
                if (viewModelSessionId != null) {
                    viewModelSessionIdGet = viewModelSessionId.get();
                }
                if (viewModelRole != null) {
                    viewModelRoleValue = viewModelRole.getValue();
                }
                if (viewModelMemberList != null) {
                    viewModelMemberListValue = viewModelMemberList.getValue();
                }
                if (viewModelEmoticonLiveData != null) {
                    viewModelEmoticonLiveDataValue = viewModelEmoticonLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                ObservableList<ChatBaseItemViewModel> viewModelMulSelList = null;
                if (viewModel != null) {
                    viewModelMulSelList = viewModel.mulSelList;
                }
                updateRegistration(1, viewModelMulSelList);
                // A null list counts as size 0, so the result is false; a list with 3 selected
                // items gives true.
                hasMulSel = (viewModelMulSelList != null ? viewModelMulSelList.size() : 0) != 0;
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                LiveData<String> viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                }
                updateLiveDataRegistration(2, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleValue = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                SingleLiveEvent<Integer> viewModelScrollPos = null;
                if (viewModel != null) {
                    viewModelScrollPos = viewModel.scrollPos;
                }
                updateLiveDataRegistration(3, viewModelScrollPos);
                // safeUnbox turns a missing value into 0, so an empty scrollPos event scrolls to
                // position 0.
                viewModelScrollPosValue = ViewDataBinding.safeUnbox(viewModelScrollPos != null ? viewModelScrollPos.getValue() : null);
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                LiveData<C2Member> viewModelAtMember = null;
                if (viewModel != null) {
                    viewModelAtMember = viewModel.atMember;
                }
                updateLiveDataRegistration(4, viewModelAtMember);
                if (viewModelAtMember != null) {
                    viewModelAtMemberValue = viewModelAtMember.getValue();
                }
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                ObservableField<C2QuoteContent> viewModelQuoteContent = null;
                if (viewModel != null) {
                    viewModelQuoteContent = viewModel.quoteContent;
                }
                updateRegistration(6, viewModelQuoteContent);
                if (viewModelQuoteContent != null) {
                    viewModelQuoteContentGet = viewModelQuoteContent.get();
                }
            }
            // itemBinding and adapter are read only here, so they change on screen only together
            // with a message-list change or a new view model.
            if ((dirtyFlags & 0x1880L) != 0) {
                if (viewModel != null) {
                    viewModelMessagelist = viewModel.messagelist;
                    itemBinding = viewModel.itemBinding;
                    adapter = viewModel.mAdapter;
                }
                updateRegistration(7, viewModelMessagelist);
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                ObservableBoolean viewModelMulSelect = null;
                if (viewModel != null) {
                    viewModelMulSelect = viewModel.mulSelect;
                }
                updateRegistration(8, viewModelMulSelect);
                if (viewModelMulSelect != null) {
                    viewModelMulSelectGet = viewModelMulSelect.get();
                }
                // The chat input gets this negation while the multi-select container gets the raw
                // value, so the two always receive opposite flags.
                notViewModelMulSelectGet = !viewModelMulSelectGet;
            }
        }
        // batch bindings
        if ((dirtyFlags & 0x1810L) != 0) {
            c2.mobile.im.kit.binding.viewadapter.chatinputlayout.ViewAdapter.setAtUser(this.chatInputLayout, viewModelAtMemberValue);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            c2.mobile.im.kit.binding.viewadapter.chatinputlayout.ViewAdapter.setChatEnterStateListener(this.chatInputLayout, chatEnterState);
            c2.mobile.im.kit.binding.viewadapter.chatinputlayout.ViewAdapter.setChatInputAnimationEnd(this.chatInputLayout, chatInputAnimaEnd);
            c2.mobile.im.kit.binding.viewadapter.chatinputlayout.ViewAdapter.setChatInputStateListener(this.chatInputLayout, chatInputStateChange);
            // The quote inverse listener is attached here, so it reaches the chat input only after
            // a new view model or a full invalidation; the first argument is always null.
            c2.mobile.im.kit.binding.viewadapter.chatinputlayout.ViewAdapter.setChatInputListener(this.chatInputLayout, null, msgSendCommand, onMenuClick, onRecordStatus, onRecordVolume, chatInputLayoutonQuoteContentChanged);
            // The back and settings commands go to the title bar, and the third handler is null.
            c2.mobile.im.kit.binding.viewadapter.customview.ViewAdapter.setViewOnClick(this.mboundView1, backUp, jumpSetting, null);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, forwardCommand, false);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.setChangeListener(this.messageRecycler, heightChange);
            c2.mobile.im.kit.binding.viewadapter.recyclerview.ViewAdapter.setItemsVisible(this.messageRecycler, itemsVisible);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            c2.mobile.im.kit.binding.viewadapter.chatinputlayout.ViewAdapter.setChatInputQuote(this.chatInputLayout, viewModelQuoteContentGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            // With mulSelect true, the chat input gets false and multipleChoiceContainer gets
            // true; with false it is the reverse.
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.visiblefromBottom(this.chatInputLayout, notViewModelMulSelectGet);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.visiblefromBottom(this.multipleChoiceContainer, viewModelMulSelectGet);
        }
        if ((dirtyFlags & 0x1e21L) != 0) {
            // Called with null values when there is no view model or the matching LiveData has no
            // value yet.
            c2.mobile.im.kit.binding.viewadapter.chatinputlayout.ViewAdapter.chatInputInit(this.chatInputLayout, viewModelSessionIdGet, viewModelMemberListValue, viewModelRoleValue, viewModelEmoticonLiveDataValue);
        }
        // Bit 0x1000 is set only by invalidateAll, so these fixed settings are not repeated on
        // setViewModel.
        if ((dirtyFlags & 0x1000L) != 0) {
            c2.mobile.im.kit.binding.viewadapter.customview.ViewAdapter.setRightIcon(this.mboundView1, R.mipmap.chat_user_info_withe);
            c2.mobile.im.kit.binding.viewadapter.customview.ViewAdapter.setRightItemVisible(this.mboundView1, false);
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.selectMessageMenuEnable(this.mboundView6, false);
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.selectMessageMenuEnable(this.mboundView7, false);
            // The message list always gets the same fixed linear layout manager.
            c2.mobile.im.kit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.messageRecycler, c2.mobile.im.kit.binding.viewadapter.recyclerview.LayoutManagers.linear(1, false));
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            c2.mobile.im.kit.binding.viewadapter.customview.ViewAdapter.setTitle(this.mboundView1, viewModelTitleValue);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            // The forward button is enabled only while at least one message is in mulSelList.
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.selectMessageMenuEnable(this.mboundView5, hasMulSel);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            // Runs on every scrollPos notification, with the value computed above.
            c2.mobile.im.kit.binding.viewadapter.recyclerview.ViewAdapter.smoothScrollPos(this.messageRecycler, viewModelScrollPosValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            // Binds the diff list to the recycler with the view model's item binding and adapter;
            // the last three adapter options are left null.
            BindingRecyclerViewAdapters.setAdapter(this.messageRecycler, itemBinding, viewModelMessagelist, adapter, null, null, null);
        }
    }
}
