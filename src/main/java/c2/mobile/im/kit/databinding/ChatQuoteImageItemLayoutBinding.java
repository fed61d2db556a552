/*
 * Binds the quoted-image preview layout through view binding: a LinearLayout root holding one
 * ImageView and one TextView, with no observable state. Both inflate overloads funnel into bind,
 * which resolves each child by id and stops with an exception at the first missing one.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import c2.mobile.im.kit.R;

public final class ChatQuoteImageItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView quoteImg;

  @NonNull
  public final TextView quoteTxtContent;

  private ChatQuoteImageItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView quoteImg, @NonNull TextView quoteTxtContent) {
    this.rootView = rootView;
    this.quoteImg = quoteImg;
    this.quoteTxtContent = quoteTxtContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatQuoteImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatQuoteImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view, and the parent only lends layout parameters. With
    // attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.chat_quote_image_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatQuoteImageItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its id into id, so a break leaves the missing view's id in place.
    // If quote_img is absent, the message names quote_img and quote_txt_content is never searched.
    missingId: {
      id = R.id.quote_img;
      ImageView quoteImg = ViewBindings.findChildViewById(rootView, id);
      if (quoteImg == null) {
        break missingId;
      }

      id = R.id.quote_txt_content;
      TextView quoteTxtContent = ViewBindings.findChildViewById(rootView, id);
      if (quoteTxtContent == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout.
      return new ChatQuoteImageItemLayoutBinding((LinearLayout) rootView, quoteImg,
          quoteTxtContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
