/*
 * Runs a prepared Room count query on the DAO's database and returns its single integer result,
 * boxed, so callers can use it as a Callable.
 */
package app.telvavia.db;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class CountByImagePathCallable implements Callable {
    public final CapturedTelvaViaDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery statement;

    public CountByImagePathCallable(CapturedTelvaViaDaoImpl dao, androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.statement, false);
        try {
            // The first column of the first row is the count, and an empty result gives 0.
            if (cursor.moveToFirst()) {
                return Integer.valueOf(cursor.getInt(0));
            }
            return Integer.valueOf(0);
        } finally {
            cursor.close();
            this.statement.release();
        }
    }
}
