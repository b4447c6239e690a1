/*
 * Loads at most one captured record from the first row of a Room query and builds a
 * CapturedTelvaViaEntity from it, or returns null when the query yields no rows. The work runs
 * inside call(), so a caller can hand the object to an executor or to Room's coroutine helpers.
 * Each row holds the record's own columns plus two embedded image groups, front_image_* and
 * back_image_*, and each image group holds its own nested OCR result group. The dao supplies the
 * database and the text-to-enum converters. The query object is released once call() finishes, so
 * each instance can be run only once.
 */
package app.telvavia.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.welrerio.domain.constant.JaldeRio;
import com.welrerio.domain.constant.InputSource;
import com.welrerio.domain.constant.OcrStatus;
import com.welrerio.domain.entity.CaptureMode;
import com.welrerio.domain.entity.ImageStatus;

import java.util.concurrent.Callable;

import app.telvavia.entity.CapturedTelvaViaEntity;
import app.telvavia.entity.CapturedImageEntity;
import app.telvavia.entity.OcrResultEntity;

public final class CardDetailQuery implements Callable {
    /**
     * Source of the database handle and of the static converters that turn stored text into
     * JaldeRio, CaptureMode, InputSource, ImageStatus and OcrStatus values.
     */
    public final CapturedTelvaViaDaoImpl daoImpl;

    /**
     * Prepared statement supplied by the caller; it must already select every column named below,
     * and call() releases it in its finally block.
     */
    public final RoomSQLiteQuery roomQuery;

    public CardDetailQuery(CapturedTelvaViaDaoImpl capturedTelvaViaDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.daoImpl = capturedTelvaViaDaoImpl;
        this.roomQuery = roomSQLiteQuery;
    }

    /**
     * Looks up all 42 column indexes before reading anything, so a result set missing any expected
     * column fails at once instead of building a partial entity.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        OcrResultEntity ocrResultEntity;
        CapturedTelvaViaDaoImpl capturedTelvaViaDaoImpl = this.daoImpl;
        // The cursor is opened here and is closed in the finally block on every path, including
        // when a converter or a column lookup throws.
        Cursor query = DBUtil.query(capturedTelvaViaDaoImpl.database, this.roomQuery, false);
        try {
            // getColumnIndexOrThrow matches columns by name, so the order of columns in the SELECT
            // does not matter, but every name must be present.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "firstLanguage");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "secondLanguage");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "mode");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "source");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "isShared");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "front_image_id");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "front_image_filePath");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "front_image_originalFilePath");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "front_image_imageStatus");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "front_image_ocrStatus");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "front_image_ocr_result_id");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "front_image_ocr_result_rotationAngle");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "front_image_ocr_result_fullName");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "front_image_ocr_result_companyName");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "front_image_ocr_result_departmentTitle");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "front_image_ocr_result_lastName");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "front_image_ocr_result_firstName");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "front_image_ocr_result_tel");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "front_image_ocr_result_email");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "front_image_ocr_result_fax");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "front_image_ocr_result_address");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "front_image_ocr_result_mobile");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "front_image_ocr_result_url");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "back_image_id");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "back_image_filePath");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "back_image_originalFilePath");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query, "back_image_imageStatus");
            int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query, "back_image_ocrStatus");
            int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query, "back_image_ocr_result_id");
            int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query, "back_image_ocr_result_rotationAngle");
            int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query, "back_image_ocr_result_fullName");
            int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query, "back_image_ocr_result_companyName");
            int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query, "back_image_ocr_result_departmentTitle");
            int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query, "back_image_ocr_result_lastName");
            int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(query, "back_image_ocr_result_firstName");
            int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(query, "back_image_ocr_result_tel");
            int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(query, "back_image_ocr_result_email");
            int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(query, "back_image_ocr_result_fax");
            int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(query, "back_image_ocr_result_address");
            int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(query, "back_image_ocr_result_mobile");
            int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(query, "back_image_ocr_result_url");
            // Stays null unless the cursor has a first row; that null is what call() returns for
            // an empty result.
            CapturedTelvaViaEntity capturedTelvaViaEntity = null;
            CapturedImageEntity capturedImageEntity2 = null;
            // Only the first row is read; any further rows the query returns are ignored.
            if (query.moveToFirst()) {
                JaldeRio stringToJaldeRio = CapturedTelvaViaDaoImpl.stringToJaldeRio(capturedTelvaViaDaoImpl, query.getString(columnIndexOrThrow));
                JaldeRio stringToJaldeRio2 = CapturedTelvaViaDaoImpl.stringToJaldeRio(capturedTelvaViaDaoImpl, query.getString(columnIndexOrThrow2));
                CaptureMode stringToCaptureMode = CapturedTelvaViaDaoImpl.stringToCaptureMode(capturedTelvaViaDaoImpl, query.getString(columnIndexOrThrow3));
                InputSource stringToInputSource = CapturedTelvaViaDaoImpl.stringToInputSource(capturedTelvaViaDaoImpl, query.getString(columnIndexOrThrow4));
                // isShared is stored as an integer: any non-zero value, for example 1, gives true,
                // and 0 gives false.
                boolean z = query.getInt(columnIndexOrThrow5) != 0;
                long j = query.getLong(columnIndexOrThrow6);
                // The front image id and file path are read without an isNull check, unlike
                // originalFilePath on the next line, which is the only front image text field that
                // may come back as null.
                String string = query.getString(columnIndexOrThrow7);
                String string2 = query.getString(columnIndexOrThrow8);
                String string3 = query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9);
                ImageStatus stringToImageStatus = CapturedTelvaViaDaoImpl.stringToImageStatus(capturedTelvaViaDaoImpl, query.getString(columnIndexOrThrow10));
                OcrStatus stringToOcrStatus = CapturedTelvaViaDaoImpl.stringToOcrStatus(capturedTelvaViaDaoImpl, query.getString(columnIndexOrThrow11));
                // The front OCR result is treated as absent only when all 13 of its columns are
                // null; if even one column has a value, for example only the fullName, a full
                // OcrResultEntity is built.
                if (query.isNull(columnIndexOrThrow12) && query.isNull(columnIndexOrThrow13) && query.isNull(columnIndexOrThrow14) && query.isNull(columnIndexOrThrow15) && query.isNull(columnIndexOrThrow16) && query.isNull(columnIndexOrThrow17) && query.isNull(columnIndexOrThrow18) && query.isNull(columnIndexOrThrow19) && query.isNull(columnIndexOrThrow20) && query.isNull(columnIndexOrThrow21) && query.isNull(columnIndexOrThrow22) && query.isNull(columnIndexOrThrow23) && query.isNull(columnIndexOrThrow24)) {
                    ocrResultEntity = null;
                } else {
                    // Arguments follow the column order id, rotationAngle, fullName, companyName,
                    // departmentTitle, lastName, firstName, tel, email, fax, address, mobile, url.
                    // The id and rotationAngle are read directly, while every text field after
                    // them keeps a null as null.
                    ocrResultEntity = new OcrResultEntity(query.getString(columnIndexOrThrow12), query.getInt(columnIndexOrThrow13), query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14), query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15), query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16), query.isNull(columnIndexOrThrow17) ? null : query.getString(columnIndexOrThrow17), query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18), query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19), query.isNull(columnIndexOrThrow20) ? null : query.getString(columnIndexOrThrow20), query.isNull(columnIndexOrThrow21) ? null : query.getString(columnIndexOrThrow21), query.isNull(columnIndexOrThrow22) ? null : query.getString(columnIndexOrThrow22), query.isNull(columnIndexOrThrow23) ? null : query.getString(columnIndexOrThrow23), query.isNull(columnIndexOrThrow24) ? null : query.getString(columnIndexOrThrow24));
                }
                // The front image is always built, whatever its columns hold, so the returned
                // entity never has a null front image.
                CapturedImageEntity capturedImageEntity3 = new CapturedImageEntity(string, string2, string3, stringToImageStatus, stringToOcrStatus, ocrResultEntity);
                // The back image is built only if at least one of its 18 columns, image fields or
                // OCR fields, is non-null; otherwise it is left null. For example, a row with
                // back_image_id set but all back_image_ocr_result_* columns null gives a back
                // image whose OCR result is null. The nested OCR result uses the same all-13-null
                // test as the front one.
                CapturedImageEntity capturedImageEntity4 = !query.isNull(columnIndexOrThrow25) || !query.isNull(columnIndexOrThrow26) || !query.isNull(columnIndexOrThrow27) || !query.isNull(columnIndexOrThrow28) || !query.isNull(columnIndexOrThrow29) || !query.isNull(columnIndexOrThrow30) || !query.isNull(columnIndexOrThrow31) || !query.isNull(columnIndexOrThrow32) || !query.isNull(columnIndexOrThrow33) || !query.isNull(columnIndexOrThrow34) || !query.isNull(columnIndexOrThrow35) || !query.isNull(columnIndexOrThrow36) || !query.isNull(columnIndexOrThrow37) || !query.isNull(columnIndexOrThrow38) || !query.isNull(columnIndexOrThrow39) || !query.isNull(columnIndexOrThrow40) || !query.isNull(columnIndexOrThrow41) || !query.isNull(columnIndexOrThrow42) ? new CapturedImageEntity(query.getString(columnIndexOrThrow25), query.getString(columnIndexOrThrow26), query.isNull(columnIndexOrThrow27) ? null : query.getString(columnIndexOrThrow27), CapturedTelvaViaDaoImpl.stringToImageStatus(capturedTelvaViaDaoImpl, query.getString(columnIndexOrThrow28)), CapturedTelvaViaDaoImpl.stringToOcrStatus(capturedTelvaViaDaoImpl, query.getString(columnIndexOrThrow29)), query.isNull(columnIndexOrThrow30) && query.isNull(columnIndexOrThrow31) && query.isNull(columnIndexOrThrow32) && query.isNull(columnIndexOrThrow33) && query.isNull(columnIndexOrThrow34) && query.isNull(columnIndexOrThrow35) && query.isNull(columnIndexOrThrow36) && query.isNull(columnIndexOrThrow37) && query.isNull(columnIndexOrThrow38) && query.isNull(columnIndexOrThrow39) && query.isNull(columnIndexOrThrow40) && query.isNull(columnIndexOrThrow41) && query.isNull(columnIndexOrThrow42) ? null : new OcrResultEntity(query.getString(columnIndexOrThrow30), query.getInt(columnIndexOrThrow31), query.isNull(columnIndexOrThrow32) ? null : query.getString(columnIndexOrThrow32), query.isNull(columnIndexOrThrow33) ? null : query.getString(columnIndexOrThrow33), query.isNull(columnIndexOrThrow34) ? null : query.getString(columnIndexOrThrow34), query.isNull(columnIndexOrThrow35) ? null : query.getString(columnIndexOrThrow35), query.isNull(columnIndexOrThrow36) ? null : query.getString(columnIndexOrThrow36), query.isNull(columnIndexOrThrow37) ? null : query.getString(columnIndexOrThrow37), query.isNull(columnIndexOrThrow38) ? null : query.getString(columnIndexOrThrow38), query.isNull(columnIndexOrThrow39) ? null : query.getString(columnIndexOrThrow39), query.isNull(columnIndexOrThrow40) ? null : query.getString(columnIndexOrThrow40), query.isNull(columnIndexOrThrow41) ? null : query.getString(columnIndexOrThrow41), query.isNull(columnIndexOrThrow42) ? null : query.getString(columnIndexOrThrow42))) : capturedImageEntity2;
                // Constructor order is front image, back image, first and second JaldeRio, capture
                // mode, input source, shared flag, then row id.
                capturedTelvaViaEntity = new CapturedTelvaViaEntity(capturedImageEntity3, capturedImageEntity4, stringToJaldeRio, stringToJaldeRio2, stringToCaptureMode, stringToInputSource, z, j);
            }
            return capturedTelvaViaEntity;
        } finally {
            // Closing the cursor before releasing the statement keeps the statement alive for as
            // long as the cursor still reads from it.
            query.close();
            // After release the RoomSQLiteQuery must not be used again, so calling call() a second
            // time on the same instance is not supported.
            this.roomQuery.release();
        }
    }
}
