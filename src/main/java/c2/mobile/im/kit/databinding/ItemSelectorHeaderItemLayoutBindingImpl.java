/*
 * Keeps the header item's round image in step with a SelectorHeaderItemViewModel. setViewModel and
 * the LiveData change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits, re-registers observers on the model's avatar and nickName
 * LiveData, and passes their current values to ViewAdapter.setHeadUrl. The root's click binding is
 * applied only on a full rebind. Every read or write of mDirtyFlags happens inside synchronized
 * (this).
 */
package c2.mobile.im.kit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.section.chat.selector.SelectorHeaderItemViewModel;
import c2.mobile.im.kit.ui.view.C2RoundImageView;

public class ItemSelectorHeaderItemLayoutBindingImpl extends ItemSelectorHeaderItemLayoutBinding {

    /**
     * Both tables are null because mapBindings needs no included layouts and no extra id-only
     * views for this layout.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final RelativeLayout mboundView0;

    // Dirty bits: 0x1 avatar, 0x2 nickName, 0x4 viewModel, 0x8 full rebind
    private long mDirtyFlags = -1L;

    public ItemSelectorHeaderItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The 2 here is the number of tagged views to collect: index 0 is the RelativeLayout root
        // and index 1 is ivHeader.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSelectorHeaderItemLayoutBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // This 2 is the count of observable slots: slot 0 is avatar and slot 1 is nickName,
        // matching onFieldChange and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 2
            , (C2RoundImageView) bindings[1]);
        // Clears the tags that mapBindings used to find these views; setRootTag then marks root
        // with this binding.
        this.ivHeader.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starting fully dirty makes the first executeBindings set both the image and the click
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns instead of ORing because 0x8 alone already makes executeBindings reread
                // everything. For example, pending flags 0x3 simply become 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is recognized. Any other id returns false and changes nothing, and a
        // value of the wrong type throws ClassCastException in the cast.
        if (BR.viewModel == variableId) {
            setViewModel((SelectorHeaderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SelectorHeaderItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass reread avatar and nickName from the new model, or use
            // null for both if the model is null, and move the observers to its LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // localFieldId is the slot given to updateLiveDataRegistration: 0 for avatar, 1 for
            // nickName. Other ids return false, so no rebind is requested.
            case 0 :
                return onChangeViewModelAvatar((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelNickName((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAvatar(LiveData<String> ViewModelAvatar, int fieldId) {
        // LiveData changes arrive with BR._all. Returning true marks the avatar bit and lets the
        // framework request a rebind; other fieldIds are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickName(LiveData<String> ViewModelNickName, int fieldId) {
        // Same as the avatar handler, but for slot 1 and bit 0x2.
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
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAvatarGetValue = null;
        java.lang.String viewModelNickNameGetValue = null;
        c2.mobile.im.kit.section.chat.selector.SelectorHeaderItemViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAvatar = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNickName = null;



        // The 0xf mask covers every bit, so any change rereads both values. For example, a
        // nickName change sets only 0x2, but avatar is still read because setHeadUrl takes both.
        if ((dirtyFlags & 0xfL) != 0) {



                // With a null viewModel both LiveData stay null, so the registrations below are
                // cleared and setHeadUrl receives null for both values.
                if (viewModel != null) {
                    // read viewModel.avatar
                    viewModelAvatar = viewModel.avatar;
                    // read viewModel.nickName
                    viewModelNickName = viewModel.nickName;
                }
                // Each call replaces the observer in its slot, so switching to a new model stops
                // updates from the old model's LiveData.
                updateLiveDataRegistration(0, viewModelAvatar);
                updateLiveDataRegistration(1, viewModelNickName);


                // getValue can be null if the LiveData holds no value yet; setHeadUrl then
                // receives null.
                if (viewModelAvatar != null) {
                    // read viewModel.avatar.getValue()
                    viewModelAvatarGetValue = viewModelAvatar.getValue();
                }
                if (viewModelNickName != null) {
                    // read viewModel.nickName.getValue()
                    viewModelNickNameGetValue = viewModelNickName.getValue();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Passes the avatar and nickname values together with two 0 arguments.
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setHeadUrl(this.ivHeader, viewModelAvatarGetValue, viewModelNickNameGetValue, 0, 0);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full rebind, such as at construction or after invalidateAll; it sets
            // a null command with true, and later model changes do not touch it.
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, (c2.mobile.im.kit.binding.command.BindingCommand)null, (boolean)true);
        }
    }
}
