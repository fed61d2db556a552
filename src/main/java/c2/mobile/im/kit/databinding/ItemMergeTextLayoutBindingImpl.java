/*
 * Keeps the avatar, nickname, time and content views of a layout in step with a
 * MergeTextItemViewModel. Setting the view model, or a change in any of its five observable
 * sources, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits, re-reads only the sources whose bits are set, and re-registers listeners on them. It
 * then pushes the new values into the views. Bits 0x1 to 0x10 stand for content, hideHeader, time,
 * avatar and nickname, 0x20 for a new view model and 0x40 for a full invalidation.
 */
package c2.mobile.im.kit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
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
import c2.mobile.im.kit.section.chat.forward.viewmodel.MergeTextItemViewModel;
import c2.mobile.im.kit.ui.view.C2RoundImageView;

public class ItemMergeTextLayoutBindingImpl extends ItemMergeTextLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with no binding expression are found by id; each number is that view's slot in the
        // array mapBindings fills, after the tagged slots 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chat_text, 5);
        sViewsWithIds.put(R.id.line, 6);
    }

    @NonNull
    private final TextView contentText;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so nothing reads as clean before the constructor's invalidateAll
     * narrows the flags to 0x40.
     */
    private long mDirtyFlags = -1L;

    public ItemMergeTextLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The seven slots are: 0 for the root, 1 to 4 for the bound views found by their binding
        // tags, and 5 and 6 for the id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemMergeTextLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable sources and matches the local field ids 0 to 4 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
                , (C2RoundImageView) bindings[1]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[3]
                , (View) bindings[6]
        );
        // Clears the binding tags that mapBindings used to find these views; the id-only views in
        // slots 5 and 6 are found without such tags.
        this.chatAvatar.setTag(null);
        this.chatNickname.setTag(null);
        this.chatTime.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (TextView) bindings[4];
        this.contentText.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views get values even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 0x40, so this single bit makes the next pass
            // re-read every source and set every view.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x40 left by the constructor, means executeBindings has
            // not yet run for that change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; returning false for any other id tells the
        // caller this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((MergeTextItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MergeTextItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Every mask also includes 0x20, so a new view model re-reads all sources and moves
            // the listeners to its objects; a null view model leaves every value null or false.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration or
        // updateLiveDataRegistration, so the cases must keep that pairing: 0 content, 1
        // hideHeader, 2 time, 3 avatar, 4 nickname.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelContent((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelHideHeader((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelTime((LiveData<String>) object, fieldId);
            case 3:
                return onChangeViewModelAvatar((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelNickname((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelContent(ObservableField<String> ViewModelContent, int fieldId) {
        // Only a whole-object change (BR._all) dirties the field; a notice for any other property
        // id returns false and schedules nothing, and the four handlers below follow the same rule
        // with their own bits.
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

    private boolean onChangeViewModelAvatar(ObservableField<String> ViewModelAvatar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNickname(ObservableField<String> ViewModelNickname, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a change that arrives while the
            // views are being set marks fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelContentGet = null;
        boolean viewModelHideHeaderGet = false;
        java.lang.String viewModelTimeGetValue = null;
        c2.mobile.im.kit.binding.command.BindingCommand viewModelContentOnClick = null;
        java.lang.String viewModelAvatarGet = null;
        java.lang.String viewModelNicknameGet = null;

        MergeTextItemViewModel viewModel = mViewModel;
        // LiveData sources
        LiveData<String> viewModelTime = null;
        // Observable sources
        ObservableField<String> viewModelContent = null;
        ObservableBoolean viewModelHideHeader = null;
        ObservableField<String> viewModelNickname = null;
        ObservableField<String> viewModelAvatar = null;

        // 0x7f covers all seven bits, so the reads below run whenever anything at all is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Content is re-read when its own bit 0x1 is set, when a new view model (0x20)
            // arrives, or after invalidation (0x40).
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.content;
                }
                // Registering even when viewModelContent is null ties slot 0 to the current object
                // or to nothing, so a field on a replaced view model stops driving this binding.
                updateRegistration(0, viewModelContent);

                if (viewModelContent != null) {
                    // read viewModel.content.get()
                    viewModelContentGet = viewModelContent.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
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
            if ((dirtyFlags & 0x64L) != 0) {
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
            // contentOnClick is a plain field with no listener, so it is picked up only when the
            // view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0) {
                if (viewModel != null) {
                    // read viewModel.contentOnClick
                    viewModelContentOnClick = viewModel.contentOnClick;
                }
            }
            // Avatar and nickname are read together because setHeadUrl needs both. A nickname
            // change sets only 0x10; 0x10 & 0x78 is non-zero, so the avatar is reloaded, and 0x10
            // & 0x70 also resets chatNickname. An avatar change sets only 0x8; 0x8 & 0x70 is 0, so
            // the nickname text is left alone.
            if ((dirtyFlags & 0x78L) != 0) {
                if (viewModel != null) {
                    // read viewModel.avatar
                    viewModelAvatar = viewModel.avatar;
                    // read viewModel.nickname
                    viewModelNickname = viewModel.nickname;
                }
                updateRegistration(3, viewModelAvatar);
                updateRegistration(4, viewModelNickname);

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
        if ((dirtyFlags & 0x62L) != 0) {
            // Each view update below uses the same mask as the read that fills its value, so
            // viewModelHideHeaderGet here holds the current value rather than its false default.
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.setViewVisible(this.chatAvatar, viewModelHideHeaderGet);
        }
        if ((dirtyFlags & 0x78L) != 0) {
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setHeadUrl(this.chatAvatar, viewModelAvatarGet, viewModelNicknameGet, 0, 0);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.chatNickname, viewModelNicknameGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.chatTime, viewModelTimeGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            c2.mobile.im.kit.binding.viewadapter.textView.ViewAdapter.setEmojText(this.contentText, viewModelContentGet, null, 0f, null);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The click command is rebound under 0x60, the same mask that guards the read of
            // contentOnClick, so a null view model also passes a null command.
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.contentText, viewModelContentOnClick, false);
        }
    }
}
