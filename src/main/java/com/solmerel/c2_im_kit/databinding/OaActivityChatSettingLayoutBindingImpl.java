/*
 * Connects the chat-settings view tree to an OAChatSettingViewModel by tracking what changed in a
 * bit mask and replaying only the affected view updates. Three things OR a bit into mDirtyFlags
 * and request a rebind: a new model, a change in any of its eight observed LiveData fields, or
 * invalidateAll. executeBindings later takes and clears that mask under the object's lock. It then
 * re-reads the model fields whose bits are set, re-registers observers on them, and pushes text,
 * visibility, click commands and the member-list adapter onto the views. The flag-mapping comment
 * at the end of the class gives the bit meanings that every mask here is built from.
 */
package com.solmerel.c2_im_kit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solmerel.c2_im_kit.BR;
import com.solmerel.c2_im_kit.R;
import com.solmerel.c2_im_kit.viewModel.OAChatSettingViewModel;

public class OaActivityChatSettingLayoutBindingImpl extends OaActivityChatSettingLayoutBinding  {

    /**
     * This layout has no included layouts, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. item_group_announcement_title is the only
     * view found by id, and every other view is found through its tag. That is why it is missing
     * from the setTag(null) calls below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_group_announcement_title, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Together with mboundView0, the root, these hold views that take part in bindings but have no
     * public field: the title bar in slot 1, the member row in slot 3 and the member-count text in
     * slot 4.
     */
    @Nullable
    private final c2.mobile.im.kit.ui.custom.CustomTitleBar mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * mapBindings walks the root once and fills a 19-slot array, indices 0 to 18, from view tags
     * and sViewsWithIds. The private constructor then unpacks that array.
     */
    public OaActivityChatSettingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to its declared view type and passed in the parent constructor's parameter
     * order. The count 8 matches the LiveData slots 0 to 7 that onFieldChange switches over.
     */
    private OaActivityChatSettingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[9]
            , (c2.mobile.im.kit.ui.view.C2SwitchItemView) bindings[15]
            , (c2.mobile.im.kit.ui.view.C2SwitchItemView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        // The tags were needed only so mapBindings could place each view in the array, and they
        // are cleared once the views have been taken out.
        this.chatSearch.setTag(null);
        this.groupAdmin.setTag(null);
        this.groupName.setTag(null);
        this.itemGroupAnnouncementContent.setTag(null);
        this.itemGroupUname.setTag(null);
        this.itemNoDisturbing.setTag(null);
        this.itemSwitchTop.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (c2.mobile.im.kit.ui.custom.CustomTitleBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.membersRecycler.setTag(null);
        this.searchChatDate.setTag(null);
        this.searchChatFile.setTag(null);
        this.tvClearHistory.setTag(null);
        this.tvDeleteChat.setTag(null);
        this.tvGroupname.setTag(null);
        this.tvNickname.setTag(null);
        // Ties the root view to this binding so the binding can be found again from that view.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with bit 9 alone. As a result, the
        // first executeBindings reads everything and also installs the layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending bits are dropped. Nothing is lost, because
                // every read block and every apply block in executeBindings includes 0x200 in its
                // mask.
                mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings for later instead of running it here, so several changes in a
        // row collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero mask counts as pending, including one left only by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable this binding accepts. Any other id leaves nothing changed
        // and returns false, so callers can tell that the variable was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((OAChatSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OAChatSettingViewModel ViewModel) {
        // The field is written before the dirty bit is set, so a rebind that is already scheduled
        // reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 8 alone. Every read block masks with 0x3nn, so a new model makes each LiveData
            // field be re-read and re-registered and every command be re-bound. The layout-manager
            // block is guarded by bit 9 only, so it is skipped.
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of the @Bindable viewModel property declared in the parent class.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings,
        // and slot n sets bit 1 << n. The case numbers, those calls and the flag mapping must stay
        // in step. Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMemberNum((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelGroupName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelChatName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelListLiveData((androidx.lifecycle.LiveData<java.util.List<c2.mobile.im.kit.base.MultiItemViewModel>>) object, fieldId);
            case 4 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsP2P((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIsTop((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelIsDisturb((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        // An unknown slot marks nothing dirty and causes no rebind.
        return false;
    }
    /**
     * A LiveData change arrives with fieldId BR._all and sets bit 0 here. Any other field id is
     * ignored and returns false. The seven handlers below follow the same pattern for bits 1 to 7.
     */
    private boolean onChangeViewModelMemberNum(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelMemberNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroupName(androidx.lifecycle.LiveData<java.lang.String> ViewModelGroupName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChatName(androidx.lifecycle.LiveData<java.lang.String> ViewModelChatName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelListLiveData(androidx.lifecycle.LiveData<java.util.List<c2.mobile.im.kit.base.MultiItemViewModel>> ViewModelListLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsP2P(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsP2P, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * isTop and isDisturb are MediatorLiveData but are tracked exactly like the plain LiveData
     * fields, on bits 6 and 7.
     */
    private boolean onChangeViewModelIsTop(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelIsTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDisturb(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelIsDisturb, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while the views are
            // being updated sets fresh bits and triggers another pass, instead of being wiped when
            // this pass ends.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelMemberNum = null;
        java.lang.String viewModelMemberNumJavaLangStringEmpty = null;
        java.lang.Integer viewModelMemberNumGetValue = null;
        c2.mobile.im.kit.binding.command.BindingCommand<java.lang.Void> viewModelJumpSearchData = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelGroupName = null;
        java.lang.String viewModelGroupNameGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsP2PGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelChatName = null;
        // The model is read once into a local, so the whole pass works from one instance even if
        // setViewModel runs during it.
        OAChatSettingViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsTopGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsTopGetValue = false;
        c2.mobile.im.kit.binding.command.BindingCommand<java.lang.Void> viewModelJumpChatManager = null;
        c2.mobile.im.kit.binding.command.BindingCommand<java.lang.Void> viewModelJumpSearchMain = null;
        java.util.List<c2.mobile.im.kit.base.MultiItemViewModel> viewModelListLiveDataGetValue = null;
        java.lang.Boolean viewModelIsDisturbGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsDisturbGetValue = false;
        c2.mobile.im.kit.binding.command.BindingCommand<java.lang.Void> viewModelJumpSearchFile = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<c2.mobile.im.kit.base.MultiItemViewModel> viewModelItemBinding = null;
        c2.mobile.im.kit.binding.command.BindingCommand<java.lang.Void> viewModelEditChatName = null;
        c2.mobile.im.kit.binding.command.BindingCommand<java.lang.Boolean> viewModelSessionDisturbCommand = null;
        c2.mobile.im.kit.binding.command.BindingCommand<java.lang.Void> viewModelJumpNotice = null;
        c2.mobile.im.kit.binding.command.BindingCommand<java.lang.Void> viewModelJumpAllMembers = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelIsDisturb = null;
        c2.mobile.im.kit.binding.command.BindingCommand<java.lang.Void> viewModelClearAllMessage = null;
        c2.mobile.im.kit.binding.command.BindingCommand<java.lang.Void> viewModelBackUp = null;
        java.lang.String viewModelTitleGetValue = null;
        boolean viewModelIsP2PJavaLangObjectNull = false;
        c2.mobile.im.kit.binding.command.BindingCommand<java.lang.Boolean> viewModelSessionTopCommand = null;
        c2.mobile.im.kit.binding.command.BindingCommand<java.lang.Void> viewModelQuitChat = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelIsTop = null;
        c2.mobile.im.kit.binding.command.BindingCommand<java.lang.Void> viewModelEditGroupName = null;
        java.lang.String viewModelChatNameGetValue = null;
        java.lang.Boolean viewModelIsP2PGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        androidx.recyclerview.widget.DiffUtil.ItemCallback<c2.mobile.im.kit.base.MultiItemViewModel> viewModelDiff = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsP2P = null;
        androidx.lifecycle.LiveData<java.util.List<c2.mobile.im.kit.base.MultiItemViewModel>> viewModelListLiveData = null;

        // 0x3ff covers bits 0 to 9. With none of them set, every read is skipped and each local
        // keeps its default of null or false; every apply block below is a subset of this mask, so
        // they are skipped as well.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 means the member count, the model or invalidateAll. Example: when only
            // memberNum posts a new value the mask is 0x1, so only this read block and the
            // matching text update further down run.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.memberNum
                        viewModelMemberNum = viewModel.memberNum;
                    }
                    // This also runs when viewModelMemberNum is null, which drops the observer
                    // left over from a previous model. With a non-null value, slot 0 follows the
                    // current LiveData instead.
                    updateLiveDataRegistration(0, viewModelMemberNum);


                    if (viewModelMemberNum != null) {
                        // read viewModel.memberNum.getValue()
                        viewModelMemberNumGetValue = viewModelMemberNum.getValue();
                    }
                // String concatenation converts the Integer, so 12 becomes "12" and a missing
                // value becomes "null".
                viewModelMemberNumJavaLangStringEmpty = "" + viewModelMemberNumGetValue;
            }
            // The commands are plain fields, not LiveData, so nothing is registered for them. They
            // are re-read only when the model changes or the whole binding is invalidated, which
            // is bits 8 and 9.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.jumpSearchData
                        viewModelJumpSearchData = viewModel.jumpSearchData;
                        // read viewModel.jumpChatManager
                        viewModelJumpChatManager = viewModel.jumpChatManager;
                        // read viewModel.jumpSearchMain
                        viewModelJumpSearchMain = viewModel.jumpSearchMain;
                        // read viewModel.jumpSearchFile
                        viewModelJumpSearchFile = viewModel.jumpSearchFile;
                        // read viewModel.jumpAllMembers
                        viewModelJumpAllMembers = viewModel.jumpAllMembers;
                        // read viewModel.sessionDisturbCommand
                        viewModelSessionDisturbCommand = viewModel.sessionDisturbCommand;
                        // read viewModel.editChatName
                        viewModelEditChatName = viewModel.editChatName;
                        // read viewModel.jumpNotice
                        viewModelJumpNotice = viewModel.jumpNotice;
                        // read viewModel.clearAllMessage
                        viewModelClearAllMessage = viewModel.clearAllMessage;
                        // read viewModel.backUp
                        viewModelBackUp = viewModel.backUp;
                        // read viewModel.sessionTopCommand
                        viewModelSessionTopCommand = viewModel.sessionTopCommand;
                        // read viewModel.editGroupName
                        viewModelEditGroupName = viewModel.editGroupName;
                        // read viewModel.quitChat
                        viewModelQuitChat = viewModel.quitChat;
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.groupName
                        viewModelGroupName = viewModel.groupName;
                    }
                    // Slot 1 follows groupName. The text it feeds is tvNickname, not tvGroupname.
                    updateLiveDataRegistration(1, viewModelGroupName);


                    if (viewModelGroupName != null) {
                        // read viewModel.groupName.getValue()
                        viewModelGroupNameGetValue = viewModelGroupName.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.chatName
                        viewModelChatName = viewModel.chatName;
                    }
                    // Slot 2 follows chatName, and its value ends up in tvGroupname.
                    updateLiveDataRegistration(2, viewModelChatName);


                    if (viewModelChatName != null) {
                        // read viewModel.chatName.getValue()
                        viewModelChatNameGetValue = viewModelChatName.getValue();
                    }
            }
            // diff and itemBinding are read in the same block as the list, so the adapter is
            // always rebuilt with pieces taken from the same model.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.listLiveData
                        viewModelListLiveData = viewModel.listLiveData;
                        // read viewModel.diff
                        viewModelDiff = viewModel.diff;
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                    }
                    // Slot 3 observes the LiveData holder itself. Changing the list object in
                    // place does not reach onFieldChange; only a new value posted to the LiveData
                    // does.
                    updateLiveDataRegistration(3, viewModelListLiveData);


                    if (viewModelListLiveData != null) {
                        // read viewModel.listLiveData.getValue()
                        viewModelListLiveDataGetValue = viewModelListLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    // Slot 4 feeds the title bar's setTitle below. A null title is passed through
                    // unchanged.
                    updateLiveDataRegistration(4, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            // Trace: if isP2P holds null or false, safeUnbox gives false, which is negated to
            // true; if it holds true, the result is false. That one value is passed to isVisible
            // for groupName, itemGroupAnnouncementContent, itemGroupUname, the member row and
            // tvDeleteChat.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isP2P
                        viewModelIsP2P = viewModel.isP2P;
                    }
                    updateLiveDataRegistration(5, viewModelIsP2P);


                    if (viewModelIsP2P != null) {
                        // read viewModel.isP2P.getValue()
                        viewModelIsP2PGetValue = viewModelIsP2P.getValue();
                    }


                    // read !viewModel.isP2P.getValue()
                    viewModelIsP2PJavaLangObjectNull = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsP2PGetValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(!viewModel.isP2P.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsP2PGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsP2PJavaLangObjectNull);
            }
            // safeUnbox turns a null Boolean into false, so a model whose isTop has no value yet
            // passes false to the pin switch.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isTop
                        viewModelIsTop = viewModel.isTop;
                    }
                    updateLiveDataRegistration(6, viewModelIsTop);


                    if (viewModelIsTop != null) {
                        // read viewModel.isTop.getValue()
                        viewModelIsTopGetValue = viewModelIsTop.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isTop.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsTopGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsTopGetValue);
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isDisturb
                        viewModelIsDisturb = viewModel.isDisturb;
                    }
                    // Slot 7 follows isDisturb. Like isTop, a missing value unboxes to false.
                    updateLiveDataRegistration(7, viewModelIsDisturb);


                    if (viewModelIsDisturb != null) {
                        // read viewModel.isDisturb.getValue()
                        viewModelIsDisturbGetValue = viewModelIsDisturb.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isDisturb.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsDisturbGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsDisturbGetValue);
            }
        }
        // When the model is null this block still runs under bit 8, so every command argument is
        // null. That puts null into each onClickCommand and setViewOnClick call, replacing the
        // previous model's commands.
        if ((dirtyFlags & 0x300L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.chatSearch, viewModelJumpSearchMain, false);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.groupAdmin, viewModelJumpChatManager, false);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.groupName, viewModelEditChatName, false);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemGroupAnnouncementContent, viewModelJumpNotice, false);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemGroupUname, viewModelEditGroupName, false);
            // Both switch items get two setTextColor calls, one taking a command here and one
            // taking a Boolean in later blocks, and the argument type picks the overload. Within
            // one pass the command call runs first.
            c2.mobile.im.kit.binding.viewadapter.switchitemview.ViewAdapter.setTextColor(this.itemNoDisturbing, viewModelSessionDisturbCommand);
            c2.mobile.im.kit.binding.viewadapter.switchitemview.ViewAdapter.setTextColor(this.itemSwitchTop, viewModelSessionTopCommand);
            c2.mobile.im.kit.binding.viewadapter.customview.ViewAdapter.setViewOnClick(this.mboundView1, viewModelBackUp, null, null);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelJumpAllMembers, false);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.searchChatDate, viewModelJumpSearchData, false);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.searchChatFile, viewModelJumpSearchFile, false);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvClearHistory, viewModelClearAllMessage, false);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvDeleteChat, viewModelQuitChat, false);
        }
        // Runs for bit 5, 8 or 9 with the negated isP2P value computed in the read block. It must
        // keep the same mask as that block, or the local stays false.
        if ((dirtyFlags & 0x320L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.groupName, androidxDatabindingViewDataBindingSafeUnboxViewModelIsP2PGetValue);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.itemGroupAnnouncementContent, androidxDatabindingViewDataBindingSafeUnboxViewModelIsP2PGetValue);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.itemGroupUname, androidxDatabindingViewDataBindingSafeUnboxViewModelIsP2PGetValue);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxViewModelIsP2PGetValue);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.tvDeleteChat, androidxDatabindingViewDataBindingSafeUnboxViewModelIsP2PGetValue);
        }
        // The disturb switch and the pin switch below are updated separately, on bits 7 and 6. A
        // change in one does not touch the other.
        if ((dirtyFlags & 0x380L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.switchitemview.ViewAdapter.setTextColor(this.itemNoDisturbing, androidxDatabindingViewDataBindingSafeUnboxViewModelIsDisturbGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.switchitemview.ViewAdapter.setTextColor(this.itemSwitchTop, androidxDatabindingViewDataBindingSafeUnboxViewModelIsTopGetValue);
        }
        // Title text depends only on bit 4 besides the model and invalidate bits.
        if ((dirtyFlags & 0x310L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.customview.ViewAdapter.setTitle(this.mboundView1, viewModelTitleGetValue);
        }
        // Writes the string built from memberNum into the member-count view.
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelMemberNumJavaLangStringEmpty);
        }
        // Only invalidateAll sets bit 9, so the layout manager from LayoutManagers.grid(5, true)
        // is installed on the first pass and on later full invalidations, not when only the model
        // changes.
        if ((dirtyFlags & 0x200L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.membersRecycler, c2.mobile.im.kit.binding.viewadapter.recyclerview.LayoutManagers.grid(5, true));
        }
        // setAdapter gets the item binding, the current list snapshot and a differ config built
        // from diff. The three unused adapter arguments are passed as null.
        if ((dirtyFlags & 0x308L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.membersRecycler, viewModelItemBinding, viewModelListLiveDataGetValue, null, null, null, me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.toAsyncDifferConfig(viewModelDiff));
        }
        // tvGroupname shows chatName. The naming is crossed with tvNickname below, so check bits 2
        // and 1 before changing either line.
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGroupname, viewModelChatNameGetValue);
        }
        // tvNickname shows groupName, refreshed on bit 1, 8 or 9.
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, viewModelGroupNameGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.memberNum
        flag 1 (0x2L): viewModel.groupName
        flag 2 (0x4L): viewModel.chatName
        flag 3 (0x8L): viewModel.listLiveData
        flag 4 (0x10L): viewModel.title
        flag 5 (0x20L): viewModel.isP2P
        flag 6 (0x40L): viewModel.isTop
        flag 7 (0x80L): viewModel.isDisturb
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
