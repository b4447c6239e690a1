/*
 * Loads users together with their belonging departments inside one read transaction and returns
 * them as a list of SynchronizedUserWithDepartment. call() walks the cursor twice. The first pass
 * collects the distinct department ids into a map, and the DAO's fetchBelongingDepartments is then
 * given that map. The second pass builds each user entity and pairs it with the map's value for
 * that user's department id. The cursor is closed and the statement released before the
 * transaction ends, whether mapping succeeds or throws, so each instance serves one call.
 */
package app.telvavia.db;

import android.database.Cursor;

import com.welrerio.domain.entity.SynchronizedUserProfileCareer;
import com.welrerio.domain.entity.SynchronizedUserProfileTel;
import com.welrerio.domain.entity.SynchronizedUserTwilioCallableStatus;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.telvavia.entity.BelongingDepartmentEntity2;
import app.telvavia.entity.SynchronizedUserEntity;
import relation.SynchronizedUserWithDepartment;

public final class SynchronizedUserQueryCallable implements Callable {
    /**
     * DAO whose database runs the transaction and whose fetchBelongingDepartments and
     * toUnCallableStatus helpers this callable uses.
     */
    public final SynchronizedUserDao_Impl database;
    /**
     * Pooled query whose SQL must return every column looked up by name below; it is released in
     * the finally, so the caller must not reuse it.
     */
    public final androidx.room.RoomSQLiteQuery statement;

    public SynchronizedUserQueryCallable(SynchronizedUserDao_Impl database, androidx.room.RoomSQLiteQuery statement) {
        this.database = database;
        this.statement = statement;
    }

    @Override
    public final Object call() throws Exception {
        // Declared ahead of the loop but assigned on every branch for each row, so no value
        // carries over from the previous row.
        String lastImageUpdateTime;
        String phoneNumberForSearch;
        SynchronizedUserProfileTel synchronizedUserProfileTel;
        SynchronizedUserProfileCareer synchronizedUserProfileCareer;
        SynchronizedUserTwilioCallableStatus synchronizedUserTwilioCallableStatus;
        androidx.room.RoomDatabase roomDatabase = this.database.database;
        // The user rows and the department fetch run in one transaction, so both see the same
        // database state.
        roomDatabase.beginTransaction();
        try {
            Cursor query = androidx.room.util.DBUtil.query(roomDatabase, this.statement, true, null);
            try {
                // Each lookup throws if the result lacks that column, so a missing column fails
                // before any row is read.
                int idColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "id");
                int nameColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "name");
                int emailColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "email");
                int belongingDepartmentIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "belongingDepartmentId");
                int lastImageUpdateTimeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "lastImageUpdateTime");
                int isSyncCompletedColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "isSyncCompleted");
                // The four ...ForSearch columns are flat columns separate from the
                // user_profile_tel_ embedded ones, and both sets reach the entity.
                int phoneNumberForSearchColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "userProfilePhoneNumberForSearch");
                int cellPhoneNumberForSearchColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "userProfileCellPhoneNumberForSearch");
                int privateCellPhoneNumberForSearchColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "userProfilePrivateCellPhoneNumberForSearch");
                int extensionNumberForSearchColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "userProfileExtensionNumberForSearch");
                int telPhoneNumberColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "user_profile_tel_phoneNumber");
                int telCellPhoneNumberColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "user_profile_tel_cellPhoneNumber");
                int telPrivateCellPhoneNumberColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "user_profile_tel_privateCellPhoneNumber");
                int telExtensionNumberColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "user_profile_tel_extensionNumber");
                int careerDepartmentNameColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "user_profile_career_departmentName");
                int careerTitleColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "user_profile_career_title");
                int isCallableColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "user_callable_status_isCallable");
                int unCallableStatusColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "user_callable_status_unCallableStatus");
                // Keys are department ids, and each value starts as a null placeholder. The map
                // keeps one entry per key, so users sharing a department add only one key: ids
                // "A", "A", "B" leave two keys.
                androidx.collection.ArrayMap<String, BelongingDepartmentEntity2> departments = new androidx.collection.ArrayMap<>();
                while (query.moveToNext()) {
                    departments.put(query.getString(belongingDepartmentIdColumn), null);
                }
                // Rewinds to before the first row. Without it, the second loop's moveToNext would
                // return false at once and the list would come back empty.
                query.moveToPosition(-1);
                // Called once after all keys are collected, so departments for every user are
                // requested together rather than row by row.
                this.database.fetchBelongingDepartments(departments);
                // Sized to the row count; a query with no rows gives an empty list, not null.
                ArrayList arrayList = new ArrayList(query.getCount());
                while (query.moveToNext()) {
                    String id = query.getString(idColumn);
                    String name = query.getString(nameColumn);
                    String email = query.getString(emailColumn);
                    String belongingDepartmentId = query.getString(belongingDepartmentIdColumn);
                    if (query.isNull(lastImageUpdateTimeColumn)) {
                        lastImageUpdateTime = null;
                    } else {
                        lastImageUpdateTime = query.getString(lastImageUpdateTimeColumn);
                    }
                    // Stored as an integer: any non-zero value, such as 1, reads as true, and 0
                    // reads as false.
                    boolean isSyncCompleted = false;
                    if (query.getInt(isSyncCompletedColumn) != 0) {
                        isSyncCompleted = true;
                    }
                    if (query.isNull(phoneNumberForSearchColumn)) {
                        phoneNumberForSearch = null;
                    } else {
                        phoneNumberForSearch = query.getString(phoneNumberForSearchColumn);
                    }
                    String cellPhoneNumberForSearch = query.isNull(cellPhoneNumberForSearchColumn) ? null : query.getString(cellPhoneNumberForSearchColumn);
                    String privateCellPhoneNumberForSearch = query.isNull(privateCellPhoneNumberForSearchColumn) ? null : query.getString(privateCellPhoneNumberForSearchColumn);
                    String extensionNumberForSearch = query.isNull(extensionNumberForSearchColumn) ? null : query.getString(extensionNumberForSearchColumn);
                    // The tel object is built when at least one of its four columns is non-null;
                    // when all four are null the user gets a null tel rather than an object of
                    // four nulls. Career (two columns) and callable status (two columns) below
                    // follow the same rule.
                    if (!query.isNull(telPhoneNumberColumn) || !query.isNull(telCellPhoneNumberColumn) || !query.isNull(telPrivateCellPhoneNumberColumn) || !query.isNull(telExtensionNumberColumn)) {
                        synchronizedUserProfileTel = new SynchronizedUserProfileTel(query.isNull(telPhoneNumberColumn) ? null : query.getString(telPhoneNumberColumn), query.isNull(telCellPhoneNumberColumn) ? null : query.getString(telCellPhoneNumberColumn), query.isNull(telPrivateCellPhoneNumberColumn) ? null : query.getString(telPrivateCellPhoneNumberColumn), query.isNull(telExtensionNumberColumn) ? null : query.getString(telExtensionNumberColumn));
                    } else {
                        synchronizedUserProfileTel = null;
                    }
                    if (!query.isNull(careerDepartmentNameColumn) || !query.isNull(careerTitleColumn)) {
                        synchronizedUserProfileCareer = new SynchronizedUserProfileCareer(query.isNull(careerDepartmentNameColumn) ? null : query.getString(careerDepartmentNameColumn), query.isNull(careerTitleColumn) ? null : query.getString(careerTitleColumn));
                    } else {
                        synchronizedUserProfileCareer = null;
                    }
                    if (!query.isNull(isCallableColumn) || !query.isNull(unCallableStatusColumn)) {
                        // The stored status string goes through the DAO's converter only when
                        // non-null; a null column leaves that field null.
                        synchronizedUserTwilioCallableStatus = new SynchronizedUserTwilioCallableStatus(query.getInt(isCallableColumn) != 0, query.isNull(unCallableStatusColumn) ? null : SynchronizedUserDao_Impl.toUnCallableStatus(this.database, query.getString(unCallableStatusColumn)));
                    } else {
                        synchronizedUserTwilioCallableStatus = null;
                    }
                    // The department is read by the same id used as the key in the first pass, so
                    // it is whatever the fetch left for that key, or null if it stayed a
                    // placeholder.
                    arrayList.add(new SynchronizedUserWithDepartment(new SynchronizedUserEntity(id, name, email, belongingDepartmentId, lastImageUpdateTime, synchronizedUserProfileTel, synchronizedUserProfileCareer, synchronizedUserTwilioCallableStatus, isSyncCompleted, phoneNumberForSearch, cellPhoneNumberForSearch, privateCellPhoneNumberForSearch, extensionNumberForSearch), departments.get(query.getString(belongingDepartmentIdColumn))));
                }
                // Marked successful only after every row is mapped; an exception skips this, and
                // endTransaction then ends the transaction without success.
                roomDatabase.setTransactionSuccessful();
                return arrayList;
            } finally {
                // This inner finally runs before the outer one, so the cursor is closed and the
                // statement returned to Room's pool before the transaction ends.
                query.close();
                this.statement.release();
            }
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
