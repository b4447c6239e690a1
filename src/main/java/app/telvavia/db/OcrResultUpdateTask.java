/*
 * Applies one OCR result to a stored record by binding 15 values to the DAO's writeStatusStatement
 * and running it as an update in a transaction. The constructor captures every value, and call
 * binds them in constructor order: status first, recognitionId last, with pageNumber and twelve
 * strings at indexes 2 to 14. The result is the row count that executeUpdateDelete reports.
 */
package app.telvavia.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.welrerio.domain.constant.OcrStatus;

import java.util.concurrent.Callable;

public final class OcrResultUpdateTask implements Callable<Integer> {
    public final CapturedTelvaViaDaoImpl dao;
    public final String lastUpdated;
    public final String note;
    public final OcrStatus status;

    /**
     * Arguments are stored as given; null handling happens only when binding in call.
     */
    public OcrResultUpdateTask(CapturedTelvaViaDaoImpl capturedTelvaViaDaoImpl, OcrStatus status, String ocrText, Integer pageNumber, String imagePath, String thumbnailPath, String boundingBox, String languageCode, String rawText, String translatedText, String errorMessage, String sourceUrl, String note, String memo, String lastUpdated, String recognitionId) {
        this.dao = capturedTelvaViaDaoImpl;
        this.status = status;
        this.ocrText = ocrText;
        this.pageNumber = pageNumber;
        this.imagePath = imagePath;
        this.thumbnailPath = thumbnailPath;
        this.boundingBox = boundingBox;
        this.languageCode = languageCode;
        this.rawText = rawText;
        this.translatedText = translatedText;
        this.errorMessage = errorMessage;
        this.sourceUrl = sourceUrl;
        this.note = note;
        this.memo = memo;
        this.lastUpdated = lastUpdated;
        this.recognitionId = recognitionId;
    }
    public final String boundingBox;
    public final String errorMessage;
    public final String imagePath;
    public final String languageCode;
    public final String memo;
    public final String ocrText;
    public final Integer pageNumber;
    public final String rawText;
    public final String recognitionId;
    public final String sourceUrl;
    public final String thumbnailPath;
    public final String translatedText;

    @Override
    public Integer call() throws Exception {
        androidx.room.SharedSQLiteStatement query = this.dao.writeStatusStatement;
        androidx.room.RoomDatabase database = this.dao.database;
        SupportSQLiteStatement statement = query.acquire();
        // Parameter 1 is the status as text from ocrStatusToString; the status itself gets no null
        // check.
        statement.bindString(1, CapturedTelvaViaDaoImpl.ocrStatusToString(this.dao, this.status));
        String ocrText = this.ocrText;
        // Every optional string from index 2 to 14 follows the same rule: null becomes SQL NULL,
        // and anything else is bound as text at its fixed index.
        if (ocrText == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, ocrText);
        }
        // pageNumber is unboxed with intValue and widened to long, so it must be non-null; e.g.
        // page 2 binds 2 at index 3.
        statement.bindLong(3, this.pageNumber.intValue());
        String imagePath = this.imagePath;
        if (imagePath == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, imagePath);
        }
        String thumbnailPath = this.thumbnailPath;
        if (thumbnailPath == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, thumbnailPath);
        }
        String boundingBox = this.boundingBox;
        if (boundingBox == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, boundingBox);
        }
        String languageCode = this.languageCode;
        if (languageCode == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, languageCode);
        }
        String rawText = this.rawText;
        if (rawText == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, rawText);
        }
        String translatedText = this.translatedText;
        if (translatedText == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, translatedText);
        }
        String errorMessage = this.errorMessage;
        if (errorMessage == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, errorMessage);
        }
        String sourceUrl = this.sourceUrl;
        if (sourceUrl == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, sourceUrl);
        }
        String note = this.note;
        if (note == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, note);
        }
        String memo = this.memo;
        if (memo == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, memo);
        }
        String lastUpdated = this.lastUpdated;
        if (lastUpdated == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, lastUpdated);
        }
        // recognitionId is bound with no null check as the last parameter, index 15.
        statement.bindString(15, this.recognitionId);
        // All binding happens before the transaction opens, so the transaction covers only the
        // execution and its commit.
        try {
            database.beginTransaction();
            try {
                // The row count is returned only after setTransactionSuccessful; if
                // executeUpdateDelete throws, the transaction stays unmarked and endTransaction
                // rolls it back.
                Integer count = Integer.valueOf(statement.executeUpdateDelete());
                database.setTransactionSuccessful();
                return count;
            } finally {
                database.endTransaction();
            }
        } finally {
            // release returns the borrowed statement to the DAO's shared holder once execution and
            // the transaction have finished.
            query.release(statement);
        }
    }
}
