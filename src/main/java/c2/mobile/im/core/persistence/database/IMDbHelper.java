package c2.mobile.im.core.persistence.database;

import android.content.Context;

import c2.mobile.im.core.persistence.database.dao.FileDao;
import c2.mobile.im.core.persistence.database.dao.MessageDao;
import c2.mobile.im.core.persistence.database.dao.RelationDao;
import c2.mobile.im.core.persistence.database.dao.SessionDao;
import c2.mobile.im.core.persistence.database.dao.UserDao;

/**
 * 当前登录用户的数据库：登录时按用户打开（每个用户一个数据库文件），登出时关闭。
 * 未打开时获取 dao 抛出 IllegalStateException。
 */
public class IMDbHelper {

    private static final IMDbHelper INSTANCE = new IMDbHelper();

    private volatile IMDatabase database;

    public static IMDbHelper getInstance() {
        return INSTANCE;
    }

    public synchronized void initDb(Context context, String userId) {
        closeDb();
        database = IMDatabase.getInstance(context, "im_core_" + userId + ".db");
    }

    public synchronized void closeDb() {
        IMDatabase db = database;
        database = null;
        if (db != null) {
            // An open under way on another thread (a read) holds the open helper's lock, then waits
            // for Room's close lock, which Room's close takes before the open helper's: the open is
            // let finish (or made) first, so the close never waits on it while holding the other.
            db.getOpenHelper().getWritableDatabase();
        }
        IMDatabase.onDestory();
    }

    private IMDatabase db() {
        IMDatabase db = database;
        if (db == null) {
            throw new IllegalStateException("IM database is not open, login first");
        }
        return db;
    }

    public MessageDao getMessageDao() {
        return db().getMessageDao();
    }

    public SessionDao getSessionDao() {
        return db().getSessionDao();
    }

    public UserDao getUserDao() {
        return db().getUserDao();
    }

    public RelationDao getRelationDao() {
        return db().getRelationDao();
    }

    public FileDao getFileDao() {
        return db().getFileDao();
    }
}
