/*
 * Runs one Room query and turns each returned row into a user entity paired with its belonging
 * department, all inside one database transaction. The cursor is walked twice: first to gather the
 * distinct department ids as map keys, then, after the DAO's fetchBelongingDepartments has been
 * given that map, to build the entities and look up each row's department in it. Nullable columns
 * are read only when not null, and the tel, career and callable-status groups become objects only
 * when at least one of their columns has a value. The query is released at the end of call(), so
 * each instance serves a single call.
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

public final class SyncedUserListLoader implements Callable {

    /**
     * This DAO supplies the database, the batch department loader and the uncallable-status
     * converter that are used while mapping rows.
     */
    public final SynchronizedUserDao2 dao;
    /**
     * The query arrives already bound by the caller and is released in call(), so it must not be
     * used again once this loader has run.
     */
    public final RoomSQLiteQuery statement;

    public SyncedUserListLoader(
            SynchronizedUserDao2 dao, RoomSQLiteQuery statement
    ) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Returns a List of SynchronizedUserWithDepartment with one element per row, in cursor order.
     * An empty result gives an empty list, and fetchBelongingDepartments is still called, with an
     * empty map.
     */
    @Override
    public final Object call() throws Exception {
        RoomDatabase database = dao.database;
        // The transaction covers both the main query and the department fetch, so the two reads
        // see the same database state.
        database.beginTransaction();
        try {
            // No cancellation signal is passed, so nothing outside this call can cancel the query
            // once it has started.
            Cursor cursor = androidx.room.util.DBUtil.query(database, statement, true, null);
            try {
                // Each lookup throws if the result has no column of that name, so a select list
                // that lacks any of these columns fails before a single row is read.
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
                // Columns prefixed user_profile_tel_, user_profile_career_ and
                // user_callable_status_ hold the flattened fields of the three nested objects
                // rebuilt further down.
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
                // This first pass collects keys only. ArrayMap keeps one entry per key, so rows
                // with department ids A, B, A leave two keys, A and B, each mapped to null.
                while (cursor.moveToNext()) {
                    String tmpKey;
                    tmpKey = cursor.getString(columnIndexBelongingDepartmentId);
                    tmpDepartmentMap.put(tmpKey, null);
                }
                // Rewinds to before the first row. Without this the second loop would start past
                // the end and return an empty list.
                cursor.moveToPosition(-1);
                // Hands over the collected keys. The later lookup reads whatever values this call
                // leaves in the map, and a key left at null gives that row a null department.
                dao.fetchBelongingDepartments(tmpDepartmentMap);
                // The list is presized to the row count so it does not have to grow while rows are
                // added.
                List<SynchronizedUserWithDepartment> _result = new ArrayList<>(cursor.getCount());
                // This second pass builds one entity per row, in the same order as the first pass.
                while (cursor.moveToNext()) {
                    // id, name, email and belongingDepartmentId are read without a null check,
                    // unlike the nullable columns below.
                    String _tmpId = cursor.getString(columnIndexId);
                    String _tmpName = cursor.getString(columnIndexName);
                    String _tmpEmail = cursor.getString(columnIndexEmail);
                    String _tmpBelongingDepartmentId = cursor.getString(columnIndexBelongingDepartmentId);
                    String _tmpLastImageUpdateTime;
                    if (cursor.isNull(columnIndexLastImageUpdateTime)) {
                        _tmpLastImageUpdateTime = null;
                    } else {
                        _tmpLastImageUpdateTime = cursor.getString(columnIndexLastImageUpdateTime);
                    }
                    // The flag is stored as an integer and any nonzero value counts as true: 0
                    // gives false, while 1 or 2 give true.
                    boolean _tmpIsSyncCompleted = cursor.getInt(columnIndexIsSyncCompleted) != 0;
                    String _tmpUserProfilePhoneNumberForSearch;
                    if (cursor.isNull(columnIndexUserProfilePhoneNumberForSearch)) {
                        _tmpUserProfilePhoneNumberForSearch = null;
                    } else {
                        _tmpUserProfilePhoneNumberForSearch = cursor.getString(columnIndexUserProfilePhoneNumberForSearch);
                    }
                    String _tmpUserProfileCellPhoneNumberForSearch;
                    if (cursor.isNull(columnIndexUserProfileCellPhoneNumberForSearch)) {
                        _tmpUserProfileCellPhoneNumberForSearch = null;
                    } else {
                        _tmpUserProfileCellPhoneNumberForSearch = cursor.getString(columnIndexUserProfileCellPhoneNumberForSearch);
                    }
                    String _tmpUserProfilePrivateCellPhoneNumberForSearch;
                    if (cursor.isNull(columnIndexUserProfilePrivateCellPhoneNumberForSearch)) {
                        _tmpUserProfilePrivateCellPhoneNumberForSearch = null;
                    } else {
                        _tmpUserProfilePrivateCellPhoneNumberForSearch = cursor.getString(columnIndexUserProfilePrivateCellPhoneNumberForSearch);
                    }
                    String _tmpUserProfileExtensionNumberForSearch;
                    if (cursor.isNull(columnIndexUserProfileExtensionNumberForSearch)) {
                        _tmpUserProfileExtensionNumberForSearch = null;
                    } else {
                        _tmpUserProfileExtensionNumberForSearch = cursor.getString(columnIndexUserProfileExtensionNumberForSearch);
                    }
                    SynchronizedUserProfileTel _tmpTel;
                    // A tel object is built only when at least one of its four columns is not
                    // null. If all four are null, tel is null; if only the extension holds 123,
                    // tel gets three null numbers and that extension.
                    if (!cursor.isNull(columnIndexTelPhoneNumber)
                            || !cursor.isNull(columnIndexTelCellPhoneNumber)
                            || !cursor.isNull(columnIndexTelPrivateCellPhoneNumber)
                            || !cursor.isNull(columnIndexTelExtensionNumber)) {
                        String _tmpPhoneNumber;
                        if (cursor.isNull(columnIndexTelPhoneNumber)) {
                            _tmpPhoneNumber = null;
                        } else {
                            _tmpPhoneNumber = cursor.getString(columnIndexTelPhoneNumber);
                        }
                        String _tmpCellPhoneNumber;
                        if (cursor.isNull(columnIndexTelCellPhoneNumber)) {
                            _tmpCellPhoneNumber = null;
                        } else {
                            _tmpCellPhoneNumber = cursor.getString(columnIndexTelCellPhoneNumber);
                        }
                        String _tmpPrivateCellPhoneNumber;
                        if (cursor.isNull(columnIndexTelPrivateCellPhoneNumber)) {
                            _tmpPrivateCellPhoneNumber = null;
                        } else {
                            _tmpPrivateCellPhoneNumber = cursor.getString(columnIndexTelPrivateCellPhoneNumber);
                        }
                        String _tmpExtensionNumber;
                        if (cursor.isNull(columnIndexTelExtensionNumber)) {
                            _tmpExtensionNumber = null;
                        } else {
                            _tmpExtensionNumber = cursor.getString(columnIndexTelExtensionNumber);
                        }
                        _tmpTel = new SynchronizedUserProfileTel(_tmpPhoneNumber, _tmpCellPhoneNumber, _tmpPrivateCellPhoneNumber, _tmpExtensionNumber);
                    } else {
                        _tmpTel = null;
                    }
                    SynchronizedUserProfileCareer _tmpCareer;
                    // Career follows the same rule: both columns null means no career object, and
                    // if either one is set the object is built with the other left null.
                    if (!cursor.isNull(columnIndexCareerDepartmentName)
                            || !cursor.isNull(columnIndexCareerTitle)) {
                        String _tmpDepartmentName;
                        if (cursor.isNull(columnIndexCareerDepartmentName)) {
                            _tmpDepartmentName = null;
                        } else {
                            _tmpDepartmentName = cursor.getString(columnIndexCareerDepartmentName);
                        }
                        String _tmpTitle;
                        if (cursor.isNull(columnIndexCareerTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = cursor.getString(columnIndexCareerTitle);
                        }
                        _tmpCareer = new SynchronizedUserProfileCareer(_tmpDepartmentName, _tmpTitle);
                    } else {
                        _tmpCareer = null;
                    }
                    SynchronizedUserTwilioCallableStatus _tmpCallableStatus;
                    // A callable status is built when either of its two columns is not null.
                    if (!cursor.isNull(columnIndexCallableStatusIsCallable)
                            || !cursor.isNull(columnIndexCallableStatusUnCallableStatus)) {
                        // The flag is read as an integer, with nonzero meaning true.
                        boolean _tmpIsCallable = cursor.getInt(columnIndexCallableStatusIsCallable) != 0;
                        SynchronizedUserTwilioCallableStatus.UnCallableStatus _tmpUnCallableStatus;
                        if (cursor.isNull(columnIndexCallableStatusUnCallableStatus)) {
                            _tmpUnCallableStatus = null;
                        } else {
                            // The DAO's converter turns the stored text into the enum value.
                            _tmpUnCallableStatus = SynchronizedUserDao2.stringToUnCallableStatus(dao, cursor.getString(columnIndexCallableStatusUnCallableStatus));
                        }
                        _tmpCallableStatus = new SynchronizedUserTwilioCallableStatus(_tmpIsCallable, _tmpUnCallableStatus);
                    } else {
                        _tmpCallableStatus = null;
                    }
                    // The four search-number fields come after the nested objects and the sync
                    // flag, which follows the constructor's parameter order rather than the column
                    // order.
                    SynchronizedUserEntity _item = new SynchronizedUserEntity(
                            _tmpId, _tmpName, _tmpEmail, _tmpBelongingDepartmentId, _tmpLastImageUpdateTime,
                            _tmpTel, _tmpCareer, _tmpCallableStatus, _tmpIsSyncCompleted,
                            _tmpUserProfilePhoneNumberForSearch, _tmpUserProfileCellPhoneNumberForSearch, _tmpUserProfilePrivateCellPhoneNumberForSearch, _tmpUserProfileExtensionNumberForSearch
                    );
                    // Reads the department id again and looks it up in the map that
                    // fetchBelongingDepartments was given.
                    BelongingDepartmentEntity2 tmpEntity = tmpDepartmentMap.get(cursor.getString(columnIndexBelongingDepartmentId));
                    //noinspection ConstantConditions
                    _result.add(new SynchronizedUserWithDepartment(_item, tmpEntity));
                }
                // The transaction is marked successful only after every row has been mapped. An
                // exception before this point leaves it unmarked, so endTransaction rolls it back.
                database.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor is closed and the query released before endTransaction runs, whether
                // mapping finished or threw.
                cursor.close();
                statement.release();
            }
        } finally {
            // Commits if the transaction was marked successful and rolls back otherwise.
            database.endTransaction();
        }
    }
}
