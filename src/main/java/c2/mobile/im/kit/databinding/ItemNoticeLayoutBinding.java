/*
 * Binds the item_notice_layout resource to typed fields for a content text, a round image and a
 * time text. The inflate overloads build the view tree, optionally add it to a parent, and pass it
 * to bind. bind looks up each child by id and either returns a binding whose getRoot is the
 * RelativeLayout root, or throws a NullPointerException naming the first id it could not find.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import c2.mobile.im.kit.R;
import c2.mobile.im.kit.ui.view.C2RoundImageView;

public final class ItemNoticeLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final C2RoundImageView mNoticeImageView;

    @NonNull
    public final TextView mTimeTextView;

    private ItemNoticeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
            @NonNull C2RoundImageView mNoticeImageView, @NonNull TextView mTimeTextView) {
        this.rootView = rootView;
        this.content = content;
        this.mNoticeImageView = mNoticeImageView;
        this.mTimeTextView = mTimeTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the item view itself, not the parent, while
        // still using parent for layout params; the add is done by hand so bind always receives
        // the item root.
        View root = inflater.inflate(R.layout.item_notice_layout, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws; the
            // one-argument inflate passes false and so never reaches it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNoticeLayoutBinding bind(@NonNull View rootView) {
        // Any missing child breaks out with its id for the error below.
        int id;
        // Lookups run in the order content, mNoticeImageView, mTimeTextView. The first null breaks
        // out with id still holding that view's id, so later views are not searched.
        missingId: {
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.mNoticeImageView;
            C2RoundImageView mNoticeImageView = ViewBindings.findChildViewById(rootView, id);
            if (mNoticeImageView == null) {
                break missingId;
            }

            id = R.id.mTimeTextView;
            TextView mTimeTextView = ViewBindings.findChildViewById(rootView, id);
            if (mTimeTextView == null) {
                break missingId;
            }

            // The layout root must be a RelativeLayout; any other root type makes this cast throw
            // ClassCastException.
            return new ItemNoticeLayoutBinding((RelativeLayout) rootView, content, mNoticeImageView,
                    mTimeTextView);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
