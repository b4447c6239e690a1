/*
 * Writes an OCR outcome onto one record through the dao's shared writeStatusFullStatement, matched
 * by id. The values are the status, the OCR result id, the rotation angle and eleven text fields.
 * All fifteen placeholders are bound before a transaction opens, the update runs inside it, and
 * the affected-row count is returned. The statement is released even when the update fails.
 */
package app.telvavia.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.welrerio.domain.constant.OcrStatus;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

public final class UpdateFrontImageOcrCallable implements Callable {
    public final CapturedTelvaViaDaoImpl dao;

    public final OcrStatus ocrStatus;

    public final String ocrResultId;

    /**
     * The angle is boxed, but it must not be null, because call unboxes it.
     */
    public final Integer rotationAngle;

    public final String fullName;

    public final String companyName;

    public final String departmentTitle;

    public final String lastName;

    public final String firstName;

    public final String tel;

    public final String email;

    public final String fax;

    public final String address;

    public final String mobile;

    public final String url;

    public final String id;

    /**
     * Parameter n becomes rotationAngle. The values are stored unchanged and bound in the order
     * they are declared here, after the dao.
     */
    public UpdateFrontImageOcrCallable(final CapturedTelvaViaDaoImpl capturedTelvaViaDaoImpl, final OcrStatus ocrStatus, final String ocrResultId, final Integer n, final String fullName, final String companyName, final String departmentTitle, final String lastName, final String firstName, final String tel, final String email, final String fax, final String address, final String mobile, final String url, final String id) {
        this.dao = capturedTelvaViaDaoImpl;
        this.ocrStatus = ocrStatus;
        this.ocrResultId = ocrResultId;
        this.rotationAngle = n;
        this.fullName = fullName;
        this.companyName = companyName;
        this.departmentTitle = departmentTitle;
        this.lastName = lastName;
        this.firstName = firstName;
        this.tel = tel;
        this.email = email;
        this.fax = fax;
        this.address = address;
        this.mobile = mobile;
        this.url = url;
        this.id = id;
    }

    @Override
    public Object call() throws Exception {
        final RoomDatabase database = this.dao.database;
        final SupportSQLiteStatement statement = this.dao.writeStatusFullStatement.acquire();
        final CapturedTelvaViaDaoImpl dao = this.dao;
        // Placeholder 1 takes the status text from the same converter the insert adapter uses.
        statement.bindString(1, CapturedTelvaViaDaoImpl.ocrStatusToString(dao, ocrStatus));
        // A null ocrResultId is stored as NULL, so a status can be written without a result id.
        if (ocrResultId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, ocrResultId);
        }
        // Unboxing happens here, so a null rotationAngle throws NullPointerException before the
        // transaction begins.
        statement.bindLong(3, (long) rotationAngle);
        // The eleven text fields take placeholders 4 to 14 in constructor order, and each is
        // written as NULL when it is null.
        if (fullName == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, fullName);
        }
        if (companyName == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, companyName);
        }
        if (departmentTitle == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, departmentTitle);
        }
        if (lastName == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, lastName);
        }
        if (firstName == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, firstName);
        }
        if (tel == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, tel);
        }
        if (email == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, email);
        }
        if (fax == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, fax);
        }
        if (address == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, address);
        }
        if (mobile == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, mobile);
        }
        if (url == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, url);
        }
        // id comes last, at 15, and is bound without a null check.
        statement.bindString(15, this.id);
        try {
            database.beginTransaction();
            try {
                // executeUpdateDelete returns how many rows changed; 0 means nothing matched the
                // id.
                final Integer value = statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return value;
            } finally {
                database.endTransaction();
            }
        } finally {
            this.dao.writeStatusFullStatement.release(statement);
        }
    }
}
