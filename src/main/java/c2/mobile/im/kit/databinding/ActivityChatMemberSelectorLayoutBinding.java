/*
 * Declares the views and the bound ChatMemberSelectorViewModel for the chat member selector
 * layout, plus static factories that produce a binding for it. The binding exposes two
 * RecyclerViews, headerList and memberList, along with btnEnd, confirmContainer and tvSelect.
 * inflate creates views from R.layout.activity_chat_member_selector_layout, and bind wraps an
 * existing view. Overloads without a component use DataBindingUtil's default component. A concrete
 * subclass implements setViewModel, and getViewModel returns whatever that left in mViewModel.
 */
package c2.mobile.im.kit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.kit.R;

public abstract class ActivityChatMemberSelectorLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnEnd;
    @NonNull
    public final android.widget.LinearLayout confirmContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView headerList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView memberList;
    @NonNull
    public final android.widget.TextView tvSelect;
    /**
     * Null until setViewModel is called; getViewModel returns it as is.
     */
    @Bindable
    protected c2.mobile.im.kit.section.chat.selector.ChatMemberSelectorViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass registers;
     * each view reference is set once here from the slots the subclass maps.
     */
    protected ActivityChatMemberSelectorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnEnd
        , android.widget.LinearLayout confirmContainer
        , androidx.recyclerview.widget.RecyclerView headerList
        , androidx.recyclerview.widget.RecyclerView memberList
        , android.widget.TextView tvSelect
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEnd = btnEnd;
        this.confirmContainer = confirmContainer;
        this.headerList = headerList;
        this.memberList = memberList;
        this.tvSelect = tvSelect;
    }

    public abstract void setViewModel(@Nullable c2.mobile.im.kit.section.chat.selector.ChatMemberSelectorViewModel viewModel);

    @Nullable
    public c2.mobile.im.kit.section.chat.selector.ChatMemberSelectorViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityChatMemberSelectorLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default component; with attachToRoot true, the inflated layout becomes a
        // child of root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChatMemberSelectorLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityChatMemberSelectorLayoutBinding>inflateInternal(inflater, R.layout.activity_chat_member_selector_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityChatMemberSelectorLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChatMemberSelectorLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the caller must add getRoot() to a hierarchy
        // itself.
        return androidx.databinding.ViewDataBinding.<ActivityChatMemberSelectorLayoutBinding>inflateInternal(inflater, R.layout.activity_chat_member_selector_layout, null, false, component);
    }
    @NonNull
    public static ActivityChatMemberSelectorLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChatMemberSelectorLayoutBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id selects the binding class, so the view is expected to be the root of
        // activity_chat_member_selector_layout.
        return (ActivityChatMemberSelectorLayoutBinding)bind(component, view, R.layout.activity_chat_member_selector_layout);
    }
}
