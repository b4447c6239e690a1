/*
 * Converts a captured card entity into one row of the CapturedTelvaVia table for Room's insertion
 * adapter. Room compiles the SQL from createQuery and calls bind for each entity before running
 * it. The front image is always expanded into its columns, while a missing back image, or a
 * missing OCR result on either side, is written as a run of NULLs. Enum-like fields pass through
 * static converters on CapturedTelvaViaDaoImpl, which take the dao as an argument, before they are
 * bound as text.
 */
package app.telvavia.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.android.gms.internal.measurement.StatementHelper;
import com.welrerio.data.local.room.WelrerioDatabase_Impl;
import com.welrerio.domain.constant.JaldeRio;

import app.telvavia.entity.CapturedTelvaViaEntity;
import app.telvavia.entity.CapturedImageEntity;
import app.telvavia.entity.OcrResultEntity;

import androidx.room.EntityInsertionAdapter;

/**
 * Binds one CapturedTelvaViaEntity into the 42-placeholder INSERT below. The layout is 6 card
 * columns, then 18 front-image columns (7 to 24), then 18 back-image columns (25 to 42). Adding a
 * column shifts every later index.
 */
public final class CapturedTelvaViaInsertAdapter extends EntityInsertionAdapter {
    /**
     * The owning dao, used in bind only as the argument to the dao's static converter helpers.
     */
    public final CapturedTelvaViaDaoImpl dao;

    /**
     * The database goes to EntityInsertionAdapter, which compiles createQuery against it; the dao
     * is kept separately for the converters.
     */
    public CapturedTelvaViaInsertAdapter(final CapturedTelvaViaDaoImpl dao, final WelrerioDatabase_Impl welrerioDatabase_Impl) {
        super(welrerioDatabase_Impl);
        this.dao = dao;
    }

    /**
     * The cast of o is unchecked, so anything but a CapturedTelvaViaEntity throws
     * ClassCastException. The compiled statement is reused between inserts, so every path binds
     * each of the 42 indices; an index skipped in one branch could keep the previous entity's
     * value.
     */
    @Override
    public void bind(final SupportSQLiteStatement supportSQLiteStatement, final Object o) {
        final CapturedTelvaViaEntity capturedTelvaViaEntity = (CapturedTelvaViaEntity) o;
        // Both languages, the mode and the source are stored as converter text. Only
        // inputSourceToString works without the dao argument.
        final JaldeRio firstLanguage = capturedTelvaViaEntity.firstLanguage;
        final CapturedTelvaViaDaoImpl dao = this.dao;
        supportSQLiteStatement.bindString(1, CapturedTelvaViaDaoImpl.jaldeRioToString(dao, firstLanguage));
        supportSQLiteStatement.bindString(2, CapturedTelvaViaDaoImpl.jaldeRioToString(dao, capturedTelvaViaEntity.secondLanguage));
        supportSQLiteStatement.bindString(3, CapturedTelvaViaDaoImpl.captureModeToString(dao, capturedTelvaViaEntity.mode));
        supportSQLiteStatement.bindString(4, CapturedTelvaViaDaoImpl.inputSourceToString(capturedTelvaViaEntity.source));
        // SQLite has no boolean type, so isShared is written as 1 or 0.
        supportSQLiteStatement.bindLong(5, capturedTelvaViaEntity.isShared ? 1L : 0L);
        // The id goes into the nullif(?, 0) placeholder, so 0 is stored as NULL and any other
        // value is stored as given.
        supportSQLiteStatement.bindLong(6, capturedTelvaViaEntity.id);
        // frontImage is read without a null check, so every card must carry a front image; a null
        // here throws NullPointerException.
        final CapturedImageEntity frontImage = capturedTelvaViaEntity.frontImage;
        // The image id and file path are bound with bindString and no null check, so they are
        // treated as required, unlike originalFilePath just below.
        supportSQLiteStatement.bindString(7, frontImage.id);
        supportSQLiteStatement.bindString(8, frontImage.filePath);
        final String originalFilePath = frontImage.originalFilePath;
        if (originalFilePath == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, originalFilePath);
        }
        // The image and OCR statuses use the same dao converters as the update callables that bind
        // ocrStatus, so stored and updated values share one text form.
        supportSQLiteStatement.bindString(10, CapturedTelvaViaDaoImpl.imageStatusToString(dao, frontImage.imageStatus));
        supportSQLiteStatement.bindString(11, CapturedTelvaViaDaoImpl.ocrStatusToString(dao, frontImage.ocrStatus));
        final OcrResultEntity ocrResult = frontImage.ocrResult;
        // When the front image has an OCR result, its id and rotation angle are required, and each
        // of its eleven text fields may be NULL.
        if (ocrResult != null) {
            supportSQLiteStatement.bindString(12, ocrResult.id);
            // bindLong widens the int angle, and no range check is applied to it.
            supportSQLiteStatement.bindLong(13, ocrResult.rotationAngle);
            final String fullName = ocrResult.fullName;
            // Each nullable OCR field follows the same pattern, bindNull for null and bindString
            // otherwise. They fill indices 14 to 24 in the order of the column list in
            // createQuery.
            if (fullName == null) {
                supportSQLiteStatement.bindNull(14);
            } else {
                supportSQLiteStatement.bindString(14, fullName);
            }
            final String companyName = ocrResult.companyName;
            if (companyName == null) {
                supportSQLiteStatement.bindNull(15);
            } else {
                supportSQLiteStatement.bindString(15, companyName);
            }
            final String departmentTitle = ocrResult.departmentTitle;
            if (departmentTitle == null) {
                supportSQLiteStatement.bindNull(16);
            } else {
                supportSQLiteStatement.bindString(16, departmentTitle);
            }
            final String lastName = ocrResult.lastName;
            if (lastName == null) {
                supportSQLiteStatement.bindNull(17);
            } else {
                supportSQLiteStatement.bindString(17, lastName);
            }
            final String firstName = ocrResult.firstName;
            if (firstName == null) {
                supportSQLiteStatement.bindNull(18);
            } else {
                supportSQLiteStatement.bindString(18, firstName);
            }
            final String tel = ocrResult.tel;
            if (tel == null) {
                supportSQLiteStatement.bindNull(19);
            } else {
                supportSQLiteStatement.bindString(19, tel);
            }
            final String email = ocrResult.email;
            if (email == null) {
                supportSQLiteStatement.bindNull(20);
            } else {
                supportSQLiteStatement.bindString(20, email);
            }
            final String fax = ocrResult.fax;
            if (fax == null) {
                supportSQLiteStatement.bindNull(21);
            } else {
                supportSQLiteStatement.bindString(21, fax);
            }
            final String address = ocrResult.address;
            if (address == null) {
                supportSQLiteStatement.bindNull(22);
            } else {
                supportSQLiteStatement.bindString(22, address);
            }
            final String mobile = ocrResult.mobile;
            if (mobile == null) {
                supportSQLiteStatement.bindNull(23);
            } else {
                supportSQLiteStatement.bindString(23, mobile);
            }
            final String url = ocrResult.url;
            if (url == null) {
                supportSQLiteStatement.bindNull(24);
            }
            else {
                supportSQLiteStatement.bindString(24, url);
            }
        }
        else {
            // Without an OCR result its columns are left null
            StatementHelper.bindNulls(supportSQLiteStatement, 12, 13, 14, 15);
            // The indices listed here run from 12 to 23 in three groups of four, and 24 is bound
            // on its own. That makes 13 slots, the same range the branch above fills.
            StatementHelper.bindNulls(supportSQLiteStatement, 16, 17, 18, 19);
            StatementHelper.bindNulls(supportSQLiteStatement, 20, 21, 22, 23);
            supportSQLiteStatement.bindNull(24);
        }
        // backImage, unlike frontImage, may be null.
        final CapturedImageEntity backImage = capturedTelvaViaEntity.backImage;
        if (backImage != null) {
            // The back-image columns mirror the front layout shifted by 18. For example, the front
            // tel at 19 becomes 37 and the front url at 24 becomes 42.
            supportSQLiteStatement.bindString(25, backImage.id);
            supportSQLiteStatement.bindString(26, backImage.filePath);
            final String originalFilePath2 = backImage.originalFilePath;
            if (originalFilePath2 == null) {
                supportSQLiteStatement.bindNull(27);
            } else {
                supportSQLiteStatement.bindString(27, originalFilePath2);
            }
            // The back statuses go through the same converters as the front statuses.
            supportSQLiteStatement.bindString(28, CapturedTelvaViaDaoImpl.imageStatusToString(dao, backImage.imageStatus));
            supportSQLiteStatement.bindString(29, CapturedTelvaViaDaoImpl.ocrStatusToString(dao, backImage.ocrStatus));
            final OcrResultEntity ocrResult2 = backImage.ocrResult;
            // The back OCR result is optional in the same way: it either fills 30 to 42 or leaves
            // all 13 of those slots NULL.
            if (ocrResult2 != null) {
                supportSQLiteStatement.bindString(30, ocrResult2.id);
                supportSQLiteStatement.bindLong(31, ocrResult2.rotationAngle);
                final String fullName2 = ocrResult2.fullName;
                if (fullName2 == null) {
                    supportSQLiteStatement.bindNull(32);
                } else {
                    supportSQLiteStatement.bindString(32, fullName2);
                }
                final String companyName2 = ocrResult2.companyName;
                if (companyName2 == null) {
                    supportSQLiteStatement.bindNull(33);
                } else {
                    supportSQLiteStatement.bindString(33, companyName2);
                }
                final String departmentTitle2 = ocrResult2.departmentTitle;
                if (departmentTitle2 == null) {
                    supportSQLiteStatement.bindNull(34);
                } else {
                    supportSQLiteStatement.bindString(34, departmentTitle2);
                }
                final String lastName2 = ocrResult2.lastName;
                if (lastName2 == null) {
                    supportSQLiteStatement.bindNull(35);
                } else {
                    supportSQLiteStatement.bindString(35, lastName2);
                }
                final String firstName2 = ocrResult2.firstName;
                if (firstName2 == null) {
                    supportSQLiteStatement.bindNull(36);
                } else {
                    supportSQLiteStatement.bindString(36, firstName2);
                }
                final String tel2 = ocrResult2.tel;
                if (tel2 == null) {
                    supportSQLiteStatement.bindNull(37);
                } else {
                    supportSQLiteStatement.bindString(37, tel2);
                }
                final String email2 = ocrResult2.email;
                if (email2 == null) {
                    supportSQLiteStatement.bindNull(38);
                } else {
                    supportSQLiteStatement.bindString(38, email2);
                }
                final String fax2 = ocrResult2.fax;
                if (fax2 == null) {
                    supportSQLiteStatement.bindNull(39);
                } else {
                    supportSQLiteStatement.bindString(39, fax2);
                }
                final String address2 = ocrResult2.address;
                if (address2 == null) {
                    supportSQLiteStatement.bindNull(40);
                } else {
                    supportSQLiteStatement.bindString(40, address2);
                }
                final String mobile2 = ocrResult2.mobile;
                if (mobile2 == null) {
                    supportSQLiteStatement.bindNull(41);
                } else {
                    supportSQLiteStatement.bindString(41, mobile2);
                }
                final String url2 = ocrResult2.url;
                if (url2 == null) {
                    supportSQLiteStatement.bindNull(42);
                }
                else {
                    supportSQLiteStatement.bindString(42, url2);
                }
            }
            else {
                // Three groups of four reach 41 and 42 is bound singly, so all 13 back OCR slots
                // are covered.
                StatementHelper.bindNulls(supportSQLiteStatement, 30, 31, 32, 33);
                StatementHelper.bindNulls(supportSQLiteStatement, 34, 35, 36, 37);
                StatementHelper.bindNulls(supportSQLiteStatement, 38, 39, 40, 41);
                supportSQLiteStatement.bindNull(42);
            }
        }
        else {
            // Without a back image all of its columns are left null
            StatementHelper.bindNulls(supportSQLiteStatement, 25, 26, 27, 28);
            StatementHelper.bindNulls(supportSQLiteStatement, 29, 30, 31, 32);
            StatementHelper.bindNulls(supportSQLiteStatement, 33, 34, 35, 36);
            StatementHelper.bindNulls(supportSQLiteStatement, 37, 38, 39, 40);
            // Four groups of four reach index 40, so 41 and 42 are nulled one by one to complete
            // the 18 back-image slots.
            supportSQLiteStatement.bindNull(41);
            supportSQLiteStatement.bindNull(42);
        }
    }

    /**
     * The SQL is compiled for the adapter's statement and reused, with bind called before each
     * execution.
     */
    @Override
    public String createQuery() {
        // With OR ABORT, a constraint conflict fails the statement with an exception instead of
        // replacing or skipping the row. Only the id placeholder is wrapped in nullif.
        return "INSERT OR ABORT INTO `CapturedTelvaVia` (`firstLanguage`,`secondLanguage`,`mode`,`source`,`isShared`,`id`,`front_image_id`,`front_image_filePath`,`front_image_originalFilePath`,`front_image_imageStatus`,`front_image_ocrStatus`,`front_image_ocr_result_id`,`front_image_ocr_result_rotationAngle`,`front_image_ocr_result_fullName`,`front_image_ocr_result_companyName`,`front_image_ocr_result_departmentTitle`,`front_image_ocr_result_lastName`,`front_image_ocr_result_firstName`,`front_image_ocr_result_tel`,`front_image_ocr_result_email`,`front_image_ocr_result_fax`,`front_image_ocr_result_address`,`front_image_ocr_result_mobile`,`front_image_ocr_result_url`,`back_image_id`,`back_image_filePath`,`back_image_originalFilePath`,`back_image_imageStatus`,`back_image_ocrStatus`,`back_image_ocr_result_id`,`back_image_ocr_result_rotationAngle`,`back_image_ocr_result_fullName`,`back_image_ocr_result_companyName`,`back_image_ocr_result_departmentTitle`,`back_image_ocr_result_lastName`,`back_image_ocr_result_firstName`,`back_image_ocr_result_tel`,`back_image_ocr_result_email`,`back_image_ocr_result_fax`,`back_image_ocr_result_address`,`back_image_ocr_result_mobile`,`back_image_ocr_result_url`) VALUES (?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
