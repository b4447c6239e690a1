/*
 * Writes department rows through Room's insertion adapter: Room prepares the statement from
 * createQuery, and bind fills its two placeholders from each entity.
 */
package adapter;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.telvavia.entity.BelongingDepartmentEntity2;

/**
 * Inserts a SynchronizedUserBelongingDepartment row. The second constructor argument is the kind
 * number the DAO builds it with.
 */
public final class DatabaseInsertionAdapter extends EntityInsertionAdapter<BelongingDepartmentEntity2> {
    public final int kind;

    public DatabaseInsertionAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint conflict fail the insert instead of replacing the row.
        return "INSERT OR ABORT INTO `SynchronizedUserBelongingDepartment` (`departmentId`,`name`) VALUES (?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, BelongingDepartmentEntity2 entity) {
        // Indexes are 1-based and follow the column order of the query.
        statement.bindString(1, entity.departmentId);
        statement.bindString(2, entity.name);
    }
}
