/*
 * Declares the view fields and view-model slot of the binding for the fragment_session_item_layout
 * layout, plus static factories that inflate that layout or attach to an existing view. The
 * constructor only stores the ten views it is handed. The subclass implementing setViewModel
 * decides how SessionItemViewModel values reach those views. Every inflate overload ends in
 * inflateInternal with the same layout id, and both bind overloads cast the binding the base class
 * returns for that id.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.kit.R;
import c2.mobile.im.kit.section.conversation.viewmodel.SessionItemViewModel;
import c2.mobile.im.kit.ui.view.C2RoundImageView;

public abstract class FragmentSessionItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final C2RoundImageView avatar;

    @NonNull
    public final LinearLayoutCompat listIteaseLayout;

    @NonNull
    public final View mNumReadView;

    @NonNull
    public final TextView mentioned;

    @NonNull
    public final TextView message;

    @NonNull
    public final ImageView msgState;

    @NonNull
    public final TextView name;

    @NonNull
    public final ImageView noDisturbing;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView unreadMsgNumber;

    @Bindable
    protected SessionItemViewModel mViewModel;

    /**
     * _localFieldCount goes to the base class as the number of observable slots the subclass may
     * register; the views are stored exactly as given.
     */
    protected FragmentSessionItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        C2RoundImageView avatar, LinearLayoutCompat listIteaseLayout, View mNumReadView,
        TextView mentioned, TextView message, ImageView msgState, TextView name, ImageView noDisturbing,
        TextView time, TextView unreadMsgNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.listIteaseLayout = listIteaseLayout;
        this.mNumReadView = mNumReadView;
        this.mentioned = mentioned;
        this.message = message;
        this.msgState = msgState;
        this.name = name;
        this.noDisturbing = noDisturbing;
        this.time = time;
        this.unreadMsgNumber = unreadMsgNumber;
    }

    public abstract void setViewModel(@Nullable SessionItemViewModel viewModel);

    @Nullable
    public SessionItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSessionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSessionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSessionItemLayoutBinding>inflateInternal(inflater, R.layout.fragment_session_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSessionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSessionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentSessionItemLayoutBinding>inflateInternal(inflater, R.layout.fragment_session_item_layout, null, false, component);
    }

    /**
     * view should be the root of a view inflated from fragment_session_item_layout; the layout id
     * tells the base class which binding to create for it.
     */
    public static FragmentSessionItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSessionItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSessionItemLayoutBinding)bind(component, view, R.layout.fragment_session_item_layout);
    }
}
