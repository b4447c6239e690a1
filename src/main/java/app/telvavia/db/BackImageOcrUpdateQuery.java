/*
 * Holds the SQL for a reusable Room statement that writes the OCR status and the 13 OCR result
 * fields of a card's back image in CapturedTelvaVia. Callers bind 15 values in order: the 14 SET
 * values, then the back image id.
 */
package app.telvavia.db;

public final class BackImageOcrUpdateQuery extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        // Every row whose back_image_id equals the last bound value is updated, and front image
        // columns are left unchanged; the surrounding whitespace does not alter the SQL.
        return "\n        UPDATE CapturedTelvaVia\n        SET\n            back_image_ocrStatus = ?,\n            back_image_ocr_result_id = ?,\n            back_image_ocr_result_rotationAngle = ?,\n            back_image_ocr_result_fullName = ?,\n            back_image_ocr_result_companyName = ?,\n            back_image_ocr_result_departmentTitle = ?,\n            back_image_ocr_result_lastName = ?,\n            back_image_ocr_result_firstName = ?,\n            back_image_ocr_result_tel = ?,\n            back_image_ocr_result_email = ?,\n            back_image_ocr_result_fax = ?,\n            back_image_ocr_result_address = ?,\n            back_image_ocr_result_mobile = ?,\n            back_image_ocr_result_url = ?\n        WHERE\n            back_image_id = ?\n    ";
    }

    public BackImageOcrUpdateQuery(androidx.room.RoomDatabase database) {
        super(database);
    }
}
