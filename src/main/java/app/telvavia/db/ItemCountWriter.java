/*
 * Passes one BelongingDepartmentEntity2 to the repository's deleteAdapter inside a transaction and
 * returns the int from handle as an Integer.
 */
package app.telvavia.db;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import app.telvavia.entity.BelongingDepartmentEntity2;

public final class ItemCountWriter implements Callable {
    public final ItemWriteRepository repository;
    public final BelongingDepartmentEntity2 entity;

    public ItemCountWriter(ItemWriteRepository itemWriteRepository, BelongingDepartmentEntity2 belongingDepartmentEntity2) {
        this.repository = itemWriteRepository;
        this.entity = belongingDepartmentEntity2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        ItemWriteRepository itemWriteRepository = this.repository;
        RoomDatabase roomDatabase = itemWriteRepository.database;
        // If handle throws, the transaction is never marked successful, so endTransaction rolls it
        // back.
        roomDatabase.beginTransaction();
        try {
            // The value handle returns is passed back unchanged to the caller of call().
            int handle = itemWriteRepository.deleteAdapter.handle(this.entity);
            roomDatabase.setTransactionSuccessful();
            return Integer.valueOf(handle);
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
