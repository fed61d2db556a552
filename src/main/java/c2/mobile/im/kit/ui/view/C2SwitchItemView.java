/*
 * Builds a horizontal row in code, with a text title that fills the width and a Switch at the
 * right end, and reads the title and the switch's enabled state from XML attributes when the view
 * is inflated. Taps on the switch reach the one stored listener together with the new state. Calls
 * to setChecked change the state without calling that listener.
 */
package c2.mobile.im.kit.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import c2.mobile.im.kit.R;

/**
 * A settings row: a title and a switch. Only changes made by the user reach the listener.
 */
public class C2SwitchItemView extends LinearLayout {
    private final TextView titleView;
    private final Switch switchView;
    /**
     * Holds one listener at a time; a new call to setOnCheckedChangeListener replaces it, and null
     * means nobody is told.
     */
    private OnCheckedChangeListener listener;

    public C2SwitchItemView(Context context) {
        this(context, null);
    }

    public C2SwitchItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        switchView = new Switch(context);
        // A width of 0 with weight 1 gives the title all the space the switch leaves, so the
        // switch stays at the right whatever the title length.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(switchView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchItemView);
            titleView.setText(a.getString(R.styleable.SwitchItemView_switchItemTitle));
            // Defaults to true, so the switch can be used when the attribute is absent; a disabled
            // switch takes no taps, so the listener is not called.
            switchView.setEnabled(a.getBoolean(R.styleable.SwitchItemView_switchItemCheckEnable, true));
            // The TypedArray must be recycled once reading is done and not touched afterwards.
            a.recycle();
        }
        // A click listener is used rather than a checked-change listener: the switch toggles
        // before its click listener runs, so isChecked already gives the new state, and setChecked
        // from code fires no click.
        switchView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCheckedChanged(this, switchView.isChecked());
            }
        });
    }

    public Switch getSwitch() {
        return switchView;
    }

    public boolean isChecked() {
        return switchView.isChecked();
    }

    public void setChecked(boolean checked) {
        switchView.setChecked(checked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(C2SwitchItemView switchView, boolean isChecked);
    }
}
