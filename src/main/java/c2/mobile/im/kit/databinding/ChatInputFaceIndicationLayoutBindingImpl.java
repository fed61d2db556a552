/*
 * Applies a FaceIndicationViewModel to a two-view layout: a LinearLayout root that gets the
 * checked state and click command, and an ImageView that gets the emoji image resource. Each
 * change source sets one bit in mDirtyFlags: the checked LiveData, the emojiBitmap ObservableInt,
 * the view-model reference, or a full invalidation. executeBindings then takes and clears those
 * bits under the lock and updates only the views whose masks overlap them. Each rebind also
 * re-registers observers on whichever checked and emojiBitmap objects the current model holds, so
 * later changes come back through onFieldChange.
 */
package c2.mobile.im.kit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter;

public class ChatInputFaceIndicationLayoutBindingImpl extends ChatInputFaceIndicationLayoutBinding {

    /**
     * Both are null because the layout has no included layouts and no views reached by id;
     * mapBindings then finds the two views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ChatInputFaceIndicationLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of bound views; mapBindings puts the LinearLayout root at index 0
        // and the ImageView at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ChatInputFaceIndicationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields: index 0 is viewModel.checked, index 1 is
        // viewModel.emojiBitmap.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the binding tags once the views are captured keeps the views from being treated
        // as unbound later.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so the views reflect the model once bindings execute.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the bit instead of OR-ing it in, since bit 3 alone already lies in every
                // mask used in executeBindings.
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
        // Only the viewModel variable is recognised; any other id leaves the binding unchanged and
        // returns false.
        if (BR.viewModel == variableId) {
            setViewModel((c2.mobile.im.kit.section.chat.message.view.face.FaceIndicationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable c2.mobile.im.kit.section.chat.message.view.face.FaceIndicationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 lies in every mask in executeBindings, so a new model refreshes the checked
            // state, click command and image.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast follows the slot that updateLiveDataRegistration(0, …) and
                // updateRegistration(1, …) assigned during executeBindings.
                return onChangeViewModelChecked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEmojiBitmap((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChecked(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelChecked, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty, and true then tells the base
        // class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmojiBitmap(androidx.databinding.ObservableInt ViewModelEmojiBitmap, int fieldId) {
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
            // Clearing under the lock means a change arriving during this pass sets fresh bits and
            // brings another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean viewModelCheckedGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelChecked = null;
        c2.mobile.im.kit.section.chat.message.view.face.FaceIndicationViewModel viewModel = mViewModel;
        int viewModelEmojiBitmapGet = 0;
        java.lang.Boolean viewModelCheckedBoolean = null;
        androidx.databinding.ObservableInt viewModelEmojiBitmap = null;
        BindingCommand viewModelItemOnClicked = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is bits 0, 2 and 3. For example, if only emojiBitmap changed, dirtyFlags is
            // 0x2, 0x2 & 0xd is 0, and the checked state is neither re-read nor re-applied.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checked
                        viewModelChecked = viewModel.checked;
                    }
                    // Registering even when viewModelChecked is null releases any observer left on
                    // a previous model's LiveData.
                    updateLiveDataRegistration(0, viewModelChecked);
                    if (viewModelChecked != null) {
                        // read viewModel.checked.getValue()
                        viewModelCheckedBoolean = viewModelChecked.getValue();
                    }


                    // read ViewModel.checked.getValue()
                    viewModelCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedBoolean);
            }
            // Mask 0xc is bits 2 and 3: the command object changes only with the model itself.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemOnClicked
                        viewModelItemOnClicked = viewModel.itemOnClicked;
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emojiBitmap
                        viewModelEmojiBitmap = viewModel.emojiBitmap;
                    }
                    // Slot 1 re-registration follows the current model's ObservableInt; a null
                    // model leaves viewModelEmojiBitmapGet at 0.
                    updateRegistration(1, viewModelEmojiBitmap);


                    if (viewModelEmojiBitmap != null) {
                        // read viewModel.emojiBitmap.get()
                        viewModelEmojiBitmapGet = viewModelEmojiBitmap.get();
                    }
            }
        }
        // The same masks gate the view updates, so each adapter call runs only in a pass where its
        // value was just read.
        if ((dirtyFlags & 0xdL) != 0) {

            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.setEmojChecked(this.mboundView0, viewModelCheckedGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            ViewAdapter.onClickCommand(this.mboundView0, viewModelItemOnClicked, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Passes 0 when there is no model or ObservableInt, leaving the image resource choice
            // to setImageViewResource.
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setImageViewResource(this.mboundView1, viewModelEmojiBitmapGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.checked
        flag 1 (0x2L): viewModel.emojiBitmap
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
