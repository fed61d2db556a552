/*
 * Declares the views of the item_merge_video_layout layout as public final fields, together with
 * the MergeVideoItemViewModel variable that feeds them, and leaves setViewModel to a subclass.
 * Each static inflate and bind method routes through ViewDataBinding with this layout id and casts
 * the result to this type. The caller either passes a binding component or gets DataBindingUtil's
 * default one.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.kit.R;
import c2.mobile.im.kit.section.chat.forward.viewmodel.MergeVideoItemViewModel;
import c2.mobile.im.kit.ui.view.C2RoundImageView;

public abstract class ItemMergeVideoLayoutBinding extends ViewDataBinding {
    @NonNull
    public final C2RoundImageView chatAvatar;
    @NonNull
    public final ConstraintLayout chatContent;
    @NonNull
    public final TextView chatNickname;
    @NonNull
    public final TextView chatTime;
    @NonNull
    public final View line;
    @NonNull
    public final ImageView videoIcon;
    @NonNull
    public final TextView videoName;
    /**
     * Stored here so getViewModel can return it; ItemMergeVideoLayoutBindingImpl's setViewModel
     * writes it and then schedules a rebind.
     */
    @Bindable
    protected MergeVideoItemViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable sources the subclass tracks; the views are
     * stored as passed, with no checks.
     */
    protected ItemMergeVideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, C2RoundImageView chatAvatar, ConstraintLayout chatContent, TextView chatNickname, TextView chatTime, View line, ImageView videoIcon, TextView videoName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatAvatar = chatAvatar;
        this.chatContent = chatContent;
        this.chatNickname = chatNickname;
        this.chatTime = chatTime;
        this.line = line;
        this.videoIcon = videoIcon;
        this.videoName = videoName;
    }

    @NonNull
    public static ItemMergeVideoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so callers need not pass one; attachToRoot decides
        // whether the new hierarchy is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMergeVideoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemMergeVideoLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_merge_video_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMergeVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root's layout params are not resolved
        // against any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMergeVideoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemMergeVideoLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_merge_video_layout, null, false, component);
    }

    public static ItemMergeVideoLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMergeVideoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up this layout id against view; the cast holds only when view's hierarchy was
        // built from item_merge_video_layout.
        return (ItemMergeVideoLayoutBinding) bind(component, view, R.layout.item_merge_video_layout);
    }

    /**
     * The implementation stores the view model in mViewModel, marks it dirty and requests a
     * rebind.
     */
    public abstract void setViewModel(@Nullable MergeVideoItemViewModel ViewModel);

    @Nullable
    public MergeVideoItemViewModel getViewModel() {
        return mViewModel;
    }
}
