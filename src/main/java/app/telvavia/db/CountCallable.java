/*
 * Runs a stored Room query on the given database, with no cancellation signal, and returns the
 * first column of the first row as an Integer.
 */
package app.telvavia.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class CountCallable implements Callable {

    public final RoomSQLiteQuery query;

    public final androidx.room.RoomDatabase database;

    public CountCallable(androidx.room.RoomDatabase database, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = database;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        Cursor cursorQuery = DBUtil.query(this.database, this.query, false, null);
        try {
            // An empty result gives 0 rather than null.
            return Integer.valueOf(cursorQuery.moveToFirst() ? cursorQuery.getInt(0) : 0);
        } finally {
            cursorQuery.close();
            // The query is released here, so each instance serves one call.
            this.query.release();
        }
    }
}
