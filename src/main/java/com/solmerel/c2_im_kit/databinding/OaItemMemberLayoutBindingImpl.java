/*
 * Binds one member row (round avatar, container layout, name text) to a ChatMemberItemViewModel.
 * setViewModel and the avatar and nickName LiveData change callbacks record what changed as bits
 * in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits, reads the
 * view-model values, moves the LiveData observers onto the current LiveData instances, and updates
 * only the views whose masks match.
 */
package com.solmerel.c2_im_kit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmerel.c2_im_kit.BR;

 public class OaItemMemberLayoutBindingImpl extends OaItemMemberLayoutBinding {

 
 private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
 private static final android.util.SparseIntArray sViewsWithIds;
 static {
     sIncludes = null;
     sViewsWithIds = null;
 }
 
 /**
  * Bit 0x1 is avatar, 0x2 is nickName, 0x4 is the view model and 0x8 is a full refresh; -1 sets
  * every bit, so bindings are pending from construction.
  */
 private long mDirtyFlags = -1L;
 public OaItemMemberLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
     // Three views are mapped from the root: index 0 is the container, 1 the avatar and 2 the
     // name.
     this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
 }
 private OaItemMemberLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
     // The 2 is the number of observed-field slots: slot 0 holds avatar and slot 1 holds nickName.
     super(bindingComponent, root, 2
         , (c2.mobile.im.kit.ui.view.C2RoundImageView) bindings[1]
         , (android.widget.LinearLayout) bindings[0]
         , (android.widget.TextView) bindings[2]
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
             // Only 0x8 is set, but it lies inside the 0xf, 0xc and 0xe masks, so every view
             // update runs on the next pass.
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
     if (BR.viewModel == variableId) {
         setViewModel((c2.mobile.im.kit.section.chat.setting.viewmodel.ChatMemberItemViewModel) variable);
     }
     else {
         // Unknown variable ids are rejected, so the caller sees false.
         variableSet = false;
     }
         return variableSet;
 }

 @Override
 public void setViewModel(@Nullable c2.mobile.im.kit.section.chat.setting.viewmodel.ChatMemberItemViewModel ViewModel) {
     this.mViewModel = ViewModel;
     synchronized(this) {
         mDirtyFlags |= 0x4L;
     }
     notifyPropertyChanged(BR.viewModel);
     super.requestRebind();
 }

 @Override
 protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
     switch (localFieldId) {
         case 0 :
             return onChangeViewModelAvatar((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
         case 1 :
             return onChangeViewModelNickName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
     }
     return false;
 }
 private boolean onChangeViewModelAvatar(androidx.lifecycle.LiveData<java.lang.String> ViewModelAvatar, int fieldId) {
     // Only a BR._all notification counts as a change; any other field id leaves the flags
     // untouched.
     if (fieldId == BR._all) {
         synchronized(this) {
                 mDirtyFlags |= 0x1L;
         }
         return true;
     }
     return false;
 }
 private boolean onChangeViewModelNickName(androidx.lifecycle.LiveData<java.lang.String> ViewModelNickName, int fieldId) {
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
         // Taking a snapshot and clearing under the lock means a change that arrives during
         // binding sets fresh bits and triggers another pass, instead of being lost.
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0;
     }
     androidx.lifecycle.LiveData<java.lang.String> ViewModelAvatar = null;
     androidx.lifecycle.LiveData<java.lang.String> ViewModelNickName = null;
     java.lang.String viewModelAvatarGetValue = null;
     java.lang.String viewModelNickNameGetValue = null;
     c2.mobile.im.kit.section.chat.setting.viewmodel.ChatMemberItemViewModel viewModel = mViewModel;
     c2.mobile.im.kit.binding.command.BindingCommand viewModelItemClick = null;

     if ((dirtyFlags & 0xfL) != 0) {
         // The click command is reread only when the view model was replaced or everything was
         // invalidated (0xc = 0x4 | 0x8).
         if ((dirtyFlags & 0xcL) != 0) {
             if (viewModel != null) {
                 // read viewModel.itemClick
                 viewModelItemClick = viewModel.itemClick;
             }
         }
         if (viewModel != null) {
             // read viewModel.avatar
             ViewModelAvatar = viewModel.avatar;
             // read viewModel.nickName
             ViewModelNickName = viewModel.nickName;
         }
         // With a null view model, null is registered, which drops the observer on any earlier
         // LiveData.
         updateLiveDataRegistration(0, ViewModelAvatar);
         updateLiveDataRegistration(1, ViewModelNickName);


         if (ViewModelAvatar != null) {
             // read viewModel.avatar.getValue()
             viewModelAvatarGetValue = ViewModelAvatar.getValue();
         }
         if (ViewModelNickName != null) {
             // read viewModel.nickName.getValue()
             viewModelNickNameGetValue = ViewModelNickName.getValue();
         }
     }
     if ((dirtyFlags & 0xfL) != 0) {

         // The avatar depends on both values, so any bit redraws it; a nickName change (0x2) also
         // refreshes the header.
         c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setHeadUrl(this.ivHeader, viewModelAvatarGetValue, viewModelNickNameGetValue, 0, 0);
     }
     if ((dirtyFlags & 0xcL) != 0) {

         c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivHeader, viewModelItemClick, false);
     }
     // The 0xe mask covers nickName, view model and full refresh, so an avatar-only change (0x1)
     // leaves the name text alone.
     if ((dirtyFlags & 0xeL) != 0) {

         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelNickNameGetValue);
     }
 }
 /* flag mapping
     flag 0 (0x1L): viewModel.avatar
     flag 1 (0x2L): viewModel.nickName
     flag 2 (0x4L): viewModel
     flag 3 (0x8L): null
 flag mapping end*/
 }
