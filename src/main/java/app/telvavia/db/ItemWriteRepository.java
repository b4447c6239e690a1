/*
 * Room-backed implementation of the user belonging department dao. Its single-entity writes are
 * wrapped in Callable tasks and run through CoroutinesRoom.execute, with the inTransaction flag
 * set to true. Bulk upsert reuses the parent's upsertAll but runs it inside
 * RoomDatabaseKt.withTransaction, so every entity in the list is written in one transaction. Both
 * adapters are built once here, share this repository's database, and each is passed the value 1.
 */
package app.telvavia.db;

import androidx.room.RoomDatabaseKt;

import com.welrerio.data.local.room.WelrerioDatabase_Impl;

import java.util.ArrayList;

import adapter.DatabaseInsertionAdapter;
import app.telvavia.entity.BelongingDepartmentEntity2;
import kotlin.coroutines.Continuation;

public final class ItemWriteRepository extends SynchronizedUserBelongingDepartmentDao {
    public final WelrerioDatabase_Impl database;
    public final DatabaseInsertionAdapter insertAdapter;
    public final OwnerAndDepartmentUpdateAdapter deleteAdapter;

    public ItemWriteRepository(WelrerioDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new DatabaseInsertionAdapter(database, 1);
        this.deleteAdapter = new OwnerAndDepartmentUpdateAdapter(database, 1);
    }

    // Lets the transaction block run the inherited upsertAll.
    public static Object superUpsertAll(ItemWriteRepository itemWriteRepository, ArrayList arrayList, Continuation continuation) {
        return itemWriteRepository.upsertAllInSuper(arrayList, continuation);
    }

    @Override
    public final Object insertUserBelonging(BelongingDepartmentEntity2 belongingDepartmentEntity2, kotlin.coroutines.Continuation userBelongingDepartmentUpsertContinuation) {
        // The upsert logic lives in ImportItemUpsertTask, which is handed this repository and the
        // entity.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new ImportItemUpsertTask(this, belongingDepartmentEntity2), userBelongingDepartmentUpsertContinuation);
    }

    @Override
    public final Object tryUpdateUserBelonging(BelongingDepartmentEntity2 belongingDepartmentEntity2, kotlin.coroutines.Continuation userBelongingDepartmentUpsertContinuation) {
        // The Integer result produced by ItemCountWriter is passed on as this suspend call's
        // result.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new ItemCountWriter(this, belongingDepartmentEntity2), userBelongingDepartmentUpsertContinuation);
    }

    @Override
    public final Object upsertAll(ArrayList arrayList, kotlin.coroutines.Continuation continuation) {
        kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation, Object> block = c -> superUpsertAll(this, arrayList, c);
        // If the inherited upsertAll throws partway through the list, withTransaction rolls back
        // the rows already written in this call.
        return RoomDatabaseKt.withTransaction(this.database, block, continuation);
    }

    private Object upsertAllInSuper(ArrayList arrayList, Continuation continuation) {
        return super.upsertAll(arrayList, continuation);
    }
}
