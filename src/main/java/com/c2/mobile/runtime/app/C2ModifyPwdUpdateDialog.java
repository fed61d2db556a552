/*
 * Dialog asking the user to change their password, with positive, negative and close actions
 * reported through `OnClickBottomListener`. Fluent setters store title, message and cancelable
 * state before the dialog is shown. `onCreate` inflates the layout, finds the views, applies those
 * values and wires the buttons, and `show` re-applies the values on each showing. Every button
 * dismisses the dialog before notifying the listener. The negative button also updates the
 * account's password-change state through `C2AccountManager`.
 */
package com.c2.mobile.runtime.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.c2.mobile.runtime.R;
import com.c2.mobile.runtime.auth.C2AccountManager;

/**
 * @Description: 修改密码信息dialog
 */
public class C2ModifyPwdUpdateDialog extends Dialog {

    private String title;
    private String version;
    private String message;
    private String positive;
    private String negative;
    private TextView titleTv;
    private TextView messageTv;
    private TextView negativeBn;
    private TextView positiveBn;
    private ImageView iv_close;
    private boolean cancelable;
    private RelativeLayout relativeLayout;

    /**
     * May be null; every click handler checks it before calling.
     */
    public C2ModifyPwdUpdateDialog.OnClickBottomListener onClickBottomListener;

    public C2ModifyPwdUpdateDialog(final Context context) {
        // Applies the `CustomDialog` style; the content view is not set until `onCreate`.
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modify_password_dialog_layout);
        // Only a button or the close icon can end the dialog; tapping outside does nothing.
        setCanceledOnTouchOutside(false);
        // `initView` must come first: `refreshView` and `initEvent` use the view fields it
        // assigns, which are null before it.
        initView();
        refreshView();
        initEvent();
    }

    private void initEvent() {
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback lets the listener open another screen or dialog
                // without this one still showing.
                dismiss();
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        // Besides notifying the listener, declining calls `updateUserInfoByModifyPwd` after
        // dismissing, so the change-password flag is updated for the account. The positive and
        // close actions do not make this call.
        negativeBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegativeClick();
                }
                // 点击消极按钮后更新用户的修改密码状态
                C2AccountManager.getInstance().updateUserInfoByModifyPwd();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickBottomListener != null) {
                    onClickBottomListener.onCloseClick();
                }
            }
        });
    }

    /**
     * 记住,自定义控件写完后，别忘记对字段的初始化，不然无法生效。
     */
    private void refreshView() {
        // set content
        if (!TextUtils.isEmpty(title))
            titleTv.setText(title);
        // An empty title or message keeps whatever text the layout defines instead of clearing it.
        if (!TextUtils.isEmpty(message))
            messageTv.setText(message);
        // `cancelable` defaults to false, so the back key cannot close the dialog unless
        // `cancelable(true)` was called first.
        setCancelable(cancelable);
    }

    @Override
    public void show() {
        // On the first call, `super.show` runs `onCreate`, which already refreshes; the second
        // refresh picks up setter changes made between showings.
        super.show();
        refreshView();
    }

    private void initView() {
        negativeBn = (TextView) findViewById(R.id.negative);
        positiveBn = (TextView) findViewById(R.id.positive);
        titleTv = (TextView) findViewById(R.id.tv_title);
        messageTv = (TextView) findViewById(R.id.tv_message);
        iv_close = (ImageView) findViewById(R.id.iv_modify_close);
        relativeLayout = (RelativeLayout) findViewById(R.id.rel_pwd_modify);
        // Lets a long message scroll inside its text view instead of being cut off.
        messageTv.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    /**
     * Each method is called after the dialog has been dismissed.
     */
    public interface OnClickBottomListener {
        /**
         * 积极按钮点击
         */
        public void onPositiveClick();

        /**
         * 消极按钮点击
         */
        public void onNegativeClick();

        /**
         * x按钮点击
         */
        public void onCloseClick();
    }

    /**
     * Returns this so calls chain, as in the manager's `new
     * C2ModifyPwdUpdateDialog(context).setOnClickBottomListener(...).show()`.
     */
    public C2ModifyPwdUpdateDialog setOnClickBottomListener(C2ModifyPwdUpdateDialog.OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public C2ModifyPwdUpdateDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public C2ModifyPwdUpdateDialog setTitle(String title) {
        this.title = title;
        return this;
    }


    public String getVersion() {
        return version;
    }

    public C2ModifyPwdUpdateDialog setVersion(String version) {
        this.version = version;
        return this;
    }

    public String getPositive() {
        return positive;
    }

    public C2ModifyPwdUpdateDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    /**
     * Takes effect at the next `refreshView`, that is, on the next `show`.
     */
    public C2ModifyPwdUpdateDialog cancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public String getNegative() {
        return negative;
    }

    public C2ModifyPwdUpdateDialog setNegative(String negative) {
        this.negative = negative;
        return this;
    }

    /**
     * The view getters return null until `onCreate` has run `initView`, which happens on the first
     * `show`.
     */
    public TextView getTitleTv() {
        return titleTv;
    }

    public TextView getMessageTv() {
        return messageTv;
    }

    public TextView getNegativeBn() {
        return negativeBn;
    }

    public TextView getPositiveBn() {
        return positiveBn;
    }

    public RelativeLayout getRelativeLayout() {
        return relativeLayout;
    }
}
