package j8;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Empties the TelvaViaCallerCache table. The second constructor argument is the kind number the
 * DAO builds it with.
 */
public final class UpdateAdapter extends SharedSQLiteStatement {
    public final int kind;

    public UpdateAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM TelvaViaCallerCache";
    }
}
