/*
 * Room DAO for viewed synchronized users. It passes a ViewedSynchronizedUserEntity to
 * InsertViewedUserCall, and it reads back the most-viewed users since a given time, each paired
 * with its department. The read builds its query here and hands it to ViewedUserListCallable. That
 * callable calls back into fillDepartments so that the departments of all returned rows load
 * together. Both operations go through CoroutinesRoom.execute on the same database, and the read
 * gets a fresh CancellationSignal.
 */
package app.telvavia.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.telvavia.entity.BelongingDepartmentEntity2;
import app.telvavia.entity.ViewedSynchronizedUserEntity;

import com.welrerio.data.local.room.WelrerioDatabase_Impl;


import java.util.Iterator;

public final class MeDaoImpl2 extends SyncLogDao {
    public final WelrerioDatabase_Impl database;
    public final ViewedSynchronizedUserInsertAdapter insertionAdapter;

    public MeDaoImpl2(WelrerioDatabase_Impl __db) {
        this.database = __db;
        this.insertionAdapter = new ViewedSynchronizedUserInsertAdapter(__db);
    }

    @Override
    public final Object insertSyncRecord(final ViewedSynchronizedUserEntity user, kotlin.coroutines.Continuation continuation) {
        // The true argument asks Room to run the call inside a transaction.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new InsertViewedUserCall(this, user), continuation);
    }

    @Override
    public final Object findById(long createdAfter, kotlin.coroutines.Continuation continuation) {
        // The inner query joins each view to its user, keeps views created after the bound time,
        // groups by user and orders by view count, so the top rows are the most-viewed users; the
        // outer SELECT fixes the column order that ViewedUserListCallable reads by index.
        String str = "SELECT `id`, `name`, `email`, `belongingDepartmentId`, `lastImageUpdateTime`, `isSyncCompleted`, `userProfilePhoneNumberForSearch`, `userProfileCellPhoneNumberForSearch`, `userProfilePrivateCellPhoneNumberForSearch`, `userProfileExtensionNumberForSearch`, `user_profile_tel_phoneNumber`, `user_profile_tel_cellPhoneNumber`, `user_profile_tel_privateCellPhoneNumber`, `user_profile_tel_extensionNumber`, `user_profile_career_departmentName`, `user_profile_career_title`, `user_callable_status_isCallable`, `user_callable_status_unCallableStatus` FROM (\n        SELECT * FROM ViewedSynchronizedUser\n        INNER JOIN SynchronizedUser ON ViewedSynchronizedUser.userId = SynchronizedUser.id\n        WHERE created > ?\n        GROUP BY userId\n        ORDER BY COUNT(*) DESC\n        LIMIT ?\n        )";
        int argCount = 2;
        androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(str, argCount);
        _statement.bindLong(1, createdAfter);
        // The LIMIT placeholder is index 2 and is always 3, so at most three users come back; for
        // example, views of A×5, B×3, C×2 and D×1 yield A, B and C.
        _statement.bindLong(argCount, 3);
        return androidx.room.CoroutinesRoom.execute(this.database, true, new CancellationSignal(), new ViewedUserListCallable(this, _statement), continuation);
    }

    /**
     * Fills the given map from department id to department in place; keys with no matching row
     * keep their null value, and an empty map returns without running any query.
     */
    public final void fillDepartments(androidx.collection.ArrayMap<String, BelongingDepartmentEntity2> _map) {
        java.util.Set _keySet = (java.util.Set) _map.keySet();
        if (_keySet.isEmpty()) {
            return;
        }
        // Too many keys for a single query: load the departments in chunks.
        if (_map.size() > 999) {
            androidx.room.util.RelationUtil.recursiveFetchArrayMap(_map, false, (kotlin.jvm.functions.Function1<androidx.collection.ArrayMap<String, BelongingDepartmentEntity2>, kotlin.Unit>) m -> {
                fillDepartments(m);
                return kotlin.Unit.INSTANCE;
            });
            return;
        }
        StringBuilder _stringBuilder = new StringBuilder("SELECT `departmentId`,`name` FROM `SynchronizedUserBelongingDepartment` WHERE `departmentId` IN (");
        int _inputSize = _keySet.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        androidx.room.RoomSQLiteQuery _stmt = androidx.room.RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
        Iterator _iterator = _keySet.iterator();
        // SQL placeholders are 1-based, so binding starts at 1 and follows the key set's iteration
        // order.
        int _argIndex = 1;
        while (_iterator.hasNext()) {
            _stmt.bindString(_argIndex, (String) _iterator.next());
            _argIndex++;
        }
        Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _stmt, false);
        try {
            int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "departmentId");
            // If the result has no departmentId column, nothing is filled.
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                String _tmpKey = _cursor.getString(_itemKeyIndex);
                if (_map.containsKey(_tmpKey)) {
                    // Columns 0 and 1 are departmentId and name, in the order of the SELECT built
                    // above.
                    String _tmpColValue = _cursor.getString(0);
                    String _tmpNameValue = _cursor.getString(1);
                    _map.put(_tmpKey, new BelongingDepartmentEntity2(_tmpColValue, _tmpNameValue));
                }
            }
        } finally {
            _cursor.close();
        }
    }
}
