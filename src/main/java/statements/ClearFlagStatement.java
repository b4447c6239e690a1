package statements;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Clears every user's sync flag before a colleague sync stores the pages it fetches. The second constructor argument is the kind number the DAO builds it with.
 */
public final class ClearFlagStatement extends SharedSQLiteStatement {
    public final int kind;

    public ClearFlagStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        return "UPDATE SynchronizedUser SET isSyncCompleted = 0";
    }
}
