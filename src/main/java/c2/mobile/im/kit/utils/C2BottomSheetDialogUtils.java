/*
 * Builds bottom-sheet dialogs from one shared layout that holds two menu entries and a cancel
 * entry, showing either both entries or only the first. A click on an entry calls the matching
 * method of the caller's TwoMenuOnClick, if one was given, and then cancels the dialog. Both
 * methods return the dialog without showing it, so the caller must call show().
 */
package c2.mobile.im.kit.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import c2.mobile.im.kit.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class C2BottomSheetDialogUtils {
    /**
     * Callback for the entries; the single-menu dialog only ever calls menu1OnClick.
     */
    public interface TwoMenuOnClick {
        void menu1OnClick();
        void menu2OnClick();
    }

    public static BottomSheetDialog createTwoMenuDialog(Activity activity, String menu1Title, String menu2Title, TwoMenuOnClick menuOnClick) {
        final BottomSheetDialog mDialog = new BottomSheetDialog(activity, R.style.TransparentBottomSheetDialogStyle);
        mDialog.setContentView(R.layout.chat_setting_bottomsheet_layout);

        // The first and second entries are the views with ids sheet_picture and sheet_camera, so
        // the layout must contain both or the calls below fail on null.
        TextView menu1 = mDialog.getDelegate().findViewById(R.id.sheet_picture);
        TextView menu2 = mDialog.getDelegate().findViewById(R.id.sheet_camera);

        // A null or empty title keeps the text the layout already sets.
        if (!TextUtils.isEmpty(menu1Title)) {
            menu1.setText(menu1Title);
        }

        if (!TextUtils.isEmpty(menu2Title)) {
            menu2.setText(menu2Title);
        }

        menu1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuOnClick != null) {
                    menuOnClick.menu1OnClick();
                }
                // Cancelling follows the callback and happens even when no callback was given.
                mDialog.cancel();
            }
        });

        menu2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuOnClick != null) {
                    menuOnClick.menu2OnClick();
                }
                mDialog.cancel();
            }
        });

        // The cancel entry only closes the sheet and calls no callback.
        View cancel = mDialog.getDelegate().findViewById(R.id.sheet_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancel();
            }
        });
        return mDialog;
    }

    public static BottomSheetDialog createSingleMenuDialog(Activity activity, String menu1Title, TwoMenuOnClick menuOnClick) {
        final BottomSheetDialog mDialog = new BottomSheetDialog(activity, R.style.TransparentBottomSheetDialogStyle);
        mDialog.setContentView(R.layout.chat_setting_bottomsheet_layout);

        TextView menu1 = mDialog.getDelegate().findViewById(R.id.sheet_picture);
        View menu2 = mDialog.getDelegate().findViewById(R.id.sheet_camera);
        // The second entry and its divider are both hidden, so the single-entry sheet shows no
        // leftover separator.
        menu2.setVisibility(View.GONE);
        View divider = mDialog.getDelegate().findViewById(R.id.sheet_camera_divider);
        divider.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(menu1Title)) {
            menu1.setText(menu1Title);
        }

        menu1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuOnClick != null) {
                    menuOnClick.menu1OnClick();
                }
                mDialog.cancel();
            }
        });

        View cancel = mDialog.getDelegate().findViewById(R.id.sheet_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancel();
            }
        });
        return mDialog;
    }
}
