/*
 * Holds the SQL for a reusable Room statement that writes the OCR status and the 13 OCR result
 * fields of a card's front image in CapturedTelvaVia. Callers bind 15 values in order: the 14 SET
 * values, then the front image id.
 */
package app.telvavia.db;

public final class FrontImageOcrUpdateQuery extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        // Every row whose front_image_id equals the last bound value is updated, and back image
        // columns are left unchanged; the surrounding whitespace does not alter the SQL.
        return "\n        UPDATE CapturedTelvaVia\n        SET\n            front_image_ocrStatus = ?,\n            front_image_ocr_result_id = ?,\n            front_image_ocr_result_rotationAngle = ?,\n            front_image_ocr_result_fullName = ?,\n            front_image_ocr_result_companyName = ?,\n            front_image_ocr_result_departmentTitle = ?,\n            front_image_ocr_result_lastName = ?,\n            front_image_ocr_result_firstName = ?,\n            front_image_ocr_result_tel = ?,\n            front_image_ocr_result_email = ?,\n            front_image_ocr_result_fax = ?,\n            front_image_ocr_result_address = ?,\n            front_image_ocr_result_mobile = ?,\n            front_image_ocr_result_url = ?\n        WHERE\n            front_image_id = ?\n    ";
    }

    public FrontImageOcrUpdateQuery(androidx.room.RoomDatabase database) {
        super(database);
    }
}
