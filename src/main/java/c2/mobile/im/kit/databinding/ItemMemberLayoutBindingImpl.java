/*
 * Binds a member row to its ChatMemberItemViewModel. The header image loads from the avatar and
 * nickName LiveData values and fires itemClick when tapped, and the name text shows nickName.
 * Changes are recorded as bits in mDirtyFlags: 0x1 avatar emitted, 0x2 nickName emitted, 0x4 new
 * view model, 0x8 full invalidate. executeBindings applies each view update only when its mask
 * overlaps the snapshot. LiveData values reach this binding only after a lifecycle owner is set on
 * it.
 */
package c2.mobile.im.kit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter;
import c2.mobile.im.kit.section.chat.setting.viewmodel.ChatMemberItemViewModel;
import c2.mobile.im.kit.ui.view.C2RoundImageView;

public class ItemMemberLayoutBindingImpl extends ItemMemberLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public ItemMemberLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 layout views are collected into the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemMemberLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local field slots, 0 for avatar and 1 for nickName; array index 0 is the root container,
    // 1 the header image and 2 the name text.
    super(bindingComponent, root, 2, (C2RoundImageView) bindings[1]
        , (LinearLayout) bindings[0]
        , (TextView) bindings[2]
        );
    this.ivHeader.setTag(null);
    this.memberContainer.setTag(null);
    this.tvName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting 0x8 alone is enough because every mask in executeBindings includes it.
      mDirtyFlags = 0x8L;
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
      setViewModel((ChatMemberItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ChatMemberItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 is inside all three update masks, so a new model refreshes the header, the click and
      // the name.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings; the casts
        // are unchecked.
        return onChangeViewModelAvatar((LiveData<String>) object, fieldId);
      case 1 :
        return onChangeViewModelNickName((LiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelAvatar(LiveData<String> ViewModelAvatar, int fieldId) {
    // Only a whole-value emission (BR._all) counts, marking bit 0x1.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNickName(LiveData<String> ViewModelNickName, int fieldId) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelNickNameGet = null;
    String viewModelAvatarGet = null;
    LiveData<String> viewModelAvatar = null;
    ChatMemberItemViewModel viewModel = mViewModel;
    BindingCommand viewModelItemClick = null;
    LiveData<String> viewModelNickName = null;

    if ((dirtyFlags & 0xfL) != 0) {

      // The click command depends only on the view model reference, so LiveData emissions (0x1,
      // 0x2) skip it.
      if ((dirtyFlags & 0xcL) != 0) {

          if (viewModel != null) {
            // read viewModel.itemClick
            viewModelItemClick = viewModel.itemClick;
        }
      }

        if (viewModel != null) {
          // read viewModel.avatar
          viewModelAvatar = viewModel.avatar;
          // read viewModel.nickName
          viewModelNickName = viewModel.nickName;
        }
        // Slots 0 and 1 are pointed at the current model's LiveData on every pass, so its
        // emissions come back through onFieldChange.
        updateLiveDataRegistration(0, viewModelAvatar);
        updateLiveDataRegistration(1, viewModelNickName);
        if (viewModelAvatar != null) {
          // read viewModel.avatar.getValue()
          viewModelAvatarGet = viewModelAvatar.getValue();
        }
        if (viewModelNickName != null) {
          // read viewModel.nickName.getValue()
          viewModelNickNameGet = viewModelNickName.getValue();
        }
    }

    if ((dirtyFlags & 0xfL) != 0) {
      // Uses both values, so it reruns on any bit; an avatar emission (0x1) redraws the header
      // but, as 0x1 & 0xe is 0, leaves the name text alone.
      ViewAdapter.setHeadUrl(this.ivHeader, viewModelAvatarGet, viewModelNickNameGet, 0, 0);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // Fully qualified because the imported ViewAdapter is the image one, which has the same
      // simple name.
      c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivHeader, viewModelItemClick, false);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      // Example: a nickName emission gives 0x2, and 0x2 & 0xe is nonzero, so both this text and
      // the header above update.
      TextViewBindingAdapter.setText(this.tvName, viewModelNickNameGet);
    }
  }
}
