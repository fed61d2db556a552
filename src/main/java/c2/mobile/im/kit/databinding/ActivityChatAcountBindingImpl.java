/*
 * Binds the chat-account layout by tracking which inputs changed in a bit mask and, on rebind,
 * re-reading only those and pushing them into the title bar and message RecyclerView. Setting the
 * view model raises bit 0x10. The observed message list, init flag, title and scroll position each
 * own one bit (0x1, 0x2, 0x4, 0x8) and one observer slot (0 to 3). executeBindings snapshots and
 * clears the mask under a lock, then runs each setter whose bits meet the snapshot. Bit 0x20 marks
 * a full rebuild and is the only bit that installs the layout manager.
 */
package c2.mobile.im.kit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.binding.viewadapter.recyclerview.LayoutManagers;

public class ActivityChatAcountBindingImpl extends ActivityChatAcountBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The watermark is the one view mapped by id and lands in bindings[3]; slots 0 to 2 come
        // from tagged views, whose tags the constructor clears.
        sViewsWithIds.put(R.id.watermark, 3);
    }
    // views
    @NonNull
    private final c2.mobile.im.kit.ui.custom.CustomTitleBar mboundView1;

    public ActivityChatAcountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root LinearLayout at 0, the title bar at 1, the RecyclerView at 2 and
        // the watermark at 3, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityChatAcountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (c2.mobile.im.kit.ui.view.ScrollableWatermarkView) bindings[3]
            );
        // The title bar gets no public field; it is held privately because bindings set its title,
        // right-item visibility and clicks.
        this.mboundView1 = (c2.mobile.im.kit.ui.custom.CustomTitleBar) bindings[1];
        this.mboundView1.setTag(null);
        this.messageRecycler.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // Queues a full first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone reaches every branch, because each mask tested in executeBindings
                // (0x3f, 0x30, 0x31, 0x32, 0x34, 0x38, 0x20) contains 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means changes are still waiting to be applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; other ids return false to signal that this
        // layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((c2.mobile.im.kit.section.sevicenum.ChatAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable c2.mobile.im.kit.section.sevicenum.ChatAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 makes every view-model read run again, since the masks 0x30, 0x31, 0x32, 0x34
            // and 0x38 all contain it; 0x10 & 0x20 is 0, so the layout manager is kept.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration or
        // updateLiveDataRegistration in executeBindings; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessagelist((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<c2.mobile.im.kit.section.sevicenum.viewmodel.AccountBaseItemViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelIsInit((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelScrollPos((c2.mobile.im.kit.bus.event.SingleLiveEvent<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessagelist(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<c2.mobile.im.kit.section.sevicenum.viewmodel.AccountBaseItemViewModel> ViewModelMessagelist, int fieldId) {
        // Only a BR._all notification marks the list dirty; returning true asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsInit(androidx.lifecycle.LiveData<Boolean> ViewModelIsInit, int fieldId) {
        // Same rule for the init flag, mapped to bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Same rule for the title, mapped to bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScrollPos(c2.mobile.im.kit.bus.event.SingleLiveEvent<java.lang.Integer> ViewModelScrollPos, int fieldId) {
        // Same rule for the scroll position, mapped to bit 0x8.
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
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so a change arriving mid-bind sets a
        // fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGetValue = null;
        c2.mobile.im.kit.binding.command.BindingCommand<java.lang.Boolean> viewModelScrollTop = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        c2.mobile.im.kit.binding.command.BindingCommand<java.lang.Void> viewModelJumpSettingAndroidViewViewOnClickListener = null;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList viewModelMessagelist = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter viewModelMAdapter = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsInit = null;
        c2.mobile.im.kit.section.sevicenum.ChatAccountViewModel viewModel = mViewModel;
        c2.mobile.im.kit.binding.command.BindingCommand<java.lang.Void> viewModelBackUpAndroidViewViewOnClickListener = null;
        int viewModelScrollPosGetValue = 0;
        java.lang.Boolean viewModelIsInitGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelScrollPos = null;
        c2.mobile.im.kit.binding.command.BindingCommand<java.lang.Boolean> viewModelScrollBottom = null;

        // 0x3f covers all six bits; when none is set, no view-model value is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // The command fields are plain, unobserved fields, so only a new view model (0x10) or
            // a full rebind (0x20) re-reads them.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scrollTop
                        viewModelScrollTop = viewModel.scrollTop;
                        // read viewModel.backUp, jumpSetting and scrollBottom
                        viewModelBackUpAndroidViewViewOnClickListener = viewModel.backUp;
                        viewModelJumpSettingAndroidViewViewOnClickListener = viewModel.jumpSetting;
                        viewModelScrollBottom = viewModel.scrollBottom;
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.messagelist
                        viewModelMessagelist = viewModel.messagelist;
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.mAdapter
                        viewModelMAdapter = viewModel.mAdapter;
                    }
                    // Points observer slot 0 at the current list, or at none when the view model
                    // is null.
                    updateRegistration(0, viewModelMessagelist);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isInit
                        viewModelIsInit = viewModel.isInit;
                    }
                    // Points slot 1 at the current isInit LiveData, or at none when it is null.
                    updateLiveDataRegistration(1, viewModelIsInit);


                    // A null LiveData or a null value both end up as false after the unboxing
                    // below.
                    if (viewModelIsInit != null) {
                        // read viewModel.isInit.getValue()
                        viewModelIsInitGetValue = viewModelIsInit.getValue();
                    }


                    // unbox, treating null as false
                    viewModelIsInitGetValue = viewModelIsInitGetValue != null ? viewModelIsInitGetValue : false;
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    // Points slot 2 at the current title LiveData; a null LiveData leaves the
                    // title null.
                    updateLiveDataRegistration(2, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scrollPos
                        viewModelScrollPos = viewModel.scrollPos;
                    }
                    // Points slot 3 at the scroll-position event.
                    updateLiveDataRegistration(3, viewModelScrollPos);


                    // read viewModel.scrollPos.getValue()
                    viewModelScrollPosGetValue = ViewDataBinding.safeUnbox(viewModelScrollPos != null ? viewModelScrollPos.getValue() : null);
            }
        }
        // Each setter runs only when its bits are set: a title-only change (0x4) matches this
        // branch and no other, since 0x4 & 0x32, 0x30, 0x20, 0x38 and 0x31 are all 0.
        if ((dirtyFlags & 0x34L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.customview.ViewAdapter.setTitle(this.mboundView1, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.customview.ViewAdapter.setRightItemVisible(this.mboundView1, viewModelIsInitGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The third click command is passed as null.
            c2.mobile.im.kit.binding.viewadapter.customview.ViewAdapter.setViewOnClick(this.mboundView1, viewModelBackUpAndroidViewViewOnClickListener, viewModelJumpSettingAndroidViewViewOnClickListener, null);
            c2.mobile.im.kit.binding.viewadapter.recyclerview.ViewAdapter.setScrollBottomHeight(this.messageRecycler, viewModelScrollBottom);
            c2.mobile.im.kit.binding.viewadapter.recyclerview.ViewAdapter.setScrollHeight(this.messageRecycler, viewModelScrollTop);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Vertical, non-reversed linear layout manager, installed only on a full rebind.
            c2.mobile.im.kit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.messageRecycler, LayoutManagers.linear(androidx.recyclerview.widget.OrientationHelper.VERTICAL, false));
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // A scroll-position change (0x8) matches this branch and no other setter.
            c2.mobile.im.kit.binding.viewadapter.recyclerview.ViewAdapter.scrollPos(this.messageRecycler, viewModelScrollPosGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Wires the view model's item binding, list and adapter together; the remaining three
            // arguments are null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.messageRecycler, viewModelItemBinding, viewModelMessagelist, viewModelMAdapter, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.messagelist
        flag 1 (0x2L): viewModel.isInit
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.scrollPos
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
