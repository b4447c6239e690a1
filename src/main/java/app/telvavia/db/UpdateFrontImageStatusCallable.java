/*
 * Stores a converted OCR status for one record through the dao's shared writeFailedStatement,
 * inside a transaction, and returns the count of changed rows.
 */
package app.telvavia.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.welrerio.domain.constant.OcrStatus;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

public final class UpdateFrontImageStatusCallable implements Callable {
    public final CapturedTelvaViaDaoImpl dao;

    public final OcrStatus ocrStatus;

    public final String id;

    public UpdateFrontImageStatusCallable(final CapturedTelvaViaDaoImpl capturedTelvaViaDaoImpl, final OcrStatus ocrStatus, final String id) {
        this.dao = capturedTelvaViaDaoImpl;
        this.ocrStatus = ocrStatus;
        this.id = id;
    }

    @Override
    public Object call() throws Exception {
        final RoomDatabase database = this.dao.database;
        // Binding happens right after acquire and before the transaction, with the status at
        // placeholder 1 and the id at 2. The outer finally releases the statement in every
        // outcome.
        final SupportSQLiteStatement statement = this.dao.writeFailedStatement.acquire();
        final CapturedTelvaViaDaoImpl dao = this.dao;
        // The status passes through the dao's converter, so it is stored in the same text form the
        // insert adapter writes.
        statement.bindString(1, CapturedTelvaViaDaoImpl.ocrStatusToString(dao, ocrStatus));
        statement.bindString(2, this.id);
        try {
            database.beginTransaction();
            try {
                // The count is boxed as an Integer; 0 means no row had that id.
                final Integer value = statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return value;
            } finally {
                database.endTransaction();
            }
        } finally {
            this.dao.writeFailedStatement.release(statement);
        }
    }
}
