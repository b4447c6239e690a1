/*
 * Shared statement that sets firstLanguage and secondLanguage on one CapturedTelvaVia row; callers
 * bind the two languages at 1 and 2 and the row id at 3.
 */
package app.telvavia.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateLanguagesQuery extends SharedSQLiteStatement {
    public UpdateLanguagesQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE CapturedTelvaVia SET firstLanguage = ?, secondLanguage = ? WHERE id = ?";
    }
}
