/*
 * Typed binding for chat_input_emoji_manager_item_layout that holds an EmojiManagerItemViewModel.
 * Static inflate and bind methods create or attach the concrete binding through ViewDataBinding.
 * The short overloads forward the default component to deprecated ones, which add the layout id.
 * The subclass implements setViewModel so that a new item model refreshes the image, check box and
 * click handler.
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

public abstract class ChatInputEmojiManagerItemLayoutBinding extends ViewDataBinding {
    /**
     * Item model the subclass reads on each pass; when it is null, the image path is null and the
     * check state is false.
     */
    @Bindable
    protected c2.mobile.im.kit.section.chat.message.view.emoji.EmojiManagerItemViewModel mViewModel;

    protected ChatInputEmojiManagerItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * An implementation must keep the model and request a rebind, otherwise a recycled item shows
     * the previous model.
     */
    public abstract void setViewModel(@Nullable c2.mobile.im.kit.section.chat.message.view.emoji.EmojiManagerItemViewModel viewModel);

    @Nullable
    public c2.mobile.im.kit.section.chat.message.view.emoji.EmojiManagerItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default component; attachToRoot chooses whether the root is added to the given
     * parent.
     */
    @NonNull
    public static ChatInputEmojiManagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Gives inflateInternal this layout's id, which yields the matching concrete binding.
     */
    @NonNull
    @Deprecated
    public static ChatInputEmojiManagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ChatInputEmojiManagerItemLayoutBinding>inflateInternal(inflater, R.layout.chat_input_emoji_manager_item_layout, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the root comes back detached.
     */
    @NonNull
    public static ChatInputEmojiManagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatInputEmojiManagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ChatInputEmojiManagerItemLayoutBinding>inflateInternal(inflater, R.layout.chat_input_emoji_manager_item_layout, null, false, component);
    }

    /**
     * Wraps a view that has already been inflated.
     */
    public static ChatInputEmojiManagerItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatInputEmojiManagerItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from chat_input_emoji_manager_item_layout.
        return (ChatInputEmojiManagerItemLayoutBinding) bind(component, view, R.layout.chat_input_emoji_manager_item_layout);
    }
}
