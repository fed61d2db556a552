/*
 * Connects an emoticon-manager view model to a layout made of a title bar, a RecyclerView, a
 * bottom bar and two text buttons, and refreshes only the views whose inputs changed. Three
 * observed values can request a rebind through onFieldChange: showCheck, listLiveData and
 * selectList. Setting the view model also requests one. Each request sets a bit in mDirtyFlags:
 * 0x1 showCheck, 0x2 listLiveData, 0x4 selectList, 0x8 viewModel and 0x10 everything.
 * executeBindings later copies and clears those bits, then runs only the blocks whose masks they
 * hit. Every read and write of mDirtyFlags happens under synchronized(this).
 */
package c2.mobile.im.kit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.kit.BR;

public class ActivityEmoticonManagerLayoutBindingImpl extends ActivityEmoticonManagerLayoutBinding  {

    /**
     * Both tables are null, so mapBindings has no included layouts and no ID-only views to
     * collect; only the six tagged views are gathered.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =  null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final c2.mobile.im.kit.ui.custom.CustomTitleBar mboundView1;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityEmoticonManagerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 must match the number of bound views; indices 0 to 5 are the casts made in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityEmoticonManagerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, which are the ids 0, 1 and 2 used by onFieldChange
        // and the register calls in executeBindings.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag drops the binding marker left by the layout, so the view carries no
        // stale tag once it is bound.
        this.mboundView0.setTag(null);
        this.mboundView1 = (c2.mobile.im.kit.ui.custom.CustomTitleBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings runs every block, including the
        // one-time layout-manager setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x10 alone reaches every guard in
                // executeBindings: 0x1f, 0x18, 0x1a, 0x19, 0x1c and 0x10 all contain it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed; this binding has no child bindings to
            // consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false so the caller knows the
        // variable was not applied here.
        if (BR.viewModel == variableId) {
            setViewModel((c2.mobile.im.kit.section.chat.message.view.emoji.EmoticonManagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable c2.mobile.im.kit.section.chat.message.view.emoji.EmoticonManagerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 appears in every guard except the bare 0x10 one, so a new view model re-reads
            // all of its fields but does not reset the layout manager.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration: 0 for showCheck, 1 for listLiveData and
        // 2 for selectList; an unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowCheck((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelListLiveData((androidx.lifecycle.LiveData<java.util.List<c2.mobile.im.kit.base.MultiItemViewModel>>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectList((androidx.databinding.ObservableList<c2.mobile.im.kit.base.MultiItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowCheck(androidx.databinding.ObservableBoolean ViewModelShowCheck, int fieldId) {
        // Only a BR._all notification marks the slot dirty; any other fieldId returns false, so no
        // rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelListLiveData(androidx.lifecycle.LiveData<java.util.List<c2.mobile.im.kit.base.MultiItemViewModel>> ViewModelListLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectList(androidx.databinding.ObservableList<c2.mobile.im.kit.base.MultiItemViewModel> ViewModelSelectList, int fieldId) {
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
        // Copying and zeroing under the lock means a change that arrives during this pass sets
        // fresh bits and earns another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowCheckGet = false;
        boolean viewModelSelectListSizeGtg = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSelectListSizeGtg = false;
        // Reads mViewModel once, so every block in this pass works from the same instance even if
        // setViewModel runs meanwhile.
        c2.mobile.im.kit.section.chat.message.view.emoji.EmoticonManagerViewModel viewModel = mViewModel;
        java.util.List<c2.mobile.im.kit.base.MultiItemViewModel> viewModelListLiveDataGetValue = null;
        java.lang.String viewModelSelectListSizeDeleteString = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelSelectListSizeGtgViewModelDeleteViewString = null;
        java.lang.String viewModelShowCheckGetBooleanTrseGetString = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<c2.mobile.im.kit.base.MultiItemViewModel> viewModelItemBinding = null;
        androidx.databinding.ObservableBoolean viewModelShowCheck = null;
        androidx.lifecycle.LiveData<java.util.List<c2.mobile.im.kit.base.MultiItemViewModel>> viewModelListLiveData = null;
        androidx.databinding.ObservableList<c2.mobile.im.kit.base.MultiItemViewModel> viewModelSelectList = null;
        int viewModelSelectListSize = 0;
        c2.mobile.im.kit.binding.command.BindingCommand viewModelBackUp = null;
        c2.mobile.im.kit.binding.command.BindingCommand viewModelEmojiDelete = null;
        c2.mobile.im.kit.binding.command.BindingCommand viewModelManager = null;
        c2.mobile.im.kit.binding.command.BindingCommand viewModelEmojiSort = null;
        androidx.recyclerview.widget.DiffUtil.ItemCallback<c2.mobile.im.kit.base.MultiItemViewModel> viewModelDiff = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // The four commands are plain fields with no observer, so they are re-read only on a
            // new view model (0x8) or a full invalidation (0x10).
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backUp
                        viewModelBackUp = viewModel.backUp;
                        // read viewModel.emojiDelete
                        viewModelEmojiDelete = viewModel.emojiDelete;
                        // read viewModel.manager
                        viewModelManager = viewModel.manager;
                        // read viewModel.emojiSort
                        viewModelEmojiSort = viewModel.emojiSort;
                    }
            }
            // itemBinding, diff and the list are read together because the single setAdapter call
            // below needs all three.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.diff
                        viewModelDiff = viewModel.diff;
                        // read viewModel.listLiveData
                        viewModelListLiveData = viewModel.listLiveData;
                    }
                    // Moves slot 1's observation to the current LiveData, or drops it when the
                    // view model or its LiveData is null, so later list updates arrive as
                    // onFieldChange case 1.
                    updateLiveDataRegistration(1, viewModelListLiveData);


                    // A null LiveData, or one holding no value, leaves the list null when it is
                    // handed to setAdapter.
                    if (viewModelListLiveData != null) {
                        // read viewModel.listLiveData.getValue()
                        viewModelListLiveDataGetValue = viewModelListLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showCheck
                        viewModelShowCheck = viewModel.showCheck;
                    }
                    // Slot 0 now tracks the current showCheck; with no view model it is
                    // unregistered and the flag reads as false.
                    updateRegistration(0, viewModelShowCheck);


                    if (viewModelShowCheck != null) {
                        // read viewModel.showCheck.get()
                        viewModelShowCheckGet = viewModelShowCheck.get();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelShowCheckGet) {
                            dirtyFlags |= 0x100L;
                    } else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.showCheck.get() ? "完成" : "整理"
                    viewModelShowCheckGetBooleanTrseGetString = ((viewModelShowCheckGet) ? ("完成") : ("整理"));
            }
            // 0x1c fires on a selectList change, a new view model or a full invalidation.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectList
                        viewModelSelectList = viewModel.selectList;
                    }
                    updateRegistration(2, viewModelSelectList);


                    // A null selectList counts as size 0, which hides the bottom bar and picks the
                    // label without a count.
                    if (viewModelSelectList != null) {
                        // read viewModel.selectList.size()
                        viewModelSelectListSize = viewModelSelectList.size();
                    }


                    // read viewModel.selectList.size() > 0
                    viewModelSelectListSizeGtg = (viewModelSelectListSize) > (0);
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSelectListSizeGtg = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectListSizeGtg);
                // Records the branch: 0x40 when the selection is non-empty, 0x20 otherwise; only
                // 0x40 is tested again, to decide whether to build the counted label.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelSelectListSizeGtg) {
                            dirtyFlags |= 0x40L;
                    } else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
        }

        // Builds the counted label only for a non-empty selection; size 3 gives "删除(" + 3 + ")",
        // which is "删除(3)".
        if ((dirtyFlags & 0x40L) != 0) {

                // read ("删除(" + viewModel.selectList.size()) + (")")
                viewModelSelectListSizeDeleteString = ("删除(" + viewModelSelectListSize) + (")");
        }

        // With an empty selection the counted string stays null, but it is never chosen because
        // the plain label is picked instead.
        if ((dirtyFlags & 0x1cL) != 0) {

                // the count is only shown while something is selected
                androidxDatabindingViewDataBindingSafeUnboxViewModelSelectListSizeGtgViewModelDeleteViewString = ((androidxDatabindingViewDataBindingSafeUnboxViewModelSelectListSizeGtg) ? (viewModelSelectListSizeDeleteString) : ("删除"));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The title bar's right-hand text toggles between the two labels computed above
            // whenever showCheck or the view model changes.
            c2.mobile.im.kit.binding.viewadapter.customview.ViewAdapter.setRightText(this.mboundView1, viewModelShowCheckGetBooleanTrseGetString);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The title bar takes the backUp and manager commands; the two text views each get one
            // command, the sort command and the delete command.
            c2.mobile.im.kit.binding.viewadapter.customview.ViewAdapter.setViewOnClick(this.mboundView1, viewModelBackUp, viewModelManager, null);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelEmojiSort, false);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelEmojiDelete, false);
        }
        // Only the full-invalidation bit reaches here, so the layout manager is installed once per
        // invalidateAll and is kept when the view model is swapped.
        if ((dirtyFlags & 0x10L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView2, c2.mobile.im.kit.binding.viewadapter.recyclerview.LayoutManagers.grid(4));
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The library adapter gets the item binding and the current list, with no explicit
            // adapter, item-id or view-holder factory; it also gets a differ config built from the
            // view model's diff callback.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, viewModelItemBinding, viewModelListLiveDataGetValue, null, null, null, me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.toAsyncDifferConfig(viewModelDiff));
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The bottom bar's visibility and the delete button's text both follow whether any
            // item is selected.
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.visiblefromBottom(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxViewModelSelectListSizeGtg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, androidxDatabindingViewDataBindingSafeUnboxViewModelSelectListSizeGtgViewModelDeleteViewString);
        }
    }
}
