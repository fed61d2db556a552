/*
 * A RecyclerView subclass with no behaviour of its own. Its three constructors pass their
 * arguments straight to RecyclerView's matching constructors, so it can be built in code or
 * inflated from XML.
 */
package c2.mobile.im.kit.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The session list's RecyclerView.
 */
public class C2CustomRecyclerView extends RecyclerView {
    public C2CustomRecyclerView(Context context) {
        super(context);
    }

    public C2CustomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public C2CustomRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
