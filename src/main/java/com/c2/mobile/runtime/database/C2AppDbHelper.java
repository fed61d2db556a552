/*
 * Keeps one process-wide SQLite store with two tables, micro_app and bottom_config, each holding a
 * bean serialised by Gson next to its key columns. initDb must run first: it creates the
 * SQLiteOpenHelper that the DAOs and queryFirst use, and until then helper is null. Both inner
 * DAOs write with replace-on-conflict on app_id and read back through the shared queryFirst, which
 * turns the stored JSON into the requested bean.
 */
package com.c2.mobile.runtime.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.c2.mobile.runtime.bean.C2BottomConRoomBean;
import com.c2.mobile.runtime.bean.C2MicroAppBean;
import com.google.gson.Gson;

/**
 * The runtime's database: installed micro-apps (by appId and code) and the home tab icons (by
 * appId). Each row keeps its bean as JSON next to the key columns.
 */
public class C2AppDbHelper {

    private static final C2AppDbHelper instance = new C2AppDbHelper();
    private static final Gson gson = new Gson();
    private SQLiteOpenHelper helper;
    private Context context;
    private final MicroAppDao microAppDao = new MicroAppDao();
    private final BottomConfigDao bottomConfigDao = new BottomConfigDao();

    public static C2AppDbHelper getInstance() {
        return instance;
    }

    public synchronized void initDb(Context context, String name) {
        // A second call with the same context keeps the existing helper; a different context
        // builds a new one over the same file name.
        if (helper != null && this.context == context) return;
        this.context = context;
        helper = new SQLiteOpenHelper(context, name, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE micro_app (app_id TEXT PRIMARY KEY, code TEXT, json TEXT)");
                db.execSQL("CREATE TABLE bottom_config (app_id TEXT PRIMARY KEY, json TEXT)");
            }

            // The version is fixed at 1, so an existing version-1 database never reaches this;
            // tables come only from onCreate on a new file.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public MicroAppDao getMicroAppDao() {
        return microAppDao;
    }

    public BottomConfigDao getBottomConfigDao() {
        return bottomConfigDao;
    }

    private <T> T queryFirst(String table, String column, String value, Class<T> type) {
        // A null key returns null without querying, since Android's binding of a null string
        // argument throws.
        if (value == null) return null;
        try (Cursor c = helper.getReadableDatabase().query(table, new String[]{"json"}, column + " = ?", new String[]{value}, null, null, null, "1")) {
            return c.moveToFirst() ? gson.fromJson(c.getString(0), type) : null;
        }
    }

    public class MicroAppDao {
        public void addOrUpdate(C2MicroAppBean bean) {
            ContentValues v = new ContentValues();
            v.put("app_id", bean.getAppId());
            v.put("code", bean.getCode());
            v.put("json", gson.toJson(bean));
            // app_id is the primary key, so saving a bean with a known appId replaces the whole
            // row, code included.
            helper.getWritableDatabase().insertWithOnConflict("micro_app", null, v, SQLiteDatabase.CONFLICT_REPLACE);
        }

        public C2MicroAppBean queryByAppIdFirst(String appId) {
            return queryFirst("micro_app", "app_id", appId, C2MicroAppBean.class);
        }

        /**
         * code is not unique; when several rows share a code, with no ORDER BY which one comes
         * back is up to SQLite.
         */
        public C2MicroAppBean queryByCodeFirst(String code) {
            return queryFirst("micro_app", "code", code, C2MicroAppBean.class);
        }

        public void deleteFirstByCode(String code) {
            // Deletes at most one row: the subquery picks one rowid of that code, because SQLite's
            // default DELETE takes no LIMIT.
            helper.getWritableDatabase().execSQL("DELETE FROM micro_app WHERE rowid = (SELECT rowid FROM micro_app WHERE code = ? LIMIT 1)", new Object[]{code});
        }
    }

    public class BottomConfigDao {
        public void addOrUpdate(C2BottomConRoomBean bean) {
            ContentValues v = new ContentValues();
            v.put("app_id", bean.getAppId());
            v.put("json", gson.toJson(bean));
            helper.getWritableDatabase().insertWithOnConflict("bottom_config", null, v, SQLiteDatabase.CONFLICT_REPLACE);
        }

        public C2BottomConRoomBean queryByAppIdFirst(String appId) {
            return queryFirst("bottom_config", "app_id", appId, C2BottomConRoomBean.class);
        }
    }
}
