/*
 * Gives Room-backed access to the CapturedTelvaVia table. Each query method wraps its work in a
 * Callable and passes it, with the caller's continuation, to CoroutinesRoom.execute. Methods that
 * build a SELECT here pass false plus a CancellationSignal; the others pass true, which runs the
 * callable in a transaction. The adapters and statements are built once in the constructor and
 * kept in public fields. Static converters turn enum columns into stored text and back. The last
 * three methods run superclass logic inside withTransaction, so each of those multi-step updates
 * commits or rolls back as a whole.
 */
package app.telvavia.db;

import android.os.CancellationSignal;

import app.telvavia.entity.CapturedTelvaViaEntity;
import app.telvavia.entity.OcrResultEntity;

import com.welrerio.data.local.room.WelrerioDatabase_Impl;
import com.welrerio.domain.constant.JaldeRio;
import com.welrerio.domain.constant.InputSource;
import com.welrerio.domain.constant.OcrStatus;
import com.welrerio.domain.entity.CaptureMode;
import com.welrerio.domain.entity.ImageStatus;

import java.util.ArrayList;

/**
 * Data access for the CapturedTelvaVia table. Enum columns hold the constant's name as text, so
 * each converter pair below must stay the exact inverse of the other and must match rows already
 * stored.
 */
public final class CapturedTelvaViaDaoImpl extends OcrStatusUpdater {

    /**
     * Every execute and withTransaction call in this class runs against this database.
     */
    public final WelrerioDatabase_Impl database;
    public final CapturedTelvaViaInsertAdapter insertionAdapterOfCapturedTelvaVia;
    public final CapturedTelvaViaUpdateAdapter updateAdapterOfCapturedTelvaVia;
    public final UpdateBackImageQuery updateBackImageQuery;
    public final ClearBackImageQuery loadCardRecordStatement;
    public final QueryStatusByIdStatement queryStatusByIdStatement;
    public final BackImageOcrUpdateQuery writeStatusFullStatement;
    public final WriteFailureStatement writeFailureStatement;
    public final FrontImageOcrUpdateQuery writeStatusStatement;
    public final CapturedTelvaViaOcrStatusUpdate writeFailedStatement;
    public final UpdateSharedQuery setFlagStatement;
    public final UpdateLanguagesQuery setCultureStatement;

    public CapturedTelvaViaDaoImpl(WelrerioDatabase_Impl database) {
        this.database = database;
        // Both adapters receive this DAO as well as the database. CapturedTelvaViaUpdateAdapter
        // passes it to the converter helpers below while binding.
        insertionAdapterOfCapturedTelvaVia = new CapturedTelvaViaInsertAdapter(this, database);
        updateAdapterOfCapturedTelvaVia = new CapturedTelvaViaUpdateAdapter(this, database);
        updateBackImageQuery = new UpdateBackImageQuery(database);
        loadCardRecordStatement = new ClearBackImageQuery(database);
        queryStatusByIdStatement = new QueryStatusByIdStatement(database);
        writeStatusFullStatement = new BackImageOcrUpdateQuery(database);
        writeFailureStatement = new WriteFailureStatement(database);
        writeStatusStatement = new FrontImageOcrUpdateQuery(database);
        writeFailedStatement = new CapturedTelvaViaOcrStatusUpdate(database);
        setFlagStatement = new UpdateSharedQuery(database);
        setCultureStatement = new UpdateLanguagesQuery(database);
    }

    //region Static Helpers

    public static String imageStatusToString(CapturedTelvaViaDaoImpl daoImpl, ImageStatus imageStatus) {
        // The daoImpl argument is never read. Switching on a null ImageStatus throws
        // NullPointerException, and any constant not listed here reaches the default branch and
        // throws. A new constant therefore needs a case here and in stringToImageStatus.
        switch (imageStatus) {
            case ALL:
                return "ALL";
            case CROPPED:
                return "CROPPED";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + imageStatus);
        }
    }

    public static ImageStatus stringToImageStatus(CapturedTelvaViaDaoImpl daoImpl, String imageStatusStr) {
        // The match is exact and case-sensitive: "CROPPED" gives CROPPED, while "cropped" throws
        // IllegalArgumentException. A null column value throws NullPointerException from equals.
        if (imageStatusStr.equals("ALL")) {
            return ImageStatus.ALL;
        } else if (imageStatusStr.equals("CROPPED")) {
            return ImageStatus.CROPPED;
        } else {
            throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + imageStatusStr);
        }
    }

    public static InputSource stringToInputSource(CapturedTelvaViaDaoImpl daoImpl, String inputSourceStr) {
        // This reads back what inputSourceToString writes, so a row stored as "CAMERA" returns
        // InputSource.CAMERA. Any other text throws.
        if (inputSourceStr.equals("SCANNER")) {
            return InputSource.SCANNER;
        } else if (inputSourceStr.equals("CAMERA")) {
            return InputSource.CAMERA;
        } else {
            throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + inputSourceStr);
        }
    }

    public static String ocrStatusToString(CapturedTelvaViaDaoImpl daoImpl, OcrStatus ocrStatus) {
        // The stored text keeps the constants' mixed case, for example Processing becomes
        // "Processing". stringToOcrStatus must match these spellings exactly.
        switch (ocrStatus) {
            case None:
                return "None";
            case Processing:
                return "Processing";
            case Failed:
                return "Failed";
            case Success:
                return "Success";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + ocrStatus);
        }
    }

    public static OcrStatus stringToOcrStatus(CapturedTelvaViaDaoImpl daoImpl, String ocrStatusStr) {
        // A String switch calls hashCode on its argument, so a null status column throws
        // NullPointerException rather than IllegalArgumentException.
        switch (ocrStatusStr) {
            case "None":
                return OcrStatus.None;
            case "Processing":
                return OcrStatus.Processing;
            case "Failed":
                return OcrStatus.Failed;
            case "Success":
                return OcrStatus.Success;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + ocrStatusStr);
        }
    }

    /**
     * Unlike the other converters, this takes no DAO argument. The count, list and latest-row
     * queries below call it before binding their source parameter.
     */
    public static String inputSourceToString(InputSource inputSource) {
        switch (inputSource) {
            case CAMERA:
                return "CAMERA";
            case SCANNER:
                return "SCANNER";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + inputSource);
        }
    }

    /**
     * Twelve constants, including NOT_SET. A new JaldeRio needs a case here and in
     * stringToJaldeRio, or binding that value throws.
     */
    public static String jaldeRioToString(CapturedTelvaViaDaoImpl daoImpl, JaldeRio accCulture) {
        switch (accCulture) {
            case JA_JP:   return "JA_JP";
            case EN_US:   return "EN_US";
            case ZH_CN:   return "ZH_CN";
            case KO_KR:   return "KO_KR";
            case DE_DE:   return "DE_DE";
            case FR_FR:   return "FR_FR";
            case ES_ES:   return "ES_ES";
            case PT_PT:   return "PT_PT";
            case TH_TH:   return "TH_TH";
            case ID_ID:   return "ID_ID";
            case VI_VN:   return "VI_VN";
            case NOT_SET: return "NOT_SET";
            default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + accCulture);
        }
    }

    public static JaldeRio stringToJaldeRio(CapturedTelvaViaDaoImpl daoImpl, String jaldeRioStr) {
        // This is the inverse of jaldeRioToString: "EN_US" maps back to JaldeRio.EN_US. A value
        // written by that method always round-trips, and unknown text throws.
        switch (jaldeRioStr) {
            case "JA_JP":  return JaldeRio.JA_JP;
            case "EN_US":  return JaldeRio.EN_US;
            case "ZH_CN":  return JaldeRio.ZH_CN;
            case "KO_KR":  return JaldeRio.KO_KR;
            case "DE_DE":  return JaldeRio.DE_DE;
            case "FR_FR":  return JaldeRio.FR_FR;
            case "ES_ES":  return JaldeRio.ES_ES;
            case "PT_PT":  return JaldeRio.PT_PT;
            case "TH_TH":  return JaldeRio.TH_TH;
            case "ID_ID":  return JaldeRio.ID_ID;
            case "VI_VN":  return JaldeRio.VI_VN;
            case "NOT_SET": return JaldeRio.NOT_SET;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + jaldeRioStr);
        }
    }

    public static String captureModeToString(CapturedTelvaViaDaoImpl daoImpl, CaptureMode mode) {
        // The text written here for a capture mode is the text that stringToCaptureMode accepts,
        // so the two lists must change together.
        switch (mode) {
            case FRONT_SIDE_ONLY:
                return "FRONT_SIDE_ONLY";
            case BOTH_SIDES:
                return "BOTH_SIDES";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + mode);
        }
    }

    public static CaptureMode stringToCaptureMode(CapturedTelvaViaDaoImpl daoImpl, String captureModeStr) {
        // Only the exact strings "FRONT_SIDE_ONLY" and "BOTH_SIDES" are accepted. A row holding
        // any other mode text fails to load with IllegalArgumentException.
        if (captureModeStr.equals("FRONT_SIDE_ONLY")) {
            return CaptureMode.FRONT_SIDE_ONLY;
        } else if (captureModeStr.equals("BOTH_SIDES")) {
            return CaptureMode.BOTH_SIDES;
        } else {
            throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + captureModeStr);
        }
    }

    //endregion

    @Override
    public final Object insertCardRecord(long id, JaldeRio first, JaldeRio second,
                                         String backImageId, String backImageFilePath, ImageStatus imageStatus,
                                         OcrStatus ocrStatus, String ocrResultId, Integer rotationAngle,
                                         String fullName, String companyName, String departmentTitle,
                                         String lastName, String firstName, String tel, String email,
                                         String fax, String address, String mobile, String url, kotlin.coroutines.Continuation $completion) {
        // id is first in this method's parameters but last in the callable's constructor
        // arguments. Keep that order if either signature changes.
        InsertCardRecordCallable callable = new InsertCardRecordCallable(this, first, second, backImageId,
                backImageFilePath, imageStatus, ocrStatus, ocrResultId, rotationAngle, fullName, companyName,
                departmentTitle, lastName, firstName, tel, email, fax, address, mobile, url, id);
        // true makes Room run the callable in a transaction. Java callers get back the suspend
        // call's result, or the coroutine suspension marker while the work runs.
        return androidx.room.CoroutinesRoom.execute(database, true, callable, $completion);
    }

    @Override
    public final Object loadCardRecord(long id, kotlin.coroutines.Continuation $completion) {
        // Only the id reaches the callable, and it runs with the transaction flag set, like the
        // other non-SELECT methods here.
        DeleteCardByIdCallable callable = new DeleteCardByIdCallable(this, id);
        return androidx.room.CoroutinesRoom.execute(database, true, callable, $completion);
    }

    // SELECT COUNT(id) by source
    @Override
    public final Object queryBySource(InputSource source, kotlin.coroutines.Continuation $completion) {
        // The second argument of acquire is the number of bind arguments, and it must equal the
        // number of placeholders in the SQL, which is 1 here.
        androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM CapturedTelvaVia WHERE source = ?", 1);
        // The source goes through the same converter used when rows are written, so the text
        // compared in WHERE is the text stored. A null source throws before any query runs.
        String _tmp = inputSourceToString(source);
        _statement.bindString(1, _tmp);
        // The CancellationSignal lets Room abort the running query if the calling coroutine is
        // cancelled.
        CancellationSignal signal = new CancellationSignal();
        FirstIntQuery callable = new FirstIntQuery(this, _statement);
        return androidx.room.CoroutinesRoom.execute(database, false, signal, callable, $completion);
    }

    // SELECT COUNT(*) by imagePath
    @Override
    public final Object queryStatusByName(String imagePath, kotlin.coroutines.Continuation $completion) {
        // Only the front image's original path is compared; back image paths are not counted.
        // COUNT(*) returns a single 0 rather than no rows when nothing matches.
        androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM CapturedTelvaVia WHERE front_image_originalFilePath = ?", 1);
        _statement.bindString(1, imagePath);
        CancellationSignal signal = new CancellationSignal();
        CountByImagePathCallable callable = new CountByImagePathCallable(this, _statement);
        return androidx.room.CoroutinesRoom.execute(database, false, signal, callable, $completion);
    }

    @Override
    public final Object queryStatusById(long id, kotlin.coroutines.Continuation $completion) {
        // The id goes to the callable with the transaction flag true, unlike the SELECT-based
        // methods nearby.
        DeleteByIdTask callable = new DeleteByIdTask(this, id);
        return androidx.room.CoroutinesRoom.execute(database, true, callable, $completion);
    }

    // SELECT * by source ORDER BY id ASC
    @Override
    public final Object fetchBySource(InputSource source, kotlin.coroutines.Continuation $completion) {
        // ORDER BY id ASC returns the rows for one source in ascending id order. For example, ids
        // 7, 3 and 5 come back as 3, 5, 7.
        androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM CapturedTelvaVia WHERE source = ? ORDER BY id ASC", 1);
        String _tmp = inputSourceToString(source);
        _statement.bindString(1, _tmp);
        CancellationSignal signal = new CancellationSignal();
        TelvaViaQueryCallable callable = new TelvaViaQueryCallable(this, _statement, 1);
        return androidx.room.CoroutinesRoom.execute(database, false, signal, callable, $completion);
    }

    // SELECT * by id
    @Override
    public final Object findById(long id, kotlin.coroutines.Continuation $completion) {
        androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM CapturedTelvaVia WHERE id = ?", 1);
        _statement.bindLong(1, id);
        CancellationSignal signal = new CancellationSignal();
        // CardDetailQuery is also used by updateBySource. Both statements select every column of
        // CapturedTelvaVia, so one reader serves both.
        CardDetailQuery callable = new CardDetailQuery(this, _statement);
        return androidx.room.CoroutinesRoom.execute(database, false, signal, callable, $completion);
    }

    // SELECT * by source ORDER BY id DESC LIMIT 1
    @Override
    public final Object updateBySource(InputSource source, kotlin.coroutines.Continuation $completion) {
        // DESC with LIMIT 1 keeps only the highest id for the source. For example, SCANNER rows
        // with ids 3, 7 and 5 yield just row 7, and a source with no rows yields an empty cursor.
        androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM CapturedTelvaVia WHERE source = ? ORDER BY id DESC LIMIT 1", 1);
        String _tmp = inputSourceToString(source);
        _statement.bindString(1, _tmp);
        CancellationSignal signal = new CancellationSignal();
        CardDetailQuery callable = new CardDetailQuery(this, _statement);
        return androidx.room.CoroutinesRoom.execute(database, false, signal, callable, $completion);
    }

    @Override
    public final Object finishItem(CapturedTelvaViaEntity entity, kotlin.coroutines.Continuation $completion) {
        CapturedTelvaViaInsertCall callable = new CapturedTelvaViaInsertCall(this, entity);
        return androidx.room.CoroutinesRoom.execute(database, true, callable, $completion);
    }

    @Override
    public final Object applyItem(CapturedTelvaViaEntity entity, kotlin.coroutines.Continuation $completion) {
        CountUserCallable callable = new CountUserCallable(this, entity);
        return androidx.room.CoroutinesRoom.execute(database, true, callable, $completion);
    }

    @Override
    public final Object writeStatusFull(String id, OcrStatus status, String ocrResultId, Integer rotationAngle,
                                        String fullName, String companyName, String departmentTitle,
                                        String lastName, String firstName, String tel, String email, String fax,
                                        String address, String mobile, String url, kotlin.coroutines.Continuation $completion) {
        // id is the String first parameter here but the last constructor argument; the fields in
        // between keep the method's order.
        UpdateFrontImageOcrCallable callable = new UpdateFrontImageOcrCallable(this, status, ocrResultId, rotationAngle,
                fullName, companyName, departmentTitle, lastName, firstName, tel, email, fax, address, mobile, url, id);
        return androidx.room.CoroutinesRoom.execute(database, true, callable, $completion);
    }

    @Override
    public final Object writeFailure(String id, OcrStatus status, kotlin.coroutines.Continuation $completion) {
        UpdateCardContinuation callable = new UpdateCardContinuation(this, status, id);
        return androidx.room.CoroutinesRoom.execute(database, true, callable, $completion);
    }

    @Override
    public final Object writeStatus(String rowId, OcrStatus status, String ocrResultId, Integer rotationAngle,
                                    String fullName, String companyName, String departmentTitle,
                                    String lastName, String firstName, String tel, String email, String fax,
                                    String address, String mobile, String url, kotlin.coroutines.Continuation $completion) {
        // As in writeStatusFull, rowId moves to the end of the callable's argument list while the
        // OCR fields keep their order.
        OcrResultUpdateTask callable = new OcrResultUpdateTask(this, status, ocrResultId, rotationAngle,
                fullName, companyName, departmentTitle, lastName, firstName, tel, email, fax, address, mobile, url, rowId);
        return androidx.room.CoroutinesRoom.execute(database, true, callable, $completion);
    }

    @Override
    public final Object writeFailed(String id, OcrStatus status, kotlin.coroutines.Continuation $completion) {
        UpdateFrontImageStatusCallable callable = new UpdateFrontImageStatusCallable(this, status, id);
        return androidx.room.CoroutinesRoom.execute(database, true, callable, $completion);
    }

    @Override
    public final Object setFlag(long id, boolean flag, kotlin.coroutines.Continuation $completion) {
        // flag comes before id in the callable's constructor, the reverse of this method's
        // parameters.
        UpdateFlagTask callable = new UpdateFlagTask(this, flag, id);
        return androidx.room.CoroutinesRoom.execute(database, true, callable, $completion);
    }

    @Override
    public final Object setCulture(long id, JaldeRio first, JaldeRio second, kotlin.coroutines.Continuation $completion) {
        // Both languages are passed in order before id. The callable receives the enums
        // themselves, not converted text.
        UpdateCultureTask callable = new UpdateCultureTask(this, first, second, id);
        return androidx.room.CoroutinesRoom.execute(database, true, callable, $completion);
    }

    @Override
    public final Object markFailed(String cardId, kotlin.coroutines.Continuation $completion) {
        // The lambda calls super.markFailed, the OcrStatusUpdater version. Calling this.markFailed
        // would re-enter this override and open another transaction each time.
        kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation, Object> block = c -> super.markFailed(cardId, c);
        // withTransaction commits when the block finishes normally and rolls back if it throws, so
        // every write the superclass makes here lands together or not at all.
        return androidx.room.RoomDatabaseKt.withTransaction(database, block, $completion);
    }

    @Override
    public final Object updateStatus(String rowId, OcrResultEntity data, kotlin.coroutines.Continuation $completion) {
        // super is used for the same reason as in markFailed: the inherited steps for rowId and
        // data then share one transaction instead of recursing.
        kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation, Object> block = c -> super.updateStatus(rowId, data, c);
        return androidx.room.RoomDatabaseKt.withTransaction(database, block, $completion);
    }

    @Override
    public final Object processItems(ArrayList items, kotlin.coroutines.Continuation $completion) {
        // items is a raw ArrayList handed unchanged to the superclass. Its whole batch shares one
        // transaction, so one failing element rolls back the others.
        kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation, Object> block = c -> super.processItems(items, c);
        return androidx.room.RoomDatabaseKt.withTransaction(database, block, $completion);
    }
}
