/*
 * Binds a ChatMemberSelectorViewModel to the member-selector screen: a title bar, a horizontal
 * header list, a vertical member list, a selection-count text and a confirm container holding a
 * button. Setting the view model, or a change in any of its six observed fields, ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under the
 * lock and refreshes only the views whose inputs are covered by a set bit. The confirm container's
 * visibility depends on two fields together, showCheck and userIds, and userIds is read only on
 * the showCheck-true branch.
 */
package c2.mobile.im.kit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.binding.viewadapter.recyclerview.LayoutManagers;
import c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter;
import c2.mobile.im.kit.section.chat.selector.ChatMemberSelectorViewModel;
import c2.mobile.im.kit.section.chat.selector.SelectorHeaderItemViewModel;
import c2.mobile.im.kit.section.chat.selector.SelectorMemberItemViewModel;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ActivityChatMemberSelectorLayoutBindingImpl extends ActivityChatMemberSelectorLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root LinearLayout (bindings[0]) and title bar (bindings[1]); the title bar receives the back
     * command and the title text in executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final c2.mobile.im.kit.ui.custom.CustomTitleBar mboundView1;

    public ActivityChatMemberSelectorLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 7-slot array; the private constructor
        // expects each of indices 0 to 6 to hold the view type it casts to.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityChatMemberSelectorLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed local fields, one per localFieldId 0 to 5 handled in
        // onFieldChange; a registration index at or above this count would not fit the binding's
        // listener slots.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tags that mapBindings used to locate the views leaves them free of binding
        // tags once they are stored in fields.
        this.btnEnd.setTag(null);
        this.confirmContainer.setTag(null);
        this.headerList.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (c2.mobile.im.kit.ui.custom.CustomTitleBar) bindings[1];
        this.mboundView1.setTag(null);
        this.memberList.setTag(null);
        this.tvSelect.setTag(null);
        // Links root to this binding so a later bind on the same view can find it instead of
        // creating a second binding.
        setRootTag(root);
        // Schedules the first full bind so every view is filled before any field has changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, because 0x80 alone already reaches every block in
                // executeBindings: each mask there (0xc1, 0xc2, 0xc0, 0xd0, 0xcc, 0xe0) contains
                // 0x80, and block 0x80 additionally installs the layout managers.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unflushed bit, including the full-invalidation bit, counts as pending; there are
            // no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.viewModel, so a caller setting variables
        // generically can tell this layout ignored it.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((c2.mobile.im.kit.section.chat.selector.ChatMemberSelectorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable c2.mobile.im.kit.section.chat.selector.ChatMemberSelectorViewModel ViewModel) {
        // The field is stored before the flag is raised, so the rebind reads the new view model;
        // 0x40 is part of every mask except the layout-manager one, so all data-driven views are
        // refreshed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners on this binding that the view model property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration or updateRegistration in
        // executeBindings (0 headerList, 1 num, 2 userIds, 3 showCheck, 4 listLiveData, 5 title);
        // returning true tells the base class to request a rebind, and an unknown id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeaderList((androidx.lifecycle.LiveData<java.util.List<c2.mobile.im.kit.section.chat.selector.SelectorHeaderItemViewModel>>) object, fieldId);
            case 1 :
                return onChangeViewModelNum((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUserIds((androidx.databinding.ObservableList<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelShowCheck((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelListLiveData((androidx.lifecycle.LiveData<java.util.List<c2.mobile.im.kit.section.chat.selector.SelectorMemberItemViewModel>>) object, fieldId);
            case 5 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported as BR._all marks the field dirty; any other field id returns false
     * and causes no rebind. The same rule holds for the five handlers below.
     */
    private boolean onChangeViewModelHeaderList(androidx.lifecycle.LiveData<java.util.List<c2.mobile.im.kit.section.chat.selector.SelectorHeaderItemViewModel>> ViewModelHeaderList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNum(androidx.lifecycle.LiveData<java.lang.String> ViewModelNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * userIds is an ObservableList rather than LiveData, so its changes come through the list
     * registration made with updateRegistration, not a LiveData observer.
     */
    private boolean onChangeViewModelUserIds(androidx.databinding.ObservableList<java.lang.String> ViewModelUserIds, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCheck(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowCheck, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelListLiveData(androidx.lifecycle.LiveData<java.util.List<c2.mobile.im.kit.section.chat.selector.SelectorMemberItemViewModel>> ViewModelListLiveData, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside the lock means a change arriving while views are
        // being set raises fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatMemberSelectorViewModel viewModel = mViewModel;
        // A diff callback is picked only when its list will be rebound; otherwise it stays null
        // and is never passed on.
        DiffUtil.ItemCallback viewModelDiff = (dirtyFlags & 0xd0L) != 0 ? ChatMemberSelectorViewModel.diff : null;
        DiffUtil.ItemCallback viewModelHeaderDiff = (dirtyFlags & 0xc1L) != 0 ? ChatMemberSelectorViewModel.headerDiff : null;
        java.lang.String viewModelNumGetValue = null;
        BindingCommand<Void> viewModelBackUp = null;
        BindingCommand<Void> viewModelConfirmClick = null;
        boolean showCheckValue = false;
        java.lang.String viewModelTitleGetValue = null;
        List<SelectorMemberItemViewModel> viewModelListLiveDataGetValue = null;
        ItemBinding viewModelItemBinding = null;
        List<SelectorHeaderItemViewModel> viewModelHeaderListGetValue = null;
        ItemBinding viewModelHeaderBinding = null;
        boolean hasUserIds = false;
        boolean showContainer = false;

        // 0xff covers flags 0 to 7; the showCheck branch bits 0x100 and 0x200 are derived inside
        // this block, not inherited from mDirtyFlags.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xc1 is headerList (0x1), the view model (0x40) and full invalidation (0x80).
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData<List<SelectorHeaderItemViewModel>> viewModelHeaderList = null;
                if (viewModel != null) {
                    viewModelHeaderList = viewModel.headerList;
                    viewModelHeaderBinding = viewModel.headerBinding;
                }
                // Moves the observer for slot 0 to the current LiveData; with no view model the
                // argument is null and the slot stops observing, and the list value stays null.
                updateLiveDataRegistration(0, viewModelHeaderList);
                if (viewModelHeaderList != null) {
                    viewModelHeaderListGetValue = viewModelHeaderList.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData<java.lang.String> viewModelNum = null;
                if (viewModel != null) {
                    viewModelNum = viewModel.num;
                }
                updateLiveDataRegistration(1, viewModelNum);
                if (viewModelNum != null) {
                    viewModelNumGetValue = viewModelNum.getValue();
                }
            }
            // The two commands are plain fields that are not observed, so they are re-read only
            // when the view model is replaced or on full invalidation.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                viewModelBackUp = viewModel.backUp;
                viewModelConfirmClick = viewModel.confirmClick;
            }
            // 0xd0 is listLiveData (0x10) plus the view model and full-invalidation bits; the item
            // binding is taken together with the list because setAdapter needs both.
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData<List<SelectorMemberItemViewModel>> listLiveData = null;
                if (viewModel != null) {
                    viewModelItemBinding = viewModel.itemBinding;
                    listLiveData = viewModel.listLiveData;
                }
                updateLiveDataRegistration(4, listLiveData);
                if (listLiveData != null) {
                    viewModelListLiveDataGetValue = listLiveData.getValue();
                }
            }
            // 0xcc joins userIds (0x4) and showCheck (0x8), so a change to either re-evaluates
            // visibility; safeUnbox turns a null or unset Boolean into false. Example: showCheck
            // true sets 0x200, and userIds holding two ids then gives hasUserIds true and a
            // visible container.
            if ((dirtyFlags & 0xccL) != 0) {
                LiveData<java.lang.Boolean> viewModelShowCheck = null;
                if (viewModel != null) {
                    viewModelShowCheck = viewModel.showCheck;
                }
                updateLiveDataRegistration(3, viewModelShowCheck);
                showCheckValue = ViewDataBinding.safeUnbox(viewModelShowCheck != null ? viewModelShowCheck.getValue() : null);
                // the user id count is only read when the check boxes are shown
                if (showCheckValue) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                LiveData<java.lang.String> viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                }
                updateLiveDataRegistration(5, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
        }
        // Entered only when this pass found showCheck true; on the false branch hasUserIds keeps
        // its default false.
        if ((dirtyFlags & 0x200L) != 0) {
            ObservableList<java.lang.String> viewModelUserIds = null;
            if (viewModel != null) {
                viewModelUserIds = viewModel.userIds;
            }
            updateRegistration(2, viewModelUserIds);
            // A missing list counts as size 0, so an empty or absent userIds both hide the
            // container.
            hasUserIds = (viewModelUserIds != null ? viewModelUserIds.size() : 0) > 0;
        }
        if ((dirtyFlags & 0xccL) != 0) {
                // Visible only when both conditions hold: showCheck false, or true with no user
                // ids, hides the container.
                showContainer = showCheckValue ? hasUserIds : false;
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The confirm button dispatches confirmClick and the title bar's back action
            // dispatches backUp; both refresh together because they share mask 0xc0.
            ViewAdapter.onClickCommand(this.btnEnd, viewModelConfirmClick, false);
            c2.mobile.im.kit.binding.viewadapter.customview.ViewAdapter.setViewOnClick(this.mboundView1, viewModelBackUp, null, null);
        }
        if ((dirtyFlags & 0xccL) != 0) {
            ViewAdapter.isVisible(this.confirmContainer, showContainer);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Layout managers are set only under 0x80, which only invalidateAll raises: horizontal
            // for the header strip, LayoutManagers.linear() for the member list; replacing the
            // view model does not reinstall them.
            c2.mobile.im.kit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.headerList, LayoutManagers.linear(RecyclerView.HORIZONTAL, false));
            c2.mobile.im.kit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.memberList, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Installs or updates the header list adapter with the item layout binding, the
            // current items and an async differ config built from headerDiff; the null arguments
            // take the library defaults for the remaining options.
            BindingRecyclerViewAdapters.setAdapter(this.headerList, viewModelHeaderBinding, viewModelHeaderListGetValue, null, null, null, BindingRecyclerViewAdapters.toAsyncDifferConfig(viewModelHeaderDiff));
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // A null title (no view model or unset LiveData) is passed straight to setTitle.
            c2.mobile.im.kit.binding.viewadapter.customview.ViewAdapter.setTitle(this.mboundView1, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // Same adapter setup for members, using the member item binding and the diff callback
            // chosen above.
            BindingRecyclerViewAdapters.setAdapter(this.memberList, viewModelItemBinding, viewModelListLiveDataGetValue, null, null, null, BindingRecyclerViewAdapters.toAsyncDifferConfig(viewModelDiff));
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Shows the num string in the selection-count text; a null value reaches the adapter
            // unchanged.
            TextViewBindingAdapter.setText(this.tvSelect, viewModelNumGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.headerList
        flag 1 (0x2L): viewModel.num
        flag 2 (0x4L): viewModel.userIds
        flag 3 (0x8L): viewModel.showCheck
        flag 4 (0x10L): viewModel.listLiveData
        flag 5 (0x20L): viewModel.title
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.showCheck is false
        flag 9 (0x200L): viewModel.showCheck is true
    flag mapping end*/
}
