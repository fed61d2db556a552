/*
 * Keeps the chat-manager screen's views in step with a ChatManagerViewModel. setViewModel and the
 * LiveData callbacks set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits and pushes only the affected values into the views. Bit 0x1 tracks isOwner,
 * 0x2 the member list, 0x4 the view model itself and 0x8 the first full pass from invalidateAll.
 * The two LiveData fields are observed through local field slots 0 and 1, whose change callbacks
 * arrive in onFieldChange.
 */
package c2.mobile.im.kit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.base.MultiItemViewModel;
import c2.mobile.im.kit.binding.viewadapter.recyclerview.LayoutManagers;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ActivityChatManagerLayoutBindingImpl extends ActivityChatManagerLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final c2.mobile.im.kit.ui.custom.CustomTitleBar mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;

    /**
     * Seven is the number of view slots mapBindings fills from the layout; slots 3 and 6 go to the
     * superclass as membersRecycler and tvClearHistory, and the rest are held here.
     */
    public ActivityChatManagerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityChatManagerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields, matching slot 0 (isOwner) and slot 1
        // (listLiveData) used by updateLiveDataRegistration in executeBindings.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view; each bound view below gets the
        // same treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (c2.mobile.im.kit.ui.custom.CustomTitleBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.membersRecycler.setTag(null);
        this.tvClearHistory.setTag(null);
        setRootTag(root);
        // Starts the first pass with bit 0x8 set; every masked block in executeBindings includes
        // 0x8, so each view is bound once here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value and any pending bits
                // with 0x8 alone, which is still enough because every binding block's mask
                // contains it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false so the caller knows the
        // variable is not part of this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((c2.mobile.im.kit.section.chat.setting.manager.ChatManagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable c2.mobile.im.kit.section.chat.setting.manager.ChatManagerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass reread every field of the new view model, including
            // moving both LiveData observers to its fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for isOwner, 1 for
        // listLiveData; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsOwner((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelListLiveData((androidx.lifecycle.LiveData<java.util.List<MultiItemViewModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsOwner(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsOwner, int fieldId) {
        // LiveData emissions arrive with BR._all, so each one marks bit 0x1, and returning true
        // lets the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelListLiveData(androidx.lifecycle.LiveData<java.util.List<MultiItemViewModel>> ViewModelListLiveData, int fieldId) {
        // Same pattern for the list: an emission sets bit 0x2 and asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and gets a pass of its own instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsOwner = null;
        ItemBinding viewModelItemBinding = null;
        androidx.lifecycle.LiveData<java.util.List<MultiItemViewModel>> viewModelListLiveData = null;
        c2.mobile.im.kit.binding.command.BindingCommand tradeForOwnerBindingViewClick = null;
        c2.mobile.im.kit.section.chat.setting.manager.ChatManagerViewModel viewModel = mViewModel;
        c2.mobile.im.kit.binding.command.BindingCommand forbidMessageBindingViewClick = null;
        java.util.List viewModelListLiveDataGetValue = null;
        c2.mobile.im.kit.binding.command.BindingCommand backUpBindingViewClick = null;
        DiffUtil.ItemCallback<MultiItemViewModel> viewModelDiff = null;
        boolean viewModelIsOwnerAndroidxDatabindingViewDataBindingSafeUnbox = false;
        c2.mobile.im.kit.binding.command.BindingCommand dismissSessionBindingViewClick = null;
        c2.mobile.im.kit.binding.command.BindingCommand jumpAdminManageBindingViewClick = null;

        // 0xf is the union of all four bits; nothing is read when none are set.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xc means view model changed or first pass: the five click commands are plain
            // fields, so they can only change along with the view model.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.jumpAdminManage
                        jumpAdminManageBindingViewClick = viewModel.jumpAdminManage;
                        // read viewModel.dismissSession
                        dismissSessionBindingViewClick = viewModel.dismissSession;
                        // read viewModel.backUp
                        backUpBindingViewClick = viewModel.backUp;
                        // read viewModel.forbidMessage
                        forbidMessageBindingViewClick = viewModel.forbidMessage;
                        // read viewModel.tradeForOwner
                        tradeForOwnerBindingViewClick = viewModel.tradeForOwner;
                    }
            }
            // 0xe adds list changes. For example, a new list emission sets only 0x2: this block
            // and the adapter update run, while the commands and visibility blocks are skipped.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.listLiveData
                        viewModelListLiveData = viewModel.listLiveData;
                        // read viewModel.diff
                        viewModelDiff = viewModel.diff;
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                    }
                    // Registers slot 1 on the current list LiveData; with a null view model null
                    // is registered, which stops observing any earlier list.
                    updateLiveDataRegistration(1, viewModelListLiveData);


                    if (viewModelListLiveData != null) {
                        // read viewModel.listLiveData.getValue()
                        viewModelListLiveDataGetValue = viewModelListLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isOwner
                        viewModelIsOwner = viewModel.isOwner;
                    }
                    // Slot 0 follows isOwner the same way; safeUnbox turns a null LiveData value
                    // into false, and a null LiveData leaves the flag at false too.
                    updateLiveDataRegistration(0, viewModelIsOwner);


                    if (viewModelIsOwner != null) {
                        // read viewModel.isOwner.getValue()
                        viewModelIsOwnerAndroidxDatabindingViewDataBindingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsOwner.getValue());
                    }
            }
        }
        // When the view model is null, null commands are passed to every click binding.
        if ((dirtyFlags & 0xcL) != 0) {

            c2.mobile.im.kit.binding.viewadapter.customview.ViewAdapter.setViewOnClick(this.mboundView1, backUpBindingViewClick, null, null);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, jumpAdminManageBindingViewClick, false);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, forbidMessageBindingViewClick, false);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, tradeForOwnerBindingViewClick, false);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvClearHistory, dismissSessionBindingViewClick, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The mboundView5 row and tvClearHistory both get the same isOwner flag, so a single
            // isOwner emission (bit 0x1) updates both and nothing else.
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView5, viewModelIsOwnerAndroidxDatabindingViewDataBindingSafeUnbox);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.tvClearHistory, viewModelIsOwnerAndroidxDatabindingViewDataBindingSafeUnbox);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on the 0x8 pass, so the layout manager is built once rather than on every
            // data change.
            c2.mobile.im.kit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.membersRecycler, LayoutManagers.grid(5, true));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Rebuilt from the item binding, the current list snapshot and an async differ config
            // made from the view model's diff callback; the three nulls pass no further options.
            BindingRecyclerViewAdapters.setAdapter(this.membersRecycler, viewModelItemBinding, viewModelListLiveDataGetValue, null, null, null, BindingRecyclerViewAdapters.toAsyncDifferConfig(viewModelDiff));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isOwner
        flag 1 (0x2L): viewModel.listLiveData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
