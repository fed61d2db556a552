/*
 * Typed binding for chat_input_emoticon_indication_layout that holds an
 * EmoticonIndicationViewModel. Static inflate and bind methods create or attach the concrete
 * binding through ViewDataBinding. The short overloads pass the default component to the
 * deprecated ones, which supply the layout id. The subclass implements setViewModel so that a new
 * model refreshes the icon, the checked state and the click command.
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

public abstract class ChatInputEmoticonIndicationLayoutBinding extends ViewDataBinding {
    /**
     * Model read on each binding pass; when it is null, the icon and local path are null and the
     * item is unchecked.
     */
    @Bindable
    protected c2.mobile.im.kit.section.chat.message.view.face.EmoticonIndicationViewModel mViewModel;

    protected ChatInputEmoticonIndicationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * An implementation must keep the model and request a rebind, or the views go on showing the
     * previous model.
     */
    public abstract void setViewModel(@Nullable c2.mobile.im.kit.section.chat.message.view.face.EmoticonIndicationViewModel viewModel);

    @Nullable
    public c2.mobile.im.kit.section.chat.message.view.face.EmoticonIndicationViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates with the default component; attachToRoot decides whether the root is added to the
     * parent.
     */
    @NonNull
    public static ChatInputEmoticonIndicationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Hands this layout's id to inflateInternal, which produces the concrete binding.
     */
    @NonNull
    @Deprecated
    public static ChatInputEmoticonIndicationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ChatInputEmoticonIndicationLayoutBinding>inflateInternal(inflater, R.layout.chat_input_emoticon_indication_layout, root, attachToRoot, component);
    }

    /**
     * Without a parent, the returned root is not attached.
     */
    @NonNull
    public static ChatInputEmoticonIndicationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatInputEmoticonIndicationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ChatInputEmoticonIndicationLayoutBinding>inflateInternal(inflater, R.layout.chat_input_emoticon_indication_layout, null, false, component);
    }

    /**
     * Attaches to a view that has already been inflated.
     */
    public static ChatInputEmoticonIndicationLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatInputEmoticonIndicationLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from chat_input_emoticon_indication_layout.
        return (ChatInputEmoticonIndicationLayoutBinding) bind(component, view, R.layout.chat_input_emoticon_indication_layout);
    }
}
