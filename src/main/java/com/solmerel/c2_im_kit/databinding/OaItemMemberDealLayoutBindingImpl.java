/*
 * Binds one member-deal item to a ChatMemberDealItemViewModel. Its isAdd flag picks one of two
 * mipmap images for the header, and its itemClick command handles header taps. Changes to isAdd
 * come through observable slot 0 and set bit 0x1. A new view model sets 0x2 and invalidateAll sets
 * 0x4. executeBindings snapshots these bits under the lock and reapplies only the affected views.
 */
package com.solmerel.c2_im_kit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solmerel.c2_im_kit.BR;

public class OaItemMemberDealLayoutBindingImpl extends OaItemMemberDealLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null: no included layouts and no id-only views, so mapBindings finds both views
        // by their binding tags, in slots 0 and 1.
        sViewsWithIds = null;
    }

    public OaItemMemberDealLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private OaItemMemberDealLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by updateRegistration for isAdd.
        super(bindingComponent, root, 1
            , (c2.mobile.im.kit.ui.view.C2RoundImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.ivHeader.setTag(null);
        this.memberContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, which falls in both apply masks, so the first pass sets the
                // background and the click command.
                mDirtyFlags = 0x4L;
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
            setViewModel((c2.mobile.im.kit.section.chat.setting.viewmodel.ChatMemberDealItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable c2.mobile.im.kit.section.chat.setting.viewmodel.ChatMemberDealItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 causes isAdd to be reread and re-registered on the new view model, and
            // itemClick to be reread as well.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsAdd((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsAdd(androidx.databinding.ObservableBoolean ViewModelIsAdd, int fieldId) {
        // ObservableBoolean changes reach here through slot 0. Only BR._all marks isAdd dirty and
        // requests a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        boolean viewModelIsAddGet = false;
        c2.mobile.im.kit.binding.command.BindingCommand<java.lang.Void> viewModelItemClick = null;
        androidx.databinding.ObservableBoolean viewModelIsAdd = null;
        c2.mobile.im.kit.section.chat.setting.viewmodel.ChatMemberDealItemViewModel viewModel = mViewModel;
        int viewModelIsAddViewMipmapIcChatAddViewMipmapIcChatDel = 0;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isAdd
                    viewModelIsAdd = viewModel.isAdd;
                }
                // Unlike LiveData, isAdd is an ObservableBoolean, so updateRegistration is used.
                // Passing null when there is no view model drops any earlier listener.
                updateRegistration(0, viewModelIsAdd);


                if (viewModelIsAdd != null) {
                    // read viewModel.isAdd.get()
                    viewModelIsAddGet = viewModelIsAdd.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsAddGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModelIsAdd ? @mipmap/ic_chat_add : @mipmap/ic_chat_del
                viewModelIsAddViewMipmapIcChatAddViewMipmapIcChatDel = ((viewModelIsAddGet) ? (com.solmerel.c2_im_kit.R.mipmap.ic_chat_add) : (com.solmerel.c2_im_kit.R.mipmap.ic_chat_del));
            if ((dirtyFlags & 0x6L) != 0) {

                    // itemClick is a plain field. A change in isAdd alone (mask 0x1) does not
                    // reread it, because 0x1 & 0x6 is zero.
                    if (viewModel != null) {
                        // read viewModel.itemClick
                        viewModelItemClick = viewModel.itemClick;
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Passes a resource id, not a drawable, so the id computed above is applied on every
            // pass under mask 0x7.
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.setBackground(this.ivHeader, viewModelIsAddViewMipmapIcChatAddViewMipmapIcChatDel);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs only under 0x6, so flipping isAdd does not rebind the click command.
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivHeader, viewModelItemClick, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isAdd
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.isAdd.get()?@mipmap/ic_chat_add:@mipmap/ic_chat_del
        flag 4 (0x10L): viewModel.isAdd.get()?@mipmap/ic_chat_add:@mipmap/ic_chat_del
    flag mapping end*/
}
