/*
 * Deletes the TelvaViaSync row with the matching id through the DAO's shared delete statement, in
 * a transaction, and answers Unit. The deleted row count is discarded, so a missing id goes
 * unreported.
 */
package app.telvavia.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Deletes the TelvaViaSync row with the given id.
 */
public final class OwnerCardsTask implements Callable<kotlin.Unit> {
    public final TelvaViaSyncDao_Impl dao;
    public final String id;

    public OwnerCardsTask(TelvaViaSyncDao_Impl dao, String id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public kotlin.Unit call() throws Exception {
        SupportSQLiteStatement statement = this.dao.__preparedStmtOfDeleteById.acquire();
        // bindString does not take null, so the id must be set.
        statement.bindString(1, this.id);
        try {
            this.dao.__db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.dao.__db.setTransactionSuccessful();
                return kotlin.Unit.INSTANCE;
            } finally {
                this.dao.__db.endTransaction();
            }
        } finally {
            // The shared statement goes back to the pool whether the delete succeeds or throws.
            this.dao.__preparedStmtOfDeleteById.release(statement);
        }
    }
}
