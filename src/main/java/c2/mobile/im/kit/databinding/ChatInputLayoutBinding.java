/*
 * View binding for the chat_input_layout layout: it finds eleven child views by id and exposes
 * them as final fields. inflate adds the layout's views to a required parent and then binds that
 * parent, so the parent becomes the binding's root. bind gives up at the first id it cannot find
 * and throws with that id's resource name.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import c2.mobile.im.kit.R;
import c2.mobile.im.kit.section.chat.message.view.input.CustomEditText;

import java.util.Objects;

public final class ChatInputLayoutBinding implements ViewBinding {
  /**
   * In bindings made by inflate this is the parent passed in, not a view from the layout file.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout chatMessageContent;

  @NonNull
  public final CustomEditText chatMessageInput;

  @NonNull
  public final TextView chatQuoteInput;

  @NonNull
  public final TextView chatVoiceInput;

  @NonNull
  public final ImageView emojBtn;

  @NonNull
  public final TextView mVoiceDuration;

  @NonNull
  public final LinearLayout mVoiceDurationLayout;

  @NonNull
  public final ImageView moreBtn;

  @NonNull
  public final RelativeLayout moreGroups;

  @NonNull
  public final TextView sendBtn;

  @NonNull
  public final ImageView voiceInputSwitch;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ChatInputLayoutBinding(@NonNull View rootView, @NonNull LinearLayout chatMessageContent,
      @NonNull CustomEditText chatMessageInput, @NonNull TextView chatQuoteInput,
      @NonNull TextView chatVoiceInput, @NonNull ImageView emojBtn,
      @NonNull TextView mVoiceDuration, @NonNull LinearLayout mVoiceDurationLayout,
      @NonNull ImageView moreBtn, @NonNull RelativeLayout moreGroups, @NonNull TextView sendBtn,
      @NonNull ImageView voiceInputSwitch) {
    this.rootView = rootView;
    this.chatMessageContent = chatMessageContent;
    this.chatMessageInput = chatMessageInput;
    this.chatQuoteInput = chatQuoteInput;
    this.chatVoiceInput = chatVoiceInput;
    this.emojBtn = emojBtn;
    this.mVoiceDuration = mVoiceDuration;
    this.mVoiceDurationLayout = mVoiceDurationLayout;
    this.moreBtn = moreBtn;
    this.moreGroups = moreGroups;
    this.sendBtn = sendBtn;
    this.voiceInputSwitch = voiceInputSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // With a parent and no attach flag, LayoutInflater adds the inflated views to parent.
    inflater.inflate(R.layout.chat_input_layout, parent);
    // Binds the parent, so the lookups search the views just added under it.
    return bind(parent);
  }

  @NonNull
  public static ChatInputLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break out of this block leaves id naming the view
    // that was not found.
    missingId: {
      id = R.id.chat_message_content;
      // ViewBindings.findChildViewById searches beneath rootView, so an id on rootView itself does
      // not count.
      LinearLayout chatMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageContent == null) {
        break missingId;
      }

      id = R.id.chat_message_input;
      CustomEditText chatMessageInput = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInput == null) {
        break missingId;
      }

      id = R.id.chat_quote_input;
      TextView chatQuoteInput = ViewBindings.findChildViewById(rootView, id);
      if (chatQuoteInput == null) {
        break missingId;
      }

      id = R.id.chat_voice_input;
      TextView chatVoiceInput = ViewBindings.findChildViewById(rootView, id);
      if (chatVoiceInput == null) {
        break missingId;
      }

      id = R.id.emoj_btn;
      ImageView emojBtn = ViewBindings.findChildViewById(rootView, id);
      if (emojBtn == null) {
        break missingId;
      }

      id = R.id.mVoiceDuration;
      TextView mVoiceDuration = ViewBindings.findChildViewById(rootView, id);
      if (mVoiceDuration == null) {
        break missingId;
      }

      id = R.id.mVoiceDurationLayout;
      LinearLayout mVoiceDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (mVoiceDurationLayout == null) {
        break missingId;
      }

      id = R.id.more_btn;
      ImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.more_groups;
      RelativeLayout moreGroups = ViewBindings.findChildViewById(rootView, id);
      if (moreGroups == null) {
        break missingId;
      }

      id = R.id.send_btn;
      TextView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.voice_input_switch;
      ImageView voiceInputSwitch = ViewBindings.findChildViewById(rootView, id);
      if (voiceInputSwitch == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new ChatInputLayoutBinding(rootView, chatMessageContent, chatMessageInput,
          chatQuoteInput, chatVoiceInput, emojBtn, mVoiceDuration, mVoiceDurationLayout, moreBtn,
          moreGroups, sendBtn, voiceInputSwitch);
    }
    // getResourceName turns the numeric id into its resource name for the message; the lookups run
    // in field order, so a missing chat_message_content is reported before any later view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
