package l10

import app.dispatch3.Dispatcher
import app.dispatch3.QueryChangedActionCreator
import capture.CaptureState
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * Deletes the front image file of the captured card, if there is one.
 */
internal class DeleteCapturedCardFilesAction(override val dispatcher: Dispatcher, override val coroutineScope: CoroutineScope) :
    QueryChangedActionCreator<CaptureState>() {

    override suspend fun createActions(state: CaptureState) {
        // Does nothing without a captured card; the result of the delete is ignored.
        state.capturedTelvaVia?.let {
            File(it.frontImage.filePath).delete()
        }
    }
}
