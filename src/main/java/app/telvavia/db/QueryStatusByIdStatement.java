/*
 * A reusable DELETE of one CapturedTelvaVia row. Callers acquire it, bind the id at parameter 1,
 * execute it and release it.
 */
package app.telvavia.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the captured card with the bound id.
 */
public final class QueryStatusByIdStatement extends SharedSQLiteStatement {
    public QueryStatusByIdStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM CapturedTelvaVia WHERE id = ?";
    }
}
