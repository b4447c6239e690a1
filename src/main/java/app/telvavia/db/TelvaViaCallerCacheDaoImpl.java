/*
 * Implements the caller-cache DAO on a WelrerioDatabase_Impl, with each method suspending through
 * the continuation it is given. deleteAll and insertAll run their callables through Room's
 * coroutine executor inside a transaction. replaceAll wraps the inherited routine in
 * withTransaction. findByPhoneNumber matches a GLOB pattern against three phone columns and maps
 * the rows with TelvaViaQueryCallable kind 0.
 */
package app.telvavia.db;

import android.os.CancellationSignal;

import com.welrerio.data.local.room.WelrerioDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

import j8.UpdateAdapter;

/**
 * This is the DAO for the TelvaViaCallerCache table. The database it keeps is also read by
 * TelvaViaQueryCallable to run lookups.
 */
public final class TelvaViaCallerCacheDaoImpl extends TelvaViaCallerCacheDao {
    /**
     * TelvaViaQueryCallable reads the database back from this field after casting the DAO.
     */
    public final WelrerioDatabase_Impl database;
    public final TelvaViaCallerCacheInsertAdapter insertAdapter;
    public final UpdateAdapter updateAdapter;

    public TelvaViaCallerCacheDaoImpl(WelrerioDatabase_Impl welrerioDatabase_Impl) {
        this.database = welrerioDatabase_Impl;
        this.insertAdapter = new TelvaViaCallerCacheInsertAdapter(welrerioDatabase_Impl);
        this.updateAdapter = new UpdateAdapter(welrerioDatabase_Impl, 1);
    }

    @Override
    public final Object deleteAll(kotlin.coroutines.Continuation continuation) {
        // Passing true asks Room to run the callable inside a transaction.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new ExecuteUpdateCallable(this), continuation);
    }

    @Override
    public final Object insertAll(List list, kotlin.coroutines.Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new InsertAllCallable(this, list), continuation);
    }

    @Override
    public final Object replaceAll(List arrayList, kotlin.coroutines.Continuation refreshTelvaViaCaller) {
        kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation, Object> block = c -> super.replaceAll(arrayList, c);
        // The inherited replaceAll runs within one Room transaction, so all its steps commit
        // together or not at all.
        return androidx.room.RoomDatabaseKt.withTransaction(this.database, block, refreshTelvaViaCaller);
    }

    @Override
    public final Object findByPhoneNumber(String str, kotlin.coroutines.Continuation telvaViaCallerFindByPhoneNumber) {
        // The same pattern fills all three placeholders, so a row matches when its tel, secondTel
        // or mobile matches. GLOB is case-sensitive and uses * and ? wildcards, so "*1234" matches
        // any number ending in 1234, and a string without wildcards needs an exact match.
        androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM TelvaViaCallerCache WHERE tel GLOB ? OR secondTel GLOB ? OR mobile GLOB ?", 3);
        acquire.bindString(1, str);
        acquire.bindString(2, str);
        acquire.bindString(3, str);
        // Kind 0 makes TelvaViaQueryCallable cast this DAO and map caller-cache rows. Any other
        // kind would cast it to the captured-card DAO and fail.
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new TelvaViaQueryCallable(this, acquire, 0), telvaViaCallerFindByPhoneNumber);
    }
}
