/*
 * Declares the data-binding base for item_selector_member_item_layout. It exposes a checkbox, a
 * round header image and a name text, along with a bindable SelectorMemberItemViewModel field that
 * a subclass fills in through setViewModel. The inflate and bind overloads that take no component
 * fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those
 * call ViewDataBinding.inflateInternal or bind with this layout's id, and the framework chooses
 * the concrete binding class.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.kit.R;
import c2.mobile.im.kit.section.chat.selector.SelectorMemberItemViewModel;
import c2.mobile.im.kit.ui.view.C2RoundImageView;

public abstract class ItemSelectorMemberItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final C2RoundImageView ivHeader;

    @NonNull
    public final TextView tvName;

    /**
     * Written by the subclass's setViewModel and read back by getViewModel; it stays null until a
     * model is set.
     */
    @Bindable
    protected SelectorMemberItemViewModel mViewModel;

    /**
     * The three views come from the subclass after it maps the inflated tree; _localFieldCount is
     * the number of observable slots that subclass tracks.
     */
    protected ItemSelectorMemberItemLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CheckBox checkbox, C2RoundImageView ivHeader, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.ivHeader = ivHeader;
        this.tvName = tvName;
    }

    /**
     * Implementations are expected to store the model and schedule a rebind, so the views update
     * on the next binding pass.
     */
    public abstract void setViewModel(@Nullable SelectorMemberItemViewModel viewModel);

    @Nullable
    public SelectorMemberItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemSelectorMemberItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSelectorMemberItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // root and attachToRoot are passed straight to the framework; with attachToRoot true, root
        // must be non-null.
        return ViewDataBinding.<ItemSelectorMemberItemLayoutBinding>inflateInternal(inflater, R.layout.item_selector_member_item_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSelectorMemberItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSelectorMemberItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates without a parent or attachment, so the caller has to place getRoot into a
        // hierarchy itself.
        return ViewDataBinding.<ItemSelectorMemberItemLayoutBinding>inflateInternal(inflater, R.layout.item_selector_member_item_layout, null, false, bindingComponent);
    }

    @NonNull
    public static ItemSelectorMemberItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSelectorMemberItemLayoutBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast relies on view having been inflated from item_selector_member_item_layout.
        return (ItemSelectorMemberItemLayoutBinding)bind(bindingComponent, view, R.layout.item_selector_member_item_layout);
    }
}
