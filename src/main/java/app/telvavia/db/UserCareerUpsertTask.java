/*
 * Inserts one OwnerSyncEntity through the DAO's __insertAdapterOfOwnerSyncEntity inside a
 * transaction on __db and returns Unit.
 */
package app.telvavia.db;

import app.telvavia.entity.OwnerSyncEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UserCareerUpsertTask implements Callable<Unit> {
    public final TelvaViaSyncDao_Impl dao;
    public final OwnerSyncEntity entity;

    public UserCareerUpsertTask(TelvaViaSyncDao_Impl telvaViaSyncDao_Impl, OwnerSyncEntity ownerSyncEntity) {
        this.dao = telvaViaSyncDao_Impl;
        this.entity = ownerSyncEntity;
    }

    @Override
    public Unit call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__insertAdapterOfOwnerSyncEntity.insert(this.entity);
            // Success is marked only after insert returns; an exception skips the mark, so
            // endTransaction in finally rolls the insert back.
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
