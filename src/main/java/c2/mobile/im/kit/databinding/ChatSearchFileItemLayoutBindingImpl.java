/*
 * Binds one file result row in chat search to a C2ChatSearchFileItemViewModel, filling the file
 * name, size, type icon, sender avatar and name, the time, an optional month header and a divider,
 * and attaching the row's click command. Each observable field on the view model has its own bit
 * in mDirtyFlags, set by setViewModel, invalidateAll or the onChange handlers through
 * onFieldChange, and each of those calls requests a rebind. executeBindings then takes and clears
 * the bits under the lock and refreshes only the views whose masks match. While doing so it
 * re-registers listeners on the current view model's fields, so later changes come back through
 * onFieldChange.
 */
package c2.mobile.im.kit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import c2.mobile.im.kit.BR;

public class ChatSearchFileItemLayoutBindingImpl extends ChatSearchFileItemLayoutBinding {

    /**
     * Both tables are null, so mapBindings finds all ten views through their binding tags, with no
     * included layouts and no view-id table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bits 0x1 to 0x80 mark the eight observed fields in onFieldChange order, 0x100 the view model
     * variable and 0x200 a full refresh. The initial -1 sets every bit, but the constructor's
     * invalidateAll replaces it with 0x200 before any bind runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * Root of the row layout, held only so its binding tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Divider view; its visibility follows showDivider in executeBindings.
     */
    @NonNull
    private final android.view.View mboundView1;
    /**
     * Month header text; its content follows the time and its visibility follows showTopTime.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Container that receives the item click command.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;

    public ChatSearchFileItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the view array that mapBindings fills, indexed 0 to 9 by binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ChatSearchFileItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of local observable ids (0 to 7) that onFieldChange dispatches on; array
        // entries 4 to 9 are the superclass's named views.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (c2.mobile.im.kit.ui.view.C2RoundImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Tags are cleared once the views are mapped, because the tags were only needed to locate
        // them.
        this.fileName.setTag(null);
        this.fileSize.setTag(null);
        this.header.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.name.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        // Schedules a first full bind so every view gets a value even before any field changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 lies inside every mask tested in executeBindings, so the next pass
                // refreshes every view.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the 0x100 set by a new view model, means a bind is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false and leaves state
        // untouched, while a value of the wrong type fails on the cast.
        if (BR.viewModel == variableId) {
            setViewModel((c2.mobile.im.kit.section.chat.search.part.viewModel.C2ChatSearchFileItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable c2.mobile.im.kit.section.chat.search.part.viewModel.C2ChatSearchFileItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is in every mask, so replacing the view model re-reads all fields and moves
            // the listener registrations onto the new object's fields.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the ids passed to updateRegistration and updateLiveDataRegistration
        // in executeBindings, and each case sets the matching bit from 0x1 up to 0x80.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTime((androidx.databinding.ObservableLong) object, fieldId);
            case 1 :
                return onChangeViewModelIsFirst((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelFileName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelShowTopTime((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelFileSize((androidx.databinding.ObservableLong) object, fieldId);
            case 5 :
                return onChangeViewModelAvatar((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelNickName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelKey((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) marks the bit and returns true so a rebind
     * follows; any other field id is ignored. The seven handlers below follow the same pattern
     * with their own bit.
     */
    private boolean onChangeViewModelTime(androidx.databinding.ObservableLong ViewModelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFirst(androidx.databinding.ObservableBoolean ViewModelIsFirst, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFileName(androidx.databinding.ObservableField<java.lang.String> ViewModelFileName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTopTime(androidx.databinding.ObservableBoolean ViewModelShowTopTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFileSize(androidx.databinding.ObservableLong ViewModelFileSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * The three LiveData handlers mark 0x20, 0x40 and 0x80 in the same way when their values
     * change.
     */
    private boolean onChangeViewModelAvatar(androidx.lifecycle.LiveData<java.lang.String> ViewModelAvatar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickName(androidx.lifecycle.LiveData<java.lang.String> ViewModelNickName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKey(androidx.lifecycle.LiveData<java.lang.String> ViewModelKey, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives while views are being set
        // adds fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null view model leaves every read below at its default: null strings, zero longs,
        // false booleans and no click command.
        c2.mobile.im.kit.section.chat.search.part.viewModel.C2ChatSearchFileItemViewModel viewModel = mViewModel;
        java.lang.String searchMonth = null;
        androidx.databinding.ObservableLong ViewModelTime = null;
        long viewModelFileSize0 = 0;
        long viewModelTimeGet = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAvatar = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNickName1 = null;
        java.lang.String searchTime = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelKey = null;
        java.lang.String viewModelNickName5 = null;
        java.lang.String viewModelKeyValue = null;
        java.lang.String viewModelAvatar5 = null;
        c2.mobile.im.kit.binding.command.BindingCommand viewModelItemOnClick = null;
        java.lang.String viewModelFileNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFileName = null;
        androidx.databinding.ObservableBoolean ViewModelShowTopTime = null;
        boolean showDivider = false;
        boolean viewModelShowTopTimeGet = false;
        androidx.databinding.ObservableLong ViewModelFileSize = null;
        androidx.databinding.ObservableBoolean ViewModelIsFirst = null;
        // read !safeUnbox(vm.isFirst.get())
        boolean viewModelIsFirstGet0 = false;

        // 0x3ff covers the ten real bits; the 0x400 and 0x800 bits are only added locally below.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 is time, view model or full refresh; both the month header and the time label
            // come from the same millisecond value.
            if ((dirtyFlags & 0x301L) != 0) {
                    if (viewModel != null) {
                        // read vm.time
                        ViewModelTime = viewModel.time;
                    }
                    // Listens to the current time field under id 0, replacing any earlier
                    // registration for that id.
                    updateRegistration(0, ViewModelTime);


                    if (ViewModelTime != null) {
                        // read vm.time.get()
                        viewModelTimeGet = ViewModelTime.get();
                    }

                // read c2.mobile.im.kit.utils.C2TimeUtils.SearchTime(vm.time.get())
                searchTime = c2.mobile.im.kit.utils.C2TimeUtils.SearchTime(viewModelTimeGet);
                // read c2.mobile.im.kit.utils.C2TimeUtils.SearchMonth(vm.time.get())
                searchMonth = c2.mobile.im.kit.utils.C2TimeUtils.SearchMonth(viewModelTimeGet);
            }


            if ((dirtyFlags & 0x300L) != 0) {



                    if (viewModel != null) {
                        // read vm.itemOnClick
                        viewModelItemOnClick = viewModel.itemOnClick;
                    }


            }
            // read safeUnbox(vm.isFirst.get())
            boolean viewModelIsFirstGet2 = false;

            // 0x30a is isFirst, showTopTime, view model or full refresh, which are the inputs to
            // showDivider.
            if ((dirtyFlags & 0x30aL) != 0) {


                    if (viewModel != null) {
                        // read vm.isFirst
                        ViewModelIsFirst = viewModel.isFirst;
                    }
                    updateRegistration(1, ViewModelIsFirst);


                    if (ViewModelIsFirst != null) {
                        // read safeUnbox(vm.isFirst.get())
                        viewModelIsFirstGet2 = ViewModelIsFirst.get();
                    }
                // The local bit records the isFirst branch for this pass only: 0x800 when the row
                // is not first and 0x400 when it is, so later steps know whether showTopTime must
                // be read.
                if((dirtyFlags & 0x30aL) != 0) {
                    if(!viewModelIsFirstGet2) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read !safeUnbox(vm.isFirst.get())
                    viewModelIsFirstGet0 = !viewModelIsFirstGet2;
            }

            // fileName and key are read together because the name label needs both; the icon
            // reuses the same fileName value.
            if ((dirtyFlags & 0x384L) != 0) {


                    if (viewModel != null) {
                        // read vm.fileName
                        viewModelFileName = viewModel.fileName;
                        // read vm.key
                        viewModelKey = viewModel.key;
                    }
                    updateRegistration(2, viewModelFileName);
                    updateLiveDataRegistration(7, viewModelKey);


                    if (viewModelFileName != null) {
                        // read vm.fileName.get()
                        viewModelFileNameGet = viewModelFileName.get();
                    }
                    if (viewModelKey != null) {
                        // read vm.key.getValue()
                        viewModelKeyValue = viewModelKey.getValue();
                    }
            }


            // 0x308 is showTopTime, view model or full refresh.
            if ((dirtyFlags & 0x308L) != 0) {



                    if (viewModel != null) {
                        // read vm.showTopTime
                        ViewModelShowTopTime = viewModel.showTopTime;
                    }
                    updateRegistration(3, ViewModelShowTopTime);


                    if (ViewModelShowTopTime != null) {
                        // read vm.showTopTime.get()
                        viewModelShowTopTimeGet = ViewModelShowTopTime.get();
                    }
            }


            if ((dirtyFlags & 0x310L) != 0) {



                    if (viewModel != null) {
                        // read vm.fileSize
                        ViewModelFileSize = viewModel.fileSize;
                    }
                    updateRegistration(4, ViewModelFileSize);


                    if (ViewModelFileSize != null) {
                        // read vm.fileSize.get()
                        viewModelFileSize0 = ViewModelFileSize.get();
                    }
            }


            // avatar and nickName are read together because the header image needs both.
            if ((dirtyFlags & 0x360L) != 0) {



                    if (viewModel != null) {
                        // read vm.avatar
                        viewModelAvatar = viewModel.avatar;
                        // read vm.nickName
                        viewModelNickName1 = viewModel.nickName;
                    }
                    updateLiveDataRegistration(5, viewModelAvatar);
                    updateLiveDataRegistration(6, viewModelNickName1);


                    if (viewModelAvatar != null) {
                        // read vm.avatar.getValue()
                        viewModelAvatar5 = viewModelAvatar.getValue();
                    }
                    if (viewModelNickName1 != null) {
                        // read vm.nickName.getValue()
                        viewModelNickName5 = viewModelNickName1.getValue();
                    }
            }
        }

        // If only isFirst changed (flags 0x2), the 0x308 block above was skipped, so for a
        // non-first row showTopTime is read here. Without this read, showDivider would use a false
        // default.
        if ((dirtyFlags & 0x800L) != 0) {

                if (viewModel != null) {
                    // read vm.showTopTime
                    ViewModelShowTopTime = viewModel.showTopTime;
                }
                updateRegistration(3, ViewModelShowTopTime);


                if (ViewModelShowTopTime != null) {
                    // read vm.showTopTime.get()
                    viewModelShowTopTimeGet = ViewModelShowTopTime.get();
                }
        }
        // showDivider is true only when the row is not first and showTopTime is true. For example,
        // isFirst false with showTopTime true shows the divider, and isFirst true always hides it.
        if((dirtyFlags & 0x30aL) != 0) {
            if(viewModelIsFirstGet0) {
                    showDivider = viewModelShowTopTimeGet;
            }
        }

        if ((dirtyFlags & 0x384L) != 0) {

            // The name label gets both the file name and the search key from vm.key.
            c2.mobile.im.kit.binding.viewadapter.textView.ViewAdapter.setName(this.fileName, viewModelFileNameGet, viewModelKeyValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.textView.ViewAdapter.setFileSize(this.fileSize, viewModelFileSize0);
        }
        if ((dirtyFlags & 0x360L) != 0) {

            // The avatar URL and nickname are passed with two zero arguments.
            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.setHeadUrl(this.header, viewModelAvatar5, viewModelNickName5, 0, 0);
        }
        // 0x304 is a subset of 0x384, so the fileName value read in that block is present whenever
        // the icon is refreshed.
        if ((dirtyFlags & 0x304L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter.applyFileType(this.icon, viewModelFileNameGet);
        }
        if ((dirtyFlags & 0x30aL) != 0) {

            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView1, showDivider);
        }
        // The time and month texts are refreshed together whenever the time changes.
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, searchMonth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, searchTime);
        }
        // The month header's visibility depends only on showTopTime, separately from the divider.
        if ((dirtyFlags & 0x308L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView2, viewModelShowTopTimeGet);
        }
        // The click command changes only with the view model, so it is reattached only on 0x100 or
        // a full refresh.
        if ((dirtyFlags & 0x300L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelItemOnClick, false);
        }
        // 0x340 is a subset of 0x360, so the nickname read for the header is reused for the name
        // label.
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelNickName5);
        }
    }
}
