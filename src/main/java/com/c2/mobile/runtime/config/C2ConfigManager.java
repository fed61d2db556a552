/*
 * Fetches client configuration from the server, keeps the parsed result as one process-wide model
 * also saved as JSON in C2PersistentLoader, and stores home bottom-bar icons in the app database.
 * checkAppConfigWithClientId is the entry point: it registers an optional listener, then starts
 * the client config request and the bottom-icon request with an empty org id. getAppConfig serves
 * the cached model and reads it back from storage while the static field is still null.
 * configuration separately requests the difference-config values for one key and hands them
 * straight to the caller's listener.
 */
package com.c2.mobile.runtime.config;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import c2.mobile.persistent.C2PersistentLoader;

import com.c2.mobile.log.C2Log;
import com.c2.mobile.runtime.auth.C2AccountManager;
import com.c2.mobile.runtime.bean.C2AppHomeConfigBean;
import com.c2.mobile.runtime.bean.C2BottomConRoomBean;
import com.c2.mobile.runtime.bean.C2ConfigurationBean;
import com.c2.mobile.runtime.bean.C2OrgBean;
import com.c2.mobile.runtime.database.C2AppDbHelper;
import com.c2.mobile.runtime.instance.C2AbsRuntimeManager;
import com.c2.mobile.runtime.net.C2RuntimeNet;
import com.c2.mobile.runtime.net.base.C2RuntimeCallBack;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class C2ConfigManager {

    /**
     * Shared by every later request; it is replaced only when a non-null listener is passed to
     * checkAppConfigWithClientId.
     */
    private C2ConfigUpdateListener configUpdateListener = null;

    private C2ConfigManager() {
    }

    //请求客户端配置
    private void requestAppConfig(String clientId) {
        // clientId travels as a query parameter here, unlike requestBottomConfig, which sends it
        // as a header.
        Map<String, Object> map = new HashMap<>();
        map.put("clientId", clientId);
        C2RuntimeNet.get("/mams/api/config").setQueryParams(map).execute(new C2RuntimeCallBack<C2AppConfigBean>() {
            @Override
            public void onSuccess(String code, C2AppConfigBean data, Map<String, List<String>> headers) {
                // Any code other than "00000", or a null body, goes to the listener's onError
                // instead of updating the model.
                if (TextUtils.equals("00000", code) && data != null) {
                    // Reuses the existing model when one is loaded, so fields not set below, such
                    // as fontSize, keep their earlier values.
                    if (appConfig == null) {
                        appConfig = new C2ConfigModel();
                    }
                    appConfig.isAnonymousUse = TextUtils.equals("1", data.getC2AnonymousUse());
                    // isWatermark is true only when the raw watermark value equals "1", while
                    // waterMark keeps that same raw string.
                    appConfig.isWatermark = TextUtils.equals("1", data.getC2ClientWatermark());
                    appConfig.waterMark = data.getC2ClientWatermark();
                    appConfig.mainColor = data.getC2MainTonal();
                    appConfig.auxiliaryColor = data.getC2AuxiliaryTonal();
                    appConfig.naviColor = data.getC2NavigationDefaultTonal();
                    appConfig.startPicture = data.getC2DefaultStartPicture();
                    appConfig.c2HomeApps = data.getC2HomeApps();
                    appConfig.c2_virtual_domain_name = data.getC2_virtual_domain_name();
                    //存储
                    C2PersistentLoader.getInstance().put("C2ConfigManager_AppConfig", new Gson().toJson(appConfig));
                    // The listener is notified only after the model and its stored JSON are
                    // updated, so it can read the new values through getAppConfig.
                    if (configUpdateListener != null) {
                        configUpdateListener.onSuccess();
                    }
                } else {
                    if (configUpdateListener != null) {
                        configUpdateListener.onError(code, "获取客户端配置出错了");
                    }
                }
            }

            @Override
            public void onError(String code, String error) {
                // The listener receives the error as given, after the base callback's own handling
                // has run.
                super.onError(code, error);
                if (configUpdateListener != null) {
                    configUpdateListener.onError(code, error);
                }
            }
        });
    }

    //请求app包含底部数据
    public void requestBottomConfig(String clientId, String orgId) {
        HashMap<String, Object> header = new HashMap<>();
        header.put("clientId", clientId);
        Map<String, Object> params = new HashMap<>(1);
        params.put("orgId", orgId);
        C2RuntimeNet.get("/mams/api/config/homeAppIcon").setQueryParams(params).setHeader(header)
                .execute(new C2RuntimeCallBack<List<C2AppHomeConfigBean>>() {
                    @Override
                    public void onSuccess(String code, List<C2AppHomeConfigBean> data, Map<String, List<String>> headers) {
                        C2Log.i("requestBottomConfig onSuccess");
                        // Each non-null entry is converted to a room bean and written with
                        // addOrUpdate; a null or empty list writes nothing.
                        if (data != null && data.size() > 0) {
                            for (int i = 0; i < data.size(); i++) {
                                C2AppHomeConfigBean item = data.get(i);
                                if (item != null) {
                                    C2BottomConRoomBean bottomConfigBean = C2AppHomeConfigBean.trans2BottomRoomBean(item);
                                    C2AppDbHelper.getInstance().getBottomConfigDao().addOrUpdate(bottomConfigBean);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String code, String error) {
                        super.onError(code, error);
                        C2Log.e("requestBottomConfig error: " + error);
                    }
                });
    }


    /**
     * This holder class creates the single manager when getInstance first touches it.
     */
    private static class C2ConfigManagerHolder {
        private static final C2ConfigManager INSTANCE = new C2ConfigManager();
    }

    public static C2ConfigManager getInstance() {
        return C2ConfigManagerHolder.INSTANCE;
    }


    public interface C2ConfigUpdateListener {
        void onSuccess();

        void onError(String errorCode, String error);
    }

    /**
     * Because it is static, the model is shared across the whole process and outlives any
     * listener; requestAppConfig writes it and getAppConfig fills it lazily.
     */
    private static C2ConfigModel appConfig;

    public C2ConfigModel getAppConfig() {
        // When the field is empty, the model is rebuilt from the JSON saved by requestAppConfig.
        // With nothing stored it returns null, and a parse failure is printed and also leaves
        // null.
        if (appConfig == null) {
            try {
                String configObj = C2PersistentLoader.getInstance().getString("C2ConfigManager_AppConfig");
                if (TextUtils.isEmpty(configObj)) {
                    return null;
                }
                appConfig = new Gson().fromJson(configObj, C2ConfigModel.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return appConfig;
    }

    /**
     * Holds the client settings and can travel as a Parcelable or Serializable; Gson also
     * round-trips it through the private fields.
     */
    public static final class C2ConfigModel implements Parcelable, Serializable {
        public static final Creator<C2ConfigModel> CREATOR = new Creator<C2ConfigModel>() {
            @Override
            public C2ConfigModel createFromParcel(Parcel in) {
                return new C2ConfigModel(in);
            }

            @Override
            public C2ConfigModel[] newArray(int size) {
                return new C2ConfigModel[size];
            }
        };
        private boolean isAnonymousUse;
        private boolean isWatermark;
        private String fontSize;
        private String waterMark;
        private String mainColor;
        private String auxiliaryColor;
        private String naviColor;
        private String startPicture;
        private String[] c2HomeApps;
        private String c2_virtual_domain_name;

        private C2ConfigModel() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them, starting with the home app
         * array; reordering either side corrupts every field after the change.
         */
        private C2ConfigModel(Parcel in) {
            c2HomeApps = in.createStringArray();
            // Each boolean travels as one byte, 1 for true and 0 for false.
            isAnonymousUse = in.readByte() != 0;
            isWatermark = in.readByte() != 0;
            waterMark = in.readString();
            mainColor = in.readString();
            auxiliaryColor = in.readString();
            naviColor = in.readString();
            startPicture = in.readString();
            fontSize = in.readString();
            c2_virtual_domain_name = in.readString();
        }

        public boolean isAnonymousUse() {
            return isAnonymousUse;
        }

        public boolean isWatermark() {
            return isWatermark;
        }

        public String getWaterMark() {
            return waterMark;
        }

        public String getMainColor() {
            return mainColor;
        }

        public String getAuxiliaryColor() {
            return auxiliaryColor;
        }

        public String getNaviColor() {
            return naviColor;
        }

        public String getStartPicture() {
            return startPicture;
        }

        public String getFontSize() {
            return fontSize;
        }


        public String[] getC2HomeApps() {
            return c2HomeApps;
        }

        public String getC2_virtual_domain_name() {
            return c2_virtual_domain_name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringArray(c2HomeApps);
            dest.writeByte((byte) (isAnonymousUse ? 1 : 0));
            dest.writeByte((byte) (isWatermark ? 1 : 0));
            dest.writeString(waterMark);
            dest.writeString(mainColor);
            dest.writeString(auxiliaryColor);
            dest.writeString(naviColor);
            dest.writeString(startPicture);
            dest.writeString(fontSize);
            dest.writeString(c2_virtual_domain_name);
        }
    }

    public interface C2ConfigurationListener {
        void onSuccess(List<C2ConfigurationBean> data);

        void onError(String errorCode, String error);
    }

    /**
     * 配置项
     */
    public void configuration(final Context context, String configKey, final C2ConfigurationListener listener) {
        // Without a runtime config no request is made, and the listener gets error code "0" at
        // once.
        if (C2AbsRuntimeManager.getInstance().c2RuntimeConfig != null) {
            HashMap<String, Object> header = new HashMap<>();
            // configKey is sent as the query parameter of the difference-config request.
            header.put("configKey", configKey);
            C2OrgBean c2OrgBean = C2AccountManager.getInstance().getCurrentOrgBean();
            String orgId = "";
            if (c2OrgBean != null) {
                orgId = c2OrgBean.getOrgId();
            }
            C2RuntimeNet.get("/mams/api/differenceConfigs/getConfigValue").setQueryParams(header).execute(new C2RuntimeCallBack<List<C2ConfigurationBean>>() {

                @Override
                public void onSuccess(String code, List<C2ConfigurationBean> data, Map<String, List<String>> headers) {
                    C2Log.i("获取配置项接口 /differenceConfigs 请求成功：code = " + code);
                    if (listener != null) {
                        // The list is handed on as received, whatever the response code, so
                        // callers must allow for null or empty data.
                        listener.onSuccess(data);
                    }
                }

                @Override
                public void onError(String code, String error) {
                    super.onError(code, error);
                    C2Log.e("获取配置项接口 /differenceConfigs 请求失败：code = " + code + " error = " + error);
                    if (listener != null) {
                        listener.onError(code, error);
                    }
                }
            });
        } else {
            if (listener != null) {
                listener.onError("0", "c2RuntimeConfig = null");
            }
        }
    }

    public void checkAppConfigWithClientId(String clientId) {
        // Runs both requests without a new listener, so any listener set earlier still receives
        // the result.
        checkAppConfigWithClientId(clientId, null);
    }

    public void checkAppConfigWithClientId(String clientId, C2ConfigUpdateListener configUpdateListener) {
        if (configUpdateListener != null) {
            this.configUpdateListener = configUpdateListener;
        }
        // The two requests start independently; the listener reports only on the client config
        // request, not on the bottom icons.
        requestAppConfig(clientId);
        //请求app包含底部数据
        requestBottomConfig(clientId, "");
    }


}
