/*
 * Applies a FaceItemViewModel to a two-view layout: a LinearLayout root that gets the emojOnClick
 * command and an ImageView that gets the iconBitmap resource. Three dirty bits in mDirtyFlags
 * track an iconBitmap change, a new model and full invalidation. executeBindings takes and clears
 * them under the lock, re-registers the iconBitmap observer, and updates only the views whose
 * masks overlap the taken bits.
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

public class ChatInputFaceLayoutBindingImpl extends ChatInputFaceLayoutBinding {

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

    public ChatInputFaceLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of views; index 0 is the LinearLayout root and index 1 the
        // ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ChatInputFaceLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, slot 0, for viewModel.iconBitmap.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is in both masks used in executeBindings, so it alone makes every view
                // rebind.
                mDirtyFlags = 0x4L;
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
        // Any id other than viewModel leaves the binding unchanged and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((c2.mobile.im.kit.section.chat.message.view.face.FaceItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable c2.mobile.im.kit.section.chat.message.view.face.FaceItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 re-reads both the click command and the icon from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIconBitmap((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIconBitmap(androidx.databinding.ObservableInt ViewModelIconBitmap, int fieldId) {
        // Only a BR._all change sets bit 0; true tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // Resetting inside the lock keeps changes that arrive during this pass for the next
            // one.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        c2.mobile.im.kit.section.chat.message.view.face.FaceItemViewModel viewModel = mViewModel;
        BindingCommand viewModelEmojOnClick = null;
        androidx.databinding.ObservableInt viewModelIconBitmap = null;
        int viewModelIconBitmapGet = 0;

        // Mask 0x7 covers all three bits. For example, an iconBitmap change alone gives 0x1: 0x1 &
        // 0x6 is 0, so the command is skipped and only the icon is re-read.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emojOnClick
                        viewModelEmojOnClick = viewModel.emojOnClick;
                    }
            }

                    // This read has no narrower test because the outer 0x7 check already covers
                    // every bit the icon depends on.
                    if (viewModel != null) {
                        // read viewModel.iconBitmap
                        viewModelIconBitmap = viewModel.iconBitmap;
                    }
                    // Re-registering with a null value drops the observer on a previous model's
                    // ObservableInt.
                    updateRegistration(0, viewModelIconBitmap);


                    if (viewModelIconBitmap != null) {
                        // read viewModel.iconBitmap.get()
                        viewModelIconBitmapGet = viewModelIconBitmap.get();
                    }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewAdapter.onClickCommand(this.mboundView0, viewModelEmojOnClick, true);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Passes 0 when no model or ObservableInt exists.
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setImageViewResource(this.mboundView1, viewModelIconBitmapGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.iconBitmap
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
