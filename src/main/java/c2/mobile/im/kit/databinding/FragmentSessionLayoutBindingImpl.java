/*
 * Keeps the session list screen in step with a SessionListViewModel. The view model's LiveData and
 * SingleLiveEvent fields drive the title, the unread count, the loading spinner, the no-network
 * tip, the plus-menu button and the RecyclerView's adapter, layout manager and scroll position.
 * setViewModel and the LiveData change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock, then re-reads
 * and re-applies only the bindings whose masks they hit. Bits 0 to 6 stand for the seven observed
 * LiveData fields, bit 7 for the view model and bit 8 for a full invalidate, and every mask
 * includes bits 7 and 8.
 */
package c2.mobile.im.kit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.section.conversation.SessionListViewModel;

public class FragmentSessionLayoutBindingImpl extends FragmentSessionLayoutBinding  {

    /**
     * No included layouts are tracked, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The toolbar and search view have ids but no binding expressions; this table tells
     * mapBindings to put them at slots 7 and 8 of the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topToolbar, 7);
        sViewsWithIds.put(R.id.mSearchView, 8);
    }
    /**
     * Root ConstraintLayout taken from slot 0 of the bindings array; it is used here only to clear
     * its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentSessionLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 9-slot array: slot 0 is the root, slots
        // 1 to 6 are the views found by their binding tags, and slots 7 and 8 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSessionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the count of locally observed fields, matching ids 0 to 6 in onFieldChange and
        // updateLiveDataRegistration; each cast takes a parent view field from its array slot.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            , (c2.mobile.im.kit.ui.custom.C2CustomRecyclerView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tag that each expression-bound view carried so mapBindings could find
        // it, which leaves the tag free for other code.
        this.imgGroupChat.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.networkTip.setTag(null);
        this.sessionLoading.setTag(null);
        this.sessionRecyclerView.setTag(null);
        this.title.setTag(null);
        this.unreadNum.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then schedules
        // the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with bit 8 alone rather than OR-ing it in. Every mask in
        // executeBindings contains 0x100, so this one bit forces every binding to run on the next
        // pass, including the layout manager setup.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any change or invalidate until the next executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry point keyed by BR ids. Only BR.viewModel is accepted; any other id returns
     * false so callers can tell that this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SessionListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SessionListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Bit 7 makes the next executeBindings re-read every view model field, re-register all
        // seven LiveData observers against the new instance and re-apply each binding except the
        // layout manager.
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData reports a change. localFieldId is the id given to
     * updateLiveDataRegistration for that field, so the cases must keep the same 0 to 6 pairing.
     * An unknown id returns false, and no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowMenus((c2.mobile.im.kit.bus.event.SingleLiveEvent<java.util.List<c2.mobile.im.kit.entity.ShowMenu>>) object, fieldId);
            case 1 :
                return onChangeViewModelShowNoNet((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSessionUnreadNum((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelShowLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelListLiveData((androidx.lifecycle.LiveData<java.util.List<c2.mobile.im.kit.section.conversation.viewmodel.SessionItemViewModel>>) object, fieldId);
            case 5 :
                return onChangeViewModelScrollPos((c2.mobile.im.kit.bus.event.SingleLiveEvent<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelSessionTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0 only for a whole-object change (BR._all); any other fieldId is ignored. Each
     * helper below follows the same pattern with its own bit, from 0x2 for showNoNet up to 0x40
     * for sessionTitle.
     */
    private boolean onChangeViewModelShowMenus(c2.mobile.im.kit.bus.event.SingleLiveEvent<java.util.List<c2.mobile.im.kit.entity.ShowMenu>> ViewModelShowMenus
, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowNoNet(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowNoNet
, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSessionUnreadNum(androidx.lifecycle.LiveData<java.lang.String> ViewModelSessionUnreadNum
, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowLoading
, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelListLiveData(androidx.lifecycle.LiveData<java.util.List<c2.mobile.im.kit.section.conversation.viewmodel.SessionItemViewModel>> ViewModelListLiveData
, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScrollPos(c2.mobile.im.kit.bus.event.SingleLiveEvent<java.lang.Integer> ViewModelScrollPos
, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSessionTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelSessionTitle
, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
            return true;
        }
        return false;
    }

    /**
     * Example: showNoNet posts true, so onFieldChange(1, ...) sets 0x2. Here 0x2 & 0x182 is
     * nonzero while every other mask gives zero, so only networkTip's visibility is recomputed and
     * set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a change that arrives mid-bind sets fresh
        // bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals default to null, false or 0, so a missing view model or an unset LiveData value
        // reaches the adapters as an empty or hidden state.
        java.util.List<c2.mobile.im.kit.section.conversation.viewmodel.SessionItemViewModel> viewModelListLiveDataGetValue = null;
        java.lang.Boolean viewModelShowNoNetGetValue = null;
        boolean viewModelShowNoNetIsVisible = false;
        java.lang.String viewModelSessionUnreadNumGetValue = null;
        java.util.List<c2.mobile.im.kit.entity.ShowMenu> viewModelShowMenusGetValue = null;
        java.lang.String viewModelSessionTitle = null;
        java.lang.Boolean viewModelShowLoadingGetValue = null;
        int viewModelScrollPosValueInt0 = 0;
        boolean javaLangBooleanViewModelShowLoadingGetValue1 = false;
        boolean viewModelShowLoadingNot = false;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        c2.mobile.im.kit.binding.command.BindingCommand<java.lang.Boolean> viewModelScrollTop = null;
        c2.mobile.im.kit.section.conversation.SessionListViewModel viewModel = mViewModel;
        c2.mobile.im.kit.binding.command.BindingCommand<java.lang.Void> viewModelPlusOnClick = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowLoading = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSessionTitle1 = null;
        c2.mobile.im.kit.bus.event.SingleLiveEvent<java.lang.Integer> viewModelScrollPos = null;
        c2.mobile.im.kit.bus.event.SingleLiveEvent<java.util.List<c2.mobile.im.kit.entity.ShowMenu>> viewModelShowMenus = null;
        java.lang.Integer viewModelScrollPosValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSessionUnreadNum = null;
        c2.mobile.im.kit.binding.command.BindingCommand<c2.mobile.im.kit.entity.ShowMenu> viewModelPlusDialogOnClick = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowNoNet = null;
        androidx.lifecycle.LiveData<java.util.List<c2.mobile.im.kit.section.conversation.viewmodel.SessionItemViewModel>> viewModelListLiveData = null;

        // 0x1ff covers all nine bits; nothing is read from the view model when no bit is set.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {
                    // Property reads are guarded by the null check, but the registration below
                    // still runs with null, so the binding stops observing the previous view
                    // model's LiveData.
                    if (viewModel != null) {
                        // read viewModel.showMenus
                        viewModelShowMenus = viewModel.showMenus;
                        // read viewModel.plusDialogOnClick
                        viewModelPlusDialogOnClick = viewModel.plusDialogOnClick;
                    }
                    // Id 0 here must match case 0 in onFieldChange; the same pairing holds for ids
                    // 1 to 6 below.
                    updateLiveDataRegistration(0, viewModelShowMenus);


                    if (viewModelShowMenus != null) {
                        // read viewModel.showMenus.getValue()
                        viewModelShowMenusGetValue = viewModelShowMenus.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showNoNet
                        viewModelShowNoNet = viewModel.showNoNet;
                    }
                    updateLiveDataRegistration(1, viewModelShowNoNet);


                    if (viewModelShowNoNet != null) {
                        // read viewModel.showNoNet.getValue()
                        viewModelShowNoNetGetValue = viewModelShowNoNet.getValue();
                    }


                    // safeUnbox turns a null Boolean into false, so the tip stays hidden until
                    // showNoNet holds a value.
                    viewModelShowNoNetIsVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowNoNetGetValue);
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sessionUnreadNum
                        viewModelSessionUnreadNum = viewModel.sessionUnreadNum;
                    }
                    updateLiveDataRegistration(2, viewModelSessionUnreadNum);


                    if (viewModelSessionUnreadNum != null) {
                        // read viewModel.sessionUnreadNum.getValue()
                        viewModelSessionUnreadNumGetValue = viewModelSessionUnreadNum.getValue();
                    }
            }
            // itemBinding and the list are re-read together because the setAdapter call at the end
            // takes both.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.listLiveData
                        viewModelListLiveData = viewModel.listLiveData;
                    }
                    updateLiveDataRegistration(4, viewModelListLiveData);


                    if (viewModelListLiveData != null) {
                        // read viewModel.listLiveData.getValue()
                        viewModelListLiveDataGetValue = viewModelListLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showLoading
                        viewModelShowLoading = viewModel.showLoading;
                    }
                    updateLiveDataRegistration(3, viewModelShowLoading);


                    if (viewModelShowLoading != null) {
                        // read viewModel.showLoading.getValue()
                        viewModelShowLoadingGetValue = viewModelShowLoading.getValue();
                    }


                    // Example: showLoading holding null or false gives false here and true for its
                    // negation, so the spinner hides and unreadNum shows; a value of true swaps
                    // the two.
                    javaLangBooleanViewModelShowLoadingGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowLoadingGetValue);
                    viewModelShowLoadingNot = androidx.databinding.ViewDataBinding.safeUnbox(!javaLangBooleanViewModelShowLoadingGetValue1);
            }
            // plusOnClick and scrollTop are plain fields, not observed, so they are refreshed only
            // when the view model is set or on a full invalidate.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.plusOnClick
                        viewModelPlusOnClick = viewModel.plusOnClick;
                        // read viewModel.scrollTop
                        viewModelScrollTop = viewModel.scrollTop;
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scrollPos
                        viewModelScrollPos = viewModel.scrollPos;
                    }
                    updateLiveDataRegistration(5, viewModelScrollPos);


                    if (viewModelScrollPos != null) {
                        // read viewModel.scrollPos.getValue()
                        viewModelScrollPosValue = viewModelScrollPos.getValue();
                    }


                    // A null scroll position unboxes to 0, and that 0 is passed to the scrollPos
                    // adapter.
                    viewModelScrollPosValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelScrollPosValue);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sessionTitle
                        viewModelSessionTitle1 = viewModel.sessionTitle;
                    }
                    updateLiveDataRegistration(6, viewModelSessionTitle1);


                    if (viewModelSessionTitle1 != null) {
                        // read viewModel.sessionTitle.getValue()
                        viewModelSessionTitle = viewModelSessionTitle1.getValue();
                    }
            }
        }
        // The plus menu uses the showMenus list and plusDialogOnClick, so it reruns when showMenus
        // changes or the view model is replaced.
        if ((dirtyFlags & 0x181L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.showPlusMenu(this.imgGroupChat, viewModelShowMenusGetValue, viewModelPlusDialogOnClick);
        }
        // The click command and the scroll-to-top handler are rebound under the same bits under
        // which they were read: a new view model or a full invalidate.
        if ((dirtyFlags & 0x180L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.imgGroupChat, viewModelPlusOnClick, false);
            c2.mobile.im.kit.binding.viewadapter.recyclerview.ViewAdapter.setScrollHeight(this.sessionRecyclerView, viewModelScrollTop);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.networkTip, viewModelShowNoNetIsVisible);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.sessionLoading, javaLangBooleanViewModelShowLoadingGetValue1);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.isVisible(this.unreadNum, viewModelShowLoadingNot);
        }
        // Only bit 8 selects this, so the linear layout manager is installed on the first bind and
        // after invalidateAll, not on each view model swap.
        if ((dirtyFlags & 0x100L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.sessionRecyclerView, c2.mobile.im.kit.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            c2.mobile.im.kit.binding.viewadapter.recyclerview.ViewAdapter.scrollPos(this.sessionRecyclerView, viewModelScrollPosValueInt0);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // The four trailing nulls leave the optional adapter arguments unset; a null list from
            // an unset LiveData is passed through as it is.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.sessionRecyclerView, viewModelItemBinding, viewModelListLiveDataGetValue, null, null, null, null);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelSessionTitle);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // unreadNum gets its text here, while its visibility comes from the negated
            // showLoading value above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unreadNum, viewModelSessionUnreadNumGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showMenus
        flag 1 (0x2L): viewModel.showNoNet
        flag 2 (0x4L): viewModel.sessionUnreadNum
        flag 3 (0x8L): viewModel.showLoading
        flag 4 (0x10L): viewModel.listLiveData
        flag 5 (0x20L): viewModel.scrollPos
        flag 6 (0x40L): viewModel.sessionTitle
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
