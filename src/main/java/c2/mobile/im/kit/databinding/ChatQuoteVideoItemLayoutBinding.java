/*
 * Holds typed references to the image and text views of the quote-video layout, whose root is a
 * ConstraintLayout. Inflation goes through bind, which checks the required children in order:
 * image first, then text. The first miss stops the checks, and its id becomes the
 * NullPointerException message. A layout lacking both views therefore reports only quote_img.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import c2.mobile.im.kit.R;

public final class ChatQuoteVideoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView quoteImg;

  @NonNull
  public final TextView quoteTxtContent;

  private ChatQuoteVideoItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView quoteImg, @NonNull TextView quoteTxtContent) {
    this.rootView = rootView;
    this.quoteImg = quoteImg;
    this.quoteTxtContent = quoteTxtContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatQuoteVideoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatQuoteVideoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching happens below so the
    // returned root is the layout itself.
    View root = inflater.inflate(R.layout.chat_quote_video_item_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent is not allowed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatQuoteVideoItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed.
    missingId: {
      id = R.id.quote_img;
      ImageView quoteImg = ViewBindings.findChildViewById(rootView, id);
      if (quoteImg == null) {
        break missingId;
      }

      // Reached only when the image was found; a missing text view now sets id for the error.
      id = R.id.quote_txt_content;
      TextView quoteTxtContent = ViewBindings.findChildViewById(rootView, id);
      if (quoteTxtContent == null) {
        break missingId;
      }

      // Both children exist; the cast requires a ConstraintLayout root.
      return new ChatQuoteVideoItemLayoutBinding((ConstraintLayout) rootView, quoteImg,
          quoteTxtContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
