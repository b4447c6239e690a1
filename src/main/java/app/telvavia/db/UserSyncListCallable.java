/*
 * Loads synchronized users together with their belonging departments in one read transaction. The
 * cursor is walked twice: first to collect the distinct department ids into a map that
 * dao.fetchBelongingDepartments receives, then, after rewinding, to build a SynchronizedUserEntity
 * per row and pair it with the map's entry for its department id. The result is an ArrayList of
 * SynchronizedUserWithDepartment in cursor order, and the query is released at the end, so each
 * instance runs once.
 */
package app.telvavia.db;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.telvavia.entity.BelongingDepartmentEntity2;
import app.telvavia.entity.SynchronizedUserEntity;
import relation.SynchronizedUserWithDepartment;

import com.welrerio.domain.entity.SynchronizedUserProfileCareer;
import com.welrerio.domain.entity.SynchronizedUserProfileTel;
import com.welrerio.domain.entity.SynchronizedUserTwilioCallableStatus;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class UserSyncListCallable implements Callable {

    public final RoomSQLiteQuery query;

    public final SynchronizedUserDao2 dao;

    public UserSyncListCallable(SynchronizedUserDao2 synchronizedUserDao2, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = synchronizedUserDao2;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        RoomDatabase roomDatabase = this.dao.database;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        // The transaction spans both the user query and the department fetch, so the two reads see
        // the same data; it is marked successful only after every row is mapped.
        roomDatabase.beginTransaction();
        try {
            Cursor cursorQuery = DBUtil.query(roomDatabase, roomSQLiteQuery, true);
            try {
                // Column positions are resolved by name once, before the loops; a missing column
                // makes getColumnIndexOrThrow throw and the transaction ends without success.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "name");
                int emailIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "email");
                int belongingDepartmentIdIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "belongingDepartmentId");
                int lastImageUpdateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "lastImageUpdateTime");
                int isSyncCompletedIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "isSyncCompleted");
                int phoneNumberForSearchIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "userProfilePhoneNumberForSearch");
                int cellPhoneNumberForSearchIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "userProfileCellPhoneNumberForSearch");
                int privateCellPhoneNumberForSearchIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "userProfilePrivateCellPhoneNumberForSearch");
                int extensionNumberForSearchIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "userProfileExtensionNumberForSearch");
                int telPhoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "user_profile_tel_phoneNumber");
                int telCellPhoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "user_profile_tel_cellPhoneNumber");
                int telPrivateCellPhoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "user_profile_tel_privateCellPhoneNumber");
                int telExtensionNumberIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "user_profile_tel_extensionNumber");
                int careerDepartmentNameIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "user_profile_career_departmentName");
                int careerTitleIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "user_profile_career_title");
                int isCallableIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "user_callable_status_isCallable");
                int unCallableStatusIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "user_callable_status_unCallableStatus");
                // Keys are distinct department ids, so users sharing a department add one entry;
                // values start as null and are read back after fetchBelongingDepartments.
                ArrayMap<String, BelongingDepartmentEntity2> departments = new ArrayMap<>();
                while (cursorQuery.moveToNext()) {
                    departments.put(cursorQuery.getString(belongingDepartmentIdIndex), null);
                }
                // Rewinds to before the first row; without it the second loop would start past the
                // end and return an empty list.
                cursorQuery.moveToPosition(-1);
                this.dao.fetchBelongingDepartments(departments);
                // Sized to the row count, which is also the number of results.
                ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                while (cursorQuery.moveToNext()) {
                    // id, name, email and belongingDepartmentId are read without null checks,
                    // while the other text columns map NULL to null.
                    String id = cursorQuery.getString(idIndex);
                    String name = cursorQuery.getString(nameIndex);
                    String email = cursorQuery.getString(emailIndex);
                    String belongingDepartmentId = cursorQuery.getString(belongingDepartmentIdIndex);
                    String lastImageUpdateTime = cursorQuery.isNull(lastImageUpdateTimeIndex) ? null : cursorQuery.getString(lastImageUpdateTimeIndex);
                    // Stored as an integer; any nonzero value is true.
                    boolean isSyncCompleted = cursorQuery.getInt(isSyncCompletedIndex) != 0;
                    String phoneNumberForSearch = cursorQuery.isNull(phoneNumberForSearchIndex) ? null : cursorQuery.getString(phoneNumberForSearchIndex);
                    String cellPhoneNumberForSearch = cursorQuery.isNull(cellPhoneNumberForSearchIndex) ? null : cursorQuery.getString(cellPhoneNumberForSearchIndex);
                    String privateCellPhoneNumberForSearch = cursorQuery.isNull(privateCellPhoneNumberForSearchIndex) ? null : cursorQuery.getString(privateCellPhoneNumberForSearchIndex);
                    String extensionNumberForSearch = cursorQuery.isNull(extensionNumberForSearchIndex) ? null : cursorQuery.getString(extensionNumberForSearchIndex);
                    SynchronizedUserProfileTel synchronizedUserProfileTel;
                    // The tel object is null only when all four of its columns are NULL; for a row
                    // with just an extension number it holds that number and three nulls.
                    if (cursorQuery.isNull(telPhoneNumberIndex) && cursorQuery.isNull(telCellPhoneNumberIndex) && cursorQuery.isNull(telPrivateCellPhoneNumberIndex) && cursorQuery.isNull(telExtensionNumberIndex)) {
                        synchronizedUserProfileTel = null;
                    } else {
                        synchronizedUserProfileTel = new SynchronizedUserProfileTel(
                                cursorQuery.isNull(telPhoneNumberIndex) ? null : cursorQuery.getString(telPhoneNumberIndex),
                                cursorQuery.isNull(telCellPhoneNumberIndex) ? null : cursorQuery.getString(telCellPhoneNumberIndex),
                                cursorQuery.isNull(telPrivateCellPhoneNumberIndex) ? null : cursorQuery.getString(telPrivateCellPhoneNumberIndex),
                                cursorQuery.isNull(telExtensionNumberIndex) ? null : cursorQuery.getString(telExtensionNumberIndex));
                    }
                    SynchronizedUserProfileCareer synchronizedUserProfileCareer;
                    // Career follows the same rule over its two columns.
                    if (cursorQuery.isNull(careerDepartmentNameIndex) && cursorQuery.isNull(careerTitleIndex)) {
                        synchronizedUserProfileCareer = null;
                    } else {
                        synchronizedUserProfileCareer = new SynchronizedUserProfileCareer(
                                cursorQuery.isNull(careerDepartmentNameIndex) ? null : cursorQuery.getString(careerDepartmentNameIndex),
                                cursorQuery.isNull(careerTitleIndex) ? null : cursorQuery.getString(careerTitleIndex));
                    }
                    SynchronizedUserTwilioCallableStatus synchronizedUserTwilioCallableStatus;
                    // Example: isCallable 1 and unCallableStatus NULL give a status of true with a
                    // null unCallableStatus; both columns NULL give no status object at all.
                    if (cursorQuery.isNull(isCallableIndex) && cursorQuery.isNull(unCallableStatusIndex)) {
                        synchronizedUserTwilioCallableStatus = null;
                    } else {
                        // isCallable has no null check, so when it is NULL but unCallableStatus is
                        // set, getInt reads 0 and the flag is false; the stored status text is
                        // turned back into a value by
                        // SynchronizedUserDao2.stringToUnCallableStatus.
                        synchronizedUserTwilioCallableStatus = new SynchronizedUserTwilioCallableStatus(
                                cursorQuery.getInt(isCallableIndex) != 0,
                                cursorQuery.isNull(unCallableStatusIndex) ? null : SynchronizedUserDao2.stringToUnCallableStatus(this.dao, cursorQuery.getString(unCallableStatusIndex)));
                    }
                    // Argument order follows SynchronizedUserEntity's constructor, which differs
                    // from the column order: the embedded objects come before isSyncCompleted.
                    SynchronizedUserEntity synchronizedUserEntity = new SynchronizedUserEntity(id, name, email, belongingDepartmentId, lastImageUpdateTime, synchronizedUserProfileTel, synchronizedUserProfileCareer, synchronizedUserTwilioCallableStatus, isSyncCompleted, phoneNumberForSearch, cellPhoneNumberForSearch, privateCellPhoneNumberForSearch, extensionNumberForSearch);
                    // A department id that fetchBelongingDepartments left mapped to null yields a
                    // pair whose department is null.
                    BelongingDepartmentEntity2 belongingDepartment = departments.get(cursorQuery.getString(belongingDepartmentIdIndex));
                    arrayList.add(new SynchronizedUserWithDepartment(synchronizedUserEntity, belongingDepartment));
                }
                roomDatabase.setTransactionSuccessful();
                return arrayList;
            } finally {
                // The cursor is closed and the query released before endTransaction runs in the
                // outer finally, even when mapping throws.
                cursorQuery.close();
                roomSQLiteQuery.release();
            }
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
