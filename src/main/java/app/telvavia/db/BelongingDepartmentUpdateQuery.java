/*
 * Binds a BelongingDepartmentEntity to an UPDATE of the BelongingDepartment row with the same id,
 * for Room's update adapter to run.
 */
package app.telvavia.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.telvavia.entity.BelongingDepartmentEntity;

public final class BelongingDepartmentUpdateQuery extends androidx.room.EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict stop this statement, undo its changes and raise an
        // error.
        return "UPDATE OR ABORT `BelongingDepartment` SET `id` = ?,`name` = ?,`implicit` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        int implicitValue;
        // The cast throws ClassCastException for any other object type.
        BelongingDepartmentEntity belongingDepartmentEntity = (BelongingDepartmentEntity) obj;
        String id = belongingDepartmentEntity.id;
        supportSQLiteStatement.bindString(1, id);
        supportSQLiteStatement.bindString(2, belongingDepartmentEntity.name);
        // The boolean is stored as 1 for true and 0 for false.
        if (belongingDepartmentEntity.implicit) {
            implicitValue = 1;
        } else {
            implicitValue = 0;
        }
        supportSQLiteStatement.bindLong(3, implicitValue);
        // The same id fills both the SET and the WHERE, so the row keeps its id and only name and
        // implicit change.
        supportSQLiteStatement.bindString(4, id);
    }

    public BelongingDepartmentUpdateQuery(androidx.room.RoomDatabase database) {
        super(database);
    }
}
