/*
 * Asks a release endpoint whether a newer build exists for one app id and, if so, builds an update
 * dialog, downloads the APK and hands it to the system installer. checkVersion and
 * checkVersionFromJs send the same request and make the same decision, and they differ only in
 * which dialog builder they call. Both report through CheckVersionBack and delete earlier
 * downloaded APKs when no update is needed. The singleton's dialog and apkPath fields are shared
 * by every check, download and install, so progress and button changes always land on the dialog
 * built most recently.
 */
package com.c2.mobile.runtime.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;

import com.c2.mobile.core.application.C2ApplicationWrapper;
import com.c2.mobile.core.util.C2SystemUtils;
import com.c2.mobile.core.util.FileUtils;
import com.c2.mobile.log.C2Log;
import com.c2.mobile.runtime.bean.C2NewVersionReleaseBean;
import com.c2.mobile.runtime.bean.C2VersionReleaseBean;
import com.c2.mobile.runtime.constant.C2AppConstant;
import com.c2.mobile.runtime.filemanager.C2FileManager;
import com.c2.mobile.runtime.net.C2RuntimeNet;
import com.c2.mobile.runtime.net.base.C2DownloadListener;
import com.c2.mobile.runtime.net.base.C2RuntimeCallBack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p>
 * 类描述： 检查版本
 * </p>
 */
public class C2VersionCheckManager {
    /**
     * Request code used when opening the unknown-sources settings page, so an Activity can
     * recognise that result in onActivityResult and try the install again.
     */
    public static final int REQUEST_PERMISSION_CODE = 10000;
    /**
     * Most recently built update dialog; download callbacks and startInstallApk update this
     * instance, not the one that started the download.
     */
    protected C2VersionUpdateDialog dialog;
    /**
     * Path last passed to startInstallApk; the dialog's install button reuses it to reopen the
     * installer.
     */
    private String apkPath;

    /**
     * Private so that getInstance's holder is the only way to obtain an instance.
     */
    private C2VersionCheckManager() {

    }

    /**
     * Holder idiom: the JVM initialises VersionCheckManagerHolder on the first call only, which
     * gives one lazily created, thread-safe instance.
     */
    public static C2VersionCheckManager getInstance() {
        return VersionCheckManagerHolder.instance;
    }

    private static class VersionCheckManagerHolder {
        private static C2VersionCheckManager instance = new C2VersionCheckManager();
    }

    /**
     * haveNewVersion(false, null) means up to date, (true, dialog) hands over a built but unshown
     * dialog, and (true, null) means a dialog is already on screen.
     */
    public interface CheckVersionBack {
        void haveNewVersion(boolean isHaveNewVersion, C2VersionUpdateDialog dialog);

        void checkVersionErr(String msg);
    }

    /**
     * 检查版本
     */
    public void checkVersion(Context context, final CheckVersionBack versionBack, String id) {

        // The request carries a list, but only this one id is sent and only the first returned
        // entry is read.
        List<String> appIds = new ArrayList<>();
        appIds.add(id);
        Map<String, Object> map = new HashMap<>(1);
        map.put("appIds", appIds);
        C2RuntimeNet.post("/mams/api/versions/releaseV2")
                .setBodyParams(map)
                .execute(new C2RuntimeCallBack<List<C2NewVersionReleaseBean>>() {
                    @Override
                    public void onSuccess(String code, List<C2NewVersionReleaseBean> data, Map<String, List<String>> respInfoMap) {
                        C2Log.d("VersionCheckManagerNew onSuccess");
                        // A null or empty result is reported as an error rather than as "no
                        // update".
                        if (data != null && data.size() > 0) {

                            final C2VersionReleaseBean appBean = C2NewVersionReleaseBean.trans2VersionBean(data.get(0), C2SystemUtils.getVersionCode(C2ApplicationWrapper.getContext()));
                            // Example: installed code 12 against server code 12 is not newer;
                            // server code 13 with an empty url also counts as no update, because
                            // there is nothing to download.
                            if (C2SystemUtils.getVersionCode(C2ApplicationWrapper.getContext()) >= appBean.getVersionCode() || TextUtils.isEmpty(appBean.getUrl())) {
                                // Stale APKs are cleared only when a callback was supplied, since
                                // the clear call sits inside this null check.
                                if (versionBack != null) {
                                    versionBack.haveNewVersion(false, null);
                                    //检测到最新版本，删去历史下载
                                    clearApkFile(context);
                                }
                                // Returning here keeps showUpdateDialog from running for an
                                // up-to-date app.
                                return;
                            }
                            // 回调出去
                            showUpdateDialog(context, appBean, versionBack);
                        } else {
                            if (versionBack != null) {
                                versionBack.checkVersionErr("data error");
                            }
                        }
                    }

                    // The server's error text is passed to the callback unchanged.
                    @Override
                    public void onError(String code, String error) {
                        super.onError(code, error);
                        C2Log.d("VersionCheckManagerNew onError code = " + code + " error = " + error);
                        if (versionBack != null) {
                            versionBack.checkVersionErr(error);
                        }
                    }
                });

    }

    /**
     * 检查版本
     */
    public void checkVersionFromJs(Context context, final CheckVersionBack versionBack, String id) {
        // Same request, version comparison and cleanup as checkVersion; only the dialog step
        // differs, going through showUpdateDialogFromJs.
        List<String> appIds = new ArrayList<>();
        appIds.add(id);
        Map<String, Object> map = new HashMap<>(1);
        map.put("appIds", appIds);
        C2RuntimeNet.post("/mams/api/versions/releaseV2")
                .setBodyParams(map)
                .execute(new C2RuntimeCallBack<List<C2NewVersionReleaseBean>>() {
                    @Override
                    public void onSuccess(String code, List<C2NewVersionReleaseBean> data, Map<String, List<String>> respInfoMap) {
                        C2Log.d("VersionCheckManagerNew onSuccess");
                        if (data != null && data.size() > 0) {
                            final C2VersionReleaseBean appBean = C2NewVersionReleaseBean.trans2VersionBean(data.get(0), C2SystemUtils.getVersionCode(C2ApplicationWrapper.getContext()));
                            if (C2SystemUtils.getVersionCode(C2ApplicationWrapper.getContext()) >= appBean.getVersionCode() || TextUtils.isEmpty(appBean.getUrl())) {
                                if (versionBack != null) {
                                    versionBack.haveNewVersion(false, null);
                                    //检测到最新版本，删去历史下载
                                    clearApkFile(context);
                                }
                                return;
                            }
                            // 回调出去
                            showUpdateDialogFromJs(context, appBean, versionBack);
                        } else {
                            if (versionBack != null) {
                                versionBack.checkVersionErr("data error");
                            }
                        }
                    }

                    @Override
                    public void onError(String code, String error) {
                        super.onError(code, error);
                        C2Log.d("VersionCheckManagerNew onError code = " + code + " error = " + error);
                        if (versionBack != null) {
                            versionBack.checkVersionErr(error);
                        }
                    }
                });

    }

    /**
     * Does nothing, and calls no callback, unless context is an Activity that is not finishing;
     * runOnUiThread lets the network callback reach it from any thread.
     */
    private void showUpdateDialog(Context context, final C2VersionReleaseBean appBean, final CheckVersionBack versionBack) {
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A dialog already on screen is not replaced, so repeated checks do not stack
                    // dialogs; the caller gets true with no dialog.
                    if (dialog != null && dialog.isShowing()) {
                        if (versionBack != null) {
                            versionBack.haveNewVersion(true, null);
                        }
                        return;
                    }
                    // A forced update (forceUpdate == 1) gets an empty negative label, which makes
                    // the dialog hide its negative button and close icon, and it also becomes
                    // non-cancelable.
                    if (dialog == null || !dialog.isShowing()) {
                        //需要更新
                        dialog = new C2VersionUpdateDialog(context)
                                .setTitle("发现新版本")
                                .setVersion("V" + appBean.getVersion())
                                .setMessage(!TextUtils.isEmpty(appBean.getUpdateInfo()) ? appBean.getUpdateInfo() : "发现新版本,是否更新")
                                .setNegative(appBean.getForceUpdate() == 1 ? "" : "不再提醒")
                                .setPositive("立即下载")
                                .cancelable(appBean.getForceUpdate() != 1)
                                .setOnClickBottomListener(new C2VersionUpdateDialog.OnClickBottomListener() {
                                    @Override
                                    public void onPositiveClick() {
                                        // Download progress and the later install call both act on
                                        // the shared dialog field.
                                        downLoadApk(context, appBean);
                                    }

                                    @Override
                                    public void onNegativeClick() {

                                    }

                                    @Override
                                    public void onInstallClick() {
                                        // Lets the user reopen the installer for the APK recorded
                                        // by startInstallApk, for example after leaving the
                                        // installer screen.
                                        startInstallApk(context, apkPath);
                                    }
                                });

                        //注意，如果Activity已经销毁，此对话框的show会出错，需将其捕获到异常，否则，应用可能在后台因此因素闪退
                        try {
                            // Rechecked because the Activity may have begun finishing between the
                            // post and this run; when a callback exists it decides whether to show
                            // the dialog, so show() is skipped here.
                            if (!((Activity) context).isFinishing()) {
                                if (versionBack != null) {
                                    versionBack.haveNewVersion(true, dialog);
                                } else {
                                    dialog.show();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        //注意，如果Activity已经销毁，此对话框的show会出错，需将其捕获到异常，否则，应用可能在后台因此因素闪退
                        try {
                            if (!((Activity) context).isFinishing()) {
                                if (versionBack != null) {
                                    versionBack.haveNewVersion(true, dialog);
                                } else {
                                    dialog.show();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            });
        }
    }

    /**
     * Unlike showUpdateDialog, this always builds a new dialog even if one is showing, and it uses
     * different button labels.
     */
    private void showUpdateDialogFromJs(Context context, final C2VersionReleaseBean appBean, final CheckVersionBack versionBack) {
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Overwrites the shared field, so later progress updates go to this dialog.
                    dialog = new C2VersionUpdateDialog(context)
                            .setTitle("发现新版本")
                            .setVersion("V" + appBean.getVersion())
                            .setMessage(!TextUtils.isEmpty(appBean.getUpdateInfo()) ? appBean.getUpdateInfo() : "发现新版本,是否更新")
                            .setNegative(appBean.getForceUpdate() == 1 ? "" : "稍后更新")
                            .setPositive("立即更新")
                            .cancelable(appBean.getForceUpdate() != 1)
                            .setOnClickBottomListener(new C2VersionUpdateDialog.OnClickBottomListener() {
                                @Override
                                public void onPositiveClick() {
                                    downLoadApk(context, appBean);
                                }

                                @Override
                                public void onNegativeClick() {

                                }

                                @Override
                                public void onInstallClick() {
                                    startInstallApk(context, apkPath);
                                }
                            });
                    //注意，如果Activity已经销毁，此对话框的show会出错，需将其捕获到异常，否则，应用可能在后台因此因素闪退
                    try {
                        // Same rule as in showUpdateDialog: a non-null callback receives the
                        // dialog instead of it being shown here.
                        if (!((Activity) context).isFinishing()) {
                            if (versionBack != null) {
                                versionBack.haveNewVersion(true, dialog);
                            } else {
                                dialog.show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });
        }
    }

    /**
     * Example: name "demo" and version code 13 give "demo13.apk"; getName() strips any directory
     * part that the name might contain.
     */
    private void downLoadApk(Context context, C2VersionReleaseBean appBean) {
        String apkName = new File(appBean.getName() + appBean.getVersionCode() + ".apk").getName();
        String apkFileName = C2AppConstant.getDownloadPath(context) + apkName;
        File file = new File(apkFileName);
        // A file already at this path skips the download and goes straight to installing.
        if (file.exists()) {
            startInstallApk(context, file.getAbsolutePath());
            return;
        }
        C2FileManager.downLoad(appBean.getUrl(), apkName, new C2DownloadListener() {
            @Override
            public void onProgress(int progress, String percent) {
                C2Log.d("downLoadApk onProgress progress = " + progress + " percent = " + percent);
                // The displayed text is rebuilt from the integer progress, so the listener's
                // percent string is only logged.
                if (dialog != null) {
                    try {
                        dialog.showDownLoadProgress(progress, progress + "%");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onComplete(boolean isFinish, File file) {
                super.onComplete(isFinish, file);
                C2Log.d("downLoadApk onComplete");
                // A null file means no APK was produced; showing the positive button again lets
                // the user retry, since a positive click hid it.
                if (file != null) {
                    startInstallApk(context, file.getAbsolutePath());
                } else if (dialog != null) {
                    dialog.getPositiveBn().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(IOException e) {
                super.onError(e);
                C2Log.d("downLoadApk onError ：" + e.getMessage());
                // Re-enables the positive button so the download can be started again.
                if (dialog != null) {
                    dialog.getPositiveBn().setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Throws NullPointerException for a null path. Shows the dialog's install button and records
     * the path first, so the user can retry even when this attempt stops early.
     */
    public void startInstallApk(Context context, String apkPath) {
        Objects.requireNonNull(apkPath);
        if (dialog != null) {
            dialog.showInstallBtn();
        }
        setApkPath(apkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File apkFile = new File(apkPath);
        try {
            // From API 24, file URIs cannot be handed to another app, so a FileProvider content
            // URI with a read grant is used; its authority is the package name plus ".provider".
            // setFlags replaces all flags, so this branch starts the installer without
            // FLAG_ACTIVITY_NEW_TASK and needs an Activity context.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri apkUri = FileProvider.getUriForFile(context, (context.getPackageName() + ".provider"), apkFile);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                // From API 26 the app must be allowed to install unknown apps; if it is not, the
                // settings page opens and the install is abandoned until it is retried.
                if (Build.VERSION.SDK_INT >= 26) {
                    boolean hasInstallPermission = context.getPackageManager().canRequestPackageInstalls();
                    if (!hasInstallPermission) {
                        // 没有安装未知来源应用的权限，跳转到设置页申请
                        Uri packageUri = Uri.parse("package:" + context.getPackageName());
                        ((Activity) context).startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri), REQUEST_PERMISSION_CODE);
                        return;
                    }
                }
            } else {
                // Before API 24 a plain file URI works, and FLAG_ACTIVITY_NEW_TASK lets a
                // non-Activity context start the installer.
                intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            // Starting only when some activity can handle the intent avoids an exception when no
            // installer is present.
            if (context.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                //注意需要判断，否则，没有安装程序且当前为后台情况下，直接使用此函数会出错
                context.startActivity(intent);
            }
        } catch (Throwable t) {
            // Any failure, including a cast of a non-Activity context or a path outside the
            // provider's roots, is printed and the install silently does not start.
            t.printStackTrace();
        }
    }

    /**
     * Also set by startInstallApk; the install button reads whatever value was stored last.
     */
    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    public String getApkPath() {
        return apkPath;
    }

    /**
     * Deletes every file whose entry returned by searchAllFiles for the download directory has a
     * "path" key; a bad entry is printed and skipped, and each delete result is ignored.
     */
    private void clearApkFile(Context context) {
        JSONArray jsonArray = FileUtils.searchAllFiles(C2AppConstant.getDownloadPath(context), ".apk");
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject.has("path")) {
                        File file = new File(jsonObject.getString("path"));
                        file.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
