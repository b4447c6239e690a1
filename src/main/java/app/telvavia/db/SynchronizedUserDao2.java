/*
 * Room data access for the SynchronizedUser table. Each query method builds its SQL, binds
 * arguments in placeholder order and hands the query to a separate callable or task class, which
 * receives this DAO. CoroutinesRoom.execute then runs that class either inside a transaction
 * (true) or as a cancellable read (false). Several queries take a variable-length list of excluded
 * ids, so their SQL text and argument count depend on the list size. The static enum converters
 * take the DAO as an argument so the adapters built here can call them. fetchBelongingDepartments
 * fills a caller's map in place instead of returning rows.
 */
package app.telvavia.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.telvavia.entity.BelongingDepartmentEntity2;
import app.telvavia.entity.SynchronizedUserEntity;
import com.welrerio.data.local.room.WelrerioDatabase_Impl;
import com.welrerio.domain.entity.SynchronizedUserTwilioCallableStatus;
import statements.BelongingDepartmentDaoHelper;
import statements.ClearAllStatement;
import statements.ClearFlagStatement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SynchronizedUserDao2 extends SynchronizedUserDao {
    /**
     * One database instance serves every query, transaction, adapter and statement in this class.
     * The constructor builds all of them against it.
     */
    public final WelrerioDatabase_Impl database;
    public final ClearAllStatement clearAllStatement;
    public final ClearFlagStatement clearFlagStatement;
    public final BelongingDepartmentDaoHelper countStatement;
    public final SynchronizedUserUpdateAdapter deleteAdapter;
    /**
     * Constructed with this DAO so that its bind step can reach the static status converter.
     */
    public final UserInsertAdapter insertAdapter;

    public SynchronizedUserDao2(WelrerioDatabase_Impl welrerioDatabase_Impl) {
        this.database = welrerioDatabase_Impl;
        this.insertAdapter = new UserInsertAdapter(this, welrerioDatabase_Impl);
        this.deleteAdapter = new SynchronizedUserUpdateAdapter(this, welrerioDatabase_Impl);
        this.countStatement = new BelongingDepartmentDaoHelper(welrerioDatabase_Impl, 2);
        this.clearFlagStatement = new ClearFlagStatement(welrerioDatabase_Impl, 1);
        this.clearAllStatement = new ClearAllStatement(welrerioDatabase_Impl, 1);
    }

    /**
     * Static bridge used by the upsertAll transaction lambda. It reaches the private
     * super$saveAll, and through it the superclass implementation.
     */
    public static Object callSuperSaveAll(SynchronizedUserDao2 synchronizedUserDao2, List list, kotlin.coroutines.Continuation continuation) {
        return synchronizedUserDao2.super$saveAll(list, continuation);
    }

    /**
     * Converts a status to the text stored in the database. Only the two listed constants map; any
     * other value throws IllegalArgumentException. A null status fails at the switch with
     * NullPointerException. The getClass call only serves as a null check on the DAO argument.
     */
    public static String unCallableStatusToString(SynchronizedUserDao2 synchronizedUserDao2, SynchronizedUserTwilioCallableStatus.UnCallableStatus unCallableStatus) {
        synchronizedUserDao2.getClass();
        switch (unCallableStatus) {
            case CONTRACT_UNAVAILABLE_CALL:
                return "CONTRACT_UNAVAILABLE_CALL";
            case OTHER:
                return "OTHER";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + unCallableStatus);
        }
    }

    /**
     * Inverse of unCallableStatusToString. It uses exact, case-sensitive matching, so "OTHER"
     * gives OTHER and "other" throws IllegalArgumentException. A null value throws
     * NullPointerException at value.getClass().
     */
    public static SynchronizedUserTwilioCallableStatus.UnCallableStatus stringToUnCallableStatus(SynchronizedUserDao2 synchronizedUserDao2, String value) {
        synchronizedUserDao2.getClass();
        value.getClass();
        if (!value.equals("CONTRACT_UNAVAILABLE_CALL")) {
            if (value.equals("OTHER")) {
                return SynchronizedUserTwilioCallableStatus.UnCallableStatus.OTHER;
            }
            throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
        }
        return SynchronizedUserTwilioCallableStatus.UnCallableStatus.CONTRACT_UNAVAILABLE_CALL;
    }

    @Override
    public final Object countAll(kotlin.coroutines.Continuation continuation) {
        // Read-only count. The false flag runs it outside a transaction, and the
        // CancellationSignal lets a cancelled coroutine abort the query.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM SynchronizedUser", 0);
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new CountCallable(this.database, query), continuation);
    }

    @Override
    public final Object updateAllToNotSynced(kotlin.coroutines.Continuation deleteAllContinuation) {
        // The true flag makes DeleteAllTask run inside a Room transaction. The continuation
        // resumes with the task's result.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new DeleteAllTask(this), deleteAllContinuation);
    }

    @Override
    public final Object findById(String id, kotlin.coroutines.Continuation deleteSynchronizedUserLambda) {
        // The work here is DeleteByStringIdTask, run inside a transaction with the given id.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new DeleteByStringIdTask(this, id), deleteSynchronizedUserLambda);
    }

    @Override
    public final Object existsById(String id, kotlin.coroutines.Continuation existsUserByUserId) {
        // COUNT(*)>0 yields 1 when at least one row has this id and 0 otherwise. The single
        // placeholder takes the id.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT COUNT(*)>0 FROM SynchronizedUser WHERE id = ?", 1);
        query.bindString(1, id);
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new BooleanQueryCallable(this, query), existsUserByUserId);
    }

    @Override
    public final Object insertUser(SynchronizedUserEntity synchronizedUserEntity, kotlin.coroutines.Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new SynchronizedUserSaveTask(this, synchronizedUserEntity), continuation);
    }

    @Override
    public final Object insertUsers(SynchronizedUserEntity synchronizedUserEntity, kotlin.coroutines.Continuation continuation) {
        // Takes a single entity like insertUser, but hands it to SynchronizedUserInsertTask rather
        // than SynchronizedUserSaveTask. It also runs in a transaction.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new SynchronizedUserInsertTask(this, synchronizedUserEntity), continuation);
    }

    @Override
    public final Object deleteColleaguesWhereNotSynced(kotlin.coroutines.Continuation deleteColleaguesWhereNotSyncedLambda) {
        // DeleteNotSyncedTask runs inside a transaction, so its changes either commit together or
        // not at all.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new DeleteNotSyncedTask(this), deleteColleaguesWhereNotSyncedLambda);
    }

    @Override
    public final Object upsertAll(List<SynchronizedUserEntity> list, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // Calling upsertAll directly here would recurse into this override forever. The bridge
        // reaches the superclass version instead.
        kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation, Object> transactionLambda = c -> callSuperSaveAll(this, list, c);
        // withTransaction wraps the whole superclass upsert in one transaction, so the list is
        // saved entirely or rolled back entirely.
        return androidx.room.RoomDatabaseKt.withTransaction(this.database, transactionLambda, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object findByIdRange(int offset, int limit, ArrayList arrayList, kotlin.coroutines.Continuation listExcludingIdsContinuation) {
        // Selects rows whose id is outside the exclusion list, sorted by email, one page at a
        // time. appendPlaceholders writes one "?" per excluded id and none for an empty list.
        StringBuilder builder = new StringBuilder("\n        SELECT *\n        FROM SynchronizedUser\n        WHERE id NOT IN (");
        int size = arrayList.size();
        androidx.room.util.StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        builder.append("\n");
        builder.append("        ORDER BY email ASC");
        builder.append("\n").append("        LIMIT ").append("?").append("\n");
        String sql = builder.append("        OFFSET ").append("?").append("\n").append("    ").toString();
        // Binding layout: excluded ids at 1..size, LIMIT at size+1, OFFSET at size+2. For example,
        // with 3 excluded ids argCount is 5: ids go to 1–3, limit to 4 and offset to 5.
        int argCount = size + 2;
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(sql, argCount);
        Iterator it = arrayList.iterator();
        int index = 1;
        while (it.hasNext()) {
            query.bindString(index, (String) it.next());
            index++;
        }
        query.bindLong(size + 1, limit);
        query.bindLong(argCount, offset);
        // Runs in a transaction and can be cancelled. SyncedUserListLoader receives this DAO and
        // the bound query.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new CancellationSignal(), new SyncedUserListLoader(this, query), listExcludingIdsContinuation);
    }

    @Override
    public final Object findByPhoneAndIdRange(String departmentId, int offset, int limit, ArrayList arrayList, kotlin.coroutines.Continuation listSortedByDepartmentContinuation) {
        // Same exclusion and paging as findByIdRange, but with a different sort. Rows whose
        // belongingDepartmentId equals departmentId come first (the CASE yields 1). The remaining
        // rows follow, ordered by belongingDepartmentId and then by email.
        StringBuilder builder = new StringBuilder("\n        SELECT * \n        FROM SynchronizedUser\n        WHERE id NOT IN (");
        int size = arrayList.size();
        androidx.room.util.StringUtil.appendPlaceholders(builder, size);
        builder.append(") ");
        builder.append("\n");
        builder.append("        ORDER BY CASE belongingDepartmentId WHEN ");
        builder.append("?").append(" THEN 1 ELSE 2 END,").append("\n").append("                belongingDepartmentId ASC,");
        builder.append("\n").append("                email ASC").append("\n").append("        LIMIT ");
        builder.append("?").append(" ").append("\n").append("        OFFSET ");
        builder.append("?");
        builder.append("\n");
        builder.append("    ");
        // Three trailing parameters: department id at size+1, limit at size+2, offset at size+3.
        // For example, 2 excluded ids give argCount 5, with the department id at 3, the limit at 4
        // and the offset at 5.
        int argCount = size + 3;
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(builder.toString(), argCount);
        Iterator it = arrayList.iterator();
        int index = 1;
        while (it.hasNext()) {
            query.bindString(index, (String) it.next());
            index++;
        }
        int departmentIdIndex = size + 1;
        query.bindString(departmentIdIndex, departmentId);
        int limitIndex = size + 2;
        query.bindLong(limitIndex, limit);
        query.bindLong(argCount, offset);
        return androidx.room.CoroutinesRoom.execute(this.database, true, new CancellationSignal(), new UserSyncListCallable(this, query), listSortedByDepartmentContinuation);
    }

    /**
     * Fills the map in place. For each key that matches a departmentId row, the value is replaced
     * with a new entity built from that row. Keys without a matching row keep whatever value they
     * already had. An empty map returns without querying.
     */
    public final void fetchBelongingDepartments(androidx.collection.ArrayMap<String, BelongingDepartmentEntity2> map) {
        java.util.Set keys = (java.util.Set) map.keySet();
        if (keys.isEmpty()) {
            return;
        }
        // More than 999 keys would exceed SQLite's default limit on bound variables in one IN
        // list. Room's recursiveFetchArrayMap therefore splits the map and the lambda calls this
        // method again on each smaller part.
        if (map.size() > 999) {
            androidx.room.util.RelationUtil.recursiveFetchArrayMap(map, false, (kotlin.jvm.functions.Function1<androidx.collection.ArrayMap<String, BelongingDepartmentEntity2>, kotlin.Unit>) m -> {
                fetchBelongingDepartments(m);
                return kotlin.Unit.INSTANCE;
            });
            return;
        }
        int size = keys.size();
        StringBuilder builder = new StringBuilder("SELECT `departmentId`,`name` FROM `SynchronizedUserBelongingDepartment` WHERE `departmentId` IN (");
        androidx.room.util.StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        // One placeholder per key, so the key count equals the argument count.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(builder.toString(), size);
        Iterator it = keys.iterator();
        int index = 1;
        while (true) {
            java.util.Iterator keyIterator = (java.util.Iterator) it;
            if (!keyIterator.hasNext()) {
                break;
            }
            query.bindString(index, (String) keyIterator.next());
            index++;
        }
        // Runs synchronously on the calling thread, not through CoroutinesRoom. The finally block
        // closes the cursor on every exit, including the early return below.
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, false, null);
        try {
            int departmentIdColumn = androidx.room.util.CursorUtil.getColumnIndex(cursor, "departmentId");
            // getColumnIndex returns -1 when the column is absent. In that case no value in the
            // map is changed.
            if (departmentIdColumn == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                String string = cursor.getString(departmentIdColumn);
                if (map.containsKey(string)) {
                    // Values are read by position, following the SELECT order: 0 is departmentId
                    // and 1 is name. The containsKey check keeps the map's key set unchanged, so
                    // only existing entries are overwritten.
                    map.put(string, new BelongingDepartmentEntity2(cursor.getString(0), cursor.getString(1)));
                }
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public final Object findByEmailAndPhone(String departmentId, String keyword, int limit, int offset, List list, kotlin.coroutines.Continuation searchByNameAndDepartmentContinuation) {
        // A row matches when its name, email or career department name contains the keyword. It
        // also matches when its belonging department's name contains the keyword. The '%' on both
        // sides makes each LIKE a substring match. Ordering follows findByPhoneAndIdRange: the
        // given department first, then the others by department id and email.
        StringBuilder builder = new StringBuilder("\n        SELECT *\n        FROM SynchronizedUser\n        WHERE id NOT IN (");
        int size = list.size();
        androidx.room.util.StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        builder.append("\n");
        builder.append("            AND (name LIKE '%' || ");
        builder.append("?").append(" || '%' ").append("\n").append("                OR email LIKE '%' || ");
        builder.append("?").append(" || '%'").append("\n").append("                OR user_profile_career_departmentName LIKE '%' || ");
        builder.append("?").append(" || '%'").append("\n").append("                OR belongingDepartmentId IN (");
        builder.append("\n").append("                    SELECT departmentId FROM SynchronizedUserBelongingDepartment").append("\n").append("                    WHERE SynchronizedUserBelongingDepartment.name LIKE '%' || ");
        builder.append("?").append(" || '%'").append("\n").append("                ))");
        builder.append("\n").append("        ORDER BY CASE belongingDepartmentId WHEN ").append("?").append(" THEN 1 ELSE 2 END,");
        builder.append("\n").append("                belongingDepartmentId,").append("\n").append("                email ASC");
        builder.append("\n").append("        LIMIT ").append("?").append("\n");
        String sql = builder.append("        OFFSET ").append("?").append("\n").append("    ").toString();
        // Seven trailing parameters: the keyword at size+1 to size+4, the department id at size+5,
        // the limit at size+6 and the offset at size+7. With no excluded ids, argCount is 7.
        // Unlike findByIdRange, this method takes limit before offset in its parameter list.
        int argCount = size + 7;
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(sql, argCount);
        Iterator it = list.iterator();
        int index = 1;
        while (it.hasNext()) {
            query.bindString(index, (String) it.next());
            index++;
        }
        int nameIndex = size + 1;
        query.bindString(nameIndex, keyword);
        int emailIndex = size + 2;
        query.bindString(emailIndex, keyword);
        int departmentNameIndex = size + 3;
        query.bindString(departmentNameIndex, keyword);
        int belongingDepartmentNameIndex = size + 4;
        query.bindString(belongingDepartmentNameIndex, keyword);
        int departmentIdIndex = size + 5;
        query.bindString(departmentIdIndex, departmentId);
        int limitIndex = size + 6;
        query.bindLong(limitIndex, limit);
        query.bindLong(argCount, offset);
        return androidx.room.CoroutinesRoom.execute(this.database, true, new CancellationSignal(), new UserProfileListLoader(this, query), searchByNameAndDepartmentContinuation);
    }

    @Override
    public final Object findByPhone(String phoneNumber, int limit, kotlin.coroutines.Continuation findByPhoneNumberContinuation) {
        // A row matches when any one of the four search columns exactly equals the number, which
        // is bound four times. LIMIT caps the result, and there is no OFFSET.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("\n        SELECT *\n        FROM SynchronizedUser\n        WHERE userProfilePhoneNumberForSearch = ?\n            OR userProfileCellPhoneNumberForSearch = ?\n            OR userProfilePrivateCellPhoneNumberForSearch = ?\n            OR userProfileExtensionNumberForSearch = ?\n        LIMIT ?\n    ", 5);
        query.bindString(1, phoneNumber);
        query.bindString(2, phoneNumber);
        query.bindString(3, phoneNumber);
        query.bindString(4, phoneNumber);
        query.bindLong(5, limit);
        return androidx.room.CoroutinesRoom.execute(this.database, true, new CancellationSignal(), new SyncedUserTwilioListLoader(this, query), findByPhoneNumberContinuation);
    }

    @Override
    public final Object findByKeyword(String keyword, int limit, int offset, List list, kotlin.coroutines.Continuation findUsersByQueryContinuation) {
        // Rows outside the exclusion list whose name or email contains the keyword, sorted by
        // email.
        StringBuilder builder = new StringBuilder("\n        SELECT *\n        FROM SynchronizedUser\n        WHERE id NOT IN (");
        int size = list.size();
        androidx.room.util.StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        builder.append("\n");
        builder.append("            AND (name LIKE '%' || ");
        builder.append("?").append(" || '%'").append("\n").append("                OR email LIKE '%' || ");
        builder.append("?").append(" || '%')").append("\n").append("        ORDER BY email ASC");
        builder.append("\n").append("        LIMIT ").append("?").append("\n");
        String sql = builder.append("        OFFSET ").append("?").append("\n").append("    ").toString();
        // Four trailing parameters: the keyword at size+1 and size+2, the limit at size+3, the
        // offset at size+4. The result goes through the same loader as findByIdRange.
        int argCount = size + 4;
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(sql, argCount);
        Iterator it = list.iterator();
        int index = 1;
        while (it.hasNext()) {
            query.bindString(index, (String) it.next());
            index++;
        }
        int nameIndex = size + 1;
        query.bindString(nameIndex, keyword);
        int emailIndex = size + 2;
        query.bindString(emailIndex, keyword);
        int limitIndex = size + 3;
        query.bindLong(limitIndex, limit);
        query.bindLong(argCount, offset);
        return androidx.room.CoroutinesRoom.execute(this.database, true, new CancellationSignal(), new SyncedUserListLoader(this, query), findUsersByQueryContinuation);
    }

    /**
     * Reached only through callSuperSaveAll. It delegates to the superclass upsertAll, so this
     * class's transaction wrapper is not applied a second time.
     */
    private Object super$saveAll(List list, kotlin.coroutines.Continuation continuation) {
        return super.upsertAll(list, continuation);
    }
}
