/*
 * Implements the system-message row binding. It keeps the root LinearLayout and two TextViews, one
 * for the formatted message time and one for the system message text, and feeds four view-model
 * observables into them. A new model arrives through setViewModel, and changes to the registered
 * observables arrive through onFieldChange. Each of these sets a bit in mDirtyFlags and leads to a
 * rebind. executeBindings later takes and clears those bits under the instance lock and updates
 * only the views whose bits are set.
 */
package c2.mobile.im.kit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.kit.BR;

public class ChatItemSystemLayoutBindingImpl extends ChatItemSystemLayoutBinding {

    /**
     * Both stay null because the layout has no included sub-layouts and no id-only views to map.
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
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ChatItemSystemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: index 0 holds the outer LinearLayout, and indexes 1 and 2
        // hold the time and message TextViews. The private constructor casts and stores them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ChatItemSystemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observables this binding watches, local ids 0 to 3 in
        // onFieldChange, and is separate from the three mapped views.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first executeBindings fills every view, even before
        // a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 5 is set, but every mask in executeBindings includes 0x20, so all the
                // updates run. For example, 0x20 & 0x32 is non-zero, so the time text is
                // recomputed.
                mDirtyFlags = 0x20L;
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
        // Any other id leaves the binding untouched and returns false, which tells a generic
        // caller that the variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemSysInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemSysInfoViewModel ViewModel) {
        // The model is assigned before its dirty bit is set, so the rebind reads it. Because 0x10
        // is part of all four masks, a new model refreshes every view and re-registers every
        // observable.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in executeBindings: 0 is SystemMsg, 1 is time, 2 is
        // showTime and 3 is sysInfoVisible. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSystemMsg((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTime((androidx.databinding.ObservableLong) object, fieldId);
            case 2 :
                return onChangeViewModelShowTime((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelSysInfoVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSystemMsg(androidx.lifecycle.LiveData<java.lang.String> ViewModelSystemMsg, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit. Any other fieldId returns false and
        // leaves the flags alone, and the three handlers below follow the same rule with their own
        // bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(androidx.databinding.ObservableLong ViewModelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTime(androidx.databinding.ObservableBoolean ViewModelShowTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSysInfoVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSysInfoVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a change that arrives while the
        // views are being updated sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSystemMsgGetValue = null;
        c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemSysInfoViewModel viewModel = mViewModel;
        java.lang.String stringTimeMessageTimeStringViewModelTimeGet = null;
        long viewModelTimeGet = 0;
        boolean viewModelShowTimeGet = false;
        boolean viewModelSysInfoVisibleGetValue = false;
        androidx.databinding.ObservableLong viewModelTime = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSystemMsg = null;
        androidx.databinding.ObservableBoolean viewModelShowTime = null;
        java.lang.Boolean viewModelSysInfoVisibleGetValueJavaLangObjectNull = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSysInfoVisible = null;

        // 0x3f covers all six flags. Each branch combines one observable's bit with 0x10 (new
        // model) and 0x20 (invalidateAll); for example, 0x31 = 0x1 | 0x10 | 0x20 for SystemMsg.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.SystemMsg
                        viewModelSystemMsg = viewModel.SystemMsg;
                    }
                    // Registering even a null value drops the observer on a previous model's
                    // LiveData. The slot number must match its case in onFieldChange.
                    updateLiveDataRegistration(0, viewModelSystemMsg);


                    if (viewModelSystemMsg != null) {
                        // read viewModel.SystemMsg.getValue()
                        viewModelSystemMsgGetValue = viewModelSystemMsg.getValue();
                    }
            }
            // When viewModel or time is null, viewModelTimeGet stays 0 and is still passed to
            // MessageTime, so the time view shows whatever MessageTime returns for 0.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.time
                        viewModelTime = viewModel.time;
                    }
                    updateRegistration(1, viewModelTime);


                    if (viewModelTime != null) {
                        // read viewModel.time.get()
                        viewModelTimeGet = viewModelTime.get();
                    }


                    // read c2.mobile.im.kit.utils.C2TimeUtils.MessageTime(viewModel.time.get())
                    stringTimeMessageTimeStringViewModelTimeGet = c2.mobile.im.kit.utils.C2TimeUtils.MessageTime(viewModelTimeGet);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showTime
                        viewModelShowTime = viewModel.showTime;
                    }
                    updateRegistration(2, viewModelShowTime);


                    if (viewModelShowTime != null) {
                        // read viewModel.showTime.get()
                        viewModelShowTimeGet = viewModelShowTime.get();
                    }
            }
            // safeUnbox turns a null LiveData value into false, so the message view is hidden
            // instead of failing while unboxing.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sysInfoVisible
                        viewModelSysInfoVisible = viewModel.sysInfoVisible;
                    }
                    updateLiveDataRegistration(3, viewModelSysInfoVisible);


                    if (viewModelSysInfoVisible != null) {
                        // read viewModel.sysInfoVisible.getValue()
                        viewModelSysInfoVisibleGetValueJavaLangObjectNull = viewModelSysInfoVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.sysInfoVisible.getValue())
                    viewModelSysInfoVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSysInfoVisibleGetValueJavaLangObjectNull);
            }
        }
        // The time view's visibility and text have separate bits: a showTime change (0x4) toggles
        // visibility without reformatting, and a time change (0x2) only rewrites the text.
        if ((dirtyFlags & 0x34L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView1, viewModelShowTimeGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringTimeMessageTimeStringViewModelTimeGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView2, viewModelSysInfoVisibleGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelSystemMsgGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.SystemMsg
        flag 1 (0x2L): viewModel.time
        flag 2 (0x4L): viewModel.showTime
        flag 3 (0x8L): viewModel.sysInfoVisible
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end
    */
}
