package app.telvavia.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.telvavia.entity.BelongingDepartmentEntity2;
import app.telvavia.entity.SynchronizedUserEntity;
import app.information.DepartmentFetchLambda;
import com.welrerio.data.local.room.WelrerioDatabase_Impl;
import com.welrerio.domain.entity.SynchronizedUserTwilioCallableStatus;
import data.local.DeleteAllContinuation;
import data.local.DeleteColleaguesWhereNotSyncedLambda;
import data.local.DeleteSynchronizedUserLambda;
import data.local.ExistsUserByUserId;
import data.local.FindByPhoneNumberContinuation;
import data.local.FindUsersByQueryContinuation;
import data.local.ListExcludingIdsContinuation;
import data.local.ListSortedByDepartmentContinuation;
import data.local.SearchByNameAndDepartmentContinuation;
import statements.BelongingDepartmentDaoHelper;
import statements.ClearAllStatement;
import statements.ClearFlagStatement;
import transaction.TransactionLambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Data access for the SynchronizedUser table. Each read passes its own new CancellationSignal
 * rather than a shared one. Writes run as task objects through bg0.k_2.o.
 */
public final class SynchronizedUserDao2 extends SynchronizedUserDao {
    public final WelrerioDatabase_Impl database;
    public final ClearAllStatement clearAllStatement;
    public final ClearFlagStatement clearFlagStatement;
    public final BelongingDepartmentDaoHelper countStatement;
    public final SynchronizedUserUpdateAdapter deleteAdapter;
    public final UserInsertAdapter insertAdapter;

    /**
     * All adapters and statements are built on the same database instance as the DAO, so their
     * writes and the reads here use one database.
     */
    public SynchronizedUserDao2(WelrerioDatabase_Impl welrerioDatabase_Impl) {
        this.database = welrerioDatabase_Impl;
        this.insertAdapter = new UserInsertAdapter(this, welrerioDatabase_Impl);
        this.deleteAdapter = new SynchronizedUserUpdateAdapter(this, welrerioDatabase_Impl);
        this.countStatement = new BelongingDepartmentDaoHelper(welrerioDatabase_Impl, 2);
        this.clearFlagStatement = new ClearFlagStatement(welrerioDatabase_Impl, 1);
        this.clearAllStatement = new ClearAllStatement(welrerioDatabase_Impl, 1);
    }

    /**
     * Static entry point to the inherited saveAll, which the override below hides. It reaches that
     * method through the private super$saveAll.
     */
    public static Object callSuperSaveAll(SynchronizedUserDao2 synchronizedUserDao2, List list, uc0.d_2 continuation) {
        return synchronizedUserDao2.super$saveAll(list, continuation);
    }

    /**
     * The stored text is exactly the enum constant name and must stay in step with
     * stringToUnCallableStatus. A constant with no case here throws IllegalArgumentException
     * instead of writing an unknown value.
     */
    public static String unCallableStatusToString(SynchronizedUserDao2 synchronizedUserDao2, SynchronizedUserTwilioCallableStatus.UnCallableStatus unCallableStatus) {
        // Calling getClass() on a null DAO reference throws NullPointerException before the switch
        // runs.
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
     * Reverse of unCallableStatusToString. Matching is exact and case-sensitive, so any other
     * stored text, including a different case, makes the read throw IllegalArgumentException.
     */
    public static SynchronizedUserTwilioCallableStatus.UnCallableStatus stringToUnCallableStatus(SynchronizedUserDao2 synchronizedUserDao2, String value) {
        synchronizedUserDao2.getClass();
        // A null value fails here with NullPointerException instead of reaching the "unknown
        // value" error.
        value.getClass();
        if (!value.equals("CONTRACT_UNAVAILABLE_CALL")) {
            if (value.equals("OTHER")) {
                return SynchronizedUserTwilioCallableStatus.UnCallableStatus.OTHER;
            }
            throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
        }
        return SynchronizedUserTwilioCallableStatus.UnCallableStatus.CONTRACT_UNAVAILABLE_CALL;
    }

    /**
     * Plain row count. The query has no parameters, hence the argument count of 0.
     */
    @Override
    public final Object countAll(wc0.c_2 continuation) {
        g7.s_2 query = g7.s_2.k(0, "SELECT COUNT(*) FROM SynchronizedUser");
        return bg0.k_2.p(this.database, false, new CancellationSignal(), new CountSynchronizedUsersCallable(this, query), continuation);
    }

    @Override
    public final Object deleteAll(DeleteAllContinuation deleteAllContinuation) {
        return bg0.k_2.o(this.database, new DeleteAllTask(this), deleteAllContinuation);
    }

    @Override
    public final Object findById(String id, DeleteSynchronizedUserLambda deleteSynchronizedUserLambda) {
        return bg0.k_2.o(this.database, new DeleteByStringIdTask(this, id), deleteSynchronizedUserLambda);
    }

    /**
     * COUNT(*)>0 yields a single 1 or 0, however many rows share the id.
     */
    @Override
    public final Object existsById(String id, ExistsUserByUserId existsUserByUserId) {
        g7.s_2 query = g7.s_2.k(1, "SELECT COUNT(*)>0 FROM SynchronizedUser WHERE id = ?");
        query.bindString(1, id);
        return bg0.k_2.p(this.database, false, new CancellationSignal(), new ExistsSynchronizedUserCallable(this, query), existsUserByUserId);
    }

    @Override
    public final Object insertUser(SynchronizedUserEntity synchronizedUserEntity, SaveUserContinuation continuation) {
        return bg0.k_2.o(this.database, new SynchronizedUserSaveTask(this, synchronizedUserEntity), continuation);
    }

    @Override
    public final Object insertUsers(SynchronizedUserEntity synchronizedUserEntity, SaveUserContinuation continuation) {
        return bg0.k_2.o(this.database, new SynchronizedUserInsertTask(this, synchronizedUserEntity), continuation);
    }

    @Override
    public final Object deleteWhereNotSynced(DeleteColleaguesWhereNotSyncedLambda deleteColleaguesWhereNotSyncedLambda) {
        return bg0.k_2.o(this.database, new DeleteNotSyncedTask(this), deleteColleaguesWhereNotSyncedLambda);
    }

    @Override
    public final Object saveAll(List<SynchronizedUserEntity> list, uc0.d_2<? super pc0.b0_2> continuation) {
        TransactionLambda transactionLambda = new TransactionLambda(this, 2, list);
        return g7.q_2.a(this.database, transactionLambda, (wc0.c_2) continuation);
    }

    /**
     * The NOT IN list has one placeholder per excluded id, so the SQL is built on every call.
     * Parameters are numbered in text order: ids at 1 to size, LIMIT at size+1, OFFSET at size+2.
     */
    @Override
    public final Object listExcludingIds(int offset, int limit, ArrayList arrayList, ListExcludingIdsContinuation listExcludingIdsContinuation) {
        StringBuilder builder = androidx.datastore.preferences.protobuf.l0_2.d("\n        SELECT *\n        FROM SynchronizedUser\n        WHERE id NOT IN (");
        int size = arrayList.size();
        c4.h_2.e(size, builder);
        builder.append(")");
        builder.append("\n");
        builder.append("        ORDER BY email ASC");
        androidx.datastore.preferences.protobuf.l0_2.e(builder, "\n", "        LIMIT ", "?", "\n");
        String sql = b8.h_2.b(builder, "        OFFSET ", "?", "\n", "    ");
        // With 3 excluded ids, LIMIT binds at 4 and OFFSET at 5, for 5 arguments in all.
        int argCount = size + 2;
        g7.s_2 query = g7.s_2.k(argCount, sql);
        Iterator it = arrayList.iterator();
        int index = 1;
        // Each element is cast to String, so a list holding anything else throws
        // ClassCastException.
        while (it.hasNext()) {
            query.bindString(index, (String) it.next());
            index++;
        }
        query.bindLong(size + 1, limit);
        query.bindLong(argCount, offset);
        return bg0.k_2.p(this.database, true, new CancellationSignal(), new ListExcludingIdsCallable(this, query), listExcludingIdsContinuation);
    }

    /**
     * Rows of the given department sort first (the CASE gives them 1 and all others 2), then by
     * belongingDepartmentId, then by email. Placeholders appear as excluded ids, department id,
     * LIMIT, OFFSET, and the binds below follow that order.
     */
    @Override
    public final Object listSortedByDepartment(String departmentId, int offset, int limit, ArrayList arrayList, ListSortedByDepartmentContinuation listSortedByDepartmentContinuation) {
        StringBuilder builder = androidx.datastore.preferences.protobuf.l0_2.d("\n        SELECT * \n        FROM SynchronizedUser\n        WHERE id NOT IN (");
        int size = arrayList.size();
        c4.h_2.e(size, builder);
        builder.append(") ");
        builder.append("\n");
        builder.append("        ORDER BY CASE belongingDepartmentId WHEN ");
        androidx.datastore.preferences.protobuf.l0_2.e(builder, "?", " THEN 1 ELSE 2 END,", "\n", "                belongingDepartmentId ASC,");
        androidx.datastore.preferences.protobuf.l0_2.e(builder, "\n", "                email ASC", "\n", "        LIMIT ");
        androidx.datastore.preferences.protobuf.l0_2.e(builder, "?", " ", "\n", "        OFFSET ");
        builder.append("?");
        builder.append("\n");
        builder.append("    ");
        // With 2 excluded ids, the department id binds at 3, LIMIT at 4 and OFFSET at 5.
        int argCount = size + 3;
        g7.s_2 query = g7.s_2.k(argCount, builder.toString());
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
        return bg0.k_2.p(this.database, true, new CancellationSignal(), new SyncedUserQueryCallable(this, query), listSortedByDepartmentContinuation);
    }

    /**
     * Fills the given map in place from SynchronizedUserBelongingDepartment. Only keys already
     * present are updated, and rows never add keys. Keys with no matching row keep their current
     * values. An empty map returns without running a query.
     */
    public final void fetchBelongingDepartments(w0.a_2<String, BelongingDepartmentEntity2> map) {
        w0.a_2.c_2 keys = (w0.a_2.c_2) map.keySet();
        w0.v0_2 backingMap = keys.this$0;
        if (backingMap.isEmpty()) {
            return;
        }
        // Above 999 keys, the work goes to b.e0_2.n with DepartmentFetchLambda instead of a single
        // IN list. This keeps one statement within the 999 bound-parameter limit of older SQLite
        // builds.
        if (map.c > 999) {
            b.e0_2.n(map, new DepartmentFetchLambda(6, this));
            return;
        }
        int size = backingMap.c;
        StringBuilder builder = androidx.datastore.preferences.protobuf.l0_2.d("SELECT `departmentId`,`name` FROM `SynchronizedUserBelongingDepartment` WHERE `departmentId` IN (");
        c4.h_2.e(size, builder);
        builder.append(")");
        g7.s_2 query = g7.s_2.k(size, builder.toString());
        Iterator it = keys.iterator();
        int index = 1;
        while (true) {
            w0.e_2 keyIterator = (w0.e_2) it;
            if (!keyIterator.hasNext()) {
                break;
            }
            query.bindString(index, (String) keyIterator.next());
            index++;
        }
        Cursor cursor = i7.b_2.b(this.database, query, false);
        try {
            // Without a departmentId column the method returns with the map untouched, and the
            // finally still closes the cursor.
            int departmentIdColumn = i7.a_2.a(cursor, "departmentId");
            if (departmentIdColumn == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                String string = cursor.getString(departmentIdColumn);
                if (map.containsKey(string)) {
                    // Columns are read by position 0 and 1, which relies on the SELECT listing
                    // departmentId before name; reordering that list swaps the two fields. If
                    // several rows share an id, the last one wins.
                    map.put(string, new BelongingDepartmentEntity2(cursor.getString(0), cursor.getString(1)));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * The keyword matches as a substring of name, email, career department name, or the belonging
     * department's name through the subquery. The '%' wrapping is done in SQL, so the caller
     * passes the bare keyword. Any % or _ inside it still act as LIKE wildcards.
     */
    @Override
    public final Object searchByNameAndDepartment(String departmentId, String keyword, int offset, int limit, List list, SearchByNameAndDepartmentContinuation searchByNameAndDepartmentContinuation) {
        StringBuilder builder = androidx.datastore.preferences.protobuf.l0_2.d("\n        SELECT *\n        FROM SynchronizedUser\n        WHERE id NOT IN (");
        int size = list.size();
        c4.h_2.e(size, builder);
        builder.append(")");
        builder.append("\n");
        builder.append("            AND (name LIKE '%' || ");
        androidx.datastore.preferences.protobuf.l0_2.e(builder, "?", " || '%' ", "\n", "                OR email LIKE '%' || ");
        androidx.datastore.preferences.protobuf.l0_2.e(builder, "?", " || '%'", "\n", "                OR user_profile_career_departmentName LIKE '%' || ");
        androidx.datastore.preferences.protobuf.l0_2.e(builder, "?", " || '%'", "\n", "                OR belongingDepartmentId IN (");
        androidx.datastore.preferences.protobuf.l0_2.e(builder, "\n", "                    SELECT departmentId FROM SynchronizedUserBelongingDepartment", "\n", "                    WHERE SynchronizedUserBelongingDepartment.name LIKE '%' || ");
        androidx.datastore.preferences.protobuf.l0_2.e(builder, "?", " || '%'", "\n", "                ))");
        androidx.datastore.preferences.protobuf.l0_2.e(builder, "\n", "        ORDER BY CASE belongingDepartmentId WHEN ", "?", " THEN 1 ELSE 2 END,");
        androidx.datastore.preferences.protobuf.l0_2.e(builder, "\n", "                belongingDepartmentId,", "\n", "                email ASC");
        androidx.datastore.preferences.protobuf.l0_2.e(builder, "\n", "        LIMIT ", "?", "\n");
        String sql = b8.h_2.b(builder, "        OFFSET ", "?", "\n", "    ");
        // Seven fixed parameters follow the excluded ids. With 2 ids, the keyword binds at 3 to 6,
        // the department id at 7, LIMIT at 8 and OFFSET at 9.
        int argCount = size + 7;
        g7.s_2 query = g7.s_2.k(argCount, sql);
        Iterator it = list.iterator();
        int index = 1;
        while (it.hasNext()) {
            query.bindString(index, (String) it.next());
            index++;
        }
        int nameIndex = size + 1;
        // The same keyword is bound once per LIKE, in the order the LIKE clauses appear.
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
        return bg0.k_2.p(this.database, true, new CancellationSignal(), new UserProfileListLoader(this, query), searchByNameAndDepartmentContinuation);
    }

    /**
     * Exact equality against the four ForSearch columns, so the argument must be in the same form
     * as the stored ForSearch values. The one number is bound four times, and LIMIT is the fifth
     * parameter.
     */
    @Override
    public final Object searchByPhoneNumber(String phoneNumber, int limit, FindByPhoneNumberContinuation findByPhoneNumberContinuation) {
        g7.s_2 query = g7.s_2.k(5, "\n        SELECT *\n        FROM SynchronizedUser\n        WHERE userProfilePhoneNumberForSearch = ?\n            OR userProfileCellPhoneNumberForSearch = ?\n            OR userProfilePrivateCellPhoneNumberForSearch = ?\n            OR userProfileExtensionNumberForSearch = ?\n        LIMIT ?\n    ");
        query.bindString(1, phoneNumber);
        query.bindString(2, phoneNumber);
        query.bindString(3, phoneNumber);
        query.bindString(4, phoneNumber);
        query.bindLong(5, limit);
        return bg0.k_2.p(this.database, true, new CancellationSignal(), new SyncedUserTwilioListLoader(this, query), findByPhoneNumberContinuation);
    }

    /**
     * Only name and email are searched, and results sort by email. With 2 excluded ids, the
     * keyword binds at 3 and 4, LIMIT at 5 and OFFSET at 6.
     */
    @Override
    public final Object searchExcludingIds(String keyword, int offset, int limit, List list, FindUsersByQueryContinuation findUsersByQueryContinuation) {
        StringBuilder builder = androidx.datastore.preferences.protobuf.l0_2.d("\n        SELECT *\n        FROM SynchronizedUser\n        WHERE id NOT IN (");
        int size = list.size();
        c4.h_2.e(size, builder);
        builder.append(")");
        builder.append("\n");
        builder.append("            AND (name LIKE '%' || ");
        androidx.datastore.preferences.protobuf.l0_2.e(builder, "?", " || '%'", "\n", "                OR email LIKE '%' || ");
        androidx.datastore.preferences.protobuf.l0_2.e(builder, "?", " || '%')", "\n", "        ORDER BY email ASC");
        androidx.datastore.preferences.protobuf.l0_2.e(builder, "\n", "        LIMIT ", "?", "\n");
        String sql = b8.h_2.b(builder, "        OFFSET ", "?", "\n", "    ");
        int argCount = size + 4;
        g7.s_2 query = g7.s_2.k(argCount, sql);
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
        return bg0.k_2.p(this.database, true, new CancellationSignal(), new SearchExcludingIdsCallable(this, query), findUsersByQueryContinuation);
    }

    /**
     * Private bridge used by callSuperSaveAll, since a static method cannot call super directly.
     */
    private Object super$saveAll(List list, uc0.d_2 continuation) {
        return super.saveAll(list, continuation);
    }
}
