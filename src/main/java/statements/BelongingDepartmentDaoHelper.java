package statements;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the user with the bound id. The second constructor argument is the kind number the DAO builds it with.
 */
public final class BelongingDepartmentDaoHelper extends SharedSQLiteStatement {
    public final int kind;

    public BelongingDepartmentDaoHelper(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM SynchronizedUser WHERE id = ?";
    }
}
