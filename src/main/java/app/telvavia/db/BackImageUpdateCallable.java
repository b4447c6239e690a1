/*
 * Runs the owning DAO's shared clearAllStatement as an update or delete inside a Room transaction,
 * so that coroutine execution helpers can use it as a Callable.
 */
package app.telvavia.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Runs the owner's clearAllStatement once and returns kotlin.Unit.INSTANCE. The affected-row count is
 * discarded.
 */
public final class BackImageUpdateCallable implements Callable {
    public final SynchronizedUserDao2 owner;

    public BackImageUpdateCallable(SynchronizedUserDao2 synchronizedUserDao2) {
        this.owner = synchronizedUserDao2;
    }

    @Override
    public final Object call() throws Exception {
        androidx.room.SharedSQLiteStatement clearAllStatement = this.owner.clearAllStatement;
        androidx.room.RoomDatabase database = this.owner.database;
        // acquire borrows the shared compiled statement. The outer finally hands it back even if
        // beginTransaction or the update throws, so the next caller does not find it still held.
        SupportSQLiteStatement acquired = clearAllStatement.acquire();
        kotlin.Unit result;
        try {
            database.beginTransaction();
            try {
                acquired.executeUpdateDelete();
                // This must come before endTransaction in the inner finally; without it,
                // endTransaction rolls the update back.
                database.setTransactionSuccessful();
                result = kotlin.Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            clearAllStatement.release(acquired);
        }
        return result;
    }
}
