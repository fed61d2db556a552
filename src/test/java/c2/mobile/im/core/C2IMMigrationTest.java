/*
 * Builds a schema 8 database by hand at the path the client opens for u1, with one row each in the
 * session, user, relation and message tables, then logs in and reads those rows back through the
 * managers. The file must exist at version 8 before login, so that opening it at login runs the
 * upgrade from 8 to 9. The assertions show that a member's group name and nickname, a session's
 * reminder value and a message's read flag survive the upgrade. SQLite access here goes straight
 * through the Android database class, independent of the client's own data layer.
 */
package c2.mobile.im.core;

import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.session.C2Session;
import c2.mobile.im.core.model.user.C2Member;
import c2.server.ServiceHost;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static c2.mobile.im.core.ImRun.*;
import static org.junit.Assert.assertEquals;

/** The database: one left by the previous version (schema 8) goes through the 8 to 9 migration at login. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ServiceHost.class)
public class C2IMMigrationTest {

    @BeforeClass
    public static void start() throws Exception {
        startServers();
    }

    @AfterClass
    public static void stop() {
        stopServers();
    }

    /** A database left by the previous version (schema 8) is migrated to 9 on login; its rows stay readable. */
    @Test
    public void aVersion8DatabaseIsMigrated() throws Exception {
        // Same file name the client uses for u1, so login opens this database instead of creating
        // a new one.
        java.io.File file = org.robolectric.RuntimeEnvironment.getApplication().getDatabasePath("im_core_u1.db");
        // The databases directory may not exist yet on a fresh application, and opening the file
        // would fail without it.
        file.getParentFile().mkdirs();
        // The try-with-resources closes this handle before login opens the same file.
        try (android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(file, null)) {
            db.execSQL("CREATE TABLE users_table (id TEXT NOT NULL, createTime INTEGER NOT NULL, sex INTEGER NOT NULL, nickname TEXT, remarks TEXT, avatar TEXT, sn TEXT DEFAULT '', PRIMARY KEY(id))");
            db.execSQL("CREATE TABLE relations_table (sessionId TEXT NOT NULL, userId TEXT NOT NULL, createTime INTEGER NOT NULL, groupName TEXT DEFAULT '', role TEXT DEFAULT '', bannedSpeak INTEGER NOT NULL DEFAULT 0, bannedAt INTEGER NOT NULL DEFAULT 0, toSpeak INTEGER NOT NULL DEFAULT 0, speakAt INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(sessionId, userId))");
            db.execSQL("CREATE TABLE messages_table (id TEXT NOT NULL, createTime INTEGER NOT NULL, senderUserId TEXT, sessionId TEXT, state INTEGER NOT NULL, type TEXT, seq INTEGER NOT NULL, read INTEGER NOT NULL, unRead INTEGER NOT NULL, atUserIds TEXT, atAll INTEGER NOT NULL, cite TEXT, content TEXT, PRIMARY KEY(id))");
            db.execSQL("CREATE TABLE sessions_table (id TEXT NOT NULL, creatorId TEXT, templateCode TEXT, type TEXT, name TEXT, icon TEXT, createTime INTEGER NOT NULL, updateTime INTEGER NOT NULL, unread INTEGER NOT NULL, bannel INTEGER NOT NULL, isTop INTEGER NOT NULL, isNoDisturb INTEGER NOT NULL, remind TEXT, atAll INTEGER NOT NULL, ext TEXT, seq INTEGER NOT NULL, state INTEGER NOT NULL, PRIMARY KEY(id))");
            db.execSQL("CREATE TABLE tb_file (id TEXT NOT NULL, file_path TEXT NOT NULL, file_url TEXT NOT NULL, file_size INTEGER NOT NULL, file_name TEXT NOT NULL, file_type TEXT NOT NULL, PRIMARY KEY(id))");
            db.execSQL("CREATE VIEW MemberEntity AS select A.sessionId,A.userId from relations_table as A");
            db.execSQL("CREATE VIEW LastMessageEntity AS select A.id from messages_table as A");
            // The thirteenth value, 'm1', sits in the remind column; after migration it is read
            // back as the session's at-message ids.
            db.execSQL("INSERT INTO sessions_table VALUES ('old','u2','','P2G','Old group','',1,2,0,0,0,0,'m1',0,'',1,0)");
            db.execSQL("INSERT INTO users_table VALUES ('u2',1,0,'Bob','','','u2')");
            // The relation row gives u2 the group name 'Bobby' and the owner role in session
            // 'old'.
            db.execSQL("INSERT INTO relations_table VALUES ('old','u2',1,'Bobby','owner',0,0,0,0)");
            // Values in column order: id m1, createTime 5, sender u2, session old, state 0, TEXT,
            // seq 1, read 1, unRead 0; read 1 becomes isRead true.
            db.execSQL("INSERT INTO messages_table VALUES ('m1',5,'u2','old',0,'TEXT',1,1,0,NULL,0,NULL,'{\"c\":\"hi\"}')");
            // The stored version 8 is what makes the open at login treat this file as older than
            // 9.
            db.setVersion(8);
        }
        C2IMClient client = login("u1");
        C2Member bob = call("migrated member", cb -> client.getUserManager().getSessionMemberInfo("old", "u2", cb));
        // The group name comes from the relation row and the nickname from the users row, both for
        // u2.
        assertEquals("Bobby", bob.getGroupName());
        assertEquals("Bob", bob.getNickname());
        C2Session old = call("migrated session", cb -> client.getSessionManager().getSessionInfo("old", cb));
        assertEquals("m1", old.getAtMessageIds());
        C2Message m1 = call("migrated message", cb -> client.getMessageManager().getMessageInfo("old", "m1", cb));
        assertEquals(true, m1.isRead());
    }

}
