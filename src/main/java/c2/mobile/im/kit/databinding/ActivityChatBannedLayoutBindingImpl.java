/*
 * Keeps a mute-settings screen in step with its ChatBannedViewModel. The constructor maps the
 * layout's seven views and calls invalidateAll. setViewModel and the two observed LiveData fields
 * set bits in mDirtyFlags and request a rebind. executeBindings later reads and clears those bits
 * and updates only the affected views. Bit 0x1 means isBanned changed, 0x2 the member list
 * changed, 0x4 a new view model, and 0x8 a full invalidation; all flag access is locked on this
 * object.
 */
package c2.mobile.im.kit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import c2.mobile.im.kit.BR;

public class ActivityChatBannedLayoutBindingImpl extends ActivityChatBannedLayoutBinding  {

    /**
     * Both are null because the layout has no included layouts and no extra id-only views for
     * mapBindings to collect.
     */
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
    private final c2.mobile.im.kit.ui.view.C2SwitchItemView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ActivityChatBannedLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityChatBannedLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding tracks, matching slots 0 and 1 used
        // by updateLiveDataRegistration and onFieldChange; index 5 of the mapped array is the
        // RecyclerView that the superclass stores as membersRecycler.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view is captured, so the tags used for mapping are
        // not left on the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (c2.mobile.im.kit.ui.custom.CustomTitleBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (c2.mobile.im.kit.ui.view.C2SwitchItemView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.membersRecycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any pending bits rather than adding to them; 0x8 alone is enough
                // because every mask tested in executeBindings contains it, so the first pass
                // after construction runs every block.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one added by a LiveData change that has not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id leaves the binding unchanged and returns
        // false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((c2.mobile.im.kit.section.chat.setting.manager.ChatBannedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable c2.mobile.im.kit.section.chat.setting.manager.ChatBannedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 reruns every block except the one-time layout manager setup, since any field
            // read from the view model may differ on the new instance.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for isBanned, 1 for the
        // member list; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsBanned((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelListLiveData((androidx.lifecycle.LiveData<java.util.List<c2.mobile.im.kit.section.chat.setting.manager.viewmodel.ChatMemberItemViewModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsBanned(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelIsBanned, int fieldId) {
        // LiveData changes arrive as BR._all; only then is bit 0x1 set and true returned so a
        // rebind is scheduled, and the list handler below does the same with 0x2.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelListLiveData(androidx.lifecycle.LiveData<java.util.List<c2.mobile.im.kit.section.chat.setting.manager.viewmodel.ChatMemberItemViewModel>> ViewModelListLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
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
            // Copying and clearing in one locked step means a change that arrives while views are
            // being updated sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTip = null;
        androidx.lifecycle.LiveData<java.util.List<c2.mobile.im.kit.section.chat.setting.manager.viewmodel.ChatMemberItemViewModel>> viewModelListLiveData = null;
        c2.mobile.im.kit.binding.command.BindingCommand viewModelBackUp = null;
        c2.mobile.im.kit.binding.command.BindingCommand viewModelSessionBannedSwitch = null;
        boolean viewModelIsBannedGetValue = false;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelIsBanned = null;
        java.util.List<c2.mobile.im.kit.section.chat.setting.manager.viewmodel.ChatMemberItemViewModel> viewModelListValue = null;
        java.lang.Boolean viewModelIsBannedGetValueJavaLangBoolean = null;
        java.lang.String viewModelTitle = null;
        c2.mobile.im.kit.section.chat.setting.manager.ChatBannedViewModel viewModel = mViewModel;
        androidx.recyclerview.widget.DiffUtil.ItemCallback<c2.mobile.im.kit.section.chat.setting.manager.viewmodel.ChatMemberItemViewModel> viewModelDiff = null;
        c2.mobile.im.kit.binding.command.BindingCommand viewModelAddBannedUser = null;

        if ((dirtyFlags & 0xfL) != 0) {



                    // With a null view model the commands, list and item binding stay null, while
                    // isBanned reads as false, so the title and tip show the false-branch texts.
                    if (viewModel != null) {
                        // read viewModel.backUp
                        viewModelBackUp = viewModel.backUp;
                        // read viewModel.sessionBannedSwitch
                        viewModelSessionBannedSwitch = viewModel.sessionBannedSwitch;
                        // read viewModel.addBannedUser
                        viewModelAddBannedUser = viewModel.addBannedUser;
                    }
            // Mask 0xe covers a list change, a new view model or a full invalidation; for example,
            // if only 0x2 is set, then 0x2 & 0xe = 0x2, so the list is re-read while the isBanned
            // block (0xd & 0x2 = 0) is skipped.
            if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.itemBinding
                            viewModelItemBinding = viewModel.itemBinding;
                            // read viewModel.listLiveData
                            viewModelListLiveData = viewModel.listLiveData;
                            // read viewModel.diff
                            viewModelDiff = viewModel.diff;
                        }
                        // This re-registers slot 1 on the current list LiveData, which also stops
                        // observing the one from a replaced view model.
                        updateLiveDataRegistration(1, viewModelListLiveData);


                if (viewModelListLiveData != null) {
                    // read viewModel.listLiveData.getValue()
                    viewModelListValue = viewModelListLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isBanned
                            viewModelIsBanned = viewModel.isBanned;
                        }
                        updateLiveDataRegistration(0, viewModelIsBanned);


                // safeUnbox below turns a null Boolean into false, so an unset isBanned selects
                // the same title and tip as false.
                if (viewModelIsBanned != null) {
                    // read viewModel.isBanned.getValue()
                    viewModelIsBannedGetValueJavaLangBoolean = viewModelIsBanned.getValue();
                }


                // read ViewModel.isBanned.getValue()
                viewModelIsBannedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsBannedGetValueJavaLangBoolean);
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelIsBannedGetValue) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read ViewModel.isBanned.getValue() ? "添加可发言成员" : "添加禁言成员"
                viewModelTitle = ((viewModelIsBannedGetValue) ? ("添加可发言成员") : ("添加禁言成员"));


                // read ViewModel.isBanned.getValue() ? "启用后，仅群主、群管理员和指定的用户可以发言" : "以上成员不允许发言"
                viewModelTip = ((viewModelIsBannedGetValue) ? ("启用后，仅群主、群管理员和指定的用户可以发言") : ("以上成员不允许发言"));
            }
        }
        // The click commands are plain fields that no observer tracks, so they are rebound only
        // for a new view model or a full invalidation.
        if ((dirtyFlags & 0xcL) != 0) {

            c2.mobile.im.kit.binding.viewadapter.customview.ViewAdapter.setViewOnClick(this.mboundView1, viewModelBackUp, null, null);
            c2.mobile.im.kit.binding.viewadapter.switchitemview.ViewAdapter.setTextColor(this.mboundView2, viewModelSessionBannedSwitch);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelAddBannedUser, false);
        }
        // When isBanned changes, the switch item, the title text and the tip text are updated
        // together from the same unboxed value.
        if ((dirtyFlags & 0xdL) != 0) {

            c2.mobile.im.kit.binding.viewadapter.switchitemview.ViewAdapter.setTextColor(this.mboundView2, viewModelIsBannedGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelTip);
        }
        // Only invalidateAll sets 0x8, so the linear layout manager is installed on the first pass
        // and not again when the view model or data change.
        if ((dirtyFlags & 0x8L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.membersRecycler, c2.mobile.im.kit.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        // The adapter gets the item binding, the current list value and a differ config built from
        // the view model's diff callback, so list replacements go through that diff.
        if ((dirtyFlags & 0xeL) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.membersRecycler, viewModelItemBinding, viewModelListValue, null, null, null, me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.toAsyncDifferConfig(viewModelDiff));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
