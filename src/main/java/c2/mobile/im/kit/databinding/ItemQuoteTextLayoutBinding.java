/*
 * Binds item_quote_text_layout, whose LinearLayout root must hold one TextView with id content.
 * inflate builds the tree, optionally adds it to a parent, and calls bind, which returns the
 * binding or throws a NullPointerException naming the missing id.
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

public final class ItemQuoteTextLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView content;

    private ItemQuoteTextLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQuoteTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQuoteTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false here so the returned view is the item root rather than the parent, while
        // parent still supplies layout params.
        View root = inflater.inflate(R.layout.item_quote_text_layout, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent; the one-argument inflate passes false
            // to avoid this branch.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQuoteTextLayoutBinding bind(@NonNull View rootView) {
        // Any missing child breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            return new ItemQuoteTextLayoutBinding((LinearLayout) rootView, content);
        }
        // Only reached when content was not found, so id is always R.id.content here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
