/*
 * Binds the three click commands of a C2ChatSearchViewModel to the cancel, date and file labels of
 * the main search layout. Nothing is observed here, so only two dirty bits exist: one for a new
 * view model and one for the initial pass. executeBindings clears the mask and, when either bit is
 * set, re-reads and reapplies all three commands together.
 */
package c2.mobile.im.kit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.R;

public class ActivityChatSearchMainBindingImpl extends ActivityChatSearchMainBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Holds the six views that have no binding expression, in slots 4–9.
        sViewsWithIds.put(R.id.search_input, 4);
        sViewsWithIds.put(R.id.search_menu, 5);
        sViewsWithIds.put(R.id.menu_li1, 6);
        sViewsWithIds.put(R.id.menu_picture, 7);
        sViewsWithIds.put(R.id.menu_li2, 8);
        sViewsWithIds.put(R.id.recyclerview, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityChatSearchMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: root 0, bound labels 1–3, and the id-only views 4–9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityChatSearchMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because no LiveData or observable is registered.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        // Only the views with expressions (cancel, menuDate, menuFile) and the root had binding
        // tags to clear.
        this.cancel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.menuDate.setTag(null);
        this.menuFile.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets just the initial-pass bit, which the 0x3 test still catches.
                mDirtyFlags = 0x2L;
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
        if (BR.viewModel == variableId) {
            setViewModel((c2.mobile.im.kit.section.chat.search.C2ChatSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable c2.mobile.im.kit.section.chat.search.C2ChatSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model sets 0x1, which also falls inside the 0x3 test.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the mask under the lock, so bits set during this pass go to the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        c2.mobile.im.kit.binding.command.BindingCommand ViewModelCancel = null;
        c2.mobile.im.kit.section.chat.search.C2ChatSearchViewModel ViewModel = mViewModel;
        c2.mobile.im.kit.binding.command.BindingCommand ViewModelJumpDateSearch = null;
        c2.mobile.im.kit.binding.command.BindingCommand ViewModelJumpFileSearch = null;

        // Both bits lead to the same work, so one mask 0x3 selects the reads and the same mask
        // selects the writes.
        if ((dirtyFlags & 0x3L) != 0) {



                    // A null view model leaves all three commands null, and the views then receive
                    // null commands.
                    if (ViewModel != null) {
                        // read ViewModel.cancel
                        ViewModelCancel = ViewModel.cancel;
                        // read ViewModel.jumpDateSearch
                        ViewModelJumpDateSearch = ViewModel.jumpDateSearch;
                        // read ViewModel.jumpFileSearch
                        ViewModelJumpFileSearch = ViewModel.jumpFileSearch;
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // menuPicture gets no click binding in this pass.
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.cancel, ViewModelCancel, false);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.menuDate, ViewModelJumpDateSearch, false);
            c2.mobile.im.kit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.menuFile, ViewModelJumpFileSearch, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
