/*
 * Keeps the avatar, nickname, time, video-time, cover and click views of a layout in step with a
 * MergeVideoItemViewModel. Setting the view model, or a change in any of its six sources, sets a
 * bit in mDirtyFlags and requests a rebind. Two of those sources are LiveData and four are
 * observable fields. executeBindings then takes and clears the bits, re-reads and re-registers
 * only the dirty sources, and updates the matching views. Bits 0x1 to 0x20 stand for cover,
 * hideHeader, time, VideoTime, avatar and nickname, 0x40 for a new view model and 0x80 for a full
 * invalidation.
 */
package c2.mobile.im.kit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.section.chat.forward.viewmodel.MergeVideoItemViewModel;
import c2.mobile.im.kit.ui.view.C2RoundImageView;

public class ItemMergeVideoLayoutBindingImpl extends ItemMergeVideoLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views have no binding expression and are found by id; the numbers are their slots
        // in the array mapBindings fills, after the tagged slots 0 to 6.
        sViewsWithIds.put(R.id.video_name, 7);
        sViewsWithIds.put(R.id.line, 8);
    }

    @NonNull
    private final TextView videoTimeText;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so the binding never reads as clean before invalidateAll narrows
     * the flags to 0x80.
     */
    private long mDirtyFlags = -1L;

    public ItemMergeVideoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The nine slots are: 0 for the root, 1 to 6 for the tagged bound views, and 7 (videoName)
        // and 8 (line) for the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemMergeVideoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable sources, matching the local field ids 0 to 5 that onFieldChange
        // dispatches on.
        super(bindingComponent, root, 6
                , (C2RoundImageView) bindings[1]
                , (ConstraintLayout) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (View) bindings[8]
                , (ImageView) bindings[5]
                , (TextView) bindings[7]
        );
        // Clears the binding tags that mapBindings used to find the bound views; videoName and
        // line are found by id and are left untouched.
        this.chatAvatar.setTag(null);
        this.chatContent.setTag(null);
        this.chatNickname.setTag(null);
        this.chatTime.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.videoTimeText = (TextView) bindings[6];
        this.videoTimeText.setTag(null);
        this.videoIcon.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views are set even before a view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 0x80, so this bit alone forces a full re-read
            // and re-set.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings has consumed every pending bit, including the
            // initial 0x80.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any variable id other than viewModel is refused with false.
        if (BR.viewModel == variableId) {
            setViewModel((MergeVideoItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MergeVideoItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x40 is in every mask, so replacing the view model re-reads all six sources and
            // moves each listener onto the new view model's objects.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers must match those used in executeBindings: 0 cover, 1 hideHeader, 2
        // time, 3 VideoTime, 4 avatar, 5 nickname.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCover((LiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelHideHeader((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelTime((LiveData<String>) object, fieldId);
            case 3:
                return onChangeViewModelVideoTime((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelAvatar((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelNickname((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCover(LiveData<String> ViewModelCover, int fieldId) {
        // Only a whole-object change (BR._all) dirties a source; the other handlers use the same
        // rule, each with its own bit.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHideHeader(ObservableBoolean ViewModelHideHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTime(LiveData<String> ViewModelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVideoTime(ObservableField<String> ViewModelVideoTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAvatar(ObservableField<String> ViewModelAvatar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNickname(ObservableField<String> ViewModelNickname, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock lets changes made during this pass set
            // new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCoverGetValue = null;
        java.lang.String viewModelTimeGetValue = null;
        java.lang.String viewModelAvatarGet = null;
        java.lang.String viewModelVideoTimeGet = null;
        boolean viewModelHideHeaderGet = false;
        c2.mobile.im.kit.binding.command.BindingCommand viewModelContentOnClick = null;
        java.lang.String viewModelNicknameGet = null;

        MergeVideoItemViewModel viewModel = mViewModel;
        // LiveData sources
        LiveData<String> viewModelCover = null;
        LiveData<String> viewModelTime = null;
        // Observable sources
        ObservableField<String> viewModelVideoTime = null;
        ObservableField<String> viewModelAvatar = null;
        ObservableBoolean viewModelHideHeader = null;
        ObservableField<String> viewModelNickname = null;

        // 0xff covers all eight bits, so any pending change enters this block.
        if ((dirtyFlags & 0xffL) != 0) {
            // The cover is re-read on its own bit 0x1, on a new view model (0x40) or on
            // invalidation (0x80).
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.cover
                    viewModelCover = viewModel.cover;
                }
                // LiveData sources use the LiveData registration path, while the observable fields
                // use updateRegistration; a null source leaves slot 0 with no current object.
                updateLiveDataRegistration(0, viewModelCover);

                if (viewModelCover != null) {
                    // read viewModel.cover.getValue()
                    viewModelCoverGetValue = viewModelCover.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hideHeader
                    viewModelHideHeader = viewModel.hideHeader;
                }
                updateRegistration(1, viewModelHideHeader);

                if (viewModelHideHeader != null) {
                    // read viewModel.hideHeader.get()
                    viewModelHideHeaderGet = viewModelHideHeader.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    // read viewModel.time
                    viewModelTime = viewModel.time;
                }
                updateLiveDataRegistration(2, viewModelTime);

                if (viewModelTime != null) {
                    // read viewModel.time.getValue()
                    viewModelTimeGetValue = viewModelTime.getValue();
                }
            }
            // contentOnClick has no listener, so a new command is seen only after the view model
            // is replaced or everything is invalidated.
            if ((dirtyFlags & 0xc0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.contentOnClick
                    viewModelContentOnClick = viewModel.contentOnClick;
                }
            }
            // VideoTime is read under mask 0xc8, the same mask that later sets videoTimeText.
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    // read viewModel.VideoTime
                    viewModelVideoTime = viewModel.VideoTime;
                }
                updateRegistration(3, viewModelVideoTime);

                if (viewModelVideoTime != null) {
                    // read viewModel.VideoTime.get()
                    viewModelVideoTimeGet = viewModelVideoTime.get();
                }
            }
            // Both are read because setHeadUrl needs both. A nickname change sets 0x20; 0x20 &
            // 0xf0 reloads the avatar and 0x20 & 0xe0 resets chatNickname. An avatar change sets
            // 0x10; 0x10 & 0xe0 is 0, so the nickname text is not touched.
            if ((dirtyFlags & 0xf0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.avatar
                    viewModelAvatar = viewModel.avatar;
                    // read viewModel.nickname
                    viewModelNickname = viewModel.nickname;
                }
                updateRegistration(4, viewModelAvatar);
                updateRegistration(5, viewModelNickname);

                if (viewModelAvatar != null) {
                    // read viewModel.avatar.get()
                    viewModelAvatarGet = viewModelAvatar.get();
                }
                if (viewModelNickname != null) {
                    // read viewModel.nickname.get()
                    viewModelNicknameGet = viewModelNickname.get();
                }
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // The hideHeader value is passed to setViewVisible as read, with false when the view
            // model or its field is null.
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.setViewVisible(this.chatAvatar, viewModelHideHeaderGet);
        }
        if ((dirtyFlags & 0xf0L) != 0) {
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setHeadUrl(this.chatAvatar, viewModelAvatarGet, viewModelNicknameGet, 0, 0);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The command is attached to the whole chatContent container.
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.chatContent, viewModelContentOnClick, false);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.chatNickname, viewModelNicknameGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.chatTime, viewModelTimeGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // videoTimeText shows the VideoTime field, not the time LiveData, which goes to
            // chatTime.
            TextViewBindingAdapter.setText(this.videoTimeText, viewModelVideoTimeGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The cover LiveData value is loaded into videoIcon and is refreshed only under its
            // own mask 0xc1.
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setImageUri(this.videoIcon, viewModelCoverGetValue);
        }
    }
}
