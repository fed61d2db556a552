/*
 * Holds direct references to the views of the item_notice_form layout, with no data binding or
 * observers. inflate builds the hierarchy and hands it to bind. bind looks up each required child
 * by id and throws with the missing view's resource name if any lookup fails.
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

public final class ItemNoticeFormBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View mDivider;
    @NonNull
    public final ImageView mImageView;
    @NonNull
    public final TextView mTextView;
    /**
     * The same object as rootView, exposed under its own name.
     */
    @NonNull
    public final ConstraintLayout noticeMenu;

    private ItemNoticeFormBinding(@NonNull ConstraintLayout rootView, @NonNull View mDivider, @NonNull ImageView mImageView, @NonNull TextView mTextView, @NonNull ConstraintLayout noticeMenu) {
        this.rootView = rootView;
        this.mDivider = mDivider;
        this.mImageView = mImageView;
        this.mTextView = mTextView;
        this.noticeMenu = noticeMenu;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNoticeFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNoticeFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false lets the root take layout params from
        // parent without being added to it. The root is added only below, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_notice_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNoticeFormBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so breaking out of this block leaves id
        // holding the first view that was not found under rootView.
        missingId:
        {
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

            // rootView itself serves as noticeMenu; a root that is not a ConstraintLayout fails
            // this cast.
            ConstraintLayout noticeMenu = (ConstraintLayout) rootView;

            return new ItemNoticeFormBinding((ConstraintLayout) rootView, mDivider, mImageView,
                    mTextView, noticeMenu);
        }
        // getResourceName turns the numeric id into its full resource name, so the exception
        // message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
