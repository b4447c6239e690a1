/*
 * Supplies the SQL for a shared Room statement that rewrites both language columns and the back
 * image's columns of one CapturedTelvaVia row chosen by id. Callers acquire the statement and bind
 * the values.
 */
package app.telvavia.db;

public final class UpdateBackImageQuery extends androidx.room.SharedSQLiteStatement {
    public UpdateBackImageQuery(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // There are 20 placeholders: 1 and 2 are the languages, 3 to 19 are four back image
        // columns plus thirteen OCR columns (17 in all), and 20 is the id.
        // back_image_originalFilePath is not in the SET list, so it keeps its earlier value, and
        // the newlines in the text do not affect SQLite.
        return "\n        UPDATE CapturedTelvaVia\n        SET\n            firstLanguage = ?,\n            secondLanguage = ?,\n            back_image_id = ?,\n            back_image_filePath = ?,\n            back_image_imageStatus = ?,\n            back_image_ocrStatus = ?,\n            back_image_ocr_result_id = ?,\n            back_image_ocr_result_rotationAngle = ?,\n            back_image_ocr_result_fullName = ?,\n            back_image_ocr_result_companyName = ?,\n            back_image_ocr_result_departmentTitle = ?,\n            back_image_ocr_result_lastName = ?,\n            back_image_ocr_result_firstName = ?,\n            back_image_ocr_result_tel = ?,\n            back_image_ocr_result_email = ?,\n            back_image_ocr_result_fax = ?,\n            back_image_ocr_result_address = ?,\n            back_image_ocr_result_mobile = ?,\n            back_image_ocr_result_url = ?\n        WHERE id = ?\n    ";
    }
}
