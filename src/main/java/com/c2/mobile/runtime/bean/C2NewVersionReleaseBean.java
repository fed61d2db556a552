/*
 * Models an app release returned by the server, with its list of versions, and picks the version
 * that suits the running Android build. trans2VersionBean copies the app fields into a
 * C2AppItemBean and sorts the versions by versionCode from highest to lowest. It then takes the
 * first version whose Android range admits the current version code and copies its download, start
 * and update fields into a C2VersionReleaseBean.
 */
package com.c2.mobile.runtime.bean;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class C2NewVersionReleaseBean implements Serializable {

    /**
     * androidMinVersionCode	最低支持 Android 版本号
     * androidMaxVersionCode	最高支持 Android 版本号
     * userId	创建人用户ID
     * releaseType	发版类型
     * userName	创建人用户名称
     * name	版本号 "1.10.0"
     * versionCode	版本号 100000
     * url	包下载地址
     * updateInfo	升级说明
     * startFile	启动文件
     * startParam	启动参数
     * createdAt	创建时间
     * hashCode	文件 hashcode
     * onlineAddress	在线地址
     * iosMinVersionCode	最低支持 ios 版本号
     * iosMaxVersionCode	最高支持 ios 版本号
     * versionConfig	发布配置
     */

    public String id;
    public String code;
    public String bundleId;
    public String clientId;
    public String name;
    public String tenantId;
    public String userId;
    public String creatorName;
    public String details;
    public String sysUrl;
    public String apiKey;
    public String tenantName;
    public String available;
    public String intro;
    public String security;
    public String iconPath;
    public String selectedIcon;
    public String unselectedIcon;
    public String previewPath;
    public int type;
    public int source;
    public int status;
    public int permission;
    public int level;
    public long createdAt;
    public long updatedAt;
    /**
     * After trans2VersionBean runs, this list is left in descending versionCode order, because the
     * sort works on this list itself.
     */
    public List<VersionsBean> versions;


    /**
     * Returns null only when bean is null; otherwise the result always carries the app item, and
     * when no version matches, the version fields stay unset.
     */
    public static C2VersionReleaseBean trans2VersionBean(C2NewVersionReleaseBean bean, int curVersionCode) {
        C2VersionReleaseBean versionReleaseBean = null;
        if (bean != null) {
            versionReleaseBean = new C2VersionReleaseBean();
            versionReleaseBean.setName(bean.name);
            C2AppItemBean appItemBean = new C2AppItemBean();
            appItemBean.setCode(bean.code);
            appItemBean.setType(bean.type);
            appItemBean.setName(bean.name);
            if (bean.versions != null && bean.versions.size() > 0) {
                List<VersionsBean> sortVersions = sortByDesc(bean.versions);
                for (int i = 0; i < sortVersions.size(); i++) {
                    VersionsBean item = sortVersions.get(i);
                    if (item != null) {
                        // This is set for every non-null item examined, so when nothing matches,
                        // the app id comes from the last non-null version in the list.
                        versionReleaseBean.setAppId(item.appId);
                        // A version fits when both bounds keep the -1 default, or when the minimum
                        // is at most curVersionCode and the maximum is either 0 or below (no upper
                        // limit) or at least curVersionCode; with curVersionCode 120, min 100 and
                        // max 0 fits, while min 100 and max 110 does not.
                        if ((item.androidMinVersionCode < 0 && item.androidMaxVersionCode < 0) || (item.androidMinVersionCode <= curVersionCode && (item.androidMaxVersionCode <= 0 || item.androidMaxVersionCode >= curVersionCode))) { //该版本支持
                            versionReleaseBean.setVersionCode(item.versionCode);
                            versionReleaseBean.setStartFile(item.startFile);
                            versionReleaseBean.setStartParam(item.startParam);
                            versionReleaseBean.setUrl(item.url);
                            versionReleaseBean.setHashCode(item.hashCode);
                            versionReleaseBean.setOnlineAddress(item.onlineAddress);
                            versionReleaseBean.setUpdateInfo(item.updateInfo);
                            versionReleaseBean.setVersion(item.name);
                            if (item.versionConfig != null) {
                                versionReleaseBean.setDownloadMode(item.versionConfig.downloadMode);
                                versionReleaseBean.setForceUpdate(item.versionConfig.forceUpdate);
                            }
                            // Stops at the first fit, which after the descending sort is the
                            // highest supported versionCode.
                            break;
                        }
                    }
                }
            }
            versionReleaseBean.setApp(appItemBean);
        }
        return versionReleaseBean;
    }

    /**
     * Sorts the given list in place with Collections.sort, which is stable, so equal versionCodes
     * keep their order; the same list object is returned.
     */
    private static List<VersionsBean> sortByDesc(List<VersionsBean> versionsBeans) {
        Collections.sort(versionsBeans, new Comparator<VersionsBean>() { //降序排序
            @Override
            public int compare(VersionsBean o1, VersionsBean o2) {
                if (o1.versionCode > o2.versionCode) {
                    return -1;
                } else if (o1.versionCode == o2.versionCode) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });
        return versionsBeans;
    }


    public static class VersionsBean implements Serializable {

        public String id;
        public String userId;
        public String releaseType;
        public String appId;
        public String name;
        public String userName;
        public String url;
        public String onlineAddress;
        public String updateInfo;
        public String startFile;
        public String startParam;
        public String hashCode;
        public String applyCore;
        public String iosMinVersionCode;
        public String iosMaxVersionCode;
        public long createdAt;
        public String updatedAt;
        /**
         * Both bounds start at -1, so a bound absent from the parsed data keeps -1, and a version
         * with both bounds at -1 is treated as unrestricted.
         */
        public int androidMinVersionCode = -1;
        public int androidMaxVersionCode = -1;
        public int versionCode;
        public VersionConfigBean versionConfig;
        public String app;


        public static class VersionConfigBean implements Serializable {

            public String id;
            public String versionId;
            public String appId;
            public String remoteUrl;
            public String grayUsers;
            public String grayEndTime;
            public String grayHz;
            public String developerModel;
            public String developerUserId;
            public String operationId;
            public String operationName;
            public String runVersionId;
            public String publishAt;
            public String runUpdatedAt;
            public String strategyVersionId;
            public String strategyUpdateAt;
            public String grayTotle;
            public String grayUser;
            public String installMode;
            public String updatedAt;
            public long createdAt;
            public int publishStrategy;
            /**
             * Copied onto the release bean together with forceUpdate, and only when the chosen
             * version has a versionConfig.
             */
            public int downloadMode;
            public int forceUpdate;
        }
    }
}
