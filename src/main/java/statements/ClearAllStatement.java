package statements;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the users a colleague sync did not store again (their sync flag is still clear). The second constructor argument is the kind number the DAO builds it with.
 */
public final class ClearAllStatement extends SharedSQLiteStatement {
    public final int kind;

    public ClearAllStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM SynchronizedUser WHERE isSyncCompleted = 0";
    }
}
