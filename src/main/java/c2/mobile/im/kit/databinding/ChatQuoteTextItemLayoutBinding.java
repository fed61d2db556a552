/*
 * Wraps the inflated quote-text layout so callers reach its one text view through a typed field.
 * Both inflate overloads end in bind, which looks the child up by id and either builds the holder
 * or throws NullPointerException naming the absent id.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import c2.mobile.im.kit.R;

public final class ChatQuoteTextItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView quoteTxtContent;

  private ChatQuoteTextItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView quoteTxtContent) {
    this.rootView = rootView;
    this.quoteTxtContent = quoteTxtContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatQuoteTextItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatQuoteTextItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the parent only supplies layout
    // params and the returned root stays the inflated layout. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.chat_quote_text_item_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatQuoteTextItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Labeled block: any break skips the return and falls through to the error with id still set.
    missingId: {
      id = R.id.quote_txt_content;
      TextView quoteTxtContent = ViewBindings.findChildViewById(rootView, id);
      if (quoteTxtContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ChatQuoteTextItemLayoutBinding((LinearLayout) rootView, quoteTxtContent);
    }
    // getResourceName turns the numeric id into its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
