/*
 * Binds a ChatForwardViewModel to the forward-chat screen by tracking pending work in the bitmask
 * mDirtyFlags. setViewModel, invalidateAll and the observable callbacks in onFieldChange set bits
 * in that mask. executeBindings takes and clears the mask under a lock, then pushes only the
 * affected values into the views. The observables showCheck, title, pickList and sessionList are
 * registered as local fields 0–3, so their change notifications return here through onFieldChange
 * and mark their own bit. The confirm container ends up visible only when showCheck is true and
 * pickList is non-empty.
 */
package c2.mobile.im.kit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.binding.viewadapter.recyclerview.LayoutManagers;
import c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter;
import c2.mobile.im.kit.section.chat.forward.ChatForwardViewModel;
import c2.mobile.im.kit.section.chat.forward.viewmodel.ForwardItemSessionViewModel;
import c2.mobile.im.kit.ui.custom.CustomTitleBar;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.AsyncDiffObservableList;

public class ActivityChatForwardLayoutBindingImpl extends ActivityChatForwardLayoutBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps IDs of views that carry an ID but no binding expression to fixed slots in the
        // bindings array. mSearchView goes to slot 7 and near_chat_container to slot 8, after the
        // seven expression-bound views in slots 0–6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mSearchView, 7);
        sViewsWithIds.put(R.id.near_chat_container, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CustomTitleBar mboundView1;

    public ActivityChatForwardLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 9-slot array that the private
        // constructor below unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityChatForwardLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the local field count and must match the four observable slots (0–3) used with
        // updateRegistration in executeBindings.
        super(bindingComponent, root, 4
            , (Button) bindings[6]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[8]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to locate each view, leaving the tag free after
        // binding.
        this.btnEnd.setTag(null);
        this.confirmContainer.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomTitleBar) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerview.setTag(null);
        this.tvMutable.setTag(null);
        this.tvSelect.setTag(null);
        // Links the root view to this binding so later lookups on that view find this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because bit 0x20 is part of every mask tested in
                // executeBindings. This bit alone rebinds every view and is the only bit that
                // installs the layout manager.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones initial value of mDirtyFlags, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false so the caller knows the
        // variable belongs elsewhere. A value of the wrong type fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((ChatForwardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChatForwardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 means the whole view model was replaced, which selects every group in
            // executeBindings except the layout manager.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration. Returning true tells the
        // base class the binding became dirty and needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowCheck((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelPickList((ObservableList<ForwardItemSessionViewModel>) object, fieldId);
            case 3 :
                return onChangeViewModelSessionList((AsyncDiffObservableList<ForwardItemSessionViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowCheck(ObservableBoolean ViewModelShowCheck, int fieldId) {
        // Only BR._all notifications mark the bit; any other field id returns false and schedules
        // nothing. The three handlers below follow the same pattern for bits 0x2, 0x4 and 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPickList(ObservableList<ForwardItemSessionViewModel> ViewModelPickList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSessionList(AsyncDiffObservableList<ForwardItemSessionViewModel> ViewModelSessionList, int fieldId) {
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
        // The snapshot and reset happen together under the lock, so a change arriving during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AsyncDiffObservableList<ForwardItemSessionViewModel> viewModelSessionList = null;
        String viewModelShowCheckText = null;
        String viewModelTitleGet = null;
        boolean viewModelShowCheckGet = false;
        ItemBinding viewModelItemBinding = null;
        BindingCommand viewModelMulCheck = null;
        ObservableBoolean viewModelShowCheck = null;
        int viewModelPickListSize = 0;
        String viewModelPickListSizeText = null;
        boolean viewModelPickListSizeGt0Boolean = false;
        BindingCommand viewModelConfirmClick = null;
        ObservableField<String> viewModelTitle = null;
        BindingCommand viewModelBackup = null;
        ObservableList<ForwardItemSessionViewModel> viewModelPickList = null;
        ChatForwardViewModel viewModel = mViewModel;

        // 0x3f covers the four observables, the view model and the full-pass bit; every read in
        // this block is guarded by a sub-mask of it.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.sessionList
                        viewModelSessionList = viewModel.sessionList;
                    }
                    // Moves the slot-3 listener to the current sessionList, or just unregisters it
                    // when the view model or its list is null.
                    updateRegistration(3, viewModelSessionList);
            }
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backup
                        viewModelBackup = viewModel.backup;
                        // read viewModel.confirmClick
                        viewModelConfirmClick = viewModel.confirmClick;
                        // read viewModel.mulCheck
                        viewModelMulCheck = viewModel.mulCheck;
                    }
            }
            // 0x35 combines showCheck, pickList, the view model and the full pass, because the
            // confirm container's visibility depends on both showCheck and pickList.
            if ((dirtyFlags & 0x35L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.showCheck
                        viewModelShowCheck = viewModel.showCheck;
                    }
                    updateRegistration(0, viewModelShowCheck);


                if (viewModelShowCheck != null) {
                    // read viewModel.showCheck.get()
                    viewModelShowCheckGet = viewModelShowCheck.get();
                }
                // The 0x80 bit is added only to the local copy, and only when showCheck is true,
                // so the pickList size check below runs just in that case.
                if((dirtyFlags & 0x35L) != 0) {
                    if(viewModelShowCheckGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelShowCheckGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // Picks one of two fixed labels for tvMutable depending on showCheck; it is null
                // when showCheck is false and the observable is absent.
                if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel.showCheck.get() ?"单选":"多选"
                    viewModelShowCheckText = ((viewModelShowCheckGet) ? ("单选") : ("多选"));
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(1, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // A null view model or null pickList leaves the size at 0, so the label still shows a
            // count.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pickList
                        viewModelPickList = viewModel.pickList;
                    }
                    updateRegistration(2, viewModelPickList);


                if (viewModelPickList != null) {
                    // read viewModel.pickList.size()
                    viewModelPickListSize = viewModelPickList.size();
                }
                // read ("已选")+(viewModel.pickList.size())+("个")
                viewModelPickListSizeText = (((("已选") + (viewModelPickListSize)) + ("个")));
            }
        }

        // Reached only when showCheck is true. With 2 picked items the result is true; with an
        // empty list it is false.
        if ((dirtyFlags & 0x80L) != 0) {

            if (viewModel != null) {
                // read viewModel.pickList
                viewModelPickList = viewModel.pickList;
            }
            updateRegistration(2, viewModelPickList);


            if (viewModelPickList != null) {
                // read viewModel.pickList.size()
                viewModelPickListSize = viewModelPickList.size();
            }


            // read viewModel.pickList.size() > 0
            viewModelPickListSizeGt0Boolean = viewModelPickListSize > 0;
        }
        // the confirm bar is shown only in multi-select mode with something picked
        if ((dirtyFlags & 0x35L) == 0 || !viewModelShowCheckGet) {
            viewModelPickListSizeGt0Boolean = false;
        }
        // backup, confirmClick and mulCheck are plain fields rather than observables, so they are
        // rebound only on a view-model replacement or a full pass.
        if ((dirtyFlags & 0x30L) != 0) {
            ViewAdapter.onClickCommand(this.btnEnd, viewModelConfirmClick, false);
            c2.mobile.im.kit.binding.viewadapter.customview.ViewAdapter.setViewOnClick(this.mboundView1, viewModelBackup, null, null);
            ViewAdapter.onClickCommand(this.tvMutable, viewModelMulCheck, true);
        }
        if ((dirtyFlags & 0x35L) != 0) {
            // Runs for any change in the 0x35 group, so clearing pickList while showCheck is true
            // hides the container again.
            ViewAdapter.isVisible(this.confirmContainer, viewModelPickListSizeGt0Boolean);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            c2.mobile.im.kit.binding.viewadapter.customview.ViewAdapter.setTitle(this.mboundView1, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Installed only on the full pass; replacing the view model keeps the existing linear
            // layout manager.
            c2.mobile.im.kit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerview, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Rebuilds the adapter when sessionList, the view model or the full pass changes. With
            // no view model, both itemBinding and the list are null.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerview, viewModelItemBinding, viewModelSessionList, null, null, null, null);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Guarded by 0x31 (showCheck, view model, full pass), so pickList changes leave this
            // label untouched.
            TextViewBindingAdapter.setText(this.tvMutable, viewModelShowCheckText);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.tvSelect, viewModelPickListSizeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showCheck
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.pickList
        flag 3 (0x8L): viewModel.sessionList
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.showCheck.get() is false
        flag 7 (0x80L): viewModel.showCheck.get() is true, reads viewModel.pickList.size() > 0
        flag 8 (0x100L): viewModel.showCheck.get() ?"单选":"多选"
        flag 9 (0x200L): viewModel.showCheck.get() ?"单选":"多选"
    flag mapping end*/
}
