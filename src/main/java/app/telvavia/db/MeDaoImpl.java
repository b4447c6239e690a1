/*
 * Implements the Me DAO on top of WelrerioDatabase_Impl. The constructor builds one insert
 * adapter, one update adapter and two shared statements, all tied to that database. Five of the
 * query methods wrap a Callable in CoroutinesRoom.execute: the read runs without a transaction and
 * the writes run with the transaction flag set. The two upsert methods run the inherited logic
 * inside withTransaction. editionToString is the enum-to-text converter that both adapters use for
 * the edition column.
 */
package app.telvavia.db;

import android.os.CancellationSignal;

import app.telvavia.entity.MeEntity;

import com.welrerio.data.local.room.WelrerioDatabase_Impl;
import com.welrerio.domain.constant.AccountEdition;

public final class MeDaoImpl extends MeDao {
    public final WelrerioDatabase_Impl database;
    public final MeInsertAdapter insertionAdapter;
    public final MeUpdateAdapter updateAdapter;
    public final MeNameUpdateStatement updateNameStatement;
    public final MeLastImageUpdateStatement deleteStatement;

    public MeDaoImpl(WelrerioDatabase_Impl welrerioDatabase_Impl) {
        this.database = welrerioDatabase_Impl;
        this.insertionAdapter = new MeInsertAdapter(this, welrerioDatabase_Impl);
        this.updateAdapter = new MeUpdateAdapter(this, welrerioDatabase_Impl);
        this.updateNameStatement = new MeNameUpdateStatement(welrerioDatabase_Impl);
        this.deleteStatement = new MeLastImageUpdateStatement(welrerioDatabase_Impl);
    }

    public static String editionToString(MeDaoImpl meDaoImpl, AccountEdition accountEdition) {
        // getClass is called only for its side effect: a null meDaoImpl throws
        // NullPointerException here, before the switch runs.
        meDaoImpl.getClass();
        // Each constant maps to its own name, e.g. SMARTPHONE becomes "SMARTPHONE", and any other
        // constant throws IllegalArgumentException. A null edition fails in the switch itself,
        // which is why the adapters check for null first.
        return switch (accountEdition) {
            case SMARTPHONE: yield "SMARTPHONE";
            case LINK_KNOWLEDGE: yield "LINK_KNOWLEDGE";
            default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + accountEdition);
        };
    }

    @Override
    public Object persistCard(String id, kotlin.coroutines.Continuation continuation) {
        // The query has one placeholder, so it is acquired with an argument count of 1, and id
        // fills index 1.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM Me WHERE id = ?", 1);
        query.bindString(1, id);
        // false keeps the read outside a transaction, and the fresh CancellationSignal lets Room
        // cancel the query if the calling coroutine is cancelled.
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new MeQueryCall(this, query), continuation);
    }

    @Override
    public Object insertMe(MeEntity meEntity, kotlin.coroutines.Continuation meUpsertContinuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new CardEntryListLoader(this, 1, meEntity), meUpsertContinuation);
    }

    @Override
    public Object validateCard(String str, String str2, kotlin.coroutines.Continuation cardUpsertContinuation) {
        // The two strings are passed to MeNullableUpdateCall in reverse order: str2 first, then
        // str.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new MeNullableUpdateCall(this, str2, str), cardUpsertContinuation);
    }

    @Override
    public Object upsertCard(String str, String str2, kotlin.coroutines.Continuation cardUpsertCallback) {
        kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation, Object> block = c -> super.upsertCard(str, str2, c);
        // withTransaction runs the inherited upsertCard body in one transaction, so the writes it
        // makes commit or roll back together; upsertCardWithNote below does the same.
        return androidx.room.RoomDatabaseKt.withTransaction(this.database, block, cardUpsertCallback);
    }

    @Override
    public Object validateMe(MeEntity meEntity, kotlin.coroutines.Continuation meUpsertContinuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new DatabaseCallable(this, 1, meEntity), meUpsertContinuation);
    }

    @Override
    public Object validateCardWithNote(String str, String str2, kotlin.coroutines.Continuation cardNoteUpsertContinuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new MeImageUpdateCall(this, str2, str), cardNoteUpsertContinuation);
    }

    @Override
    public Object upsertCardWithNote(String str, String str2, kotlin.coroutines.Continuation cardNoteUpsertCallback) {
        kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation, Object> block = c -> super.upsertCardWithNote(str, str2, c);
        return androidx.room.RoomDatabaseKt.withTransaction(this.database, block, cardNoteUpsertCallback);
    }
}
