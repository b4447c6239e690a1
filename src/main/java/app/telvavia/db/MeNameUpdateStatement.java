/*
 * Shared SQL for renaming one Me row; callers bind the new name at index 1 and the id at index 2.
 */
package app.telvavia.db;

public final class MeNameUpdateStatement extends androidx.room.SharedSQLiteStatement {
    @Override
    public String createQuery() {
        return "UPDATE Me SET name = ? WHERE id = ?";
    }

    public MeNameUpdateStatement(androidx.room.RoomDatabase database) {
        super(database);
    }
}
