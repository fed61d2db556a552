/*
 * Dialog that shows a version update with title, version, message, two buttons, a progress bar and
 * an install button. Setters only store values; refreshView copies them into the views in onCreate
 * and again after every show(), so changes made while it is on screen appear on the next show.
 * Clicks are forwarded to OnClickBottomListener, and a positive click first switches the dialog
 * into progress mode. An empty negative label hides the negative button, its spacer and the close
 * icon, which is how a forced update removes every way of declining.
 */
package com.c2.mobile.runtime.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.c2.mobile.runtime.R;

/**
 * <p>
 * 类描述： 版本更新对话框
 * </p>
 */
public class C2VersionUpdateDialog extends Dialog {
    private TextView titleTv;
    private TextView versionTv;
    private TextView messageTv;
    private TextView negativeBn;
    private TextView positiveBn;
    private ProgressBar progressBar;
    private TextView tvProgress;
    private TextView tvInstall;
    private ImageView closeImageView;
    private View offsetView;
    private RelativeLayout relativeLayout;

    private String title;
    private String version;
    private String message;
    private String positive;
    private boolean cancelable;
    private String negative;
    private int imageResId = -1;
    private boolean isSingle = false;

    /**
     * Public and may be null; positive, negative and install clicks then do nothing beyond
     * dismissing where that applies.
     */
    public OnClickBottomListener onClickBottomListener;

    public C2VersionUpdateDialog(Context context) {
        // Views are bound only in onCreate, which runs on the first show(), so showInstallBtn and
        // showDownLoadProgress need the dialog to have been shown.
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.version_update_dialog_layout);
        // Outside touches never dismiss, whatever cancelable says; the back key is governed by
        // setCancelable in refreshView.
        setCanceledOnTouchOutside(false);
        // initView must come first, because refreshView and initEvent dereference the views it
        // looks up.
        initView();
        refreshView();
        initEvent();
    }

    private void initEvent() {
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switching to the 0% progress view hides both buttons before the listener starts
                // downloading; only the positive button is brought back, by the manager after a
                // failed download.
                if (onClickBottomListener != null) {
                    showDownLoadProgress(0, "0%");
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        negativeBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses before notifying, so the listener sees a closed dialog.
                dismiss();
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegativeClick();
                }
            }
        });
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close icon only dismisses and does not call the listener.
                dismiss();
            }
        });
        tvInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onInstallClick();
                }
            }
        });

    }

    private void refreshView() {
        //如果用户自定了title和message
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(version)) {
            versionTv.setText(version);
            versionTv.setVisibility(View.VISIBLE);
        } else {
            versionTv.setVisibility(View.GONE);
        }

        // An empty message leaves the layout's default text in place.
        if (!TextUtils.isEmpty(message)) {
            messageTv.setText(message);
        }
        if (!TextUtils.isEmpty(positive)) {
            positiveBn.setText(positive);
        } else {
            // Fallback label used when no positive text was set.
            positiveBn.setText("立即下载");
        }
        if (!TextUtils.isEmpty(negative)) {
            negativeBn.setText(negative);
        } else {
            // Without a negative label there is also no spacer or close icon, so only the positive
            // action remains.
            negativeBn.setVisibility(View.GONE);
            offsetView.setVisibility(View.GONE);
            closeImageView.setVisibility(View.GONE);
        }

        // Applied on every refresh, so the cancelable value set through the builder governs the
        // back key.
        setCancelable(cancelable);

    }

    @Override
    public void show() {
        // Refreshing after super.show() applies values set since creation; on the first show,
        // onCreate has already refreshed once, so this repeats that work.
        super.show();
        refreshView();
    }

    private void initView() {

        negativeBn = findViewById(R.id.negative);
        tvInstall = findViewById(R.id.tv_install);
        tvProgress = findViewById(R.id.tv_version_progress);
        progressBar = findViewById(R.id.version_progress);
        offsetView = findViewById(R.id.view_offset);
        closeImageView = findViewById(R.id.iv_version_close);
        positiveBn = findViewById(R.id.positive);
        titleTv = findViewById(R.id.title);
        versionTv = findViewById(R.id.version);
        messageTv = findViewById(R.id.message);
        relativeLayout = findViewById(R.id.rel_version_dialog);
        // Lets long release notes scroll inside the message view.
        messageTv.setMovementMethod(ScrollingMovementMethod.getInstance());
    }


    /**
     * 点击底部button的回调
     */
    public interface OnClickBottomListener {
        /**
         * 积极的按钮（比如说同意，确定按钮）被点击了
         */
        void onPositiveClick();

        /**
         * 消极的按钮（比如说取消、返回按钮）被点击了
         */
        void onNegativeClick();

        /**
         * 安装apk的回调
         */
        void onInstallClick();
    }

    public C2VersionUpdateDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public C2VersionUpdateDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public C2VersionUpdateDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getVersion() {
        return version;
    }

    public C2VersionUpdateDialog setVersion(String version) {
        this.version = version;
        return this;
    }

    public String getPositive() {
        return positive;
    }

    public C2VersionUpdateDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public C2VersionUpdateDialog cancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public String getNegative() {
        return negative;
    }


    public C2VersionUpdateDialog setNegative(String negative) {
        this.negative = negative;
        return this;
    }

    public int getImageResId() {
        return imageResId;
    }

    public boolean isSingle() {
        return isSingle;
    }

    public C2VersionUpdateDialog setSingle(boolean single) {
        isSingle = single;
        return this;
    }

    public C2VersionUpdateDialog setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }

    public TextView getTitleTv() {
        return titleTv;
    }

    public TextView getVersionTv() {
        return versionTv;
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

    /**
     * 展示安装按钮
     */
    public void showInstallBtn() {
        tvInstall.setVisibility(View.VISIBLE);
    }

    /**
     * 展示下载进度
     *
     * @param progress 进度值
     * @param percent  进度文字
     */
    public void showDownLoadProgress(int progress, String percent) {
        // Both buttons are hidden for the whole download; neither is restored here.
        tvProgress.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        positiveBn.setVisibility(View.GONE);
        negativeBn.setVisibility(View.GONE);
        tvProgress.setText(percent);
        // The value is passed unchanged to the ProgressBar, so it is read on the bar's configured
        // scale while the text shows the caller's string.
        progressBar.setProgress(progress);
    }

}
