/*
 * Holds a reusable UPDATE statement that sets the OCR status of captured rows by front image id.
 */
package app.telvavia.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CapturedTelvaViaOcrStatusUpdate extends SharedSQLiteStatement {

    public CapturedTelvaViaOcrStatusUpdate(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        // The first placeholder takes the status and the second the image id, and every row with
        // that id is updated.
        return "UPDATE CapturedTelvaVia SET front_image_ocrStatus = ? WHERE front_image_id = ?";
    }
}
