/*
 * Declares the binding for the voice input fragment layout. It holds two public view references,
 * the tip text and the voice record view, and two bindable variables, a VoiceViewModel and an
 * InputMoreAdapter, whose setters a subclass provides. Every static inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.fragment_voice_input. Overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent().
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.kit.R;
import c2.mobile.im.kit.section.chat.message.view.inputmore.InputMoreAdapter;
import c2.mobile.im.kit.section.chat.message.view.inputmore.VoiceInputView;
import c2.mobile.im.kit.section.chat.message.view.inputmore.VoiceViewModel;

public abstract class FragmentVoiceInputBinding extends ViewDataBinding {

    @NonNull
    public final TextView mTipShowView;

    @NonNull
    public final VoiceInputView mVoiceRecordView;

    /**
     * Only a subclass setter writes this; getViewModel returns it as it is, possibly null.
     */
    @Bindable
    protected VoiceViewModel mViewModel;

    @Bindable
    protected InputMoreAdapter mAdapter;

    /**
     * _localFieldCount is the number of observed fields that the subclass tracks; the two views
     * arrive already looked up from the inflated tree.
     */
    protected FragmentVoiceInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView mTipShowView, VoiceInputView mVoiceRecordView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mTipShowView = mTipShowView;
        this.mVoiceRecordView = mVoiceRecordView;
    }

    public abstract void setViewModel(@Nullable VoiceViewModel viewModel);

    @Nullable
    public VoiceViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setAdapter(@Nullable InputMoreAdapter adapter);

    @Nullable
    public InputMoreAdapter getAdapter() {
        return mAdapter;
    }

    @NonNull
    public static FragmentVoiceInputBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters, and attachToRoot decides whether the inflated view is
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVoiceInputBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentVoiceInputBinding>inflateInternal(inflater, R.layout.fragment_voice_input, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentVoiceInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVoiceInputBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<FragmentVoiceInputBinding>inflateInternal(inflater, R.layout.fragment_voice_input, null, false, component);
    }
    @NonNull
    public static FragmentVoiceInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVoiceInputBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the cast assumes that the view came from
        // fragment_voice_input.
        return (FragmentVoiceInputBinding)bind(component, view, R.layout.fragment_voice_input);
    }
}
