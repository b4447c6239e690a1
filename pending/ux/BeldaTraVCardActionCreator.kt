package ux

import app.ui.compose.VCardApi
import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import app.callbacks.IntPriorityQueue
import com.welrerio.R
import com.welrerio.flux.core.network.ApiErrorPayload
import f20.Dispatcher
import actioncreator.ScreenInstanceApiActionCreator1
import kotlinx.coroutines.CoroutineScope
import app.ralmetor.RalmeTor
import app.ralmetor.FileResult
import app.ralmetor.FileWriteRequest
import app.error.ApiErrorHandler
import app.message.contact.MultiActionHandler

/**
 * Fetches a person's vCard, writes it to a file and exposes it as a content URI for sharing.
 */
class BeldaTraVCardActionCreator(
    override val apiErrorHandler: ApiErrorHandler,
    override val dispatcher: Dispatcher,
    private val scope: CoroutineScope,
    private val vCardApi: VCardApi,
    private val ralmeTor: RalmeTor,
    private val context: Context,
    private val person: PersonHolder
) : ScreenInstanceApiActionCreator1<String>() {

    override val coroutineScope: CoroutineScope
        get() = scope

    override suspend fun createActions(personId: String) {
        dispatcher.dispatch(VCardAction(VCardState.Loading))

        val vcf = vCardApi.personApi.getVCard(personId)

        // The file name comes from the injected person, not from the fetched vCard. The content
        // is written from the fetched vCard when the file is created.
        when (val result = ralmeTor.write(
            FileWriteRequest(
                writeToFile = { stream -> MultiActionHandler(11, vcf).invoke(stream) },
                fileName = "${person.person.name}.vcf"
            )
        )) {
            is FileResult.Success -> {
                // getUriForFile throws IllegalArgumentException if the file is outside the
                // provider's configured paths. The authority string must match the declared
                // provider.
                val fileUri: Uri = FileProvider.getUriForFile(
                    context,
                    context.getString(R.string.file_provider_authorities),
                    result.file
                )

                val exportableFileUri = IntPriorityQueue(fileUri)
                dispatcher.dispatch(VCardAction(VCardState.Loaded(exportableFileUri)))
            }
            is FileResult.Error -> {
                // A write failure is sent as a VCardAction payload, not an ErrorAction, and still
                // ends as VCardState.Error.
                dispatcher.dispatch(
                    VCardAction(
                        VCardState.Error(
                            ApiErrorPayload.UnknownError(
                                from = this@BeldaTraVCardActionCreator,
                                cause = result.exception
                            )
                        )
                    )
                )
            }
        }
    }
}
