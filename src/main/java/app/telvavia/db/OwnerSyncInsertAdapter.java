/*
 * Binds one OwnerSyncEntity per call into Room's insertion adapter, writing all six OwnerSync
 * columns.
 */
package app.telvavia.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.telvavia.entity.OwnerSyncEntity;

public final class OwnerSyncInsertAdapter extends androidx.room.EntityInsertionAdapter {

    public OwnerSyncInsertAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE overwrites the existing row when a new one conflicts on a unique key, instead
        // of failing.
        return "INSERT OR REPLACE INTO `OwnerSync` "
                + "(`id`,`name`,`email`,`subEmail`,`companyId`,`departmentId`) "
                + "VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object o) {
        OwnerSyncEntity entity = (OwnerSyncEntity) o;
        stmt.bindString(1, entity.id);
        stmt.bindString(2, entity.name);
        stmt.bindString(3, entity.email);
        // subEmail is the only column checked for null. id, name, email, companyId and
        // departmentId are bound directly.
        if (entity.subEmail == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, entity.subEmail);
        }
        stmt.bindString(5, entity.companyId);
        stmt.bindString(6, entity.departmentId);
    }
}
