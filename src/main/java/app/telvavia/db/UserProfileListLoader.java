/*
 * Queries users and returns each row as a user entity together with its belonging department,
 * inside a single transaction. A first pass over the cursor gathers the distinct department ids
 * into a map, which is given to the DAO's fetchBelongingDepartments. A second pass then builds the
 * entities and takes each department from that map. Nullable columns are read with inline null
 * checks, and the tel, career and callable-status parts are created only when one of their columns
 * is non-null.
 */
package app.telvavia.db;

import android.database.Cursor;

import app.telvavia.entity.BelongingDepartmentEntity2;
import app.telvavia.entity.SynchronizedUserEntity;
import com.welrerio.domain.entity.SynchronizedUserProfileCareer;
import com.welrerio.domain.entity.SynchronizedUserProfileTel;
import com.welrerio.domain.entity.SynchronizedUserTwilioCallableStatus;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import relation.SynchronizedUserWithDepartment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class UserProfileListLoader implements Callable {

    /**
     * The DAO supplies the database, the department batch loader and the uncallable-status
     * converter.
     */
    public final SynchronizedUserDao2 dao;
    /**
     * The query comes in already bound. It is released when call() finishes, so a new loader is
     * needed for each run.
     */
    public final RoomSQLiteQuery statement;

    public UserProfileListLoader(SynchronizedUserDao2 dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Returns the rows as a List of SynchronizedUserWithDepartment in cursor order, or an empty
     * list when there are none.
     */
    @Override
    public final Object call() throws Exception {
        RoomDatabase database = dao.database;
        // The query and the department fetch share one transaction, so both read the same state.
        database.beginTransaction();
        try {
            Cursor cursor = androidx.room.util.DBUtil.query(database, statement, true, null);
            try {
                // A column name absent from the result makes its lookup throw before any row is
                // mapped.
                int columnIndexId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int columnIndexName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int columnIndexEmail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "email");
                int columnIndexBelongingDepartmentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "belongingDepartmentId");
                int columnIndexLastImageUpdateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastImageUpdateTime");
                int columnIndexIsSyncCompleted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isSyncCompleted");
                int columnIndexUserProfilePhoneNumberForSearch = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userProfilePhoneNumberForSearch");
                int columnIndexUserProfileCellPhoneNumberForSearch = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userProfileCellPhoneNumberForSearch");
                int columnIndexUserProfilePrivateCellPhoneNumberForSearch = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userProfilePrivateCellPhoneNumberForSearch");
                int columnIndexUserProfileExtensionNumberForSearch = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userProfileExtensionNumberForSearch");
                int columnIndexTelPhoneNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "user_profile_tel_phoneNumber");
                int columnIndexTelCellPhoneNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "user_profile_tel_cellPhoneNumber");
                int columnIndexTelPrivateCellPhoneNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "user_profile_tel_privateCellPhoneNumber");
                int columnIndexTelExtensionNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "user_profile_tel_extensionNumber");
                int columnIndexCareerDepartmentName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "user_profile_career_departmentName");
                int columnIndexCareerTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "user_profile_career_title");
                int columnIndexCallableStatusIsCallable = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "user_callable_status_isCallable");
                int columnIndexCallableStatusUnCallableStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "user_callable_status_unCallableStatus");
                // 所属部署をまとめて読み込むため、先にキーだけを集める
                androidx.collection.ArrayMap<String, BelongingDepartmentEntity2> tmpDepartmentMap = new androidx.collection.ArrayMap<>();
                // Collects department ids as keys. A duplicate id overwrites its own entry, so ids
                // A, A, B leave two keys, each mapped to null.
                while (cursor.moveToNext()) {
                    String tmpKey = cursor.getString(columnIndexBelongingDepartmentId);
                    tmpDepartmentMap.put(tmpKey, null);
                }
                // Rewinds the cursor so the next loop starts from the first row; without this it
                // would add nothing.
                cursor.moveToPosition(-1);
                // The lookup below reads the values this call leaves in the map, and a key still
                // mapped to null gives that row a null department.
                dao.fetchBelongingDepartments(tmpDepartmentMap);
                // Presized to the row count to avoid growing the list.
                List<SynchronizedUserWithDepartment> result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    String id = cursor.getString(columnIndexId);
                    String name = cursor.getString(columnIndexName);
                    String email = cursor.getString(columnIndexEmail);
                    String belongingDepartmentId = cursor.getString(columnIndexBelongingDepartmentId);
                    // Each nullable column becomes null when SQL NULL and is read as a string
                    // otherwise.
                    String lastImageUpdateTime = cursor.isNull(columnIndexLastImageUpdateTime) ? null : cursor.getString(columnIndexLastImageUpdateTime);
                    // A nonzero integer means true.
                    boolean isSyncCompleted = cursor.getInt(columnIndexIsSyncCompleted) != 0;
                    String userProfilePhoneNumberForSearch = cursor.isNull(columnIndexUserProfilePhoneNumberForSearch) ? null : cursor.getString(columnIndexUserProfilePhoneNumberForSearch);
                    String userProfileCellPhoneNumberForSearch = cursor.isNull(columnIndexUserProfileCellPhoneNumberForSearch) ? null : cursor.getString(columnIndexUserProfileCellPhoneNumberForSearch);
                    String userProfilePrivateCellPhoneNumberForSearch = cursor.isNull(columnIndexUserProfilePrivateCellPhoneNumberForSearch) ? null : cursor.getString(columnIndexUserProfilePrivateCellPhoneNumberForSearch);
                    String userProfileExtensionNumberForSearch = cursor.isNull(columnIndexUserProfileExtensionNumberForSearch) ? null : cursor.getString(columnIndexUserProfileExtensionNumberForSearch);
                    SynchronizedUserProfileTel tmpTel;
                    // A tel object is created only when at least one of its four columns has a
                    // value. All four null gives a null tel; only the phone number set gives a tel
                    // with the other three fields null.
                    if (!cursor.isNull(columnIndexTelPhoneNumber) || !cursor.isNull(columnIndexTelCellPhoneNumber) || !cursor.isNull(columnIndexTelPrivateCellPhoneNumber) || !cursor.isNull(columnIndexTelExtensionNumber)) {
                        String tmpPhoneNumber = cursor.isNull(columnIndexTelPhoneNumber) ? null : cursor.getString(columnIndexTelPhoneNumber);
                        String tmpCellPhoneNumber = cursor.isNull(columnIndexTelCellPhoneNumber) ? null : cursor.getString(columnIndexTelCellPhoneNumber);
                        String tmpPrivateCellPhoneNumber = cursor.isNull(columnIndexTelPrivateCellPhoneNumber) ? null : cursor.getString(columnIndexTelPrivateCellPhoneNumber);
                        String tmpExtensionNumber = cursor.isNull(columnIndexTelExtensionNumber) ? null : cursor.getString(columnIndexTelExtensionNumber);
                        tmpTel = new SynchronizedUserProfileTel(tmpPhoneNumber, tmpCellPhoneNumber, tmpPrivateCellPhoneNumber, tmpExtensionNumber);
                    } else {
                        tmpTel = null;
                    }
                    SynchronizedUserProfileCareer tmpCareer;
                    // The career object needs the department name or the title to be non-null, and
                    // a missing one stays null inside it.
                    if (!cursor.isNull(columnIndexCareerDepartmentName) || !cursor.isNull(columnIndexCareerTitle)) {
                        String tmpDepartmentName = cursor.isNull(columnIndexCareerDepartmentName) ? null : cursor.getString(columnIndexCareerDepartmentName);
                        String tmpTitle = cursor.isNull(columnIndexCareerTitle) ? null : cursor.getString(columnIndexCareerTitle);
                        tmpCareer = new SynchronizedUserProfileCareer(tmpDepartmentName, tmpTitle);
                    } else {
                        tmpCareer = null;
                    }
                    SynchronizedUserTwilioCallableStatus tmpCallableStatus;
                    // Either column being non-null creates the callable status. The flag counts as
                    // true for any nonzero integer, and the status text goes through the DAO's
                    // converter.
                    if (!cursor.isNull(columnIndexCallableStatusIsCallable) || !cursor.isNull(columnIndexCallableStatusUnCallableStatus)) {
                        boolean isCallable = cursor.getInt(columnIndexCallableStatusIsCallable) != 0;
                        SynchronizedUserTwilioCallableStatus.UnCallableStatus _tmpUnCallableStatus;
                        if (cursor.isNull(columnIndexCallableStatusUnCallableStatus)) {
                            _tmpUnCallableStatus = null;
                        } else {
                            _tmpUnCallableStatus = SynchronizedUserDao2.stringToUnCallableStatus(dao, cursor.getString(columnIndexCallableStatusUnCallableStatus));
                        }
                        tmpCallableStatus = new SynchronizedUserTwilioCallableStatus(isCallable, _tmpUnCallableStatus);
                    } else {
                        tmpCallableStatus = null;
                    }
                    SynchronizedUserEntity _item = new SynchronizedUserEntity(
                            id, name, email, belongingDepartmentId, lastImageUpdateTime, tmpTel, tmpCareer, tmpCallableStatus, isSyncCompleted,
                            userProfilePhoneNumberForSearch, userProfileCellPhoneNumberForSearch, userProfilePrivateCellPhoneNumberForSearch, userProfileExtensionNumberForSearch
                    );
                    // Finds this row's department in the map by the department id, read again from
                    // the cursor.
                    BelongingDepartmentEntity2 tmpEntity = tmpDepartmentMap.get(cursor.getString(columnIndexBelongingDepartmentId));
                    result.add(new SynchronizedUserWithDepartment(_item, tmpEntity));
                }
                // Reached only after every row has been mapped, so a failure on any row leaves the
                // transaction to roll back.
                database.setTransactionSuccessful();
                return result;
            } finally {
                // The cursor is closed and the query released on every path, before the
                // transaction ends.
                cursor.close();
                statement.release();
            }
        } finally {
            // Commits if the transaction was marked successful and rolls back otherwise.
            database.endTransaction();
        }
    }
}
