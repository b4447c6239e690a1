/*
 * Acts as the update adapter for two tables, OwnerSync and SynchronizedUserBelongingDepartment,
 * with the choice fixed by type at construction. createQuery and bind switch on the same value, so
 * the SQL and its bindings always agree, and each statement finds the row by its own key and
 * rewrites the other columns.
 */
package app.telvavia.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.telvavia.entity.BelongingDepartmentEntity2;
import app.telvavia.entity.OwnerSyncEntity;

public final class OwnerAndDepartmentUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    // 0 updates OwnerSync rows, any other value updates SynchronizedUserBelongingDepartment rows
    public final int type;

    public OwnerAndDepartmentUpdateAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.type = i;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // The shared statement is built from this SQL once and then reused, which is why type must
        // stay fixed after construction.
        switch (this.type) {
            case 0:
                return "UPDATE OR ABORT `OwnerSync` SET `id` = ?,`name` = ?,`email` = ?,`subEmail` = ?,`companyId` = ?,`departmentId` = ? WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `SynchronizedUserBelongingDepartment` SET `departmentId` = ?,`name` = ? WHERE `departmentId` = ?";
        }
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        switch (this.type) {
            case 0:
                // The entity must match type, or this cast throws ClassCastException; only
                // subEmail may be null, since bindString rejects null for the other fields.
                OwnerSyncEntity ownerSyncEntity = (OwnerSyncEntity) obj;
                supportSQLiteStatement.bindString(1, ownerSyncEntity.id);
                supportSQLiteStatement.bindString(2, ownerSyncEntity.name);
                supportSQLiteStatement.bindString(3, ownerSyncEntity.email);
                String subEmail = ownerSyncEntity.subEmail;
                if (subEmail == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, subEmail);
                }
                supportSQLiteStatement.bindString(5, ownerSyncEntity.companyId);
                supportSQLiteStatement.bindString(6, ownerSyncEntity.departmentId);
                // Index 7 fills WHERE id, so the row keeps its id.
                supportSQLiteStatement.bindString(7, ownerSyncEntity.id);
                return;
            default:
                BelongingDepartmentEntity2 belongingDepartmentEntity2 = (BelongingDepartmentEntity2) obj;
                supportSQLiteStatement.bindString(1, belongingDepartmentEntity2.departmentId);
                supportSQLiteStatement.bindString(2, belongingDepartmentEntity2.name);
                // departmentId is bound twice, once to SET and once to WHERE, so the key itself
                // never changes.
                supportSQLiteStatement.bindString(3, belongingDepartmentEntity2.departmentId);
                return;
        }
    }
}
