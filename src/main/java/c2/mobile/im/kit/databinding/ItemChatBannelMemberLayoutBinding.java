/*
 * Declares the binding for the chat member item layout. It exposes the header image view and the
 * view model slot, and offers static inflate and bind entry points tied to this layout's resource
 * id. Subclasses supply setViewModel and push the view model's values into the views.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.kit.section.chat.setting.manager.viewmodel.ChatMemberItemViewModel;
import c2.mobile.im.kit.ui.view.C2RoundImageView;

/**
 * This class holds all view objects with ids using a single class with public
 * final fields.
 */
public abstract class ItemChatBannelMemberLayoutBinding extends ViewDataBinding {

    // views
    @NonNull
    public final C2RoundImageView header;

    // variables
    @Bindable
    @Nullable
    protected ChatMemberItemViewModel mViewModel;

    /**
     * The shown implementation stores the view model, marks it dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable ChatMemberItemViewModel viewModel);


    @Nullable
    public ChatMemberItemViewModel getViewModel() {
        return mViewModel;
    }

    // constructor
    protected ItemChatBannelMemberLayoutBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount,
            @NonNull C2RoundImageView header) {
        // _localFieldCount tells the base class how many observables the subclass can watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
    }

    // inflate
    @NonNull
    public static ItemChatBannelMemberLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChatBannelMemberLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // inflateInternal inflates item_chat_bannel_member_layout, attaches it to root only when
        // attachToRoot is true, and returns the binding for it.
        return (ItemChatBannelMemberLayoutBinding)androidx.databinding.ViewDataBinding
            .<ItemChatBannelMemberLayoutBinding>inflateInternal(inflater, c2.mobile.im.kit.R.layout.item_chat_bannel_member_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemChatBannelMemberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChatBannelMemberLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the view is neither attached nor given layout params from a parent.
        return (ItemChatBannelMemberLayoutBinding)androidx.databinding.ViewDataBinding.
                <ItemChatBannelMemberLayoutBinding>inflateInternal(inflater, c2.mobile.im.kit.R.layout.item_chat_bannel_member_layout, null, false, bindingComponent);
    }

    @NonNull
    public static ItemChatBannelMemberLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChatBannelMemberLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated, looked up against this layout's resource id.
        return (ItemChatBannelMemberLayoutBinding)bind(bindingComponent, view, c2.mobile.im.kit.R.layout.item_chat_bannel_member_layout);
    }

}
