/*
 * Binds the choice item layout to typed references for its divider, image and text child views;
 * the layout's root ConstraintLayout also serves as plusMenu. inflate creates the layout and hands
 * it to bind. bind looks up each required child and, if one is absent, fails with that view's
 * resource name.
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

public final class ItemChatChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View mDivider;

  @NonNull
  public final ImageView mImageView;

  @NonNull
  public final TextView mTextView;

  @NonNull
  public final ConstraintLayout plusMenu;

  private ItemChatChoiceBinding(@NonNull ConstraintLayout rootView, @NonNull View mDivider,
      @NonNull ImageView mImageView, @NonNull TextView mTextView,
      @NonNull ConstraintLayout plusMenu) {
    this.rootView = rootView;
    this.mDivider = mDivider;
    this.mImageView = mImageView;
    this.mTextView = mTextView;
    this.plusMenu = plusMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view itself, so root is always the layout and
    // never the parent. Passing attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.item_chat_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatChoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the view that was not found.
      id = R.id.mDivider;
      View mDivider = ViewBindings.findChildViewById(rootView, id);
      if (mDivider == null) {
        break missingId;
      }

      id = R.id.mImageView;
      ImageView mImageView = ViewBindings.findChildViewById(rootView, id);
      if (mImageView == null) {
        break missingId;
      }

      id = R.id.mTextView;
      TextView mTextView = ViewBindings.findChildViewById(rootView, id);
      if (mTextView == null) {
        break missingId;
      }

      // plusMenu and the root are the same object. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout plusMenu = (ConstraintLayout) rootView;

      return new ItemChatChoiceBinding((ConstraintLayout) rootView, mDivider, mImageView, mTextView,
          plusMenu);
    }
    // getResourceName supplies the view's package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
