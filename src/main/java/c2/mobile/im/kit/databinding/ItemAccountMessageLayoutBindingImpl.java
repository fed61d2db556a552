/*
 * Keeps the views of an account message list item in step with an AccountBaseItemViewModel. Seven
 * observable fields and two click commands from the view model feed the title, tip, remark, time
 * and first-message text views, a clickable background, a jump button and a bottom group. A change
 * to an observable, or a new view model, only sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits, re-reads the matching fields, re-registers
 * listeners and writes just the affected views. Bit 7 marks a new view model and bit 8 a full
 * invalidation; both sit in every read and write mask, so either one refreshes every view.
 */
package c2.mobile.im.kit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.R;

public class ItemAccountMessageLayoutBindingImpl extends ItemAccountMessageLayoutBinding  {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These four views have ids but no bound expressions. Their slots 9 to 12 follow the slots
        // 0 to 8 of the bound views, which is why mapBindings is asked for 13 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mHeadMargin, 9);
        sViewsWithIds.put(R.id.mSpaceView, 10);
        sViewsWithIds.put(R.id.mDividerLine, 11);
        sViewsWithIds.put(R.id.mBottomBarrier, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The Group whose visibility follows showBottomLayout.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView8;

    public ItemAccountMessageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy once and fills a 13-entry array: slots 0 to 8
        // come from the views tagged by the layout and slots 9 to 12 from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemAccountMessageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observables this binding can listen to, matching local field ids
        // 0 to 6 in onFieldChange and in the updateRegistration calls.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // The bound views' tags served only to locate them during mapBindings, so they are cleared
        // here.
        this.first.setTag(null);
        this.mContentBg.setTag(null);
        this.mItemTitle.setTag(null);
        this.mJumpButton.setTag(null);
        this.mTipTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.Group) bindings[8];
        this.mboundView8.setTag(null);
        this.remark.setTag(null);
        this.tvTime.setTag(null);
        // setRootTag links the root view to this binding, so a later lookup of the binding on that
        // view finds this instance.
        setRootTag(root);
        // Schedules a first pass in which every mask matches, so all views are set even before any
        // view model is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is bit 8. Assigning it rather than OR-ing loses nothing, since every mask
                // contains 0x100. For example, 0x100 & 0x181 = 0x100, so details are re-read.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a change has been recorded that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for BR.viewModel; any other id is ignored and reported as false. An object
     * of the wrong type passed under that id fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((c2.mobile.im.kit.section.sevicenum.viewmodel.AccountBaseItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable c2.mobile.im.kit.section.sevicenum.viewmodel.AccountBaseItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 7 (0x80) is part of every mask in executeBindings. A new view model therefore
            // re-reads every field and moves each listener off the old view model's observables.
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding's own bindable viewModel property about the swap.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration for that observable. For example,
        // ObservableLong time is registered as 1, so its change lands in case 1 and sets 0x2.
        // Unknown ids return false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDetails((androidx.databinding.ObservableField<java.util.List<c2.mobile.im.core.model.message.content.part.C2ServiceMessage>>) object, fieldId);
            case 1 :
                return onChangeViewModelTime((androidx.databinding.ObservableLong) object, fieldId);
            case 2 :
                return onChangeViewModelRemark((androidx.databinding.ObservableField<c2.mobile.im.core.model.message.content.part.C2ServiceMessage>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelShowTime((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelFirst((androidx.databinding.ObservableField<c2.mobile.im.core.model.message.content.part.C2ServiceMessage>) object, fieldId);
            case 6 :
                return onChangeViewModelShowBottomLayout((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDetails(androidx.databinding.ObservableField<java.util.List<c2.mobile.im.core.model.message.content.part.C2ServiceMessage>> ViewModelDetails, int fieldId) {
        // Only whole-object notifications (BR._all) mark a field dirty. A change reported under
        // any other property id returns false, and no rebind follows.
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
    private boolean onChangeViewModelRemark(androidx.databinding.ObservableField<c2.mobile.im.core.model.message.content.part.C2ServiceMessage> ViewModelRemark, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTime(androidx.databinding.ObservableBoolean ViewModelShowTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirst(androidx.databinding.ObservableField<c2.mobile.im.core.model.message.content.part.C2ServiceMessage> ViewModelFirst, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowBottomLayout(androidx.databinding.ObservableBoolean ViewModelShowBottomLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the same lock the setters use. A change that
        // arrives while views are being written then sets fresh bits for the next pass and is not
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        c2.mobile.im.kit.section.sevicenum.viewmodel.AccountBaseItemViewModel viewModel = mViewModel;
        java.util.List<c2.mobile.im.core.model.message.content.part.C2ServiceMessage> viewModelDetailsGet = null;
        c2.mobile.im.kit.binding.command.BindingCommand viewModelMsgOnClick = null;
        androidx.databinding.ObservableField<c2.mobile.im.core.model.message.content.part.C2ServiceMessage> viewModelFirst = null;
        androidx.databinding.ObservableLong viewModelTime = null;
        c2.mobile.im.core.model.message.content.part.C2ServiceMessage viewModelRemarkGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableBoolean viewModelShowTime = null;
        java.lang.String viewModelTitleGet = null;
        long viewModelTimeGet = 0;
        c2.mobile.im.core.model.message.content.part.C2ServiceMessage viewModelFirstGet1 = null;
        java.lang.String viewModelTimeMessageTimeViewModelTimeGet = null;
        androidx.databinding.ObservableBoolean viewModelShowBottomLayout = null;
        boolean viewModelShowBottomLayoutGet = false;
        boolean viewModelShowTimeGet = false;
        androidx.databinding.ObservableField<java.util.List<c2.mobile.im.core.model.message.content.part.C2ServiceMessage>> viewModelDetails = null;
        c2.mobile.im.kit.binding.command.BindingCommand viewModelMsgLongOnClick = null;
        androidx.databinding.ObservableField<c2.mobile.im.core.model.message.content.part.C2ServiceMessage> viewModelRemark = null;

        // 0x1ff covers bits 0 to 8. When no bit is set, all reads are skipped, and the write
        // checks below also find nothing to do.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each group fires on its own field bit or on 0x180. A details change gives 0x1 &
            // 0x181 = 0x1 and runs this group; a title change (0x8) leaves it alone.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.details
                        viewModelDetails = viewModel.details;
                    }
                    // Called even when viewModelDetails is null, so any listener on the previous
                    // view model's field is dropped and slot 0 tracks the current one.
                    updateRegistration(0, viewModelDetails);


                    if (viewModelDetails != null) {
                        // read viewModel.details.get()
                        viewModelDetailsGet = viewModelDetails.get();
                    }
            }
            // The time is formatted here through C2TimeUtils.MessageTime. With no view model,
            // viewModelTimeGet stays 0 and MessageTime still receives 0.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.time
                        viewModelTime = viewModel.time;
                    }
                    updateRegistration(1, viewModelTime);


                    if (viewModelTime != null) {
                        // read viewModel.time.get()
                        viewModelTimeGet = viewModelTime.get();
                    }


                    // read c2.mobile.im.kit.utils.C2TimeUtils.MessageTime(viewModelTimeGet)
                    viewModelTimeMessageTimeViewModelTimeGet = c2.mobile.im.kit.utils.C2TimeUtils.MessageTime(viewModelTimeGet);
            }
            // The two commands are plain fields with no listener. They are refreshed only when the
            // view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x180L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.msgOnClick
                        viewModelMsgOnClick = viewModel.msgOnClick;
                        // read viewModel.msgLongOnClick
                        viewModelMsgLongOnClick = viewModel.msgLongOnClick;
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.remark
                        viewModelRemark = viewModel.remark;
                    }
                    updateRegistration(2, viewModelRemark);


                    if (viewModelRemark != null) {
                        // read viewModel.remark.get()
                        viewModelRemarkGet = viewModelRemark.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(3, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showTime
                        viewModelShowTime = viewModel.showTime;
                    }
                    updateRegistration(4, viewModelShowTime);


                    if (viewModelShowTime != null) {
                        // read viewModel.showTime.get()
                        viewModelShowTimeGet = viewModelShowTime.get();
                    }
            }
            // The first message's content is re-read only on its own bit (0x20) or on a swap or
            // full invalidation.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.first
                        viewModelFirst = viewModel.first;
                    }
                    updateRegistration(5, viewModelFirst);


                    if (viewModelFirst != null) {
                        // read viewModel.first.get()
                        viewModelFirstGet1 = viewModelFirst.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showBottomLayout
                        viewModelShowBottomLayout = viewModel.showBottomLayout;
                    }
                    updateRegistration(6, viewModelShowBottomLayout);


                    if (viewModelShowBottomLayout != null) {
                        // read viewModel.showBottomLayout.get()
                        viewModelShowBottomLayoutGet = viewModelShowBottomLayout.get();
                    }
            }
        }
        // Each view write uses the same mask as the read that produced its value. A write
        // therefore never applies a value left at its null or false default by a skipped read.
        if ((dirtyFlags & 0x1a0L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.textView.ViewAdapter.setServiceContent(this.first, viewModelFirstGet1);
        }
        // The content background and the jump button share one click command and one long-click
        // command. The jump button's long click goes through onLongClickCommandView instead of
        // onLongClickCommand.
        if ((dirtyFlags & 0x180L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onLongClickCommand(this.mContentBg, viewModelMsgLongOnClick);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mContentBg, viewModelMsgOnClick, false);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onLongClickCommandView(this.mJumpButton, viewModelMsgLongOnClick);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mJumpButton, viewModelMsgOnClick, false);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mItemTitle, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The tip text is built from the whole details list by setAccountData.
            c2.mobile.im.kit.binding.viewadapter.textView.ViewAdapter.setAccountData(this.mTipTextView, viewModelDetailsGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // The bottom group follows showBottomLayout through isVisible.
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView8, viewModelShowBottomLayoutGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.textView.ViewAdapter.setServiceContent(this.remark, viewModelRemarkGet);
        }
        // tvTime is written by two independent paths: its text under 0x182 and its visibility
        // under 0x190. A showTime change therefore does not reformat the time.
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelTimeMessageTimeViewModelTimeGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.tvTime, viewModelShowTimeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.details
        flag 1 (0x2L): viewModel.time
        flag 2 (0x4L): viewModel.remark
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.showTime
        flag 5 (0x20L): viewModel.first
        flag 6 (0x40L): viewModel.showBottomLayout
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
