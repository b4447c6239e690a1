package app.telvavia.db;

import app.telvavia.entity.ViewedSynchronizedUserEntity;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import pc0.b0_2;

/**
 * Inserts one ViewedSynchronizedUserEntity through insertionAdapter. An exception from e() skips
 * p() but still reaches k(). Returns b0_2.a rather than a row id.
 */
public final class InsertViewedUserCall implements Callable {
    public final ViewedSynchronizedUserDaoImpl dao;

    public final ViewedSynchronizedUserEntity entity;

    public InsertViewedUserCall(final ViewedSynchronizedUserDaoImpl dao, final ViewedSynchronizedUserEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Object call() throws Exception {
        final RoomDatabase database = this.dao.database;
        database.c();
        try {
            this.dao.insertionAdapter.e(this.entity);
            database.p();
            return b0_2.a;
        } finally {
            database.k();
        }
    }
}
