/*
 * Binds one CapturedTelvaViaEntity into a full-row UPDATE keyed on its id. Enum fields are turned
 * into text through CapturedTelvaViaDaoImpl's static converters. NULL is written wherever an
 * optional value, or a whole optional OCR result or back image, is absent.
 */
package app.telvavia.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.welrerio.data.local.room.WelrerioDatabase_Impl;

import app.telvavia.entity.CapturedTelvaViaEntity;
import app.telvavia.entity.CapturedImageEntity;
import app.telvavia.entity.OcrResultEntity;

/**
 * Writes every column of one CapturedTelvaVia row. Placeholders: 1-6 card fields, 7-24 the front
 * image (5 image columns plus 13 OCR columns), 25-42 the back image in the same layout, and 43 the
 * WHERE key.
 */
public final class CapturedTelvaViaUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {

    /**
     * The converters take a DAO argument, so the adapter keeps the DAO it was built with.
     */
    public final CapturedTelvaViaDaoImpl dao;

    public CapturedTelvaViaUpdateAdapter(CapturedTelvaViaDaoImpl dao, WelrerioDatabase_Impl database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // OR ABORT stops this statement and undoes its changes on a constraint violation. The
        // UPDATE only touches an existing row with the matching id; if no such row exists, nothing
        // is inserted.
        return "UPDATE OR ABORT `CapturedTelvaVia` SET "
                + "`firstLanguage` = ?,`secondLanguage` = ?,`mode` = ?,`source` = ?,`isShared` = ?,`id` = ?,"
                + "`front_image_id` = ?,`front_image_filePath` = ?,`front_image_originalFilePath` = ?,"
                + "`front_image_imageStatus` = ?,`front_image_ocrStatus` = ?,"
                + "`front_image_ocr_result_id` = ?,`front_image_ocr_result_rotationAngle` = ?,"
                + "`front_image_ocr_result_fullName` = ?,`front_image_ocr_result_companyName` = ?,"
                + "`front_image_ocr_result_departmentTitle` = ?,`front_image_ocr_result_lastName` = ?,"
                + "`front_image_ocr_result_firstName` = ?,`front_image_ocr_result_tel` = ?,"
                + "`front_image_ocr_result_email` = ?,`front_image_ocr_result_fax` = ?,"
                + "`front_image_ocr_result_address` = ?,`front_image_ocr_result_mobile` = ?,"
                + "`front_image_ocr_result_url` = ?,"
                + "`back_image_id` = ?,`back_image_filePath` = ?,`back_image_originalFilePath` = ?,"
                + "`back_image_imageStatus` = ?,`back_image_ocrStatus` = ?,"
                + "`back_image_ocr_result_id` = ?,`back_image_ocr_result_rotationAngle` = ?,"
                + "`back_image_ocr_result_fullName` = ?,`back_image_ocr_result_companyName` = ?,"
                + "`back_image_ocr_result_departmentTitle` = ?,`back_image_ocr_result_lastName` = ?,"
                + "`back_image_ocr_result_firstName` = ?,`back_image_ocr_result_tel` = ?,"
                + "`back_image_ocr_result_email` = ?,`back_image_ocr_result_fax` = ?,"
                + "`back_image_ocr_result_address` = ?,`back_image_ocr_result_mobile` = ?,"
                + "`back_image_ocr_result_url` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object o) {
        CapturedTelvaViaEntity entity = (CapturedTelvaViaEntity) o;
        // A converter meeting an unknown or null enum throws during bind, so the statement never
        // runs for that entity.
        stmt.bindString(1, CapturedTelvaViaDaoImpl.jaldeRioToString(dao, entity.firstLanguage));
        stmt.bindString(2, CapturedTelvaViaDaoImpl.jaldeRioToString(dao, entity.secondLanguage));
        stmt.bindString(3, CapturedTelvaViaDaoImpl.captureModeToString(dao, entity.mode));
        stmt.bindString(4, CapturedTelvaViaDaoImpl.inputSourceToString(entity.source));
        // isShared becomes 1 or 0 because SQLite stores no booleans.
        stmt.bindLong(5, entity.isShared ? 1L : 0L);
        // Placeholder 6 sets id and placeholder 43 matches it, both from entity.id, so the key is
        // rewritten with its own value.
        stmt.bindLong(6, entity.id);

        CapturedImageEntity front = entity.frontImage;
        // frontImage, its id, filePath, imageStatus and ocrStatus are bound without null checks.
        // Of the front image's own columns, only originalFilePath may be null.
        stmt.bindString(7, front.id);
        stmt.bindString(8, front.filePath);
        if (front.originalFilePath == null) stmt.bindNull(9); else stmt.bindString(9, front.originalFilePath);
        stmt.bindString(10, CapturedTelvaViaDaoImpl.imageStatusToString(dao, front.imageStatus));
        stmt.bindString(11, CapturedTelvaViaDaoImpl.ocrStatusToString(dao, front.ocrStatus));

        OcrResultEntity frontOcr = front.ocrResult;
        // With no front OCR result, all thirteen OCR columns are cleared to NULL, overwriting any
        // earlier values.
        if (frontOcr == null) {
            stmt.bindNull(12); stmt.bindNull(13); stmt.bindNull(14); stmt.bindNull(15);
            stmt.bindNull(16); stmt.bindNull(17); stmt.bindNull(18); stmt.bindNull(19);
            stmt.bindNull(20); stmt.bindNull(21); stmt.bindNull(22); stmt.bindNull(23);
            stmt.bindNull(24);
        } else {
            // When an OCR result exists, its id is bound without a null check and rotationAngle is
            // stored as an integer. The text fields below may each be null.
            stmt.bindString(12, frontOcr.id);
            stmt.bindLong(13, frontOcr.rotationAngle);
            if (frontOcr.fullName == null) stmt.bindNull(14); else stmt.bindString(14, frontOcr.fullName);
            if (frontOcr.companyName == null) stmt.bindNull(15); else stmt.bindString(15, frontOcr.companyName);
            if (frontOcr.departmentTitle == null) stmt.bindNull(16); else stmt.bindString(16, frontOcr.departmentTitle);
            if (frontOcr.lastName == null) stmt.bindNull(17); else stmt.bindString(17, frontOcr.lastName);
            if (frontOcr.firstName == null) stmt.bindNull(18); else stmt.bindString(18, frontOcr.firstName);
            if (frontOcr.tel == null) stmt.bindNull(19); else stmt.bindString(19, frontOcr.tel);
            if (frontOcr.email == null) stmt.bindNull(20); else stmt.bindString(20, frontOcr.email);
            if (frontOcr.fax == null) stmt.bindNull(21); else stmt.bindString(21, frontOcr.fax);
            if (frontOcr.address == null) stmt.bindNull(22); else stmt.bindString(22, frontOcr.address);
            if (frontOcr.mobile == null) stmt.bindNull(23); else stmt.bindString(23, frontOcr.mobile);
            if (frontOcr.url == null) stmt.bindNull(24); else stmt.bindString(24, frontOcr.url);
        }

        CapturedImageEntity back = entity.backImage;
        // A missing back image is allowed; the else branch then clears every back column.
        if (back != null) {
            stmt.bindString(25, back.id);
            stmt.bindString(26, back.filePath);
            if (back.originalFilePath == null) stmt.bindNull(27); else stmt.bindString(27, back.originalFilePath);
            stmt.bindString(28, CapturedTelvaViaDaoImpl.imageStatusToString(dao, back.imageStatus));
            stmt.bindString(29, CapturedTelvaViaDaoImpl.ocrStatusToString(dao, back.ocrStatus));

            OcrResultEntity backOcr = back.ocrResult;
            if (backOcr == null) {
                stmt.bindNull(30); stmt.bindNull(31); stmt.bindNull(32); stmt.bindNull(33);
                stmt.bindNull(34); stmt.bindNull(35); stmt.bindNull(36); stmt.bindNull(37);
                stmt.bindNull(38); stmt.bindNull(39); stmt.bindNull(40); stmt.bindNull(41);
                stmt.bindNull(42);
            } else {
                stmt.bindString(30, backOcr.id);
                stmt.bindLong(31, backOcr.rotationAngle);
                if (backOcr.fullName == null) stmt.bindNull(32); else stmt.bindString(32, backOcr.fullName);
                if (backOcr.companyName == null) stmt.bindNull(33); else stmt.bindString(33, backOcr.companyName);
                if (backOcr.departmentTitle == null) stmt.bindNull(34); else stmt.bindString(34, backOcr.departmentTitle);
                if (backOcr.lastName == null) stmt.bindNull(35); else stmt.bindString(35, backOcr.lastName);
                if (backOcr.firstName == null) stmt.bindNull(36); else stmt.bindString(36, backOcr.firstName);
                if (backOcr.tel == null) stmt.bindNull(37); else stmt.bindString(37, backOcr.tel);
                if (backOcr.email == null) stmt.bindNull(38); else stmt.bindString(38, backOcr.email);
                if (backOcr.fax == null) stmt.bindNull(39); else stmt.bindString(39, backOcr.fax);
                if (backOcr.address == null) stmt.bindNull(40); else stmt.bindString(40, backOcr.address);
                if (backOcr.mobile == null) stmt.bindNull(41); else stmt.bindString(41, backOcr.mobile);
                if (backOcr.url == null) stmt.bindNull(42); else stmt.bindString(42, backOcr.url);
            }
        } else {
            // The loop nulls placeholders 25 to 41, and the next line nulls 42, giving 17 + 1 = 18
            // back columns in all.
            for (int i = 25; i <= 41; i++) stmt.bindNull(i);
            stmt.bindNull(42);
        }
        // The WHERE key is bound last, at 43, after all SET placeholders.
        stmt.bindLong(43, entity.id);
    }
}
