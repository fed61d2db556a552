/*
 * Installs, updates and looks up micro-app packages, keeping one database row per app and an
 * extracted folder per package under a shared extraction root. At startup, initPreMicroApp hashes
 * the archives bundled in the app assets and passes new or changed ones to parseApp, which unzips
 * them and writes the row. checkMicroAppUpdate and requestMicroApp post app ids to a release
 * endpoint. Depending on app type, download mode and stored version, they either save server data
 * directly or call a downloadApp variant, which checks the MD5, unzips into a per-version folder
 * and rewrites the row. The listener-taking paths end by telling the caller's listener to open a
 * web view or native page, or to report an error. Network work finishes in callbacks, so those
 * callers learn the outcome only through the listener or the database.
 */
package com.c2.mobile.runtime.app;

import android.text.TextUtils;

import com.c2.mobile.core.application.C2ApplicationWrapper;
import com.c2.mobile.core.encryption.C2MD5;
import com.c2.mobile.core.exception.C2NetWork;
import com.c2.mobile.core.util.C2SystemUtils;
import com.c2.mobile.core.util.C2ZipUtils;
import com.c2.mobile.core.util.FileUtils;
import com.c2.mobile.log.C2Log;
import com.c2.mobile.runtime.bean.C2MicroAppBean;
import com.c2.mobile.runtime.bean.C2NewVersionReleaseBean;
import com.c2.mobile.runtime.bean.C2PreMicroAppBean;
import com.c2.mobile.runtime.bean.C2VersionReleaseBean;
import com.c2.mobile.runtime.bean.C2WebViewParams;
import com.c2.mobile.runtime.config.C2ConfigManager;
import com.c2.mobile.runtime.constant.C2AppConstant;
import com.c2.mobile.runtime.database.C2AppDbHelper;
import com.c2.mobile.runtime.event.C2Event;
import com.c2.mobile.runtime.filemanager.C2FileManager;
import com.c2.mobile.runtime.instance.C2AbsRuntimeManager;
import com.c2.mobile.runtime.instance.C2RuntimeConfig;
import com.c2.mobile.runtime.net.C2RuntimeNet;
import com.c2.mobile.runtime.net.base.C2DownloadListener;
import com.c2.mobile.runtime.net.base.C2RuntimeCallBack;
import com.c2.mobile.runtime.router.C2RouterManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every method is static and the class keeps no mutable fields. All state lives in the rows
 * reached through C2AppDbHelper and in folders under C2AppConstant.getZipPath, so callers on
 * different threads share it through those stores.
 */
public class C2AppManager {
    /**
     * zip 后缀
     */
    private static final String ZIP_SUFFIX = ".zip";

    /**
     * 初始化本地预制小程序
     */
    public static void initPreMicroApp(List<C2PreMicroAppBean> c2PreMicroAppBeans) {
        // A null or empty list returns at once without logging.
        if (c2PreMicroAppBeans == null || c2PreMicroAppBeans.size() <= 0) {
            return;
        }
        C2Log.d("[-------------------------------------------------------------------\n" +
                "===> runtime 初始化预置微应用包start\n" +
                "    -------------------------------------------------------------------]");
        for (int i = 0; i < c2PreMicroAppBeans.size(); i++) {
            // Each preset runs in its own try, so a missing asset or a failed unzip or database
            // call on one preset is printed and the loop goes on to the next.
            try {
                // The row is looked up by the preset id, the same key parseApp and the message
                // branch write under.
                C2MicroAppBean appBean = C2AppDbHelper.getInstance().getMicroAppDao()
                        .queryByAppIdFirst(c2PreMicroAppBeans.get(i).getId());
                String zipName = c2PreMicroAppBeans.get(i).getFileName() + ZIP_SUFFIX;
                String zipPath = C2AppConstant.getZipPath(C2ApplicationWrapper.getContext());
                // A preset is handled as already known only when it has a database row and the
                // shared extraction root exists with at least one entry. If either is missing, the
                // else branch treats the preset as a first install, even when a row exists.
                if (appBean != null && FileUtils.checkFolderExistAndHasChild(zipPath)) {
                    //判断是否为消息管理容器
                    if (!C2AppConstant.MICRO_APP_CODE.MESSAGE_APP_CODE.equals(c2PreMicroAppBeans.get(i).getCode())) {
                        // Reached only for presets whose code is not the message app code. The MD5
                        // of the bundled archive is compared with the hash stored at the last
                        // extraction, to detect a changed preset.
                        InputStream assetStream = C2ApplicationWrapper.getContext().getAssets().open(zipName);
                        String md5Hash = C2MD5.toMD5(assetStream);
                        C2Log.i("appzip: " + zipName + " md5 db: " + appBean.getHashCode() + " === " + md5Hash);
                        // If this app's own folder is gone or empty, the preset is extracted again
                        // with no hash or version check, reusing the existing row.
                        if (!FileUtils.checkFolderExistAndHasChild(appBean.getLocalPath())) {
                            //判断缓存路径是否为空 为空直接解压预置包
                            parseApp(appBean, md5Hash, c2PreMicroAppBeans.get(i));
                        } else if ((!md5Hash.equals(appBean.getHashCode()) && !appBean.isHasUpdated()) ||
                                !md5Hash.equals(appBean.getHashCode()) && c2PreMicroAppBeans.get(i).getVersionCode() > appBean.getVersionCode()) {
                            //md5不相等且没有更新时是新的预制包需要更新
                            //或者md5不相等且本地versionCode比预制小的时候也要更新
                            C2Log.i("更新本地内置微应用包 appBean.isHasUpdated()" +
                                    " = " + appBean.isHasUpdated() +
                                    " c2PreMicroAppBeans.get(i).getVersionCode() = " +
                                    c2PreMicroAppBeans.get(i).getVersionCode() +
                                    " appBean.getVersionCode() = " + appBean.getVersionCode());
                            // Reached when the asset hash differs and either the row was never
                            // updated from the server, or the preset's versionCode is higher than
                            // the stored one. For example, a differing hash with hasUpdated true
                            // re-extracts for preset 5 against stored 4, but keeps the downloaded
                            // package for preset 4 against stored 5. The old folder, which may be
                            // a downloaded version's folder, is removed first.
                            File file = new File(appBean.getLocalPath());
                            if (file.exists()) {
                                deleteRecursively(file);
                                C2Log.i("删除 " + c2PreMicroAppBeans.get(i).getAppName() + " 的本地缓存");
                            }
                            parseApp(appBean, md5Hash, c2PreMicroAppBeans.get(i));
                        }
                    }
                } else {
                    //房间数据库首次创建，判断是否有预制模块,有的话空的预制包存入到数据库
                    C2PreMicroAppBean preApp = c2PreMicroAppBeans.get(i);
                    // A null code throws here and the catch skips this preset. The message preset
                    // ships no archive, so it becomes a row built from preset fields only, with no
                    // local path or hash set and no asset opened.
                    if (preApp.getCode().equals("message")) {
                        C2MicroAppBean messageApp = new C2MicroAppBean();
                        messageApp.setAppId(preApp.getId());
                        messageApp.setCode(preApp.getCode());
                        // Type 6 is the same value that requestMicroApp routes to a native page
                        // instead of a web view.
                        messageApp.setType(6);
                        messageApp.setAppName(preApp.getAppName());
                        messageApp.setDark(preApp.isDark());
                        messageApp.setVersionCode(preApp.getVersionCode());
                        C2AppDbHelper.getInstance().getMicroAppDao().addOrUpdate(messageApp);
                    } else {
                        // Creates the shared extraction root on first run, so it exists before
                        // parseApp unzips into a subfolder of it.
                        File file = new File(zipPath);
                        if (!file.exists()) {
                            file.mkdirs();
                            C2Log.i("创建解压文件夹 " + zipPath);
                        }
                        // The asset is hashed here, and parseApp opens it a second time for the
                        // unzip.
                        InputStream assetStream = C2ApplicationWrapper.getContext().getAssets().open(zipName);
                        String md5Hash = C2MD5.toMD5(assetStream);
                        // Passing null makes parseApp create a new row keyed by the preset id.
                        parseApp(null, md5Hash, c2PreMicroAppBeans.get(i));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        C2Log.d("[-------------------------------------------------------------------\n" +
                "===> runtime 初始化预置微应用包end\n" +
                "    -------------------------------------------------------------------]");
    }

    /**
     * 对预置微应用逻辑处理
     *
     * @param appBean            数据库中的微应用，为空时新建
     * @param assetStreamMD5Hash 预置包的md5
     * @param preApp             预置微应用配置
     * @throws Exception exception
     */
    public static void parseApp(C2MicroAppBean appBean, String assetStreamMD5Hash, C2PreMicroAppBean preApp)
            throws Exception {
        //新的压缩包解压到小程序目录
        InputStream assetStream = C2ApplicationWrapper.getContext().getAssets().open(preApp.getFileName() + ZIP_SUFFIX);
        // The target is the extraction root plus the preset file name. The same path is stored as
        // localPath, so the folder check in initPreMicroApp later looks at exactly this directory.
        String zipPath = C2AppConstant.getZipPath(C2ApplicationWrapper.getContext());
        // Extraction runs before any database write. If the unzip throws, the row stays unchanged
        // and the exception reaches the caller's catch.
        C2ZipUtils.UnZipFolder(assetStream, zipPath + File.separator + preApp.getFileName());
        // A null bean means no row exists yet, so a new one is keyed by the preset id.
        if (appBean == null) {
            appBean = new C2MicroAppBean();
            appBean.setAppId(preApp.getId());
        }
        //微应用版本信息更新
        appBean.setVersionCode(preApp.getVersionCode());
        // Version, dark flag, name, code and path are overwritten from the preset, so a row that
        // was updated from the server takes the preset values again. hasUpdated keeps whatever
        // value the row had.
        appBean.setDark(preApp.isDark());
        appBean.setLocalPath(zipPath + File.separator + preApp.getFileName());
        appBean.setAppName(preApp.getAppName());
        appBean.setCode(preApp.getCode());
        // The stored hash is the asset MD5, which initPreMicroApp compares on the next start to
        // detect a changed preset.
        appBean.setHashCode(assetStreamMD5Hash);
        appBean.setHashCode(assetStreamMD5Hash);
        // An empty or null start file or start param is stored as an empty string, never null.
        appBean.setStartFile(TextUtils.isEmpty(preApp.getStartFile()) ? "" : preApp.getStartFile());
        appBean.setStartParam(TextUtils.isEmpty(preApp.getStartParams()) ? "" : preApp.getStartParams());
        // The same call serves both a freshly created row and one read from the database.
        C2AppDbHelper.getInstance().getMicroAppDao().addOrUpdate(appBean);
    }

    /**
     * 检查微应用更新
     */
    public static void checkMicroAppUpdate() {
        // Collects the ids to ask the server about: first the preset ids that already have a
        // database row, then the home-app ids from the app config.
        List<String> appIds = new ArrayList<>();
        C2RuntimeConfig c2RuntimeConfig = C2AbsRuntimeManager.getInstance().getC2RuntimeConfig();
        // Presets with no row yet are left out of the request.
        if (c2RuntimeConfig != null && C2AbsRuntimeManager.getInstance().getC2RuntimeConfig().getC2PreMicroAppBeans() != null) {
            for (int i = 0; i < C2AbsRuntimeManager.getInstance().getC2RuntimeConfig().getC2PreMicroAppBeans().size(); i++) {
                C2MicroAppBean microApp = C2AppDbHelper.getInstance().getMicroAppDao().queryByAppIdFirst(C2AbsRuntimeManager.getInstance().getC2RuntimeConfig().getC2PreMicroAppBeans().get(i).getId());
                if (microApp != null) {
                    appIds.add(C2AbsRuntimeManager.getInstance().getC2RuntimeConfig().getC2PreMicroAppBeans().get(i).getId());
                }
            }
        }
        // Home apps are added even with no local row, and the callback's null-row branch is what
        // installs them.
        if (C2ConfigManager.getInstance().getAppConfig() != null && C2ConfigManager.getInstance().getAppConfig().getC2HomeApps() != null) {
            String[] c2HomeApps = C2ConfigManager.getInstance().getAppConfig().getC2HomeApps();
            if (c2HomeApps != null && c2HomeApps.length > 0) {
                for (String c2HomeApp : c2HomeApps) {
                    // Each id is added only once. For example, preset ids [a, b] and home apps [b,
                    // c] send [a, b, c].
                    if (!appIds.contains(c2HomeApp)) {
                        appIds.add(c2HomeApp);
                    }
                }
            }
        }
        // The request body carries a single "appIds" entry holding the whole list.
        Map<String, Object> params = new HashMap<>(1);
        params.put("appIds", appIds);
        C2Log.i("requestAppConfig appIds: " + appIds.size());
        // With no ids at all, no request is sent.
        if (appIds.size() > 0) {
            // The same endpoint as requestMicroApp, but here every returned record is processed,
            // not only the first.
            C2RuntimeNet.post("/mams/api/versions/releaseV2")
                    .setBodyParams(params)
                    .execute(new C2RuntimeCallBack<List<C2NewVersionReleaseBean>>() {
                        @Override
                        public void onSuccess(String code, List<C2NewVersionReleaseBean> newVersionReleaseBeans,
                                              Map<String, List<String>> header) {
                            C2Log.i("checkMicroAppUpdate onSuccess");
                            // A null or empty response does nothing, and no retry is scheduled.
                            if (newVersionReleaseBeans != null && newVersionReleaseBeans.size() > 0) {
                                for (int i = 0; i < newVersionReleaseBeans.size(); i++) {
                                    //获取线上小程序下载地址
                                    C2NewVersionReleaseBean newVersionReleaseBean = newVersionReleaseBeans.get(i);
                                    C2Log.i("checkMicroAppUpdate onSuccess newVersionReleaseBean.id = " + newVersionReleaseBean.id);
                                    // Each record is converted together with the host app's own
                                    // versionCode before any comparison.
                                    C2VersionReleaseBean c2VersionReleaseBean =
                                            C2NewVersionReleaseBean.
                                                    trans2VersionBean(newVersionReleaseBean,
                                                            C2SystemUtils.getVersionCode(C2ApplicationWrapper.getContext()));
                                    //判断线上连接是否和历史连接相同
                                    C2MicroAppBean dbBean = C2AppDbHelper.getInstance().getMicroAppDao().queryByAppIdFirst(c2VersionReleaseBean.getAppId());
                                    // With no local row, a record with no app details or with app
                                    // type 5 is stored straight from the server data and marked
                                    // updated, and nothing is downloaded. Any other type is
                                    // downloaded only if its download mode allows it.
                                    if (dbBean == null) {
                                        if (c2VersionReleaseBean.getApp() == null ||
                                                c2VersionReleaseBean.getApp().getType() == 5) {
                                            //应用服务 入库到数据库使用线上
                                            C2MicroAppBean appSchemeBean = C2VersionReleaseBean.trans2AppRoomBean(c2VersionReleaseBean);
                                            appSchemeBean.setHasUpdated(true);
                                            C2AppDbHelper.getInstance().getMicroAppDao().addOrUpdate(appSchemeBean);
                                        } else if (c2VersionReleaseBean.getDownloadMode() == 1 ||
                                                c2VersionReleaseBean.getDownloadMode() == 0 &&
                                                        C2NetWork.isWifiConnected(C2ApplicationWrapper.getContext())) {
                                            // Reached when the download mode is 1, or when it is 0
                                            // and Wi-Fi is connected. Because && binds tighter
                                            // than ||, the Wi-Fi check applies only to mode 0, and
                                            // any other mode skips the download.
                                            downloadApp(c2VersionReleaseBean);
                                        }
                                    } else if (c2VersionReleaseBean.getVersionCode() > dbBean.getVersionCode()) {
                                        //线上最新版本有可能是重新压缩包导致数据库存有本地路径
                                        if (!TextUtils.isEmpty(c2VersionReleaseBean.getUrl()) &&
                                                c2VersionReleaseBean.getApp() != null &&
                                                c2VersionReleaseBean.getApp().getType() != 5) {
                                            // Reached only when the server version is higher than
                                            // the stored one; equal or lower versions are ignored.
                                            // A package with a URL and app type other than 5 is
                                            // fetched under the same download-mode rule, and the
                                            // row changes only after the download and hash check
                                            // succeed.
                                            if (c2VersionReleaseBean.getDownloadMode() == 1 ||
                                                    c2VersionReleaseBean.getDownloadMode() == 0 &&
                                                            C2NetWork.isWifiConnected(C2ApplicationWrapper.getContext())) {
                                                downloadApp(c2VersionReleaseBean);
                                            }
                                        } else {
                                            // Without a URL, without app details, or for type 5,
                                            // the row is updated in place from the record, leaving
                                            // localPath and the folder untouched. For example,
                                            // stored 3 and server 4 with an empty URL only moves
                                            // the row to 4.
                                            dbBean.setHashCode(c2VersionReleaseBean.getHashCode());
                                            dbBean.setOnlineAddress(c2VersionReleaseBean.getOnlineAddress());
                                            dbBean.setVersionCode(c2VersionReleaseBean.getVersionCode());
                                            dbBean.setHasUpdated(true);
                                            dbBean.setAppName(c2VersionReleaseBean.getName());
                                            dbBean.setUrl(c2VersionReleaseBean.getUrl());
                                            dbBean.setStartFile(c2VersionReleaseBean.getStartFile());
                                            dbBean.setStartParam(c2VersionReleaseBean.getStartParam());
                                            C2AppDbHelper.getInstance().getMicroAppDao().addOrUpdate(dbBean);
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(String code, String message) {
                            // A failed request is only logged, and stored rows stay as they were.
                            super.onError(code, message);
                            C2Log.e("checkMicroAppUpdate onError  code = " + code + " error = " + message);
                        }
                    });
        }
    }

    /**
     * 请求懒加载小程序
     *
     * @param appIds        appIds
     * @param webViewParams 容器参数
     * @param listener      跳转回调
     */
    public static void requestMicroApp(List<String> appIds,
                                       C2WebViewParams webViewParams,
                                       IJumpToPageContainerListener listener) {
        // A null list reports onError at once without a request; an empty list is still sent.
        if (appIds == null) {
            C2Log.e("requestOrUpdate appIds is null");
            if (listener != null) {
                listener.onError();
            }
            return;
        }
        // The body has the same shape as in checkMicroAppUpdate.
        Map<String, Object> bodyParams = new HashMap<>(1);
        bodyParams.put("appIds", appIds);
        C2Log.i("requestAppConfig appIds: " + appIds.size());
        C2RuntimeNet.post("/mams/api/versions/releaseV2")
                .setBodyParams(bodyParams)
                .execute(new C2RuntimeCallBack<List<C2NewVersionReleaseBean>>() {
                    @Override
                    public void onSuccess(String code, List<C2NewVersionReleaseBean> newVersionReleaseBeans,
                                          Map<String, List<String>> header) {
                        // Only the first returned record is acted on; any further records are
                        // ignored.
                        if (newVersionReleaseBeans != null && newVersionReleaseBeans.size() > 0) {
                            //获取线上小程序下载地址
                            C2NewVersionReleaseBean newVersionReleaseBean = newVersionReleaseBeans.get(0);
                            C2VersionReleaseBean c2VersionReleaseBean =
                                    C2NewVersionReleaseBean.
                                            trans2VersionBean(newVersionReleaseBean,
                                                    C2SystemUtils.getVersionCode(C2ApplicationWrapper.getContext()));
                            C2Log.i("获取线上微应用 type = " + newVersionReleaseBean.type);
                            // Type 6 opens a native page. The record's URL fills the path only
                            // when the caller left it empty, the listener is told before the row
                            // is saved, and the row is stored under the record's id with an empty
                            // local path.
                            if (newVersionReleaseBean.type == 6) {
                                if (listener != null) {
                                    if (TextUtils.isEmpty(webViewParams.getPath())) {
                                        webViewParams.setPath(c2VersionReleaseBean.getUrl());
                                    }
                                    // The suffix handed to the listener is the current time in
                                    // milliseconds as a string.
                                    listener.jump2NativePage(webViewParams, String.valueOf(System.currentTimeMillis()));
                                }
                                //原生页面 服务端加到数据库
                                C2MicroAppBean appSchemeBean =
                                        C2VersionReleaseBean.trans2AppRoomBean(c2VersionReleaseBean);
                                appSchemeBean.setLocalPath("");
                                appSchemeBean.setAppId(newVersionReleaseBean.id);
                                C2AppDbHelper.getInstance().getMicroAppDao().addOrUpdate(appSchemeBean);
                                return;
                            } else if (TextUtils.isEmpty(c2VersionReleaseBean.getAppId())) {
                                // A record that is not type 6 and has no app id cannot be matched
                                // to a local row, so the listener gets onError.
                                if (listener != null) {
                                    listener.onError();
                                }
                                return;
                            }
                            //判断线上连接是否和历史连接相同
                            C2MicroAppBean dbBean = C2AppDbHelper.getInstance().getMicroAppDao().queryByAppIdFirst(c2VersionReleaseBean.getAppId());
                            // From here the branches follow checkMicroAppUpdate, but each
                            // successful outcome also opens the app. When a row exists and the
                            // server version is not higher, neither branch runs and the listener
                            // is not called.
                            if (dbBean == null) {
                                if (c2VersionReleaseBean == null ||
                                        c2VersionReleaseBean.getApp() == null ||
                                        c2VersionReleaseBean.getApp().getType() == 5) {
                                    //应用服务 入库到数据库使用线上
                                    C2MicroAppBean appSchemeBean = C2VersionReleaseBean.trans2AppRoomBean(c2VersionReleaseBean);
                                    // The server-only app is saved first. Then the caller's url,
                                    // start file and start param are kept when set and otherwise
                                    // filled from the record, and the web view opens without
                                    // animation.
                                    appSchemeBean.setHasUpdated(true);
                                    C2AppDbHelper.getInstance().getMicroAppDao().addOrUpdate(appSchemeBean);
                                    if (listener != null) {
                                        if (TextUtils.isEmpty(webViewParams.getUrl())) {
                                            webViewParams.setUrl(c2VersionReleaseBean.getUrl());
                                        }
                                        if (TextUtils.isEmpty(webViewParams.getStartFile())) {
                                            webViewParams.setStartFile(c2VersionReleaseBean.getStartFile());
                                        }
                                        if (TextUtils.isEmpty(webViewParams.getStartParam())) {
                                            webViewParams.setStartParam(c2VersionReleaseBean.getStartParam());
                                        }
                                        listener.jump2WebView(webViewParams, false, String.valueOf(System.currentTimeMillis()));
                                    }
                                } else if (c2VersionReleaseBean.getDownloadMode() == 1 ||
                                        c2VersionReleaseBean.getDownloadMode() == 0 &&
                                                C2NetWork.isWifiConnected(C2ApplicationWrapper.getContext())) {
                                    // The listener is passed along, so the download callback opens
                                    // the app once it is extracted. When the download-mode rule
                                    // fails, no download starts and the listener is not called.
                                    downloadApp(c2VersionReleaseBean, webViewParams, listener);
                                }
                            } else if (c2VersionReleaseBean.getVersionCode() > dbBean.getVersionCode()) {
                                //线上最新版本有可能是重新压缩包导致数据库存有本地路径
                                if (!TextUtils.isEmpty(c2VersionReleaseBean.getUrl()) &&
                                        c2VersionReleaseBean.getApp() != null &&
                                        c2VersionReleaseBean.getApp().getType() != 5) {
                                    if (c2VersionReleaseBean.getDownloadMode() == 1 ||
                                            c2VersionReleaseBean.getDownloadMode() == 0 &&
                                                    C2NetWork.isWifiConnected(C2ApplicationWrapper.getContext())) {
                                        // A newer package is downloaded and opened under the same
                                        // download-mode rule as a first install.
                                        downloadApp(c2VersionReleaseBean, webViewParams, listener);
                                    }
                                } else {
                                    // A newer version without a downloadable package updates the
                                    // row in place, then opens the web view with the caller's
                                    // params unchanged.
                                    dbBean.setHashCode(c2VersionReleaseBean.getHashCode());
                                    dbBean.setOnlineAddress(c2VersionReleaseBean.getOnlineAddress());
                                    dbBean.setVersionCode(c2VersionReleaseBean.getVersionCode());
                                    dbBean.setHasUpdated(true);
                                    dbBean.setUrl(c2VersionReleaseBean.getUrl());
                                    dbBean.setStartFile(c2VersionReleaseBean.getStartFile());
                                    dbBean.setStartParam(c2VersionReleaseBean.getStartParam());
                                    C2AppDbHelper.getInstance().getMicroAppDao().addOrUpdate(dbBean);
                                    if (listener != null) {
                                        listener.jump2WebView(webViewParams, false, String.valueOf(System.currentTimeMillis()));
                                    }
                                }
                            }
                        } else {
                            // A null or empty response reports onError.
                            if (listener != null) {
                                listener.onError();
                            }
                        }
                    }

                    @Override
                    public void onError(String code, String message) {
                        // Network or server failures also reach the listener as onError.
                        super.onError(code, message);
                        if (listener != null) {
                            listener.onError();
                        }
                    }
                });
    }

    /**
     * 请求原生页面
     *
     * @param appIds        appIds
     * @param webViewParams 容器参数
     * @param listener      跳转回调
     */
    @Deprecated
    public static void requestNativeApp(List<String> appIds,
                                        C2WebViewParams webViewParams,
                                        IJumpToPageContainerListener listener) {
        // Shares the request and native-page handling of requestMicroApp. For any other record
        // with an app id, it opens the web view with the caller's params unchanged, with no
        // version check, download or row update.
        if (appIds == null) {
            C2Log.e("requestOrUpdate appIds is null");
            if (listener != null) {
                listener.onError();
            }
            return;
        }
        Map<String, Object> bodyParams = new HashMap<>(1);
        bodyParams.put("appIds", appIds);
        C2Log.i("requestAppConfig appIds: " + appIds.size());
        C2RuntimeNet.post("/mams/api/versions/releaseV2")
                .setBodyParams(bodyParams)
                .execute(new C2RuntimeCallBack<List<C2NewVersionReleaseBean>>() {
                    @Override
                    public void onSuccess(String code, List<C2NewVersionReleaseBean> newVersionReleaseBeans,
                                          Map<String, List<String>> header) {
                        if (newVersionReleaseBeans != null && newVersionReleaseBeans.size() > 0) {
                            //获取线上小程序下载地址
                            C2NewVersionReleaseBean newVersionReleaseBean = newVersionReleaseBeans.get(0);
                            C2VersionReleaseBean c2VersionReleaseBean =
                                    C2NewVersionReleaseBean.
                                            trans2VersionBean(newVersionReleaseBean,
                                                    C2SystemUtils.getVersionCode(C2ApplicationWrapper.getContext()));
                            C2Log.i("获取线上微应用 type = " + newVersionReleaseBean.type);
                            // Type 6 is handled exactly as in requestMicroApp, including saving
                            // the row with an empty local path.
                            if (newVersionReleaseBean.type == 6) {
                                if (listener != null) {
                                    if (TextUtils.isEmpty(webViewParams.getPath())) {
                                        webViewParams.setPath(c2VersionReleaseBean.getUrl());
                                    }
                                    listener.jump2NativePage(webViewParams, String.valueOf(System.currentTimeMillis()));
                                }
                                //原生页面 服务端加到数据库
                                C2MicroAppBean appSchemeBean =
                                        C2VersionReleaseBean.trans2AppRoomBean(c2VersionReleaseBean);
                                appSchemeBean.setLocalPath("");
                                appSchemeBean.setAppId(newVersionReleaseBean.id);
                                C2AppDbHelper.getInstance().getMicroAppDao().addOrUpdate(appSchemeBean);
                                return;
                            } else if (TextUtils.isEmpty(c2VersionReleaseBean.getAppId())) {
                                if (listener != null) {
                                    listener.onError();
                                }
                                return;
                            }
                            // The database is not consulted, so whatever the caller put in
                            // webViewParams decides what opens.
                            if (listener != null) {
                                listener.jump2WebView(webViewParams, false, String.valueOf(System.currentTimeMillis()));
                            }
                        } else {
                            if (listener != null) {
                                listener.onError();
                            }
                        }
                    }

                    @Override
                    public void onError(String code, String message) {
                        // On this path the error goes only to the base callback, and the listener
                        // is not called.
                        super.onError(code, message);
                    }
                });
    }

    /**
     * 下载小程序
     *
     * @param c2VersionReleaseBean c2VersionReleaseBean
     */
    public static void downloadApp(C2VersionReleaseBean c2VersionReleaseBean) {
        // A null record or an empty URL returns without starting a download.
        if (c2VersionReleaseBean == null || TextUtils.isEmpty(c2VersionReleaseBean.getUrl())) {
            return;
        }
        // The archive name is app id plus versionCode plus ".zip". For example, id x12 and version
        // 7 give x127.zip. The same id-plus-version string names the extraction folder below.
        String appName = c2VersionReleaseBean.getAppId() + c2VersionReleaseBean.getVersionCode() + ".zip";
        C2Log.i("downloadApp appName = " + appName + " url = " + c2VersionReleaseBean.getUrl());
        // Everything after the download runs in C2FileManager's completion callback.
        C2FileManager.downLoad(c2VersionReleaseBean.getUrl(), appName, new C2DownloadListener() {
            @Override
            public void onComplete(boolean isSuccess, File file) {
                super.onComplete(isSuccess, file);
                if (file != null) {
                    C2Log.i("downloadApp onSuccess" + file.getAbsolutePath());
                    String absolutePath = file.getAbsolutePath();
                    try {
                        if (new File(absolutePath).length() > 0) {
                            //删除已存在的解压目录
                            String md5Hash = C2MD5.toMD5(absolutePath);
                            C2Log.i("downloadApp md5HashCode  " + md5Hash + " getHashCode: " + c2VersionReleaseBean.getHashCode());
                            if (!matchesHash(md5Hash, c2VersionReleaseBean.getHashCode())) {
                                C2Log.e("downloadApp hash mismatch appId = " + c2VersionReleaseBean.getAppId());
                                return;
                            }
                            String zipPath = C2AppConstant.getZipPath(C2ApplicationWrapper.getContext());
                            // Each version unzips into its own folder, the extraction root plus
                            // app id plus version, so the previous version's folder is not removed
                            // here. Only a leftover folder with the same name is cleared, so the
                            // unzip starts from an empty directory.
                            String newAppPath = zipPath + File.separator + c2VersionReleaseBean.getAppId() + c2VersionReleaseBean.getVersionCode();
                            File newAppFile = new File(newAppPath);
                            if (newAppFile.exists()) {
                                deleteRecursively(newAppFile);
                            }
                            //解压到app同名目录
                            C2ZipUtils.UnZipFolder(absolutePath, newAppPath);
                            //将应用的最新信息更新到数据库中
                            C2MicroAppBean dbApp = C2AppDbHelper.getInstance().getMicroAppDao().queryByAppIdFirst(c2VersionReleaseBean.getAppId());
                            // With an existing row, every package field is rewritten, including
                            // localPath pointing at the new folder. The finish_update_micro_app
                            // event with the app id is reported only in this branch.
                            if (dbApp != null) {
                                dbApp.setLocalPath(newAppPath);
                                dbApp.setHashCode(c2VersionReleaseBean.getHashCode());
                                dbApp.setOnlineAddress(c2VersionReleaseBean.getOnlineAddress());
                                dbApp.setVersionCode(c2VersionReleaseBean.getVersionCode());
                                dbApp.setHasUpdated(true);
                                dbApp.setAppName(c2VersionReleaseBean.getName());
                                dbApp.setStartFile(c2VersionReleaseBean.getStartFile());
                                dbApp.setStartParam(c2VersionReleaseBean.getStartParam());
                                dbApp.setCode(c2VersionReleaseBean.getApp().getCode());
                                C2AppDbHelper.getInstance().getMicroAppDao().addOrUpdate(dbApp);
                                //上报小程序更新
                                Map<String, Object> properties = new HashMap<>(1);
                                properties.put("aid", c2VersionReleaseBean.getAppId());
                                C2Event.event("finish_update_micro_app", properties);
                            } else {
                                //添加最新的版本到数据库中
                                C2MicroAppBean deleteBean = C2AppDbHelper.getInstance().getMicroAppDao().queryByCodeFirst(c2VersionReleaseBean.getApp().getCode());
                                // With no row for this app id, a row already holding the same app
                                // code is deleted first, so the new row takes over that code.
                                if (deleteBean != null) {
                                    C2AppDbHelper.getInstance().getMicroAppDao().deleteFirstByCode(deleteBean.getCode());
                                }
                                C2MicroAppBean appSchemeBean =
                                        C2VersionReleaseBean.trans2AppRoomBean(c2VersionReleaseBean);
                                // The row built from the record takes the new folder as its local
                                // path and is marked updated, so later preset checks leave it
                                // alone unless the preset version is higher.
                                appSchemeBean.setLocalPath(newAppPath);
                                appSchemeBean.setHasUpdated(true);
                                C2AppDbHelper.getInstance().getMicroAppDao().addOrUpdate(appSchemeBean);
                            }
                        }
                    } catch (Exception e) {
                        // Any failure in hashing, unzipping or the database writes is printed and
                        // not passed on.
                        e.printStackTrace();
                    } finally {
                        // Once a file was received, the finally block deletes the archive on every
                        // path through the try, including the mismatch return, so only the
                        // extracted folder is kept.
                        File oldZipFile = new File(absolutePath);
                        if (oldZipFile.exists()) {
                            oldZipFile.delete();
                        }
                    }
                }
            }

            // Background downloads do not report progress.
            @Override
            public void onProgress(int progress, String fraction) {}

            @Override
            public void onError(IOException exception) {
                // Download errors are only logged, and the database stays unchanged.
                super.onError(exception);
                C2Log.e("downloadApp onError: " + exception.getMessage());
            }
        });
    }

    /**
     * 下载小程序并打开
     *
     * @param c2VersionReleaseBean c2VersionReleaseBean
     * @param webViewParams        容器参数
     * @param listener             跳转回调
     */
    public static void downloadApp(C2VersionReleaseBean c2VersionReleaseBean, C2WebViewParams webViewParams,
                                   IJumpToWebContainerListener listener) {
        // Installs a package the same way as the one-argument downloadApp, then opens it. A null
        // record or an empty URL returns without calling the listener.
        if (c2VersionReleaseBean == null || TextUtils.isEmpty(c2VersionReleaseBean.getUrl())) {
            return;
        }
        String appName = c2VersionReleaseBean.getAppId() + c2VersionReleaseBean.getVersionCode() + ".zip";
        C2Log.i("downloadApp appName = " + appName + " url = " + c2VersionReleaseBean.getUrl());
        C2FileManager.downLoad(c2VersionReleaseBean.getUrl(), appName, new C2DownloadListener() {
            @Override
            public void onProgress(int progress, String fraction) {
                // Progress is only logged; the listener is not told about it.
                C2Log.d("downloadApp onProgress = " + progress + " percent = " + fraction);
            }

            @Override
            public void onComplete(boolean isSuccess, File file) {
                super.onComplete(isSuccess, file);
                if (file != null) {
                    C2Log.i("downloadApp onSuccess" + file.getAbsolutePath());
                    String absolutePath = file.getAbsolutePath();
                    try {
                        if (new File(absolutePath).length() > 0) {
                            //删除已存在的解压目录
                            String md5Hash = C2MD5.toMD5(absolutePath);
                            C2Log.i("downloadApp md5HashCode  " + md5Hash + " getHashCode: " + c2VersionReleaseBean.getHashCode());
                            // On a hash mismatch this returns without calling the listener, and
                            // the archive is still deleted in finally.
                            if (!matchesHash(md5Hash, c2VersionReleaseBean.getHashCode())) {
                                C2Log.e("downloadApp hash mismatch appId = " + c2VersionReleaseBean.getAppId());
                                return;
                            }
                            String zipPath = C2AppConstant.getZipPath(C2ApplicationWrapper.getContext());
                            String newAppPath = zipPath + File.separator + c2VersionReleaseBean.getAppId() + c2VersionReleaseBean.getVersionCode();
                            File newAppFile = new File(newAppPath);
                            if (newAppFile.exists()) {
                                deleteRecursively(newAppFile);
                            }
                            //解压到app同名目录
                            C2ZipUtils.UnZipFolder(absolutePath, newAppPath);
                            //将应用的最新信息更新到数据库中
                            C2MicroAppBean dbApp = C2AppDbHelper.getInstance().getMicroAppDao().queryByAppIdFirst(c2VersionReleaseBean.getAppId());
                            // The row handling matches the background variant: rewrite an existing
                            // row, or replace the row holding the same code.
                            if (dbApp != null) {
                                dbApp.setLocalPath(newAppPath);
                                dbApp.setHashCode(c2VersionReleaseBean.getHashCode());
                                dbApp.setOnlineAddress(c2VersionReleaseBean.getOnlineAddress());
                                dbApp.setVersionCode(c2VersionReleaseBean.getVersionCode());
                                dbApp.setHasUpdated(true);
                                dbApp.setAppName(c2VersionReleaseBean.getName());
                                dbApp.setStartFile(c2VersionReleaseBean.getStartFile());
                                dbApp.setStartParam(c2VersionReleaseBean.getStartParam());
                                dbApp.setCode(c2VersionReleaseBean.getApp().getCode());
                                C2AppDbHelper.getInstance().getMicroAppDao().addOrUpdate(dbApp);
                            } else {
                                //添加最新的版本到数据库中
                                C2MicroAppBean deleteBean = C2AppDbHelper.getInstance().getMicroAppDao().queryByCodeFirst(c2VersionReleaseBean.getApp().getCode());
                                if (deleteBean != null) {
                                    C2AppDbHelper.getInstance().getMicroAppDao().deleteFirstByCode(deleteBean.getCode());
                                }
                                C2MicroAppBean appSchemeBean =
                                        C2VersionReleaseBean.trans2AppRoomBean(c2VersionReleaseBean);
                                appSchemeBean.setLocalPath(newAppPath);
                                appSchemeBean.setHasUpdated(true);
                                C2AppDbHelper.getInstance().getMicroAppDao().addOrUpdate(appSchemeBean);
                            }
                            //上报小程序更新
                            Map<String, Object> properties = new HashMap<>(1);
                            // Unlike the background variant, the update event is reported for both
                            // the rewritten and the newly inserted row.
                            properties.put("aid", c2VersionReleaseBean.getAppId());
                            C2Event.event("finish_update_micro_app", properties);
                            // The URL is the host that C2ContainerVirtualDomainHelper returns for
                            // this app id and folder, followed by the suffix C2RouterManager
                            // builds from the caller's path and the record's start file and start
                            // param. It replaces any url the caller had set.
                            String microHost =
                                    C2ContainerVirtualDomainHelper.getInstance().
                                            queryMicroHost(c2VersionReleaseBean.getAppId(), newAppPath);
                            microHost = microHost + C2RouterManager.
                                    getSuffixUrl(true, null, webViewParams.getPath(),
                                            c2VersionReleaseBean.getStartFile(), c2VersionReleaseBean.getStartParam());
                            webViewParams.setUrl(microHost);
                            if (listener != null) {
                                // Opens with animation, unlike the paths in requestMicroApp that
                                // open an app without downloading.
                                listener.jump2WebView(webViewParams, true, String.valueOf(System.currentTimeMillis()));
                            }
                        }
                    } catch (Exception e) {
                        // Failures in hashing, unzipping, database writes or URL building report
                        // onError after being printed.
                        e.printStackTrace();
                        if (listener != null) {
                            listener.onError();
                        }
                    } finally {
                        // As in the background variant, the archive is removed on every path once
                        // a file was received.
                        File oldZipFile = new File(absolutePath);
                        if (oldZipFile.exists()) {
                            oldZipFile.delete();
                        }
                    }
                }
            }

            @Override
            public void onError(IOException exception) {
                super.onError(exception);
                // Download failures are only logged; this path does not call the listener.
                C2Log.e("downloadApp onError: " + exception.getMessage());
            }
        });
    }

    /**
     * An empty or null expected hash accepts any file. Otherwise the comparison ignores case, so
     * "ABC" matches "abc", and a null actual hash fails.
     */
    private static boolean matchesHash(String actualHash, String expectedHash) {
        if (TextUtils.isEmpty(expectedHash)) {
            return true;
        }
        return actualHash != null && actualHash.equalsIgnoreCase(expectedHash);
    }

    /**
     * Deletes depth first, so each directory is emptied before its own delete. listFiles returns
     * null for a plain file, which ends the recursion there. The results of delete are not
     * checked.
     */
    public static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /**
     * 获取所有微应用数据
     *
     * @return 微应用数据
     */
    public static JSONArray getMicroAppInfo() {
        // Builds one JSON object per preset that has a database row, with name, version name,
        // version code and app id. Home apps and other server-only apps are not listed, and a
        // missing runtime config yields an empty array.
        JSONArray microAppInfos = new JSONArray();
        C2RuntimeConfig c2RuntimeConfig = C2AbsRuntimeManager.getInstance().getC2RuntimeConfig();
        if (c2RuntimeConfig != null) {
            if (c2RuntimeConfig.getC2PreMicroAppBeans() != null && c2RuntimeConfig.getC2PreMicroAppBeans().size() > 0) {
                for (int i = 0; i < c2RuntimeConfig.getC2PreMicroAppBeans().size(); i++) {
                    C2PreMicroAppBean microApp = c2RuntimeConfig.getC2PreMicroAppBeans().get(i);
                    C2MicroAppBean appBean = C2AppDbHelper.getInstance().getMicroAppDao().queryByAppIdFirst(microApp.getId());
                    if (appBean != null) {
                        // A failed put skips only that app and keeps the others in the array.
                        try {
                            JSONObject microAppInfo = new JSONObject();
                            microAppInfo.put("name", appBean.getAppName());
                            microAppInfo.put("version", appBean.getVersionName());
                            microAppInfo.put("versionCode", appBean.getVersionCode());
                            microAppInfo.put("appId", appBean.getAppId());
                            microAppInfos.put(microAppInfo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return microAppInfos;
    }

    /**
     * zip小程序开启
     */
    public interface IJumpToWebContainerListener {
        /**
         * 开启小程序
         *
         * @param params      容器参数
         * @param isAnimation 打开时是否需要动画
         * @param suffix      后缀
         */
        void jump2WebView(C2WebViewParams params, boolean isAnimation, String suffix);

        /**
         * 出现异常
         */
        void onError();
    }

    /**
     * 开启原生小程序
     */
    public interface IJumpToNativePageListener {
        /**
         * 开启原生小程序
         *
         * @param params param
         * @param suffix 后缀
         */
        void jump2NativePage(C2WebViewParams params, String suffix);

        /**
         * 出现异常
         */
        void onError();
    }

    /**
     * 注册callBack
     */
    public interface IJumpToPageContainerListener extends IJumpToWebContainerListener {
        /**
         * 开启原生小程序
         *
         * @param params param
         * @param suffix 后缀
         */
        void jump2NativePage(C2WebViewParams params, String suffix);
    }
}
