/*
 * Acts as the process-wide holder of the data-access objects and turns per-user storage on and
 * off. login needs a non-empty userId. It initializes the persistence loader, opens the database
 * for that user, then logs in storage, and marks the center logged in only when all three steps
 * succeed. logout closes the database, logs out storage and clears the flag. The DAO getters
 * return the same instances whether or not a user is logged in.
 */
package c2.mobile.im.core.persistence;

import android.content.Context;
import android.text.TextUtils;

import c2.mobile.im.core.persistence.cache.IStorageDao;
import c2.mobile.im.core.persistence.dao.IFileDao;
import c2.mobile.im.core.persistence.dao.IMessageDao;
import c2.mobile.im.core.persistence.dao.ISessionDao;
import c2.mobile.im.core.persistence.dao.IUserDao;
import c2.mobile.im.core.persistence.database.IMDbHelper;
import c2.mobile.im.core.persistence.implement.FileDaoImpl;
import c2.mobile.im.core.persistence.implement.MessageDaoImpl;
import c2.mobile.im.core.persistence.implement.SessionDaoImpl;
import c2.mobile.im.core.persistence.implement.StorageDaoImpl;
import c2.mobile.im.core.persistence.implement.UserDaoImpl;
import c2.mobile.persistent.C2PersistentLoader;

import com.c2.mobile.log.C2Log;

/**
 * Cache 门户类
 */
public class PersistentCenter {

    /**
     * volatile so a change made by one thread is seen by others.
     */
    private volatile boolean isLogin = false;

    /**
     * Each DAO is created once with the singleton and reused across every login and logout.
     */
    private final ISessionDao mSessionDao = new SessionDaoImpl();
    private final IMessageDao mMessageDao = new MessageDaoImpl();
    private final IUserDao mUserDao = new UserDaoImpl();
    private final IStorageDao mStorageDao = new StorageDaoImpl();
    private final IFileDao mFileDao = new FileDaoImpl();

    private PersistentCenter() {
    }

    /**
     * 静态内部类实现单例模式
     *
     * @return 返回单例对象
     */
    public static PersistentCenter getInstance() {
        return CacheClientHolder.INSTANCE;
    }

    private static class CacheClientHolder {
        /**
         * Created on the first getInstance call, because the holder class is loaded only then, and
         * JVM class initialization makes this run once.
         */
        private static final PersistentCenter INSTANCE = new PersistentCenter();
    }

    /**
     * 用户登陆加载 Cache 系统
     *
     * @param context
     * @param userId  用户 id
     */
    public void login(Context context, String userId) {
        // A null or empty userId is logged and leaves the login state unchanged.
        if (TextUtils.isEmpty(userId)) {
            C2Log.e("IM-CORE CacheClient login() Fail, UserId is null");
            return;
        }
        // A second login while already logged in does nothing, even for a different userId, so
        // switching users needs logout first.
        if (!isLogin) {
            try {

                //数据库相关的设置
                C2PersistentLoader.initialize(context);
                IMDbHelper.getInstance().initDb(context, userId);

                // 存储相关的设置
                mStorageDao.login(userId);

                // Set only after every step succeeds. Any throw is logged and swallowed with the
                // flag left false, so the next login repeats all steps; steps that finished before
                // the failure are not undone.
                isLogin = true;
            } catch (Throwable e) {
                C2Log.e("IM-CORE CacheClient login Fail", e);
            }
        }
    }

    /**
     * 登出
     */
    public void logout() {
        // Calling logout while not logged in does nothing.
        if (isLogin) {
            // 关闭数据库
            IMDbHelper.getInstance().closeDb();

            // 存储相关的设置
            mStorageDao.logout();

            isLogin = false;
        }
    }

    public ISessionDao getSessionDao() {
        return mSessionDao;
    }

    public IMessageDao getMessageDao() {
        return mMessageDao;
    }

    public IUserDao getUserDao() {
        return mUserDao;
    }

    public IStorageDao getStorageDao() {
        return mStorageDao;
    }

    public IFileDao getFileDao() {
        return mFileDao;
    }

}
