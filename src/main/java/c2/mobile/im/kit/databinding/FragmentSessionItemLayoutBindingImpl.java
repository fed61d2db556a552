package c2.mobile.im.kit.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter;
import c2.mobile.im.kit.section.conversation.viewmodel.SessionItemViewModel;
import c2.mobile.im.kit.ui.view.C2RoundImageView;
import c2.mobile.im.kit.utils.C2TimeUtils;

import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.R;

/**
 * Binds one session list row to a SessionItemViewModel. Each LiveData on the view model has one
 * dirty bit: 0x1 message, 0x2 noDisturb, 0x4 isOffical, 0x8 time, 0x10 isTop, 0x20 unReadNum, 0x40
 * mentionMe, 0x80 isFail, 0x100 avatar, 0x200 name and 0x400 headRes. 0x800 means a new view model
 * and 0x1000 means a full rebind. Higher bits are derived inside executeBindings only.
 */
public class FragmentSessionItemLayoutBindingImpl extends FragmentSessionItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // mNumReadView takes binding slot 14. No expression writes to it, so it is only reachable
        // through the base class field.
        sViewsWithIds.put(R.id.mNumReadView, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final LinearLayoutCompat mboundView11;
    @NonNull
    private final ImageButton mboundView12;
    @NonNull
    private final ImageButton mboundView13;
    @NonNull
    private final View mboundView8;

    private long mDirtyFlags = -1L;

    public FragmentSessionItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots cover binding indices 0 to 14. Every cast in the constructor below reads
        // one of them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSessionItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 11 local fields matches LiveData registration ids 0 to 10 used in
        // executeBindings and in onFieldChange.
        super(bindingComponent, root, 11
            , (C2RoundImageView) bindings[2]
            , (LinearLayoutCompat) bindings[0]
            , (View) bindings[14]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (ImageView) bindings[5]
            , (TextView) bindings[3]
            , (ImageView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            );
        // Bound views have their tags cleared once mapping is done, so the layout tags are no
        // longer on the views.
        this.avatar.setTag(null);
        this.listIteaseLayout.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (LinearLayoutCompat) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (ImageButton) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (ImageButton) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        this.mentioned.setTag(null);
        this.message.setTag(null);
        this.msgState.setTag(null);
        this.name.setTag(null);
        this.noDisturbing.setTag(null);
        this.time.setTag(null);
        this.unreadMsgNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is part of every mask tested in executeBindings, so the next pass
                // rewrites every view.
                mDirtyFlags = 0x1000L;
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
        // Ids other than BR.viewModel return false, so the caller can tell the variable does not
        // belong to this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SessionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SessionItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x800 is also in every mask. A new view model therefore re-reads all of its LiveData
            // and moves every registration over to it.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration. Changing the ids or their
        // order here without changing them there would mark the wrong views dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessage((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelNoDisturb((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsOffical((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTime((LiveData<Long>) object, fieldId);
            case 4 :
                return onChangeViewModelIsTop((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelUnReadNum((LiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelMentionMe((LiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelIsFail((LiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelAvatar((LiveData<String>) object, fieldId);
            case 9 :
                return onChangeViewModelName((LiveData<String>) object, fieldId);
            case 10 :
                return onChangeViewModelHeadRes((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessage(LiveData<String> ViewModelMessage, int fieldId) {
        // A LiveData change always arrives as BR._all. Any other field id is ignored and returns
        // false, so no rebind happens.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoDisturb(LiveData<Boolean> ViewModelNoDisturb, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsOffical(LiveData<Boolean> ViewModelIsOffical, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(LiveData<Long> ViewModelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTop(LiveData<Boolean> ViewModelIsTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnReadNum(LiveData<Integer> ViewModelUnReadNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMentionMe(LiveData<Boolean> ViewModelMentionMe, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFail(LiveData<Boolean> ViewModelIsFail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatar(LiveData<String> ViewModelAvatar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(LiveData<String> ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeadRes(LiveData<Integer> ViewModelHeadRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives while this
            // pass runs sets a bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelMessageGetValue = null;
        LiveData<Boolean> viewModelNoDisturb = null;
        Boolean viewModelNoDisturbGetValue = null;
        boolean noDisturbUnboxed = false;
        boolean notOfficial = false;
        BindingCommand<Void> viewModelItemOnClicked = null;
        BindingCommand<Void> viewModelSetTopping = null;
        BindingCommand<Void> viewModelDelSession = null;
        String sessionTime = null;
        Drawable itemBackground = null;
        Integer viewModelUnReadNumGetValue = null;
        boolean unReadNumOver99 = false;
        boolean hasUnread = false;
        boolean mentionMeUnboxed = false;
        boolean isFailUnboxed = false;
        String viewModelAvatarGetValue = null;
        String viewModelNameGetValue = null;
        boolean nameEmpty = false;
        int headResUnboxed = 0;

        // 0x1fff covers all thirteen source bits. The derived bits are only set inside this block.
        if ((dirtyFlags & 0x1fffL) != 0) {

            if ((dirtyFlags & 0x1801L) != 0) {
                    LiveData<String> viewModelMessage = null;
                    if (mViewModel != null) {
                        // read ViewModel.message
                        viewModelMessage = mViewModel.message;
                    }
                    // The registration is updated even when the view model is null. A null
                    // LiveData removes the observer from the old source.
                    updateLiveDataRegistration(0, viewModelMessage);
                    if (viewModelMessage != null) {
                        // read ViewModel.message.getValue()
                        viewModelMessageGetValue = viewModelMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (mViewModel != null) {
                        // read ViewModel.noDisturb
                        viewModelNoDisturb = mViewModel.noDisturb;
                    }
                    updateLiveDataRegistration(1, viewModelNoDisturb);
                    if (viewModelNoDisturb != null) {
                        // read ViewModel.noDisturb.getValue()
                        viewModelNoDisturbGetValue = viewModelNoDisturb.getValue();
                    }

                    noDisturbUnboxed = ViewDataBinding.safeUnbox(viewModelNoDisturbGetValue);
            }

                if ((dirtyFlags & 0x1804L) != 0) {
                        LiveData<Boolean> viewModelIsOffical = null;
                        if (mViewModel != null) {
                            // read ViewModel.isOffical
                            viewModelIsOffical = mViewModel.isOffical;
                        }
                        updateLiveDataRegistration(2, viewModelIsOffical);
                        Boolean viewModelIsOfficalGetValue = null;
                        if (viewModelIsOffical != null) {
                            // read ViewModel.isOffical.getValue()
                            viewModelIsOfficalGetValue = viewModelIsOffical.getValue();
                        }

                        // A null isOffical unboxes to false, so the view stays visible unless
                        // isOffical is explicitly true.
                        notOfficial = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(viewModelIsOfficalGetValue)));
                }

                if ((dirtyFlags & 0x1800L) != 0) {

                        if (mViewModel != null) {
                            // read ViewModel.itemOnClicked
                            viewModelItemOnClicked = mViewModel.itemOnClicked;
                            // read ViewModel.setTopping
                            viewModelSetTopping = mViewModel.setTopping;
                            // read ViewModel.delSession
                            viewModelDelSession = mViewModel.delSession;
                        }
                }

                if ((dirtyFlags & 0x1808L) != 0) {
                        LiveData<Long> viewModelTime = null;
                        if (mViewModel != null) {
                            // read ViewModel.time
                            viewModelTime = mViewModel.time;
                        }
                        updateLiveDataRegistration(3, viewModelTime);
                        Long viewModelTimeGetValue = null;
                        if (viewModelTime != null) {
                            // read ViewModel.time.getValue()
                            viewModelTimeGetValue = viewModelTime.getValue();
                        }

                        // A null time unboxes to 0L before formatting.
                        sessionTime = C2TimeUtils.SessionTime(ViewDataBinding.safeUnbox(viewModelTimeGetValue));
                }

                if ((dirtyFlags & 0x1810L) != 0) {
                        LiveData<Boolean> viewModelIsTop = null;
                        if (mViewModel != null) {
                            // read ViewModel.isTop
                            viewModelIsTop = mViewModel.isTop;
                        }
                        updateLiveDataRegistration(4, viewModelIsTop);
                        Boolean viewModelIsTopGetValue = null;
                        if (viewModelIsTop != null) {
                            // read ViewModel.isTop.getValue()
                            viewModelIsTopGetValue = viewModelIsTop.getValue();
                        }

                        boolean isTopUnboxed = ViewDataBinding.safeUnbox(viewModelIsTopGetValue);
                    if((dirtyFlags & 0x1810L) != 0) {
                        if(isTopUnboxed) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }

                        // A pinned session gets item_top_selector as its background. Every other
                        // session gets item_selector.
                        itemBackground = AppCompatResources.getDrawable(mboundView1.getContext(), isTopUnboxed ? c2.mobile.im.kit.R.drawable.item_top_selector : c2.mobile.im.kit.R.drawable.item_selector);
                }

                // The mask includes noDisturb (0x2), so the unread badges are recomputed when only
                // the do-not-disturb state changes.
                if ((dirtyFlags & 0x1822L) != 0) {
                        LiveData<Integer> viewModelUnReadNum = null;
                        if (mViewModel != null) {
                            // read ViewModel.unReadNum
                            viewModelUnReadNum = mViewModel.unReadNum;
                        }
                        updateLiveDataRegistration(5, viewModelUnReadNum);
                        if (viewModelUnReadNum != null) {
                            // read ViewModel.unReadNum.getValue()
                            viewModelUnReadNumGetValue = viewModelUnReadNum.getValue();
                        }

                        // A null count unboxes to 0, so hasUnread is false and both badges are
                        // hidden.
                        int unReadNumUnboxed = ViewDataBinding.safeUnbox(viewModelUnReadNumGetValue);
                    // The badge text depends on the count alone, so it is rebuilt only for 0x1820
                    // and not for a noDisturb change.
                    if((dirtyFlags & 0x1820L) != 0) {
                        // read ViewModel.unReadNum.getValue() > 99
                        unReadNumOver99 = unReadNumUnboxed > 99;
                        if(unReadNumOver99) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }

                        // read ViewModel.unReadNum.getValue() > 0
                        hasUnread = unReadNumUnboxed > 0;
                    if((dirtyFlags & 0x1822L) != 0) {
                        if(hasUnread) {
                                // 0x40000 and 0x400000 together form the 0x440000 mask tested
                                // below to decide whether noDisturb is read again.
                                dirtyFlags |= 0x40000L | 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L | 0x200000L;
                        }
                    }
                }

                if ((dirtyFlags & 0x1840L) != 0) {
                        LiveData<Boolean> viewModelMentionMe = null;
                        if (mViewModel != null) {
                            // read ViewModel.mentionMe
                            viewModelMentionMe = mViewModel.mentionMe;
                        }
                        updateLiveDataRegistration(6, viewModelMentionMe);
                        Boolean viewModelMentionMeGetValue = null;
                        if (viewModelMentionMe != null) {
                            // read ViewModel.mentionMe.getValue()
                            viewModelMentionMeGetValue = viewModelMentionMe.getValue();
                        }

                        mentionMeUnboxed = ViewDataBinding.safeUnbox(viewModelMentionMeGetValue);
                }

                if ((dirtyFlags & 0x1880L) != 0) {
                        LiveData<Boolean> viewModelIsFail = null;
                        if (mViewModel != null) {
                            // read ViewModel.isFail
                            viewModelIsFail = mViewModel.isFail;
                        }
                        updateLiveDataRegistration(7, viewModelIsFail);
                        Boolean viewModelIsFailGetValue = null;
                        if (viewModelIsFail != null) {
                            // read ViewModel.isFail.getValue()
                            viewModelIsFailGetValue = viewModelIsFail.getValue();
                        }

                        isFailUnboxed = ViewDataBinding.safeUnbox(viewModelIsFailGetValue);
                }

                // setHeadUrl takes avatar, name and headRes together, so a change to any one of
                // them re-runs the avatar binding.
                if ((dirtyFlags & 0x1f00L) != 0) {
                        LiveData<String> viewModelAvatar = null;
                        LiveData<String> viewModelName = null;
                        LiveData<Integer> viewModelHeadRes = null;
                        if (mViewModel != null) {
                            // read ViewModel.avatar
                            viewModelAvatar = mViewModel.avatar;
                            // read ViewModel.name
                            viewModelName = mViewModel.name;
                            // read ViewModel.headRes
                            viewModelHeadRes = mViewModel.headRes;
                        }
                        updateLiveDataRegistration(8, viewModelAvatar);
                        updateLiveDataRegistration(9, viewModelName);
                        updateLiveDataRegistration(10, viewModelHeadRes);
                        if (viewModelAvatar != null) {
                            // read ViewModel.avatar.getValue()
                            viewModelAvatarGetValue = viewModelAvatar.getValue();
                        }
                        if (viewModelName != null) {
                            // read ViewModel.name.getValue()
                            viewModelNameGetValue = viewModelName.getValue();
                        }
                        Integer viewModelHeadResGetValue = null;
                        if (viewModelHeadRes != null) {
                            // read ViewModel.headRes.getValue()
                            viewModelHeadResGetValue = viewModelHeadRes.getValue();
                        }

                    // Name text is recomputed only when the name, view model or full-rebind bit is
                    // dirty. An avatar or headRes change does not affect it.
                    if((dirtyFlags & 0x1a00L) != 0) {
                        // read TextUtils.isEmpty(ViewModel.name.getValue())
                        nameEmpty = TextUtils.isEmpty(viewModelNameGetValue);
                        if(nameEmpty) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }

                        headResUnboxed = ViewDataBinding.safeUnbox(viewModelHeadResGetValue);
                }
        }
        // the name is shown without line breaks
        String filteredName = null;
        // The name is filtered only when it is non-empty (0x8000). For example, "Ann\r\nLee"
        // becomes "AnnLee".
        if ((dirtyFlags & 0x8000L) != 0 && viewModelNameGetValue != null) {
                    filteredName = viewModelNameGetValue.replaceAll("[\r\n]", "");
        }
        // noDisturb is needed again whenever there are unread messages
        boolean notNoDisturb = false;
        // When only unReadNum changed, the noDisturb block above did not run. noDisturb has to be
        // read here so the badge choice does not use a stale false.
        if ((dirtyFlags & 0x440000L) != 0) {

                if (mViewModel != null) {
                    // read ViewModel.noDisturb
                    viewModelNoDisturb = mViewModel.noDisturb;
                }
                updateLiveDataRegistration(1, viewModelNoDisturb);
                if (viewModelNoDisturb != null) {
                    // read ViewModel.noDisturb.getValue()
                    viewModelNoDisturbGetValue = viewModelNoDisturb.getValue();
                }

                noDisturbUnboxed = ViewDataBinding.safeUnbox(viewModelNoDisturbGetValue);
            if((dirtyFlags & 0x40000L) != 0) {
                notNoDisturb = !noDisturbUnboxed;
            }
        }
        String stringValueOfViewModelUnReadNumGetValue = null;
        if ((dirtyFlags & 0x80000L) != 0) {
                    stringValueOfViewModelUnReadNumGetValue = String.valueOf(viewModelUnReadNumGetValue);
        }
        String nameText = null;
        if ((dirtyFlags & 0x1a00L) != 0) {
                    // TextUtils.isEmpty is true for null, so a missing name shows as "".
                    nameText = nameEmpty ? "" : filteredName;
        }
        boolean showUnreadNumber = false;
        boolean showUnreadDot = false;
        if ((dirtyFlags & 0x1822L) != 0) {
                // With unread messages, a muted session shows the dot and any other session shows
                // the number. With no unread messages, neither is shown.
                showUnreadNumber = hasUnread ? notNoDisturb : false;
                showUnreadDot = hasUnread ? noDisturbUnboxed : false;
        }
        if ((dirtyFlags & 0x1f00L) != 0) {
            // The 1 and headResUnboxed are passed as they stand. A null headRes arrives as 0.
            ViewAdapter.setHeadUrl(this.avatar, viewModelAvatarGetValue, viewModelNameGetValue, 1, headResUnboxed);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView1, itemBackground);
        }
        // The commands are plain fields, not LiveData. They are reapplied only when the view model
        // is replaced or all bindings are invalidated.
        if ((dirtyFlags & 0x1800L) != 0) {
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelItemOnClicked, false);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView12, viewModelSetTopping, false);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView13, viewModelDelSession, false);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView11, notOfficial);
        }
        if ((dirtyFlags & 0x1822L) != 0) {
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView8, showUnreadDot);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.unreadMsgNumber, showUnreadNumber);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mentioned, mentionMeUnboxed);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            TextViewBindingAdapter.setText(this.message, viewModelMessageGetValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.msgState, isFailUnboxed);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            TextViewBindingAdapter.setText(this.name, nameText);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.noDisturbing, noDisturbUnboxed);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            TextViewBindingAdapter.setText(this.time, sessionTime);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            // Either string may be applied here. When the count is over 99,
            // stringValueOfViewModelUnReadNumGetValue stays null.
            TextViewBindingAdapter.setText(this.unreadMsgNumber, unReadNumOver99 ? "99+" : stringValueOfViewModelUnReadNumGetValue);
        }
    }
}
