/*
 * Contract for keeping user data as Strings. The two organisation values are saved and read
 * separately but share one delOrgData, while each of the two tokens has its own save, get and
 * delete.
 */
package com.c2.mobile.runtime.cachemanager.base;

/**
 * Storage of the signed-in user's organisations and tokens.
 */
public interface IUserStorageDao {
    void saveOrgData(String data);

    String getOrgData();

    void saveCurrentOrgData(String data);

    String getCurrentOrgData();

    void delOrgData();

    void saveAuthToken(String token);

    String getAuthToken();

    void delAuthToken();

    void saveRefreshAuthToken(String token);

    String getRefreshAuthToken();

    void delRefreshAuthToken();

    void clearAll();
}
