/*
 * Binds one BelongingDepartmentEntity per call into Room's insertion adapter. Room prepares the
 * SQL from createQuery and calls bind once for each entity it inserts.
 */
package app.telvavia.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.telvavia.entity.BelongingDepartmentEntity;

public final class BelongingDepartmentInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public BelongingDepartmentInsertAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE means a row that conflicts on a unique key is removed and replaced by the new
        // values instead of making the insert fail.
        return "INSERT OR REPLACE INTO `BelongingDepartment` (`id`,`name`,`implicit`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object o) {
        BelongingDepartmentEntity belongingDepartmentEntity = (BelongingDepartmentEntity) o;
        supportSQLiteStatement.bindString(1, belongingDepartmentEntity.id);
        supportSQLiteStatement.bindString(2, belongingDepartmentEntity.name);
        // SQLite has no boolean type, so implicit is stored as 1 for true and 0 for false.
        supportSQLiteStatement.bindLong(3, belongingDepartmentEntity.implicit ? 1 : 0);
    }
}
