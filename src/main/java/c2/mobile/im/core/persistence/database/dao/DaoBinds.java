package c2.mobile.im.core.persistence.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteProgram;

import io.reactivex.rxjava3.core.Completable;

/**
 * Binding and transaction steps shared by the hand-written DAO implementations
 * (FileDao_Impl, SessionDao_Impl, RelationDao_Impl); same behaviour as the generated code.
 */
final class DaoBinds {

    interface Work {
        void run() throws Exception;
    }

    private DaoBinds() {
    }

    /** Binds a String (NULL when null), a Boolean as 1/0, or a Number as long. */
    static void bind(SupportSQLiteProgram program, int index, Object value) {
        if (value == null) {
            program.bindNull(index);
        } else if (value instanceof Boolean) {
            program.bindLong(index, (Boolean) value ? 1 : 0);
        } else if (value instanceof Number) {
            program.bindLong(index, ((Number) value).longValue());
        } else {
            program.bindString(index, value.toString());
        }
    }

    /** A pooled query with the arguments bound in order; String[] arguments are spread. */
    static RoomSQLiteQuery query(String sql, Object... args) {
        int count = 0;
        for (Object arg : args) {
            count += arg instanceof String[] ? ((String[]) arg).length : 1;
        }
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, count);
        int index = 1;
        for (Object arg : args) {
            if (arg instanceof String[]) {
                for (String item : (String[]) arg) {
                    bind(statement, index++, item);
                }
            } else {
                bind(statement, index++, arg);
            }
        }
        return statement;
    }

    /** sql with "(?)" replaced by one placeholder per element of ids, e.g. "IN (?,?,?)". */
    static String in(String sql, String[] ids) {
        StringBuilder builder = StringUtil.newStringBuilder();
        StringUtil.appendPlaceholders(builder, ids.length);
        return sql.replace("(?)", "(" + builder + ")");
    }

    /** Runs the work in one transaction when subscribed; a throw rolls back and reaches onError. */
    static Completable inTransaction(RoomDatabase db, Work work) {
        return Completable.fromCallable(() -> {
            db.beginTransaction();
            try {
                work.run();
                db.setTransactionSuccessful();
                return null;
            } finally {
                db.endTransaction();
            }
        });
    }

    /** Executes one write statement with its arguments inside a transaction. */
    static Completable execute(RoomDatabase db, String sql, Object... args) {
        return Completable.fromCallable(() -> {
            androidx.sqlite.db.SupportSQLiteStatement stmt = db.compileStatement(sql);
            int index = 1;
            for (Object arg : args) {
                if (arg instanceof String[]) {
                    for (String item : (String[]) arg) {
                        bind(stmt, index++, item);
                    }
                } else {
                    bind(stmt, index++, arg);
                }
            }
            db.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                db.setTransactionSuccessful();
                return null;
            } finally {
                db.endTransaction();
                stmt.close();
            }
        });
    }
}
