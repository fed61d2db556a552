/*
 * Keeps the chat admin manager screen in sync with its ChatAdminManagerViewModel by recomputing
 * view values from a bitmask of dirty flags. setViewModel and the four observable callbacks each
 * set one bit and request a rebind. executeBindings then takes and clears the mask, reads only the
 * view model members whose bits are set, and re-registers the observables it reads. It pushes the
 * results into the title bar, confirm button, confirm container, member list and count text. Bits
 * 0x1, 0x2, 0x4 and 0x8 stand for userIds, showCheck, isVisible and listLiveData, 0x10 for the
 * view model itself, and 0x20 for a full invalidation.
 */
package c2.mobile.im.kit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DiffUtil;

import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.binding.viewadapter.recyclerview.LayoutManagers;
import c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter;
import c2.mobile.im.kit.bus.event.SingleLiveEvent;
import c2.mobile.im.kit.section.chat.selector.SelectorMemberItemViewModel;
import c2.mobile.im.kit.section.chat.setting.manager.ChatAdminManagerViewModel;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ActivityChatAdminManagerLayoutBindingImpl extends ActivityChatAdminManagerLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The root and the title bar carry no ids, so they are kept privately here rather than as
     * public fields.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final c2.mobile.im.kit.ui.custom.CustomTitleBar mboundView1;
    /**
     * Starts with every bit set, and the constructor's invalidateAll immediately narrows it to the
     * full-refresh bit 0x20.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and collects the six bound views into an array, indexed
     * as the constructor below casts them.
     */
    public ActivityChatAdminManagerLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityChatAdminManagerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, one for each registration index 0 to 3 used in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Data binding uses view tags to find bound views while mapping, and the tags are cleared
        // once the views are captured.
        this.btnEnd.setTag(null);
        this.confirmContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (c2.mobile.im.kit.ui.custom.CustomTitleBar) bindings[1];
        this.mboundView1.setTag(null);
        this.membersRecycler.setTag(null);
        this.tvSelect.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting only 0x20 is enough for a full refresh, because every mask tested in executeBindings
     * includes that bit. The layout manager is set only under this bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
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

    /**
     * Returns false for any id other than viewModel, so the caller learns the variable does not
     * belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((c2.mobile.im.kit.section.chat.setting.manager.ChatAdminManagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks the view model bit and notifies listeners of the bindable property before scheduling
     * the rebind. A null view model is accepted, and every read in executeBindings then falls back
     * to null, false or 0.
     */
    @Override
    public void setViewModel(@Nullable c2.mobile.im.kit.section.chat.setting.manager.ChatAdminManagerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot index passed to updateRegistration or updateLiveDataRegistration,
     * so each case casts to the type registered in that slot.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserIds((androidx.databinding.ObservableList<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowCheck((c2.mobile.im.kit.bus.event.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelListLiveData((androidx.lifecycle.LiveData<java.util.List<c2.mobile.im.kit.section.chat.selector.SelectorMemberItemViewModel>>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) dirties the user id bit. Returning true tells the base
     * class a rebind is needed, and the three handlers below do the same for their own bits.
     */
    private boolean onChangeViewModelUserIds(androidx.databinding.ObservableList<java.lang.String> ViewModelUserIds, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCheck(c2.mobile.im.kit.bus.event.SingleLiveEvent<java.lang.Boolean> ViewModelShowCheck, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelListLiveData(androidx.lifecycle.LiveData<java.util.List<c2.mobile.im.kit.section.chat.selector.SelectorMemberItemViewModel>> ViewModelListLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the mask under the lock means changes that arrive during this pass
        // set fresh bits and lead to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatAdminManagerViewModel viewModel = mViewModel;
        DiffUtil.ItemCallback viewModelDiff = null;
        ItemBinding ViewModelItemBinding = null;
        BindingCommand<Void> ViewModelRightOnClick = null;
        BindingCommand<Void> ViewModelBackUp = null;
        BindingCommand<Void> ViewModelConfirmClick = null;
        String viewModelShowCheckGetValueViewModelRightText = null;
        int viewModelShowCheckGetValueViewModelRightIconInt = 0;
        int viewModelUserIdsSize = 0;
        String viewModelUserIdsSizeEmptyString = null;
        boolean viewModelUserIdsSizeLong0 = false;
        boolean viewModelShowCheckGetValue = false;
        boolean viewModelShowCheckGetValueViewModelUserIdsSizeLong0 = false;
        boolean viewModelIsVisibleGetValue = false;
        LiveData<Boolean> ViewModelIsVisible = null;
        SingleLiveEvent<Boolean> ViewModelShowCheck = null;
        ObservableList<String> ViewModelUserIds = null;
        LiveData<List<SelectorMemberItemViewModel>> ViewModelListLiveData = null;
        List viewModelListLiveDataGetValue = null;

        // diff is a static member read through the class, so it is available even when viewModel
        // is null.
        if ((dirtyFlags & 0x38L) != 0) {
            viewModelDiff = ChatAdminManagerViewModel.diff;
        }

        if ((dirtyFlags & 0x3fL) != 0) {
            // The commands are plain fields with no observable of their own, so they are reread
            // only when the view model changes or on a full refresh.
            if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModel != null) {
                        ViewModelBackUp = viewModel.backUp;
                        ViewModelRightOnClick = viewModel.rightOnClick;
                        ViewModelConfirmClick = viewModel.confirmClick;
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        ViewModelItemBinding = viewModel.itemBinding;
                        ViewModelListLiveData = viewModel.listLiveData;
                    }
                    // Re-registering slot 3 moves the observer to the current listLiveData, which
                    // drops the old one when the view model is replaced.
                    updateLiveDataRegistration(3, ViewModelListLiveData);

                    // read viewModel.listLiveData.getValue()
                    viewModelListLiveDataGetValue = (ViewModelListLiveData != null) ? ViewModelListLiveData.getValue() : null;
            }
            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel.userIds
                    ViewModelUserIds = (viewModel != null) ? viewModel.userIds : null;
                    updateRegistration(0, ViewModelUserIds);

                    // read viewModel.userIds.size()
                    viewModelUserIdsSize = (ViewModelUserIds != null) ? ViewModelUserIds.size() : 0;
                    // Turns the count into text, so three selected ids show as "3" in tvSelect.
                    viewModelUserIdsSizeEmptyString = ("" + viewModelUserIdsSize);
            }
            if ((dirtyFlags & 0x33L) != 0) {
                    // read viewModel.showCheck
                    ViewModelShowCheck = (viewModel != null) ? viewModel.showCheck : null;
                    updateLiveDataRegistration(1, ViewModelShowCheck);

                    // read viewModel.showCheck.getValue()
                    viewModelShowCheckGetValue = ViewDataBinding.safeUnbox((ViewModelShowCheck != null) ? ViewModelShowCheck.getValue() : null);

                    // Bits 0x40 to 0x800 are never set by an observer. They only record, in the
                    // local mask for this pass, which branch of showCheck was taken. 0x200 marks
                    // the true branch, which needs the user id count for the confirm container.
                    if ((dirtyFlags & 0x32L) != 0) {
                        if(viewModelShowCheckGetValue) {
                                dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                        }
                    }
                    if ((dirtyFlags & 0x33L) != 0) {
                        if(viewModelShowCheckGetValue) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                    if ((dirtyFlags & 0x32L) != 0) {
                        // While showCheck is true the title bar shows a fixed label on the right,
                        // and otherwise an empty string.
                        viewModelShowCheckGetValueViewModelRightText = viewModelShowCheckGetValue ? "\u53d6\u6d88" : "";
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    // read viewModel.isVisible
                    ViewModelIsVisible = (viewModel != null) ? viewModel.isVisible : null;
                    updateLiveDataRegistration(2, ViewModelIsVisible);

                    // read safeUnbox(viewModel.isVisible.getValue())
                    viewModelIsVisibleGetValue = ViewDataBinding.safeUnbox((ViewModelIsVisible != null) ? ViewModelIsVisible.getValue() : null);
            }
        }

        // The user ids are read again here because a pass triggered only by showCheck (bit 0x2)
        // skips the 0x31 block and leaves the size at 0. Rereading them makes the container check
        // use the real count.
        if ((dirtyFlags & 0x200L) != 0) {
                if (viewModel != null) {
                    ViewModelUserIds = viewModel.userIds;
                }
                updateRegistration(0, ViewModelUserIds);

                // read viewModel.userIds.size() > 0
                if (ViewModelUserIds != null) {
                    viewModelUserIdsSize = ViewModelUserIds.size();
                }
                // With 0 ids this is false, so the container stays hidden even while showCheck is
                // true.
                viewModelUserIdsSizeLong0 = (viewModelUserIdsSize) > (0);
        }

        if ((dirtyFlags & 0x32L) != 0) {
                // arrow icon only while not selecting
                viewModelShowCheckGetValueViewModelRightIconInt = viewModelShowCheckGetValue ? 0 : R.drawable.arrow_more;
        }
        if ((dirtyFlags & 0x33L) != 0) {
                // The confirm container shows only when showCheck is true and at least one id is
                // selected. For example, showCheck true with 2 ids gives true, and showCheck false
                // with 5 ids gives false.
                viewModelShowCheckGetValueViewModelUserIdsSizeLong0 = viewModelShowCheckGetValue ? viewModelUserIdsSizeLong0 : false;
        }

        if ((dirtyFlags & 0x30L) != 0) {
            ViewAdapter.onClickCommand(this.btnEnd, ViewModelConfirmClick, false);
            // The title bar's back and right-item clicks are bound together, with null for the
            // last handler.
            c2.mobile.im.kit.binding.viewadapter.customview.ViewAdapter.setViewOnClick(this.mboundView1, ViewModelBackUp, ViewModelRightOnClick, null);
        }
        if ((dirtyFlags & 0x33L) != 0) {
            ViewAdapter.isVisible(this.confirmContainer, viewModelShowCheckGetValueViewModelUserIdsSizeLong0);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            c2.mobile.im.kit.binding.viewadapter.customview.ViewAdapter.setRightIcon(this.mboundView1, viewModelShowCheckGetValueViewModelRightIconInt);
            c2.mobile.im.kit.binding.viewadapter.customview.ViewAdapter.setRightText(this.mboundView1, viewModelShowCheckGetValueViewModelRightText);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            c2.mobile.im.kit.binding.viewadapter.customview.ViewAdapter.setRightItemVisible(this.mboundView1, viewModelIsVisibleGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The layout manager is set only on a full refresh, since nothing in the view model
            // changes it.
            c2.mobile.im.kit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.membersRecycler, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The item binding, the current list value and an async differ config built from diff
            // are passed together, with null for the other adapter options.
            BindingRecyclerViewAdapters.setAdapter(this.membersRecycler, ViewModelItemBinding, viewModelListLiveDataGetValue, null, null, null, BindingRecyclerViewAdapters.toAsyncDifferConfig(viewModelDiff));
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.tvSelect, viewModelUserIdsSizeEmptyString);
        }
    }
}
