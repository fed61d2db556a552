/*
 * Room database over five tables and two views, with converters for JSON objects and string lists,
 * kept as one process-wide instance. getInstance builds that instance and onDestory closes it. The
 * schema is at version 9. The 8-to-9 step is declared as an auto migration with an empty spec, and
 * MIGRATION_6_7 holds hand-written SQL for the 6-to-7 step. The abstract getters give each table
 * group its own DAO from this database.
 */
package c2.mobile.im.core.persistence.database;

import android.content.Context;

import androidx.room.AutoMigration;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import c2.mobile.im.core.persistence.database.dao.FileDao;
import c2.mobile.im.core.persistence.database.dao.MessageDao;
import c2.mobile.im.core.persistence.database.dao.RelationDao;
import c2.mobile.im.core.persistence.database.dao.SessionDao;
import c2.mobile.im.core.persistence.database.dao.UserDao;
import c2.mobile.im.core.persistence.database.converter.JsonObjectConverter;
import c2.mobile.im.core.persistence.database.converter.StringListConverter;
import c2.mobile.im.core.persistence.database.table.FileTable;
import c2.mobile.im.core.persistence.database.table.MessageTable;
import c2.mobile.im.core.persistence.database.table.RelationTable;
import c2.mobile.im.core.persistence.database.table.SessionTable;
import c2.mobile.im.core.persistence.database.table.UserTable;
import c2.mobile.im.core.persistence.database.view.LastMessageEntity;
import c2.mobile.im.core.persistence.database.view.MemberEntity;

import com.c2.mobile.log.C2Log;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

/**
 * 数据库入口
 * 新增表，修改表结构，删除表，修改表名等进行版本升级需要添加MIGRATION
 * 也可使用{@link RoomDatabase.Builder#fallbackToDestructiveMigration()}，但是有数据丢失风险。
 */
@Database(entities = {MessageTable.class, SessionTable.class, RelationTable.class, UserTable.class, FileTable.class},
        views = {LastMessageEntity.class, MemberEntity.class},
        version = 9,
        autoMigrations = {@AutoMigration(from = 8, to = 9, spec = IMDatabase.MyAutoMigration.class)})
@TypeConverters({JsonObjectConverter.class, StringListConverter.class})
public abstract class IMDatabase extends RoomDatabase {

    // 版本6到7的迁移
    static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        // The views are dropped first because they select from tables that are dropped and renamed
        // below. They are recreated last so they bind to the final tables and can read the new ban
        // and speak columns.
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            //先删除再新增吧
            database.execSQL("DROP VIEW MemberEntity");
            database.execSQL("DROP VIEW LastMessageEntity");
            // These four ADD COLUMN steps give existing rows 0. The relations rebuild below does
            // not copy them, so they end at their default of 0 either way.
            database.execSQL("ALTER TABLE `relations_table` "
                    + "ADD COLUMN `bannedAt` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE `relations_table` "
                    + "ADD COLUMN `toSpeak` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE `relations_table` "
                    + "ADD COLUMN `bannedSpeak` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE `relations_table` "
                    + "ADD COLUMN `speakAt` INTEGER NOT NULL DEFAULT 0");

            // SQLite cannot change a column default in place, so the table is copied into a new
            // one that declares sn with default '' and then renamed over the old name.
            database.execSQL("CREATE TABLE IF NOT EXISTS `_new_users_table` (`id` TEXT NOT NULL,"
                            + " `createTime` INTEGER NOT NULL, `sex` INTEGER NOT NULL, `nickname` TEXT, `remarks` TEXT, `avatar` TEXT, "
                            + "`sn` TEXT DEFAULT '', PRIMARY KEY(`id`))");
            database.execSQL(
                    "INSERT INTO `_new_users_table` (`createTime`,`sex`,`nickname`,`id`,`avatar`,"
                            + "`sn`,`remarks`) SELECT `createTime`,`sex`,`nickname`,`id`,`avatar`,"
                            + "`sn`,`remarks` FROM `users_table`");
            database.execSQL("DROP TABLE `users_table`");
            database.execSQL(
                    "ALTER TABLE `_new_users_table` RENAME TO `users_table`");

            // The composite primary key allows one row per member per session. A duplicate
            // sessionId and userId pair in the old table makes the INSERT below fail.
            database.execSQL("CREATE TABLE IF NOT EXISTS `_new_relations_table` (`sessionId` TEXT NOT NULL,"
                            + " `userId` TEXT NOT NULL, `createTime` INTEGER NOT NULL, "
                            + "`groupName` TEXT DEFAULT '', `role` TEXT DEFAULT '', `bannedSpeak` INTEGER NOT NULL DEFAULT 0, "
                            + "`bannedAt` INTEGER NOT NULL DEFAULT 0, "
                            + "`toSpeak` INTEGER NOT NULL DEFAULT 0, "
                            + "`speakAt` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`sessionId`, `userId`))");
            database.execSQL(
                    "INSERT INTO `_new_relations_table` (`groupName`,`role`,`createTime`,`sessionId`,"
                            + "`userId`) SELECT `groupName`,`role`,`createTime`,`sessionId`,"
                            + "`userId` FROM `relations_table`");
            database.execSQL("DROP TABLE `relations_table`");
            database.execSQL(
                    "ALTER TABLE `_new_relations_table` RENAME TO `relations_table`");
            // The left join keeps members who have no users_table row. ifnull turns their missing
            // nickname, remarks and avatar into '', while sn stays null.
            database.execSQL(
                    "CREATE VIEW `MemberEntity` AS select A.sessionId,A.createTime,A.userId,ifnull"
                            + "(B.nickname,'') as nickname,ifnull(B.remarks,'') as remarks,ifnull(A"
                            + ".groupName,'') as groupName,ifnull(B.avatar,'') as avatar,A"
                            + ".role,B.sn,A.bannedSpeak,A.bannedAt,A.toSpeak,A.speakAt from "
                            + "relations_table as A left join users_table as B on A.userId = B.id");
            // Rows in state 2 are left out, and the rest are grouped by session. The seq column is
            // the largest seq in the session, taken by max over the whole group.
            database.execSQL(
                    "CREATE VIEW `LastMessageEntity` AS select A.id,A.createTime,A"
                            + ".senderUserId,A.sessionId,max(A.seq) as seq, A"
                            + ".state,A.type,A.read, A"
                            + ".unRead,A.atUserIds,A.atAll,A.cite,A.content from messages_table as"
                            + " A  where state != 2 group by sessionId having max(createTime) =="
                            + " createTime");
        }
    };

    //加密key
    private static final char[] PASSWORD = "DB_PASSWORD_PLACEHOLDER".toCharArray();
    //加密
    private static final SupportFactory FACTORY =
            new SupportFactory(SQLiteDatabase.getBytes(PASSWORD));

    //单例模式
    private static volatile IMDatabase INSTANCE;

    /**
     * 获取数据库单例
     */
    public static IMDatabase getInstance(Context context, String dbName) {
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both passed the outer check from building twice, and volatile publishes the
        // finished instance to other threads. context and dbName matter only on the first build;
        // later calls return that instance whatever name they pass.
        if (INSTANCE == null) {
            synchronized (IMDatabase.class) {
                if (INSTANCE == null) {
                    // The application context keeps the singleton from holding an Activity. With
                    // fallbackToDestructiveMigration, Room drops and recreates the tables when it
                    // has no migration path from the file's version, so stored data is lost.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            IMDatabase.class, dbName)
                            .fallbackToDestructiveMigration()
                            .addCallback(new RoomDatabase.Callback() {
                                // onCreate runs only when the database file is first created, and
                                // onOpen runs on every open. Both only log after the base call.
                                @Override
                                public void onCreate(SupportSQLiteDatabase db) {
                                    super.onCreate(db);
                                    C2Log.d("IM-CORE DB onCreate()");
                                }

                                @Override
                                public void onOpen(SupportSQLiteDatabase db) {
                                    super.onOpen(db);
                                    C2Log.d("IM-CORE DB onOpen()");
                                }
                            })
                            .build();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 获取文件操作dao
     */
    public abstract FileDao getFileDao();

    /**
     * 获取消息相关dao
     */
    public abstract MessageDao getMessageDao();

    /**
     * 获取用户关系相关dao
     */
    public abstract RelationDao getRelationDao();

    /**
     * 获取用户相关dao
     */
    public abstract UserDao getUserDao();

    /**
     * 获取对话相关dao
     */
    public abstract SessionDao getSessionDao();

    /**
     * 销毁单例
     */
    public static void onDestory() {
        // close is called only on an open instance. INSTANCE is cleared in all cases, so the next
        // getInstance builds anew, possibly under another name.
        if (INSTANCE != null && INSTANCE.isOpen()) {
            INSTANCE.close();
        }
        INSTANCE = null;
    }

    // The spec adds nothing, so its default onPostMigrate does no extra work after the 8-to-9 SQL.
    static class MyAutoMigration implements AutoMigrationSpec{

    }
}
