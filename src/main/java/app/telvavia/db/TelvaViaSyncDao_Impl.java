/*
 * Implements the card-sync data access layer over a Room database. Each query builds its SQL,
 * binds arguments through RoomSQLiteQuery, and hands a callable or task to CoroutinesRoom.execute,
 * which suspends on the given continuation. The constructor builds the insert, update and delete
 * helpers once, all against the same database the queries use. Status enums are stored as their
 * names, so stringToStatus and statusToString convert in each direction. The three relationship
 * fetchers fill ArrayMaps keyed by id, and the owner fetcher calls the company and department
 * fetchers to nest those rows. runSteps and syncCards run the inherited CardSyncFlow logic inside
 * one transaction.
 */
package app.telvavia.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.welrerio.data.local.room.WelrerioDatabase_Impl;
import com.welrerio.domain.constant.TelvaViaEntryStatus;
import app.telvavia.entity.BelongingDepartmentEntity;
import app.telvavia.entity.TelvaViaSyncEntity;
import app.telvavia.entity.CompanySyncEntity;
import app.telvavia.entity.OwnerSyncEntity;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import relation.OwnerInfo;

public final class TelvaViaSyncDao_Impl extends CardSyncFlow {
    /**
     * The single database that every query, task and adapter in this class runs against.
     */
    public final WelrerioDatabase_Impl __db;
    public final TelvaViaSyncInsertAdapter __insertAdapterOfTelvaViaSyncEntity;
    public final OwnerSyncInsertAdapter __insertAdapterOfOwnerSyncEntity;
    public final TelvaViaSyncDeleteQuery __preparedStmtOfDeleteById;
    public final BelongingDepartmentInsertAdapter __insertAdapterOfBelongingDepartmentEntity;
    public final TelvaViaSyncUpdateAdapter __updateAdapterOfTelvaViaSyncEntity;
    public final OwnerAndDepartmentUpdateAdapter __updateAdapterOfOwnerSyncEntity;
    public final CompanySyncUpdateAdapter __updateAdapterOfCompanySyncEntity;
    public final CompanySyncWriteAdapter __updateAdapterOfCompanySyncEntity_1;
    public final BelongingDepartmentUpdateQuery __updateAdapterOfBelongingDepartmentEntity;

    /**
     * Each helper is created once here and reused on every call; two of them also receive this
     * DAO, the rest only the database.
     */
    public TelvaViaSyncDao_Impl(WelrerioDatabase_Impl database) {
        this.__db = database;
        this.__insertAdapterOfTelvaViaSyncEntity = new TelvaViaSyncInsertAdapter(this, database);
        this.__insertAdapterOfOwnerSyncEntity = new OwnerSyncInsertAdapter(database);
        this.__preparedStmtOfDeleteById = new TelvaViaSyncDeleteQuery(database);
        this.__insertAdapterOfBelongingDepartmentEntity = new BelongingDepartmentInsertAdapter(database);
        this.__updateAdapterOfTelvaViaSyncEntity = new TelvaViaSyncUpdateAdapter(this, database);
        this.__updateAdapterOfOwnerSyncEntity = new OwnerAndDepartmentUpdateAdapter(database, 0);
        this.__updateAdapterOfCompanySyncEntity = new CompanySyncUpdateAdapter(database);
        this.__updateAdapterOfCompanySyncEntity_1 = new CompanySyncWriteAdapter(database);
        this.__updateAdapterOfBelongingDepartmentEntity = new BelongingDepartmentUpdateQuery(database);
    }

    /**
     * Inverse of statusToString for the four names stored in entryStatus. dao is only dereferenced
     * by getClass, so a null dao throws NullPointerException, and so does a null value in the
     * string switch. Matching is exact, so any other text, for example "ocr" in lower case, throws
     * IllegalArgumentException.
     */
    public static TelvaViaEntryStatus stringToStatus(TelvaViaSyncDao_Impl dao, String value) {
        dao.getClass();
        switch (value) {
            case "OCR":
                return TelvaViaEntryStatus.OCR;
            case "UNPROCESSED":
                return TelvaViaEntryStatus.UNPROCESSED;
            case "UNREADABLE":
                return TelvaViaEntryStatus.UNREADABLE;
            case "AVAILABLE":
                return TelvaViaEntryStatus.AVAILABLE;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    /**
     * Produces the exact text bound into entryStatus queries, so values written and read agree
     * with stringToStatus; a null status throws NullPointerException from the enum switch.
     */
    public static String statusToString(TelvaViaEntryStatus telvaViaEntryStatus) {
        switch (telvaViaEntryStatus) {
            case AVAILABLE:
                return "AVAILABLE";
            case UNREADABLE:
                return "UNREADABLE";
            case UNPROCESSED:
                return "UNPROCESSED";
            case OCR:
                return "OCR";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + telvaViaEntryStatus);
        }
    }

    /**
     * Replaces the value of each key with the matching BelongingDepartment row; keys with no row
     * keep the value they already had. An empty key set returns before any query is built.
     */
    public final void __fetchRelationshipBelongingDepartment(androidx.collection.ArrayMap<String, BelongingDepartmentEntity> map) {
        java.util.Set keys = (java.util.Set) map.keySet();
        if (keys.isEmpty()) {
            return;
        }
        // SQLite's default limit on bound parameters is 999, so larger key sets go to
        // RelationUtil, which calls this method back on smaller chunks.
        if (map.size() > 999) {
            // Too many keys for one query: fetch in chunks.
            androidx.room.util.RelationUtil.recursiveFetchArrayMap(map, false, fetched -> {
                __fetchRelationshipBelongingDepartment((androidx.collection.ArrayMap<String, BelongingDepartmentEntity>) fetched);
                return null;
            });
            return;
        }
        // One placeholder per key: with three keys the SQL ends in IN (?,?,?) and the query is
        // acquired for three arguments.
        StringBuilder builder = new StringBuilder("SELECT `id`,`name`,`implicit` FROM `BelongingDepartment` WHERE `id` IN (");
        int size = keys.size();
        androidx.room.util.StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(builder.toString(), size);
        Iterator iterator = keys.iterator();
        // SQLite parameters are 1-based, so binding starts at 1 and follows the key set's
        // iteration order.
        int index = 1;
        while (true) {
            java.util.Iterator keyIterator = (java.util.Iterator) iterator;
            if (!keyIterator.hasNext()) {
                break;
            }
            query.bindString(index, (String) keyIterator.next());
            index++;
        }
        Cursor cursor = androidx.room.util.DBUtil.query(this.__db, query, false);
        try {
            int idIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "id");
            // Without an id column no row can be matched, so the map is left unchanged.
            if (idIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                String key = cursor.getString(idIndex);
                // Only requested ids are kept; the entity is built from positions 0 to 2, which
                // follow the column order of the SELECT.
                if (map.containsKey(key)) {
                    String id = cursor.getString(0);
                    String name = cursor.getString(1);
                    // implicit is stored as an integer: 0 becomes false, and 1 or any other
                    // nonzero value becomes true.
                    map.put(key, new BelongingDepartmentEntity(id, name, cursor.getInt(2) != 0));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Same chunking and matching as the department fetcher, applied to CompanySync rows.
     */
    public final void __fetchRelationshipCompanySync(androidx.collection.ArrayMap<String, CompanySyncEntity> map) {
        java.util.Set keys = (java.util.Set) map.keySet();
        if (keys.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            // Too many keys for one query: fetch in chunks.
            androidx.room.util.RelationUtil.recursiveFetchArrayMap(map, false, fetched -> {
                __fetchRelationshipCompanySync((androidx.collection.ArrayMap<String, CompanySyncEntity>) fetched);
                return null;
            });
            return;
        }
        StringBuilder builder = new StringBuilder("SELECT `id`,`name`,`domainName`,`country` FROM `CompanySync` WHERE `id` IN (");
        int size = keys.size();
        androidx.room.util.StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(builder.toString(), size);
        Iterator iterator = keys.iterator();
        int index = 1;
        while (true) {
            java.util.Iterator keyIterator = (java.util.Iterator) iterator;
            if (!keyIterator.hasNext()) {
                break;
            }
            query.bindString(index, (String) keyIterator.next());
            index++;
        }
        Cursor cursor = androidx.room.util.DBUtil.query(this.__db, query, false);
        try {
            int idIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "id");
            if (idIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                String key = cursor.getString(idIndex);
                if (map.containsKey(key)) {
                    String id = cursor.getString(0);
                    String name = cursor.getString(1);
                    // domainName and country may be NULL and then map to null; id and name are
                    // read without a null check.
                    String domainName = cursor.isNull(2) ? null : cursor.getString(2);
                    map.put(key, new CompanySyncEntity(id, name, domainName, cursor.isNull(3) ? null : cursor.getString(3)));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Fills each owner id with an OwnerInfo that joins the owner row to its company and
     * department, loading both through the fetchers above.
     */
    public final void __fetchRelationshipOwnerSync(androidx.collection.ArrayMap<String, OwnerInfo> map) {
        java.util.Set keys = (java.util.Set) map.keySet();
        if (keys.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            // Too many keys for one query: fetch in chunks.
            androidx.room.util.RelationUtil.recursiveFetchArrayMap(map, false, fetched -> {
                __fetchRelationshipOwnerSync((androidx.collection.ArrayMap<String, OwnerInfo>) fetched);
                return null;
            });
            return;
        }
        StringBuilder builder = new StringBuilder("SELECT `id`,`name`,`email`,`subEmail`,`companyId`,`departmentId` FROM `OwnerSync` WHERE `id` IN (");
        int size = keys.size();
        androidx.room.util.StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(builder.toString(), size);
        Iterator iterator = keys.iterator();
        int index = 1;
        while (true) {
            java.util.Iterator keyIterator = (java.util.Iterator) iterator;
            if (!keyIterator.hasNext()) {
                break;
            }
            query.bindString(index, (String) keyIterator.next());
            index++;
        }
        // Unlike the other two fetchers, this passes true for Room's copy flag; the rows below are
        // walked twice.
        Cursor cursor = androidx.room.util.DBUtil.query(this.__db, query, true);
        try {
            int idIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "id");
            if (idIndex == -1) {
                return;
            }
            androidx.collection.ArrayMap<String, CompanySyncEntity> companies = new androidx.collection.ArrayMap<>();
            androidx.collection.ArrayMap<String, BelongingDepartmentEntity> departments = new androidx.collection.ArrayMap<>();
            // The first pass collects every companyId and departmentId as keys with null values,
            // so a repeated id is looked up only once.
            while (cursor.moveToNext()) {
                companies.put(cursor.getString(4), null);
                departments.put(cursor.getString(5), null);
            }
            // Rewinds to before the first row so the second loop's moveToNext starts again at row
            // 0.
            cursor.moveToPosition(-1);
            // Both maps must be filled before the second pass, because that pass reads them to
            // attach the related entities.
            __fetchRelationshipCompanySync(companies);
            __fetchRelationshipBelongingDepartment(departments);
            while (cursor.moveToNext()) {
                String key = cursor.getString(idIndex);
                if (map.containsKey(key)) {
                    String id = cursor.getString(0);
                    String name = cursor.getString(1);
                    String email = cursor.getString(2);
                    String subEmail = cursor.isNull(3) ? null : cursor.getString(3);
                    String companyId = cursor.getString(4);
                    String departmentId = cursor.getString(5);
                    OwnerSyncEntity ownerSyncEntity = new OwnerSyncEntity(id, name, email, subEmail, companyId, departmentId);
                    // get returns null when no CompanySync or BelongingDepartment row had that id,
                    // so an OwnerInfo can carry null parts.
                    CompanySyncEntity companySyncEntity = companies.get(cursor.getString(4));
                    BelongingDepartmentEntity belongingDepartmentEntity = departments.get(cursor.getString(5));
                    map.put(key, new OwnerInfo(ownerSyncEntity, companySyncEntity, belongingDepartmentEntity));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * This method and the other entity writes below pass a task to CoroutinesRoom.execute with the
     * inTransaction flag set to true; each task defines what it writes.
     */
    @Override
    public final Object applyRecord(OwnerSyncEntity ownerSyncEntity, kotlin.coroutines.Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.__db, true, new UserCareerUpsertTask(this, ownerSyncEntity), continuation);
    }

    @Override
    public final Object checkDraft(CompanySyncEntity companySyncEntity, kotlin.coroutines.Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.__db, true, new SelvoVel(this, companySyncEntity), continuation);
    }

    @Override
    public final Object checkRecord(OwnerSyncEntity ownerSyncEntity, kotlin.coroutines.Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.__db, true, new ResultCountTask(this, ownerSyncEntity), continuation);
    }

    @Override
    public final Object commitDraft(CompanySyncEntity companySyncEntity, kotlin.coroutines.Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.__db, true, new EntityWriteTask(this, companySyncEntity), continuation);
    }

    /**
     * Pages an owner's cards whose status is one of those given, newest exchangeDate first.
     */
    @Override
    public final Object fetchCards(String ownerId, int limit, int offset, TelvaViaEntryStatus[] statuses, kotlin.coroutines.Continuation continuation) {
        StringBuilder builder = new StringBuilder("\n        SELECT * FROM TelvaViaSync\n        WHERE ownerId = ?\n        AND entryStatus IN (");
        int length = statuses.length;
        androidx.room.util.StringUtil.appendPlaceholders(builder, length);
        builder.append(")");
        builder.append("\n");
        builder.append("        ");
        builder.append("ORDER BY exchangeDate DESC");
        builder.append("\n");
        builder.append("        ");
        builder.append("LIMIT ");
        builder.append("?");
        builder.append(" ");
        builder.append("\n");
        builder.append("        ");
        builder.append("OFFSET ");
        builder.append("?");
        builder.append("\n");
        builder.append("        ");
        String sql = builder.toString();
        // One slot for ownerId, one per status, and one each for LIMIT and OFFSET: with two
        // statuses that is five slots, with the statuses in slots 2 and 3.
        int argCount = length + 3;
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(sql, argCount);
        query.bindString(1, ownerId);
        int index = 2;
        for (TelvaViaEntryStatus status : statuses) {
            query.bindString(index, statusToString(status));
            index++;
        }
        // length + 2 is the slot after the last status and argCount is the final slot, matching
        // LIMIT ? then OFFSET ?; with two statuses these are 4 and 5.
        query.bindLong(length + 2, limit);
        query.bindLong(argCount, offset);
        // A fresh signal lets Room cancel the running query when the calling coroutine is
        // cancelled.
        CancellationSignal cancellationSignal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(this.__db, true, cancellationSignal, new CardEntryListLoader(this, 0, query), continuation);
    }

    @Override
    public final Object findCard(String ownerId, kotlin.coroutines.Continuation continuation) {
        // Counts the owner's rows instead of loading them; unlike the other reads, it runs with
        // the inTransaction flag set to false.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM TelvaViaSync WHERE ownerId = ?", 1);
        query.bindString(1, ownerId);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(this.__db, false, cancellationSignal, new CountCallable(this.__db, query), continuation);
    }

    @Override
    public final Object prepareBatch(TelvaViaSyncEntity telvaViaSyncEntity, kotlin.coroutines.Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.__db, true, new InsertCountTask(this, telvaViaSyncEntity), continuation);
    }

    @Override
    public final Object queryCards(String id, kotlin.coroutines.Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.__db, true, new OwnerCardsTask(this, id), continuation);
    }

    @Override
    public final Object runSteps(TelvaViaSyncEntity telvaViaSyncEntity, OwnerSyncEntity ownerSyncEntity, CompanySyncEntity companySyncEntity, BelongingDepartmentEntity belongingDepartmentEntity, kotlin.coroutines.Continuation telvaViaStoreContinuation) {
        // super here resolves to CardSyncFlow.runSteps, so all its steps run inside one
        // withTransaction block; calling this.runSteps in the lambda would loop back into this
        // wrapper.
        kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation, Object> block = c -> super.runSteps(telvaViaSyncEntity, ownerSyncEntity, companySyncEntity, belongingDepartmentEntity, c);
        return androidx.room.RoomDatabaseKt.withTransaction(this.__db, block, telvaViaStoreContinuation);
    }

    @Override
    public final Object saveCard(String ownerId, int limit, String phoneNumber, TelvaViaEntryStatus telvaViaEntryStatus, kotlin.coroutines.Continuation continuation) {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("\n        SELECT * FROM TelvaViaSync\n        WHERE ownerId = ? \n        AND entryStatus = ?\n        AND (\n            telForSearch = ?\n            OR secondTelForSearch = ?\n            OR mobileForSearch = ?\n        )\n        LIMIT ?\n        ", 6);
        query.bindString(1, ownerId);
        // Only cards in exactly this one status are searched.
        query.bindString(2, statusToString(telvaViaEntryStatus));
        // The same phone number is bound three times, so a card matches when any of telForSearch,
        // secondTelForSearch or mobileForSearch equals it; LIMIT takes the sixth slot.
        query.bindString(3, phoneNumber);
        query.bindString(4, phoneNumber);
        query.bindString(5, phoneNumber);
        query.bindLong(6, limit);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(this.__db, true, cancellationSignal, new CardEntryListLoader(this, 0, query), continuation);
    }

    @Override
    public final Object saveList(List list, kotlin.coroutines.Continuation storeBizCardsCoroutine) {
        // The whole list goes to one callable, which CoroutinesRoom.execute runs as a single
        // transactional call.
        return androidx.room.CoroutinesRoom.execute(this.__db, true, new DatabaseCallable(this, 0, list), storeBizCardsCoroutine);
    }

    /**
     * super inside the lambda calls TelvaViaSyncDao's version, not this override, so the wrapper
     * does not call itself.
     */
    @Override
    public final Object syncCards(List firstBatch, List secondBatch, List thirdBatch, List fourthBatch, kotlin.coroutines.Continuation continuation) {
        // Runs the inherited implementation inside a transaction.
        kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation, Object> block = innerContinuation -> super.syncCards(firstBatch, secondBatch, thirdBatch, fourthBatch, innerContinuation);
        return androidx.room.RoomDatabaseKt.withTransaction(this.__db, block, continuation);
    }

    @Override
    public final Object validateBatch(TelvaViaSyncEntity telvaViaSyncEntity, kotlin.coroutines.Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.__db, true, new InsertUserCallable(this, telvaViaSyncEntity), continuation);
    }

    @Override
    public final Object verifyMeta(BelongingDepartmentEntity belongingDepartmentEntity, kotlin.coroutines.Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.__db, true, new CardAction(this, belongingDepartmentEntity), continuation);
    }

    @Override
    public final Object finishMeta(BelongingDepartmentEntity belongingDepartmentEntity, kotlin.coroutines.Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.__db, true, new DepartmentWriteTask(this, belongingDepartmentEntity), continuation);
    }

    /**
     * Runs a query built by the caller, so the SQL and its bound arguments come entirely from
     * outside; rows go through the same list loader as fetchCards and saveCard.
     */
    @Override
    public final Object deleteCard(androidx.sqlite.db.SupportSQLiteQuery query, kotlin.coroutines.Continuation continuation) {
        CancellationSignal cancellationSignal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(this.__db, true, cancellationSignal, new CardEntryListLoader(this, 0, query), continuation);
    }
}
