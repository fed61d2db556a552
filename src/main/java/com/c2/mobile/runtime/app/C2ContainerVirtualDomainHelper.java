/*
 * Builds the address a micro app's web content is loaded from, and answers host and MIME-type
 * questions while that content is served. `init` must run first: it stores the appId-to-host map,
 * the fallback gateway and the SSL and virtual-domain switches, and every other method reads them.
 * `queryMicroHost` picks a host from the map, or from `getGateway`, which prefers a configured
 * virtual domain name and caches the config until `clearState`. `currentMicroLocalPath` checks the
 * micro app database and the file system for an installed start file.
 */
package com.c2.mobile.runtime.app;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.c2.mobile.core.util.FileUtils;
import com.c2.mobile.log.C2Log;
import com.c2.mobile.runtime.bean.C2MicroAppBean;
import com.c2.mobile.runtime.config.C2ConfigManager;
import com.c2.mobile.runtime.database.C2AppDbHelper;
import com.c2.mobile.runtime.stack.C2AppStackManager;

import java.util.Map;
import java.util.Objects;

/**
 * Description: 安全域名处理
 */
public class C2ContainerVirtualDomainHelper {

    private C2ConfigManager.C2ConfigModel configModel;

    private Map<String, String> map;

    private boolean needSSL;

    private String gateway;

    private boolean openVirtualDomain;

    private C2ContainerVirtualDomainHelper() {

    }

    /**
     * Holder idiom: the JVM creates the single instance when `getInstance` first touches this
     * class, and class initialisation makes that creation thread-safe.
     */
    private static class C2ContainerVirtualDomainHolder {
        private static C2ContainerVirtualDomainHelper instance = new C2ContainerVirtualDomainHelper();
    }

    public static C2ContainerVirtualDomainHelper getInstance() {
        return C2ContainerVirtualDomainHolder.instance;
    }

    public void init(Map<String,String> map, String gateway, boolean isSSL, boolean openVirtualDomain) {
        // A null map throws here, so the map can only be null before `init` has been called.
        this.map = Objects.requireNonNull(map);
        this.needSSL = isSSL;
        this.gateway = gateway;
        this.openVirtualDomain = openVirtualDomain;
    }

    /**
     * Compares against the map's values (hosts), not its appId keys, so a host passes if any app
     * is mapped to it.
     */
    public boolean isCurrentMicroHostWhite(String host){
        if(checkDataNotNull()){
            return map.containsValue(host);
        }
        C2Log.d("isCurrentMicroHostWhite whiteHosts is null");
        return false;
    }

    public String queryMicroHost(String appId, String localPath) {
        String microUrl;
        if(!openVirtualDomain){
            microUrl="file:"+localPath;
        }else {
            // Only true before `init`, because `init` rejects a null map.
            if (!checkDataNotNull()) {
                microUrl = needSSL ? "https://" + getGateway() + String.format("/%s", appId) : "http://" + getGateway() + String.format("/%s", appId);
            } else {
                if (map.containsKey(appId)) {
                    microUrl = needSSL ? "https://" + map.get(appId) + String.format("/%s", appId) : "http://" + map.get(appId) + String.format("/%s", appId);
                } else {
                    // 没有配置，默认使用网关地址
                    microUrl = needSSL ? "https://" + getGateway() + String.format("/%s", appId) : "http://" + getGateway() + String.format("/%s", appId);
                }
            }
        }
        return microUrl;
    }

    public String currentMicroLocalPath(String currentAppId){
        // Stays null unless a current app exists, a database row exists for the given appId, and
        // its start file is on disk.
        String path = null;// 没有currentApp
        // The existence of a current app is checked, but the row is looked up by the
        // `currentAppId` argument, not by the current app.
        if(C2AppStackManager.getInstance().getCurrentMicroApp() != null){
            C2MicroAppBean c2MicroAppBean = C2AppDbHelper.getInstance().getMicroAppDao().queryByAppIdFirst(currentAppId);
            if(c2MicroAppBean != null){
                String startFile;
                // Normalises the start file to begin with "/", e.g. "main.html" becomes
                // "/main.html"; an empty value falls back to "/index.html".
                if (!TextUtils.isEmpty(c2MicroAppBean.getStartFile())) {
                    if (c2MicroAppBean.getStartFile().startsWith("/")) {
                        startFile = c2MicroAppBean.getStartFile();
                    } else {
                        startFile = "/" + c2MicroAppBean.getStartFile();
                    }
                } else {
                    startFile = "/index.html";
                }
                // Only the directory is returned, and only after the start file is confirmed
                // inside it.
                if(FileUtils.checkFileExist(c2MicroAppBean.getLocalPath()+startFile)){
                    path = c2MicroAppBean.getLocalPath();
                }else{
                    C2Log.d("isCurrentMicroHaveLocalPath path = "+c2MicroAppBean.getLocalPath() + startFile);
                }
            }else {
                C2Log.d("isCurrentMicroHaveLocalPath no database");
            }
        }else {
            C2Log.d("isCurrentMicroHaveLocalPath no currentApp");
        }
        return path;
    }

    public String getMimeType(String suffix) {
        // An empty or null suffix is treated as HTML.
        if (TextUtils.isEmpty(suffix))
            return "text/html";
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        // `getMimeTypeFromExtension` returns null for an extension it does not know, and that null
        // is returned to the caller.
        String mimeType = mimeTypeMap.getMimeTypeFromExtension(suffix);
        C2Log.d("文件类型： suffix " + suffix + "  mimeType " + mimeType);
        return mimeType;
    }

    private boolean checkDataNotNull() {
        return map != null ;
    }

    public String getGateway() {
        // 配置缓存，调用 clearState 后重新读取
        if (configModel == null) {
            configModel = C2ConfigManager.getInstance().getAppConfig();
        }
        C2ConfigManager.C2ConfigModel c2ConfigModel = configModel;
        // A non-empty virtual domain name from the cached config wins. Otherwise the gateway
        // passed to `init` is used, which is also the value if the config is null.
        return c2ConfigModel != null && !TextUtils.isEmpty(c2ConfigModel.getC2_virtual_domain_name()) ? c2ConfigModel.getC2_virtual_domain_name() : gateway;
    }

    /**
     * Always the gateway from `init`, ignoring any configured virtual domain name.
     */
    public String getDefaultGetWay() {
        return gateway;
    }

    public boolean isOpenVirtualDomain() {
        return openVirtualDomain;
    }

    /**
     * Forces the next `getGateway` call to re-read the app config.
     */
    public void clearState() {
        configModel = null;
    }

    @Deprecated
    public String getCurrentMicroLocalPath(){
        return null;
    }

    @Deprecated
    public void currentMicroHaveUpdate(){
    }
}
