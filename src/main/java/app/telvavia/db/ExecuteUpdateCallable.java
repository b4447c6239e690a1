/*
 * Runs the dao's shared update statement inside a transaction with no arguments bound and returns
 * Unit, so whatever SQL that statement holds runs as is.
 */
package app.telvavia.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ExecuteUpdateCallable implements Callable {

    public final TelvaViaCallerCacheDaoImpl dao;

    public ExecuteUpdateCallable(TelvaViaCallerCacheDaoImpl telvaViaCallerCacheDaoImpl) {
        this.dao = telvaViaCallerCacheDaoImpl;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        TelvaViaCallerCacheDaoImpl telvaViaCallerCacheDaoImpl = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = telvaViaCallerCacheDaoImpl.updateAdapter;
        RoomDatabase roomDatabase = telvaViaCallerCacheDaoImpl.database;
        // The statement is acquired before the transaction and released only after it ends, so it
        // stays held for the whole write.
        SupportSQLiteStatement supportSQLiteStatementAcquire = sharedSQLiteStatement.acquire();
        try {
            roomDatabase.beginTransaction();
            try {
                supportSQLiteStatementAcquire.executeUpdateDelete();
                // Reached only if the update did not throw; otherwise endTransaction rolls the
                // change back.
                roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(supportSQLiteStatementAcquire);
        }
    }
}
