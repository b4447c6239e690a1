package app.telvavia.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Sets the OCR status of the back image with the bound id (CapturedTelvaViaOcrStatusUpdate does the front image).
 */
public final class WriteFailureStatement extends SharedSQLiteStatement {
    public WriteFailureStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE CapturedTelvaVia SET back_image_ocrStatus = ? WHERE back_image_id = ?";
    }
}
