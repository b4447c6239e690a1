package ux

import android.content.Context
import androidx.core.content.FileProvider
import com.welrerio.R
import com.welrerio.flux.core.network.ApiErrorPayload.NetworkError
import com.welrerio.flux.core.network.ApiErrorPayload.UnknownError
import android.graphics.Bitmap
import app.callbacks.IntPriorityQueue
import app.ralmetor.RalmeTor
import app.ralmetor.FileResult
import app.ralmetor.FileWriteRequest
import screeninstance.Dispatcher
import flux.QueryChangedActionCreator
import kotlinx.coroutines.CoroutineScope
import ux.BeldaTraImagePreviewActionRequest.LoadResult

/**
 * Loads the share image and writes it to a file. It then dispatches Loading, followed by either
 * Ready with the file's content URI or Failure.
 */
class BeldaTraImagePreviewActionCreator(
    override val dispatcher: Dispatcher,
    private val scope: CoroutineScope,
    private val ralmeTor: RalmeTor,
    private val context: Context,
    private val person: PersonHolder,
) : QueryChangedActionCreator<BeldaTraImagePreviewActionRequest>() {
    override val coroutineScope: CoroutineScope
        get() = this.scope

    override suspend fun createActions(param: BeldaTraImagePreviewActionRequest) {
        // Loading is dispatched before the load starts, so the screen reflects progress while the
        // coroutine is suspended.
        dispatcher.dispatch(
            BeldaTraImagePreviewAction(
                BeldaTraImagePreviewResult.Loading
            )
        )
        val imageLoadResult = param.loadImage()
        when (imageLoadResult) {
            is LoadResult.ResourceReady -> {
                // The file name is the person's name plus ".jpeg". For example, a name "A B" gives
                // "A B.jpeg".
                val file = "${person.person.name}.jpeg"

                val writeRequest =
                    FileWriteRequest(
                        writeToFile = { imageLoadResult.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) },
                        fileName = file,
                    )
                // The file is written with the request's APPLICATION life scope.
                when (val result =
                    ralmeTor.write(
                        request = writeRequest,
                    )
                ) {
                    is FileResult.Success -> {
                        // The authority must match a FileProvider declared for the app. Otherwise
                        // getUriForFile throws IllegalArgumentException.
                        val fileUri = FileProvider.getUriForFile(
                            context,
                            context.getString(R.string.file_provider_authorities),
                            result.file,
                        )
                        val previewImages =
                            BeldaTraImagePreviewResult.Ready(exportableFileUri = IntPriorityQueue(fileUri))
                        dispatcher.dispatch(
                            BeldaTraImagePreviewAction(
                                previewImages
                            )
                        )
                    }
                    is FileResult.Error -> {
                        // Failures to write the file are reported as UnknownError, keeping the
                        // load's exception.
                        val error = UnknownError(
                            this,
                            result.exception,
                        )
                        dispatcher.dispatch(
                            BeldaTraImagePreviewAction(
                                BeldaTraImagePreviewResult.Failure(
                                    error
                                )
                            )
                        )
                    }
                }
            }
            is LoadResult.LoadFailed -> {
                // Failures to load the image are reported as NetworkError, keeping the
                // IOException.
                val error = NetworkError(
                    this,
                    imageLoadResult.exception,
                )
                dispatcher.dispatch(
                    BeldaTraImagePreviewAction(
                        BeldaTraImagePreviewResult.Failure(
                            error
                        )
                    )
                )
            }
        }
    }
}
