/*
 * Runs a Room query and returns the integer in the first column of its first row, or 0 when the
 * query returns no rows. The statement is released afterwards, so each instance can be called only
 * once.
 */
package app.telvavia.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class FirstIntQuery implements Callable {
    public final CapturedTelvaViaDaoImpl daoImpl;

    public final RoomSQLiteQuery roomQuery;

    public FirstIntQuery(CapturedTelvaViaDaoImpl capturedTelvaViaDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.daoImpl = capturedTelvaViaDaoImpl;
        this.roomQuery = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        Cursor query = DBUtil.query(this.daoImpl.database, this.roomQuery, false);
        try {
            Integer num;
            // Reads column 0 by position, so the query must put the integer value first.
            if (query.moveToFirst()) {
                num = Integer.valueOf(query.getInt(0));
            } else {
                // With no rows the result is 0, the same value a real 0 in the first row would
                // give, so callers cannot tell the two apart.
                num = 0;
            }
            return num;
        } finally {
            query.close();
            this.roomQuery.release();
        }
    }
}
