/*
 * Removes one BelongingDepartmentEntity through the dao's deleteAdapter inside a transaction on
 * the dao's database and returns the count that handle reports, boxed as an Integer.
 */
package app.telvavia.db;

import app.telvavia.entity.BelongingDepartmentEntity;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

public final class EntityDeleteCall implements Callable {
    public final TelvaViaSyncDao_Impl dao;

    public final BelongingDepartmentEntity entity;

    public EntityDeleteCall(final TelvaViaSyncDao_Impl dao, final BelongingDepartmentEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Object call() throws Exception {
        final RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
            final Integer value = this.dao.deleteAdapter.handle(this.entity);
            database.setTransactionSuccessful();
            return value;
        } finally {
            // The return value is computed before this runs, but the commit happens here; if
            // endTransaction throws, its exception replaces the return.
            database.endTransaction();
        }
    }
}
