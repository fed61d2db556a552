/*
 * Binds a C2ChatReceivingViewModel to the read-receipt screen: a title bar with a back action, a
 * TabLayout showing unread and read counts, and a RecyclerView of receiving items. Replacing the
 * view model or a change in unreadNum, readNum or receivingList ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings takes and clears the bits under the lock and updates only the
 * views whose inputs changed. The two counts are registered and re-read together because the tab
 * text needs both.
 */
package c2.mobile.im.kit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.binding.viewadapter.customview.ViewAdapter;
import c2.mobile.im.kit.binding.viewadapter.recyclerview.LayoutManagers;
import c2.mobile.im.kit.section.chat.message.receiving.C2ChatReceivingViewModel;
import c2.mobile.im.kit.section.chat.message.receiving.viewmodel.ChatReceivingItemViewModel;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ActivityChatReceivingBindingImpl extends ActivityChatReceivingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts or id-only views, mapBindings locates views only by their
        // binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root layout and title bar taken from bindings[0] and bindings[1]; the title bar later gets
     * the back command.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final c2.mobile.im.kit.ui.custom.CustomTitleBar mboundView1;

    public ActivityChatReceivingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 4-slot array: index 0 root, 1 title bar, 2 tab layout, 3 list, matching the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityChatReceivingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed local fields, matching localFieldId 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (c2.mobile.im.kit.ui.custom.CustomTitleBar) bindings[1];
        this.mboundView1.setTag(null);
        // Drops the binding tags used to find the views, then links root to this binding and
        // schedules the first full bind.
        this.recyclerview.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x10 alone is enough: every mask in executeBindings (0x18, 0x1b, 0x1c,
                // 0x10) includes it, so all views and the layout manager are bound.
                mDirtyFlags = 0x10L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is handled here; any other id returns false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((c2.mobile.im.kit.section.chat.message.receiving.C2ChatReceivingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable c2.mobile.im.kit.section.chat.message.receiving.C2ChatReceivingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every mask except 0x10, so a new view model refreshes all data but leaves
            // the layout manager in place.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match updateLiveDataRegistration calls: 0 unreadNum, 1 readNum, 2
        // receivingList; true requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUnreadNum((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelReadNum((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelReceivingList((androidx.lifecycle.LiveData<java.util.List<c2.mobile.im.kit.section.chat.message.receiving.viewmodel.ChatReceivingItemViewModel>>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change marks the field dirty; other ids are ignored, as in the two handlers
     * below.
     */
    private boolean onChangeViewModelUnreadNum(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelUnreadNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReadNum(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelReadNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReceivingList(androidx.lifecycle.LiveData<java.util.List<c2.mobile.im.kit.section.chat.message.receiving.viewmodel.ChatReceivingItemViewModel>> ViewModelReceivingList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under the lock keeps changes made during binding for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelUnreadNumInt0 = 0;
        int viewModelReadNumInt0 = 0;
        C2ChatReceivingViewModel viewModel = mViewModel;
        BindingCommand<java.lang.Integer> viewModelTablayoutOnClick = null;
        BindingCommand<Void> viewModelBackUp = null;
        List<ChatReceivingItemViewModel> viewModelReceivingListGetValue = null;
        ItemBinding viewModelItemBinding = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // Commands are plain fields, so they are re-read only when the view model changes or
            // everything is invalidated (0x18 = 0x8 | 0x10).
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                viewModelTablayoutOnClick = viewModel.tablayoutOnClick;
                viewModelBackUp = viewModel.backUp;
            }
            // 0x1b covers unreadNum (0x1), readNum (0x2), the view model and full invalidation.
            // Example: a readNum change sets 0x2; 0x2 & 0x1b is non-zero, so both counts are
            // re-read, while 0x2 & 0x1c is 0 and the list is left alone.
            if ((dirtyFlags & 0x1bL) != 0) {
                LiveData<java.lang.Integer> viewModelUnreadNum = null;
                LiveData<java.lang.Integer> viewModelReadNum = null;
                if (viewModel != null) {
                    viewModelUnreadNum = viewModel.unreadNum;
                    viewModelReadNum = viewModel.readNum;
                }
                updateLiveDataRegistration(0, viewModelUnreadNum);
                updateLiveDataRegistration(1, viewModelReadNum);
                // safeUnbox turns a null or unset Integer into 0, so the tabs show 0 until a count
                // arrives.
                viewModelUnreadNumInt0 = ViewDataBinding.safeUnbox(viewModelUnreadNum != null ? viewModelUnreadNum.getValue() : null);
                viewModelReadNumInt0 = ViewDataBinding.safeUnbox(viewModelReadNum != null ? viewModelReadNum.getValue() : null);
            }
            // 0x1c is receivingList (0x4) plus the view-model and invalidation bits; item binding
            // and list are read together for setAdapter.
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<List<ChatReceivingItemViewModel>> viewModelReceivingList = null;
                if (viewModel != null) {
                    viewModelItemBinding = viewModel.itemBinding;
                    viewModelReceivingList = viewModel.receivingList;
                }
                updateLiveDataRegistration(2, viewModelReceivingList);
                if (viewModelReceivingList != null) {
                    viewModelReceivingListGetValue = viewModelReceivingList.getValue();
                }
            }
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // Back action goes to the title bar and tablayoutOnClick is attached as the tab
            // selection listener.
            ViewAdapter.setViewOnClick(this.mboundView1, viewModelBackUp, null, null);
            c2.mobile.im.kit.binding.viewadapter.tablayout.ViewAdapter.setTablayoutSelectedListener(this.tabLayout, viewModelTablayoutOnClick);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Set only on full invalidation, since 0x10 is raised only by invalidateAll.
            c2.mobile.im.kit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerview, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Unlike the selector screen's lists, no diff config is given, so the final null
            // leaves item diffing to the library default.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerview, viewModelItemBinding, viewModelReceivingListGetValue, null, null, null, null);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // Both counts go to the tab text in a single call, which is why they share one dirty
            // mask.
            c2.mobile.im.kit.binding.viewadapter.tablayout.ViewAdapter.setTabItemText(this.tabLayout, viewModelUnreadNumInt0, viewModelReadNumInt0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.unreadNum
        flag 1 (0x2L): viewModel.readNum
        flag 2 (0x4L): viewModel.receivingList
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
