/*
 * Binds one numeric id as the single parameter of the DAO's queryStatusByIdStatement and executes
 * it as an update or delete inside a transaction. The affected-row count is dropped and Unit is
 * returned.
 */
package app.telvavia.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByIdTask implements Callable<Unit> {
    public final CapturedTelvaViaDaoImpl dao;
    public final long id;

    public DeleteByIdTask(CapturedTelvaViaDaoImpl capturedTelvaViaDaoImpl, long id) {
        this.dao = capturedTelvaViaDaoImpl;
        this.id = id;
    }

    @Override
    public Unit call() throws Exception {
        androidx.room.SharedSQLiteStatement query = this.dao.queryStatusByIdStatement;
        androidx.room.RoomDatabase database = this.dao.database;
        SupportSQLiteStatement statement = query.acquire();
        // The id goes to parameter index 1, the statement's only bound value; it is bound before
        // the transaction opens, and the same acquired statement carries it into
        // executeUpdateDelete.
        statement.bindLong(1, this.id);
        try {
            database.beginTransaction();
            try {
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
