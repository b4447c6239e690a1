package app.telvavia.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Runs clearAllStatement with nothing bound, deleting the users the last colleague sync did not
 * store, and returns the deleted row count.
 */
public final class DeleteNotSyncedTask implements Callable<Integer> {
    public final SynchronizedUserDao2 dao;

    public DeleteNotSyncedTask(SynchronizedUserDao2 synchronizedUserDao2) {
        this.dao = synchronizedUserDao2;
    }

    @Override
    public Integer call() throws Exception {
        androidx.room.SharedSQLiteStatement query = this.dao.clearAllStatement;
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
            query.release(statement);
        }
    }
}
