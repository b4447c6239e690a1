/*
 * Runs a single parameterised update through the owner's shared update statement and returns the
 * number of rows it changed as an Integer. call binds all twenty positions first. Enum-typed
 * values go through the owner's static converters, and each nullable field is bound as NULL when
 * absent. The update then executes inside a transaction. The statement is returned to the owner's
 * pool only after the transaction has ended, whether it committed or failed.
 */
package app.telvavia.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.welrerio.domain.constant.JaldeRio;
import com.welrerio.domain.constant.OcrStatus;
import com.welrerio.domain.entity.ImageStatus;

import java.util.concurrent.Callable;

public final class UpdateUserCallable implements Callable {
    /**
     * Both culture values are stored as text, produced by the owner's jaldeRioToString.
     */
    public final JaldeRio culture;
    public final JaldeRio fallbackCulture;
    public final String userId;
    public final String name;
    /**
     * imageStatus and ocrStatus are likewise converted to text by the owner before binding.
     */
    public final ImageStatus imageStatus;
    public final OcrStatus ocrStatus;
    public final String email;
    /**
     * Boxed so that a missing department can be bound as NULL; a present one is bound as a long.
     */
    public final Integer belongingDepartmentId;
    public final String departmentName;
    public final String title;
    public final String phoneNumber;
    public final String cellPhoneNumber;
    public final String privateCellPhoneNumber;
    public final String extensionNumber;
    public final String imageUrl;
    public final String imageId;
    public final String thumbnailUrl;
    public final String lastUpdateTime;
    public final String syncStatus;
    /**
     * Primitive, so it is always bound and is never NULL.
     */
    public final long updateTime;
    public final CapturedTelvaViaDaoImpl owner;

    public UpdateUserCallable(CapturedTelvaViaDaoImpl capturedTelvaViaDaoImpl, JaldeRio culture, JaldeRio fallbackCulture, String userId, String name, ImageStatus imageStatus, OcrStatus ocrStatus, String email, Integer belongingDepartmentId, String departmentName, String title, String phoneNumber, String cellPhoneNumber, String privateCellPhoneNumber, String extensionNumber, String imageUrl, String imageId, String thumbnailUrl, String lastUpdateTime, String syncStatus, long updateTime) {
        this.owner = capturedTelvaViaDaoImpl;
        this.culture = culture;
        this.fallbackCulture = fallbackCulture;
        this.userId = userId;
        this.name = name;
        this.imageStatus = imageStatus;
        this.ocrStatus = ocrStatus;
        this.email = email;
        this.belongingDepartmentId = belongingDepartmentId;
        this.departmentName = departmentName;
        this.title = title;
        this.phoneNumber = phoneNumber;
        this.cellPhoneNumber = cellPhoneNumber;
        this.privateCellPhoneNumber = privateCellPhoneNumber;
        this.extensionNumber = extensionNumber;
        this.imageUrl = imageUrl;
        this.imageId = imageId;
        this.thumbnailUrl = thumbnailUrl;
        this.lastUpdateTime = lastUpdateTime;
        this.syncStatus = syncStatus;
        this.updateTime = updateTime;
    }

    @Override
    public final Object call() throws Exception {
        // A SharedSQLiteStatement hands out one reusable compiled statement. Every acquire must be
        // matched by the release in the outer finally, or the statement is not returned for reuse.
        androidx.room.SharedSQLiteStatement updateQuery = this.owner.updateBackImageQuery;
        androidx.room.RoomDatabase db = this.owner.database;
        SupportSQLiteStatement statement = updateQuery.acquire();
        // Positions 1 to 6 are bound unconditionally as strings. None of the values for them is
        // checked for null here.
        statement.bindString(1, CapturedTelvaViaDaoImpl.jaldeRioToString(this.owner, this.culture));
        statement.bindString(2, CapturedTelvaViaDaoImpl.jaldeRioToString(this.owner, this.fallbackCulture));
        statement.bindString(3, this.userId);
        statement.bindString(4, this.name);
        statement.bindString(5, CapturedTelvaViaDaoImpl.imageStatusToString(this.owner, this.imageStatus));
        statement.bindString(6, CapturedTelvaViaDaoImpl.ocrStatusToString(this.owner, this.ocrStatus));
        // Pattern for positions 7 to 19: read the field once, bind NULL when it is null, otherwise
        // bind the value. This ensures bindString is never handed a null.
        String email = this.email;
        if (email == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, email);
        }
        Integer belongingDepartmentId = this.belongingDepartmentId;
        if (belongingDepartmentId == null) {
            statement.bindNull(8);
        } else {
            // intValue is widened to long because SQLite integers are bound through bindLong.
            statement.bindLong(8, belongingDepartmentId.intValue());
        }
        String departmentName = this.departmentName;
        if (departmentName == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, departmentName);
        }
        String title = this.title;
        if (title == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, title);
        }
        String phoneNumber = this.phoneNumber;
        if (phoneNumber == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, phoneNumber);
        }
        String cellPhoneNumber = this.cellPhoneNumber;
        if (cellPhoneNumber == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, cellPhoneNumber);
        }
        String privateCellPhoneNumber = this.privateCellPhoneNumber;
        if (privateCellPhoneNumber == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, privateCellPhoneNumber);
        }
        String extensionNumber = this.extensionNumber;
        if (extensionNumber == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, extensionNumber);
        }
        String imageUrl = this.imageUrl;
        if (imageUrl == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, imageUrl);
        }
        String imageId = this.imageId;
        if (imageId == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, imageId);
        }
        String thumbnailUrl = this.thumbnailUrl;
        if (thumbnailUrl == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, thumbnailUrl);
        }
        String lastUpdateTime = this.lastUpdateTime;
        if (lastUpdateTime == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, lastUpdateTime);
        }
        String syncStatus = this.syncStatus;
        if (syncStatus == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, syncStatus);
        }
        // Position 20 is last, so the placeholders of the owner's statement must run 1 to 20 in
        // this same order.
        statement.bindLong(20, this.updateTime);
        // Binding happens before the transaction begins. The outer try therefore releases the
        // statement even if beginTransaction or the update throws.
        try {
            db.beginTransaction();
            try {
                // executeUpdateDelete returns how many rows the update affected, for example 0
                // when nothing matched and 1 for a single matching row. That count is the
                // callable's result.
                Integer updatedRows = Integer.valueOf(statement.executeUpdateDelete());
                db.setTransactionSuccessful();
                return updatedRows;
            } finally {
                db.endTransaction();
            }
        } finally {
            updateQuery.release(statement);
        }
    }
}
