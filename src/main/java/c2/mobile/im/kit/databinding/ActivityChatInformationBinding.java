/*
 * View binding for the chat information layout. inflate inflates the layout detached, adds it to
 * the parent only on request, and hands it to bind. bind looks up four required child views by ID
 * and wraps them with the LinearLayout root. If any lookup fails, it throws a NullPointerException
 * naming the missing resource.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import c2.mobile.im.kit.R;
import c2.mobile.im.kit.ui.custom.CustomTitleBar;

public final class ActivityChatInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final CustomTitleBar title;

  @NonNull
  public final TextView tvCount;

  private ActivityChatInformationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClear,
      @NonNull EditText nameEdit, @NonNull CustomTitleBar title, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.nameEdit = nameEdit;
    this.title = title;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout params. Attaching is done by hand, and
    // asking to attach with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_chat_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatInformationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of the labelled block on the first miss, leaving id set to the
    // failing view's ID so the error names exactly that view.
    missingId: {
      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.name_edit;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of any other type fails here.
      return new ActivityChatInformationBinding((LinearLayout) rootView, ivClear, nameEdit, title,
          tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
