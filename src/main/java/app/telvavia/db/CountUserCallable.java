/*
 * Updates one captured entity through the owner's update adapter inside a database transaction and
 * returns the adapter's count as an Integer. If handle throws, setTransactionSuccessful is
 * skipped, so the finally block's endTransaction rolls the change back instead of committing it.
 */
package app.telvavia.db;

import app.telvavia.entity.CapturedTelvaViaEntity;

import java.util.concurrent.Callable;

public final class CountUserCallable implements Callable {
    public final CapturedTelvaViaEntity entity;
    public final CapturedTelvaViaDaoImpl owner;

    public CountUserCallable(CapturedTelvaViaDaoImpl capturedTelvaViaDaoImpl, CapturedTelvaViaEntity capturedTelvaViaEntity) {
        this.owner = capturedTelvaViaDaoImpl;
        this.entity = capturedTelvaViaEntity;
    }

    @Override
    public final Object call() throws Exception {
        androidx.room.RoomDatabase db = this.owner.database;
        db.beginTransaction();
        try {
            int count = this.owner.updateAdapterOfCapturedTelvaVia.handle(this.entity);
            db.setTransactionSuccessful();
            return Integer.valueOf(count);
        } finally {
            db.endTransaction();
        }
    }
}
