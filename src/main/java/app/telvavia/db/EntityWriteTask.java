/*
 * Writes one CompanySyncEntity by calling insert on the DAO's __updateAdapterOfCompanySyncEntity_1
 * inside a transaction on __db, and returns Unit.
 */
package app.telvavia.db;

import app.telvavia.entity.CompanySyncEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class EntityWriteTask implements Callable<Unit> {
    public final TelvaViaSyncDao_Impl dao;
    public final CompanySyncEntity entity;

    public EntityWriteTask(TelvaViaSyncDao_Impl telvaViaSyncDao_Impl, CompanySyncEntity companySyncEntity) {
        this.dao = telvaViaSyncDao_Impl;
        this.entity = companySyncEntity;
    }

    @Override
    public Unit call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__updateAdapterOfCompanySyncEntity_1.insert(this.entity);
            // Marked successful only after insert returns; an exception skips this line, and
            // endTransaction in finally then rolls the write back.
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
