/*
 * Stores the user's organization lists and auth tokens as strings in C2PersistentLoader, one fixed
 * key per value, behind the IUserStorageDao interface. A single instance is reached through
 * getInstance. Each save, get and delete call goes straight to the persistent store, with no
 * in-memory copy kept here.
 */
package com.c2.mobile.runtime.cachemanager;

import c2.mobile.persistent.C2PersistentLoader;

import com.c2.mobile.runtime.cachemanager.base.IUserStorageDao;

/**
 * Description    : 用户缓存信息
 */
public class C2UserStorageDaoImpl implements IUserStorageDao {

    /**
     * These strings are the stored key names; changing one leaves values saved under the old name
     * unreachable.
     */
    private static final String ORG_KEY = "org_List";
    private static final String CURRENT_ORG_KEY = "current_org_List";
    private static final String AUTH_TOKEN_KEY = "Authorization_token";
    private static final String REFRESH_TOKEN_KEY = "Authorization_refresh_token";



    private C2UserStorageDaoImpl() {
    }

    public static C2UserStorageDaoImpl getInstance() {
        return AccountManagerHolder.instance;
    }

    /**
     * The instance is created when getInstance first loads this holder class.
     */
    private static class AccountManagerHolder {
        private static C2UserStorageDaoImpl instance = new C2UserStorageDaoImpl();
    }

    @Override
    public void saveOrgData(String data) {
        C2PersistentLoader.getInstance().put(ORG_KEY, data);
    }

    @Override
    public String getOrgData() {
        return C2PersistentLoader.getInstance().getString(ORG_KEY);
    }


    /**
     * 保存当前选中机构
     */
    @Override
    public void saveCurrentOrgData(String data) {
        C2PersistentLoader.getInstance().put(CURRENT_ORG_KEY, data);
    }

    @Override
    public String getCurrentOrgData() {
        return C2PersistentLoader.getInstance().getString(CURRENT_ORG_KEY);
    }

    @Override
    public void delOrgData() {
        C2PersistentLoader.getInstance().remove(ORG_KEY);
    }

    @Override
    public void saveAuthToken(String token) {
        C2PersistentLoader.getInstance().put(AUTH_TOKEN_KEY, token);
    }

    @Override
    public String getAuthToken() {
        return C2PersistentLoader.getInstance().getString(AUTH_TOKEN_KEY);
    }

    @Override
    public void delAuthToken() {
        C2PersistentLoader.getInstance().remove(AUTH_TOKEN_KEY);
    }

    @Override
    public void saveRefreshAuthToken(String token) {
        C2PersistentLoader.getInstance().put(REFRESH_TOKEN_KEY, token);
    }

    @Override
    public String getRefreshAuthToken() {
        return C2PersistentLoader.getInstance().getString(REFRESH_TOKEN_KEY);
    }

    @Override
    public void delRefreshAuthToken() {
        C2PersistentLoader.getInstance().remove(REFRESH_TOKEN_KEY);
    }

    @Override
    public void clearAll() {
        C2PersistentLoader.getInstance().remove(ORG_KEY);
        C2PersistentLoader.getInstance().remove(CURRENT_ORG_KEY);
        C2PersistentLoader.getInstance().remove(AUTH_TOKEN_KEY);
        C2PersistentLoader.getInstance().remove(REFRESH_TOKEN_KEY);
        C2PersistentLoader.getInstance().remove("c2.mobile.msgc2_device_info");
        C2PersistentLoader.getInstance().remove("c2.mobile.msgapp_device_jws");
    }

}
