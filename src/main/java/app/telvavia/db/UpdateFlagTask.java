/*
 * Sets one boolean flag for a numeric id by binding the flag as 1 or 0 at index 1 and the id at
 * index 2 of the DAO's setFlagStatement. It then runs the statement in a transaction and returns
 * Unit.
 */
package app.telvavia.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateFlagTask implements Callable<Unit> {
    public final CapturedTelvaViaDaoImpl dao;
    public final boolean flag;
    public final long id;

    public UpdateFlagTask(CapturedTelvaViaDaoImpl capturedTelvaViaDaoImpl, boolean flag, long id) {
        this.dao = capturedTelvaViaDaoImpl;
        this.flag = flag;
        this.id = id;
    }

    @Override
    public Unit call() throws Exception {
        androidx.room.SharedSQLiteStatement query = this.dao.setFlagStatement;
        androidx.room.RoomDatabase database = this.dao.database;
        SupportSQLiteStatement statement = query.acquire();
        // SQLite stores booleans as integers, so a true flag binds 1L and a false flag binds 0L.
        statement.bindLong(1, this.flag ? 1L : 0L);
        statement.bindLong(2, this.id);
        try {
            database.beginTransaction();
            try {
                // The affected-row count is discarded, so a run that changes no rows still returns
                // normally.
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
