/*
 * Binds the session list screen layout R.layout.fragment_session_layout to a SessionListViewModel.
 * It keeps final references to the eight views the screen exposes, plus a bindable view model
 * slot. Static factories either inflate the layout or attach to a view that is already inflated.
 * The short overloads pass DataBindingUtil's default component into the deprecated long ones,
 * which end in ViewDataBinding.inflateInternal or ViewDataBinding.bind. A subclass implements
 * setViewModel, and getViewModel only reads back what it stored.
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

public abstract class FragmentSessionLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgGroupChat;

    @NonNull
    public final android.widget.TextView mSearchView;

    @NonNull
    public final android.widget.LinearLayout networkTip;

    @NonNull
    public final android.widget.ProgressBar sessionLoading;

    @NonNull
    public final c2.mobile.im.kit.ui.custom.C2CustomRecyclerView sessionRecyclerView;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout topToolbar;

    @NonNull
    public final android.widget.TextView unreadNum;

    @Bindable
    protected c2.mobile.im.kit.section.conversation.SessionListViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks. Each view argument
     * is stored as given, so the caller must pass the views found in this layout in this order.
     */
    protected FragmentSessionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView imgGroupChat,
        android.widget.TextView mSearchView,
        android.widget.LinearLayout networkTip,
        android.widget.ProgressBar sessionLoading,
        c2.mobile.im.kit.ui.custom.C2CustomRecyclerView sessionRecyclerView,
        android.widget.TextView title,
        androidx.constraintlayout.widget.ConstraintLayout topToolbar,
        android.widget.TextView unreadNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgGroupChat = imgGroupChat;
        this.mSearchView = mSearchView;
        this.networkTip = networkTip;
        this.sessionLoading = sessionLoading;
        this.sessionRecyclerView = sessionRecyclerView;
        this.title = title;
        this.topToolbar = topToolbar;
        this.unreadNum = unreadNum;
    }

    /**
     * Left abstract, so mViewModel changes only through a subclass.
     */
    public abstract void setViewModel(@Nullable c2.mobile.im.kit.section.conversation.SessionListViewModel viewModel);

    @Nullable
    public c2.mobile.im.kit.section.conversation.SessionListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSessionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Example: inflate(inflater, parent, false) uses parent only for layout params and returns
        // an unattached view; with true, the view is added to parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSessionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSessionLayoutBinding>inflateInternal(inflater, R.layout.fragment_session_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSessionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSessionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the returned root view has no parent and no
        // parent layout params.
        return ViewDataBinding.<FragmentSessionLayoutBinding>inflateInternal(inflater, R.layout.fragment_session_layout, null, false, component);
    }

    public static FragmentSessionLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSessionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from fragment_session_layout, the layout
        // id passed here.
        return (FragmentSessionLayoutBinding) bind(component, view, R.layout.fragment_session_layout);
    }
}
