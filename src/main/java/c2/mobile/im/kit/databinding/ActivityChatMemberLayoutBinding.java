/*
 * Declares the view fields and the bound ChatMemberListViewModel for the chat-member list layout,
 * plus the static entry points that create a binding for it. The inflate overloads create views
 * from R.layout.activity_chat_member_layout, and the bind overloads wrap a view that is already
 * inflated. Overloads without a component argument use DataBindingUtil's default component. A
 * concrete subclass supplies setViewModel, which stores the model in mViewModel for getViewModel
 * to return.
 */
package c2.mobile.im.kit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.kit.R;

public abstract class ActivityChatMemberLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View inputBg;
    @NonNull
    public final android.widget.ImageView inputDelete;
    @NonNull
    public final c2.mobile.im.kit.ui.custom.CustomTitleBar memberToolBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView membersRecycler;
    @NonNull
    public final android.widget.EditText searchInput;
    /**
     * Null until setViewModel is called; getViewModel returns it as is.
     */
    @Bindable
    protected c2.mobile.im.kit.section.chat.setting.ChatMemberListViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will register;
     * the view references are fixed here once and never reassigned.
     */
    protected ActivityChatMemberLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View inputBg
        , android.widget.ImageView inputDelete
        , c2.mobile.im.kit.ui.custom.CustomTitleBar memberToolBar
        , androidx.recyclerview.widget.RecyclerView membersRecycler
        , android.widget.EditText searchInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputBg = inputBg;
        this.inputDelete = inputDelete;
        this.memberToolBar = memberToolBar;
        this.membersRecycler = membersRecycler;
        this.searchInput = searchInput;
    }

    public abstract void setViewModel(@Nullable c2.mobile.im.kit.section.chat.setting.ChatMemberListViewModel viewModel);

    @Nullable
    public c2.mobile.im.kit.section.chat.setting.ChatMemberListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityChatMemberLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default component; as with LayoutInflater, attachToRoot true adds the
        // inflated layout to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChatMemberLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityChatMemberLayoutBinding>inflateInternal(inflater, R.layout.activity_chat_member_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityChatMemberLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChatMemberLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the inflated root stays detached, so the caller
        // must add getRoot() to a view hierarchy.
        return androidx.databinding.ViewDataBinding.<ActivityChatMemberLayoutBinding>inflateInternal(inflater, R.layout.activity_chat_member_layout, null, false, component);
    }
    @NonNull
    public static ActivityChatMemberLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChatMemberLayoutBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id selects which binding class wraps the view, so the view is expected to be
        // the root of activity_chat_member_layout.
        return (ActivityChatMemberLayoutBinding)bind(component, view, R.layout.activity_chat_member_layout);
    }
}
