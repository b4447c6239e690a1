/*
 * Hands one TelvaViaSyncEntity to the DAO's __updateAdapterOfTelvaViaSyncEntity.handle inside a
 * transaction on __db and returns the int that handle yields as the task's Integer result.
 */
package app.telvavia.db;

import app.telvavia.entity.TelvaViaSyncEntity;

import java.util.concurrent.Callable;

/**
 * Passes one TelvaViaSyncEntity to updateAdapter and returns the int from e() once p() has
 * returned.
 */
public final class InsertCountTask implements Callable<Integer> {
    public final TelvaViaSyncDao_Impl dao;
    public final TelvaViaSyncEntity entity;

    public InsertCountTask(TelvaViaSyncDao_Impl telvaViaSyncDao_Impl, TelvaViaSyncEntity telvaViaSyncEntity) {
        this.dao = telvaViaSyncDao_Impl;
        this.entity = telvaViaSyncEntity;
    }

    @Override
    public Integer call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            int count = this.dao.__updateAdapterOfTelvaViaSyncEntity.handle(this.entity);
            this.dao.__db.setTransactionSuccessful();
            // The count is autoboxed and returned only after the transaction is marked successful;
            // endTransaction still runs in finally before the caller receives it.
            return count;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
