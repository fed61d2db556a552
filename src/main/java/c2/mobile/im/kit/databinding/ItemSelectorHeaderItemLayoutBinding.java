/*
 * Declares the data-binding base for item_selector_header_item_layout. It exposes the ivHeader
 * image view and a bindable SelectorHeaderItemViewModel field. A subclass such as
 * ItemSelectorHeaderItemLayoutBindingImpl implements setViewModel. The inflate and bind overloads
 * that take no component fill in DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads, which call the ViewDataBinding helpers with this layout's id.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.kit.R;
import c2.mobile.im.kit.section.chat.selector.SelectorHeaderItemViewModel;
import c2.mobile.im.kit.ui.view.C2RoundImageView;

public abstract class ItemSelectorHeaderItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final C2RoundImageView ivHeader;

    /**
     * Written by the subclass's setViewModel and read by getViewModel; null until a model is set.
     */
    @Bindable
    protected SelectorHeaderItemViewModel mViewModel;

    /**
     * _localFieldCount is passed on to ViewDataBinding as the number of observable slots the
     * subclass tracks; the Impl passes 2.
     */
    protected ItemSelectorHeaderItemLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, C2RoundImageView ivHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHeader = ivHeader;
    }

    /**
     * Implementations store the model and schedule a rebind, so the views change on the next
     * binding pass, not at once.
     */
    public abstract void setViewModel(@Nullable SelectorHeaderItemViewModel viewModel);

    @Nullable
    public SelectorHeaderItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemSelectorHeaderItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSelectorHeaderItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // root and attachToRoot go through unchanged; the returned binding's concrete class comes
        // from the data-binding framework for this layout id.
        return ViewDataBinding.<ItemSelectorHeaderItemLayoutBinding>inflateInternal(inflater, R.layout.item_selector_header_item_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSelectorHeaderItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSelectorHeaderItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and no attach, so the caller must add getRoot to a view
        // hierarchy.
        return ViewDataBinding.<ItemSelectorHeaderItemLayoutBinding>inflateInternal(inflater, R.layout.item_selector_header_item_layout, null, false, bindingComponent);
    }

    @NonNull
    public static ItemSelectorHeaderItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSelectorHeaderItemLayoutBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast assumes view's layout corresponds to item_selector_header_item_layout.
        return (ItemSelectorHeaderItemLayoutBinding)bind(bindingComponent, view, R.layout.item_selector_header_item_layout);
    }
}
