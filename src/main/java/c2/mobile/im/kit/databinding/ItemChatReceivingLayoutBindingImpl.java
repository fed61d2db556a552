/*
 * Binds a ChatReceivingItemViewModel to the receiving item: its click command goes to the
 * container, its avatar and nickname go to the header image, and its nickname goes to the text
 * view. Setters and LiveData callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later snapshots and clears those bits and refreshes only the views whose inputs
 * changed. Bit 0x1 marks an avatar change, 0x2 a nickname change, 0x4 a new view model and 0x8 a
 * full invalidation.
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
import c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter;
import c2.mobile.im.kit.section.chat.message.receiving.viewmodel.ChatReceivingItemViewModel;
import c2.mobile.im.kit.ui.view.C2RoundImageView;

public class ItemChatReceivingLayoutBindingImpl extends ItemChatReceivingLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Both are null, so mapBindings locates the four views by their binding tags alone.
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final LinearLayout rootView;

  /**
   * Starts with every bit set; the constructor's call to invalidateAll then narrows it to the
   * full-rebind bit 0x8.
   */
  private long mDirtyFlags = -1L;

  public ItemChatReceivingLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Maps the root into an array of 4 views: index 0 is the root, 1 the container, 2 the header
    // and 3 the nickname, which is how the private constructor reads them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemChatReceivingLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 is the number of LiveData slots: slot 0 watches avatar and slot 1 watches nickName,
    // matching onFieldChange.
    super(bindingComponent, root, 2
        , (LinearLayout) bindings[1]
        , (C2RoundImageView) bindings[2]
        , (TextView) bindings[3]
        );
    this.container.setTag(null);
    this.ivHeader.setTag(null);
    this.rootView = (LinearLayout) bindings[0];
    this.rootView.setTag(null);
    this.tvNickname.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 alone is enough, because each mask in executeBindings (0xf, 0xc, 0xe) contains it,
        // so every view refreshes.
        mDirtyFlags = 8L;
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
    // Only BR.viewModel is accepted; any other id returns false and leaves the binding unchanged.
    if (BR.viewModel == variableId) {
      setViewModel((ChatReceivingItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable ChatReceivingItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 is present in all three masks, so a new view model rebinds the click command, the
      // header and the nickname text.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // The casts hold because executeBindings registers slot 0 only with viewModel.avatar and
        // slot 1 only with viewModel.nickName.
        return onChangeViewModelAvatar((LiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelNickName((LiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelAvatar(LiveData<java.lang.String> ViewModelAvatar,
      int fieldId) {
    switch (fieldId) {
      // Only a whole-value change (BR._all) marks the avatar dirty; returning true makes the
      // library schedule a rebind.
      case BR._all: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelNickName(LiveData<java.lang.String> ViewModelNickName,
      int fieldId) {
    switch (fieldId) {
      // Sets 0x2, which refreshes the header and the text, but not the click command.
      case BR._all: {
        synchronized (this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the flags under the lock, so a change that arrives while the views are
    // updating sets fresh bits and gets its own pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<java.lang.String> viewModelAvatar = null;
    java.lang.String viewModelNickNameGetValue = null;
    BindingCommand viewModelItemOnClick = null;
    java.lang.String viewModelAvatarGetValue = null;
    ChatReceivingItemViewModel viewModel = mViewModel;
    LiveData<java.lang.String> viewModelNickName = null;

    // Values are read for any dirty bit, so avatar and nickname are current whenever any view
    // below is refreshed.
    if ((dirtyFlags & 0xfL) != 0) {


      if ((dirtyFlags & 0xcL) != 0) {

        if (viewModel != null) {
          // read viewModel.itemOnClick
          viewModelItemOnClick = viewModel.itemOnClick;
        }
      }

      if (viewModel != null) {
        // read viewModel.avatar
        viewModelAvatar = viewModel.avatar;
      }
      // Points slot 0 at the current avatar LiveData; with a null view model, null is passed and
      // the slot stops observing.
      updateLiveDataRegistration(0, viewModelAvatar);


      if (viewModelAvatar != null) {
        // read viewModel.avatar.getValue()
        viewModelAvatarGetValue = viewModelAvatar.getValue();
      }

      if (viewModel != null) {
        // read viewModel.nickName
        viewModelNickName = viewModel.nickName;
      }
      updateLiveDataRegistration(1, viewModelNickName);


      if (viewModelNickName != null) {
        // read viewModel.nickName.getValue()
        viewModelNickNameGetValue = viewModelNickName.getValue();
      }
    }
    if ((dirtyFlags & 0xcL) != 0) {

      // Example: a nickname update leaves flags at 0x2, and 0x2 & 0xc is 0, so the click listener
      // stays as it is.
      ViewAdapter.onClickCommand(this.container, viewModelItemOnClick, false);
    }
    if ((dirtyFlags & 0xfL) != 0) {

      // The header depends on both avatar and nickname, hence the full mask; with a null view
      // model both values passed are null.
      c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setHeadUrl(this.ivHeader, viewModelAvatarGetValue, viewModelNickNameGetValue, 0, 0);
    }
    // 0xe excludes 0x1, so an avatar-only update (flags 0x1) leaves the nickname text untouched.
    if ((dirtyFlags & 0xeL) != 0) {

      TextViewBindingAdapter.setText(this.tvNickname, viewModelNickNameGetValue);
    }
  }
}
