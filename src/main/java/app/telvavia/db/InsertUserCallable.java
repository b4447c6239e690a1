/*
 * Inserts one entity through the owner's insertion adapter inside a database transaction and
 * returns Unit, as a Kotlin function with no result would. An exception from insert skips
 * setTransactionSuccessful, so endTransaction rolls the insert back.
 */
package app.telvavia.db;

import app.telvavia.entity.TelvaViaSyncEntity;

import java.util.concurrent.Callable;

public final class InsertUserCallable implements Callable {
    public final TelvaViaSyncEntity entity;
    public final TelvaViaSyncDao_Impl owner;

    public InsertUserCallable(TelvaViaSyncDao_Impl telvaViaSyncDao_Impl, TelvaViaSyncEntity ownerSyncEntity) {
        this.owner = telvaViaSyncDao_Impl;
        this.entity = ownerSyncEntity;
    }

    @Override
    public final Object call() throws Exception {
        androidx.room.RoomDatabase db = this.owner.__db;
        db.beginTransaction();
        try {
            this.owner.__insertAdapterOfTelvaViaSyncEntity.insert(this.entity);
            db.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            db.endTransaction();
        }
    }
}
