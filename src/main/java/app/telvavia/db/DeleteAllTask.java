/*
 * Runs the DAO's clearFlagStatement once inside a transaction and returns the number of rows
 * executeUpdateDelete reports as changed, e.g. 3 when three rows were affected. The shared
 * compiled statement is borrowed with acquire and handed back with release.
 */
package app.telvavia.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteAllTask implements Callable<Integer> {
    public final SynchronizedUserDao2 dao;

    public DeleteAllTask(SynchronizedUserDao2 synchronizedUserDao2) {
        this.dao = synchronizedUserDao2;
    }

    @Override
    public Integer call() throws Exception {
        androidx.room.SharedSQLiteStatement query = this.dao.clearFlagStatement;
        androidx.room.RoomDatabase database = this.dao.database;
        SupportSQLiteStatement statement = query.acquire();
        try {
            database.beginTransaction();
            try {
                Integer count = Integer.valueOf(statement.executeUpdateDelete());
                database.setTransactionSuccessful();
                return count;
            } finally {
                database.endTransaction();
            }
        } finally {
            // Release sits in the outer finally so the statement is returned even when the update
            // or the commit throws; otherwise the shared statement would stay marked as in use.
            query.release(statement);
        }
    }
}
