/*
 * Binds item_search_result_layout, a LinearLayout root with a round avatar image and content and
 * title texts. inflate creates the tree, optionally adds it to the parent, and calls bind. bind
 * looks up the three children in order and returns the binding, or throws a NullPointerException
 * naming the first id it could not find.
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
import c2.mobile.im.kit.ui.view.C2RoundImageView;

public final class ItemSearchResultLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final C2RoundImageView avatar;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView title;

    private ItemSearchResultLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull C2RoundImageView avatar, @NonNull TextView content, @NonNull TextView title) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.content = content;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so the result is the item view and not the parent; parent only supplies
        // layout params before the optional add.
        View root = inflater.inflate(R.layout.item_search_result_layout, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchResultLayoutBinding bind(@NonNull View rootView) {
        // Any missing child breaks out with its id for the error below.
        int id;
        // Views are searched in the order avatar, content, title. For example, if content is
        // absent, the break leaves id as R.id.content and title is never searched.
        missingId: {
            id = R.id.avatar;
            C2RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout for this cast to succeed.
            return new ItemSearchResultLayoutBinding((LinearLayout) rootView, avatar, content,
                    title);
        }
        // Converts the id left by the break into its resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
