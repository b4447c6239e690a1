/*
 * Runs the dao's shared updateStringQuery with id bound to placeholder 1 inside a transaction,
 * returning Unit and discarding the changed-row count.
 */
package app.telvavia.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import kotlin.Unit;

public final class UpdateStringCall implements Callable {
    public final TelvaViaSyncDao_Impl dao;
    public final String id;

    public UpdateStringCall(final TelvaViaSyncDao_Impl dao, final String id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public Object call() throws Exception {
        final RoomDatabase database = this.dao.database;
        // acquire may hand out the shared compiled statement, or a fresh one if it is busy. The
        // outer finally releases it in every outcome, even when beginTransaction or the update
        // throws.
        final SupportSQLiteStatement statement = this.dao.updateStringQuery.acquire();
        statement.bindString(1, this.id);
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
            this.dao.updateStringQuery.release(statement);
        }
    }
}
