/*
 * Binds one action item. The view model's icon and title LiveData each hold an Integer, which is
 * applied as an image resource and a text resource. Its itemOnClick command becomes the click
 * handler of the root layout. Setting the view model, or a change in either LiveData, sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings then takes a snapshot of the bits and,
 * mask by mask, reads and applies only the affected values. icon and title are tracked as local
 * field ids 0 and 1, which onFieldChange turns back into bits 0x1 and 0x2.
 */
package c2.mobile.im.kit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.kit.BR;

public class ChatInputMoreLayoutBindingImpl extends ChatInputMoreLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ChatInputMoreLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 bound views: the root LinearLayout, the ImageView and the
        // TextView, at indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ChatInputMoreLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable fields are tracked, icon as id 0 and title as id 1. The view model
        // reference itself is only set, not observed.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starts fully dirty so the first pass binds the click, image and text even with no view
        // model, giving resource 0 and a null command.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside all three masks (0xd, 0xc and 0xe), so every view is refreshed.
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
        // Only BR.viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((c2.mobile.im.kit.section.chat.message.view.inputmore.ActionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable c2.mobile.im.kit.section.chat.message.view.inputmore.ActionItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is shared by all three masks, so a new view model rebinds the click handler,
            // icon and title together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the registration calls in executeBindings: 0 for icon and 1 for title.
        // Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIcon((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIcon(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelIcon, int fieldId) {
        // Only BR._all counts as a change; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelTitle, int fieldId) {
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
        // Taking and clearing the flags under the lock keeps changes made during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        c2.mobile.im.kit.section.chat.message.view.inputmore.ActionItemViewModel viewModel = mViewModel;
        // These defaults are used when the view model, the LiveData or its value is null.
        int viewModelTitleGetValueInt0 = 0;
        c2.mobile.im.kit.binding.command.BindingCommand viewModelItemOnClick = null;
        java.lang.Integer viewModelIconGetValue = null;
        java.lang.Integer viewModelTitleGetValue = null;
        int viewModelIconGetValueInt0 = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelIcon = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTitle = null;

        // 0xf covers every bit, so this guard skips work only when no flag is set at all.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8 | 0x4 | 0x1, so the icon is reread on a full refresh, a new view model or
            // an icon change.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModel.icon;
                }
                // Registers icon as local id 0, or drops the old registration when icon is null.
                updateLiveDataRegistration(0, viewModelIcon);


                // safeUnbox turns a null value into 0. For example, an icon LiveData with no value
                // yet gives setImageViewResource a resource of 0.
                if (viewModelIcon != null) {
                    // read viewModel.icon.getValue()
                    viewModelIconGetValue = viewModelIcon.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.icon.getValue())
                viewModelIconGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIconGetValue);
            }
            // 0xc is 0x8 | 0x4. The command is a plain field, not an observable, so only a full
            // refresh or a new view model rereads it.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemOnClick
                    viewModelItemOnClick = viewModel.itemOnClick;
                }
            }
            // 0xe is 0x8 | 0x4 | 0x2. A title change alone sets 0x2, which passes only this mask,
            // so the icon and click handler are left as they are.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                // Registers title as local id 1, or drops the old registration when title is null.
                updateLiveDataRegistration(1, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.title.getValue())
                viewModelTitleGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTitleGetValue);
            }
        }
        // Each apply step reuses the mask of its read block, so a view is touched only when its
        // value was just recomputed.
        if ((dirtyFlags & 0xcL) != 0) {

            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelItemOnClick, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setImageViewResource(this.mboundView1, viewModelIconGetValueInt0);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The unboxed Integer is used as a text resource id; it is 0 when title or its value
            // is null.
            c2.mobile.im.kit.binding.viewadapter.textView.ViewAdapter.setTextRes(this.mboundView2, viewModelTitleGetValueInt0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.icon
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
