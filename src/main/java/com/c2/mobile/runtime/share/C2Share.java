/*
 * Builds and launches a share action from an Activity. A caller fills a Builder with the content
 * type, text, link, file Uri, optional target component and request code, then calls build(),
 * which copies everything into the instance and packs it into one C2ShareBean. shareByIM hands
 * that bean to an interceptor when one was set and otherwise falls through to shareBySystem.
 * shareBySystem validates the fields, builds an ACTION_SEND intent for the content type,
 * optionally wraps it in a chooser, and starts it only when some activity can resolve it. Failures
 * are logged rather than thrown.
 */
package com.c2.mobile.runtime.share;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.c2.mobile.runtime.bean.C2ShareBean;

import java.util.List;

/**
 * 分享
 */
public class C2Share {

    private static final String TAG = "C2Share";
    private Activity activity;
    private String contentType;
    private String contentText;
    private String title;
    private String desc;
    private String icon;
    private String cover;
    private String appLink;
    private String url;
    private String componentPackageName;
    private String componentClassName;

    /**
     * -1 means the share is started without a result callback; any other value is passed to
     * startActivityForResult.
     */
    private int requestCode;
    /**
     * When true, the send intent is wrapped in a system chooser that uses title as its heading.
     */
    private boolean forcedUseSystemChooser;
    /**
     * Share fields packed once in the constructor; shareBySystem later replaces a null title field
     * with an empty string, which does not change the value already passed to the bean.
     */
    private C2ShareBean c2ShareBean;
    /**
     * When set, shareByIM delegates to it and no system intent is created.
     */
    private ShareActionIntercept shareActionIntercept;
    private Uri shareFileUri;

    private C2Share(Builder builder) {
        activity = builder.activity;
        contentType = builder.contentType;
        title = builder.title;
        desc = builder.desc;
        icon = builder.icon;
        cover = builder.cover;
        appLink = builder.appLink;
        url = builder.url;
        shareActionIntercept = builder.shareActionIntercept;
        shareFileUri = builder.shareFileUri;
        contentText = builder.textContent;
        componentPackageName = builder.componentPackageName;
        componentClassName = builder.componentClassName;
        requestCode = builder.requestCode;
        forcedUseSystemChooser = builder.forcedUseSystemChooser;

        // The bean is built after every field has been copied, so it carries the builder's values
        // as they were when build() was called.
        c2ShareBean = new C2ShareBean(contentType, title, desc, icon, cover, appLink, url, shareFileUri, contentText,
                componentPackageName, componentClassName, requestCode);
    }

    /**
     * 分享到IM
     */
    public void shareByIM() {
        // The interceptor takes over completely: checkShareParam is not run, so the bean can reach
        // it with fields that the system path would reject.
        if (shareActionIntercept != null) {
            shareActionIntercept.share(c2ShareBean);
            return;
        }
        shareBySystem();
    }

    /**
     * 直接分享内容
     */
    public void shareBySystem() {

        // Validation must run first, because createShareIntent switches on contentType and
        // dereferences shareFileUri for file types, and checkShareParam has ensured both are
        // non-null on those paths.
        if (checkShareParam()) {
            Intent intent = createShareIntent();
            // Null means contentType passed validation but has no case in createShareIntent; for
            // example "application/pdf" with a Uri passes the file branch of checkShareParam and
            // then hits the default case.
            if (intent == null) {
                Log.e(TAG, "shareBySystem cancel.");
                return;
            }

            // A null title is replaced here before it is handed to createChooser.
            if (title == null) {
                title = "";
            }

            if (forcedUseSystemChooser) {
                intent = Intent.createChooser(intent, title);
            }
            // When no activity can handle the intent, the share is skipped without any log or
            // callback.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                try {
                    // requestCode stays -1 unless setOnActivityResult was called on the builder.
                    if (requestCode != -1) {
                        activity.startActivityForResult(intent, requestCode);
                    } else {
                        activity.startActivity(intent);
                    }
                } catch (Exception e) {
                    // Launch errors are logged and swallowed, so callers never receive an
                    // exception from this method.
                    Log.e(TAG, Log.getStackTraceString(e));
                }

            }

        }
    }

    /**
     * 分享到第三方
     */
    public void shareByThird() {

    }

    /**
     * Returns an ACTION_SEND intent filled in for contentType, or null for an unsupported type; it
     * expects checkShareParam to have passed already.
     */
    private Intent createShareIntent() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.addCategory(Intent.CATEGORY_DEFAULT);

        // A target component is set only when both package and class names are non-empty;
        // otherwise the system chooses the receiver.
        if (!TextUtils.isEmpty(componentPackageName) && !TextUtils.isEmpty(componentClassName)) {
            shareIntent.setComponent(new ComponentName(componentPackageName, componentClassName));
        }

        switch (contentType) {
            // Media and generic file shares place shareFileUri in EXTRA_STREAM and grant read
            // access to it through the intent flag.
            case "image/*":
            case "video/*":
            case "audio/*":
            case "*/*":
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.addCategory(Intent.CATEGORY_DEFAULT);
                shareIntent.setType(contentType);
                shareIntent.putExtra(Intent.EXTRA_STREAM, shareFileUri);
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Log.d(TAG, "Share uri: " + shareFileUri.toString());
                // On API levels up to KitKat, read access to the Uri is also granted explicitly to
                // each package with an activity that matches the intent.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                    List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        activity.grantUriPermission(packageName, shareFileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                }
                break;
            case "text/plain":
                // checkShareParam has already rejected an empty contentText for this type.
                shareIntent.putExtra(Intent.EXTRA_TEXT, contentText);
                shareIntent.setType("text/plain");
                break;
            // IM shares send a link as plain text: url when it is non-empty, otherwise appLink;
            // checkShareParam ensures at least one of them is set.
            case "im/*":
                shareIntent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(url) ? appLink : url);
                shareIntent.setType("text/plain");
                break;
            // Any other non-empty type arrives here after passing the file branch of
            // checkShareParam, so the caller receives null.
            default:
                Log.e(TAG, contentType + " is not support share type.");
                shareIntent = null;
                break;
        }

        return shareIntent;
    }


    private boolean checkShareParam() {
        boolean canshare = false;

        if (activity == null) {
            Log.e(TAG, "activity is null.");
            return canshare;
        }

        if (TextUtils.isEmpty(contentType)) {
            Log.e(TAG, "Share content type is empty.");
            return canshare;
        }

        if ("text/plain".equals(contentType)) {
            if (TextUtils.isEmpty(contentText)) {
                Log.e(TAG, "Share text context is empty.");
                return canshare;
            }

        } else if ("im/*".equals(contentType)) {
            if (TextUtils.isEmpty(url) && TextUtils.isEmpty(appLink)) {
                Log.e(TAG, "Share IM url or appLink is empty.");
                return canshare;
            }

        } else {
            // 分享文件
            if (shareFileUri == null) {
                Log.e(TAG, "Share file path is null.");
                return canshare;
            }

        }
        canshare = true;
        return canshare;
    }

    /**
     * create share builder.
     */
    public static class Builder {
        private Activity activity;
        /**
         * The default type is a file of any MIME type, so a file Uri is required unless the type
         * is changed.
         */
        private String contentType = "*/*";
        private String title;
        private String desc;
        private String icon;
        private String cover;
        private String appLink;
        private String url;
        private ShareActionIntercept shareActionIntercept;
        private Uri shareFileUri;
        private String textContent;
        private String componentPackageName;
        private String componentClassName;
        /**
         * -1 keeps the launch without a result callback.
         */
        private int requestCode = -1;
        /**
         * Chooser wrapping is on unless turned off explicitly.
         */
        private boolean forcedUseSystemChooser = true;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder setIcon(String icon) {
            this.icon = icon;
            return this;
        }

        public Builder setCover(String cover) {
            this.cover = cover;
            return this;
        }

        public Builder setAppLink(String appLink) {
            this.appLink = appLink;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setShareIntercept(ShareActionIntercept shareIntercept) {
            this.shareActionIntercept = shareIntercept;
            return this;
        }

        public Builder setShareFileUri(Uri shareFileUri) {
            this.shareFileUri = shareFileUri;
            return this;
        }

        public Builder setTextContent(String textContent) {
            this.textContent = textContent;
            return this;
        }

        /**
         * Both names are needed; if either one is empty, createShareIntent ignores the pair.
         */
        public Builder setShareToComponent(String packageName, String className) {
            this.componentPackageName = packageName;
            this.componentClassName = className;
            return this;
        }

        public Builder setOnActivityResult(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder forcedUseSystemChooser(boolean forcedUseSystemChooser) {
            this.forcedUseSystemChooser = forcedUseSystemChooser;
            return this;
        }

        /**
         * Each call creates a new C2Share from the builder's current values, so a builder can be
         * reused.
         */
        public C2Share build() {
            return new C2Share(this);
        }

    }

    /**
     * Receives the packed share data in place of the system share path.
     */
    public interface ShareActionIntercept {
        void share(C2ShareBean c2MessageBean);
    }

}
