/*
 * Passes one OwnerSyncEntity to the DAO's __updateAdapterOfOwnerSyncEntity.handle inside a
 * transaction on __db, and returns the int that handle produces as an Integer.
 */
package app.telvavia.db;

import app.telvavia.entity.OwnerSyncEntity;

import java.util.concurrent.Callable;

public final class ResultCountTask implements Callable<Integer> {
    public final TelvaViaSyncDao_Impl dao;
    public final OwnerSyncEntity entity;

    public ResultCountTask(TelvaViaSyncDao_Impl telvaViaSyncDao_Impl, OwnerSyncEntity ownerSyncEntity) {
        this.dao = telvaViaSyncDao_Impl;
        this.entity = ownerSyncEntity;
    }

    @Override
    public Integer call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            int count = this.dao.__updateAdapterOfOwnerSyncEntity.handle(this.entity);
            this.dao.__db.setTransactionSuccessful();
            // The count is returned from inside try, so endTransaction still runs in finally,
            // after the success mark.
            return count;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
