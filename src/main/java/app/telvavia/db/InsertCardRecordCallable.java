/*
 * Writes a captured card's two languages, back image state and OCR fields through the DAO's shared
 * update statement. It answers the number of rows updated, 0 when no card has the id. The
 * constructor packs the fourteen nullable strings into texts so that call can bind them by
 * position. The DAO's helpers turn the languages and statuses into strings.
 */
package app.telvavia.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.welrerio.domain.constant.JaldeRio;
import com.welrerio.domain.constant.OcrStatus;
import com.welrerio.domain.entity.ImageStatus;

import java.util.concurrent.Callable;

/**
 * Writes the two languages and the back image with its OCR result into the captured card with
 * the given id (updateBackImageQuery); answers the number of rows updated. The bind order follows
 * the columns of that statement.
 */
public final class InsertCardRecordCallable implements Callable<Integer> {
    public final CapturedTelvaViaDaoImpl dao;
    public final JaldeRio first;
    public final JaldeRio second;
    /**
     * Order matters. Slots 0 to 2 are the back image id, its file path and the OCR result id, and
     * slots 3 to 13 are the eleven fields from fullName to url.
     */
    public final String[] texts;
    public final ImageStatus imageStatus;
    public final OcrStatus ocrStatus;
    public final Integer rotationAngle;
    public final long id;

    public InsertCardRecordCallable(CapturedTelvaViaDaoImpl dao, JaldeRio first, JaldeRio second,
                                    String backImageId, String backImageFilePath, ImageStatus imageStatus,
                                    OcrStatus ocrStatus, String ocrResultId, Integer rotationAngle,
                                    String fullName, String companyName, String departmentTitle,
                                    String lastName, String firstName, String tel, String email,
                                    String fax, String address, String mobile, String url, long id) {
        this.dao = dao;
        this.first = first;
        this.second = second;
        this.imageStatus = imageStatus;
        this.ocrStatus = ocrStatus;
        this.rotationAngle = rotationAngle;
        this.id = id;
        this.texts = new String[]{backImageId, backImageFilePath, ocrResultId, fullName, companyName,
                departmentTitle, lastName, firstName, tel, email, fax, address, mobile, url};
    }

    /**
     * Stores a null string as SQL NULL, since bindString does not take null.
     */
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    @Override
    public Integer call() throws Exception {
        SupportSQLiteStatement statement = this.dao.updateBackImageQuery.acquire();
        // The languages and both statuses go through bindString, so their converted strings must
        // not be null.
        statement.bindString(1, CapturedTelvaViaDaoImpl.jaldeRioToString(this.dao, this.first));
        statement.bindString(2, CapturedTelvaViaDaoImpl.jaldeRioToString(this.dao, this.second));
        bindText(statement, 3, this.texts[0]);
        bindText(statement, 4, this.texts[1]);
        statement.bindString(5, CapturedTelvaViaDaoImpl.imageStatusToString(this.dao, this.imageStatus));
        statement.bindString(6, CapturedTelvaViaDaoImpl.ocrStatusToString(this.dao, this.ocrStatus));
        bindText(statement, 7, this.texts[2]);
        if (this.rotationAngle == null) {
            statement.bindNull(8);
        } else {
            // The Integer is unboxed to a long, and a null angle stays NULL.
            statement.bindLong(8, this.rotationAngle);
        }
        // Maps texts[3] to texts[13] onto parameters 9 to 19: fullName at index 3 goes to 9, and
        // url at index 13 goes to 19. That leaves parameter 20 for the id.
        for (int i = 3; i < this.texts.length; i++) {
            bindText(statement, i + 6, this.texts[i]);
        }
        statement.bindLong(20, this.id);
        // The statement is bound before the transaction begins. The outer finally hands it back to
        // the shared pool even if the update throws.
        try {
            this.dao.database.beginTransaction();
            try {
                int count = statement.executeUpdateDelete();
                this.dao.database.setTransactionSuccessful();
                return count;
            } finally {
                this.dao.database.endTransaction();
            }
        } finally {
            this.dao.updateBackImageQuery.release(statement);
        }
    }
}
