/*
 * Inserts one BelongingDepartmentEntity2 through the store's insertion adapter inside a database
 * transaction, and returns Kotlin's Unit.INSTANCE.
 */
package app.telvavia.db;

import androidx.room.EntityInsertionAdapter;

import app.telvavia.entity.BelongingDepartmentEntity2;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class ImportItemUpsertTask implements Callable<Unit> {
  public final ItemWriteRepository store;

  public final BelongingDepartmentEntity2 item;

  public ImportItemUpsertTask(ItemWriteRepository store,
      BelongingDepartmentEntity2 item) {
    this.store = store;
    this.item = item;
  }

  @Override
  public final Unit call() throws Exception {
    this.store.database.beginTransaction();
    try {
      EntityInsertionAdapter<BelongingDepartmentEntity2> entityInsertionAdapter = this.store.insertAdapter;
      BelongingDepartmentEntity2 belongingDepartmentEntity2 = this.item;
      entityInsertionAdapter.insert(belongingDepartmentEntity2);
      // Reached only if the insert does not throw; otherwise endTransaction in the finally block
      // ends the transaction without marking it successful.
      this.store.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      this.store.database.endTransaction();
    } 
  }
}
