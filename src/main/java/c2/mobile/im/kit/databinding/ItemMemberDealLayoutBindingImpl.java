/*
 * Keeps a deal row in sync with its ChatMemberDealItemViewModel. The header image shows an add or
 * delete icon chosen from the isAdd ObservableBoolean, and tapping it runs the model's itemClick
 * command. Setters and observable callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits under the lock and refreshes only what
 * they cover. Bit 0x1 means isAdd changed, 0x2 a new view model and 0x4 a full invalidate.
 */
package c2.mobile.im.kit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter;
import c2.mobile.im.kit.section.chat.setting.viewmodel.ChatMemberDealItemViewModel;
import c2.mobile.im.kit.ui.view.C2RoundImageView;

public class ItemMemberDealLayoutBindingImpl extends ItemMemberDealLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 straight
   * away.
   */
  private long mDirtyFlags = -1L;

  public ItemMemberDealLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 2 is the number of layout views that mapBindings collects into the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemMemberDealLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field slot, used for the isAdd observable; index 0 of the mapped array is the root
    // container and index 1 the header image.
    super(bindingComponent, root, 1, (C2RoundImageView) bindings[1]
        , (LinearLayout) bindings[0]
        );
    this.ivHeader.setTag(null);
    this.memberContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment, not OR: any older bits collapse into the single full-refresh bit, which both
      // masks in executeBindings include.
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
    // Only the viewModel variable is known here; any other id returns false, so callers can tell
    // it was ignored.
    if (BR.viewModel == variableId) {
      setViewModel((ChatMemberDealItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ChatMemberDealItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x2 makes the next pass rebind both the icon and the click command.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsAdd((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsAdd(ObservableBoolean ViewModelIsAdd, int fieldId) {
    // Only a whole-value change (BR._all) marks the icon dirty; other property ids report no
    // change.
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
      // Copying and resetting inside the lock means bits set during this pass survive and trigger
      // another rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelIsAdd = false;
    int viewModelIsAddViewModelIsAddMipmapIcChatMemberDelViewModelIsAddMipmapIcChatMemberAddViewModelIsAddViewModelIsAddInt01 = 0;
    ObservableBoolean viewModelIsAdd1 = null;
    ChatMemberDealItemViewModel viewModel = mViewModel;
    BindingCommand<Void> viewModelItemClick = null;

    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
          // read viewModel.isAdd
          viewModelIsAdd1 = viewModel.isAdd;
        }
        // Points listener slot 0 at the current isAdd, so later toggles come back through
        // onFieldChange with localFieldId 0; with no view model this passes null.
        updateRegistration(0, viewModelIsAdd1);

        // A null model or null isAdd leaves viewModelIsAdd false, so the delete icon is shown.
        if (viewModelIsAdd1 != null) {
          // read viewModel.isAdd.get()
          viewModelIsAdd = viewModelIsAdd1.get();
        }
      if((dirtyFlags & 0x7L) != 0) {
        if(viewModelIsAdd) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }

        // read viewModel.isAdd ? ic_chat_member_add : ic_chat_member_del
        viewModelIsAddViewModelIsAddMipmapIcChatMemberDelViewModelIsAddMipmapIcChatMemberAddViewModelIsAddViewModelIsAddInt01 = ((viewModelIsAdd) ? (R.mipmap.ic_chat_member_add) : (R.mipmap.ic_chat_member_del));

      // Example: an isAdd toggle alone gives flags 0x1; 0x1 & 0x6 is 0, so the click command is
      // neither re-read nor reset, while 0x1 & 0x7 still redraws the icon.
      if ((dirtyFlags & 0x6L) != 0) {
        if (viewModel != null) {
          // read viewModel.itemClick
          viewModelItemClick = viewModel.itemClick;
        }
      }
    }

    if ((dirtyFlags & 0x7L) != 0) {
      ViewAdapter.setBackground(this.ivHeader, viewModelIsAddViewModelIsAddMipmapIcChatMemberDelViewModelIsAddMipmapIcChatMemberAddViewModelIsAddViewModelIsAddInt01);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      ViewAdapter.onClickCommand(this.ivHeader, viewModelItemClick, false);
    }
  }
}
