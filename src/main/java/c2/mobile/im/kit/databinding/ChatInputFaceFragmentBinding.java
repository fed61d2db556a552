/*
 * Typed binding for chat_input_face_fragment that holds a FaceViewModel and exposes two views
 * directly: the RecyclerView emojiGoups and the ViewPager emojiViewpager. The subclass constructor
 * passes both views in from the mapped bindings array. The static inflate and bind overloads
 * create or attach the binding through ViewDataBinding, and the short overloads forward the
 * default component to the deprecated ones.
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

public abstract class ChatInputFaceFragmentBinding extends ViewDataBinding {
    /**
     * Final and public so that callers can reach the RecyclerView without a lookup; the
     * constructor sets it once.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView emojiGoups;

    /**
     * Pager view that the subclass fills from the model's face groups.
     */
    @NonNull
    public final androidx.viewpager.widget.ViewPager emojiViewpager;

    /**
     * Model read on each binding pass; when it is null, both collections and both commands are
     * bound as null.
     */
    @Bindable
    protected c2.mobile.im.kit.section.chat.message.view.face.FaceViewModel mViewModel;

    protected ChatInputFaceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.recyclerview.widget.RecyclerView emojiGoups,
        androidx.viewpager.widget.ViewPager emojiViewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emojiGoups = emojiGoups;
        this.emojiViewpager = emojiViewpager;
    }

    /**
     * An implementation must keep the model and flag a rebind, or the pager and list keep the old
     * data.
     */
    public abstract void setViewModel(@Nullable c2.mobile.im.kit.section.chat.message.view.face.FaceViewModel viewModel);

    @Nullable
    public c2.mobile.im.kit.section.chat.message.view.face.FaceViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates with the default component; attachToRoot chooses whether the root is added to the
     * parent.
     */
    @NonNull
    public static ChatInputFaceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Hands this layout's id to inflateInternal, which creates the concrete binding.
     */
    @NonNull
    @Deprecated
    public static ChatInputFaceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ChatInputFaceFragmentBinding>inflateInternal(inflater, R.layout.chat_input_face_fragment, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the root is returned detached.
     */
    @NonNull
    public static ChatInputFaceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatInputFaceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ChatInputFaceFragmentBinding>inflateInternal(inflater, R.layout.chat_input_face_fragment, null, false, component);
    }

    /**
     * Wraps a view that has already been inflated.
     */
    public static ChatInputFaceFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatInputFaceFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a view inflated from chat_input_face_fragment.
        return (ChatInputFaceFragmentBinding) bind(component, view, R.layout.chat_input_face_fragment);
    }
}
