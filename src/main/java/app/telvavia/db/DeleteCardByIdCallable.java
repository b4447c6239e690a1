/*
 * Runs the DAO's shared update-or-delete statement for one id inside a transaction and returns
 * kotlin Unit, so it fits a coroutine-style Callable.
 */
package app.telvavia.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteCardByIdCallable implements Callable {
    public final long entityId;

    public final CapturedTelvaViaDaoImpl dao;

    public DeleteCardByIdCallable(CapturedTelvaViaDaoImpl dao, long entityId) {
        this.dao = dao;
        this.entityId = entityId;
    }

    @Override
    public final Object call() throws Exception {
        SupportSQLiteStatement _stmt = this.dao.loadCardRecordStatement.acquire();
        _stmt.bindLong(1, this.entityId);
        try {
            this.dao.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.dao.database.setTransactionSuccessful();
                return kotlin.Unit.INSTANCE;
            } finally {
                this.dao.database.endTransaction();
            }
        } finally {
            // Releasing in the outer finally returns the shared statement even when the
            // transaction throws, so later acquires can reuse it.
            this.dao.loadCardRecordStatement.release(_stmt);
        }
    }
}
