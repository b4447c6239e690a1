/*
 * Follows the same flow as the numeric-id task, but binds a String id to the DAO's countStatement.
 * It runs that statement with executeUpdateDelete in a transaction and returns Unit without the
 * row count.
 */
package app.telvavia.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByStringIdTask implements Callable<Unit> {
    public final SynchronizedUserDao2 dao;
    public final String id;

    public DeleteByStringIdTask(SynchronizedUserDao2 synchronizedUserDao2, String id) {
        this.dao = synchronizedUserDao2;
        this.id = id;
    }

    @Override
    public Unit call() throws Exception {
        androidx.room.SharedSQLiteStatement query = this.dao.countStatement;
        androidx.room.RoomDatabase database = this.dao.database;
        SupportSQLiteStatement statement = query.acquire();
        // Parameter 1 receives the id as text; unlike the adapters' optional fields, there is no
        // bindNull branch here.
        statement.bindString(1, this.id);
        try {
            database.beginTransaction();
            try {
                // The returned count is ignored, so callers only learn whether the call threw.
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            query.release(statement);
        }
    }
}
