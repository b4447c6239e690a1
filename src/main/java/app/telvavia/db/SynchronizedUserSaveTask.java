/*
 * Writes one SynchronizedUserEntity through the DAO's insertAdapter inside a database transaction
 * and returns Unit, so callers get no row id or count.
 */
package app.telvavia.db;

import app.telvavia.entity.SynchronizedUserEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SynchronizedUserSaveTask implements Callable<Unit> {
    public final SynchronizedUserDao2 dao;
    public final SynchronizedUserEntity entity;

    public SynchronizedUserSaveTask(SynchronizedUserDao2 synchronizedUserDao2, SynchronizedUserEntity synchronizedUserEntity) {
        this.dao = synchronizedUserDao2;
        this.entity = synchronizedUserEntity;
    }

    @Override
    public Unit call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.insertAdapter.insert(this.entity);
            // Reached only when insert returns; without this mark, endTransaction would discard
            // the insert.
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
