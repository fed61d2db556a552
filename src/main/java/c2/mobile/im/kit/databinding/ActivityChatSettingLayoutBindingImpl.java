/*
 * Binds a chat settings screen to a ChatSettingViewModel. Ten LiveData fields of the view model
 * drive text, visibility and switch states, and its command fields become click handlers. A change
 * to any observed LiveData reaches onFieldChange, which sets that source's bit in mDirtyFlags;
 * setViewModel and invalidateAll set bits that every refresh mask includes. requestRebind leads to
 * executeBindings, which takes and clears the bits under the object lock and rereads only the
 * sources whose masks match. It re-registers an observer on each LiveData it reads and then writes
 * the results into the views.
 */
package c2.mobile.im.kit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.recyclerview.widget.DiffUtil;

import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.base.MultiItemViewModel;
import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.section.chat.setting.ChatSettingViewModel;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ActivityChatSettingLayoutBindingImpl extends ActivityChatSettingLayoutBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id rather than by binding tag are listed here with their slot in
        // the bindings array; only the announcement title is, at slot 20.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_group_announcement_title, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The mboundViewN fields hold views that the binding updates but that have no public field; N
     * is the slot in the bindings array that the constructor reads them from.
     */
    @NonNull
    private final c2.mobile.im.kit.ui.custom.CustomTitleBar mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    /**
     * mapBindings walks the inflated tree and fills an array of 21 slots (0 to 20), one per bound
     * view, which the private constructor then unpacks by index.
     */
    public ActivityChatSettingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityChatSettingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 passed up is the number of observable local fields, matching the ids 0 to 9
        // handled in onFieldChange and passed to updateLiveDataRegistration. The casts must follow
        // the slot each view was mapped to, or construction fails with a ClassCastException.
        super(bindingComponent, root, 10
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[11]
            , (c2.mobile.im.kit.ui.view.C2SwitchItemView) bindings[16]
            , (c2.mobile.im.kit.ui.view.C2SwitchItemView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views, so the tag
        // property is free once the views are held in fields.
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
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.membersRecycler.setTag(null);
        this.searchChatDate.setTag(null);
        this.searchChatFile.setTag(null);
        this.tvClearHistory.setTag(null);
        this.tvDeleteChat.setTag(null);
        this.tvGroupname.setTag(null);
        this.tvNickname.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Schedules the first full bind; until executeBindings runs, the views show their layout
        // defaults.
        invalidateAll();
    }

    /**
     * Assigning 0x800 instead of OR-ing is enough because every refresh mask in executeBindings
     * includes 0x800, so one bit forces every group to reread and rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Any bit still set means a change is recorded but has not yet been applied to the views;
     * executeBindings clears the bits when it runs.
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
     * Only BR.viewModel is known to this layout; for any other id it returns false and the object
     * is ignored, which tells the caller the variable does not exist here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((c2.mobile.im.kit.section.chat.setting.ChatSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x400 appears in every mask (0xc41, 0xc00, 0xc02 and so on), so a new view model makes
     * every source be reread and every LiveData observer move to the new instance.
     * notifyPropertyChanged informs listeners of the bindable property before the rebind is
     * requested.
     */
    @Override
    public void setViewModel(@Nullable c2.mobile.im.kit.section.chat.setting.ChatSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration in executeBindings, so the cast
     * in each case must match the LiveData type registered in that slot. An unknown id returns
     * false and schedules nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowChatManage((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelMemberNum((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelGroupName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelChatName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelListLiveData((androidx.lifecycle.LiveData<java.util.List<c2.mobile.im.kit.base.MultiItemViewModel>>) object, fieldId);
            case 5 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsDismiss((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelIsP2P((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelIsTop((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelIsDisturb((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks its source dirty only for BR._all, the id used when a whole LiveData
     * value changes, and returns true so the base class requests a rebind. The bit is the slot
     * number as a power of two, for example slot 3 (chatName) gives 0x8.
     */
    private boolean onChangeViewModelShowChatManage(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowChatManage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the other handlers: slot 1, bit 0x2.
     */
    private boolean onChangeViewModelMemberNum(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelMemberNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroupName(androidx.lifecycle.LiveData<java.lang.String> ViewModelGroupName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChatName(androidx.lifecycle.LiveData<java.lang.String> ViewModelChatName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelListLiveData(androidx.lifecycle.LiveData<java.util.List<c2.mobile.im.kit.base.MultiItemViewModel>> ViewModelListLiveData, int fieldId) {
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
    private boolean onChangeViewModelIsDismiss(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsDismiss, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsP2P(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsP2P, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTop(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelIsTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDisturb(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelIsDisturb, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock. A change arriving while views are being
        // updated then sets fresh bits and causes another pass, and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatSettingViewModel viewModel = mViewModel;
        LiveData<Boolean> viewModelShowChatManage = null;
        boolean safeUnboxViewModelShowChatManageGetValue = false;
        BindingCommand<Void> viewModelBackUp = null;
        BindingCommand<Void> viewModelQuitChat = null;
        BindingCommand<Boolean> viewModelSessionTop = null;
        BindingCommand<Void> viewModelJumpSearchData = null;
        BindingCommand<Void> viewModelJumpAllMembers = null;
        BindingCommand<Void> viewModelClearAllMessage = null;
        BindingCommand<Void> viewModelJumpChatManager = null;
        BindingCommand<Boolean> viewModelSessionDisturb = null;
        BindingCommand<Void> viewModelJumpSearchMain = null;
        BindingCommand<Void> viewModelJumpSearchFile = null;
        BindingCommand<Void> viewModelEditChatName = null;
        BindingCommand<Void> viewModelJumpNotice = null;
        BindingCommand<Void> viewModelEditGroupName = null;
        LiveData<Integer> viewModelMemberNum = null;
        Integer viewModelMemberNumGetValue = null;
        String viewModelMemberNumString = null;
        LiveData<String> viewModelGroupName = null;
        String viewModelGroupNameGetValue = null;
        LiveData<String> viewModelChatName = null;
        String viewModelChatNameGetValue = null;
        LiveData<List<MultiItemViewModel>> viewModelListLiveData = null;
        List<MultiItemViewModel> viewModelListLiveDataGetValue = null;
        ItemBinding viewModelItemBinding = null;
        DiffUtil.ItemCallback<MultiItemViewModel> viewModelDiff = null;
        LiveData<String> viewModelTitle = null;
        String viewModelTitleGetValue = null;
        LiveData<Boolean> viewModelIsDismiss = null;
        Boolean viewModelIsDismissGetValue = null;
        boolean safeUnboxViewModelIsDismissGetValue = false;
        boolean viewModelIsDismissNot = false;
        boolean safeUnboxViewModelIsDismissNot = false;
        LiveData<Boolean> viewModelIsP2P = null;
        boolean viewModelIsP2PNot = false;
        boolean safeUnboxViewModelIsP2PNot = false;
        MediatorLiveData<Boolean> viewModelIsTop = null;
        boolean safeUnboxViewModelIsTopGetValue = false;
        MediatorLiveData<Boolean> viewModelIsDisturb = null;
        boolean safeUnboxViewModelIsDisturbGetValue = false;

        // 0xfff covers bits 0 to 11, every bit set from outside this method; bits 12 to 17 are
        // only set below, within this pass.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Mask 0xc41 is invalidateAll, viewModel, isDismiss and showChatManage, which together
            // are everything groupAdminVisible depends on.
            if ((dirtyFlags & 0xc41L) != 0) {
                    // read viewModel.showChatManage
                    viewModelShowChatManage = (viewModel != null) ? viewModel.showChatManage : null;
                    // Registers slot 0 on the current LiveData so its later changes come back as
                    // onFieldChange(0, ...); a null view model registers null.
                    updateLiveDataRegistration(0, viewModelShowChatManage);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showChatManage.getValue())
                    safeUnboxViewModelShowChatManageGetValue = ViewDataBinding.safeUnbox(viewModelShowChatManage != null ? viewModelShowChatManage.getValue() : null);
                // Records whether showChatManage is true (0x2000) or false (0x1000), so the block
                // after this one knows it must read isDismiss. A null view model or value unboxes
                // to false.
                if((dirtyFlags & 0xc41L) != 0) {
                    if(safeUnboxViewModelShowChatManageGetValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            // Commands are plain fields and are not observed, so they are read only when the view
            // model is replaced or everything is invalidated (0xc00). With a null view model they
            // all stay null.
            if (((dirtyFlags & 0xc00L) != 0) && (viewModel != null)) {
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
                viewModelSessionDisturb = viewModel.sessionDisturbCommand;
                // read viewModel.editChatName
                viewModelEditChatName = viewModel.editChatName;
                // read viewModel.jumpNotice
                viewModelJumpNotice = viewModel.jumpNotice;
                // read viewModel.clearAllMessage
                viewModelClearAllMessage = viewModel.clearAllMessage;
                // read viewModel.backUp
                viewModelBackUp = viewModel.backUp;
                // read viewModel.sessionTopCommand
                viewModelSessionTop = viewModel.sessionTopCommand;
                // read viewModel.editGroupName
                viewModelEditGroupName = viewModel.editGroupName;
                // read viewModel.quitChat
                viewModelQuitChat = viewModel.quitChat;
            }
            // "" + value turns the Integer into text, for example 12 gives "12"; a null value
            // gives the text "null".
            if ((dirtyFlags & 0xc02L) != 0) {
                    // read viewModel.memberNum
                    viewModelMemberNum = (viewModel != null) ? viewModel.memberNum : null;
                    updateLiveDataRegistration(1, viewModelMemberNum);


                    // read ViewModelMemberNum.getValue()
                    viewModelMemberNumGetValue = viewModelMemberNum != null ? viewModelMemberNum.getValue() : null;

                    // read ("") + (ViewModelMemberNum.getValue())
                    viewModelMemberNumString = ("" + viewModelMemberNumGetValue);
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                    // read viewModel.groupName
                    viewModelGroupName = (viewModel != null) ? viewModel.groupName : null;
                    updateLiveDataRegistration(2, viewModelGroupName);


                    // read ViewModelGroupName.getValue()
                    viewModelGroupNameGetValue = viewModelGroupName != null ? viewModelGroupName.getValue() : null;
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                    // read viewModel.chatName
                    viewModelChatName = (viewModel != null) ? viewModel.chatName : null;
                    updateLiveDataRegistration(3, viewModelChatName);


                    // read ViewModelChatName.getValue()
                    viewModelChatNameGetValue = viewModelChatName != null ? viewModelChatName.getValue() : null;
            }
            // The list, its item binding and its diff callback are read together because the
            // adapter call below needs all three. Slot 4 is registered even when viewModel is
            // null, which passes null.
            if ((dirtyFlags & 0xc10L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.listLiveData
                        viewModelListLiveData = viewModel.listLiveData;
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.diff
                        viewModelDiff = viewModel.diff;
                    }
                    updateLiveDataRegistration(4, viewModelListLiveData);


                    // read ViewModelListLiveData.getValue()
                    viewModelListLiveDataGetValue = viewModelListLiveData != null ? viewModelListLiveData.getValue() : null;
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                    // read viewModel.title
                    viewModelTitle = (viewModel != null) ? viewModel.title : null;
                    updateLiveDataRegistration(5, viewModelTitle);


                    // read ViewModelTitle.getValue()
                    viewModelTitleGetValue = viewModelTitle != null ? viewModelTitle.getValue() : null;
            }
            // Bit 0x8000 marks isDismiss true and 0x4000 marks it false. These two bits pick the
            // delete button's text resource further down.
            if ((dirtyFlags & 0xc40L) != 0) {
                    // read viewModel.isDismiss
                    viewModelIsDismiss = (viewModel != null) ? viewModel.isDismiss : null;
                    updateLiveDataRegistration(6, viewModelIsDismiss);


                    // read ViewModelIsDismiss.getValue()
                    viewModelIsDismissGetValue = viewModelIsDismiss != null ? viewModelIsDismiss.getValue() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsDismiss.getValue())
                    safeUnboxViewModelIsDismissGetValue = ViewDataBinding.safeUnbox(viewModelIsDismissGetValue);
                if((dirtyFlags & 0xc40L) != 0) {
                    if(safeUnboxViewModelIsDismissGetValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsDismiss.getValue())
                    viewModelIsDismissNot = !safeUnboxViewModelIsDismissGetValue;
                    // Equal to !isDismiss. It drives the views that are hidden once the chat is
                    // dismissed.
                    safeUnboxViewModelIsDismissNot = ViewDataBinding.safeUnbox(Boolean.valueOf(viewModelIsDismissNot));
            }
            // The mask includes isDismiss (0x40) as well as isP2P (0x80) because groupInfoVisible
            // combines the two, so either change must recompute it.
            if ((dirtyFlags & 0xcc0L) != 0) {
                    // read viewModel.isP2P
                    viewModelIsP2P = (viewModel != null) ? viewModel.isP2P : null;
                    updateLiveDataRegistration(7, viewModelIsP2P);


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsP2P.getValue())
                    viewModelIsP2PNot = !ViewDataBinding.safeUnbox(viewModelIsP2P != null ? viewModelIsP2P.getValue() : null);
                // 0x20000 means the chat is not P2P, which is the case where groupInfoVisible
                // still needs !isDismiss from the block that follows.
                if((dirtyFlags & 0xcc0L) != 0) {
                    if(viewModelIsP2PNot) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // Only an isP2P, view model or full refresh (0xc80) recomputes this value, since
                // the views it drives do not depend on isDismiss.
                if ((dirtyFlags & 0xc80L) != 0) {
                    safeUnboxViewModelIsP2PNot = ViewDataBinding.safeUnbox(Boolean.valueOf(viewModelIsP2PNot));
                }
            }
            // Mask 0xd00 limits this to isTop, the view model and full refresh, so toggling only
            // isTop (bit 0x100) updates only itemSwitchTop.
            if ((dirtyFlags & 0xd00L) != 0) {
                    // read viewModel.isTop
                    viewModelIsTop = (viewModel != null) ? viewModel.isTop : null;
                    updateLiveDataRegistration(8, viewModelIsTop);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsTop.getValue())
                    safeUnboxViewModelIsTopGetValue = ViewDataBinding.safeUnbox(viewModelIsTop != null ? viewModelIsTop.getValue() : null);
            }
            // Same for isDisturb with mask 0xe00, which updates only itemNoDisturbing.
            if ((dirtyFlags & 0xe00L) != 0) {
                    // read viewModel.isDisturb
                    viewModelIsDisturb = (viewModel != null) ? viewModel.isDisturb : null;
                    updateLiveDataRegistration(9, viewModelIsDisturb);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsDisturb.getValue())
                    safeUnboxViewModelIsDisturbGetValue = ViewDataBinding.safeUnbox(viewModelIsDisturb != null ? viewModelIsDisturb.getValue() : null);
            }
        }
        // isDismiss is also needed when showChatManage or !isP2P is true
        if ((dirtyFlags & 0x22000L) != 0) {

                // read viewModel.isDismiss
                if (viewModel != null) {
                    // Reached when showChatManage is true or the chat is not P2P, even if
                    // isDismiss itself did not change. For example, if only showChatManage turns
                    // true, bits are 0x1 and then 0x2000, and isDismiss is read here so
                    // groupAdminVisible gets a current !isDismiss.
                    viewModelIsDismiss = viewModel.isDismiss;
                }
                // Re-registering slot 6 keeps isDismiss observed on this path as well.
                updateLiveDataRegistration(6, viewModelIsDismiss);


                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsDismiss.getValue())
                safeUnboxViewModelIsDismissGetValue = ViewDataBinding.safeUnbox(viewModelIsDismiss != null ? viewModelIsDismiss.getValue() : viewModelIsDismissGetValue);
            // Reselects the delete-text bit with the value just read, so the label and the
            // visibility flags agree within the pass.
            if((dirtyFlags & 0xc40L) != 0) {
                if(safeUnboxViewModelIsDismissGetValue) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                // read !androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsDismiss.getValue())
                viewModelIsDismissNot = !safeUnboxViewModelIsDismissGetValue;
        }
        // showChatManage ? !isDismiss : false
        boolean groupAdminVisible = ((dirtyFlags & 0xc41L) != 0) && safeUnboxViewModelShowChatManageGetValue ? viewModelIsDismissNot : false;
        // !isP2P ? !isDismiss : false
        boolean groupInfoVisible = ((dirtyFlags & 0xcc0L) != 0) ? (viewModelIsP2PNot ? viewModelIsDismissNot : false) : 0 != 0;
        // Each resource id is 0 unless its bit was set in this pass. Whenever 0xc40 matches, one
        // of the two bits has been set, so the label chosen below is always a real string:
        // isDismiss true gives R.string.delete, and false gives R.string.del_chat_out.
        int deleteChatOutText = ((dirtyFlags & 0x4000L) != 0) ? R.string.del_chat_out : 0;
        int deleteText = ((dirtyFlags & 0x8000L) != 0) ? R.string.delete : 0;
        // isDismiss ? @string/delete : @string/del_chat_out
        int tvDeleteChatText = ((dirtyFlags & 0xc40L) != 0) ? (safeUnboxViewModelIsDismissGetValue ? deleteText : deleteChatOutText) : 0;
        // Click commands are bound only when the view model changes or on full refresh, the same
        // condition under which they were read.
        if ((dirtyFlags & 0xc00L) != 0) {

                c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.chatSearch, viewModelJumpSearchMain, false);
                c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.groupAdmin, viewModelJumpChatManager, false);
                c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.groupName, viewModelEditChatName, false);
                c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemGroupAnnouncementContent, viewModelJumpNotice, false);
                c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemGroupUname, viewModelEditGroupName, false);
                // The two switch items receive the view model's top and disturb commands through
                // this switch-item adapter; their checked state is set separately below from the
                // observed booleans.
                c2.mobile.im.kit.binding.viewadapter.switchitemview.ViewAdapter.setTextColor(this.itemNoDisturbing, viewModelSessionDisturb);
                c2.mobile.im.kit.binding.viewadapter.switchitemview.ViewAdapter.setTextColor(this.itemSwitchTop, viewModelSessionTop);
                // The title bar gets the back command in its first slot; the two null arguments
                // leave its other click slots empty.
                c2.mobile.im.kit.binding.viewadapter.customview.ViewAdapter.setViewOnClick(this.mboundView1, viewModelBackUp, null, null);
                c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelJumpAllMembers, false);
                c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.searchChatDate, viewModelJumpSearchData, false);
                c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.searchChatFile, viewModelJumpSearchFile, false);
                c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvClearHistory, viewModelClearAllMessage, false);
                c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvDeleteChat, viewModelQuitChat, false);
        }
        // groupAdmin shows only when showChatManage is true and the chat is not dismissed; if
        // showChatManage is false the value is false without reading isDismiss.
        if ((dirtyFlags & 0xc41L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.groupAdmin, groupAdminVisible);
        }
        // The group name row and the delete button show only for chats that are not P2P.
        if ((dirtyFlags & 0xc80L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.groupName, safeUnboxViewModelIsP2PNot);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.tvDeleteChat, safeUnboxViewModelIsP2PNot);
        }
        // The announcement, group nickname and member rows need both a non-P2P chat and a chat
        // that is not dismissed.
        if ((dirtyFlags & 0xcc0L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.itemGroupAnnouncementContent, groupInfoVisible);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.itemGroupUname, groupInfoVisible);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView4, groupInfoVisible);
        }
        // A dismissed chat hides the mute switch, the member container, the divider view and
        // clear-history. The same condition sets the delete label chosen above.
        if ((dirtyFlags & 0xc40L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.itemNoDisturbing, safeUnboxViewModelIsDismissNot);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView2, safeUnboxViewModelIsDismissNot);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView6, safeUnboxViewModelIsDismissNot);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.tvClearHistory, safeUnboxViewModelIsDismissNot);
            this.tvDeleteChat.setText(tvDeleteChatText);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            // Unlike the command call above, this passes the unboxed isDisturb value, so a null
            // value shows the switch as off.
            c2.mobile.im.kit.binding.viewadapter.switchitemview.ViewAdapter.setTextColor(this.itemNoDisturbing, safeUnboxViewModelIsDisturbGetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.switchitemview.ViewAdapter.setTextColor(this.itemSwitchTop, safeUnboxViewModelIsTopGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            // A null title is passed through to the title bar unchanged.
            c2.mobile.im.kit.binding.viewadapter.customview.ViewAdapter.setTitle(this.mboundView1, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // Shows the member count text built from memberNum.
            TextViewBindingAdapter.setText(this.mboundView5, viewModelMemberNumString);
        }
        // The grid layout manager is set only on a full invalidation, so ordinary list or
        // view-model changes do not replace it.
        if ((dirtyFlags & 0x800L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.membersRecycler, c2.mobile.im.kit.binding.viewadapter.recyclerview.LayoutManagers.grid(5, true));
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            // The adapter gets the item binding, the current list and an async differ built from
            // the view model's diff callback; the three nulls leave the adapter, id and
            // view-holder hooks at their defaults.
            BindingRecyclerViewAdapters.setAdapter(this.membersRecycler, viewModelItemBinding, viewModelListLiveDataGetValue, null, null, null, BindingRecyclerViewAdapters.toAsyncDifferConfig(viewModelDiff));
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // tvGroupname shows chatName, while tvNickname below shows groupName.
            TextViewBindingAdapter.setText(this.tvGroupname, viewModelChatNameGetValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            TextViewBindingAdapter.setText(this.tvNickname, viewModelGroupNameGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showChatManage
        flag 1 (0x2L): viewModel.memberNum
        flag 2 (0x4L): viewModel.groupName
        flag 3 (0x8L): viewModel.chatName
        flag 4 (0x10L): viewModel.listLiveData
        flag 5 (0x20L): viewModel.title
        flag 6 (0x40L): viewModel.isDismiss
        flag 7 (0x80L): viewModel.isP2P
        flag 8 (0x100L): viewModel.isTop
        flag 9 (0x200L): viewModel.isDisturb
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): invalidateAll
        flag 12 (0x1000L): viewModel.showChatManage is false
        flag 13 (0x2000L): viewModel.showChatManage is true
        flag 14 (0x4000L): viewModel.isDismiss is false
        flag 15 (0x8000L): viewModel.isDismiss is true
        flag 16 (0x10000L): !viewModel.isP2P is false
        flag 17 (0x20000L): !viewModel.isP2P is true
    flag mapping end*/
}
