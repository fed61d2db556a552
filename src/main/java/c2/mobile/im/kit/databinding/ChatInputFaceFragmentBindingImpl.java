/*
 * Binds a FaceViewModel to the face panel: a ViewPager of face groups, a horizontal RecyclerView
 * of indications, a delete ImageView and a send TextView. The LiveData lists faceGroups (slot 0)
 * and faceIndications (slot 1) are observed, and a change to either sets its bit and asks for a
 * rebind, while setting the model sets 0x4. executeBindings takes and clears the flags under the
 * lock, then sets the adapters, the layout manager and the two click commands from the current
 * model.
 */
package c2.mobile.im.kit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.kit.BR;

public class ChatInputFaceFragmentBindingImpl extends ChatInputFaceFragmentBinding {

    /**
     * Null: there are no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null: no views are looked up by id alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ChatInputFaceFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 5 views: the root at 0, emojiGoups at 1, emojiViewpager at 2, the delete image at 3
        // and the send text at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ChatInputFaceFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, one for each LiveData list; indices 1 and 2 become the public
        // views held by the parent class.
        super(bindingComponent, root, 2, (androidx.recyclerview.widget.RecyclerView) bindings[1], (androidx.viewpager.widget.ViewPager) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Runs the first pass so that the adapters and the layout manager are set even before a
        // model exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is above the slot bits 0x1 and 0x2 and the model bit 0x4, so it marks a full
            // refresh.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel variable is handled; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((c2.mobile.im.kit.section.chat.message.view.face.FaceViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable c2.mobile.im.kit.section.chat.message.view.face.FaceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes on slots 0 and 1 count; for example, a new faceIndications
        // list arrives as slot 1 and sets bit 0x2.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId >= 2) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock keeps changes made during binding for another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        // After the zero check, everything is rebound whichever bit was set, including the
        // adapters for both collections.
        c2.mobile.im.kit.section.chat.message.view.face.FaceViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.util.List<c2.mobile.im.kit.base.MultiItemViewModel>> r_faceGroups = viewModel != null ? viewModel.faceGroups : null;
        // Registering on each pass moves the observer to the current model's LiveData, and null
        // removes it.
        updateLiveDataRegistration(0, r_faceGroups);
        java.util.List<c2.mobile.im.kit.base.MultiItemViewModel> v_faceGroups = r_faceGroups != null ? r_faceGroups.getValue() : null;
        androidx.lifecycle.LiveData<java.util.List<c2.mobile.im.kit.base.MultiItemViewModel>> r_faceIndications = viewModel != null ? viewModel.faceIndications : null;
        updateLiveDataRegistration(1, r_faceIndications);
        java.util.List<c2.mobile.im.kit.base.MultiItemViewModel> v_faceIndications = r_faceIndications != null ? r_faceIndications.getValue() : null;
        // The item bindings and commands are plain fields, so changing them on the same model
        // takes effect only after setViewModel or invalidateAll.
        me.tatarka.bindingcollectionadapter2.ItemBinding<c2.mobile.im.kit.base.MultiItemViewModel> v_faceGroupBinding = viewModel != null ? viewModel.faceGroupBinding : null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<c2.mobile.im.kit.base.MultiItemViewModel> v_faceIndicationBinding = viewModel != null ? viewModel.faceIndicationBinding : null;
        c2.mobile.im.kit.binding.command.BindingCommand<java.lang.Void> v_delEmoji = viewModel != null ? viewModel.delEmoji : null;
        c2.mobile.im.kit.binding.command.BindingCommand<java.lang.Void> v_sendMessage = viewModel != null ? viewModel.sendMessage : null;
        // The pager's adapter gets the group item binding and list, and the two trailing nulls
        // leave the optional arguments at their defaults.
        me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.setAdapter(this.emojiViewpager, v_faceGroupBinding, v_faceGroups, null, null);
        // A horizontal, non-reversed linear layout manager is set on every pass, whatever the
        // model.
        c2.mobile.im.kit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.emojiGoups, c2.mobile.im.kit.binding.viewadapter.recyclerview.LayoutManagers.linear(androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false));
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.emojiGoups, v_faceIndicationBinding, v_faceIndications, null, null, null, null);
        c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, v_delEmoji, false);
        // The delete command goes to the image and the send command to the text; a null model
        // binds null for both.
        c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, v_sendMessage, true);
    }

    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
