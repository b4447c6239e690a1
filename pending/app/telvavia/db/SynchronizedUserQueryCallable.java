package app.telvavia.db;

import android.database.Cursor;

import com.welrerio.domain.entity.SynchronizedUserProfileCareer;
import com.welrerio.domain.entity.SynchronizedUserProfileTel;
import com.welrerio.domain.entity.SynchronizedUserTwilioCallableStatus;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.telvavia.entity.BelongingDepartmentEntity2;
import app.telvavia.entity.SynchronizedUserEntity;
import wi.SynchronizedUserWithDepartment;

/**
 * Loads synchronized users, each paired with its belonging department. The department lookup needs
 * two passes over the same cursor.
 */
public final class SynchronizedUserQueryCallable implements Callable {
    public final SynchronizedUserDao_Impl database;
    public final g7.s_2 statement;

    public SynchronizedUserQueryCallable(SynchronizedUserDao_Impl database, g7.s_2 statement) {
        this.database = database;
        this.statement = statement;
    }

    @Override
    public final Object call() throws Exception {
        String lastImageUpdateTime;
        String phoneNumberForSearch;
        SynchronizedUserProfileTel synchronizedUserProfileTel;
        SynchronizedUserProfileCareer synchronizedUserProfileCareer;
        SynchronizedUserTwilioCallableStatus synchronizedUserTwilioCallableStatus;
        g7.n_2 roomDatabase = this.database.database;
        // c() runs before the query, p() only after every row has been mapped, and k() in the
        // outer finally on every path, including when mapping throws.
        roomDatabase.c();
        try {
            Cursor query = i7.b_2.b(roomDatabase, this.statement, true);
            try {
                int idColumn = i7.a_2.b(query, "id");
                int nameColumn = i7.a_2.b(query, "name");
                int emailColumn = i7.a_2.b(query, "email");
                int belongingDepartmentIdColumn = i7.a_2.b(query, "belongingDepartmentId");
                int lastImageUpdateTimeColumn = i7.a_2.b(query, "lastImageUpdateTime");
                int isSyncCompletedColumn = i7.a_2.b(query, "isSyncCompleted");
                int phoneNumberForSearchColumn = i7.a_2.b(query, "userProfilePhoneNumberForSearch");
                int cellPhoneNumberForSearchColumn = i7.a_2.b(query, "userProfileCellPhoneNumberForSearch");
                int privateCellPhoneNumberForSearchColumn = i7.a_2.b(query, "userProfilePrivateCellPhoneNumberForSearch");
                int extensionNumberForSearchColumn = i7.a_2.b(query, "userProfileExtensionNumberForSearch");
                int telPhoneNumberColumn = i7.a_2.b(query, "user_profile_tel_phoneNumber");
                int telCellPhoneNumberColumn = i7.a_2.b(query, "user_profile_tel_cellPhoneNumber");
                int telPrivateCellPhoneNumberColumn = i7.a_2.b(query, "user_profile_tel_privateCellPhoneNumber");
                int telExtensionNumberColumn = i7.a_2.b(query, "user_profile_tel_extensionNumber");
                int careerDepartmentNameColumn = i7.a_2.b(query, "user_profile_career_departmentName");
                int careerTitleColumn = i7.a_2.b(query, "user_profile_career_title");
                int isCallableColumn = i7.a_2.b(query, "user_callable_status_isCallable");
                int unCallableStatusColumn = i7.a_2.b(query, "user_callable_status_unCallableStatus");
                // The first pass collects each belongingDepartmentId as a map key. Users sharing a
                // department collapse to one key, so each department is looked up once, not once
                // per user.
                w0.a_2<String, BelongingDepartmentEntity2> departments = new w0.a_2<>();
                while (query.moveToNext()) {
                    departments.put(query.getString(belongingDepartmentIdColumn), null);
                }
                // This rewinds to before the first row. Without it, the second loop's moveToNext
                // would fail at once and the result would be empty.
                query.moveToPosition(-1);
                // This fills the map's values for the collected keys. Any key it leaves untouched
                // still holds the null put during the first pass.
                this.database.fetchBelongingDepartments(departments);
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
                    boolean isSyncCompleted = false;
                    // A non-zero integer counts as synced; 0 counts as not synced.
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
                    // The tel object is null only when all four tel columns are NULL. Otherwise it
                    // is built with whichever numbers are present.
                    if (!query.isNull(telPhoneNumberColumn) || !query.isNull(telCellPhoneNumberColumn) || !query.isNull(telPrivateCellPhoneNumberColumn) || !query.isNull(telExtensionNumberColumn)) {
                        synchronizedUserProfileTel = new SynchronizedUserProfileTel(query.isNull(telPhoneNumberColumn) ? null : query.getString(telPhoneNumberColumn), query.isNull(telCellPhoneNumberColumn) ? null : query.getString(telCellPhoneNumberColumn), query.isNull(telPrivateCellPhoneNumberColumn) ? null : query.getString(telPrivateCellPhoneNumberColumn), query.isNull(telExtensionNumberColumn) ? null : query.getString(telExtensionNumberColumn));
                    } else {
                        synchronizedUserProfileTel = null;
                    }
                    // The career is null only when both the department name and title columns are
                    // NULL.
                    if (!query.isNull(careerDepartmentNameColumn) || !query.isNull(careerTitleColumn)) {
                        synchronizedUserProfileCareer = new SynchronizedUserProfileCareer(query.isNull(careerDepartmentNameColumn) ? null : query.getString(careerDepartmentNameColumn), query.isNull(careerTitleColumn) ? null : query.getString(careerTitleColumn));
                    } else {
                        synchronizedUserProfileCareer = null;
                    }
                    // The callable status exists when either column is non-null. A NULL isCallable
                    // next to a present unCallableStatus reads as 0 with SQLite, so it becomes
                    // false.
                    if (!query.isNull(isCallableColumn) || !query.isNull(unCallableStatusColumn)) {
                        synchronizedUserTwilioCallableStatus = new SynchronizedUserTwilioCallableStatus(query.getInt(isCallableColumn) != 0, query.isNull(unCallableStatusColumn) ? null : SynchronizedUserDao_Impl.toUnCallableStatus(this.database, query.getString(unCallableStatusColumn)));
                    } else {
                        synchronizedUserTwilioCallableStatus = null;
                    }
                    // The department is found again by the row's own belongingDepartmentId, so it
                    // may be null when the fetch left that key unfilled.
                    arrayList.add(new SynchronizedUserWithDepartment(new SynchronizedUserEntity(id, name, email, belongingDepartmentId, lastImageUpdateTime, synchronizedUserProfileTel, synchronizedUserProfileCareer, synchronizedUserTwilioCallableStatus, isSyncCompleted, phoneNumberForSearch, cellPhoneNumberForSearch, privateCellPhoneNumberForSearch, extensionNumberForSearch), departments.get(query.getString(belongingDepartmentIdColumn))));
                }
                roomDatabase.p();
                return arrayList;
            } finally {
                // The cursor is closed and statement.l() is called before the outer k(), whether
                // the mapping returned or threw.
                query.close();
                this.statement.l();
            }
        } finally {
            roomDatabase.k();
        }
    }
}
