/*
 * Runs a Room query held by a TelvaViaSyncDao_Impl and returns the integer in the first column of
 * the first row, or 0 when there is no row.
 */
package app.telvavia.db;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class CountCallable2 implements Callable {
    public final TelvaViaSyncDao_Impl dao;
    public final androidx.room.RoomSQLiteQuery statement;

    public CountCallable2(TelvaViaSyncDao_Impl dao, androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.__db, this.statement, false);
        try {
            if (cursor.moveToFirst()) {
                return Integer.valueOf(cursor.getInt(0));
            }
            return Integer.valueOf(0);
        } finally {
            cursor.close();
            // Releasing returns the query to Room's pool, so this instance serves one call.
            this.statement.release();
        }
    }
}
