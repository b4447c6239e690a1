/*
 * Passes one SynchronizedUserEntity to the DAO's deleteAdapter.handle inside a database
 * transaction and returns the resulting int as an Integer.
 */
package app.telvavia.db;

import app.telvavia.entity.SynchronizedUserEntity;

import java.util.concurrent.Callable;

public final class SynchronizedUserInsertTask implements Callable<Integer> {
    public final SynchronizedUserDao2 dao;
    public final SynchronizedUserEntity entity;

    public SynchronizedUserInsertTask(SynchronizedUserDao2 synchronizedUserDao2, SynchronizedUserEntity synchronizedUserEntity) {
        this.dao = synchronizedUserDao2;
        this.entity = synchronizedUserEntity;
    }

    @Override
    public Integer call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            // handle runs inside the open transaction; if it throws, the success mark below is
            // skipped and endTransaction rolls back.
            int count = this.dao.deleteAdapter.handle(this.entity);
            this.dao.database.setTransactionSuccessful();
            return count;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
