/*
 * Keeps the merge-preview views in step with a MergePreviewViewModel by recording what changed in
 * a bit mask and applying only the affected updates on the next binding pass. Setting the model, a
 * change to its merge-list LiveData or title field, and a full invalidation each set their own
 * bit. onFieldChange routes notifications from the two observed slots into those bits.
 * executeBindings snapshots and clears the mask, re-reads the model and re-registers both fields.
 * It then pushes the title and click commands to the CustomTitleBar and the item list to the
 * RecyclerView.
 */
package c2.mobile.im.kit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.base.MultiItemViewModel;
import c2.mobile.im.kit.section.chat.forward.MergePreviewViewModel;
import c2.mobile.im.kit.ui.custom.CustomTitleBar;

import java.util.List;

public class ActivityMergePreviewLayoutBindingImpl extends ActivityMergePreviewLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // With no included layouts and no id-only extra views, mapBindings collects just the three
    // tagged views.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final CustomTitleBar mboundView1;

  /**
   * Bits: 0x1 list LiveData changed, 0x2 title changed, 0x4 viewModel replaced, 0x8 everything.
   * Starting at -1 makes hasPendingBindings true until the constructor's invalidateAll narrows the
   * mask to 0x8.
   */
  private long mDirtyFlags = -1L;
  public ActivityMergePreviewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three views are mapped: index 0 is the root LinearLayout, 1 the title bar, and 2 the
    // RecyclerView handed up to the parent constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityMergePreviewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Reserves two observable slots: 0 for the merge-list LiveData and 1 for the title field,
    // matching the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (CustomTitleBar) bindings[1];
    this.mboundView1.setTag(null);
    this.recyclerview.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x8 passes every test in executeBindings and any
        // earlier bits would add nothing.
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
    // Any other id is left alone and reported with false. A viewModel value of another type fails
    // the cast.
    if (BR.viewModel == variableId) {
      setViewModel((MergePreviewViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable MergePreviewViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 alone reruns the list, title and click updates, but not the layout manager, which only
      // 0x8 sets.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelMergeListLiveData((LiveData<List<MultiItemViewModel>>) object, fieldId);
      case 1 :
        return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelMergeListLiveData(LiveData<List<MultiItemViewModel>> ViewModelMergeListLiveData, int fieldId) {
    switch (fieldId) {
      // Only whole-value notifications mark the list dirty. Other field ids return false and cause
      // no rebind.
      case BR._all: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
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
    synchronized(this) {
      // Snapshots and clears the mask under the lock. A change that arrives while the views are
      // being updated then sets fresh bits for the next pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<java.util.List<c2.mobile.im.kit.base.MultiItemViewModel>> viewModelMergeListLiveData = null;
    java.lang.String viewModelTitleGet = null;
    me.tatarka.bindingcollectionadapter2.ItemBinding<c2.mobile.im.kit.base.MultiItemViewModel> viewModelItemBinding = null;
    c2.mobile.im.kit.binding.command.BindingCommand<java.lang.Void> viewModelBackUp = null;
    c2.mobile.im.kit.binding.command.BindingCommand<java.lang.Void> viewModelShowMenus = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
    java.util.List<c2.mobile.im.kit.base.MultiItemViewModel> viewModelMergeListLiveDataGetValue = null;
    c2.mobile.im.kit.section.chat.forward.MergePreviewViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0xfL) != 0) {



                // 0xd is list changed, model replaced or full refresh. A title-only change leaves
                // dirtyFlags at 0x2, which skips this block and the adapter update and passes only
                // the 0xe tests.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mergeListLiveData
                        viewModelMergeListLiveData = viewModel.mergeListLiveData;
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                    }
                    // Runs before the value is read, so slot 0 follows whichever LiveData the
                    // current model exposes. Its later emissions arrive through onFieldChange case
                    // 0.
                    updateLiveDataRegistration(0, viewModelMergeListLiveData);


                    if (viewModelMergeListLiveData != null) {
                        // read viewModel.mergeListLiveData.getValue()
                        viewModelMergeListLiveDataGetValue = viewModelMergeListLiveData.getValue();
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {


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
                if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.backUp
                        viewModelBackUp = viewModel.backUp;
                        // read viewModel.showMenus
                        viewModelShowMenus = viewModel.showMenus;
                    }
                }
    }
    if ((dirtyFlags & 0xeL) != 0) {

        c2.mobile.im.kit.binding.viewadapter.customview.ViewAdapter.setTitle(this.mboundView1, viewModelTitleGet);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        // Passes the model's back and menu commands to the title bar. The third command argument
        // is always null here.
        c2.mobile.im.kit.binding.viewadapter.customview.ViewAdapter.setViewOnClick(this.mboundView1, viewModelBackUp, viewModelShowMenus, (c2.mobile.im.kit.binding.command.BindingCommand<java.lang.Void>)null);
    }
    if ((dirtyFlags & 0x8L) != 0) {

        // Applied only on full invalidation, because the linear layout manager depends on no model
        // state.
        c2.mobile.im.kit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerview, c2.mobile.im.kit.binding.viewadapter.recyclerview.LayoutManagers.linear());
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // Gives the adapter the item binding and the list's current value. Both stay null when no
        // model is set.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerview, viewModelItemBinding, viewModelMergeListLiveDataGetValue, null, null, null, null);
    }
  }
}
