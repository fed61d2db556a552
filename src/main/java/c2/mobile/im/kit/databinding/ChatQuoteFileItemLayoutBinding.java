/*
 * Wraps the quoted-file preview layout, a LinearLayout root holding an ImageView and a TextView,
 * using view binding, so there is no view model or rebinding. Every inflate path ends in bind,
 * which looks up both children by id and throws if either is absent.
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

public final class ChatQuoteFileItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView quoteImg;

  @NonNull
  public final TextView quoteTxtContent;

  private ChatQuoteFileItemLayoutBinding(@NonNull LinearLayout rootView,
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
  public static ChatQuoteFileItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatQuoteFileItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so parent only supplies layout parameters, and addView
    // below does the attaching. Passing attachToParent true with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.chat_quote_file_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatQuoteFileItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id searched, so after a break the exception names the view that was
    // not found. For example, it names quote_txt_content when the image exists but the text does
    // not.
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

      // The cast assumes that the root of the layout is a LinearLayout.
      return new ChatQuoteFileItemLayoutBinding((LinearLayout) rootView, quoteImg,
          quoteTxtContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
