/*
 * Applies the dao's updateAdapter to one CompanySyncEntity inside a database transaction and
 * returns the row count that handle reports.
 */
package app.telvavia.db;

import app.telvavia.entity.CompanySyncEntity;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

public final class EntityUpdateCall implements Callable {
    public final TelvaViaSyncDao_Impl dao;

    public final CompanySyncEntity entity;

    public EntityUpdateCall(final TelvaViaSyncDao_Impl dao, final CompanySyncEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Object call() throws Exception {
        final RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
            final Integer value = this.dao.updateAdapter.handle(this.entity);
            // Without this mark endTransaction rolls back, so an exception from handle leaves the
            // table unchanged.
            database.setTransactionSuccessful();
            return value;
        } finally {
            database.endTransaction();
        }
    }
}
