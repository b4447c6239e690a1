/*
 * Reads the rows of the most-viewed-users query and turns each into a SynchronizedUserEntity
 * paired with its department. It makes two passes over one cursor. The first pass gathers every
 * department id, and MeDaoImpl2.fillDepartments then loads those departments together. The second
 * pass builds the users and looks up each user's department in that map. All of it runs in one
 * transaction, so the users and departments are read from the same database state.
 */
package app.telvavia.db;

import android.database.Cursor;

import app.telvavia.entity.BelongingDepartmentEntity2;
import app.telvavia.entity.SynchronizedUserEntity;
import relation.SynchronizedUserWithDepartment;

import com.welrerio.domain.entity.SynchronizedUserProfileCareer;
import com.welrerio.domain.entity.SynchronizedUserProfileTel;
import com.welrerio.domain.entity.SynchronizedUserTwilioCallableStatus;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ViewedUserListCallable implements Callable {
    public final MeDaoImpl2 dao;
    public final androidx.room.RoomSQLiteQuery statement;

    public ViewedUserListCallable(MeDaoImpl2 dao, androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() throws Exception {
        // The transaction ends in the outer finally and is marked successful only after all rows
        // are built, so any exception leaves it unmarked.
        this.dao.database.beginTransaction();
        try {
            // Columns are read by position, so they must match the outer SELECT in
            // MeDaoImpl2.findById: 0 is id, 3 is belongingDepartmentId, 10 to 13 are tel, 14 and
            // 15 are career, and 16 and 17 are callable status.
            Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.statement, true);
            try {
                androidx.collection.ArrayMap<String, BelongingDepartmentEntity2> _collectionBelongingDepartment = new androidx.collection.ArrayMap<>();
                while (cursor.moveToNext()) {
                    // Each value starts as null, and duplicate department ids collapse into one
                    // key, so each department is queried once.
                    _collectionBelongingDepartment.put(cursor.getString(3), null);
                }
                // Rewinds to before the first row so the second loop starts again at row 0.
                cursor.moveToPosition(-1);
                this.dao.fillDepartments(_collectionBelongingDepartment);
                ArrayList<SynchronizedUserWithDepartment> _result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    SynchronizedUserEntity _item;
                    SynchronizedUserTwilioCallableStatus _tmpCallableStatus;
                    String _tmpId;
                    String _tmpName;
                    String _tmpEmail;
                    String _tmpBelongingDepartmentId;
                    String _tmpLastImageUpdateTime;
                    boolean _tmpIsSyncCompleted;
                    String _tmpUserProfilePhoneNumberForSearch;
                    String _tmpUserProfileCellPhoneNumberForSearch;
                    String _tmpUserProfilePrivateCellPhoneNumberForSearch;
                    String _tmpUserProfileExtensionNumberForSearch;
                    SynchronizedUserProfileTel _tmpUserProfileTel;
                    SynchronizedUserProfileCareer _tmpUserProfileCareer;
                    _tmpId = cursor.getString(0);
                    _tmpName = cursor.getString(1);
                    _tmpEmail = cursor.getString(2);
                    _tmpBelongingDepartmentId = cursor.getString(3);
                    if (!cursor.isNull(4)) {
                        _tmpLastImageUpdateTime = cursor.getString(4);
                    } else {
                        _tmpLastImageUpdateTime = null;
                    }
                    // isSyncCompleted is stored as an integer, and any non-zero value means true.
                    _tmpIsSyncCompleted = cursor.getInt(5) != 0;
                    if (cursor.isNull(6)) {
                        _tmpUserProfilePhoneNumberForSearch = null;
                    } else {
                        _tmpUserProfilePhoneNumberForSearch = cursor.getString(6);
                    }
                    if (cursor.isNull(7)) {
                        _tmpUserProfileCellPhoneNumberForSearch = null;
                    } else {
                        _tmpUserProfileCellPhoneNumberForSearch = cursor.getString(7);
                    }
                    if (cursor.isNull(8)) {
                        _tmpUserProfilePrivateCellPhoneNumberForSearch = null;
                    } else {
                        _tmpUserProfilePrivateCellPhoneNumberForSearch = cursor.getString(8);
                    }
                    if (cursor.isNull(9)) {
                        _tmpUserProfileExtensionNumberForSearch = null;
                    } else {
                        _tmpUserProfileExtensionNumberForSearch = cursor.getString(9);
                    }
                    // An embedded object is null only when all of its columns are NULL; for
                    // example, a user with only an extension number in column 13 still gets a
                    // SynchronizedUserProfileTel whose other three fields are null.
                    if (cursor.isNull(10) && cursor.isNull(11) && cursor.isNull(12) && cursor.isNull(13)) {
                        _tmpUserProfileTel = null;
                    } else {
                        _tmpUserProfileTel = new SynchronizedUserProfileTel(cursor.isNull(10) ? null : cursor.getString(10), cursor.isNull(11) ? null : cursor.getString(11), cursor.isNull(12) ? null : cursor.getString(12), cursor.isNull(13) ? null : cursor.getString(13));
                    }
                    if (cursor.isNull(14) && cursor.isNull(15)) {
                        _tmpUserProfileCareer = null;
                    } else {
                        _tmpUserProfileCareer = new SynchronizedUserProfileCareer(cursor.isNull(14) ? null : cursor.getString(14), cursor.isNull(15) ? null : cursor.getString(15));
                    }
                    if (cursor.isNull(16) && cursor.isNull(17)) {
                        _tmpCallableStatus = null;
                    } else {
                        // isCallable is stored as an integer, and non-zero means true.
                        boolean _tmpIsCallable = cursor.getInt(16) != 0;
                        SynchronizedUserTwilioCallableStatus.UnCallableStatus _tmpUnCallableStatus;
                        if (cursor.isNull(17)) {
                            _tmpUnCallableStatus = null;
                        } else {
                            String _tmpUnCallableStatusValue = cursor.getString(17);
                            // Only the two names below are accepted; any other stored text throws,
                            // which aborts the whole read so no list is returned.
                            switch (_tmpUnCallableStatusValue) {
                                case "CONTRACT_UNAVAILABLE_CALL":
                                    _tmpUnCallableStatus = SynchronizedUserTwilioCallableStatus.UnCallableStatus.CONTRACT_UNAVAILABLE_CALL;
                                    break;
                                case "OTHER":
                                    _tmpUnCallableStatus = SynchronizedUserTwilioCallableStatus.UnCallableStatus.OTHER;
                                    break;
                                default:
                                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmpUnCallableStatusValue);
                            }
                        }
                        _tmpCallableStatus = new SynchronizedUserTwilioCallableStatus(_tmpIsCallable, _tmpUnCallableStatus);
                    }
                    // The constructor takes tel, career and callable status before
                    // isSyncCompleted, which differs from the column order.
                    _item = new SynchronizedUserEntity(_tmpId, _tmpName, _tmpEmail, _tmpBelongingDepartmentId, _tmpLastImageUpdateTime, _tmpUserProfileTel, _tmpUserProfileCareer, _tmpCallableStatus, _tmpIsSyncCompleted, _tmpUserProfilePhoneNumberForSearch, _tmpUserProfileCellPhoneNumberForSearch, _tmpUserProfilePrivateCellPhoneNumberForSearch, _tmpUserProfileExtensionNumberForSearch);
                    // The department comes from the map filled above and is null when no
                    // department row matched the id.
                    _result.add(new SynchronizedUserWithDepartment(_item, _collectionBelongingDepartment.get(cursor.getString(3))));
                }
                this.dao.database.setTransactionSuccessful();
                return _result;
            } finally {
                cursor.close();
                // The query is released back to Room once the cursor is closed, so this callable
                // serves one call.
                this.statement.release();
            }
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
