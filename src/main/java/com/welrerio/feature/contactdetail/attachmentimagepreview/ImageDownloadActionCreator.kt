/*
 * Writes fetched attachment bytes to a picked document uri on the IO dispatcher, reporting
 * progress as AttachmentDownloadState actions. Each run dispatches Loading, then Downloaded with
 * the uri. If anything throws, it deletes the document and dispatches Cancelled or Failed instead.
 */
package com.welrerio.feature.contactdetail.attachmentimagepreview

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher
import com.welrerio.utility.AnonymizedException
import app.contact.RawBytes
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model.company.ContactUseCase

class ImageDownloadActionCreator(
        private val context: Context,
        private val useCase: ContactUseCase,
        private val actionDispatcher: ScreenInstanceDispatcher,
        private val coroutineScope: CoroutineScope
) {
    fun execute(imageData: RawBytes, uri: Uri) {
        coroutineScope.launch(Dispatchers.IO) {
            try {
                actionDispatcher.dispatch(AttachmentDownloadAction(AttachmentDownloadState.ImageDownloadLoading))
                // Any throwable from here on, coroutine cancellation included, lands in the catch
                // below.
                useCase.uploadFromUri(imageData, uri)

                actionDispatcher.dispatch(AttachmentDownloadAction(AttachmentDownloadState.ImageDownloaded(uri)))
            } catch (e: Throwable) {
                // Remove the partially written document
                deleteDocument(uri)

                // The document is deleted in both cases. CancellationException maps to
                // ImageDownloadCancelled, and every other throwable maps to ImageDownloadFailed.
                if(e is CancellationException) {
                    actionDispatcher.dispatch(AttachmentDownloadAction(AttachmentDownloadState.ImageDownloadCancelled))
                } else {
                    actionDispatcher.dispatch(AttachmentDownloadAction(AttachmentDownloadState.ImageDownloadFailed))
                }
            }
        }
    }

    /**
     * Deleting may itself fail. Such errors are recorded to Crashlytics wrapped in
     * AnonymizedException, and a failing Crashlytics call is swallowed, so the caller still
     * dispatches its state.
     */
    private fun deleteDocument(uri: Uri) {
        try {
            DocumentsContract.deleteDocument(context.contentResolver, uri)
        } catch (e: Exception) {
            val exception = AnonymizedException.create("Exception threw when tried to delete file", e)
            try {
                Firebase.crashlytics.recordException(exception)
            } catch (ignored: Throwable) {
            }
        }
    }
}
