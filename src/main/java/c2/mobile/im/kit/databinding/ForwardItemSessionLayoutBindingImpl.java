/*
 * Connects a forward-target list item to a ForwardItemSessionViewModel through Android data
 * binding. The item is a RelativeLayout holding a check box, a round avatar, a top-marker image
 * and a name label. The view model's six observable fields are registered as local fields 0–5.
 * When one reports a change, onFieldChange sets its dirty bit and a rebind is requested.
 * executeBindings later takes and clears the dirty bits under the object lock, rereads only the
 * observables whose masks match, and pushes the values to the views through binding adapters. Bit
 * 6 marks a new view model and bit 7 a full invalidation; every mask includes both, so either one
 * refreshes every view.
 */
package c2.mobile.im.kit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.kit.BR;

public class ForwardItemSessionLayoutBindingImpl extends ForwardItemSessionLayoutBinding  {

    /**
     * No included layouts and no id-only views are mapped, so mapBindings fills its array only
     * with the views that carry bindings.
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
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings returns five views: index 0 the root RelativeLayout, 1 the check box, 2 the
     * avatar, 3 the name label and 4 the top-marker image, matching the casts in the private
     * constructor.
     */
    public ForwardItemSessionLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ForwardItemSessionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 6 is the number of observable slots this binding may register, one per
        // view-model field in the flag mapping; every updateRegistration index in executeBindings
        // must stay below it.
        super(bindingComponent, root, 6
            , (android.widget.CheckBox) bindings[1]
            , (c2.mobile.im.kit.ui.view.C2RoundImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The tags on the mapped views are cleared, and setRootTag then records this binding on
        // the root view so a later bind on the same view can find it.
        this.checkbox.setTag(null);
        this.ivHeader.setTag(null);
        this.ivTop.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests the first rebind, so the views receive the view
        // model's values, or the defaults if none is set yet, on the first pending rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced rather than ORed: bit 7 alone matches every mask in
        // executeBindings, so it forces a full refresh.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set dirty bit means the views still lag behind the model; only executeBindings
        // clears the bits.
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
            setViewModel((c2.mobile.im.kit.section.chat.forward.viewmodel.ForwardItemSessionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable c2.mobile.im.kit.section.chat.forward.viewmodel.ForwardItemSessionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsCheck((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIcon((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelPlaceholderRes((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelIsTop((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelShowCheck((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification, which is what ObservableBoolean, ObservableInt and
     * ObservableField send from set(), marks the field dirty; any other property id is ignored and
     * returns false.
     */
    private boolean onChangeViewModelIsCheck(androidx.databinding.ObservableBoolean ViewModelIsCheck, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the other handlers, here for bit 1; a true result tells the base class to
     * request a rebind.
     */
    private boolean onChangeViewModelIcon(androidx.databinding.ObservableField<java.lang.String> ViewModelIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlaceholderRes(androidx.databinding.ObservableInt ViewModelPlaceholderRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTop(androidx.databinding.ObservableBoolean ViewModelIsTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCheck(androidx.databinding.ObservableBoolean ViewModelShowCheck, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: the icon field changes, so onChangeViewModelIcon sets 0x2. Here 0x2 & 0xc6 is
     * nonzero, while 0x2 masked with 0xc1, 0xc8, 0xd0, 0xe0 and 0xc0 is zero each time. So only
     * the icon and placeholder are reread, and only setHeadImage runs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the same lock the change handlers use. A change
        // that arrives while views are being updated therefore sets fresh bits and leads to
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what reach the views when the view model, or one of its observable
        // fields, is null.
        boolean viewModelIsCheck = false;
        androidx.databinding.ObservableBoolean viewModelIsCheck1 = null;
        c2.mobile.im.kit.section.chat.forward.viewmodel.ForwardItemSessionViewModel viewModel = mViewModel;
        int viewModelPlaceholderRes = 0;
        boolean viewModelShowCheck = false;
        androidx.databinding.ObservableInt viewModelPlaceholderRes1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIcon1 = null;
        java.lang.String viewModelName1 = null;
        androidx.databinding.ObservableBoolean viewModelShowCheck1 = null;
        java.lang.String viewModelIcon = null;
        boolean viewModelIsTop = false;
        androidx.databinding.ObservableBoolean viewModelIsTop1 = null;
        c2.mobile.im.kit.binding.command.BindingCommand viewModelOnClick = null;

        // 0xff covers all eight bits, and every apply mask below is a subset of it, so with no bit
        // set nothing is read or applied.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCheck
                        viewModelIsCheck1 = viewModel.isCheck;
                    }
                    // Each read block registers its observable again before reading it, so the
                    // binding listens to whichever instance the current view model holds;
                    // registering null drops the listener for that slot.
                    updateRegistration(0, viewModelIsCheck1);


                    if (viewModelIsCheck1 != null) {
                        // read viewModel.isCheck.get()
                        viewModelIsCheck = viewModelIsCheck1.get();
                    }
            }
            // Icon and placeholder share one mask because setHeadImage needs both; a change to
            // either bit 1 or bit 2 rereads both.
            if ((dirtyFlags & 0xc6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.icon
                        viewModelIcon1 = viewModel.icon;
                        // read viewModel.placeholderRes
                        viewModelPlaceholderRes1 = viewModel.placeholderRes;
                    }
                    updateRegistration(1, viewModelIcon1);
                    updateRegistration(2, viewModelPlaceholderRes1);


                    if (viewModelIcon1 != null) {
                        // read viewModel.icon.get()
                        viewModelIcon = viewModelIcon1.get();
                    }
                    if (viewModelPlaceholderRes1 != null) {
                        // read viewModel.placeholderRes.get()
                        viewModelPlaceholderRes = viewModelPlaceholderRes1.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isTop
                        viewModelIsTop1 = viewModel.isTop;
                    }
                    updateRegistration(3, viewModelIsTop1);


                    if (viewModelIsTop1 != null) {
                        // read viewModel.isTop.get()
                        viewModelIsTop = viewModelIsTop1.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showCheck
                        viewModelShowCheck1 = viewModel.showCheck;
                    }
                    updateRegistration(4, viewModelShowCheck1);


                    if (viewModelShowCheck1 != null) {
                        // read viewModel.showCheck.get()
                        viewModelShowCheck = viewModelShowCheck1.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    updateRegistration(5, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelName1 = viewModelName.get();
                    }
            }
            // onClick is a plain field, not an observable, so it is read only when the view model
            // is replaced or everything is invalidated (0xc0).
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onClick
                        viewModelOnClick = viewModel.onClick;
                    }
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, viewModelIsCheck);
        }
        // The check box gets two independent updates: its checked state follows bit 0 and its
        // visibility follows bit 4, so toggling showCheck does not rewrite the checked state.
        if ((dirtyFlags & 0xd0L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.checkbox, viewModelShowCheck);
        }
        if ((dirtyFlags & 0xc6L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setHeadImage(this.ivHeader, viewModelIcon, viewModelPlaceholderRes);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.ivTop, viewModelIsTop);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // The click command is attached to the root layout, so a tap anywhere on the item goes
            // to viewModel.onClick.
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelOnClick, true);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelName1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isCheck
        flag 1 (0x2L): viewModel.icon
        flag 2 (0x4L): viewModel.placeholderRes
        flag 3 (0x8L): viewModel.isTop
        flag 4 (0x10L): viewModel.showCheck
        flag 5 (0x20L): viewModel.name
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
