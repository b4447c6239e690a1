/*
 * Parses a vCard import source through the manual-input repository and reports the outcome as a
 * single VCardParseAction. A parsed result is converted to an EditingTelvaVia and wrapped in
 * Success. The three handled parser exceptions become Failure events with a matching response
 * code. Success and Failure both flow into the same dispatch, so the store sees one event per call
 * either way.
 */
package app.settings4

import actioncreator.ScreenInstanceApiActionCreator1
import app.error.ApiErrorHandler
import app.fileimport.InvalidFileFormatException
import app.setting.InternalNewsResponse
import zalnotor.ZalnoTorEvent
import app.zalnotor.ImportSource
import com.welrerio.domain.entity.EditingTelvaVia
import com.welrerio.repository.manualinput.FileSizeTooLargeException
import com.welrerio.repository.manualinput.UnsupportedFileExtensionException
import kotlinx.coroutines.CoroutineScope
import manualinput.TelvaViaManualInputRepositoryImpl
import screeninstance.Dispatcher

class VCardParseActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    override val apiErrorHandler: ApiErrorHandler,
    private val vCardParser: TelvaViaManualInputRepositoryImpl,
) : ScreenInstanceApiActionCreator1<ImportSource.VCardForManualInput>() {
    /**
     * The three input-related parser exceptions become a Failure event; any other exception
     * propagates out of createActions.
     */
    override suspend fun createActions(event: ImportSource.VCardForManualInput) {
        // The try is used as an expression, so every handled branch produces the value dispatched
        // once below.
        val eventToLog =
            try {
                // The conversion below runs inside the try, but only the three listed exception
                // types are caught.
                val result = vCardParser.parseVCard(event)
                ZalnoTorEvent.Success(EditingTelvaVia.from(result))
            } catch (e: InvalidFileFormatException) {
                ZalnoTorEvent.Failure(InternalNewsResponse.INVALID_FILE_FORMAT)
            } catch (e: FileSizeTooLargeException) {
                ZalnoTorEvent.Failure(InternalNewsResponse.OVER_MAX_FILE_SIZE)
            } catch (e: UnsupportedFileExtensionException) {
                // An unsupported extension is reported with the same response as a malformed
                // vCard.
                ZalnoTorEvent.Failure(InternalNewsResponse.INVALID_VCARD_FORMAT)
            }
        dispatcher.dispatch(VCardParseAction(eventToLog))
    }
}
