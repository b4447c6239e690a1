/*
 * A shared Room statement that sets lastImageUpdateTimeString on the Me row with a matching id;
 * callers bind the new value to placeholder 1 and the id to 2.
 */
package app.telvavia.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MeLastImageUpdateStatement extends SharedSQLiteStatement {
    public MeLastImageUpdateStatement(final RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE Me SET lastImageUpdateTimeString = ? WHERE id = ?";
    }
}
