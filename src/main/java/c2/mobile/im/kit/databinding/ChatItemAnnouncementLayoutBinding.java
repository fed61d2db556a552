/*
 * Declares the typed binding for an announcement chat item. It holds a bindable
 * ChatItemAnnouncementViewModel and public references to four views that have ids: a receive-side
 * avatar and nickname, and a send-side avatar and content container. A subclass supplies those
 * views to the constructor and implements setViewModel. The static inflate and bind overloads
 * choose the inflater, parent and binding component, then delegate to ViewDataBinding for
 * R.layout.chat_item_announcement_layout and cast the result to this type.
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

public abstract class ChatItemAnnouncementLayoutBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemAnnouncementViewModel mViewModel;

  /**
   * The four view fields are final and set once in the constructor, so each keeps pointing at the
   * same view for the life of the binding.
   */
  @NonNull
  public final c2.mobile.im.kit.ui.view.C2RoundImageView chatReceiveAvatar;
  @NonNull
  public final android.widget.TextView chatReceiveNickname;
  @NonNull
  public final c2.mobile.im.kit.ui.view.C2RoundImageView chatSentAvatar;
  @NonNull
  public final android.widget.LinearLayout chatSentContent;

  /**
   * Receives the views in declaration order after the subclass has found them in the inflated
   * tree. The local field count is whatever the subclass tracks.
   */
  protected ChatItemAnnouncementLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
      , c2.mobile.im.kit.ui.view.C2RoundImageView chatReceiveAvatar
      , android.widget.TextView chatReceiveNickname, c2.mobile.im.kit.ui.view.C2RoundImageView chatSentAvatar
      , android.widget.LinearLayout chatSentContent) {
    super(_bindingComponent, _root, _localFieldCount
        );
    this.chatReceiveAvatar = chatReceiveAvatar;
    this.chatReceiveNickname = chatReceiveNickname;
    this.chatSentAvatar = chatSentAvatar;
    this.chatSentContent = chatSentContent;
  }
  public abstract void setViewModel(@Nullable c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemAnnouncementViewModel ViewModel);

    /**
     * Returns the last stored view model, or null before setViewModel runs.
     */
    @Nullable
    public c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemAnnouncementViewModel getViewModel() {
        return mViewModel;
    }

  @NonNull
  public static ChatItemAnnouncementLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. attachToRoot decides whether the inflated item is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ChatItemAnnouncementLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ChatItemAnnouncementLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.chat_item_announcement_layout, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ChatItemAnnouncementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ChatItemAnnouncementLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates without a parent and without attaching, so no parent layout params are applied.
    return (ChatItemAnnouncementLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.chat_item_announcement_layout, null, false, bindingComponent);
  }
  @NonNull
  public static ChatItemAnnouncementLayoutBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ChatItemAnnouncementLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast relies on the layout id selecting this binding type for the given view.
    return (ChatItemAnnouncementLayoutBinding) bind(bindingComponent, view, R.layout.chat_item_announcement_layout);
  }
}
