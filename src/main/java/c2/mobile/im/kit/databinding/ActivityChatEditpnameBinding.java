/*
 * Gives typed access to the four child views of activity_chat_editpname and to its LinearLayout
 * root. inflate creates the view tree and passes it to bind, which finds each child by id and
 * fails with a named id if any is absent.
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

public final class ActivityChatEditpnameBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final EditText nameEdit;

    @NonNull
    public final CustomTitleBar titleBar;

    @NonNull
    public final TextView tvCount;

    private ActivityChatEditpnameBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClear,
                                         @NonNull EditText nameEdit, @NonNull CustomTitleBar titleBar,
                                         @NonNull TextView tvCount) {
        this.rootView = rootView;
        this.ivClear = ivClear;
        this.nameEdit = nameEdit;
        this.titleBar = titleBar;
        this.tvCount = tvCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChatEditpnameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatEditpnameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The view is always inflated unattached and then added by hand when attachToParent is
        // true, so that case requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_chat_editpname, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChatEditpnameBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup. On the first missing view the labelled block is
        // left with id still holding that view's id, so the exception names it by resource name;
        // later views are not searched.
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

            id = R.id.title_bar;
            CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so binding a layout with any other root type
            // throws ClassCastException.
            return new ActivityChatEditpnameBinding((LinearLayout) rootView, ivClear, nameEdit, titleBar, tvCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
