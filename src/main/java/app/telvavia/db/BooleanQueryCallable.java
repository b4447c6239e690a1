/*
 * Runs a stored Room query on the dao's database and reads the first column of the first row as a
 * Boolean.
 */
package app.telvavia.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class BooleanQueryCallable implements Callable {

    public final RoomSQLiteQuery query;

    public final SynchronizedUserDao2 dao;

    public BooleanQueryCallable(SynchronizedUserDao2 synchronizedUserDao2, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = synchronizedUserDao2;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        Cursor cursorQuery = DBUtil.query(this.dao.database, this.query, false);
        try {
            // Nonzero is true; zero or an empty result is false.
            return Boolean.valueOf(cursorQuery.moveToFirst() ? cursorQuery.getInt(0) != 0 : false);
        } finally {
            cursorQuery.close();
            // Release hands the query back to Room, so call must run only once per instance.
            this.query.release();
        }
    }
}
