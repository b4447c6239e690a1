/*
 * Runs one prepared Room query without a transaction and turns every cursor row into an entity,
 * returning an ArrayList in cursor order. The caller-cache branch copies ten flat columns into
 * TelvaViaCallerCacheEntity. The captured-card branch reads 42 columns to rebuild a
 * CapturedTelvaViaEntity with a front image, an optional back image and an optional OCR result per
 * side, converting stored strings through static helpers on CapturedTelvaViaDaoImpl. Both branches
 * resolve column indexes before the loop and close the cursor and release the query in a finally,
 * so one instance answers a single call.
 */
package app.telvavia.db;

import android.database.Cursor;

import com.welrerio.data.local.room.WelrerioDatabase_Impl;
import com.welrerio.domain.constant.JaldeRio;
import com.welrerio.domain.constant.InputSource;
import com.welrerio.domain.constant.OcrStatus;
import com.welrerio.domain.entity.CaptureMode;
import com.welrerio.domain.entity.ImageStatus;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.telvavia.entity.TelvaViaCallerCacheEntity;
import app.telvavia.entity.CapturedTelvaViaEntity;
import app.telvavia.entity.CapturedImageEntity;
import app.telvavia.entity.OcrResultEntity;

/**
 * Maps every row of one prepared query to entities. The dao must match kind: kind 0 needs a
 * TelvaViaCallerCacheDaoImpl and any other kind a CapturedTelvaViaDaoImpl, or the cast throws
 * ClassCastException before the query is read.
 */
public final class TelvaViaQueryCallable implements Callable {
    /**
     * Only the value 0 is tested, so every other value selects the captured-card branch.
     */
    public final int kind;
    /**
     * Typed as Object so one class serves both DAOs; it is cast only inside call().
     */
    public final Object dao;
    /**
     * Released at the end of call(), which returns it to Room's pool.
     */
    public final androidx.room.RoomSQLiteQuery query;

    /**
     * Stores its arguments without checking them; a mismatched dao fails only when call() casts
     * it.
     */
    public TelvaViaQueryCallable(Object dao, androidx.room.RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    // Kind 0 reads the caller cache; any other kind reads captured biz cards.
    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                {
                    // The cast exists to reach the database field the DAO holds.
                    WelrerioDatabase_Impl database = ((TelvaViaCallerCacheDaoImpl) this.dao).database;
                    androidx.room.RoomSQLiteQuery query = this.query;
                    // Reads straight from the query's cursor; this branch opens no transaction.
                    Cursor cursor = androidx.room.util.DBUtil.query(database, query, false);
                    ArrayList list;
                    try {
                        // All ten indexes are resolved once before iterating. A missing column
                        // throws before the first row, and the finally still closes the cursor.
                        int idColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int personIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "personId");
                        int companyNameColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "companyName");
                        int departmentNameColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "departmentName");
                        int lastNameColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
                        int firstNameColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
                        int telColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tel");
                        int secondTelColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "secondTel");
                        int mobileColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "mobile");
                        int lastUpdateTimeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTimeAsString");
                        // Sized to the row count, so a query with no matches gives an empty list,
                        // never null.
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // id and personId are read without a null check, while the eight
                            // columns after them map SQL NULL to Java null.
                            String id = cursor.getString(idColumn);
                            String personId = cursor.getString(personIdColumn);
                            String companyName = cursor.isNull(companyNameColumn) ? null : cursor.getString(companyNameColumn);
                            String departmentName = cursor.isNull(departmentNameColumn) ? null : cursor.getString(departmentNameColumn);
                            String lastName = cursor.isNull(lastNameColumn) ? null : cursor.getString(lastNameColumn);
                            String firstName = cursor.isNull(firstNameColumn) ? null : cursor.getString(firstNameColumn);
                            String tel = cursor.isNull(telColumn) ? null : cursor.getString(telColumn);
                            String secondTel = cursor.isNull(secondTelColumn) ? null : cursor.getString(secondTelColumn);
                            String mobile = cursor.isNull(mobileColumn) ? null : cursor.getString(mobileColumn);
                            String lastUpdateTime = cursor.isNull(lastUpdateTimeColumn) ? null : cursor.getString(lastUpdateTimeColumn);
                            // Argument order follows the column order read above. Swapping two
                            // String arguments would still compile but would put values in the
                            // wrong fields.
                            list.add(new TelvaViaCallerCacheEntity(id, personId, companyName, departmentName, lastName,
                                    firstName, tel, secondTel, mobile, lastUpdateTime));
                        }
                    } finally {
                        // Runs on success and on any exception, so the cursor never stays open and
                        // the query always goes back to the pool; the list is returned only after
                        // this.
                        cursor.close();
                        query.release();
                    }
                    return list;
                }
            default:
                {
                    // The cast DAO supplies both the database and the instance passed to its
                    // static converters below.
                    CapturedTelvaViaDaoImpl capturedTelvaViaDao = (CapturedTelvaViaDaoImpl) this.dao;
                    WelrerioDatabase_Impl database = capturedTelvaViaDao.database;
                    androidx.room.RoomSQLiteQuery query = this.query;
                    Cursor cursor = androidx.room.util.DBUtil.query(database, query, false);
                    ArrayList list;
                    try {
                        // Front and back image columns carry front_image_ and back_image_
                        // prefixes, and their OCR fields a further ocr_result_ part. Six card
                        // columns plus 18 per side give the 42 lookups, all made before the first
                        // row is read.
                        int firstLanguageColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "firstLanguage");
                        int secondLanguageColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "secondLanguage");
                        int modeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "mode");
                        int sourceColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "source");
                        int isSharedColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isShared");
                        int idColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int frontIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "front_image_id");
                        int frontFilePathColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "front_image_filePath");
                        int frontOriginalFilePathColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "front_image_originalFilePath");
                        int frontImageStatusColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "front_image_imageStatus");
                        int frontOcrStatusColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "front_image_ocrStatus");
                        int frontOcrIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "front_image_ocr_result_id");
                        int frontRotationAngleColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "front_image_ocr_result_rotationAngle");
                        int frontFullNameColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "front_image_ocr_result_fullName");
                        int frontCompanyNameColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "front_image_ocr_result_companyName");
                        int frontDepartmentTitleColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "front_image_ocr_result_departmentTitle");
                        int frontLastNameColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "front_image_ocr_result_lastName");
                        int frontFirstNameColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "front_image_ocr_result_firstName");
                        int frontTelColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "front_image_ocr_result_tel");
                        int frontEmailColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "front_image_ocr_result_email");
                        int frontFaxColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "front_image_ocr_result_fax");
                        int frontAddressColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "front_image_ocr_result_address");
                        int frontMobileColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "front_image_ocr_result_mobile");
                        int frontUrlColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "front_image_ocr_result_url");
                        int backIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "back_image_id");
                        int backFilePathColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "back_image_filePath");
                        int backOriginalFilePathColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "back_image_originalFilePath");
                        int backImageStatusColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "back_image_imageStatus");
                        int backOcrStatusColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "back_image_ocrStatus");
                        int backOcrIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "back_image_ocr_result_id");
                        int backRotationAngleColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "back_image_ocr_result_rotationAngle");
                        int backFullNameColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "back_image_ocr_result_fullName");
                        int backCompanyNameColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "back_image_ocr_result_companyName");
                        int backDepartmentTitleColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "back_image_ocr_result_departmentTitle");
                        int backLastNameColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "back_image_ocr_result_lastName");
                        int backFirstNameColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "back_image_ocr_result_firstName");
                        int backTelColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "back_image_ocr_result_tel");
                        int backEmailColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "back_image_ocr_result_email");
                        int backFaxColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "back_image_ocr_result_fax");
                        int backAddressColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "back_image_ocr_result_address");
                        int backMobileColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "back_image_ocr_result_mobile");
                        int backUrlColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "back_image_ocr_result_url");
                        // Sized as in the caller-cache branch, so no rows gives an empty list.
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // Languages, mode, source and the image statuses are stored as strings
                            // and turned into domain types by the DAO's static helpers, and these
                            // columns are read with no isNull check.
                            JaldeRio firstLanguage = CapturedTelvaViaDaoImpl.stringToJaldeRio(capturedTelvaViaDao, cursor.getString(firstLanguageColumn));
                            JaldeRio secondLanguage = CapturedTelvaViaDaoImpl.stringToJaldeRio(capturedTelvaViaDao, cursor.getString(secondLanguageColumn));
                            CaptureMode mode = CapturedTelvaViaDaoImpl.stringToCaptureMode(capturedTelvaViaDao, cursor.getString(modeColumn));
                            InputSource source = CapturedTelvaViaDaoImpl.stringToInputSource(capturedTelvaViaDao, cursor.getString(sourceColumn));
                            // Stored as an integer: any non-zero value reads as true.
                            boolean isShared = cursor.getInt(isSharedColumn) != 0;
                            // The card id is a long here, unlike the string image and OCR ids.
                            long id = cursor.getLong(idColumn);
                            String frontId = cursor.getString(frontIdColumn);
                            String frontFilePath = cursor.getString(frontFilePathColumn);
                            boolean frontOriginalFilePathNull = cursor.isNull(frontOriginalFilePathColumn);
                            // Declared inside the loop, so each row starts with no back OCR result
                            // and no back URL, and nothing from an earlier row's back side carries
                            // over.
                            OcrResultEntity backOcrResult = null;
                            String backUrl = null;
                            // A null originalFilePath column stays null; the front id and file
                            // path read just before it have no such check.
                            String frontOriginalFilePath = frontOriginalFilePathNull ? null : cursor.getString(frontOriginalFilePathColumn);
                            ImageStatus frontImageStatus = CapturedTelvaViaDaoImpl.stringToImageStatus(capturedTelvaViaDao, cursor.getString(frontImageStatusColumn));
                            OcrStatus frontOcrStatus = CapturedTelvaViaDaoImpl.stringToOcrStatus(capturedTelvaViaDao, cursor.getString(frontOcrStatusColumn));
                            OcrResultEntity frontOcrResult;
                            // The front OCR result is null only when all 13 front OCR columns are
                            // null. If even one, say fullName, holds a value, an OcrResultEntity
                            // is built, and each remaining null column becomes a null field.
                            if (cursor.isNull(frontOcrIdColumn) && cursor.isNull(frontRotationAngleColumn)
                                    && cursor.isNull(frontFullNameColumn) && cursor.isNull(frontCompanyNameColumn)
                                    && cursor.isNull(frontDepartmentTitleColumn) && cursor.isNull(frontLastNameColumn)
                                    && cursor.isNull(frontFirstNameColumn) && cursor.isNull(frontTelColumn)
                                    && cursor.isNull(frontEmailColumn) && cursor.isNull(frontFaxColumn)
                                    && cursor.isNull(frontAddressColumn) && cursor.isNull(frontMobileColumn)
                                    && cursor.isNull(frontUrlColumn)) {
                                frontOcrResult = null;
                            } else {
                                // ocrId and rotationAngle are read directly, while the other
                                // eleven OCR fields go through isNull checks.
                                String ocrId = cursor.getString(frontOcrIdColumn);
                                int rotationAngle = cursor.getInt(frontRotationAngleColumn);
                                String fullName = cursor.isNull(frontFullNameColumn) ? null : cursor.getString(frontFullNameColumn);
                                String companyName = cursor.isNull(frontCompanyNameColumn) ? null : cursor.getString(frontCompanyNameColumn);
                                String departmentTitle = cursor.isNull(frontDepartmentTitleColumn) ? null : cursor.getString(frontDepartmentTitleColumn);
                                String lastName = cursor.isNull(frontLastNameColumn) ? null : cursor.getString(frontLastNameColumn);
                                String firstName = cursor.isNull(frontFirstNameColumn) ? null : cursor.getString(frontFirstNameColumn);
                                String tel = cursor.isNull(frontTelColumn) ? null : cursor.getString(frontTelColumn);
                                String email = cursor.isNull(frontEmailColumn) ? null : cursor.getString(frontEmailColumn);
                                String fax = cursor.isNull(frontFaxColumn) ? null : cursor.getString(frontFaxColumn);
                                String address = cursor.isNull(frontAddressColumn) ? null : cursor.getString(frontAddressColumn);
                                String mobile = cursor.isNull(frontMobileColumn) ? null : cursor.getString(frontMobileColumn);
                                String url = cursor.isNull(frontUrlColumn) ? null : cursor.getString(frontUrlColumn);
                                frontOcrResult = new OcrResultEntity(ocrId, rotationAngle, fullName, companyName,
                                        departmentTitle, lastName, firstName, tel, email, fax, address, mobile, url);
                            }
                            // The front image is always built, with no all-null test, so every
                            // entity in the list has a front image.
                            CapturedImageEntity frontImage = new CapturedImageEntity(frontId, frontFilePath,
                                    frontOriginalFilePath, frontImageStatus, frontOcrStatus, frontOcrResult);
                            CapturedImageEntity backImage;
                            // The back image is null only when all 18 back columns are null; a
                            // single non-null back column, such as back_image_id, is enough to
                            // build a back image.
                            if (cursor.isNull(backIdColumn) && cursor.isNull(backFilePathColumn)
                                    && cursor.isNull(backOriginalFilePathColumn) && cursor.isNull(backImageStatusColumn)
                                    && cursor.isNull(backOcrStatusColumn) && cursor.isNull(backOcrIdColumn)
                                    && cursor.isNull(backRotationAngleColumn) && cursor.isNull(backFullNameColumn)
                                    && cursor.isNull(backCompanyNameColumn) && cursor.isNull(backDepartmentTitleColumn)
                                    && cursor.isNull(backLastNameColumn) && cursor.isNull(backFirstNameColumn)
                                    && cursor.isNull(backTelColumn) && cursor.isNull(backEmailColumn)
                                    && cursor.isNull(backFaxColumn) && cursor.isNull(backAddressColumn)
                                    && cursor.isNull(backMobileColumn) && cursor.isNull(backUrlColumn)) {
                                backImage = null;
                            } else {
                                // Back id and file path are read directly, and the original file
                                // path below is the only nullable one of the three.
                                String backId = cursor.getString(backIdColumn);
                                String backFilePath = cursor.getString(backFilePathColumn);
                                String backOriginalFilePath;
                                if (cursor.isNull(backOriginalFilePathColumn)) {
                                    backOriginalFilePath = null;
                                } else {
                                    backOriginalFilePath = cursor.getString(backOriginalFilePathColumn);
                                }
                                // The back statuses use the same converters as the front, but only
                                // inside this branch, so no converter runs when the back side is
                                // absent.
                                ImageStatus backImageStatus = CapturedTelvaViaDaoImpl.stringToImageStatus(capturedTelvaViaDao, cursor.getString(backImageStatusColumn));
                                OcrStatus backOcrStatus = CapturedTelvaViaDaoImpl.stringToOcrStatus(capturedTelvaViaDao, cursor.getString(backOcrStatusColumn));
                                // Applies the front rule to the 13 back OCR columns; when all are
                                // null, backOcrResult keeps the null it started the row with. For
                                // example, a back image with a file path but every OCR column null
                                // becomes a CapturedImageEntity with a null OCR result.
                                if (!cursor.isNull(backOcrIdColumn) || !cursor.isNull(backRotationAngleColumn)
                                        || !cursor.isNull(backFullNameColumn) || !cursor.isNull(backCompanyNameColumn)
                                        || !cursor.isNull(backDepartmentTitleColumn) || !cursor.isNull(backLastNameColumn)
                                        || !cursor.isNull(backFirstNameColumn) || !cursor.isNull(backTelColumn)
                                        || !cursor.isNull(backEmailColumn) || !cursor.isNull(backFaxColumn)
                                        || !cursor.isNull(backAddressColumn) || !cursor.isNull(backMobileColumn)
                                        || !cursor.isNull(backUrlColumn)) {
                                    String ocrId = cursor.getString(backOcrIdColumn);
                                    int rotationAngle = cursor.getInt(backRotationAngleColumn);
                                    String fullName = cursor.isNull(backFullNameColumn) ? null : cursor.getString(backFullNameColumn);
                                    String companyName = cursor.isNull(backCompanyNameColumn) ? null : cursor.getString(backCompanyNameColumn);
                                    String departmentTitle = cursor.isNull(backDepartmentTitleColumn) ? null : cursor.getString(backDepartmentTitleColumn);
                                    String lastName = cursor.isNull(backLastNameColumn) ? null : cursor.getString(backLastNameColumn);
                                    String firstName = cursor.isNull(backFirstNameColumn) ? null : cursor.getString(backFirstNameColumn);
                                    String tel = cursor.isNull(backTelColumn) ? null : cursor.getString(backTelColumn);
                                    String email = cursor.isNull(backEmailColumn) ? null : cursor.getString(backEmailColumn);
                                    String fax = cursor.isNull(backFaxColumn) ? null : cursor.getString(backFaxColumn);
                                    String address = cursor.isNull(backAddressColumn) ? null : cursor.getString(backAddressColumn);
                                    String mobile = cursor.isNull(backMobileColumn) ? null : cursor.getString(backMobileColumn);
                                    // When the URL column is null, backUrl keeps the null set at
                                    // the top of the row.
                                    if (!cursor.isNull(backUrlColumn)) {
                                        backUrl = cursor.getString(backUrlColumn);
                                    }
                                    backOcrResult = new OcrResultEntity(ocrId, rotationAngle, fullName, companyName,
                                            departmentTitle, lastName, firstName, tel, email, fax, address, mobile, backUrl);
                                }
                                backImage = new CapturedImageEntity(backId, backFilePath, backOriginalFilePath,
                                        backImageStatus, backOcrStatus, backOcrResult);
                            }
                            // The card id is the last constructor argument although it is read
                            // early; the front and back images come first.
                            list.add(new CapturedTelvaViaEntity(frontImage, backImage, firstLanguage, secondLanguage,
                                    mode, source, isShared, id));
                        }
                    } finally {
                        // As in the caller-cache branch, cleanup happens whether mapping finishes
                        // or throws.
                        cursor.close();
                        query.release();
                    }
                    return list;
                }
        }
    }
}
