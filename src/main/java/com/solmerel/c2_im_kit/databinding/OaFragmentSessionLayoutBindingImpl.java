/*
 * Binds a session list screen to an OASessionListViewModel. Each LiveData the view model exposes
 * is observed in its own numbered slot, and each slot owns one bit of mDirtyFlags. When a LiveData
 * emits, onFieldChange sets that bit and a rebind is requested. executeBindings then takes and
 * clears the mask under the lock, and reruns only the read-and-apply blocks whose masks hold a set
 * bit. Bit 0x80 marks a replaced view model and 0x100 a full invalidation. Every block except the
 * layout-manager one includes both bits, so either of them rereads and reapplies everything.
 */
package com.solmerel.c2_im_kit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.kit.binding.viewadapter.recyclerview.LayoutManagers;

import com.solmerel.c2_im_kit.BR;
import com.solmerel.c2_im_kit.R;

public class OaFragmentSessionLayoutBindingImpl extends OaFragmentSessionLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed slots 7 to 10 of the
        // mapBindings array. The views found by their binding tags fill slots 0 to 6. sIncludes
        // stays null because no included layouts are mapped.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topToolbar, 7);
        sViewsWithIds.put(R.id.iv_avatar, 8);
        sViewsWithIds.put(R.id.mSearchView, 9);
        sViewsWithIds.put(R.id.ll_no_msg, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OaFragmentSessionLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 11 slots, indices 0 to 10, matching the highest index used in the cast list
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private OaFragmentSessionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, matching the registration ids 0 to 6 used in
        // executeBindings and the cases in onFieldChange. The casts depend on the slot order that
        // mapBindings produced.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[3]
            , (c2.mobile.im.kit.ui.view.C2RoundImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            , (c2.mobile.im.kit.ui.custom.C2CustomRecyclerView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to find these views, so the tags no longer
        // sit on the views once the fields hold them.
        this.imgGroupChat.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.networkTip.setTag(null);
        this.sessionLoading.setTag(null);
        this.sessionRecyclerView.setTag(null);
        this.title.setTag(null);
        this.unreadNum.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is set, so the first binding pass can touch all of
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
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
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.solmerel.c2_im_kit.viewModel.OASessionListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.solmerel.c2_im_kit.viewModel.OASessionListViewModel ViewModel) {
        // Setting 0x80 forces the next pass to reread every field of the new view model. It also
        // moves the observers from the old view model's LiveData onto the new one's. A null view
        // model makes each read yield null or the unboxed default.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowMenus((c2.mobile.im.kit.bus.event.SingleLiveEvent<java.util.List<c2.mobile.im.kit.entity.ShowMenu>>) object, fieldId);
            case 1 :
                return onChangeViewModelShowNoNet((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSessionUnreadNum((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelShowLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelListLiveData((androidx.lifecycle.LiveData<java.util.List<c2.mobile.im.kit.section.conversation.viewmodel.SessionItemViewModel>>) object, fieldId);
            case 5 :
                return onChangeViewModelScrollPos((c2.mobile.im.kit.bus.event.SingleLiveEvent<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelSessionTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowMenus(c2.mobile.im.kit.bus.event.SingleLiveEvent<java.util.List<c2.mobile.im.kit.entity.ShowMenu>> ViewModelShowMenus, int fieldId) {
        // Only a whole-object change (BR._all), which is what a LiveData observer reports, sets
        // the bit. Returning true tells the base class to schedule a rebind. Each handler below
        // follows this pattern with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowNoNet(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowNoNet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSessionUnreadNum(androidx.lifecycle.LiveData<java.lang.String> ViewModelSessionUnreadNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelListLiveData(androidx.lifecycle.LiveData<java.util.List<c2.mobile.im.kit.section.conversation.viewmodel.SessionItemViewModel>> ViewModelListLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScrollPos(c2.mobile.im.kit.bus.event.SingleLiveEvent<java.lang.Integer> ViewModelScrollPos, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSessionTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelSessionTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSessionTitleGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSessionTitle = null;
        c2.mobile.im.kit.binding.command.BindingCommand<java.lang.Boolean> viewModelScrollTop = null;
        c2.mobile.im.kit.binding.command.BindingCommand<java.lang.Void> viewModelPlusOnClick = null;
        int viewModelScrollPosGet = 0;
        c2.mobile.im.kit.bus.event.SingleLiveEvent<java.lang.Integer> viewModelScrollPos = null;
        java.lang.String viewModelSessionUnreadNumGet = null;
        java.util.List<c2.mobile.im.kit.section.conversation.viewmodel.SessionItemViewModel> viewModelListLiveDataGet = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<c2.mobile.im.kit.section.conversation.viewmodel.SessionItemViewModel> viewModelItemBinding = null;
        boolean viewModelShowLoadingGet = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowNoNet = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowLoading = null;
        boolean viewModelShowNoNetGet = false;
        c2.mobile.im.kit.binding.command.BindingCommand<c2.mobile.im.kit.entity.ShowMenu> viewModelPlusDialogOnClick = null;
        c2.mobile.im.kit.bus.event.SingleLiveEvent<java.util.List<c2.mobile.im.kit.entity.ShowMenu>> viewModelShowMenus = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSessionUnreadNum = null;
        // The view model is read once into a local, so one pass uses the same object throughout
        // even if setViewModel runs meanwhile.
        com.solmerel.c2_im_kit.viewModel.OASessionListViewModel viewModel = mViewModel;
        java.util.List viewModelShowMenusGet = null;
        androidx.lifecycle.LiveData<java.util.List<c2.mobile.im.kit.section.conversation.viewmodel.SessionItemViewModel>> viewModelListLiveData = null;

        if ((dirtyFlags & 0x1ffL) != 0) {


            // Example: showMenus emits, so bit 0x1 is set and the mask is 0x1. Then 0x1 & 0x181 is
            // nonzero and this block runs, while 0x1 & 0x182 is zero and the showNoNet block is
            // skipped.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showMenus
                        viewModelShowMenus = viewModel.showMenus;
                        // read viewModel.plusDialogOnClick
                        viewModelPlusDialogOnClick = viewModel.plusDialogOnClick;
                    }
                    // Re-registering each pass keeps the observer on whatever LiveData the current
                    // view model holds. With a null view model the value is null, which drops any
                    // earlier observer in this slot.
                    updateLiveDataRegistration(0, viewModelShowMenus);


                    if (viewModelShowMenus != null) {
                        // read viewModel.showMenus.getValue()
                        viewModelShowMenusGet = viewModelShowMenus.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showNoNet
                        viewModelShowNoNet = viewModel.showNoNet;
                    }
                    updateLiveDataRegistration(1, viewModelShowNoNet);


                    if (viewModelShowNoNet != null) {
                        // read viewModel.showNoNet.getValue()
                        viewModelShowNoNetGet = ViewDataBinding.safeUnbox(viewModelShowNoNet.getValue());
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.sessionUnreadNum
                        viewModelSessionUnreadNum = viewModel.sessionUnreadNum;
                    }
                    updateLiveDataRegistration(2, viewModelSessionUnreadNum);


                    if (viewModelSessionUnreadNum != null) {
                        // read viewModel.sessionUnreadNum.getValue()
                        viewModelSessionUnreadNumGet = viewModelSessionUnreadNum.getValue();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.listLiveData
                        viewModelListLiveData = viewModel.listLiveData;
                    }
                    // The item binding and the list are read together, because the adapter call
                    // below needs both and runs under the same mask 0x190.
                    updateLiveDataRegistration(4, viewModelListLiveData);


                    if (viewModelListLiveData != null) {
                        // read viewModel.listLiveData.getValue()
                        viewModelListLiveDataGet = viewModelListLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showLoading
                        viewModelShowLoading = viewModel.showLoading;
                    }
                    updateLiveDataRegistration(3, viewModelShowLoading);


                    if (viewModelShowLoading != null) {
                        // read viewModel.showLoading.getValue()
                        viewModelShowLoadingGet = ViewDataBinding.safeUnbox(viewModelShowLoading.getValue());
                    }
            }
            if ((dirtyFlags & 0x180L) != 0) {



                    // plusOnClick and scrollTop are plain fields with no observer slot. They are
                    // only reread when the view model is replaced or everything is invalidated.
                    if (viewModel != null) {
                        // read viewModel.plusOnClick
                        viewModelPlusOnClick = viewModel.plusOnClick;
                        // read viewModel.scrollTop
                        viewModelScrollTop = viewModel.scrollTop;
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.scrollPos
                        viewModelScrollPos = viewModel.scrollPos;
                    }
                    updateLiveDataRegistration(5, viewModelScrollPos);


                    if (viewModelScrollPos != null) {
                        // read viewModel.scrollPos.getValue()
                        viewModelScrollPosGet = ViewDataBinding.safeUnbox(viewModelScrollPos.getValue());
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.sessionTitle
                        viewModelSessionTitle = viewModel.sessionTitle;
                    }
                    updateLiveDataRegistration(6, viewModelSessionTitle);


                    if (viewModelSessionTitle != null) {
                        // read viewModel.sessionTitle.getValue()
                        viewModelSessionTitleGet = viewModelSessionTitle.getValue();
                    }
            }
        }
        // The apply phase uses the same masks as the read phase, so each view call sees values
        // read in this pass.
        if ((dirtyFlags & 0x181L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.showPlusMenu(this.imgGroupChat, viewModelShowMenusGet, viewModelPlusDialogOnClick);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.imgGroupChat, viewModelPlusOnClick, false);
            c2.mobile.im.kit.binding.viewadapter.recyclerview.ViewAdapter.setScrollHeight(this.sessionRecyclerView, viewModelScrollTop);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.networkTip, viewModelShowNoNetGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.sessionLoading, viewModelShowLoadingGet);
            // The unread count and the loading bar are driven by one boolean with opposite signs.
            // While showLoading is true the unread count is hidden.
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.unreadNum, !viewModelShowLoadingGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // This depends only on 0x100, so a new view model does not replace the layout manager.
            // It is set again only after invalidateAll.
            c2.mobile.im.kit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.sessionRecyclerView, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.recyclerview.ViewAdapter.scrollPos(this.sessionRecyclerView, viewModelScrollPosGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // Hands the item binding and current list to the collection adapter helper. The four
            // nulls leave the optional adapter arguments unset.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.sessionRecyclerView, viewModelItemBinding, viewModelListLiveDataGet, null, null, null, null);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelSessionTitleGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unreadNum, viewModelSessionUnreadNumGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showMenus
        flag 1 (0x2L): viewModel.showNoNet
        flag 2 (0x4L): viewModel.sessionUnreadNum
        flag 3 (0x8L): viewModel.showLoading
        flag 4 (0x10L): viewModel.listLiveData
        flag 5 (0x20L): viewModel.scrollPos
        flag 6 (0x40L): viewModel.sessionTitle
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
