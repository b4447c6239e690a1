/*
 * Shared statement that sets isShared on the CapturedTelvaVia row whose id is bound at index 2,
 * with the new flag bound at 1.
 */
package app.telvavia.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateSharedQuery extends SharedSQLiteStatement {
    public UpdateSharedQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE CapturedTelvaVia SET isShared = ? WHERE id = ?";
    }
}
