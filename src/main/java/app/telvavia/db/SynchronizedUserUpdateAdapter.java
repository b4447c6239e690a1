/*
 * Binds a SynchronizedUserEntity to an UPDATE OR ABORT that rewrites all 18 columns of the
 * SynchronizedUser row with the same id. Flat fields fill indexes 1 to 10. Three optional nested
 * objects each own a block: the profile tel at 11 to 14, the profile career at 15 and 16, and the
 * callable status at 17 and 18. Index 19 is the id for the WHERE clause. Booleans are stored as 1
 * or 0, and the uncallable status is stored as text through the DAO's converter.
 */
package app.telvavia.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.telvavia.entity.SynchronizedUserEntity;

import com.google.android.gms.internal.measurement.StatementHelper;
import com.welrerio.data.local.room.WelrerioDatabase_Impl;
import com.welrerio.domain.entity.SynchronizedUserProfileCareer;
import com.welrerio.domain.entity.SynchronizedUserProfileTel;
import com.welrerio.domain.entity.SynchronizedUserTwilioCallableStatus;

public final class SynchronizedUserUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<SynchronizedUserEntity> {
    public final SynchronizedUserDao2 dao;

    public SynchronizedUserUpdateAdapter(SynchronizedUserDao2 synchronizedUserDao2, WelrerioDatabase_Impl welrerioDatabase_Impl) {
        super(welrerioDatabase_Impl);
        this.dao = synchronizedUserDao2;
    }

    @Override
    public String createQuery() {
        // The 19 placeholders appear in the order bind fills them; reordering the column list
        // without changing the indexes would write values into the wrong columns.
        return "UPDATE OR ABORT `SynchronizedUser` SET `id` = ?,`name` = ?,`email` = ?,`belongingDepartmentId` = ?,`lastImageUpdateTime` = ?,`isSyncCompleted` = ?,`userProfilePhoneNumberForSearch` = ?,`userProfileCellPhoneNumberForSearch` = ?,`userProfilePrivateCellPhoneNumberForSearch` = ?,`userProfileExtensionNumberForSearch` = ?,`user_profile_tel_phoneNumber` = ?,`user_profile_tel_cellPhoneNumber` = ?,`user_profile_tel_privateCellPhoneNumber` = ?,`user_profile_tel_extensionNumber` = ?,`user_profile_career_departmentName` = ?,`user_profile_career_title` = ?,`user_callable_status_isCallable` = ?,`user_callable_status_unCallableStatus` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, SynchronizedUserEntity synchronizedUserEntity) {
        SynchronizedUserEntity user = synchronizedUserEntity;
        supportSQLiteStatement.bindString(1, user.id);
        supportSQLiteStatement.bindString(2, user.name);
        supportSQLiteStatement.bindString(3, user.email);
        supportSQLiteStatement.bindString(4, user.belongingDepartmentId);
        // lastImageUpdateTime is optional and becomes SQL NULL when absent; the four fields before
        // it are bound as text with no null check.
        String lastImageUpdateTime = user.lastImageUpdateTime;
        if (lastImageUpdateTime == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, lastImageUpdateTime);
        }
        // SQLite has no boolean type, so the flag is stored as an integer: true binds 1 and false
        // binds 0.
        supportSQLiteStatement.bindLong(6, user.isSyncCompleted ? 1L : 0L);
        // The four search-number fields at indexes 7 to 10 each bind NULL when missing and their
        // text otherwise.
        String phoneNumberForSearch = user.userProfilePhoneNumberForSearch;
        if (phoneNumberForSearch == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, phoneNumberForSearch);
        }
        String cellPhoneNumberForSearch = user.userProfileCellPhoneNumberForSearch;
        if (cellPhoneNumberForSearch == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, cellPhoneNumberForSearch);
        }
        String privateCellPhoneNumberForSearch = user.userProfilePrivateCellPhoneNumberForSearch;
        if (privateCellPhoneNumberForSearch == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, privateCellPhoneNumberForSearch);
        }
        String extensionNumberForSearch = user.userProfileExtensionNumberForSearch;
        if (extensionNumberForSearch == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, extensionNumberForSearch);
        }
        SynchronizedUserProfileTel synchronizedUserProfileTel = user.userProfileTel;
        // With a tel object present, each of its four numbers is checked separately, so a user
        // with only a cell phone gets text at 12 and NULL at 11, 13 and 14.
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
            // When the whole tel object is missing, indexes 11 to 14 are passed together to
            // StatementHelper.bindNulls instead of through four separate bindNull calls.
            StatementHelper.bindNulls(supportSQLiteStatement, 11, 12, 13, 14);
        }
        SynchronizedUserProfileCareer synchronizedUserProfileCareer = user.userProfileCareer;
        // A missing career object sets both career columns to NULL; a present one binds
        // departmentName and title independently.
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
        SynchronizedUserTwilioCallableStatus synchronizedUserTwilioCallableStatus = user.userCallStatus;
        if (synchronizedUserTwilioCallableStatus != null) {
            // isCallable is stored as 1 or 0 whenever the status object exists; e.g. isCallable
            // false binds 0 here, while index 18 may still carry text or NULL.
            supportSQLiteStatement.bindLong(17, synchronizedUserTwilioCallableStatus.isCallable() ? 1L : 0L);
            if (synchronizedUserTwilioCallableStatus.getUnCallableStatus() == null) {
                supportSQLiteStatement.bindNull(18);
            } else {
                // The uncallable status enum passes through
                // SynchronizedUserDao2.unCallableStatusToString before binding, so the column
                // holds text.
                supportSQLiteStatement.bindString(18, SynchronizedUserDao2.unCallableStatusToString(this.dao, synchronizedUserTwilioCallableStatus.getUnCallableStatus()));
            }
        } else {
            // Without a status object, indexes 17 and 18 are both NULL, unlike a present status,
            // whose index 17 is 1 or 0.
            supportSQLiteStatement.bindNull(17);
            supportSQLiteStatement.bindNull(18);
        }
        // Index 19 reuses the entity's id for WHERE `id` = ?, so the update targets the row
        // sharing that id and writes the id onto itself at index 1.
        supportSQLiteStatement.bindString(19, user.id);
    }
}
