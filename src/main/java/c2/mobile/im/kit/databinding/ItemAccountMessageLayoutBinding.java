/*
 * Declares the binding for the account message item layout. It holds eleven public view
 * references, one of them a constraint Barrier, and one bindable AccountBaseItemViewModel whose
 * setter a subclass implements. The constructor only stores the views it is given. Every inflate
 * and bind overload resolves against R.layout.item_account_message_layout, and
 * DataBindingUtil.getDefaultComponent() is used when no component is passed.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.kit.R;
import c2.mobile.im.kit.section.sevicenum.viewmodel.AccountBaseItemViewModel;

public abstract class ItemAccountMessageLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView first;

    /**
     * A Barrier positions itself at the edge of the views it references and draws nothing itself.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier mBottomBarrier;

    @NonNull
    public final View mContentBg;

    @NonNull
    public final View mDividerLine;

    @NonNull
    public final View mHeadMargin;

    @NonNull
    public final TextView mItemTitle;

    @NonNull
    public final TextView mJumpButton;

    @NonNull
    public final View mSpaceView;

    @NonNull
    public final TextView mTipTextView;

    @NonNull
    public final TextView remark;

    @NonNull
    public final TextView tvTime;

    /**
     * Only a subclass setter writes this; getViewModel returns it as it is, possibly null.
     */
    @Bindable
    protected AccountBaseItemViewModel mViewModel;

    /**
     * Each view argument is stored in the final field of the same name; _localFieldCount goes to
     * ViewDataBinding as the number of observed fields.
     */
    protected ItemAccountMessageLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView first, androidx.constraintlayout.widget.Barrier mBottomBarrier,
        View mContentBg, View mDividerLine, View mHeadMargin, TextView mItemTitle,
        TextView mJumpButton, View mSpaceView, TextView mTipTextView, TextView remark,
        TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.first = first;
        this.mBottomBarrier = mBottomBarrier;
        this.mContentBg = mContentBg;
        this.mDividerLine = mDividerLine;
        this.mHeadMargin = mHeadMargin;
        this.mItemTitle = mItemTitle;
        this.mJumpButton = mJumpButton;
        this.mSpaceView = mSpaceView;
        this.mTipTextView = mTipTextView;
        this.remark = remark;
        this.tvTime = tvTime;
    }

    public abstract void setViewModel(@Nullable AccountBaseItemViewModel viewModel);

    @Nullable
    public AccountBaseItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemAccountMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters, and attachToRoot decides whether the inflated view is
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAccountMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemAccountMessageLayoutBinding>inflateInternal(inflater, R.layout.item_account_message_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ItemAccountMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAccountMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller attaches the returned root
        // view, for example as a list item.
        return ViewDataBinding.<ItemAccountMessageLayoutBinding>inflateInternal(inflater, R.layout.item_account_message_layout, null, false, component);
    }
    @NonNull
    public static ItemAccountMessageLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAccountMessageLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Binds a view that is already inflated; the cast assumes that the view came from
        // item_account_message_layout.
        return (ItemAccountMessageLayoutBinding)bind(component, view, R.layout.item_account_message_layout);
    }
}
