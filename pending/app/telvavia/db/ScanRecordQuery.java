/*
 * Loads one scan record from a Room query and rebuilds it as a CapturedTelvaViaEntity2. The record
 * holds a front image that is always present, a back image that may be absent, two JaldeRio
 * values, a capture mode, an input source, a shared flag and an id. call() runs the statement on
 * the DAO's database and looks up every column index before reading any row. It then maps only the
 * first row, turning the enum-like text columns into values through the DAO's converters. Each
 * image and each OCR result is rebuilt from flattened, prefixed columns, and the cursor and
 * statement are closed and released on every path.
 */
package app.telvavia.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.telvavia.entity.CapturedTelvaViaEntity2;
import app.telvavia.entity.CapturedImageEntity;
import app.telvavia.entity.OcrResultEntity;

import com.welrerio.domain.constant.JaldeRio;
import com.welrerio.domain.constant.InputSource;
import com.welrerio.domain.constant.OcrStatus;
import com.welrerio.domain.entity.CaptureMode;
import com.welrerio.domain.entity.ImageStatus;

import java.util.concurrent.Callable;

/**
 * Each instance pairs one prepared statement with the DAO whose database and converters it uses;
 * call() does all of the work and returns null when the query yields no row.
 */
public final class ScanRecordQuery implements Callable<CapturedTelvaViaEntity2> {
  /**
   * Prepared query whose result set must contain every column named in call(); it is released in
   * call()'s finally block, which ties it to that single run.
   */
  public final RoomSQLiteQuery _statement;

  /**
   * Supplies the database handle __db and the static converters that turn stored strings into
   * JaldeRio, CaptureMode, InputSource, ImageStatus and OcrStatus values.
   */
  public final CapturedTelvaViaDaoImpl dao;

  public ScanRecordQuery(CapturedTelvaViaDaoImpl dao,
      RoomSQLiteQuery statement) {
    this.dao = dao;
    this._statement = statement;
  }

  @Override
  public final CapturedTelvaViaEntity2 call() throws Exception {
    CapturedTelvaViaEntity2 capturedTelvaViaEntity2;
    // Runs the statement once against the DAO's database; this cursor is only read forward from
    // its first row, so no rewinding is needed.
    Cursor cursor = DBUtil.query(this.dao.__db, this._statement, false);
    try {
      // Indexes are looked up before the cursor moves, so a result set missing any named column
      // throws from getColumnIndexOrThrow even when it has no rows; the front_image_ and
      // back_image_ prefixed names are the flattened columns of the two embedded images and their
      // nested OCR results.
      int firstLanguageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firstLanguage");
      int secondLanguageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "secondLanguage");
      int modeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mode");
      int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source");
      int isSharedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isShared");
      int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int frontIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "front_image_id");
      int frontFilePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "front_image_filePath");
      int frontOriginalFilePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "front_image_originalFilePath");
      int frontImageStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "front_image_imageStatus");
      int frontOcrStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "front_image_ocrStatus");
      int frontOcrIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "front_image_ocr_result_id");
      int frontRotationAngleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "front_image_ocr_result_rotationAngle");
      int frontFullNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "front_image_ocr_result_fullName");
      int frontCompanyNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "front_image_ocr_result_companyName");
      int frontDepartmentTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "front_image_ocr_result_departmentTitle");
      int frontLastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "front_image_ocr_result_lastName");
      int frontFirstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "front_image_ocr_result_firstName");
      int frontTelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "front_image_ocr_result_tel");
      int frontEmailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "front_image_ocr_result_email");
      int frontFaxIndex = CursorUtil.getColumnIndexOrThrow(cursor, "front_image_ocr_result_fax");
      int frontAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "front_image_ocr_result_address");
      int frontMobileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "front_image_ocr_result_mobile");
      int frontUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "front_image_ocr_result_url");
      int backIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "back_image_id");
      int backFilePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "back_image_filePath");
      int backOriginalFilePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "back_image_originalFilePath");
      int backImageStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "back_image_imageStatus");
      int backOcrStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "back_image_ocrStatus");
      int backOcrIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "back_image_ocr_result_id");
      int backRotationAngleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "back_image_ocr_result_rotationAngle");
      int backFullNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "back_image_ocr_result_fullName");
      int backCompanyNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "back_image_ocr_result_companyName");
      int backDepartmentTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "back_image_ocr_result_departmentTitle");
      int backLastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "back_image_ocr_result_lastName");
      int backFirstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "back_image_ocr_result_firstName");
      int backTelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "back_image_ocr_result_tel");
      int backEmailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "back_image_ocr_result_email");
      int backFaxIndex = CursorUtil.getColumnIndexOrThrow(cursor, "back_image_ocr_result_fax");
      int backAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "back_image_ocr_result_address");
      int backMobileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "back_image_ocr_result_mobile");
      int backUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "back_image_ocr_result_url");
      // Only the first row is mapped and any further rows are ignored; an empty result leads to
      // the null return in the else branch below.
      if (cursor.moveToFirst()) {
        // The stored text is passed straight to the DAO's converters, with no isNull check for
        // these four columns, so any null handling is left to those converters.
        JaldeRio firstLanguage = CapturedTelvaViaDaoImpl.stringToJaldeRio(this.dao, cursor.getString(firstLanguageIndex));
        JaldeRio secondLanguage = CapturedTelvaViaDaoImpl.stringToJaldeRio(this.dao, cursor.getString(secondLanguageIndex));
        CaptureMode captureMode = CapturedTelvaViaDaoImpl.stringToCaptureMode(this.dao, cursor.getString(modeIndex));
        InputSource inputSource = CapturedTelvaViaDaoImpl.stringToInputSource(this.dao, cursor.getString(sourceIndex));
        boolean isShared;
        // Booleans are stored as integers: 0 maps to false and any other value, such as 1 or 2,
        // maps to true.
        if (cursor.getInt(isSharedIndex) != 0) {
          isShared = true;
        } else {
          isShared = false;
        } 
        // id, front_image_id and front_image_filePath are read without an isNull check, unlike the
        // nullable columns that follow, so the mapping treats them as always present.
        long id = cursor.getLong(idIndex);
        String frontId = cursor.getString(frontIdIndex);
        String frontFilePath = cursor.getString(frontFilePathIndex);
        String frontOriginalFilePath;
        // originalFilePath is nullable, so a NULL column is kept as null instead of being read
        // with getString.
        if (cursor.isNull(frontOriginalFilePathIndex)) {
          frontOriginalFilePath = null;
        } else {
          frontOriginalFilePath = cursor.getString(frontOriginalFilePathIndex);
        } 
        ImageStatus frontImageStatus = CapturedTelvaViaDaoImpl.stringToImageStatus(this.dao, cursor.getString(frontImageStatusIndex));
        OcrStatus frontOcrStatus = CapturedTelvaViaDaoImpl.stringToOcrStatus(this.dao, cursor.getString(frontOcrStatusIndex));
        OcrResultEntity frontOcrResult;
        // The front OCR result is built only when at least one of its thirteen columns is
        // non-null, and an all-NULL set leaves the image without an OCR result; a row whose only
        // non-null front OCR column is front_image_ocr_result_tel still yields an OcrResultEntity
        // with tel set and every other text field null.
        if (!cursor.isNull(frontOcrIdIndex) || 
          !cursor.isNull(frontRotationAngleIndex) || 
          !cursor.isNull(frontFullNameIndex) || 
          !cursor.isNull(frontCompanyNameIndex) || 
          !cursor.isNull(frontDepartmentTitleIndex) || 
          !cursor.isNull(frontLastNameIndex) || 
          !cursor.isNull(frontFirstNameIndex) || 
          !cursor.isNull(frontTelIndex) || 
          !cursor.isNull(frontEmailIndex) || 
          !cursor.isNull(frontFaxIndex) || 
          !cursor.isNull(frontAddressIndex) || 
          !cursor.isNull(frontMobileIndex) || 
          !cursor.isNull(frontUrlIndex)) {
          // ocrId and rotationAngle are read directly, without the isNull guard used for the
          // eleven text fields below.
          String ocrId = cursor.getString(frontOcrIdIndex);
          int rotationAngle = cursor.getInt(frontRotationAngleIndex);
          String fullName;
          String companyName;
          String departmentTitle;
          String lastName;
          String firstName;
          String tel;
          String email;
          String fax;
          String address;
          String mobile;
          String url;
          if (cursor.isNull(frontFullNameIndex)) {
            fullName = null;
          } else {
            fullName = cursor.getString(frontFullNameIndex);
          } 
          if (cursor.isNull(frontCompanyNameIndex)) {
            companyName = null;
          } else {
            companyName = cursor.getString(frontCompanyNameIndex);
          } 
          if (cursor.isNull(frontDepartmentTitleIndex)) {
            departmentTitle = null;
          } else {
            departmentTitle = cursor.getString(frontDepartmentTitleIndex);
          } 
          if (cursor.isNull(frontLastNameIndex)) {
            lastName = null;
          } else {
            lastName = cursor.getString(frontLastNameIndex);
          } 
          if (cursor.isNull(frontFirstNameIndex)) {
            firstName = null;
          } else {
            firstName = cursor.getString(frontFirstNameIndex);
          } 
          if (cursor.isNull(frontTelIndex)) {
            tel = null;
          } else {
            tel = cursor.getString(frontTelIndex);
          } 
          if (cursor.isNull(frontEmailIndex)) {
            email = null;
          } else {
            email = cursor.getString(frontEmailIndex);
          } 
          if (cursor.isNull(frontFaxIndex)) {
            fax = null;
          } else {
            fax = cursor.getString(frontFaxIndex);
          } 
          if (cursor.isNull(frontAddressIndex)) {
            address = null;
          } else {
            address = cursor.getString(frontAddressIndex);
          } 
          if (cursor.isNull(frontMobileIndex)) {
            mobile = null;
          } else {
            mobile = cursor.getString(frontMobileIndex);
          } 
          if (cursor.isNull(frontUrlIndex)) {
            url = null;
          } else {
            url = cursor.getString(frontUrlIndex);
          } 
          frontOcrResult = new OcrResultEntity(ocrId, rotationAngle, fullName, companyName, departmentTitle, lastName, firstName, tel, email, fax, address, mobile, url);
        } else {
          frontOcrResult = null;
        } 
        // The front image is created for every row that exists, whatever its column values, in
        // contrast to the all-NULL test applied to the back image.
        CapturedImageEntity frontImage = new CapturedImageEntity(frontId, frontFilePath, frontOriginalFilePath, frontImageStatus, frontOcrStatus, frontOcrResult);
        // The back image is optional and absent when all of its columns are null.
        CapturedImageEntity backImage;
        // The test covers all eighteen back columns, the five image columns plus the thirteen OCR
        // columns, so a single non-null OCR value is enough to create the back image.
        if (!cursor.isNull(backIdIndex) || 
          !cursor.isNull(backFilePathIndex) || 
          !cursor.isNull(backOriginalFilePathIndex) || 
          !cursor.isNull(backImageStatusIndex) || 
          !cursor.isNull(backOcrStatusIndex) || 
          !cursor.isNull(backOcrIdIndex) || 
          !cursor.isNull(backRotationAngleIndex) || 
          !cursor.isNull(backFullNameIndex) || 
          !cursor.isNull(backCompanyNameIndex) || 
          !cursor.isNull(backDepartmentTitleIndex) || 
          !cursor.isNull(backLastNameIndex) || 
          !cursor.isNull(backFirstNameIndex) || 
          !cursor.isNull(backTelIndex) || 
          !cursor.isNull(backEmailIndex) || 
          !cursor.isNull(backFaxIndex) || 
          !cursor.isNull(backAddressIndex) || 
          !cursor.isNull(backMobileIndex) || 
          !cursor.isNull(backUrlIndex)) {
          // Once the back image counts as present, its id and filePath are read without isNull
          // checks, as the front image's are.
          String backId = cursor.getString(backIdIndex);
          String backFilePath = cursor.getString(backFilePathIndex);
          String backOriginalFilePath;
          if (cursor.isNull(backOriginalFilePathIndex)) {
            backOriginalFilePath = null;
          } else {
            backOriginalFilePath = cursor.getString(backOriginalFilePathIndex);
          } 
          // Status text for the back image goes through the same two converters as the front
          // image, again with no isNull guard.
          ImageStatus backImageStatus = CapturedTelvaViaDaoImpl.stringToImageStatus(this.dao, cursor.getString(backImageStatusIndex));
          OcrStatus backOcrStatus = CapturedTelvaViaDaoImpl.stringToOcrStatus(this.dao, cursor.getString(backOcrStatusIndex));
          OcrResultEntity backOcrResult;
          // The nested check repeats the thirteen OCR columns: if only back_image_id and
          // back_image_filePath are non-null, the image is created with a null OCR result, while a
          // non-null back_image_ocr_result_email alone yields both the image and an
          // OcrResultEntity with only email set among its text fields.
          if (!cursor.isNull(backOcrIdIndex) || 
            !cursor.isNull(backRotationAngleIndex) || 
            !cursor.isNull(backFullNameIndex) || 
            !cursor.isNull(backCompanyNameIndex) || 
            !cursor.isNull(backDepartmentTitleIndex) || 
            !cursor.isNull(backLastNameIndex) || 
            !cursor.isNull(backFirstNameIndex) || 
            !cursor.isNull(backTelIndex) || 
            !cursor.isNull(backEmailIndex) || 
            !cursor.isNull(backFaxIndex) || 
            !cursor.isNull(backAddressIndex) || 
            !cursor.isNull(backMobileIndex) || 
            !cursor.isNull(backUrlIndex)) {
            String ocrId = cursor.getString(backOcrIdIndex);
            int rotationAngle = cursor.getInt(backRotationAngleIndex);
            String fullName;
            String companyName;
            String departmentTitle;
            String lastName;
            String firstName;
            String tel;
            String email;
            String fax;
            String address;
            String mobile;
            String url;
            if (cursor.isNull(backFullNameIndex)) {
              fullName = null;
            } else {
              fullName = cursor.getString(backFullNameIndex);
            } 
            if (cursor.isNull(backCompanyNameIndex)) {
              companyName = null;
            } else {
              companyName = cursor.getString(backCompanyNameIndex);
            } 
            if (cursor.isNull(backDepartmentTitleIndex)) {
              departmentTitle = null;
            } else {
              departmentTitle = cursor.getString(backDepartmentTitleIndex);
            } 
            if (cursor.isNull(backLastNameIndex)) {
              lastName = null;
            } else {
              lastName = cursor.getString(backLastNameIndex);
            } 
            if (cursor.isNull(backFirstNameIndex)) {
              firstName = null;
            } else {
              firstName = cursor.getString(backFirstNameIndex);
            } 
            if (cursor.isNull(backTelIndex)) {
              tel = null;
            } else {
              tel = cursor.getString(backTelIndex);
            } 
            if (cursor.isNull(backEmailIndex)) {
              email = null;
            } else {
              email = cursor.getString(backEmailIndex);
            } 
            if (cursor.isNull(backFaxIndex)) {
              fax = null;
            } else {
              fax = cursor.getString(backFaxIndex);
            } 
            if (cursor.isNull(backAddressIndex)) {
              address = null;
            } else {
              address = cursor.getString(backAddressIndex);
            } 
            if (cursor.isNull(backMobileIndex)) {
              mobile = null;
            } else {
              mobile = cursor.getString(backMobileIndex);
            } 
            if (cursor.isNull(backUrlIndex)) {
              url = null;
            } else {
              url = cursor.getString(backUrlIndex);
            } 
            backOcrResult = new OcrResultEntity(ocrId, rotationAngle, fullName, companyName, departmentTitle, lastName, firstName, tel, email, fax, address, mobile, url);
          } else {
            backOcrResult = null;
          } 
          backImage = new CapturedImageEntity(backId, backFilePath, backOriginalFilePath, backImageStatus, backOcrStatus, backOcrResult);
        } else {
          backImage = null;
        } 
        // Constructor arguments follow the entity's order rather than the column order above: the
        // images first, then the languages, mode, source and shared flag, with the id last.
        capturedTelvaViaEntity2 = new CapturedTelvaViaEntity2(frontImage, backImage, firstLanguage, secondLanguage, captureMode, inputSource, isShared, id);
      } else {
        // With no row the method returns null rather than throwing, so callers must handle an
        // absent record.
        capturedTelvaViaEntity2 = null;
      } 
    } finally {
      // Runs after a normal return and after any exception, including a failed column lookup, and
      // closes the cursor before the statement is released.
      cursor.close();
      this._statement.release();
    } 
    // Returned only after the finally block has run, so the value is either the mapped record or
    // null.
    return capturedTelvaViaEntity2;
  }
}
