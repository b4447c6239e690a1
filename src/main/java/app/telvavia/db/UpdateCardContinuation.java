/*
 * Writes a new OCR status for one record through the dao's shared writeFailureStatement inside a
 * transaction, and returns the number of rows the update changed.
 */
package app.telvavia.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.welrerio.domain.constant.OcrStatus;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

public final class UpdateCardContinuation implements Callable {
    public final CapturedTelvaViaDaoImpl dao;

    public final OcrStatus ocrStatus;

    public final String id;

    public UpdateCardContinuation(final CapturedTelvaViaDaoImpl capturedTelvaViaDaoImpl, final OcrStatus ocrStatus, final String id) {
        this.dao = capturedTelvaViaDaoImpl;
        this.ocrStatus = ocrStatus;
        this.id = id;
    }

    @Override
    public Object call() throws Exception {
        final RoomDatabase database = this.dao.database;
        // The status text goes to placeholder 1 and the id to 2, both bound before the transaction
        // opens. The outer finally returns the statement for reuse even if the update throws.
        final SupportSQLiteStatement statement = this.dao.writeFailureStatement.acquire();
        final CapturedTelvaViaDaoImpl dao = this.dao;
        // The same converter as the insert adapter produces the text, so updated rows match
        // inserted ones.
        statement.bindString(1, CapturedTelvaViaDaoImpl.ocrStatusToString(dao, ocrStatus));
        statement.bindString(2, this.id);
        try {
            database.beginTransaction();
            try {
                // A result of 0 means no row matched the id.
                final Integer value = statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return value;
            } finally {
                database.endTransaction();
            }
        } finally {
            this.dao.writeFailureStatement.release(statement);
        }
    }
}
