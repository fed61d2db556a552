/*
 * Base binding for the image item of a merged forward, exposing the avatar, nickname, picture,
 * time and line views plus a MergeImageItemViewModel slot. Static factories inflate
 * item_merge_image_layout or bind a view already inflated from it. The no-component overloads pass
 * DataBindingUtil's default component into the deprecated ones, which use
 * ViewDataBinding.inflateInternal and bind. A subclass hands its views to the constructor and
 * implements setViewModel; getViewModel only reads mViewModel back.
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

public abstract class ItemMergeImageLayoutBinding extends ViewDataBinding {
    @NonNull
    public final c2.mobile.im.kit.ui.view.C2RoundImageView chatAvatar;

    @NonNull
    public final android.widget.TextView chatNickname;

    @NonNull
    public final android.widget.ImageView chatPic;

    @NonNull
    public final android.widget.TextView chatTime;

    @NonNull
    public final android.view.View line;

    @Bindable
    protected c2.mobile.im.kit.section.chat.forward.viewmodel.MergeImageItemViewModel mViewModel;

    /**
     * Views are stored exactly as passed, so the subclass must supply the matching views from the
     * layout. _localFieldCount sets how many observable slots it tracks.
     */
    protected ItemMergeImageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        c2.mobile.im.kit.ui.view.C2RoundImageView chatAvatar,
        android.widget.TextView chatNickname,
        android.widget.ImageView chatPic,
        android.widget.TextView chatTime,
        android.view.View line) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatAvatar = chatAvatar;
        this.chatNickname = chatNickname;
        this.chatPic = chatPic;
        this.chatTime = chatTime;
        this.line = line;
    }

    /**
     * Left abstract; this class never assigns mViewModel itself.
     */
    public abstract void setViewModel(@Nullable c2.mobile.im.kit.section.chat.forward.viewmodel.MergeImageItemViewModel viewModel);

    @Nullable
    public c2.mobile.im.kit.section.chat.forward.viewmodel.MergeImageItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemMergeImageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Example: passing a RecyclerView as root with false gives the item that parent's layout
        // params without adding it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMergeImageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMergeImageLayoutBinding>inflateInternal(inflater, R.layout.item_merge_image_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMergeImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMergeImageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null root and false attach return a detached view with no parent layout params.
        return ViewDataBinding.<ItemMergeImageLayoutBinding>inflateInternal(inflater, R.layout.item_merge_image_layout, null, false, component);
    }

    public static ItemMergeImageLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMergeImageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view came from item_merge_image_layout.
        return (ItemMergeImageLayoutBinding) bind(component, view, R.layout.item_merge_image_layout);
    }
}
