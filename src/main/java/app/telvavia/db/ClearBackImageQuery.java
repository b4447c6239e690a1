package app.telvavia.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Removes the back image from one CapturedTelvaVia row by setting every back_image column,
 * including the whole OCR result, to NULL. The row and its front image columns stay. The only
 * argument is the card id.
 */
public final class ClearBackImageQuery extends SharedSQLiteStatement {
    public ClearBackImageQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "\n        UPDATE CapturedTelvaVia\n        SET\n           back_image_id = NULL,\n           back_image_filePath = NULL,\n           back_image_imageStatus = NULL,\n           back_image_ocrStatus = NULL,\n           back_image_ocr_result_id = NULL,\n           back_image_ocr_result_rotationAngle = NULL,\n           back_image_ocr_result_fullName = NULL,\n           back_image_ocr_result_companyName = NULL,\n           back_image_ocr_result_departmentTitle = NULL,\n           back_image_ocr_result_lastName = NULL,\n           back_image_ocr_result_firstName = NULL,\n           back_image_ocr_result_tel = NULL,\n           back_image_ocr_result_email = NULL,\n           back_image_ocr_result_fax = NULL,\n           back_image_ocr_result_address = NULL,\n           back_image_ocr_result_mobile = NULL,\n           back_image_ocr_result_url = NULL\n        WHERE id = ?\n    ";
    }
}
