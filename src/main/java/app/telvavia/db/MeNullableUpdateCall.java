/*
 * Updates through the dao's shared deleteStatement inside a transaction, binding name to
 * placeholder 1 and id to 2, and returns Unit rather than the row count.
 */
package app.telvavia.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import kotlin.Unit;

public final class MeNullableUpdateCall implements Callable {
    public final MeDaoImpl dao;
    public final String name;
    public final String id;

    public MeNullableUpdateCall(final MeDaoImpl dao, final String name, final String id) {
        this.dao = dao;
        this.name = name;
        this.id = id;
    }

    @Override
    public Object call() throws Exception {
        final RoomDatabase database = this.dao.database;
        final SupportSQLiteStatement statement = this.dao.deleteStatement.acquire();
        // Here name is optional and is written as NULL when absent, while id is bound without a
        // check and so is required.
        if (this.name == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, this.name);
        }
        statement.bindString(2, this.id);
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return kotlin.Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            // Release runs in the outer finally, so a failed begin, update or commit still returns
            // the shared statement.
            this.dao.deleteStatement.release(statement);
        }
    }
}
