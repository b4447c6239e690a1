package app.telvavia.db;

import app.telvavia.entity.OwnerSyncEntity;

import java.util.concurrent.Callable;

/**
 * Inserts one OwnerSyncEntity through insertAdapter inside a transaction.
 */
public final class InsertUserCallable implements Callable {
    public final OwnerSyncEntity entity;
    public final TelvaViaSyncDao_Impl owner;

    public InsertUserCallable(TelvaViaSyncDao_Impl telvaViaSyncDao_Impl, OwnerSyncEntity ownerSyncEntity) {
        this.owner = telvaViaSyncDao_Impl;
        this.entity = ownerSyncEntity;
    }

    @Override
    public final Object call() throws Exception {
        androidx.room.RoomDatabase db = this.owner.database;
        db.beginTransaction();
        try {
            this.owner.insertAdapter.insert(this.entity);
            // Reached only if the insert returns normally; db.k() in the finally runs even when it
            // throws.
            db.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            db.endTransaction();
        }
    }
}
