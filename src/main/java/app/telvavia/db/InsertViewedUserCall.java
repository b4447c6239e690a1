/*
 * Inserts one ViewedSynchronizedUserEntity through MeDaoImpl2's insertionAdapter inside a
 * transaction on the dao's database, and returns Unit.
 */
package app.telvavia.db;

import app.telvavia.entity.ViewedSynchronizedUserEntity;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import kotlin.Unit;

public final class InsertViewedUserCall implements Callable {
    public final MeDaoImpl2 dao;

    public final ViewedSynchronizedUserEntity entity;

    public InsertViewedUserCall(final MeDaoImpl2 dao, final ViewedSynchronizedUserEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Object call() throws Exception {
        final RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // insert back.
            this.dao.insertionAdapter.insert(this.entity);
            database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
