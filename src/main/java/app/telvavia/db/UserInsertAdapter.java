/*
 * Room insertion adapter that writes one SynchronizedUser entity into its table. createQuery
 * supplies an eighteen-column INSERT OR REPLACE, and bind fills its placeholders in column order
 * from the entity's flat fields and its three nested objects (phone numbers, career, callable
 * status). Each nullable value becomes SQL NULL, booleans become 1 or 0, and a missing nested
 * object sets its whole group of columns to NULL. The owning DAO is held only to convert the
 * uncallable status enum to text through its static converter.
 */
package app.telvavia.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.telvavia.entity.SynchronizedUserEntity;
import com.google.android.gms.internal.measurement.StatementHelper;
import com.welrerio.data.local.room.WelrerioDatabase_Impl;
import com.welrerio.domain.entity.SynchronizedUserProfileCareer;
import com.welrerio.domain.entity.SynchronizedUserProfileTel;
import com.welrerio.domain.entity.SynchronizedUserTwilioCallableStatus;

public final class UserInsertAdapter extends androidx.room.EntityInsertionAdapter {
    /**
     * Used only at the status step of bind, for unCallableStatusToString.
     */
    public final SynchronizedUserDao2 owner;

    public UserInsertAdapter(SynchronizedUserDao2 synchronizedUserDao2, WelrerioDatabase_Impl welrerioDatabase_Impl) {
        super(welrerioDatabase_Impl);
        this.owner = synchronizedUserDao2;
    }

    @Override
    public final String createQuery() {
        // With OR REPLACE, a row that conflicts with a uniqueness constraint, such as an existing
        // id, is deleted and the new row is inserted in its place. The column order here defines
        // bind positions 1 to 18.
        return "INSERT OR REPLACE INTO `SynchronizedUser` (`id`,`name`,`email`,`belongingDepartmentId`,`lastImageUpdateTime`,`isSyncCompleted`,`userProfilePhoneNumberForSearch`,`userProfileCellPhoneNumberForSearch`,`userProfilePrivateCellPhoneNumberForSearch`,`userProfileExtensionNumberForSearch`,`user_profile_tel_phoneNumber`,`user_profile_tel_cellPhoneNumber`,`user_profile_tel_privateCellPhoneNumber`,`user_profile_tel_extensionNumber`,`user_profile_career_departmentName`,`user_profile_career_title`,`user_callable_status_isCallable`,`user_callable_status_unCallableStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Room passes entities as Object; any other type fails here with ClassCastException.
        SynchronizedUserEntity synchronizedUserEntity = (SynchronizedUserEntity) obj;
        // Positions 1 to 4 are bound directly as strings, with no null branch, unlike the fields
        // that follow.
        supportSQLiteStatement.bindString(1, synchronizedUserEntity.id);
        supportSQLiteStatement.bindString(2, synchronizedUserEntity.name);
        supportSQLiteStatement.bindString(3, synchronizedUserEntity.email);
        supportSQLiteStatement.bindString(4, synchronizedUserEntity.belongingDepartmentId);
        // Position 5 and the search numbers at 7 to 10 follow the same rule: NULL when the field
        // is absent, otherwise the string.
        String lastImageUpdateTime = synchronizedUserEntity.lastImageUpdateTime;
        if (lastImageUpdateTime == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, lastImageUpdateTime);
        }
        // The boolean is stored as an integer: true binds 1 and false binds 0.
        supportSQLiteStatement.bindLong(6, synchronizedUserEntity.isSyncCompleted ? 1L : 0L);
        String phoneNumberForSearch = synchronizedUserEntity.userProfilePhoneNumberForSearch;
        if (phoneNumberForSearch == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, phoneNumberForSearch);
        }
        String cellPhoneNumberForSearch = synchronizedUserEntity.userProfileCellPhoneNumberForSearch;
        if (cellPhoneNumberForSearch == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, cellPhoneNumberForSearch);
        }
        String privateCellPhoneNumberForSearch = synchronizedUserEntity.userProfilePrivateCellPhoneNumberForSearch;
        if (privateCellPhoneNumberForSearch == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, privateCellPhoneNumberForSearch);
        }
        String extensionNumberForSearch = synchronizedUserEntity.userProfileExtensionNumberForSearch;
        if (extensionNumberForSearch == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, extensionNumberForSearch);
        }
        // The phone group fills positions 11 to 14. When the object is present, each number is
        // checked separately, so some columns can be NULL while others hold values.
        SynchronizedUserProfileTel synchronizedUserProfileTel = synchronizedUserEntity.userProfileTel;
        if (synchronizedUserProfileTel != null) {
            if (synchronizedUserProfileTel.getPhoneNumber() == null) {
                supportSQLiteStatement.bindNull(11);
            } else {
                supportSQLiteStatement.bindString(11, synchronizedUserProfileTel.getPhoneNumber());
            }
            if (synchronizedUserProfileTel.getCellPhoneNumber() == null) {
                supportSQLiteStatement.bindNull(12);
            } else {
                supportSQLiteStatement.bindString(12, synchronizedUserProfileTel.getCellPhoneNumber());
            }
            if (synchronizedUserProfileTel.getPrivateCellPhoneNumber() == null) {
                supportSQLiteStatement.bindNull(13);
            } else {
                supportSQLiteStatement.bindString(13, synchronizedUserProfileTel.getPrivateCellPhoneNumber());
            }
            if (synchronizedUserProfileTel.getExtensionNumber() == null) {
                supportSQLiteStatement.bindNull(14);
            } else {
                supportSQLiteStatement.bindString(14, synchronizedUserProfileTel.getExtensionNumber());
            }
        } else {
            // When there is no phone object, positions 11 to 14 are handed together to
            // StatementHelper.bindNulls rather than being bound one by one.
            StatementHelper.bindNulls(supportSQLiteStatement, 11, 12, 13, 14);
        }
        // The career group fills positions 15 (department name) and 16 (title). A missing career
        // object makes both NULL.
        SynchronizedUserProfileCareer synchronizedUserProfileCareer = synchronizedUserEntity.userProfileCareer;
        if (synchronizedUserProfileCareer != null) {
            if (synchronizedUserProfileCareer.getDepartmentName() == null) {
                supportSQLiteStatement.bindNull(15);
            } else {
                supportSQLiteStatement.bindString(15, synchronizedUserProfileCareer.getDepartmentName());
            }
            if (synchronizedUserProfileCareer.getTitle() == null) {
                supportSQLiteStatement.bindNull(16);
            } else {
                supportSQLiteStatement.bindString(16, synchronizedUserProfileCareer.getTitle());
            }
        } else {
            supportSQLiteStatement.bindNull(15);
            supportSQLiteStatement.bindNull(16);
        }
        // The status group fills positions 17 and 18. For example, a callable status with OTHER
        // binds 1 at 17 and "OTHER" at 18.
        SynchronizedUserTwilioCallableStatus synchronizedUserTwilioCallableStatus = synchronizedUserEntity.userCallStatus;
        if (synchronizedUserTwilioCallableStatus != null) {
            supportSQLiteStatement.bindLong(17, synchronizedUserTwilioCallableStatus.isCallable() ? 1L : 0L);
            if (synchronizedUserTwilioCallableStatus.getUnCallableStatus() == null) {
                supportSQLiteStatement.bindNull(18);
                // Each branch returns early, so the trailing NULL bindings below run only when
                // there is no status object.
                return;
            } else {
                supportSQLiteStatement.bindString(18, SynchronizedUserDao2.unCallableStatusToString(this.owner, synchronizedUserTwilioCallableStatus.getUnCallableStatus()));
                return;
            }
        }
        // No status object: both status columns are stored as NULL.
        supportSQLiteStatement.bindNull(17);
        supportSQLiteStatement.bindNull(18);
    }
}
